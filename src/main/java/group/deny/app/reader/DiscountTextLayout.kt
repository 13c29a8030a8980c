/*
 * Builds StaticLayout text blocks sized to the reading page, using the page width less the start
 * margin on both sides. The constructor also keeps colours, paddings and spacing values, but only
 * textPaint is used when building.
 */
package group.deny.app.reader

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import com.fentalix.app.ui.reader.drawable.ChapterUnlockDrawable
import app.ui.drawable.BatteryDrawable
import reader.text.TextLayoutPainter

class DiscountTextLayout(private val discountColor :Int,private val letterSpacing :Float,private val discountText: String,private val paddingStart :Int, private val paddingEnd :Int,private val paddingTop :Int, private val paddingBottom :Int,private val textPadding :Int,private val lineCount :Int,val showIcon :Boolean) {
  val measure = BatteryDrawable()
  val canvas = Canvas()
  val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
  var unlockDrawable: ChapterUnlockDrawable? = null
  val textBounds = Rect()

  /**
   * From API 23 on, the layout uses the builder with end ellipsizing; older devices use the
   * constructor with 1.1 line spacing, 1px extra and no ellipsizing. center picks centred or
   * normal alignment.
   */
  fun buildLayout(layoutPainter: TextLayoutPainter, text: String, center: Boolean): StaticLayout {
    val width = layoutPainter.width - (layoutPainter.config.getMarginStart2() * 2)
    val textAlign = if (center) Layout.Alignment.ALIGN_CENTER else Layout.Alignment.ALIGN_NORMAL
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        StaticLayout.Builder.obtain(text, 0, text.length, textPaint, width.toInt()).setAlignment(textAlign)
            .setEllipsize(TextUtils.TruncateAt.END)
            .build()
    }else{
      StaticLayout(text, 0, text.length, textPaint, width.toInt(), textAlign,
        1.1f, 1f, false)
    }
  }

}
