/*
 * Turns the home data into Epoxy models. setRecommends, addMoreBooks, clearMoreBooks and the
 * load-row setters only change the four fields below and request a build, and buildModels reads
 * those fields to lay out banners, titles and books on a twelve-span grid. showRecommends and
 * showMoreBooks take load results: the first chooses between the state helper's error, empty and
 * content views, and the second between adding books, the retry row and the end row while it keeps
 * the scroll listener's flags in step. A new set of blocks always drops the earlier "guess you
 * like" books and the load row.
 */
package com.fentalix.app.ui.home

import app.model2.Book
import app.model2.StoreRecommend
import app.state.LoadState
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.fentalix.app.ui.home.epoxy_models.BookChannelFreeItemModel
import com.fentalix.app.ui.home.epoxy_models.BookGridItemModel
import com.fentalix.app.ui.home.epoxy_models.BookGridSmallItemModel
import com.fentalix.app.ui.home.epoxy_models.BookListLiteItemModel
import com.fentalix.app.ui.home.epoxy_models.BookListSmallItemModel
import com.fentalix.app.ui.home.epoxy_models.BookRankingSmallItemModel
import com.fentalix.app.ui.home.epoxy_models.HomeBannerItemModel
import com.fentalix.app.ui.home.epoxy_models.HomeSpaceItemModel
import com.fentalix.app.ui.home.epoxy_models.BookLikeItemModel
import com.fentalix.app.ui.home.epoxy_models.BookListItemModel
import com.fentalix.app.ui.home.epoxy_models.LoadMoreEndedItemModel
import com.fentalix.app.ui.home.epoxy_models.LoadMoreFailedItemModel
import com.fentalix.app.ui.home.epoxy_models.LoadMoreViewItemModel
import com.fentalix.app.ui.home.epoxy_models.TitleLikeItem_
import com.fentalix.app.ui.home.model_helpers.EpoxyOnItemClickListener
import com.fentalix.app.ui.home.model_helpers.LoadMoreRecyclerViewScrollListener
import com.fentalix.app.ui.home.model_helpers.carouselNoSnapBuilder
import com.fentalix.app.widgets.DefaultStateHelper

/**
 * Builds the home feed: each recommendation block's banners, then its title and books as its type
 * lays them out (1 a grid of three, 3 a grid of four, 4 two columns, 5 a short list, 6 a ranking
 * carousel, 7 a carousel of free books, any other a list), then the "guess you like" books with the
 * row of the next page's load. A tap on a book goes to [clickListener] as type 1 with the book id
 * and its block, a tap on a banner as type 7 with the banner, a tap on a liked book's tag as type 8.
 */
open class HomeController(private val clickListener: EpoxyOnItemClickListener) : EpoxyController() {

    /**
     * Replaced as a whole by setRecommends.
     */
    private var recommends: List<StoreRecommend> = emptyList()
    /**
     * Grows by one page in each addMoreBooks call; its size is what getMoreBooksSize reports.
     */
    private val moreBooks = ArrayList<Book>()
    /**
     * Says which load row, if any, closes the list; every change to the data resets it to NONE.
     */
    private var loadMore = LoadMore.NONE
    /**
     * Set together with the blocks and shown only above the "guess you like" books.
     */
    private var guessTitle = ""

    /** Span count of the feed's grid: a book of a grid of three takes 4 spans, of four 3, of two 6. */
    val gridSpanCount = 12

    init {
        // Epoxy's own span count is set to the same 12, so its spanSizeLookup and the
        // GridLayoutManager agree.
        spanCount = gridSpanCount
    }

    /** The span of the rows that take the whole width: the titles, the space and the load rows. */
    private val wholeRow = EpoxyModel.SpanSizeOverrideCallback { totalSpanCount, _, _ -> totalSpanCount }

    /**
     * Shows a loaded page of recommendation [blocks] through [stateHelper]: a failed load's error
     * with its message, the empty state, or the blocks with "guess you like" called [guessTitle].
     */
    fun showRecommends(stateHelper: DefaultStateHelper, state: LoadState, blocks: List<StoreRecommend>?, guessTitle: String) {
        when {
            state is LoadState.Error -> {
                // An error with an empty description keeps whatever error text the helper already
                // had.
                state.desc.takeIf { it.isNotEmpty() }?.let { stateHelper.setErrorText(it) }
                stateHelper.showError()
            }
            // A successful load with null data or no blocks shows the empty state instead of a
            // blank list.
            blocks.isNullOrEmpty() -> stateHelper.showEmpty()
            else -> {
                setRecommends(blocks, guessTitle)
                stateHelper.showContent()
            }
        }
    }

    /**
     * Adds a loaded page of more [books]; a failed load shows the row that retries, and the last
     * page ends the list and tells [loadMoreListener] that nothing more follows.
     */
    fun showMoreBooks(loadMoreListener: LoadMoreRecyclerViewScrollListener, state: LoadState, books: List<Book>?) {
        // The listener's loading flag is cleared for every result, whether it is an error, the end
        // or a page.
        loadMoreListener.setIsLoadMore(false)
        when {
            state is LoadState.Error -> showLoadMoreFailed()
            // An End state and an empty or null page both finish paging, so a final page of 0
            // books shows the end row.
            state == LoadState.End || books.isNullOrEmpty() -> {
                loadMoreListener.setHasMoreData(false)
                showLoadMoreEnded()
            }
            else -> addMoreBooks(books)
        }
    }

    /** Shows [recommends] with no "guess you like" books yet. */
    fun setRecommends(recommends: List<StoreRecommend>, guessTitle: String) {
        this.recommends = recommends
        this.guessTitle = guessTitle
        // After this, getMoreBooksSize returns 0, and new blocks never sit above "guess you like"
        // pages left from the previous load.
        moreBooks.clear()
        loadMore = LoadMore.NONE
        requestModelBuild()
    }

    /** Adds a page of "guess you like" books. */
    fun addMoreBooks(books: List<Book>) {
        moreBooks.addAll(books)
        // A page that arrives replaces the loading or failed row, because the new books now end
        // the list.
        loadMore = LoadMore.NONE
        requestModelBuild()
    }

    /**
     * Counts only the "guess you like" books, not the books in blocks, e.g. 20 after two full
     * pages of PAGE_SIZE 10.
     */
    fun getMoreBooksSize(): Int = moreBooks.size

    /** Drops the "guess you like" books and the load row, as before the first page. */
    protected fun clearMoreBooks() {
        moreBooks.clear()
        loadMore = LoadMore.NONE
        requestModelBuild()
    }

    fun showLoadMore() = setLoadMore(LoadMore.LOADING)

    fun showLoadMoreFailed() = setLoadMore(LoadMore.FAILED)

    fun showLoadMoreEnded() = setLoadMore(LoadMore.ENDED)

    /**
     * Every change of the load row goes through here, so a build always follows the new state.
     */
    private fun setLoadMore(state: LoadMore) {
        loadMore = state
        requestModelBuild()
    }

    override fun buildModels() {
        // group is the block's index in recommends; it goes into every id and into the sensor
        // data, so two blocks with the same posId still get distinct ids.
        recommends.forEachIndexed { group, recommend ->
            if (recommend.banners.isNotEmpty()) {
                // Banners come first and are shown even for a block that has no books.
                HomeBannerItemModel()
                    .withStringId("banner ${recommend.posId} $group")
                    .banners(recommend.banners)
                    .clickListener { _, banner -> clickListener.onClick(7, banner) }
                    .addTo(this)
            }
            // A block without books stops here, with no title and no books, only its banners if it
            // has any.
            if (recommend.books.isEmpty()) return@forEachIndexed
            // The title takes the whole row; onMore stays null when the block has no link, which
            // leaves the title without an arrow or a tap.
            TitleLikeItem_().setId("title ${recommend.posId} $group").setTitle(recommend.name).setSpanSizeOverride(wholeRow).apply {
                // A block with a "more" link opens it as a link of the feed (type 0).
                // The link gets the block's name, e.g. "a/b" becomes "a/b?name=N" and "a?x=1" becomes "a?x=1&name=N".
                val link = recommend.action
                if (link.isNotEmpty()) onMore = {
                    clickListener.onClick(0, link + (if (link.contains("?")) "&" else "?") + "name=" + recommend.name)
                }
            }.addTo(this)
            // One click handler serves all of the block's books: the book id is sent as a string,
            // paired with the block itself.
            val onBook = { clicked: Book, block: StoreRecommend, posId: String, sensor: ItemSensorData ->
                clickListener.onClick(1, Pair(clicked.id.toString(), block), posId, sensor)
            }
            // For example, book id 42 at index 0 in the block at group 2 with posId 7 gives
            // ItemSensorData("42", 0, 2, 2, "7").
            fun sensorData(book: Book, index: Int) =
                ItemSensorData(book.id.toString(), index, group, group, recommend.posId.toString())
            // For example, key("grid", book, 3) with posId 7 and book id 42 gives "grid 7 42 3".
            fun key(kind: String, book: Book, index: Int) = "$kind ${recommend.posId} ${book.id} $index"
            // Types 1, 3 and 4 set their own span share of 12; type 5 and the default list set no
            // override here, so their span comes from the model.
            when (recommend.type) {
                // Types 1 and 3 share one loop and choose the model inside it by type.
                1, 3 -> recommend.books.forEachIndexed { index, book ->
                    if (recommend.type == 1) {
                        BookGridItemModel().id(key("grid", book, index)).book(book).recommend(recommend)
                            .sensorData(sensorData(book, index)).realPos(index).listener(onBook)
                            .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount / 3 }
                            .addTo(this)
                    } else {
                        BookGridSmallItemModel().id(key("gridSmall", book, index)).book(book).recommend(recommend)
                            .sensorData(sensorData(book, index)).realPos(index).listener(onBook)
                            .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount / 4 }
                            .addTo(this)
                    }
                }
                4 -> recommend.books.forEachIndexed { index, book ->
                    BookListLiteItemModel().idString(key("lite", book, index)).setBook(book).setRecommend(recommend)
                        .setSensorData(sensorData(book, index)).setRealPos(index).setListener(onBook)
                        .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount / 2 }
                        .addTo(this)
                }
                5 -> recommend.books.forEachIndexed { index, book ->
                    BookListSmallItemModel().idString(key("small", book, index)).setBook(book).setRecommend(recommend)
                        .setSensorData(sensorData(book, index)).setRealPos(index).setListener(onBook)
                        .addTo(this)
                }
                // The carousel is one model that holds the books as child models, so they scroll
                // sideways inside a single row of the grid.
                6, 7 -> carouselNoSnapBuilder {
                    id("carousel ${recommend.posId} $group")
                    paddingDp(12)
                    // Inside the builder, add puts models into the carousel, not into this
                    // controller.
                    recommend.books.forEachIndexed { index, book ->
                        if (recommend.type == 6) {
                            add(BookRankingSmallItemModel().apply {
                                id(key("rank", book, index))
                                this.book = book
                                this.recommend = recommend
                                this.sensorData = sensorData(book, index)
                                assignedFields.set(0)
                                assignedFields.set(1)
                                assignedFields.set(2)
                                realPos = index
                                // The ranking view's listener passes no posId, so it is taken from
                                // the block here before onBook is called.
                                listener = { clicked: Book, block: StoreRecommend, sensor: ItemSensorData ->
                                    onBook(clicked, block, block.posId.toString(), sensor)
                                }
                            })
                        } else {
                            add(
                                BookChannelFreeItemModel().id(key("free", book, index)).book(book).recommend(recommend)
                                    .sensorData(sensorData(book, index)).listener(onBook)
                            )
                        }
                    }
                }
                else -> recommend.books.forEachIndexed { index, book ->
                    BookListItemModel().apply {
                        id(key("list", book, index))
                        this.book = book
                        this.recommend = recommend
                        this.sensorData = sensorData(book, index)
                        assignedFlags.set(0)
                        assignedFlags.set(1)
                        assignedFlags.set(2)
                        position = index
                        listener = onBook
                    }.addTo(this)
                }
            }
        }
        // The spacer after all blocks is added whenever there is at least one block, even if none
        // of the blocks had books.
        if (recommends.isNotEmpty()) HomeSpaceItemModel().withHomeSpaceId().spanSizeOverride(wholeRow).addTo(this)
        // The "guess you like" title is added only when there is at least one book, so guessTitle
        // never shows on its own.
        if (moreBooks.isNotEmpty()) {
            TitleLikeItem_().setId("title guess").setTitle(guessTitle).setSpanSizeOverride(wholeRow).addTo(this)
            // Ids use the book id and its place across all pages, e.g. "like 42 15" for book 42 at
            // place 15; the block is sent as "0" and the posId as null, because these books belong
            // to no block.
            moreBooks.forEachIndexed { index, book ->
                BookLikeItemModel()
                    .setIdString("like ${book.id} $index")
                    .setBook(book)
                    .setSensorData(ItemSensorData(book.id.toString(), index, index))
                    .setBookListener { clicked, sensor ->
                        clickListener.onClick(1, Pair(clicked.id.toString(), "0"), null, sensor)
                    }
                    .setTagListener { tagId, tagName -> clickListener.onClick(8, Pair(tagId, tagName), null, null) }
                    .addTo(this)
            }
        }
        // At most one load row closes the list, and NONE adds nothing.
        when (loadMore) {
            LoadMore.LOADING -> LoadMoreViewItemModel().withStringId("loadMore").spanSizeOverride(wholeRow).addTo(this)
            LoadMore.FAILED -> LoadMoreFailedItemModel().withStringId("loadMoreFailed").spanSizeOverride(wholeRow).addTo(this)
            // Unlike the loading and failed rows, the end row gets no whole-row span override
            // here.
            LoadMore.ENDED -> LoadMoreEndedItemModel().withStringId("loadMoreEnded").addTo(this)
            LoadMore.NONE -> Unit
        }
    }

    /**
     * setRecommends, addMoreBooks and clearMoreBooks all go back to NONE.
     */
    private enum class LoadMore { NONE, LOADING, FAILED, ENDED }
}
