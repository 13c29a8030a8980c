/*
 * Opens the system share chooser with plain text built from a title, optional text and an extra or
 * fallback line, with email domains masked first.
 */
package group.deny.app.util

import android.content.Context
import android.content.Intent
import com.fentalix.app.R

object AndroidShareUtils {

  fun shareText(context: Context, msgTitle: String, text: String?, fallbackText: String?, extraText: String?) {
    val sendIntent =
      Intent().apply {
        action = Intent.ACTION_SEND
        type = "text/plain"
        putExtra(Intent.EXTRA_SUBJECT, msgTitle)
      }

    val regex = """([a-zA-Z0-9\-_]{1,256}@)([a-zA-Z0-9][a-zA-Z0-9\-_]{0,64})(\.[a-zA-Z0-9][a-zA-Z0-9\-_]{0,25})""".toRegex()
    val safeMsgTitle = regex.replace(msgTitle) {
      it.groupValues[1] + "***" + it.groupValues[3]
    }
    val safeText = regex.replace(text ?: "") {
      it.groupValues[1] + "***" + it.groupValues[3]
    }
    val sb = StringBuilder()
    sb.append(safeMsgTitle)
    // safeText is never null here, so a line break is always added, even when text was null or
    // empty.
    safeText.let {
      sb.appendLine().append(safeText)
    }
    // A non-empty extraText wins; fallbackText is used only otherwise, and a null fallback adds
    // nothing.
    if (!extraText.isNullOrEmpty()) { // use extra text first
      sb.appendLine().append(extraText)
    } else { // otherwise use the fallback text
      fallbackText?.let {
        sb.appendLine().append(fallbackText)
      }
    }
    val sendMsg = sb.toString()
    sendIntent.putExtra(Intent.EXTRA_TEXT, sendMsg)
    context.startActivity(
      Intent.createChooser(
        sendIntent,
        context.getString(R.string.share_to)
      )
    )
  }
}
