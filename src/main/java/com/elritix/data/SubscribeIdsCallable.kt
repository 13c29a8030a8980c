/*
 * Builds the subscribed-ids stream for a book. When the user's shelf DAO already holds a subscribe
 * id for the book, it loads the ids; otherwise it runs the removal query. Each DAO result goes
 * through q_2 with its own converter.
 */
package com.elritix.data

import io.reactivex.internal.operators.flowable.q_2
import java.util.concurrent.Callable

class SubscribeIdsCallable(@JvmField val repository: BookDataRepository, @JvmField val bookId: Int) :
    Callable<Any?> {
    override fun call(): Any? = repository.store.run {
        val isSubscribed =
            database.database.db.bookShelfUserDao().containsSubscribeId(userId(), bookId)
        if (isSubscribed) {
            val ids = database.database.db.bookShelfUserDao().getSubscribeIdsAsync(userId(), bookId)
            q_2(ids) { `BookDataRepository$rxSubscribeIds$1$1`.INSTANCE.invoke(it) }
        } else {
            val ids = database.database.db.bookShelfUserDao().removeSubscribedIdsAsync(userId(), bookId)
            q_2(ids) { `BookDataRepository$rxSubscribeIds$1$2`.INSTANCE.invoke(it) }
        }
    }
}
