/*
 * Reads and writes one user's local reading data: history, shelf entries, cached books, per-book
 * reading tasks and the single stored progress/user record, all through DAOs of DatabaseHolder's
 * database. Shelf sync splits local extend_book rows and a remote list into three groups,
 * renumbers their bookmark ids and saves them together. The record updaters each fetch the record
 * that getProgress returns, change some fields and write it back. The builder does not allow
 * main-thread queries, so the plain methods must be called off the main thread.
 */
package com.elritix.data.database

import com.elritix.data.network.model.UserVipOwnerModel
import entity.Book
import entity.BookInfo
import entity.BookShelfEntity
import entity.ExtendBook
import entity.HistoryOp
import entity.ReadProgressItem
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList

/**
 * Wraps the Room database held by DatabaseHolder; the methods here run DAO calls directly, except
 * the two that return Single and run on Schedulers.io().
 */
class LocalProvider(val dbHolder: DatabaseHolder) {

    /**
     * The id is passed as null so SQLite assigns one. HistoryOp takes bookId before chapterId, the
     * reverse of this method's parameter order.
     */
    fun insertHistory(chapterId: Int, bookId: Int, readTime: Int) {
        dbHolder.database.historyOpDao()
            .insert(HistoryOp(null, bookId, chapterId, readTime))
    }

    /**
     * Adds a shelf entry only when the user has none for this book. The transaction runs only when
     * an entry already exists, so the transaction and the insert never both happen in one call.
     */
    fun addToBookShelf(book: Book, userId: Int, folderName: String) {
        val bookId = book.id
        var info = dbHolder.database.bookmarkStore().findBookmark(userId, bookId.toString())
        var lastReadProgress =
            dbHolder.database.bookmarkStore().getBookmarkProgress(userId)
        var lastReadOffset = dbHolder.database.bookmarkStore().getBookmarkOffset(userId)
        if (info != null && (lastReadOffset >= 10000f || lastReadProgress >= 10000f)) {
            // 任一值达到 10000 时在事务中处理
            dbHolder.database.runInTransaction(ShelfTransaction(this, userId))
        }
        if (info == null) {
            info = BookInfo()
            info.userId = userId
            info.sectionId = book.sectionId
            info.updateTime = book.updateTime
            info.wordCount = book.wordCount
            info.status = book.status
            info.chapterCount = book.chapterCount
            info.author = book.author
            info.bookId = bookId
            info.name = book.name
            info.cover = book.cover
            info.tag = book.tag
            info.bookIdText = bookId.toString()
            info.folderName = folderName
            // The new entry's progress and offset are one above the user's current values, e.g.
            // 41.0 becomes 42.0; favTime is in seconds.
            info.bookmarkProgress = lastReadProgress + 1
            info.bookmarkOffset = lastReadOffset + 1
            info.bookmarkId = 0
            info.favTime = System.currentTimeMillis() / 1000
            info.isPreemptiveMode = false
            dbHolder.database.bookmarkStore().insert(info)
        }
    }

    /**
     * Local-only books and books on both sides are rebuilt from local data with progress and
     * offset 0 and a blank folder name, while remote-only entries are kept as given. The two local
     * reads run on the calling thread when the method is called; only the numbering and the save
     * wait for subscription on the io scheduler.
     */
    fun bookShelfMigration(
        userId: Int,
        bookShelfInfoList: ArrayList<BookInfo>
    ): Single<ArrayList<BookInfo>> {
        val list = dbHolder.database.extendBookDao().findByUser(userId)
        // 本地与远端都有的书
        val update = ArrayList<ExtendBook>()
        // Matching is by bookId; each local row that also appears in the remote list goes into
        // update.
        list.forEach { it1 ->
            val it2 = bookShelfInfoList.find { it1.bookId == it.bookId }
            it2?.also {
                update.add(it1)
            }
        }
        val updateInfo = update.map {
            BookInfo(
                userId = userId, sectionId = it.book.sectionId, wordCount = it.book.wordCount,
                updateTime = it.book.updateTime, status = it.book.status, chapterCount = it.book.chapterCount,
                author = it.book.author, indexPosition = it.indexPosition, bookId = it.bookId,
                name = it.book.name, cover = it.book.cover, tag = it.book.tag,
                lastChapterTitle = it.lastChapterTitle, lastReadTitle = it.lastReadTitle,
                bookIdText = it.bookId.toString(), folderName = "",
                bookmarkProgress = 0f, bookmarkOffset = 0f, bookmarkId = 0,
                favTime = it.favTime, isPreemptiveMode = it.book.isPreemptiveMode
            )
        }
        // 只在远端的书
        val new = ArrayList<BookInfo>()
        // Remote-only entries are added as the same objects, so the numbering below also
        // overwrites their bookmarkId in the caller's list.
        bookShelfInfoList.forEach { it1 ->
            if (list.none { it.bookId == it1.bookId }) {
                new.add(it1)
            }
        }
        // 只在本地的书
        val delete = list.filterNot { it1 ->
            bookShelfInfoList.any {
                it.bookId == it1.bookId
            }
        }.map {
            BookInfo(
                userId = userId, sectionId = it.book.sectionId, wordCount = it.book.wordCount,
                updateTime = it.book.updateTime, status = it.book.status, chapterCount = it.book.chapterCount,
                author = it.book.author, indexPosition = it.indexPosition, bookId = it.bookId,
                name = it.book.name, cover = it.book.cover, tag = it.book.tag,
                lastChapterTitle = it.lastChapterTitle, lastReadTitle = it.lastReadTitle,
                bookIdText = it.bookId.toString(), folderName = "",
                bookmarkProgress = 0f, bookmarkOffset = 0f, bookmarkId = 0,
                favTime = it.favTime, isPreemptiveMode = it.book.isPreemptiveMode
            )
        }
        // The order is local-only, then remote-only, then shared, and it fixes the bookmark ids
        // assigned next.
        val infos = ArrayList<BookInfo>().apply {
            addAll(delete)
            addAll(new)
            addAll(updateInfo)
        }
        var lastId = dbHolder.database.bookmarkStore().getBookmarkId(userId) ?: 0
        return Single.just(infos).map {
            var bookmarkId = lastId
            // Ids continue from lastId, where a missing id counts as 0. With lastId 5 and three
            // entries, they get 6, 7 and 8.
            infos.forEach { info -> info.bookmarkId = ++bookmarkId }
            dbHolder.database.bookmarkStore().saveAll(userId, infos)
            it
        }
            .subscribeOn(Schedulers.io())
    }

    fun saveSku(skuId: String, skuInfo: String) {
        dbHolder.database.skuDao().save(skuId, skuInfo)
    }

    /**
     * The default entity is returned but not saved.
     */
    fun findOrDefault(userId: Int, bookId: Int): BookShelfEntity {
        return dbHolder.database.commentStore().findComment(userId, bookId) ?: BookShelfEntity(bookId)
    }

    fun getFolderName(userId: Int): String {
        return dbHolder.database.bookmarkStore().getBookmarkTitle(userId) ?: ""
    }

    /**
     * Stores the record, then clears that user's history, read records and user actions.
     * clearComments runs after removeComment and takes no user id.
     */
    fun saveUser(r: ReadProgressItem) {
        dbHolder.database.readProgressStore().saveProgress(r)
        dbHolder.database.commentStore().removeComment(r.userId)
        dbHolder.database.commentStore().clearComments()
        dbHolder.database.historyOpDao().deleteByUser(r.userId)
        dbHolder.database.readRecordDao().deleteByUser(r.userId)
        dbHolder.database.userActionDao().deleteByUser(r.userId)
    }

    /**
     * On every path a copy with updateTime set to now, in seconds, is saved. The return value
     * depends on the case: the passed book when none was stored, the stored book when chapter data
     * is unchanged, and a merged copy otherwise.
     */
    fun saveOrUpdateBook(book: Book): Book {
        val db = dbHolder.database
        val l = db.bookDao().find(book.id) ?: run {
            db.bookDao().save(
                book.copy(updateTime = System.currentTimeMillis() / 1000)
            )
            // This return leaves saveOrUpdateBook itself, so the passed book comes back without
            // the new updateTime that was saved.
            return book
        }
        // With unchanged chapters, the incoming book is saved but the older stored object is
        // returned.
        return if (book.chapterUpdateTime == l.chapterUpdateTime && book.latestChapter == l.latestChapter) {
            db.bookDao().save(
                book.copy(updateTime = System.currentTimeMillis() / 1000)
            )
            l
        } else {
            // Preemptive mode turns on when chapters are newer and the count differs, e.g. stored
            // 100 with 10 chapters against incoming 120 with 11. Once stored as true it stays
            // true, and this branch keeps the stored totalRevenue.
            var bl = book.chapterUpdateTime > l.chapterUpdateTime && book.chapterCount != l.chapterCount
            bl = bl || l.isPreemptiveMode
            val nb = book.copy(
                updateTime = System.currentTimeMillis() / 1000,
                totalRevenue = l.totalRevenue,
                isPreemptiveMode = bl
            )
            db.bookDao().save(
                nb
            )
            nb
        }
    }

    fun updateBookList(books: ArrayList<Book>, b: Boolean) {
        dbHolder.database.bookDao().updateAll(books, b)
    }

    /**
     * On subscription this runs on the io scheduler. It saves the list, reads all the user's
     * entries, then calls deleteMarkBookShelf, so the returned list is read before that call.
     */
    fun updateBookShelfInfo(
        userId: Int,
        info: ArrayList<BookInfo>
    ): Single<ArrayList<BookInfo>> {
        return Single.just(info).flatMap {
            dbHolder.database.bookmarkStore().saveAll(userId, it)
            val bookShelfInfos = dbHolder.database.bookmarkStore().findAll(userId)
            dbHolder.database.bookmarkStore().deleteMarkBookShelf()
            Single.just(bookShelfInfos)
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Does nothing when no task exists. readTime is added to the stored total, and the timestamp
     * is in milliseconds, unlike the second-based times elsewhere here. Example: with 5000
     * remaining, wordNum 1200 gives 3800, while wordNum 6000 would give -1000, so 5000 is kept.
     */
    fun updateReadProgress(userId: Int, localBookId: Int, chapterId: Int, readTime: Int, wordNum: Int) {
        dbHolder.database.taskStore().findTask(userId, localBookId)?.also {
            // 未传字数或差值不为正时沿用已存的值
            var remainNum = it.remainWordNum - wordNum
            if (wordNum == 0 || remainNum <= 0) {
                remainNum = it.remainWordNum
            }
            dbHolder.database.taskStore().updateTask(
                userId, localBookId, chapterId, it.readTime + readTime, System
                    .currentTimeMillis(), remainNum
            )
        }
    }

    /**
     * Copies the token and the login time and type from the stored record into r before updating;
     * when nothing is stored, r is not saved.
     */
    fun fillUserFromCache(r: ReadProgressItem) {
        dbHolder.database.readProgressStore().let {
            val old = it.getProgress()
            if (old != null) {
                r.token = old.token
                r.loginTime = old.loginTime
                r.loginType = old.loginType
                it.updateProgress(r)
            }
        }
    }

    /**
     * Like the two updaters below, this changes the stored record in place and does nothing when
     * none exists.
     */
    fun updateVipInfo(userVipOwner: UserVipOwnerModel) {
        val dao = dbHolder.database.readProgressStore()
        val old = dao.getProgress()
        if (old != null) {
            old.vipStatus = userVipOwner.vipStatus
            old.vipExpireTime = userVipOwner.vipExpireTime
            dao.updateProgress(old)
        }
    }

    fun updateUserCounts(bookshelfCount: Int, commentCount: Int, fansCount: Int) {
        val dao = dbHolder.database.readProgressStore()
        val old = dao.getProgress()
        if (old != null) {
            old.bookshelfCount = bookshelfCount
            old.commentCount = commentCount
            old.fansCount = fansCount
            dao.updateProgress(old)
        }
    }

    fun setUserFlag() {
        val dao = dbHolder.database.readProgressStore()
        val old = dao.getProgress()
        if (old != null) {
            old.flag = true
            dao.updateProgress(old)
        }
    }
}
