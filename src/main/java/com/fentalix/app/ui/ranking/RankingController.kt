/*
 * Turns the state held here into Epoxy models: setBooks replaces the title and list, addBooks
 * appends a page, and the showLoadMore methods pick the footer. Each change calls
 * requestModelBuild, and buildModels rebuilds the whole list from title, books, loaded and
 * loadMore. The click lambdas from the constructor are handed to every model as it is built.
 */
package com.fentalix.app.ui.ranking

import android.view.View
import app.model2.RankBook
import app.model2.RankingTitle
import com.airbnb.epoxy.EpoxyController
import com.fentalix.app.ui.home.epoxy_models.LoadMoreEndedItemModel
import com.fentalix.app.ui.home.epoxy_models.LoadMoreFailedItemModel
import com.fentalix.app.ui.home.epoxy_models.LoadMoreViewItemModel
import com.fentalix.app.ui.ranking.epoxy_models.BookRankingNewItemModel
import com.fentalix.app.ui.ranking.epoxy_models.BookRankingTitleItemModel
import com.fentalix.app.ui.ranking.epoxy_models.RankingEmptyItemModel

/**
 * Builds a ranking: its title (tab and ranking), its books in their places, or the empty row when
 * it has none, then the row of the next page's load.
 */
class RankingController(
    private val onTitleClick: (View) -> Unit,
    private val onBookClick: (RankBook, Int) -> Unit,
    private val onTagClick: (String) -> Unit,
) : EpoxyController() {

    private var title = RankingTitle()
    private val books = ArrayList<RankBook>()
    /**
     * False until the first setBooks, so nothing, not even the title, is shown before data
     * arrives.
     */
    private var loaded = false
    private var loadMore = LoadMore.NONE

    /** Shows [title] with the first page of [books]. */
    fun setBooks(title: RankingTitle, books: List<RankBook>) {
        this.title = title
        this.books.clear()
        this.books.addAll(books)
        loaded = true
        // A new first page drops any footer left from the last list.
        loadMore = LoadMore.NONE
        requestModelBuild()
    }

    /** Adds a further page of books. */
    fun addBooks(books: List<RankBook>) {
        this.books.addAll(books)
        // Appending clears the footer, and the caller sets a new one if needed.
        loadMore = LoadMore.NONE
        requestModelBuild()
    }

    fun showLoadMore() = setLoadMore(LoadMore.LOADING)

    fun showLoadMoreFailed() = setLoadMore(LoadMore.FAILED)

    fun showLoadMoreEnded() = setLoadMore(LoadMore.ENDED)

    private fun setLoadMore(state: LoadMore) {
        loadMore = state
        requestModelBuild()
    }

    override fun buildModels() {
        if (!loaded) return
        BookRankingTitleItemModel().withDefaultId().setRankingTitle(title).setListener(onTitleClick).addTo(this)
        // With no books, only the title and the empty row are built, with no footer, whatever
        // loadMore says.
        if (books.isEmpty()) {
            RankingEmptyItemModel().withDefaultId().addTo(this)
            return
        }
        // The id joins book id and position, so a book listed twice still gets two ids: book 42 at
        // index 3 is "rank 42 3". Positions start at 0.
        books.forEachIndexed { index, book ->
            BookRankingNewItemModel().withId("rank ${book.bookId} $index").setBook(book).setRealPos(index)
                .setListener(onBookClick).setItemClickListener(onTagClick)
                .addTo(this)
        }
        // At most one footer follows the books.
        when (loadMore) {
            LoadMore.LOADING -> LoadMoreViewItemModel().withStringId("loadMore").addTo(this)
            LoadMore.FAILED -> LoadMoreFailedItemModel().withStringId("loadMoreFailed").addTo(this)
            LoadMore.ENDED -> LoadMoreEndedItemModel().withStringId("loadMoreEnded").addTo(this)
            LoadMore.NONE -> Unit
        }
    }

    private enum class LoadMore { NONE, LOADING, FAILED, ENDED }
}
