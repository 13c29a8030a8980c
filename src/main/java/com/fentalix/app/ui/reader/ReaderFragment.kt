/*
 * Runs the reading screen. BookReaderViewModel2 loads the book, catalogue, bookmarks and chapters,
 * and streams them to subscriptions set up in onViewCreated. showChapter turns each chapter into a
 * ChapterPage for the page view. The page view calls back on page turns, which save the place
 * through ReaderChapterViewModel, and at chapter ends, which load the neighbour chapter. Locked
 * chapters show an unlock offer, load errors show a retry or a start-over dialog, and time read is
 * reported when chapters change and on pause. currentChapterId is shared by the drawer, bookmarks,
 * settings and lock offer, and is set before each load so they follow the chapter being fetched.
 */
package com.fentalix.app.ui.reader

import com.fentalix.app.ui.reader.end.EndActivity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import com.fentalix.app.ui.login.LoginActivity
import per.goweii.anylayer.DialogLayer
import per.goweii.anylayer.Layer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import android.util.TypedValue
import android.view.WindowManager
import android.widget.Toast
import android.os.SystemClock
import android.provider.Settings
import androidx.core.view.doOnLayout
import app.model2.Book
import com.bumptech.glide.Glide
import app.state.LoadState
import android.app.Activity
import android.content.Intent
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import com.elritix.data.network.model.ChapterDetailNewModel
import group.deny.app.data.worker.WorkerScheduler
import androidx.appcompat.app.AlertDialog
import com.elritix.common.exception.ResolvedErrorException
import com.google.android.material.snackbar.Snackbar
import io.reactivex.android.schedulers.AndroidSchedulers
import app.util.DensityUtils
import com.norvivan.nsreader.injection.RepositoryInjector
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ReaderLayoutBinding
import com.fentalix.app.R
import com.fentalix.app.ui.ranking.PageViewOwner
import com.fentalix.app.widgets.DefaultStateHelper
import group.deny.app.reader.BookPageView2
import group.deny.app.reader.ChapterPage
import group.deny.reader.config.OptionConfig
import group.deny.reader.config.OptionLoader
import group.deny.reader.config.ReaderTheme
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale

/**
 * The reader: lays the chapter that [BookReaderViewModel2] loads out into pages on the page view,
 * turns them, moves to the next or previous chapter at either end, shows the menu bars on a tap in
 * the page's middle and offers a retry when a chapter fails to load. Each chapter opened and page
 * turned keeps the place through [ReaderChapterViewModel]; the first chapter's leading page shows
 * the book's cover; the drawer lists the book's chapters and opens the one tapped.
 */
class ReaderFragment : Fragment(), ChapterPage.PageHost, PageViewOwner, BookPageView2.PageListener {

    /**
     * Set in onCreateView; everything that touches it must run while the view exists.
     */
    lateinit var binding: ReaderLayoutBinding

    /**
     * Created in onCreate from the fragment's arguments, before any view code reads it.
     */
    lateinit var viewModel: BookReaderViewModel2

    lateinit var chapterViewModel: ReaderChapterViewModel

    /** Claims the rewards of finished reading tasks. */
    internal lateinit var reportViewModel: RewardsViewModel

    /** Reports the time read, which may finish reading tasks. */
    lateinit var readingViewModel: ReportingViewModel

    /** When the reading time last reported ended. */
    private var readSince = 0L

    /** Sends the reports of problems in a chapter. */
    lateinit var issueViewModel: IssueReportViewModel

    /** The chapter index of the drawer. */
    lateinit var mAdapter: ChapterIndexAdapter

    lateinit var mStateHelper: DefaultStateHelper

    /** The state of the drawer's chapter index. */
    lateinit var mBookIndexStateHelper: DefaultStateHelper

    /** The bookmarks in the drawer. */
    val mBookmarkAdapter = BookmarkAdapter()

    lateinit var config: OptionConfig

    /**
     * Posts to the main thread; all its callbacks are dropped in onDestroyView.
     */
    val handler = Handler(Looper.getMainLooper())

    /** Hides the menu bars. */
    val hideRunnable: Runnable by lazy { ReaderViewsHideRunnable(binding.root, this) }

    /** The chapter being read or loaded. */
    var currentChapterId = 0

    /**
     * The last chapter shown. It is null until the first arrives, and its neighbour ids drive
     * onChapterEnd.
     */
    private var loaded: BookReaderViewModel2.ReaderChapter? = null

    /** Whether the book is being opened afresh, after the chapter asked for was not found. */
    var resetPending = false

    /** The book read. */
    val bookId: Int
        get() = viewModel.bookId

    /** Whether the catalogue is read again once the chapter asked for opens (after an unlock). */
    var needRefresh = false

    /** The locked chapter whose offer shows (0 for none). */
    private var lockedChapterId = 0

    /** The offer on a locked chapter's page. */
    private val lockLayout: View get() = binding.root.requireViewById(R.id.reader_lock_layout)
    /**
     * Looked up on each access, so it is only valid while the view exists.
     */
    private val lockDownload: Button get() = binding.root.requireViewById(R.id.reader_lock_download)

    /**
     * Whether the book's chapters are downloading; the locked chapter shown opens again once a
     * download ends, as the download unlocks the chapters it gets.
     */
    var isDownloading = false
        set(value) {
            // True only on a change from downloading to not downloading. For example, true then
            // false reloads the locked chapter, while false then false does nothing.
            val ended = field && !value
            field = value
            lockDownload.isEnabled = !value
            if (ended && lockedChapterId != 0) viewModel.loadChapter(0L, lockedChapterId, true)
        }

    /** Opens the download screen, whose result comes back here. */
    val downloadLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Registered when the fragment is constructed, as result launchers must be before the
        // fragment starts. Only an OK result marks a download as running.
        if (it.resultCode == Activity.RESULT_OK) isDownloading = true
    }

    /**
     * Filled in onViewCreated and cleared in onDestroyView, so subscriptions last one view's
     * lifetime.
     */
    private val disposables = CompositeDisposable()

    override val pageView: View
        get() = binding.pageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        currentChapterId = args.getInt("chapter_id")
        // The starting chapter is passed in, so the view model knows where to open the book.
        viewModel = ViewModelProvider(this, BookReaderViewModel2.Factory(args.getInt("book_id"), currentChapterId))
            .get(BookReaderViewModel2::class.java)
        chapterViewModel = ViewModelProvider(this, ReaderChapterViewModel.Factory(args.getInt("book_id")))
            .get(ReaderChapterViewModel::class.java)
        issueViewModel = ViewModelProvider(this, IssueReportViewModel.IssueReportViewModelFactory())
            .get(IssueReportViewModel::class.java)
        reportViewModel = ViewModelProvider(this, RewardsViewModel.RewardsViewModelFactory()).get(RewardsViewModel::class.java)
        // No factory is given, so ReportingViewModel is built by the default provider.
        readingViewModel = ViewModelProvider(this).get(ReportingViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ReaderLayoutBinding.bind(inflater.inflate(R.layout.reader_layout, container, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The options must be loaded before the page view and the chapter index adapter use them.
        config = loadOptions()
        binding.pageView.setup(config)
        binding.pageView.listener = this
        binding.pageView.setOnTouchListener(ReaderTouchListener(this))
        binding.toolbar.setNavigationOnClickListener { requireActivity().finish() }
        mStateHelper = DefaultStateHelper(binding.errorStatus).apply {
            setErrorRetry(getString(R.string.reader_load_failed), View.OnClickListener {
                showLoading()
                // Retries the chapter held in currentChapterId, which may be one that was still
                // being fetched when it failed.
                RetryLoadRunnable(viewModel, currentChapterId).run()
            })
        }
        mAdapter = ChapterIndexAdapter(requireContext(), config)
        binding.listView.adapter = mAdapter
        binding.listView.onItemClickListener = ChapterItemClickListener(this)
        binding.menuText.setOnClickListener { binding.chapterDrawer.openDrawer(GravityCompat.START) }
        binding.countText.setOnClickListener { showSettings() }
        binding.actionText.setOnClickListener { showIssueReport() }
        binding.titleText.setOnClickListener(ReaderClickListener2(this, 1))
        disposables.add(readingViewModel.actionSubject.observeOn(AndroidSchedulers.mainThread()).subscribe { result ->
            val report = result.data
            // Offers a claim only when the report finished tasks and names them.
            if (report != null && report.completed && report.finishIds.isNotEmpty()) {
                Snackbar.make(binding.root, report.message, Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.reader_reward_claim, ReaderReportClickListener(this, report)).show()
            }
        })
        disposables.add(reportViewModel.rewardsSubject.observeOn(AndroidSchedulers.mainThread()).subscribe { result ->
            val text = result.data?.message ?: (result.state as? LoadState.Error)?.desc.orEmpty()
            if (text.isNotEmpty()) Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
        })
        disposables.add(issueViewModel.messageSubject.subscribe { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() })
        binding.settingView.fontListener = settingsListener
        binding.settingView.settingListener = settingsListener
        binding.settingView.actionListener = settingsListener
        binding.settingView.applyTheme(themeKey())
        binding.labelText.setOnClickListener(ReaderClickListener(this, 0))
        binding.errorStatus.setOnClickListener(ReaderClickListener(this, 1))
        mBookIndexStateHelper = DefaultStateHelper(binding.statusLayout).apply {
            setErrorRetry(getString(R.string.reader_index_failed), ReaderClickListener(this@ReaderFragment, 2))
        }
        mBookmarkAdapter.setOnItemLongClickListener(BookmarkLongClickListener(this))
        mBookmarkAdapter.setOnItemClickListener { _, _, position ->
            val bookmark = mBookmarkAdapter.data[position]
            binding.chapterDrawer.closeDrawer(GravityCompat.START)
            setLoadingVisible(true)
            // Set before the load so the page's bookmarks, the drawer and later saves follow the
            // chosen chapter.
            currentChapterId = bookmark.chapterId
            viewModel.openChapter(bookmark.chapterPosition, bookmark.chapterId, false)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = mBookmarkAdapter
        disposables.add(viewModel.bookmarks.subscribe { bookmarks ->
            mBookmarkAdapter.setList(bookmarks)
            // Re-marks the chapter on screen, since its bookmark list may have changed.
            showBookmarks(binding.pageView.currentChapter)
            refreshPage()
        })
        disposables.add(viewModel.indexError.subscribe { mBookIndexStateHelper.showError() })
        disposables.add(viewModel.book.subscribe {
            binding.toolbar.title = it.name
            binding.titleText.text = it.name
            binding.pageView.setBook(it)
            // The page's width is only known after layout, and doOnLayout runs at once if layout
            // is already done.
            binding.pageView.doOnLayout { page -> loadCover(it, page.width) }
        })
        disposables.add(viewModel.chapters.subscribe { chapters ->
            mAdapter.mChapters.clear()
            mAdapter.mChapters.addAll(chapters)
            mAdapter.notifyDataSetChanged()
            mBookIndexStateHelper.showContent()
            // The chapter count picks the plural form and also fills its placeholder.
            binding.subtitleText.text = resources.getQuantityString(R.plurals.reader_chapter_count, chapters.size, chapters.size)
        })
        disposables.add(viewModel.chapter.subscribe { showChapter(it) })
        val actions = ReaderPageActionListener(this)
        binding.pageView.actionListener = actions
        disposables.add(viewModel.locked.subscribe { showLocked(it) })
        WorkerScheduler.downloadInfos(bookId)?.observe(viewLifecycleOwner, DownloadStateObserver(this))
        // The start-over flag clears once the view model reports it is idle.
        disposables.add(viewModel.stateSubject.subscribe { if (it.state == LoadState.Idle) resetPending = false })
        disposables.add(viewModel.loadError.subscribe {
            setLoadingVisible(false)
            // A chapter missing from the book gets the start-over dialog; any other failure gets
            // the retry state.
            if ((it as? ResolvedErrorException)?.code == ResolvedErrorException.ERROR_CHAPTER_NONEXISTS) {
                showChapterGone(it.desc)
            } else {
                mStateHelper.showError()
            }
        })
        // Both loading states are shown before start, so results that arrive from start replace
        // them.
        mStateHelper.showLoading()
        setLoadingVisible(true)
        viewModel.start()
    }

    /** Shows or hides the loading indicator over the page. */
    fun setLoadingVisible(visible: Boolean) {
        binding.loadingView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Whether a chapter is laid out on the page. */
    fun isLoaded(): Boolean = loaded != null && binding.pageView.currentChapter.hasLayout

    fun viewModel(): BookReaderViewModel2 = viewModel

    /** Shows or hides the loading indicator over the page. */
    fun showLoading(show: Boolean) = setLoadingVisible(show)

    /**
     * Shows the offer of the locked chapter [model]: nobody signs in first; a balance that covers
     * the price unlocks it, one that does not tops up; auto unlock and downloads are offered too.
     */
    private fun showLocked(model: ChapterDetailNewModel) {
        // Captured now, so the buttons act on this chapter even if currentChapterId moves on
        // later.
        val chapterId = currentChapterId
        // The action listener is set in onViewCreated before this subscription; without it no
        // offer is shown.
        val actions = binding.pageView.actionListener ?: return
        lockedChapterId = chapterId
        // A missing balance counts as 0.
        val balance = model.balance?.coins ?: 0
        lockLayout.visibility = View.VISIBLE
        lockLayout.requireViewById<TextView>(R.id.reader_lock_text).text = getString(R.string.reader_lock_price, model.unlockPrice, balance)
        val button = lockLayout.requireViewById<Button>(R.id.reader_lock_button)
        when {
            model.code == ResolvedErrorException.ERROR_LOGIN_REQUIRE -> {
                button.setText(R.string.reader_lock_sign_in)
                button.setOnClickListener { actions.loginUser() }
            }
            // Sign-in wins over price. Otherwise, with price 30, a balance of 30 unlocks and 29
            // tops up.
            balance >= model.unlockPrice -> {
                button.setText(R.string.reader_lock_unlock)
                button.setOnClickListener { actions.clickSubmit(chapterId) }
            }
            else -> {
                button.setText(R.string.reader_lock_top_up)
                button.setOnClickListener { actions.clickPayment() }
            }
        }
        val auto = lockLayout.requireViewById<CheckBox>(R.id.reader_lock_auto)
        // A subject with no value yet leaves the box unchecked.
        auto.isChecked = viewModel.autoUnlockSubject.value == true
        auto.setOnClickListener { actions.initAutoBuyBtn(chapterId, auto.isChecked) }
        lockDownload.isEnabled = !isDownloading
        lockDownload.setOnClickListener { actions.openDownloadActivity(chapterId) }
    }

    /** Signed in, the locked chapter opens again. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 100, an OK result and a locked chapter still pending lead to a reload.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && lockedChapterId != 0) {
            showLoading(true)
            viewModel.loadChapter(0L, lockedChapterId, true)
        }
    }

    /** Whether the reader has a chapter to show. */
    fun canShowReader(): Boolean = isLoaded()

    /**
     * The chapter asked for is not in the book: the dialog offers to open the book afresh at its
     * start, or to leave, which closes a reader that has nothing to show; so does cancelling it.
     */
    private fun showChapterGone(message: String) {
        // The error state goes behind the dialog only when no chapter is there to fall back on.
        if (!canShowReader()) mStateHelper.showError()
        AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setOnCancelListener(ReaderCancelListener(this))
            .setPositiveButton(R.string.reader_start_over, ResetStateDialogClickListener(this))
            .setNegativeButton(R.string.reader_exit, ExitDialogClickListener(this))
            .show()
    }

    /** The place of [chapterId] in the book's catalogue. */
    fun indexOfChapter(chapterId: Int): Int = viewModel.chapters.value.orEmpty().indexOfFirst { it.id == chapterId }

    /** The settings panel over the page. */
    fun settingLayer(): ReaderSettingView = binding.settingView

    /** Draws the page again. */
    fun refreshPage() {
        binding.pageView.refresh()
    }

    /** Marks on [page] the bookmarks kept in its chapter. */
    private fun showBookmarks(page: ChapterPage) {
        // The list is rebuilt from scratch from the bookmarks of currentChapterId. Callers set
        // that id first.
        page.bookmarkPositions.clear()
        viewModel.bookmarks.value.orEmpty().filter { it.chapterId == currentChapterId }
            .mapTo(page.bookmarkPositions) { it.chapterPosition }
    }

    /** Loads [book]'s cover at the size that the cover page draws it: 0.4 of the page's [width], 3:4. */
    private fun loadCover(book: Book, width: Int) {
        val url = book.cover?.vert ?: return
        // For example, a width of 1080 gives a 432 by 576 cover. A width of 0 still gives 1 by 1.
        val coverWidth = (width * 0.4f).toInt().coerceAtLeast(1)
        Glide.with(this).asBitmap().load(url).centerCrop().into(CoverBitmapTarget(this, coverWidth, coverWidth * 4 / 3))
    }

    /** Reports the time read since the last report. */
    private fun reportReading() {
        val now = SystemClock.elapsedRealtime()
        // Whole seconds, rounded down: 95,400 ms gives 95. The start then moves to now, so no time
        // is counted twice.
        val seconds = ((now - readSince) / 1000).toInt()
        readSince = now
        readingViewModel.reportSubject.onNext(seconds)
    }

    override fun onResume() {
        super.onResume()
        // Starts the clock again, so time spent paused is never reported.
        readSince = SystemClock.elapsedRealtime()
    }

    override fun onPause() {
        // Reports before the fragment pauses, covering the time since resume or since the last
        // chapter change.
        reportReading()
        super.onPause()
    }

    private fun showChapter(chapter: BookReaderViewModel2.ReaderChapter) {
        // Time is reported only when a different chapter replaces one already shown, not on the
        // first chapter or a reload of the same one.
        if (loaded != null && loaded?.chapterId != chapter.chapterId) reportReading()
        loaded = chapter
        currentChapterId = chapter.chapterId
        // Any chapter that arrives here is readable, so the lock offer is cleared.
        lockedChapterId = 0
        lockLayout.visibility = View.GONE
        // A catalogue reload asked for by an unlock runs once, then the flag clears.
        if (needRefresh) viewModel.loadBookIndex(true)
        needRefresh = false
        val page = ChapterPage(
            chapterIndex = chapter.index,
            title = chapter.title,
            content = chapter.content,
            textMode = 0,
            locale = Locale.getDefault(),
            isCoverPage = false
        )
        page.host = this
        // The page opens at the offset the view model chose, such as a bookmark's place or 0 for
        // the chapter's start.
        page.currentOffset = chapter.offset
        showBookmarks(page)
        // The repo fields are set before the page shows, so saves from its page turns land in this
        // chapter.
        chapterViewModel.repo.chapterId = chapter.chapterId
        chapterViewModel.repo.chapterIndex = chapter.index
        chapterViewModel.repo.chapterTitle = chapter.title
        mAdapter.mCurrentChapterId = chapter.chapterId
        // The drawer keeps read chapters as strings of their ids.
        mAdapter.mReadChapters.add(chapter.chapterId.toString())
        mAdapter.notifyDataSetChanged()
        setLoadingVisible(false)
        mStateHelper.showContent()
        // The page is handed over only after its bookmarks and host are set.
        binding.pageView.setChapter(page)
        showParagraphComments(page, chapter.chapterId)
        showGuideOnce()
    }

    /** Puts the comment counts of the paragraphs of [chapterId] beside them on [page], unless they are turned off. */
    private fun showParagraphComments(page: ChapterPage, chapterId: Int) {
        // When the preference is off, no request is made and the page keeps no counts.
        if (!RepositoryInjector.getSystemPreferences().isShowParagraphComments()) return
        disposables.add(RepositoryInjector.getBookRepository().getParagraphComments(bookId, chapterId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ counts ->
                page.bookmarkIcons.clear()
                // Keys that are not numbers are skipped. For example, "3" to 7 puts 7 beside
                // paragraph 3.
                counts.forEach { (paragraph, count) -> paragraph.toIntOrNull()?.let { page.bookmarkIcons[it] = count } }
                refreshPage()
            }, {}))
    }

    /** Marks paragraph [paragraphId] and offers to copy it or to read its comments. */
    override fun onParagraphClick(paragraphId: Int) {
        // The highlight shows at once; the layer's dismiss listener handles what happens after.
        binding.pageView.currentChapter.selectedParagraphId = paragraphId
        refreshPage()
        DialogLayer(requireActivity())
            .contentView(R.layout.reader_paragraph_layer)
            .onBindData(LayerShowListener(this, paragraphId))
            .onDismissListener(LayerDismissListener(this))
            .show()
    }

    /**
     * Runs [onLoggedIn] when a user is signed in; otherwise opens the sign-in screen from
     * [sourcePage], whose result comes back under [requestCode].
     */
    fun requireLogin(requestCode: Int, sourcePage: String, onLoggedIn: () -> Unit) {
        // A count above 0 is taken to mean someone is signed in.
        if (RepositoryInjector.getStoreCount() > 0) {
            onLoggedIn()
        } else {
            startActivityForResult(Intent(requireContext(), LoginActivity::class.java).putExtra("source_page", sourcePage), requestCode)
        }
    }

    override fun onPageChanged(chapter: ChapterPage) {
        // The view model's offset follows every change, but the database is written only once the
        // chapter has a layout.
        viewModel.updateOffset(chapter.currentOffset)
        if (chapter.hasLayout) {
            binding.progressText.text = "${chapter.pageIndex + 1}/${chapter.getPageCount()}"
            // Runs on an io thread, and errors are swallowed so a failed save never reaches the
            // screen.
            disposables.add(Completable.fromAction(ReaderSaveProgressRunnable(chapterViewModel, chapter.currentOffset, false))
                .subscribeOn(Schedulers.io())
                .subscribe({}, {}))
        }
    }

    /**
     * Past the chapter's last page the next chapter opens at its start; before its first page the
     * previous one opens at its end.
     */
    override fun onChapterEnd(forward: Boolean) {
        val chapter = loaded ?: return
        val target = if (forward) chapter.nextChapterId else chapter.prevChapterId
        // 0 means no neighbour. Going forward past the last chapter opens the end screen; going
        // back before the first does nothing.
        if (target == 0) {
            // Past the book's last chapter: the end-of-book page.
            if (forward) startActivity(Intent(requireContext(), EndActivity::class.java).putExtra("book_id", bookId))
            return
        }
        setLoadingVisible(true)
        // Set before the load, so a retry or lock offer during the fetch refers to the target.
        currentChapterId = target
        if (forward) {
            // Forward and back load differently: back calls openChapter at offset 0 with its last
            // flag set.
            LoadChapterRunnable(viewModel, target).run()
        } else {
            viewModel.openChapter(0, target, true)
        }
    }

    /** The chapters in the drawer's index. */
    val totalItemCount: Int
        get() = mAdapter.count

    /** Asks what is wrong with the chapter being read and reports it. */
    private fun showIssueReport() {
        val chapterId = currentChapterId
        IssueReportDialog().apply {
            // The chapter is captured when the dialog opens, so a report names the chapter that
            // was read.
            listener = { type, text -> issueViewModel.report(viewModel.bookId, chapterId, type, text) }
        }.show(childFragmentManager, "IssueReportDialog")
    }

    /** The settings panel's key of the theme in force. */
    private fun themeKey(): String = if (config.isThemeNight) "night_theme" else "day_theme"

    /**
     * The font kept: SystemPreferences keeps its place in [TextFontType] under
     * "reader_text_font_type" (setSessionTimeout and getSessionCount), Lato when none was chosen.
     */
    private fun fontType(): TextFontType =
        TextFontType.values().getOrElse(RepositoryInjector.getSystemPreferences().getSessionCount()) { TextFontType.LATO }

    /** The options that OptionLoader keeps, in [theme] when one is given, with the font kept. */
    private fun loadOptions(theme: ReaderTheme? = null): OptionConfig =
        OptionLoader.load(requireContext(), theme).also { it.typeface = fontType().typeface }

    /** The window's brightness (0 to 100), the system's while the window follows it. */
    private fun brightness(): Int {
        val window = requireActivity().window.attributes.screenBrightness
        // A window value of 0.5 gives 50. A negative value means the system's brightness is
        // followed, so the system's 0–255 is scaled: 128 gives 50.
        return if (window >= 0f) (window * 100).toInt()
        else Settings.System.getInt(requireContext().contentResolver, Settings.System.SCREEN_BRIGHTNESS, 255) * 100 / 255
    }

    /** The line spacings of the settings panel, smallest first. */
    private val lineSpacings = listOf(6, 12, 18)

    /** Hides the menu bars and shows the settings panel with the options in force. */
    private fun showSettings() {
        hideRunnable.run()
        // Picks the first spacing whose dp value reaches the current extra; if none does, the
        // largest is used.
        val spacing = lineSpacings.indexOfFirst { DensityUtils.dp(it) >= config.lineSpaceExtra }
        // Converts px to sp, rounded: 42 px at a scaled density of 2.625 gives 16.
        val sizeSp = (config.primaryFontSize / resources.displayMetrics.scaledDensity + 0.5f).toInt()
        binding.settingView.bind(sizeSp, if (spacing < 0) lineSpacings.size - 1 else spacing, themeKey(),
            indexOfChapter(currentChapterId), viewModel.chapters.value.orEmpty().size, fontType(), brightness())
        settingLayer().layer.show()
    }

    /** Keeps the options and lays the page out again with them. */
    private fun applyOptions() {
        // Saved first, then the observers lay the page out again with the new values.
        OptionLoader.save(requireContext(), config)
        config.notifyObservers()
    }

    /** What the settings panel changes: the options of the page, the brightness and the place. */
    private val settingsListener = object : ReaderSettingView.FontListener, ReaderSettingView.SettingListener,
        ReaderSettingView.ActionListener {
        override fun onFontTypeChanged(size: Int) {
            // Converts sp to px, rounded half up.
            config.primaryFontSize = (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size.toFloat(), resources.displayMetrics) + 0.5f).toInt()
            applyOptions()
        }

        override fun onIndexSelected(index: Int) {
            // A negative index from the panel is ignored.
            if (index < 0) return
            config.lineSpaceExtra = DensityUtils.dp(lineSpacings[index])
            applyOptions()
        }

        override fun onThemeSelected(theme: String?) {
            val night = theme == "night_theme"
            // Picking the theme already in force is a no-op.
            if (night == config.isThemeNight) return
            // The old config is saved before it is replaced, then the new theme's config is saved
            // and handed to the page view, as the old object is dropped.
            OptionLoader.save(requireContext(), config)
            config = loadOptions(if (night) ReaderTheme.NIGHT else ReaderTheme.DEFAULT)
            OptionLoader.save(requireContext(), config)
            binding.pageView.setup(config)
            binding.settingView.nightModeSwitch.isChecked = night
        }

        override fun onFontTypeSelected(type: TextFontType) {
            config.typeface = type.typeface
            config.notifyObservers()
            // Stored by the enum's ordinal, which fontType reads back by index.
            RepositoryInjector.getSystemPreferences().setSessionTimeout(type.ordinal)
        }

        override fun onProgressChanged(progress: Int, followSystem: Boolean) = onSeekChanged(progress, followSystem)

        override fun onSeekChanged(progress: Int, followSystem: Boolean) {
            val window = requireActivity().window
            window.attributes = window.attributes.apply {
                // The window override is set to none to follow the system, or to progress as a
                // fraction: 40 gives 0.4.
                screenBrightness = if (followSystem) WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE else progress / 100f
            }
        }

        override fun onSettingChanged(code: Int) {}

        override fun onToggle(checked: Boolean) {
            // The lock offer reads this subject's value for its checkbox.
            viewModel.autoUnlockSubject.onNext(checked)
        }

        override fun onNightModeChanged(night: Boolean) {
            // Checks button id 1 for night and 0 for day in the theme group.
            binding.settingView.themeGroup.check(if (night) 1 else 0)
        }

        override fun onProgressChanged(progress: Int) {
            // Progress is taken as a catalogue index; an index out of range, or the chapter
            // already shown, is ignored.
            val chapter = viewModel.chapters.value.orEmpty().getOrNull(progress) ?: return
            if (chapter.id == currentChapterId) return
            setLoadingVisible(true)
            currentChapterId = chapter.id
            viewModel.openChapter(0, chapter.id, false)
        }
    }

    /** Shows the menu bars, or hides them when they show. */
    override fun onMenuClick() {
        // Cancels any pending auto-hide so it cannot undo this toggle.
        handler.removeCallbacks(hideRunnable)
        // An open settings panel is closed first, without touching the bars.
        if (settingLayer().layer.isShown) {
            settingLayer().layer.dismiss()
            return
        }
        if (binding.appBar.visibility == View.VISIBLE) {
            hideRunnable.run()
        } else {
            // The bars' offsets are reset before they show.
            binding.appBar.translationY = 0f
            binding.cardView.translationY = 0f
            ShowReaderViewsRunnable(this).run()
            FragmentVisibilityRunnable(this, 0).run()
        }
    }

    /** Shows the first-use guide over the first chapter read, unless it was shown before. */
    private fun showGuideOnce() {
        val preferences = RepositoryInjector.getSystemPreferences()
        // Skips if the guide was marked shown or is on screen now. It is marked only when closed.
        if (preferences.isReadingModeGuideShown() || binding.guideLayout.isShown) return
        binding.guideLayout.onClose = { preferences.markReadingModeGuideShown() }
        binding.guideLayout.show()
    }

    override fun onDestroyView() {
        // Running animators, pending hides and subscriptions are all stopped, so none touches the
        // view after it is gone.
        binding.guideLayout.pulseAnimator?.cancel()
        binding.guideLayout.tipsAnimator?.cancel()
        handler.removeCallbacksAndMessages(null)
        disposables.clear()
        super.onDestroyView()
    }

    companion object {
        /**
         * Gives other classes the binding, which is only valid while the view exists.
         */
        fun requireBinding(fragment: ReaderFragment): ReaderLayoutBinding = fragment.binding

        /** Copies paragraph [paragraphId] of the chapter shown and closes [layer]. */
        fun onDialogItemClick(fragment: ReaderFragment, paragraphId: Int, layer: Layer) {
            // The paragraph id indexes the chapter's full text split on newlines. An id out of
            // range copies an empty string.
            val text = fragment.binding.pageView.currentChapter.fullText.split('\n').getOrNull(paragraphId).orEmpty()
            val clipboard = fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText(null, text.trim()))
            Toast.makeText(fragment.requireContext(), R.string.paragraph_copied, Toast.LENGTH_SHORT).show()
            layer.dismiss(true)
        }

        /**
         * The argument keys match what onCreate reads.
         */
        fun newInstance(bookId: Int, chapterId: Int): ReaderFragment = ReaderFragment().apply {
            arguments = bundleOf("book_id" to bookId, "chapter_id" to chapterId)
        }
    }
}
