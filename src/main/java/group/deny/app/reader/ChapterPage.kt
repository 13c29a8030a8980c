/*
 * Lays out one chapter's text into pages and draws a chosen page onto a bitmap. Callers run
 * updateText first, which builds the display text and splits it into words. Then layoutPages
 * measures those words, packs them into lines, adds the title lines, breaks everything into pages
 * and finds the page holding currentOffset again. drawCurrentPage renders one of three things: a
 * time-at-top variant through the host's page drawer, a normal text page via drawTextPage, or, for
 * a blank page, it just hands the bitmap to the listener. switchToPage and seekToOffset keep
 * pageIndex and currentOffset in step, so a relayout returns to the same text position.
 */
package group.deny.app.reader

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import com.luhuiguo.chinese.Converter
import com.fentalix.app.ui.reader.CommentIconDrawable
import com.fentalix.app.ui.ranking.PageViewOwner
import app.ui.drawable.BadgeDrawable
import app.ui.drawable.BatteryDrawable
import group.deny.app.ui.drawable.BookmarkIconDrawable
import app.ui.drawable.SolidRectDrawable
import app.util.DensityUtils
import group.deny.reader.model.Page
import group.deny.reader.model.TextLine
import group.deny.reader.model.TextWord
import group.deny.reader.text.TextDrawer
import reader.text.TextLayoutPainter
import reader.text.TextLayoutUtils
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import kotlin.math.abs

/**
 * Holds one chapter's text, its computed pages and the reading position within them. Drawing
 * reuses the canvas, bounds rects and drawables held here across calls.
 */
class ChapterPage(
  val chapterIndex: Int,
  val title: String,
  val content: String,
  val hasHeaderPage: Boolean = false,
  val textMode: Int,
  val locale: Locale?,
  var showBookmarks: Boolean = true,
  val bookmarkPositions: ArrayList<Int> = ArrayList(),
  val isCoverPage: Boolean,
  val isTimeAtTop: Boolean = false,
) {
  /**
   * Drawn only on the last page, and only when that page's remainingSpace is at least the
   * drawable's intrinsic height.
   */
  var footerDrawable: Drawable? = null

  /** 文本长度 */
  var textLength: Long = 0

  /** 页码索引 */
  var pageIndex = 0

  /** 当前偏移 */
  var currentOffset: Int = 0

  /**
   * Notified only from the blank-page branch of drawCurrentPage, with the untouched bitmap.
   */
  var bitmapListener: PageBitmapListener? = null

  /**
   * In time-at-top mode this must also be a PageViewOwner whose pageView is a BookPageView2,
   * because drawCurrentPage casts it without checking.
   */
  var host: PageHost? = null

  /**
   * Set to true only after layoutPages has rebuilt pages and restored pageIndex.
   */
  var hasLayout = false

  /** 内容宽度 */
  var contentWidth: Float = 0f

  /** 行高 */
  var lineHeight: Float = 0f

  /** 选中段落ID */
  var selectedParagraphId: Int = -1

  /** 最后的索引 */
  var lastIndex: Int = -1

  /**
   * Scratch rect that receives the measured bounds of the clock text so the battery can be placed
   * after it.
   */
  val timeBounds = Rect()

  /**
   * Scratch rect for the page-number text; its width right-aligns the number against marginEnd.
   */
  val pageNumberBounds = Rect()

  /** 选段的背景绘制 */
  val selectedParagraphDrawable by lazy { SolidRectDrawable() }

  /** 点评图标 */
  val commentIcon = CommentIconDrawable()

  /** 文本 */
  var fullText: String = ""

  /** 当前页的书签位置 */
  val selectedIndices = mutableSetOf<Int>()

  /** Canvas */
  val canvas = Canvas()

  /** 电池 */
  val batteryDrawable = BatteryDrawable()

  /** 虚线的绘制 */
  @Suppress("unused")
  private val dottedLineDrawable by lazy {
    Paint()
  }

  /** 行文字 */
  val lineWords = ArrayList<TextWord>()

  /** 标题行列表 */
  val lines = ArrayList<TextLine>()

  /** 页面列表 */
  val pages = ArrayList<Page>()

  /** 段落角标范围 */
  val bookmarkBounds: MutableMap<Int, Rect> = mutableMapOf()

  /**
   * Keyed by paragraphId + 1 and holding the badge count; a paragraph with no entry gets no badge.
   */
  val bookmarkIcons = mutableMapOf<Int, Int>()

  /** 动态测量布局 */
  fun layoutPages(layout: TextLayoutPainter) {
    // 最大内容宽度
    contentWidth = layout.width - layout.config.marginStart - layout.config.marginEnd
    // 行高
    val fontMetrics = layout.paints.textPaint.fontMetrics
    // Ascent is negative and descent positive, so the absolute difference is the full glyph
    // height, e.g. ascent -30 and descent 8 give 38.
    lineHeight = abs(fontMetrics.ascent - fontMetrics.descent)
    val pageText = displayText
    // Measures the words that updateText put into lineWords, so updateText has to run before this.
    TextLayoutUtils.measureWords(lineWords, layout.paints.textPaint)
    val firstIndent = if (layout.config.indent) layout.indentWidth else 0f
    val lines = TextLayoutUtils.packLines(lineWords, firstIndent, layout.availableWidth)
    val headerLines = layout.layoutText(null, title)
    this.lines.clear()
    this.lines.addAll(headerLines)

    // With no title lines the header takes no space; otherwise, e.g. 2 lines at 60 px with 40 + 20
    // px margins, it takes 2*60+60 = 180 px.
    val headerLineHeight = headerLines.size.let { lines ->
      if (lines == 0) {
        0f
      } else {
        lines * layout.paints.lineHeight + (layout.config.headerMarginTop + layout.config.headerMarginBottom)
      }
    }
    val footerHeight = layout.paints.footerOffset * 2 + (layout.config.marginBottom * 2)
    // The usable height subtracts the footer, the extra top space and marginTop twice;
    // drawTextPage also starts the body below marginTop twice plus footerOffset.
    val breakLines =
      TextLayoutUtils.breakLines(
        headerLineHeight,
        layout.height - footerHeight - (layout.config.marginTopExtraSpace + layout.config.marginTop * 2),
        lines,
        lineHeight,
        layout.config.lineSpaceExtra.toFloat(),
        layout.config.paragraphSpaceExtra.toFloat()
      )
    pages.run {
      clear()
      // The first chapter and chapters with a header page get a leading blank page, which shifts
      // every text page index by one.
      if (chapterIndex == 0 || hasHeaderPage) {
        add(Page.BlankPage())
      }
      addAll(breakLines)
    }
    // Runs after pages is rebuilt so pageIndex points at the page now containing the saved offset.
    seekToOffset(currentOffset.toLong())
    hasLayout = true
  }

  /**
   * 更新文本内容 处理简繁等统一文本内容
   */
  fun updateText(layout: TextLayoutPainter) {
    // fullText is the string drawTextPage draws from, and the split words are indexed against it.
    fullText = displayText
    textLength = fullText.length.toLong()
    lineWords.clear()
    lineWords.addAll(TextLayoutPainter.splitText(layout, fullText))
  }

  /**
   * 绘制当前页面
   */
  fun drawCurrentPage(
    mBookmarkDrawable: BookmarkIconDrawable,
    commentBg: Drawable,
    background: Drawable,
    bitmap: Bitmap,
    layout: TextLayoutPainter,
  ) {
    // Clamps a pageIndex left over from a longer layout to the last page.
    val index = minOf(pageIndex, pages.size - 1)
    val page = pages[index]
    if (page is Page.TextPage) {
      if (isTimeAtTop) {
        val host = host
        if (host != null) {
          // If the drawer is null, nothing is drawn and the listener is not called.
          val drawer = ((host as PageViewOwner).pageView as BookPageView2).lockedPageDrawer
          if (drawer != null) {
            val text = title // 标题
            val commentCount = content
            val canvas = drawer.canvas
            canvas.setBitmap(bitmap)
            background.draw(canvas)

            val config = layout.config
            val left = config.marginStart.toFloat()
            val top = config.marginTop + config.marginTopExtraSpace.toFloat()

            val currentTimeMillis = System.currentTimeMillis()
            val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = currentTimeMillis
            val time = sdf.format(calendar.time)

            val note = time
            layout.drawText(canvas, note, left, top)
            // 画电池
            val localTop = layout.paints.footerOffset
            // 电池图标的宽度
            val batteryDrawableWidth = DensityUtils.dpToPx(20f)
            val batteryTop = config.marginTopExtraSpace + config.marginTop
            // Centers an 8dp-high battery in the footerOffset band: with footerOffset 40 and 8dp =
            // 24 px, the inset is 8, so the icon spans 8 to 32.
            val verticalCenter = (localTop - DensityUtils.dpToPx(8f)) / 2
            val titleTextBounds = drawer.textBounds
            val titleText = time
            layout.paints.infoPaint.getTextBounds(
              titleText, 0,
              titleText.length, titleTextBounds
            )
            // The battery starts 4dp right of the clock text's measured width.
            val batteryDrawableLeft =
              titleTextBounds.right - titleTextBounds.left + left.toInt() + DensityUtils.dpToPx(4f).toInt()

            val bound = drawer.measure

            bound.setBounds(
              batteryDrawableLeft,
              (batteryTop + verticalCenter).toInt(),
              (batteryDrawableLeft + batteryDrawableWidth).toInt(),
              (batteryTop + localTop - verticalCenter).toInt()
            )

            bound.draw(canvas)

            val bottom = top + config.headerMarginTop
            canvas.save()

            val showIcon = drawer.showIcon

            // With an icon the title sits just below the header margin; without one it starts 60dp
            // above the vertical middle.
            canvas.translate(left, if (showIcon) bottom else layout.height / 2 - DensityUtils.dp(60))

            // 设置大标题画笔

            drawer.textPaint.apply {
              textSize = DensityUtils.spToPx(22f)
              // At night the title takes config.themeStyle as its color; by day it takes a fixed
              // color.
              color = if (config.isThemeNight) {
                config.themeStyle
              } else {
                Color.parseColor("#FF22162E")
              }
              isFakeBoldText = true
            }

            val layout1 =
              drawer.buildLayout(layout, text, !showIcon) // 构建大标题布局

            val commentTop = if (showIcon) {
              val topWithComment = bottom + layout1.height + DensityUtils.dpToPx(20f)
              topWithComment
            } else {
              val center = layout.height / 2
              center
            }

            // 绘制大标题
            layout1.draw(canvas)
            // Restoring before the second translate keeps the content offset relative to the page,
            // not the title.
            canvas.restore() // 恢复 canvas 状态

            // 绘制内容
            drawer.textPaint.apply {
              textSize = DensityUtils.spToPx(15f)
              isFakeBoldText = false
              // The content color is set only when there is no icon; otherwise the paint keeps the
              // color left over from the title.
              if (!showIcon) {
                color = if (config.isThemeNight) {
                  // 夜间模式
                  config.themeStyle
                } else {
                  // 白天模式
                  Color.parseColor("#FF999999")
                }
              }
            }
            canvas.save()
            canvas.translate(left, commentTop) // 移动到内容位置

            // Lays out the chapter content string, which this branch shows in the place of page
            // text.
            val layout2 = drawer.buildLayout(layout, commentCount, !showIcon)
            val pointTop = commentTop + layout2.height

            layout2.draw(canvas)
            canvas.restore() // 恢复 canvas 状态

            // The unlock drawable fills from 30dp below the end of the content text to the bottom
            // of the page.
            drawer.unlockDrawable?.let {
              it.setBounds(
                0,
                DensityUtils.dp(30) + pointTop.toInt(),
                layout.width.toInt(),
                layout.height.toInt()
              )
              it.draw(canvas)
            }
          }
        }
      } else {
        drawTextPage(mBookmarkDrawable, commentBg, background, bitmap, pageIndex, layout)
      }
    } else if (page is Page.BlankPage) {
      bitmapListener?.onBitmapReady(bitmap)
    }
  }

  /**
   * 绘制文本页面
   * 绘制背景, 绘制书签, 绘制段落角标, 绘制选中段落背景, 绘制文本行
   * [mBookmarkDrawable] 书签徽标
   * [commentBg] 段落角标
   * [background] 背景
   * [bitmap] 绘制目标
   * [pageIndex] 目标页
   * [layout] [TextLayoutPainter]
   *
   */
  fun drawTextPage(
    mBookmarkDrawable: BookmarkIconDrawable,
    commentBg: Drawable,
    background: Drawable,
    bitmap: Bitmap,
    pageIndex: Int,
    layout: TextLayoutPainter,
  ) {
    // An out-of-range index is replaced by the page found from currentOffset, and seekToOffset
    // also updates this.pageIndex.
    val pageIndex = if (pageIndex >= pages.size) {
      seekToOffset(currentOffset.toLong())
      this.pageIndex
    } else pageIndex
    canvas.setBitmap(bitmap)
    background.draw(canvas)
    val left = layout.config.marginStart.toFloat()
    val top = layout.config.marginTop.toFloat() + layout.config.marginTopExtraSpace
    val item = pages[pageIndex] as Page.TextPage
    // 绘制书签
    if (!isCoverPage) {
      // selectedIndices is rebuilt on every draw so it lists only the bookmarks on the page being
      // drawn.
      selectedIndices.run {
        clear()
        bookmarkPositions.forEach {
          // 保证取得索引小于数组长度
          val next = pages[Math.min(pageIndex + 1, pages.size - 1)] as Page.TextPage
          // A bookmark belongs to this page if it is at or after this page's start and before the
          // next page's start, or this is the last page. With starts 500 and 1000, positions 500
          // and 750 match and 1000 does not.
          if (it == item.startIndex || (it > item.startIndex && (it < next.startIndex || pageIndex == pages.size - 1))) {
            if (item.lines.isNotEmpty()) {
              // The same drawable is drawn once per matching bookmark, and only if the page has
              // lines.
              mBookmarkDrawable.draw(canvas)
              add(it)
            }
            return@forEach
          } else {
            return@forEach
          }
        }
      }

    }
    val currentTimeMillis = System.currentTimeMillis()

    val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = currentTimeMillis
    val time = sdf.format(calendar.time)

    val note = time
    layout.drawText(canvas, note, left, top)

    // 画电池
    val localTop = layout.paints.footerOffset
    // 电池图标的宽度
    val batteryDrawableWidth = DensityUtils.dpToPx(20f)
    val batteryTop = layout.config.marginTopExtraSpace + layout.config.marginTop
    val verticalCenter = (localTop - DensityUtils.dpToPx(8f)) / 2
    val titleTextBounds = timeBounds
    val titleText = time
    layout.paints.infoPaint.getTextBounds(
      titleText, 0,
      titleText.length, titleTextBounds
    )
    val batteryDrawableLeft =
      titleTextBounds.right - titleTextBounds.left + left.toInt() + DensityUtils.dpToPx(4f).toInt()
    batteryDrawable.setBounds(
      batteryDrawableLeft,
      (batteryTop + verticalCenter).toInt(),
      (batteryDrawableLeft + batteryDrawableWidth).toInt(),
      (batteryTop + localTop - verticalCenter).toInt()
    )

    batteryDrawable.draw(canvas)

    // 正文起始Y
    val bodyTop = top + layout.config.marginTop + layout.paints.footerOffset

    canvas.save()
    canvas.translate(left, bodyTop)

    // Only pages with sectionType 0 show the chapter title lines above the body.
    if (item.sectionType == 0) {
      // 标题
      var lineY = 0f + layout.config.headerMarginTop
      val lineHeight = layout.paints.lineHeight.toFloat()
      lines.forEach {
        layout.drawLine(canvas, title, it, 0f, lineY)
        lineY += lineHeight
      }
    }
    // A cover page shows only the title and a comment icon centered vertically across the content
    // width; it skips the body, footer and page number.
    if (isCoverPage) {
      canvas.restore()
      // 绘制评论图标
      val width = layout.width - layout.config.marginEnd - layout.config.marginStart
      commentIcon.run {
        val paddingBottom = intrinsicHeight
        val l = layout.config.marginStart
        val t = (layout.height / 2 - paddingBottom / 2).toInt()
        // 设置评论图标范围
        setBounds(
          l,
          t,
          width.toInt() + l,
          t + paddingBottom
        )
        draw(canvas)
      }
      return
    }
    for (i in item.lines) {
      if (showBookmarks && i.isParagraphStart) {
        val count = bookmarkIcons[i.paragraphId + 1]
        if (count != null) {
          // Badge bounds are computed the first time a paragraph is drawn and reused after that.
          // The height is 15dp plus 8dp padding, the width is 17dp plus 8dp, and the badge is
          // shifted 3dp left of the line's x and centered on lineHeight.
          val drawable =
            bookmarkBounds.getOrPut(i.paragraphId) {
              val badgeAlp = DensityUtils.dp(4)
              val badgeWidth = DensityUtils.dpToPx(17f)
              val padding = (badgeAlp * 2).toFloat()
              val size = DensityUtils.dpToPx(15f) + padding
              val badgeL = (DensityUtils.dpToPx(1f) + i.x - badgeAlp).toInt()
              val badgeT = ((lineHeight - size) / 2 + i.y).toInt()
              Rect(
                badgeL,
                badgeT,
                (badgeL + (badgeWidth + padding)).toInt(),
                (badgeT + size).toInt()
              )
            }
          commentBg.setBounds(drawable)
          (commentBg as BadgeDrawable).apply {
            this.count = count
            invalidateSelf()
          }
          commentBg.draw(canvas)
        }
      }
      // The highlight is drawn before the line text so the text is painted over it.
      if (i.paragraphId == selectedParagraphId) {
        // On a paragraph's first line the highlight starts at the line's x position. Other lines
        // are highlighted across the full content width.
        val start = if (i.isParagraphStart) i.x else 0f
        val end = contentWidth
        val startY = i.y
        val endY = startY + lineHeight
        selectedParagraphDrawable.run {
          setBounds(start.toInt(), startY.toInt(), end.toInt(), endY.toInt())
          draw(canvas)
        }
      }
      TextDrawer.drawTextLine(
        canvas,
        fullText,
        i,
        layout.availableWidth,
        if (layout.config.indent) layout.indentWidth else 0f,
        layout.paints.textPaint,
        layout.config.justify
      )
    }
    canvas.restore()
    val bottom = layout.height - layout.config.marginBottom - layout.paints.footerOffset
    layout.drawText(canvas, title, left, bottom)
    // With a header page the blank page counts as page 0: 5 pages at index 2 show "2/4", while
    // without one they show "3/5".
    val pagePrint =
      if (hasHeaderPage) "$pageIndex/${getPageCount() - 1}" else "${pageIndex + 1}/${getPageCount()}"
    // 获取绘制页码等宽度
    layout.paints.infoPaint.getTextBounds(pagePrint, 0, pagePrint.length, pageNumberBounds)
    layout.drawText(
      canvas,
      pagePrint,
      layout.width - layout.config.marginEnd - pageNumberBounds.width(),
      bottom
    )
    footerDrawable?.run {
      if (pageIndex == pages.size - 1) {
        val height = intrinsicHeight.toFloat()
        if (item.remainingSpace >= height) {
          // 在正文下方的剩余空间中绘制
          val offsetPosition =
            layout.height - (layout.paints.footerOffset + layout.config.marginBottom + (pages.last() as Page.TextPage).remainingSpace)
          val width = layout.width - layout.config.marginEnd - layout.config.marginStart
          setBounds(
            layout.config.marginStart,
            offsetPosition.toInt(),
            width.toInt() + layout.config.marginStart,
            intrinsicHeight + offsetPosition.toInt()
          )
          this.draw(canvas)
        }
      }
    }
  }

  /**
   * 页面总数
   */
  fun getPageCount(): Int = pages.size

  /**
   * 获取页码差值
   */
  fun getNumberOffset(): Int {
    // Returns 1 while the current page is the blank page, so callers can subtract it from
    // text-page numbering.
    return if (pages[pageIndex] !is Page.TextPage) 1 else 0
  }

  /**
   * 文本内容 根据文本处理模式获得源文本格式
   */
  val displayText: String
    get() {
      // For empty content a placeholder message is chosen, in Chinese for either Chinese locale
      // and in English for other locales.
      var text = if (content.isBlank()) {
        if (locale == Locale.SIMPLIFIED_CHINESE ||
          locale == Locale.TRADITIONAL_CHINESE
        ) {
          "章节内容为空，您可向我们反馈该问题。"
        } else {
          "Content is empty, please report the error to us."
        }
      } else {
        content
      }
      // 处理文本内容 去除空格 是否繁体字化
      text = when (textMode) {
        // Modes 1 and 2 remove ideographic and ASCII spaces from content. The result is run
        // through the traditional converter unless the locale is simplified Chinese, which
        // includes a null locale.
        1, 2 -> {
          val realText = content.replace(
            "[\\u3000|\\u0020]*".toRegex(),
            ""
          )
          if (locale != Locale.SIMPLIFIED_CHINESE) {
            Converter.TRADITIONAL.convert(realText)
          } else {
            realText
          }
        }

        else -> text
      }
      return text
    }

  /**
   * 是否有下一页
   */
  val hasNextPage: Boolean
    get() = pages.size - 1 > pageIndex

  /**
   * 是否有上一页
   */
  val hasPreviousPage: Boolean
    get() = pageIndex > 0

  /**
   * 更新偏移 设置为当前页的起始位置
   */
  fun updateChapterOffset() {
    // A blank page has no text start, so the saved offset stays unchanged.
    when (val page = pages[pageIndex]) {
      is Page.BlankPage -> return
      is Page.TextPage -> {
        currentOffset = page.startIndex
      }
    }
  }

  /**
   * 设置当前页码
   */
  fun switchToPage(position: Int) {
    // Out-of-range positions are ignored and leave both pageIndex and currentOffset as they are.
    if (position < 0 || position >= pages.size) {
      return
    }
    pageIndex = position
    updateChapterOffset()
  }

  /**
   * 跳转到进度 设置当前页码
   */
  fun seekToOffset(progress: Long) {
    // -1 means the end of the chapter, and textLength stands in for it in the page search.
    // currentOffset still stores the raw value.
    val position = if (progress != -1L) progress else textLength
    currentOffset = progress.toInt()
    // Blank pages are skipped. With text pages starting at 0, 500 and 1000 behind a blank page,
    // offset 700 stops at start 1000 and selects index 2. An offset past 1000 falls through to the
    // last page. If nothing matches, pageIndex keeps its old value.
    pages.forEachIndexed { index, page ->
      if (page is Page.TextPage) {
        if (page.startIndex == position.toInt()) {
          pageIndex = index
          return
        } else if (page.startIndex > position.toInt()) {
          pageIndex = index - 1
          return
        } else if (index == pages.size - 1) {
          pageIndex = index
          return
        }
      }
    }
  }

  /**
   * 更新电池电量和颜色
   */
  fun updateBattery(level: Int, layout: TextLayoutPainter) {
    batteryDrawable.run {
      // The stored level is the larger of max(0, level) and min(100, level); for -5 that gives 0.
      this.level = maxOf(maxOf(0, level), minOf(100, level))
      invalidateSelf()
      paint.color = layout.config.theme.textColor
      invalidateSelf()
    }
  }

  /**
   * Marker type with no members; drawCurrentPage casts it to PageViewOwner to reach the page view.
   */
  interface PageHost

  fun interface PageBitmapListener {
    /**
     * Receives the target bitmap when a blank page is "drawn", with nothing painted on it.
     */
    fun onBitmapReady(bitmap: Bitmap)
  }

}
