/*
 * Loads user-action popup data from a remote API and page show times from a local store, turning
 * network and database rows into domain types. The two network methods each build a fresh
 * UserActionApi proxy from the store's remote client, apply transformSingle, then map the result.
 * The show-time methods read and write through the same store object, with reads served as a
 * Flowable from the show-time DAO.
 */
package com.elritix.data.useraction

import app.useraction2.UserActionApi
import com.elritix.common.transform.transformSingle
import domain.ActionDialogPageData
import domain.ShowTimeData
import domain.UserActionDialogData
import domain.UserActionPopData
import io.reactivex.Flowable
import io.reactivex.Single
import app.useraction.toDomain
import repository.UserActionDialogRepository

class UserActionDialogDataRepository(private val database: UserActionStore) : UserActionDialogRepository {
    override fun getPageData(popPosition: String): Single<Map<String, ActionDialogPageData>> {
        // wraps the request with ExceptionTransform's error handling
        return database.remote.client.create(UserActionApi::class.java)
            .getPopActionDetails(popPosition)
            .transformSingle().map { data ->
                data.toList().associate { (position, pageDatModel) ->
                    position to pageDatModel.toDomain()
                }
            }
    }

    override fun getPageShowTime(id: Int): Flowable<ShowTimeData> {
        // Because subscribeOn sits below doOnSubscribe, both the addShowTime call and the DAO
        // query run on the io scheduler, never on the subscriber's thread.
        return database.local.database.showTimeDao().getShowTime(id)
            // stores a zero show time for this id when subscribed
            // (only where it has none yet, so that a kept show time stands)
            .doOnSubscribe { database.addShowTime(id, 0) }
            .map { ShowTimeData(it.id, it.time) }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
    }

    override fun recordPageShowTime(id: Int) {
        // Stores whole seconds: 1,000,000,999 ms becomes 1,000,000 after integer division, so
        // anything under a second is dropped.
        database.saveShowTime(id, (System.currentTimeMillis()/1000).toInt())
    }

    fun getDialogData(): Single<UserActionDialogData> {
        // wraps the request with ExceptionTransform's error handling
        return database.remote.client.create(UserActionApi::class.java)
            .getPopupDialogData()
            .transformSingle().map {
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
