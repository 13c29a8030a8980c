/*
 * Adds its loading, empty and error views as its first children, so every other child counts as
 * content. setState hides the content while a status view shows. It remembers each content child's
 * visibility in a map and restores it when CONTENT comes back, and it can fade the newly shown
 * status view in.
 */
package group.deny.app.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import com.fentalix.app.R

/**
 * Shows one state at a time: its content (the children from the layout file), or the loading,
 * empty or error view that it builds itself.
 */
class StatusLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * What the layout shows.
     */
    enum class State { CONTENT, LOADING, EMPTY, ERROR }

    private val loadingView = ProgressBar(context)
    private val emptyView = messageView(context.getString(R.string.status_empty))
    private val errorView = messageView(context.getString(R.string.status_error))

    /**
     * Visibility of each content child when the content was last hidden, restored when it shows again.
     */
    private val contentVisibility = HashMap<View, Int>()

    /**
     * The state shown now; the layout starts with its content.
     */
    var state = State.CONTENT
        private set

    init {
        // Added before the layout file's children, so those are the content.
        for (view in listOf(loadingView, emptyView, errorView)) {
            view.visibility = View.GONE
            // Centred at their own size over the content.
            addView(view, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
    }

    /**
     * Shows [state] and hides the others; with [animate] a loading, empty or error view that comes
     * in fades in.
     */
    fun setState(state: State, animate: Boolean) {
        val previous = this.state
        this.state = state
        if (state == State.CONTENT) {
            // Children added after the content was hidden have no saved value and keep whatever
            // visibility they have.
            forEachContent { child -> contentVisibility[child]?.let { child.visibility = it } }
            contentVisibility.clear()
        } else {
            forEachContent { child ->
                contentVisibility.getOrPut(child) { child.visibility }
                child.visibility = View.GONE
            }
        }
        loadingView.visibility = if (state == State.LOADING) View.VISIBLE else View.GONE
        emptyView.visibility = if (state == State.EMPTY) View.VISIBLE else View.GONE
        errorView.visibility = if (state == State.ERROR) View.VISIBLE else View.GONE

        val shown = when (state) {
            State.LOADING -> loadingView
            State.EMPTY -> emptyView
            State.ERROR -> errorView
            // Content has no fade, so CONTENT returns here.
            State.CONTENT -> return
        }
        // Cancels a fade still running so it cannot overwrite the alpha set below.
        shown.animate().cancel()
        // Showing the same state again skips the fade, so a repeated call does not restart it.
        if (animate && previous != state) {
            shown.alpha = 0f
            shown.animate().alpha(1f).setDuration(FADE_MILLIS).start()
        } else {
            shown.alpha = 1f
        }
    }

    /**
     * The empty view's [text], with the drawable [iconRes] above it.
     */
    fun setEmpty(iconRes: Int, text: CharSequence) {
        emptyView.text = text
        // Zero on the other sides leaves them without a drawable.
        emptyView.setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0)
    }

    /**
     * The error view's [text]; a tap on it calls [onRetry] when one is given.
     */
    fun setError(text: CharSequence, onRetry: OnClickListener? = null) {
        errorView.text = text
        // Without onRetry, an earlier listener stays on the error view.
        if (onRetry != null) {
            errorView.setOnClickListener(onRetry)
        }
    }

    /** The text that the error view shows now. */
    val errorText: CharSequence get() = errorView.text

    private fun forEachContent(action: (View) -> Unit) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Compared by identity to skip the three status views.
            if (child !== loadingView && child !== emptyView && child !== errorView) {
                action(child)
            }
        }
    }

    private fun messageView(message: String) = AppCompatTextView(context).apply {
        text = message
        gravity = Gravity.CENTER
        // 16 dp of padding, which is 32 pixels at density 2.
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
    }

    private companion object {
        const val FADE_MILLIS = 200L
    }
}
