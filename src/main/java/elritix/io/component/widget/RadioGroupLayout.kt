/*
 * Keeps one checked id in a LinearLayout and shows it through each child's selected state. Every
 * child gets a click listener that calls check when it is added. That listener replaces any click
 * listener the child had before it was added.
 */
package elritix.io.component.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * A row of choices of which one is checked: a tap on a child checks it (its view is selected, the
 * others not) and the listener hears the child's id.
 */
class RadioGroupLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /** Hears the checked child change. */
    interface OnCheckedChangeListener {
        fun onCheckedChanged(groupLayout: RadioGroupLayout, checkedId: Int)

        /** The check was cleared. */
        fun onReset()
    }

    var listener: OnCheckedChangeListener? = null

    /** The id of the checked child, [View.NO_ID] for none. */
    var checkedId = View.NO_ID
        private set

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        child.setOnClickListener { check(it.id) }
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        this.listener = listener
    }

    /** Checks the child with [id] and tells the listener. */
    fun check(id: Int) {
        checkedId = id
        // Children are matched by view id, so every child without an id is selected by
        // check(View.NO_ID). Checking the id that is already checked still notifies the listener
        // again.
        for (i in 0 until childCount) getChildAt(i).let { it.isSelected = it.id == id }
        listener?.onCheckedChanged(this, id)
    }

    /** Clears the check. */
    fun clearCheck() {
        checkedId = View.NO_ID
        for (i in 0 until childCount) getChildAt(i).isSelected = false
        listener?.onReset()
    }
}
