package com.elritix.data

import com.fentalix.app.CallbackAdapter
import com.fentalix.app.ErrorHandlerAdapter
import com.fentalix.app.ads.RxTransformAdapter
import com.fentalix.app.ads.SwitchDispatcher
import com.fentalix.app.ui.bookdetail.LambdaFunctionAdapter
import com.elritix.common.transform.SingleErrorTransform
import com.elritix.data.network.model.ShelfGradeBookModel
import io.reactivex.internal.operators.flowable.FlowableFlatMapMaybe
import io.reactivex.internal.operators.maybe.MaybeFlatMapSingle
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleFlatMapCompletable
import io.reactivex.internal.operators.single.SingleSubscribeOn

/**
 * All reads and writes are keyed by the current user id, which is 0 while nobody is logged in.
 */
class BookShelfDataRepository(val store: CoreStore) {

    // 30 minutes in milliseconds
    val localCacheDuration = 30 * 60 * 1000L

    /**
     * Steps run in order: load the shelf entry, add it on the server, save the result locally for
     * the current user, then pull the full cloud shelf so local data matches the server.
     */
    fun addToDefaultLibrary(bookId: Int): SingleFlatMapCompletable<Any> {
        val shelf = loadShelfWithCache(bookId, false)
        val added = SingleFlatMap<Any, Any>(
            shelf,
            CallbackAdapter({ book: Any -> store.network.api.addToDefaultLibrary(book) }, 17)
        )
        val saved = io.reactivex.internal.operators.single.d_2<Any>(
            added,
            CallbackFunctionWrapper({ result: Any -> store.database.saveBookShelf(store.getUserId(), result) }, 2)
        )
        return SingleFlatMapCompletable<Any>(
            saved,
            TransformFunctionWrapper({ _: Any -> pullCloudBookShelfAllWithResponse(bookId, null) }, 9)
        )
    }

    fun updateShelfEntry(tid: String?, folder: String?) {
        store.database.updateShelfEntry(store.getUserId(), tid, folder)
    }

    fun deleteBooks(bookIds: Set<Int>?) {
        store.database.deleteBooks(store.getUserId(), bookIds)
    }

    fun updateBookStatus(bookId: Int) {
        val database = store.database
        val userId = store.getUserId()
        // The row info is updated before the has-update flag is set, both for the same user and
        // book.
        database.updateInfo(userId, bookId, 1)
        database.holder.db.bookShelfDao().updateHasUpdate(userId, bookId)
    }

    fun deleteFolder(folderId: String?) {
        store.database.deleteFolder(store.getUserId(), folderId)
    }

    /**
     * force is passed through to LoadShelfTask; the work is subscribed on the scheduler given to
     * k.
     */
    fun loadShelfWithCache(bookId: Int, force: Boolean): SingleSubscribeOn<Any> {
        val task = LoadShelfTask(this, bookId, force)
        return io.reactivex.internal.operators.single.a_2<Any>(task).k(io.reactivex.schedulers.Schedulers.io())
    }

    fun getBookShelf(): io.reactivex.internal.operators.flowable.q_2<Any, Any> {
        val database = store.database
        val userId = store.getUserId()
        val books: FlowableFlatMapMaybe<Any, Any> = database.holder.db.bookShelfQueryDao().getBookShelf(userId)
        return io.reactivex.internal.operators.flowable.q_2(books, TransformFunctionWrapper({ shelf: Any -> shelf }, 10))
    }

    fun getBookShelfAll(): io.reactivex.internal.operators.flowable.q_2<Any, Any> {
        val database = store.database
        val userId = store.getUserId()
        val books: FlowableFlatMapMaybe<Any, Any> = database.holder.db.bookShelfQueryDao().getBookShelfAll(userId)
        return io.reactivex.internal.operators.flowable.q_2(books, MappingFunctionWrapper({ shelf: Any -> shelf }, 8))
    }

    fun getFavoriteBookShelf(folderId: Int): io.reactivex.internal.operators.flowable.q_2<Any, Any> {
        val database = store.database
        val userId = store.getUserId()
        val books: FlowableFlatMapMaybe<Any, Any> =
            database.holder.db.bookShelfQueryDao().getFavoriteBookShelf(userId, folderId)
        return io.reactivex.internal.operators.flowable.q_2(books, FunctionWrapper({ shelf: Any -> shelf }, 11))
    }

    /**
     * Uses the stored user id from the cache store rather than getUserId, so it works from the
     * persisted id.
     */
    fun getShelfGradeBook(): io.reactivex.internal.operators.single.j_2<Any, Any> {
        val network = store.network
        val storedUserId = store.cacheStore.getStoredUserId()
        val grades: io.reactivex.Single<Map<String, List<ShelfGradeBookModel>>> = network.api.getShelfGradeBook(storedUserId)
        val checked: io.reactivex.Single<Any> = androidx.activity.t_2.c(grades)
        return io.reactivex.internal.operators.single.j_2(
            checked,
            LambdaFunctionAdapter({ gradeBooks: Any -> gradeBooks }, 18)
        )
    }

    fun markUnlikeRecommendBook(bookId: Int): io.reactivex.internal.operators.single.j_2<Any, Any> {
        val network = store.network
        val storedUserId = store.cacheStore.getStoredUserId()
        val result: io.reactivex.Single<Any> = network.api.markUnlikeRecommendBook(bookId, storedUserId)
        return io.reactivex.internal.operators.single.j_2(
            result,
            LambdaFunctionAdapter({ response: Any -> response }, 19)
        )
    }

    fun updateBooksFolder(folderId: String?, bookIds: Set<Int>, enabled: Boolean) {
        store.database.updateBooksFolder(store.getUserId(), enabled, folderId, bookIds)
    }

    /**
     * The cloud response is checked before the local shelf is replaced; a failed check stops the
     * replace from running.
     */
    fun pullCloudBookShelfAllWithResponse(id: Int, key: String?): SingleFlatMapCompletable<Any> {
        val cloud: io.reactivex.Single<Any> = store.network.api.getCloudBookShelf(id, key)
        val mapped = io.reactivex.internal.operators.single.j_2<Any, Any>(
            cloud,
            RxTransformAdapter({ response: Any -> response }, 23)
        )
        val checked: io.reactivex.Single<Any> = androidx.appcompat.widget.b_2.b(mapped)
        return SingleFlatMapCompletable<Any>(
            checked,
            CallbackAdapter({ shelf: Any -> store.database.replaceCloudBookShelf(store.getUserId(), key, shelf) }, 18)
        )
    }

    /**
     * The migration flag is read once, before the push, under a key built from the current user
     * id.
     */
    fun pushCloudBookShelfAllWithResponse(key: String?): SingleFlatMapCompletable<Any> {
        val cacheStore = store.cacheStore
        val migrated = cacheStore.getBoolean("uer_is_migration:" + store.getUserId(), false)
        val userId = store.getUserId()
        val local = io.reactivex.Single.f(kb.a_2.Q(store.database.holder.db.bookShelfDao().getBooks(userId)))
        // An empty local shelf makes the Maybe complete empty, so nothing is pushed and the shelf
        // is not marked synced.
        val nonEmpty = io.reactivex.internal.operators.maybe.d_2<Any>(
            local,
            FilterFunctionWrapper({ books: List<*> -> books.isNotEmpty() }, 6)
        )
        val pushed: io.reactivex.Single<Any> = MaybeFlatMapSingle<Any, Any>(
            nonEmpty,
            SwitchDispatcher({ books: Any -> store.network.api.pushCloudBookShelf(books, migrated, key) }, 21)
        )
        val checked: io.reactivex.Single<Any> = pushed.c(SingleErrorTransform())
        // Marks the shelf synced only after the push succeeds and passes the error check.
        return SingleFlatMapCompletable<Any>(
            checked,
            ErrorHandlerAdapter({ _: Any -> store.database.markBookShelfSynced(store.getUserId()) }, 24)
        )
    }

    fun updateShelfFolder(position: Float, tid: String, folderName: String, enabled: Boolean) {
        store.database.updateShelfFolder(enabled, position, tid, store.getUserId(), folderName)
    }
}
