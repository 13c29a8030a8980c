/*
 * Handles act data. Popup acts are stored as rows through the popup-act DAO, and the splash act
 * operation is kept as JSON under a per-user cache key. Ad reports and the activity centre's event
 * list go to the network API. PopupActSaveTask turns a PopupAct into its row, both for the batch
 * in keepNewActs and for the single background write in submitAct. clearActOperations builds the
 * same key that reportActOperation writes to.
 */
package com.elritix.data

import com.tencent.mmkv.MMKV
import com.elritix.data.network.model.ActOperationModel
import com.elritix.data.network.model.ActOperationModelJsonAdapter
import com.elritix.data.network.model.PopupActListModel
import com.elritix.domain.model.ActOperation
import entity.PopupActEntity
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import app.model2.PopupAct
import app.model2.ActAll
import app.model2.ActAllList
import repository.ActRepository

class ActDataRepository(val repositories: CoreStore) :
    ActRepository {

    /**
     * Watches the popup rows stored for one position; the DAO's flow is cast to the typed Flowable
     * unchecked.
     */
    override fun rxPopupActs(position: Int): Flowable<List<PopupActEntity>> {
        @Suppress("UNCHECKED_CAST")
        return repositories.database.holder.database.getPopupActDao().getDownloadFlow(position) as Flowable<List<PopupActEntity>>
    }

    /** Stores the acts that have no row yet, so that [submitAct] can mark them shown. */
    fun keepNewActs(acts: List<PopupAct>) {
        // An empty list returns before the DAO is touched.
        if (acts.isEmpty()) return
        // Each act becomes a row through PopupActSaveTask.entity, and all the rows go to the DAO
        // in one call.
        repositories.database.holder.database.getPopupActDao().saveDownloads(ArrayList(acts.map { PopupActSaveTask(this, it).entity() }))
    }

    override fun submitAct(popupAct: PopupAct) {
        // Fire-and-forget: the write runs on the IO scheduler and the caller gets no completion
        // signal.
        Completable.fromAction(PopupActSaveTask(this, popupAct))
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    override fun clearActOperations() {

        val userId = repositories.getUserId()
        // This is the key reportActOperation writes, e.g. "<prefix>:act_splash:7" for user 7; it
        // is removed from the default MMKV instance only when the cache holds a non-blank value
        // for it.
        val actKey = "${repositories.cacheStore.prefix()}:act_splash:$userId"
        if (repositories.cacheStore.getString(actKey, "").isNotBlank()) {
            MMKV.defaultMMKV().remove(actKey)
        }
    }

    override fun reportActOperation(act: ActOperation) {
        val model = ActOperationModel(
            act.id,
            act.title,
            act.desc,
            act.url,
            act.groupId,
            act.startTime,
            act.endTime,
            act.updateTime,
            act.popPosition,
            act.popType,
            act.popRelationId,
            act.image,
            act.cancelRect,
            act.confirmRect,
            act.type
        )
        val userId = repositories.getUserId()
        val prefix = repositories.cacheStore.prefix()
        val actKey = "$prefix:act_splash:$userId"
        val value = ActOperationModelJsonAdapter(repositories.cacheStore.provider.moshi())
            .toJson(model)
        repositories.cacheStore.putString(actKey, value)
        // putLong takes the value first and then the key, so this stores the current time in
        // milliseconds under "<prefix>:<actKey>:time".
        repositories.cacheStore.putLong(
            System.currentTimeMillis(),
            "$prefix:$actKey:time"
        )
    }

    fun fetchPopupActs(): Single<PopupActListModel> {
        return repositories.network.api.getPopupList()
            .doOnSuccess {
            }
            .map { it }
    }

    fun reportAd(map: LinkedHashMap<String, String?>, isExtra: Boolean): Completable {

        return if (isExtra)
            // Extra reports are always sent, with null map values sent as empty strings.
            repositories.network.api.reportAdConvert(map.mapValues { it.value.orEmpty() })
        else if (repositories.cacheStore.getBoolean("report_ad_convert", true))
            repositories.network.api.reportAdConvert(map.mapValues { it.value.orEmpty() })
                .doOnError {

                }
        else Completable.complete()
    }


    /**
     * The activity centre's events (charge.task_list), [limit] of them after [nextId] (empty for
     * the first page), with the id that the next page continues from.
     */
    fun getActList(nextId: String, limit: Int): Single<ActAllList> =
        repositories.network.api.getTaskList(nextId, limit).map { page ->
            ActAllList(page.list.map {
                // isNeedLogin becomes true only for 1; any other value gives false.
                ActAll(it.eventId, it.eventName, it.eventDesc, it.activeTime, it.expiryTime, it.eventStatus,
                    it.fireStatus, it.url, it.isNeedLogin == 1, it.image)
            }, page.nextId)
        }
}
