/*
 * Keeps one ChapterPage and a TextLayoutPainter, and lays the chapter out only when the painter, a
 * chapter set by setChapter and a non-zero size are all present. setup, setChapter, setBook, size
 * changes and option changes each retry that layout. Each frame is drawn into an offscreen bitmap
 * of the view's size and copied onto the canvas. Touches go through a GestureDetector that maps
 * taps and horizontal flings onto the page-turn methods, which move the chapter's page index and
 * report to the PageListener.
 */
package group.deny.app.reader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import app.model2.Book
import app.ui.drawable.BadgeDrawable
import app.util.DensityUtils
import group.deny.app.ui.drawable.BookmarkIconDrawable
import group.deny.reader.config.OptionConfig
import group.deny.reader.model.Page
import paint.ReaderPaints
import reader.text.TextLayoutPainter
import kotlin.math.abs

/**
 * Reader view that draws the pages of a chapter and turns them: a tap on the right third or a
 * swipe to the left turns forward, a tap on the left third or a swipe to the right turns back, a
 * tap in the middle asks for the menu.
 */
class BookPageView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), OptionConfig.ChangeObserver {

    /**
     * What the reader hears from the page view.
     */
    interface PageListener {
        /** The page of [chapter] that shows changed. */
        fun onPageChanged(chapter: ChapterPage)

        /** A turn went past the chapter's last page ([forward]) or before its first. */
        fun onChapterEnd(forward: Boolean)

        /** The middle of the page was tapped. */
        fun onMenuClick()

        /** The comment count beside paragraph [paragraphId] (from 0) was tapped. */
        fun onParagraphClick(paragraphId: Int) {}
    }

    /** What a locked chapter's page asks of the reader. */
    interface OnActionListener {
        /** Unlock [chapterId] with the balance. */
        fun clickSubmit(chapterId: Int)

        /** Top up: the balance is too little. */
        fun clickPayment()

        /** Download chapters from [chapterId] on. */
        fun openDownloadActivity(chapterId: Int)

        /** Sign in: nobody can unlock chapters. */
        fun loginUser()

        /** Auto unlock of locked chapters was turned [autoUnlock], on the page of [chapterId]. */
        fun initAutoBuyBtn(chapterId: Int, autoUnlock: Boolean)
    }

    /** Hears the actions of a locked chapter's page. */
    var actionListener: OnActionListener? = null

    /**
     * Shared with the layout painter; its footerOffset also places the tappable comment counts in
     * countAt.
     */
    val paints = ReaderPaints()

    /** Lays out and draws the text with the reader's options; null until [setup]. */
    var layoutPainter: TextLayoutPainter? = null
        private set

    /** Draws the title and notice of a locked chapter's page. */
    var lockedPageDrawer: DiscountTextLayout? = null

    /** The chapter shown; an empty page, never laid out, until [setChapter]. */
    var currentChapter: ChapterPage = ChapterPage(0, "", "", textMode = 0, locale = null, isCoverPage = false)
        private set

    /**
     * Tells the placeholder chapter apart from a real one; relayout does nothing while it is
     * false.
     */
    private var hasChapter = false

    /** The chapter shown, null before the first one is set. */
    val displayedChapter: ChapterPage?
        get() = if (hasChapter) currentChapter else null

    /** The text offset at which the page that shows starts (0 before the chapter is laid out). */
    val currentPosition: Long
        get() = (currentChapter.pages.getOrNull(currentChapter.pageIndex) as? Page.TextPage)?.startIndex?.toLong() ?: 0L

    var listener: PageListener? = null

    /**
     * Recreated at each size change and null for a zero size, so onDraw draws nothing until the
     * view has a size.
     */
    private var bitmap: Bitmap? = null

    private val background = ColorDrawable(Color.WHITE)

    private val bookmarkDrawable = BookmarkIconDrawable(Color.parseColor("#FFE5484D"))

    private val commentBadge = BadgeDrawable()

    /** Draws the first chapter's leading page: the book's cover and name; null until [setBook]. */
    private var coverPainter: CoverPainter? = null

    private var bookName = ""

    /** The book's cover, once loaded; the painter draws a placeholder till then. */
    private var coverBitmap: Bitmap? = null

    /** Draws the cover page into the page's bitmap. */
    private val coverListener = ChapterPage.PageBitmapListener { bitmap ->
        layoutPainter?.let { coverPainter?.drawCover(background, bitmap, coverBitmap, it) }
    }

    private val gestures = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Returning true here makes the view keep receiving the gesture's later events, without
        // which no tap or fling would be seen.
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            // A comment count under the tap wins over the thirds; otherwise, on a 900-pixel width,
            // x above 600 turns forward, x below 300 turns back, and the middle opens the menu.
            val paragraph = countAt(e.x, e.y)
            when {
                paragraph >= 0 -> listener?.onParagraphClick(paragraph)
                e.x > width * 2 / 3f -> nextPage()
                e.x < width / 3f -> previousPage()
                else -> listener?.onMenuClick()
            }
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // The first event can be null, and then the fling is ignored.
            val start = e1 ?: return false
            val dx = e2.x - start.x
            // A fling turns a page only after moving at least DensityUtils.dp(24) sideways and
            // more sideways than vertically; a leftward fling (negative dx) turns forward.
            if (abs(dx) < DensityUtils.dp(24) || abs(dx) < abs(e2.y - start.y)) return false
            if (dx < 0) nextPage() else previousPage()
            return true
        }
    })

    /**
     * Lays out and draws with [config]; a change of the options lays the chapter out again.
     */
    fun setup(config: OptionConfig) {
        // The painter takes the current size, which is 0 before the view is laid out;
        // onSizeChanged sets it later.
        layoutPainter = TextLayoutPainter(paints, config).also {
            it.width = width.toFloat()
            it.height = height.toFloat()
        }
        config.addObserver(this)
        background.color = config.theme.backgroundColor
        relayout()
    }

    /**
     * Shows [chapter] at its current offset.
     */
    fun setChapter(chapter: ChapterPage) {
        currentChapter = chapter
        hasChapter = true
        chapter.bitmapListener = coverListener
        relayout()
        // When layout must wait, the listener hears about the chapter now; relayout reports it
        // again when it lays the chapter out for the first time.
        if (!chapter.hasLayout) listener?.onPageChanged(chapter)
    }

    /** The first chapter's leading page shows [book]'s cover and name. */
    fun setBook(book: Book) {
        coverPainter = CoverPainter(book, context)
        bookName = book.name
        relayout()
    }

    /** The cover of the book, loaded. */
    fun setCoverBitmap(bitmap: Bitmap) {
        coverBitmap = bitmap
        // Only redraws: coverListener reads the cover bitmap while the page is drawn.
        invalidate()
    }

    /** Turns to the next page, or tells the listener that the chapter ended. */
    fun nextPage() {
        val chapter = currentChapter
        // Before layout there are no pages, so a turn does nothing.
        if (!chapter.hasLayout) return
        if (chapter.hasNextPage) {
            chapter.switchToPage(chapter.pageIndex + 1)
            invalidate()
            listener?.onPageChanged(chapter)
        } else {
            // The page index stays on the last page; what follows the chapter is left to the
            // listener.
            listener?.onChapterEnd(true)
        }
    }

    /** Turns to the previous page, or tells the listener that the chapter's start was passed. */
    fun previousPage() {
        val chapter = currentChapter
        if (!chapter.hasLayout) return
        if (chapter.hasPreviousPage) {
            chapter.switchToPage(chapter.pageIndex - 1)
            invalidate()
            listener?.onPageChanged(chapter)
        } else {
            listener?.onChapterEnd(false)
        }
    }

    /**
     * The paragraph whose comment count the page shows at ([x], [y]), or -1: the counts are drawn
     * beside the first line of their paragraphs, in the body offset by the margins.
     */
    private fun countAt(x: Float, y: Float): Int {
        val config = layoutPainter?.config ?: return -1
        val chapter = currentChapter
        val page = chapter.pages.getOrNull(chapter.pageIndex) as? Page.TextPage ?: return -1
        if (!chapter.showBookmarks) return -1
        val left = config.marginStart.toFloat()
        // Tap coordinates are shifted into the body's frame: with marginStart 20, a tap at x 120
        // is tested at 100.
        val top = config.marginTop * 2f + config.marginTopExtraSpace + paints.footerOffset
        // A line matches when it starts a paragraph, bookmarkIcons has an entry at its paragraph
        // id plus one, and the bounds stored under its paragraph id hold the shifted point; the
        // first such line on the page wins.
        return page.lines.firstOrNull { line ->
            line.isParagraphStart && chapter.bookmarkIcons[line.paragraphId + 1] != null &&
                chapter.bookmarkBounds[line.paragraphId]?.contains((x - left).toInt(), (y - top).toInt()) == true
        }?.paragraphId ?: -1
    }

    /** Draws the page again, as after its bookmarks changed. */
    fun refresh() {
        invalidate()
    }

    override fun onOptionsChanged(isReset: Boolean, isUpdateOption: Boolean, isUpdateLang: Boolean) {
        // Every option change, whatever its flags, takes the theme's background color and lays the
        // chapter out again.
        layoutPainter?.let { background.color = it.config.theme.backgroundColor }
        relayout()
    }

    private fun relayout() {
        val painter = layoutPainter ?: return
        val chapter = currentChapter
        if (!hasChapter || width == 0 || height == 0) return
        // Captured before layout so that the first layout can be told apart afterwards.
        val first = !chapter.hasLayout
        chapter.updateText(painter)
        chapter.layoutPages(painter)
        coverPainter?.lines?.run {
            clear()
            // The cover lines are rebuilt from the book name at every layout, so a new width or
            // option reflows the title too.
            addAll(painter.layoutText(null, bookName))
        }
        // Laid out for the first time, the chapter opened is at its place, as after a page turn.
        if (first) {
            chapter.updateChapterOffset()
            listener?.onPageChanged(chapter)
        }
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        layoutPainter?.let {
            it.width = w.toFloat()
            it.height = h.toFloat()
        }
        background.setBounds(0, 0, w, h)
        val size = DensityUtils.dp(16)
        // The ribbon is one dp(16) wide and one and a half tall, one dp(16) in from the right
        // edge: if dp(16) is 32 pixels and w is 1080, the bounds are 1016, 0, 1048, 48.
        bookmarkDrawable.setBounds(w - size * 2, 0, w - size, size * 3 / 2)
        bitmap = if (w > 0 && h > 0) Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888) else null
        relayout()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val painter = layoutPainter ?: return
        val chapter = currentChapter
        val page = bitmap ?: return
        if (!chapter.hasLayout || chapter.pages.isEmpty()) return
        // The bitmap is reused between frames, so the background is painted first to cover the
        // previous page.
        background.draw(Canvas(page))
        chapter.drawCurrentPage(bookmarkDrawable, commentBadge, background, page, painter)
        canvas.drawBitmap(page, 0f, 0f, null)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Falls back to View's own handling when the detector does not consume the event.
        return gestures.onTouchEvent(event) || super.onTouchEvent(event)
    }
}
