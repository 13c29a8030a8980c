/*
 * Keeps the user's shelf in step between local database rows and the shelf API, reaching both
 * through the CoreStore it is given. Local-only writes run at once on the calling thread for
 * store.getUserId(), which is 0 when nobody is signed in. Network work comes back as RxJava types
 * that do nothing until subscribed. Adding a book chains a book load, a remote save, a local save
 * and a cloud pull, while pushing sends local shelf history up and then sets a per-user migration
 * flag in the cache store.
 */
package com.elritix.data

import com.fentalix.app.CallbackAdapter
import com.fentalix.app.ads.RxTransformAdapter
import com.fentalix.app.ui.bookdetail.LambdaFunctionAdapter
import com.elritix.common.network.model.MessageModel
import com.elritix.common.transform.SingleErrorTransform
import com.elritix.common.transform.transformSingle
import com.elritix.data.network.model.CloudShelfModel
import com.elritix.data.network.model.ShelfGradeBookModel
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import entity.Book
import entity.BookInfo
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.internal.operators.maybe.MaybeFlatMapSingle
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleFlatMapCompletable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

class BookShelfDataRepository(val store: CoreStore) {

    // 30 minutes in milliseconds
    val localCacheDuration = 30 * 60 * 1000L

    /** Reads and writes the cloud shelf's JSON: the Moshi of the shared ApiConfig. */
    private val moshi get() = store.network.config.moshi

    /**
     * When subscribed, each step waits for the one before: the book is loaded without forcing, an
     * entry built from it is saved to the server, that entry is stored as a local bookmark, and
     * the cloud shelf is pulled with a null key. A failed remote save therefore stores nothing
     * locally and pulls nothing.
     */
    fun addToDefaultLibrary(bookId: Int): SingleFlatMapCompletable<Any> {
        val shelf = loadShelfWithCache(bookId, false)
        val added = SingleFlatMap<Any, Any>(
            shelf,
            CallbackAdapter({ book: Any -> saveShelfEntry(store.database.newShelfEntry(store.getUserId(), book as Book)) }, 17)
        )
        val saved = added.doOnSuccess { result: Any -> store.database.holder.database.getBookShelfDao().saveBookmark(result as BookInfo) }
        return SingleFlatMapCompletable<Any>(
            saved,
            Function { _: Any -> pullCloudBookShelfAllWithResponse(bookId, null) }
        )
    }

    /** bookshelf.save of a new entry: on the shelf (status 1), in its folder, at its places. */
    private fun saveShelfEntry(entry: BookInfo): Single<BookInfo> {
        // The folder tid comes from this user's local bookmark row with that folder name; with no
        // such row an empty string is sent.
        val folder = store.database.holder.database.getBookShelfDao().loadBookmark(entry.userId, entry.folderName)
        // The server reply is checked by transformSingle and then dropped, so the caller gets back
        // the same entry it passed in.
        return store.network.api.saveBookshelf(entry.bookId, 1, entry.top, entry.order, entry.orderFile, folder?.tId.orEmpty())
            .transformSingle().map { entry }
    }

    /** Renames the user's folder [folder] to [name]. */
    fun updateShelfEntry(name: String, folder: String) {
        store.database.holder.database.getBookShelfDao().renameBookmark(store.getUserId(), name, folder)
    }

    fun deleteBooks(bookIds: Set<Int>?) {
        store.database.deleteBooks(store.getUserId(), bookIds)
    }

    fun updateBookStatus(bookId: Int) {
        val database = store.database
        val userId = store.getUserId()
        // The book row's has-update flag is cleared before the shelf row's, both for the same
        // user and book.
        database.holder.database.getBookDao().resetUpdateState(bookId)
        database.holder.database.getBookShelfDao().setBookmarkFlag(bookId, userId)
    }

    fun deleteFolder(folderId: String) {
        store.database.holder.database.getBookShelfDao().setBookmarkName(store.getUserId(), folderId)
    }

    /**
     * force is passed through to BookShelfBookCallable; the work is subscribed on the io
     * scheduler.
     */
    fun loadShelfWithCache(bookId: Int, force: Boolean): Single<Book> {
        // The callable is built once, but Single.defer calls it for every subscriber, so each
        // subscription gets its own load, run on the io scheduler.
        val task = BookShelfBookCallable(this, bookId, force)
        return Single.defer(task).subscribeOn(io.reactivex.schedulers.Schedulers.io())
    }

    fun getBookShelf(): Flowable<Any> {
        val database = store.database
        val userId = store.getUserId()
        val books = database.holder.database.getExtendBookShelfDao().loadFirstPage(userId) as Flowable<Any>
        // Items pass through unchanged: each shelf reader maps with a lambda that returns its
        // input, and the wrappers used by the next two readers return function(t) whatever their
        // kind.
        return books.map { shelf: Any -> shelf }
    }

    fun getBookShelfAll(): Flowable<Any> {
        val database = store.database
        val userId = store.getUserId()
        val books = database.holder.database.getExtendBookShelfDao().loadNextPage(userId) as Flowable<Any>
        return books.map(MappingFunctionWrapper({ shelf: Any -> shelf }, 8))
    }

    fun getFavoriteBookShelf(folderId: Int): Flowable<Any> {
        val database = store.database
        val userId = store.getUserId()
        val books = database.holder.database.getExtendBookShelfDao().loadPageRange(userId, folderId) as Flowable<Any>
        return books.map(FunctionWrapper({ shelf: Any -> shelf }, 11))
    }

    /**
     * Asks for the grade books of the reader's section, the one the cache store keeps.
     */
    fun getShelfGradeBook(): Single<Any> {
        val network = store.network
        // The section is read from the cache store on each call, and markUnlikeRecommendBook sends
        // the same one.
        val section = store.cacheStore.defaultPage()
        val grades: Single<Map<String, List<ShelfGradeBookModel>>> = network.api.getShelfGradeBooks(section)
        val checked: Single<Map<String, List<ShelfGradeBookModel>>> = grades.transformSingle()
        return checked.map(LambdaFunctionAdapter({ gradeBooks: Any -> gradeBooks }, 18))
    }

    fun markUnlikeRecommendBook(bookId: Int): Single<Any> {
        val network = store.network
        val section = store.cacheStore.defaultPage()
        val result: Single<MessageModel> = network.api.dislikeShelfGrade(bookId, section)
        return result.map(LambdaFunctionAdapter({ response: Any -> response }, 19))
    }

    fun updateBooksFolder(folderId: String?, bookIds: Set<Int>, enabled: Boolean) {
        // The database takes the user id first and enabled before folderId, unlike this method's
        // parameter order.
        store.database.updateBooksFolder(store.getUserId(), enabled, folderId, bookIds)
    }

    fun pullCloudBookShelfAllWithResponse(id: Int, key: String?): SingleFlatMapCompletable<Any?> {
        val cloud: Single<ResponseBody> = store.network.api.pullBookshelf(id, key.orEmpty())
        val mapped = cloud.map(
            RxTransformAdapter({ response -> readCloudShelf(response as ResponseBody) }, 23)
        )
        val checked: Single<Any?> = mapped.transformSingle()
        // The parsed list replaces this user's cloud shelf rows, and the Completable fails if the
        // request or the parsing does.
        return SingleFlatMapCompletable<Any?>(
            checked,
            Function { shelf: Any? -> store.database.replaceCloudBookShelf(store.getUserId(), shelf as List<CloudShelfModel>) }
        )
    }

    /** The shelf entries under data in bookshelf.pull's reply. */
    private fun readCloudShelf(response: ResponseBody): List<CloudShelfModel> = response.use {
        // The reply is streamed: only the top-level data value is decoded and every other key is
        // skipped. For {"x":1,"data":[{...}]}, x is skipped and one entry comes back. A missing or
        // null data gives an empty list, a repeated data keeps the last one, and a top level that
        // is not an object throws. use closes the body on every path.
        val adapter = moshi.adapter<List<CloudShelfModel>>(Types.newParameterizedType(List::class.java, CloudShelfModel::class.java))
        val reader = JsonReader.of(it.source())
        var shelf = emptyList<CloudShelfModel>()
        reader.beginObject()
        while (reader.hasNext()) {
            if (reader.nextName() == "data") shelf = adapter.fromJson(reader).orEmpty() else reader.skipValue()
        }
        reader.endObject()
        shelf
    }

    fun pushCloudBookShelfAllWithResponse(key: String?): SingleFlatMapCompletable<Any> {
        val cacheStore = store.cacheStore
        // The flag and the user id are read when this method is called, while the history is read
        // only on subscription through fromCallable.
        val migrated = cacheStore.getBoolean("uer_is_migration:" + store.getUserId(), false)
        val userId = store.getUserId()
        val local = Single.fromCallable { store.database.holder.database.getBookShelfDao().getBookmarkHistory(userId) }
        val nonEmpty = local.filter { books: java.util.ArrayList<*> -> books.isNotEmpty() }
        // An empty history never reaches syncBookshelf: the filter gives an empty Maybe, and
        // MaybeFlatMapSingle then signals NoSuchElementException into SingleErrorTransform.
        val pushed: Single<Any> = MaybeFlatMapSingle<java.util.ArrayList<*>, Any>(
            nonEmpty,
            Function { books -> store.network.api.syncBookshelf(shelfSyncBody(books, migrated, key)) }
        )
        val checked: Single<Any> = pushed.compose(SingleErrorTransform())
        // Only after a sync passes SingleErrorTransform is the flag stored as true, so later
        // pushes for this user send is_migration 1.
        return SingleFlatMapCompletable<Any>(
            checked,
            Function { _: Any -> Completable.fromAction { cacheStore.putBoolean("uer_is_migration:" + userId, true) } }
        )
    }

    /** bookshelf.sync's body: the user's books with their folders and places, the migration flag and the section. */
    private fun shelfSyncBody(books: List<*>, migrated: Boolean, key: String?): RequestBody {
        // Each item must be a BookInfo or the cast throws; fav_time carries createTime.
        val entries = books.map { it as BookInfo }.map {
            mapOf(
                "book_id" to it.bookId, "tid" to it.tId, "folder_name" to it.folderName, "top" to it.top,
                "order" to it.order, "order_file" to it.orderFile, "fav_time" to it.createTime
            )
        }
        // For one book and a user not yet migrated, the body is
        // {"books":[{"book_id":…,…}],"is_migration":0,"section":key}, written as application/json
        // by the shared Moshi.
        val body = mapOf("books" to entries, "is_migration" to if (migrated) 1 else 0, "section" to key)
        return moshi.adapter(Any::class.java).toJson(body).toRequestBody("application/json".toMediaType())
    }

    fun updateShelfFolder(position: Float, tid: String, folderName: String, enabled: Boolean) {
        // The database takes enabled first and the user id fourth, unlike this method's parameter
        // order.
        store.database.updateShelfFolder(enabled, position, tid, store.getUserId(), folderName)
    }

    /** Gives the user's shelf book [tid] the place [orderFile] on the shelf. */
    fun updateBookOrder(orderFile: Float, tid: String) {
        store.database.holder.database.getBookShelfDao().replaceBookmark(orderFile, tid, store.getUserId())
    }
}
