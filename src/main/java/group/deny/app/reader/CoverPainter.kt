package group.deny.app.reader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextPaint
import androidx.core.content.ContextCompat
import kotlin.math.abs
import com.fentalix.app.R
import reader.text.TextLayoutPainter
import group.deny.reader.model.TextLine
import app.model2.Book
import app.util.dp
import app.util.sp

/**
 * An object used for drawing the cover page of a book in the reader.
 *
 * @param book The book that will be shown
 * @param context The context used to load strings, drawables and colors
 */
class CoverPainter(
  private val book: Book,
  private val context: Context
) {

  private val textPaint = TextPaint()
  private val copyright = context.getString(R.string.copyright_reader)
  private val ageWarningOne = context.getString(R.string.age_warning_one)
  private val ageWarningTwo = context.getString(R.string.age_warning_two)
  /**
   * One logo for every age class; drawn only for a book that has one.
   */
  private val logo = ContextCompat.getDrawable(context, R.drawable.reader_age_logo)
  /**
   * Lazy, so each day or night drawable is loaded only the first time that theme is drawn.
   */
  private val backgroundImage by lazy {
   cornerImage(R.drawable.reader_cover_background)
  }
  private val nightBackgroundImage by lazy {
    cornerImage(R.drawable.reader_cover_background_night)
  }
  private val emptyCover by lazy {
   ContextCompat.getDrawable(context, R.drawable.detail_cover_placeholder)!!
  }
  private val coverShader by lazy{
   ContextCompat.getDrawable(context, R.drawable.reader_cover_shader)!!
  }
  private val nightCoverShader by lazy{
    ContextCompat.getDrawable(context, R.drawable.reader_cover_shader_night)!!
  }
  /** Drawable [id] at its own size in the page's top left corner. */
  private fun cornerImage(id: Int): Drawable =
    ContextCompat.getDrawable(context, id)!!.apply { setBounds(0, 0, intrinsicWidth, intrinsicHeight) }
  /**
   * Title lines drawn under the cover, top to bottom, each centred by its own width; if empty, no
   * title is drawn and the subtitle starts 20dp below the cover.
   */
  val lines: ArrayList<TextLine> = arrayListOf()
  /**
   * Reused for every call; drawCover binds it to the target bitmap and unbinds it at the end.
   */
  private val canvas = Canvas()

  private val bounds = Rect()
  private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

  fun drawCover(
    background: Drawable,
    canvasBitmap: Bitmap,
    coverBitmap: Bitmap?,
    layoutPainter: TextLayoutPainter
  ) {
    val surface = canvasBitmap
    val width = layoutPainter.width
    val height = layoutPainter.height
    // Worked example for a 1080 by 1920 page: the cover top is 280.32, and the cover is 0.4 of the
    // width at 3:4, so it is 432 by 576 and its bottom is 856.32.
    val coverHeight = height * 0.146f
    val backgroundHeight = 0.5 * width / 3
    // With width 1080, backgroundHeight is 180 and diff is about 73.77, so the shader spans y 750
    // to 930, going past the cover bottom by diff, and x 280 to 799, a little wider than the
    // cover.
    val diff = 25 * backgroundHeight / 61
    canvas.setBitmap(surface)
    background.draw(canvas)
    val config = layoutPainter.config
    if (config.isThemeNight()){
      nightBackgroundImage.draw(canvas)
      nightCoverShader.setBounds((width*0.26).toInt(),((coverHeight + width*0.4*4/3+diff)-backgroundHeight).toInt(),
        (width*0.74).toInt(), (coverHeight + width*0.4*4/3+diff).toInt())
      nightCoverShader.draw(canvas)
    }else{
      backgroundImage.draw(canvas)
      coverShader.setBounds((width*0.26).toInt(),((coverHeight + width*0.4*4/3+diff)-backgroundHeight).toInt(),
        (width*0.74).toInt(), (coverHeight + width*0.4*4/3+diff).toInt())
      coverShader.draw(canvas)
    }
    if (coverBitmap != null) {
      // The bitmap is drawn at its own pixel size; only the placeholder branch is scaled to the
      // 0.4-width, 3:4 box.
      canvas.drawBitmap(coverBitmap, 0.3f * width, coverHeight, null)
    } else {
      emptyCover.setBounds((width*0.3).toInt(), coverHeight.toInt(), (width*0.7).toInt(), (coverHeight + width*0.4*4/3).toInt())
      emptyCover.draw(canvas)
    }
    val paints = layoutPainter.paints
    textPaint.set(paints.titlePaint as TextPaint)
    textPaint.textSize = 24f.sp
    textPaint.setTextAlign(Paint.Align.CENTER)
    // The first title baseline sits 20dp below the cover bottom; each later line moves down by the
    // paints' lineHeight.
    var bookNameHeight = 20f.dp + width * 0.4f*4/3 + coverHeight
    val lineHeight = paints.lineHeight()
    for (i in lines.indices) {
      val line = lines[i]
      val x = (width - line.width) / 2
      layoutPainter.drawLine(canvas, book.name, line, x, bookNameHeight)
      bookNameHeight += lineHeight
    }

    //draw book subtitle if exist
    val subName = book.subclassName
    if (subName.isNotEmpty()) {
      paint.textSize = 14f.sp
      paint.color = context.resources.getColor(R.color.reader_text_color)
      paint.getTextBounds(subName, 0, subName.length, bounds)
      // After the loop, bookNameHeight is already one lineHeight below the last title baseline;
      // the subtitle baseline goes a further 8dp plus the text's bound height lower.
      bookNameHeight = 8f.dp + bounds.height() + bookNameHeight
      canvas.drawText(subName, (width - bounds.width()) / 2, bookNameHeight, paint)
    }

    val textHeight: Int
    textPaint.isFakeBoldText = false
    paint.textSize = 12f.sp
    val fontMetrics = paint.fontMetricsInt
    // top is negative, so this is the full 12sp line height; for example, top -13 and bottom 4
    // give 17.
    textHeight = -fontMetrics.top + fontMetrics.bottom
    if (book.ageClass.isNotEmpty() && !book.ageClass.isBlank()) {
      paint.color = context.resources.getColor(R.color.reader_copyright_color)
      val ageBottom =
        (height - textHeight - config.getMarginBottom2() - config.getMarginEnd2() * 2).toFloat()
      paint.getTextBounds(ageWarningTwo, 0, ageWarningTwo.length, bounds)
      canvas.drawText(ageWarningTwo, 0, ageWarningTwo.length, (width - bounds.width()) / 2f, ageBottom, paint)
      paint.getTextBounds(ageWarningOne, 0, ageWarningOne.length, bounds)
      canvas.drawText(ageWarningOne, 0, ageWarningOne.length, (width - bounds.width()) / 2f, ageBottom-(textHeight+1.5f.dp), paint)
      logo?.let {
        val startX = (width-it.intrinsicWidth)/2f
        val endY = (ageBottom-(textHeight+1.5f.dp)*2-2f.dp)
        it.setBounds(startX.toInt(), (endY-it.intrinsicHeight).toInt(), (startX+it.intrinsicWidth).toInt(), endY.toInt())
        // 0x96 is 150 of 255, about 59% opacity, so the logo is dimmer on night pages.
        it.alpha = if (config.isThemeNight()) 0x96 else 0xff
        it.draw(canvas)
      }
    } else {
      val x = width / 2f
      val y = (height - textHeight - config.getMarginBottom2()).toFloat()
      val text = copyright
      val copyrightPaint = paints.centeredFooterPaint
      copyrightPaint.set(paints.footerPaint as Paint)
      copyrightPaint.textAlign = Paint.Align.CENTER
      // Adding the ascent's size moves the baseline down, so the text's top, not its baseline,
      // sits at y.
      canvas.drawText(text, x, y + abs(paints.footerPaint.ascent()), copyrightPaint)
    }
    // Unbinding the bitmap keeps the reused canvas from holding the caller's bitmap between calls.
    canvas.setBitmap(null)
  }

}
