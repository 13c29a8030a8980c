package com.elritix.data.useraction

import androidx.activity.t_2
import androidx.room.k_2
import app.useraction2.UserActionApi
import com.google.android.gms.ads.nonagon.signalgeneration.y_2
import com.elritix.common.network.ApiConfig
import domain.ActionDialogPageData
import domain.ShowTimeData
import domain.UserActionDialogData
import domain.UserActionPopData
import io.reactivex.Flowable
import io.reactivex.Single
import com.elritix.data.database.DatabaseHolder
import app.useraction.toDomain
import remote.RemoteDataSource
import repository.UserActionDialogRepository

class UserActionDialogDataRepository(private val database: k_2) : UserActionDialogRepository {
    override fun getPageData(popPosition: String): Single<Map<String, ActionDialogPageData>> {
        // wraps the request with ExceptionTransform's error handling
        return t_2.c(
            ((database.b as RemoteDataSource).client as ApiConfig).create(UserActionApi::class.java)
                .getPopActionDetails(popPosition)
        ).map { data ->
            data.toList().associate { (position, pageDatModel) ->
                position to pageDatModel.toDomain()
            }
        }
    }

    /**
     * Reads the stored show time for this id from the local database as a stream. The query runs
     * on the scheduler given to subscribeOn, not on the caller's thread.
     */
    override fun getPageShowTime(id: Int): Flowable<ShowTimeData> {
        return ((database.c as y_2).a as DatabaseHolder).database.showTimeDao().getShowTime(id)
            // stores a zero show time for this id when subscribed
            .doOnSubscribe { (database.c as y_2).a(id, 0) }
            .map { ShowTimeData(it.id, it.time) }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
    }

    /**
     * Records the current time in whole seconds, truncated to Int. For example, 1700000000123 ms
     * becomes 1700000000.
     */
    override fun recordPageShowTime(id: Int) {
        (database.c as y_2).a(id, (System.currentTimeMillis()/1000).toInt())
    }

    /**
     * Builds the popup dialog data in two levels. Each pop keeps its type, and each of its actions
     * is mapped to the domain form under the same key.
     */
    fun getDialogData(): Single<UserActionDialogData> {
        // wraps the request with ExceptionTransform's error handling
        return t_2.c(
            ((database.b as RemoteDataSource).client as ApiConfig).create(UserActionApi::class.java)
                .getPopupDialogData()
        ).map {
            UserActionDialogData(
                it.type,
                it.pops.mapValues { (_, pop) ->
                    UserActionPopData(
                        pop.type,
                        pop.actions.mapValues { (_, detail) -> detail.toDomain() }
                    )
                }
            )
        }
    }
}
