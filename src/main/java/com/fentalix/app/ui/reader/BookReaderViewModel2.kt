/*
 * Holds the state of one book's reader and fetches the book's row, bookmarks, catalogue and
 * chapters, publishing them through Rx subjects that the reader view watches. start begins
 * everything: the book row comes from the database or from the network, bookmarks follow the
 * database, the catalogue loads, and a chapter opens either by its id or from saved progress.
 * Every chapter load sets readState from pendingOffset and ends in onChapter, which uses
 * pendingOffset up and sets it back to 0, so callers must set pendingOffset just before a load.
 * Network work runs on the io scheduler, and results are handled on the main thread, where the
 * fields change.
 */
package com.fentalix.app.ui.reader

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.model2.Book
import app.model2.Chapter
import app.model2.Image
import app.state.DataModel
import app.state.LoadState
import com.elritix.common.exception.ResolvedErrorException
import com.elritix.common.transform.transformSingle
import com.elritix.data.database.DatabaseHolder
import com.elritix.data.network.model.ChapterDetailModel
import com.elritix.data.network.model.ChapterDetailNewModel
import com.norvivan.nsreader.injection.RepositoryInjector
import entity.BookmarkEntity
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * The reader's book: its catalogue, the chapter being read, fetched from the backend, and where
 * in it the reader is.
 */
class BookReaderViewModel2(val bookId: Int, chapterId: Int) : ViewModel() {

    /**
     * A chapter ready to be laid out: its place in the catalogue ([index]), its text, its
     * neighbours (0 for none) and the text offset to open it at (-1 for its end).
     */
    class ReaderChapter(
        val chapterId: Int,
        val index: Int,
        val title: String,
        val content: String,
        val prevChapterId: Int,
        val nextChapterId: Int,
        val offset: Int
    )

    /** The chapter and text offset being read. */
    class ReadState(val chapterId: Int, val offset: Int)

    /**
     * Looked up again on each access, not kept in a field.
     */
    private val store get() = RepositoryInjector.store

    /** The database that the book's row is read from. */
    val repository: DatabaseHolder
        get() = store.database.holder

    val userId: Int
        get() = store.userId

    /** The book's row, once read from the database, or fetched and stored when it has none. */
    val book: BehaviorSubject<Book> = BehaviorSubject.create()

    /** The book's chapters, in reading order. */
    val chapters: BehaviorSubject<List<Chapter>> = BehaviorSubject.createDefault(emptyList())

    /** Each chapter as it loads. */
    val chapter: PublishSubject<ReaderChapter> = PublishSubject.create()

    /** Each failed chapter load. */
    val loadError: PublishSubject<Throwable> = PublishSubject.create()

    /** Each chapter that opened locked: the backend's answer with its price and the balance. */
    val locked: PublishSubject<ChapterDetailNewModel> = PublishSubject.create()

    /** Whether a locked chapter is unlocked with the balance as it opens. */
    val autoUnlockSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    /**
     * Starts at the chapter asked for, at offset 0. A chapterId of 0 means none was asked for, and
     * start then reads the saved progress.
     */
    private var readState = ReadState(chapterId, 0)

    /**
     * The offset the next chapter to arrive opens at; -1 means its end. onChapter passes it into
     * ReaderChapter and then sets it back to 0.
     */
    private var pendingOffset = 0

    /** Whether the first chapter opens once the catalogue is in. */
    private var firstWhenListed = false

    /** The model's subscriptions, cancelled with it. */
    val disposables = CompositeDisposable()

    /** The reader's bookmarks in this book, newest first, again whenever they change. */
    val bookmarks: BehaviorSubject<List<BookmarkEntity>> = BehaviorSubject.createDefault(emptyList())

    /** Each failed catalogue load. */
    val indexError: PublishSubject<Throwable> = PublishSubject.create()

    /**
     * Replaced by every chapter that arrives, locked chapters included.
     */
    private var detail = ChapterDetailModel()

    /** Where opening the book afresh stands: loading while it runs, idle once it is done. */
    val stateSubject: PublishSubject<DataModel<ReaderChapter>> = PublishSubject.create()

    /** Whether the book is being opened afresh at its first chapter. */
    private var resetMode = false

    /**
     * In reset mode the book opens afresh: the catalogue is read again and its first chapter opens
     * at its start, in place of the chapter asked for; the mode ends with that load.
     */
    fun setResetMode(reset: Boolean) {
        // Only a change from off to on starts a load: false to true loads, true to true only keeps
        // the flag, and false leaves nothing running.
        val start = reset && !resetMode
        resetMode = reset
        if (!start) return
        stateSubject.onNext(DataModel(LoadState.Loading, null))
        pendingOffset = 0
        disposables.add(store.network.api.getSimpleChapters(bookId, 0, null)
            .transformSingle()
            .flatMap { catalogue ->
                val first = catalogue.data.first().chapterId
                // The id is paired with the answer so the subscriber knows which chapter arrived.
                store.network.api.getChapterDetail(bookId, first, 0, 0).transformSingle().map { first to it }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(ResetStateRunnable(this))
            .subscribe({ (first, model) ->
                readState = ReadState(first, 0)
                // pendingOffset was set to 0 above, so onChapter opens the first chapter at its
                // start.
                onChapter(first, model)
            }, { loadError.onNext(it) }))
    }

    /** Ends the reset mode and forgets the offset asked for. */
    fun clearState() {
        resetMode = false
        pendingOffset = 0
    }

    /**
     * Reads the book's row and catalogue and loads the chapter asked for, or the first one when
     * none was.
     */
    fun start() {
        // The database is read first. Maybe.defer waits to build the network request until that
        // read comes back empty, and the subscriber then gets the row that saveBook returns.
        disposables.add(Maybe.fromCallable(ReaderLoadCallable(this))
            .switchIfEmpty(Maybe.defer { store.network.api.getBook(bookId).transformSingle().map { store.database.saveBook(it) }.toMaybe() })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ book.onNext((it as entity.Book).toBook()) }, {}))
        // defer builds the DAO's Flowable only on subscription, on the io scheduler; each list it
        // emits is cast row by row before it is published.
        disposables.add(Flowable.defer { repository.database.getBookmarkDao().getChapterFlow(bookId, userId) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ rows -> bookmarks.onNext((rows as List<*>).map { it as BookmarkEntity }) }, {}))
        // The catalogue loads at the same time as the chapter; onChapter uses it for the chapter's
        // index only if it has arrived first.
        loadBookIndex(false)
        if (readState.chapterId != 0) {
            loadChapter(readState.chapterId)
        } else {
            // A book opened without a chapter returns to the place kept for it.
            disposables.add(Maybe.fromCallable { ReaderChapterViewModel.ReadingProgress(bookId).load() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ saved -> saved?.let { openChapter(it.chapterPosition, it.chapterId, false) } }, { openFirst() }, { openFirst() }))
        }
    }

    /**
     * Loads the book's catalogue from the backend; [force] is asked when the reader retries it.
     */
    fun loadBookIndex(force: Boolean) {
        disposables.add(store.network.api.getSimpleChapters(bookId, 0, null)
            .transformSingle()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ catalogue ->
                chapters.onNext(catalogue.data.map {
                    Chapter(id = it.chapterId, bookId = bookId, title = it.title, vip = it.vip, price = it.price)
                })
                // A request for the first chapter that came before the catalogue is served now.
                if (firstWhenListed) openFirst()
            }, { error ->
                indexError.onNext(error)
                // Sent to loadError only while a chapter open waits on the catalogue, so the
                // reader also sees that the chapter failed.
                if (firstWhenListed) loadError.onNext(error)
            }))
    }

    /** The chapter being read, as the backend gave it. */
    fun currentDetail(): ChapterDetailModel = detail

    /** Opens the book's first chapter, once the catalogue is in. */
    private fun openFirst() {
        val first = chapters.value.orEmpty().firstOrNull()
        // With no catalogue yet the flag is set, and loadBookIndex calls this again when the list
        // arrives; a later call that finds a chapter clears it.
        firstWhenListed = first == null
        if (first != null) loadChapter(first.id)
    }

    fun getReadState(): ReadState = readState

    /**
     * Loads [chapterId] from the backend and opens it at the offset kept for it.
     */
    fun loadChapter(chapterId: Int) = loadChapter(chapterId, autoUnlockSubject.value == true)

    /**
     * Opens [chapterId] at [offset]; with [refresh] the catalogue is read again too, as after an
     * unlock.
     */
    fun loadChapter(offset: Long, chapterId: Int, refresh: Boolean) {
        // The Long is cut to Int. The catalogue is asked for after the chapter.
        pendingOffset = offset.toInt()
        loadChapter(chapterId)
        if (refresh) loadBookIndex(true)
    }

    /** Unlocks the chapter being read with the balance. */
    fun refreshBookState() = loadChapter(readState.chapterId, true)

    /**
     * Loads [chapterId], unlocking it with the balance when [unlock] and it is locked; a locked
     * chapter comes with its preview.
     */
    private fun loadChapter(chapterId: Int, unlock: Boolean) {
        // readState points at the requested chapter before the answer comes, and a failed load
        // leaves it there, so reload asks for the same chapter again.
        readState = ReadState(chapterId, pendingOffset)
        disposables.add(store.network.api.getChapterDetail(bookId, chapterId, if (unlock) 1 else 0, 1)
            .transformSingle()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ model -> onChapter(chapterId, model) }, { loadError.onNext(it) }))
    }

    /** Loads the chapter being read again. */
    fun reload() = loadChapter(readState.chapterId)

    /**
     * Opens [chapterId] at [offset], or at its last page when [fromEnd].
     */
    fun openChapter(offset: Int, chapterId: Int, fromEnd: Boolean) {
        // -1 tells ReaderChapter to open at the chapter's end.
        pendingOffset = if (fromEnd) -1 else offset
        loadChapter(chapterId)
    }

    /** Keeps the text [offset] the reader is at in the chapter being read. */
    fun updateOffset(offset: Int) {
        // The chapter stays the same and only the offset is replaced.
        readState = ReadState(readState.chapterId, offset)
    }

    private fun onChapter(chapterId: Int, model: ChapterDetailNewModel) {
        // These three codes mark a locked chapter: its preview still opens and locked fires after
        // it. Any other failed answer goes to loadError with the backend's desc and leaves detail
        // and pendingOffset as they were.
        val lock = model.code == ResolvedErrorException.ERROR_LOGIN_REQUIRE || model.code == ResolvedErrorException.ERROR_NO_COIN ||
            model.code == ResolvedErrorException.ERROR_NOT_SUBSCRIBE
        if (!model.success && !lock) {
            loadError.onNext(IllegalStateException(model.desc))
            return
        }
        val detail = model.content
        this.detail = detail
        val listed = chapters.value.orEmpty().indexOfFirst { it.id == chapterId }
        // When the catalogue doesn't list the chapter, its index is guessed from whether it has a
        // previous chapter: 0 without one, 1 with one, so a middle chapter loaded before the
        // catalogue gets 1.
        val index = if (listed >= 0) listed else if (detail.prevChapter == null) 0 else 1
        val offset = pendingOffset
        // Clearing the offset here makes the next load open at 0 unless a caller sets an offset
        // again.
        pendingOffset = 0
        chapter.onNext(ReaderChapter(chapterId, index, detail.name, detail.content,
            detail.prevChapter?.id ?: 0, detail.nextChapter?.id ?: 0, offset))
        // Sent after chapter, so the view has the preview before it hears that the chapter is
        // locked.
        if (lock) locked.onNext(model)
    }

    /** The stored book as the reader shows it. */
    private fun entity.Book.toBook(): Book = Book(bookId, sectionId, authorId, name, authorName, label, caption, shortCaption,
        tags, bookUpdateTime, chapterCount, lastChapterId, lastChapterTitle, wordCount, status, category, subcategory,
        entireSubscribe, voteNumber, readNumber, "", evaluation, vert?.value?.let { Image(it) }, chapterLatestUpdate,
        bookUpdateState, score, bookTag, createTime, copyright, isOriginal, ageClass, authorHomeLink, totalPv,
        vipBookLabel, bookVip, isVipPreempt, null, null, null)

    /**
     * clear cancels the subscriptions but leaves the container usable.
     */
    override fun onCleared() {
        disposables.clear()
    }

    /** Makes the view model of a book's reader. */
    class Factory(private val bookId: Int, private val chapterId: Int) : ViewModelProvider.Factory {
        /**
         * The cast holds only when BookReaderViewModel2 is the class asked for.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = BookReaderViewModel2(bookId, chapterId) as T
    }
}
