/*
 * Builds one notification row in code: a check box beside a column of title, time and content
 * text. The row keeps no check state of its own. A tap in edit mode reports the wanted state to
 * selectedListener, and the owner then sets selected and calls afterPropsSet to show it. Outside
 * edit mode a tap acts on the first link in the content, and a long press asks for deletion.
 */
package com.fentalix.app.ui.message

import android.content.Context
import android.text.format.DateFormat
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.model2.NewMessage
import com.fentalix.app.R
import group.deny.app.util.LinkUtils

/**
 * One notification: its title, time and content. Outside [editMode] a tap opens the link in its
 * content through [listener] and a long press asks [deleteListener] to delete it; in edit mode a
 * tap flips its check through [selectedListener]. The visibility listeners hear when it comes into
 * or leaves sight.
 */
class NotificationItem(context: Context) : LinearLayout(context) {

    /**
     * Must be set before afterPropsSet or any tap, since both read it.
     */
    lateinit var message: NewMessage

    @JvmField
    var editMode = false

    @JvmField
    var selected = false

    @JvmField
    var visibleChangeListener: ((Boolean, NewMessage) -> Unit)? = null

    @JvmField
    var fullVisibleChangeListener: ((Boolean, NewMessage) -> Unit)? = null

    var listener: LinkUtils.OnLinkClickListener? = null

    var deleteListener: ((Int) -> Unit)? = null

    var selectedListener: ((Int, Boolean) -> Unit)? = null

    private val checkBox = CheckBox(context)
    private val titleView = TextView(context)
    private val timeView = TextView(context)
    private val contentView = TextView(context)

    init {
        orientation = HORIZONTAL
        val dp = resources.displayMetrics.density
        // The 16 and 10 dp become pixels by density; for example, at density 2 they become 32 and
        // 20.
        setPadding((16 * dp).toInt(), (10 * dp).toInt(), (16 * dp).toInt(), (10 * dp).toInt())
        // The box only shows the state; taps go to the row's own listener.
        checkBox.isClickable = false
        addView(checkBox, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val texts = LinearLayout(context).apply { orientation = VERTICAL }
        titleView.setTextColor(ContextCompat.getColor(context, R.color.home_title))
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        for (view in listOf(timeView, contentView)) {
            view.setTextColor(ContextCompat.getColor(context, R.color.home_info))
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        }
        for (view in listOf(titleView, timeView, contentView)) {
            texts.addView(view, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        addView(texts, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        setOnClickListener {
            if (editMode) {
                // Sends the opposite of selected; the row changes only when the owner sets
                // selected again.
                selectedListener?.invoke(message.id, !selected)
            } else {
                // LINK finds the first run that starts with a norvivan, http or https scheme and
                // goes up to whitespace; content with no such run does nothing.
                LINK.find(message.content)?.let { link -> listener?.onLinkClick(link.value) }
            }
        }
        setOnLongClickListener {
            if (!editMode) deleteListener?.invoke(message.id)
            // Returning false in edit mode leaves the long press unhandled, so on release it
            // counts as a tap and flips the check.
            !editMode
        }
    }

    fun setVisibleChangeListener(listener: ((Boolean, NewMessage) -> Unit)?) {
        visibleChangeListener = listener
    }

    fun setFullVisibleChangeListener(listener: ((Boolean, NewMessage) -> Unit)?) {
        fullVisibleChangeListener = listener
    }

    /** Shows the message, and its check in edit mode. */
    fun afterPropsSet() {
        titleView.text = message.title
        // addTime is taken as seconds and scaled to the milliseconds that DateFormat.format
        // expects.
        timeView.text = DateFormat.format("yyyy-MM-dd HH:mm", message.addTime * 1000)
        contentView.text = message.content
        checkBox.visibility = if (editMode) View.VISIBLE else View.GONE
        checkBox.isChecked = selected
    }

    private companion object {
        val LINK = Regex("(norvivan|https?)://\\S+")
    }
}
