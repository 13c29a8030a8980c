/*
 * Runs the library tab. Each emission of the view model's shelf stream is stored in shelf and a
 * task is posted to the list; refreshLibrary diffs that list into the adapter, and a set
 * needRefresh makes onResume or onHiddenChanged refresh once. Taps either open the reader or,
 * while isEditing, toggle a selection. Manage, the footer and the delete dialog then remove the
 * chosen books through the view model, and drags reach it through onItemMoved.
 */
package com.fentalix.app.ui.library

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import app.binding.CoordinatorPageBinding
import app.model2.ExtendBookShelf
import com.fentalix.app.BaseBindingFragment
import com.fentalix.app.R
import com.fentalix.app.ui.history.HistoryActivity
import com.fentalix.app.ui.reader.ReaderActivity
import com.fentalix.app.ui.search.SearchActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import group.deny.app.widgets.StatusLayout
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The library tab: the user's shelf books in a grid from the database (and the cloud shelf once
 * signed in), sorted by dragging; a tap opens the book in the reader; Manage selects books and
 * deletes them; the search box opens the search screen.
 */
class LibraryFragment : BaseBindingFragment<CoordinatorPageBinding>(), LibrarySortListener {

    /**
     * The factory is needed because the view model takes a repository in its constructor.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, LibraryViewModel.Factory())[LibraryViewModel::class.java]
    }
    /**
     * Created with the fragment, so its data and selection outlive a rebuilt view.
     */
    private val adapter = LibrarySelectAdapter()

    /** The latest shelf from the database, shown by [refreshLibrary]. */
    private var shelf: List<ExtendBookShelf> = emptyList()

    /** Set when the shelf changed while this tab was not resumed or was hidden. */
    var needRefresh = false

    /** True while books are being selected for deletion. */
    var isEditing = false

    fun libraryAdapter() = adapter

    fun libraryViewModel() = viewModel

    override fun getPageName(): String = "library"

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CoordinatorPageBinding =
        CoordinatorPageBinding.bind(inflater.inflate(R.layout.fragment_library, container, false))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.secondListView.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.secondListView.addItemDecoration(GridSpaceItemDecoration())
        binding.secondListView.adapter = adapter
        // The drag helper sorts by the orderFile key and reports moves back to this fragment as
        // its LibrarySortListener.
        ItemTouchHelper(LibraryDragCallback(adapter, this).apply { sortKey = "orderFile" })
            .attachToRecyclerView(binding.secondListView)
        // While editing, a tap only toggles the book's selection; otherwise it opens the reader
        // for that book's id.
        adapter.setOnItemClickListener { _, v, position ->
            if (isEditing) adapter.toggle(position)
            else startActivity(ReaderActivity.intent(requireContext(), adapter.data[position].bookShelf.bookId, 0))
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        binding.toolbar.inflateMenu(R.menu.library)
        binding.toolbar.setOnMenuItemClickListener { onMenuItemClick(it) }
        binding.footerText.setOnClickListener { v ->
            confirmDelete()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        binding.searchInput.setOnClickListener { v ->
            startActivity(Intent(requireContext(), SearchActivity::class.java))
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        // Loading stays shown until refreshLibrary sets the empty or content state.
        binding.statusLayout.setState(StatusLayout.State.LOADING, false)
        addDisposable {
            // Each emission replaces shelf and posts a LibraryFragmentTask to the list, so its
            // work runs after the list's pending layout; errors are only printed.
            viewModel.shelf.observeOn(AndroidSchedulers.mainThread()).subscribe(FunctionAdapter({ books ->
                @Suppress("UNCHECKED_CAST")
                shelf = books as List<ExtendBookShelf>
                this.binding?.secondListView?.post(LibraryFragmentTask(this, 0))
            }, 0), FunctionAdapter({ (it as Throwable).printStackTrace() }, 1))
        }
        // Only a signed-in user's cloud shelf is pulled; the changes it makes to the database
        // arrive through the shelf stream.
        viewModel.pullCloudShelf()
    }

    override fun onResume() {
        super.onResume()
        // Clearing the flag first makes each pending change refresh only once.
        if (needRefresh) {
            needRefresh = false
            refreshLibrary()
        }
    }

    /** A tab shown again shows the shelf changes that came while it was hidden. */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && needRefresh) {
            needRefresh = false
            refreshLibrary()
        }
    }

    /** Shows the latest shelf, moving only the books that changed. */
    fun refreshLibrary() {
        // Does nothing while there is no view.
        val binding = binding ?: return
        val books = shelf.toMutableList()
        // Diffs the adapter's current items against a fresh copy of shelf, so only the changed
        // books move, and the adapter gets its own list to reorder during drags.
        adapter.setDiffNewData(DiffUtil.calculateDiff(LibraryDiffCallback(adapter.data, books)), books)
        binding.statusLayout.setState(if (books.isEmpty()) StatusLayout.State.EMPTY else StatusLayout.State.CONTENT, false)
    }

    private fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            // Manage does nothing on an empty shelf, as there is nothing to select.
            R.id.manage -> if (adapter.data.isNotEmpty()) setEditMode(true)
            R.id.cancel -> setEditMode(false)
            R.id.history -> startActivity(Intent(requireContext(), HistoryActivity::class.java))
            else -> return false
        }
        // Only handled items are tracked; the others return false before this line.
        SensorsDataAutoTrackHelper.trackMenuItem(item)
        return true
    }

    /** Enters or leaves selecting: the check boxes, the Delete bar and the menu follow. */
    fun setEditMode(editing: Boolean) {
        val binding = binding ?: return
        isEditing = editing
        // The adapter's setter clears the selection when editing ends and rebinds every item to
        // show or hide the check boxes.
        adapter.selectMode = editing
        binding.footerLayout.visibility = if (editing) View.VISIBLE else View.GONE
        binding.toolbar.menu.findItem(R.id.history).isVisible = !editing
        binding.toolbar.menu.findItem(R.id.manage).isVisible = !editing
        binding.toolbar.menu.findItem(R.id.cancel).isVisible = editing
    }

    /** Asks before deleting the selected books; with none selected there is nothing to ask. */
    private fun confirmDelete() {
        // A copy is needed because setEditMode(false), which runs right after deleteBooks, clears
        // selectedIds while the deletion may still be running on another thread.
        val selected = adapter.selectedIds.toSet()
        if (selected.isEmpty()) return
        val dialog = LibraryDeleteDialog.newInstance(selected.size)
        dialog.onConfirm = { withDownloads ->
            viewModel.deleteBooks(selected, withDownloads)
            setEditMode(false)
        }
        dialog.show(childFragmentManager, "LibraryDeleteDialog")
    }

    override fun onDragStateChanged() {}

    override fun onItemMoved(fromPosition: Int, toPosition: Int, sortKey: String) {
        // sortBook reads the book at toPosition and its neighbours from this list, so the
        // adapter's order must already include the drop.
        viewModel.sortBook(adapter.data, toPosition)
    }
}
