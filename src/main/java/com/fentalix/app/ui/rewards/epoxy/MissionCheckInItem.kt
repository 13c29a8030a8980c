/*
 * Draws the check-in week as a row of equal-width text cells and routes taps on them. setSign
 * rebuilds the cells from a WelfareSign, and onCheckInClick is the callback that the model sets on
 * bind and clears on unbind.
 */
package com.fentalix.app.ui.rewards.epoxy

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import app.model2.WelfareSign
import app.model2.WelfareSignItem
import app.ui.listeners2.ViewClickDispatcher
import com.fentalix.app.R

/**
 * The check-in row of the rewards page: one cell a day of [WelfareSign.welfareList], showing the
 * day and its premium, selected once signed. A tap on a day that is not yet signed hands it to
 * [onCheckInClick] (through [ViewClickDispatcher]).
 */
class MissionCheckInItem(context: Context) : LinearLayout(context) {

    var onCheckInClick: ((WelfareSignItem) -> Unit)? = null

    /** Shows the days of [sign]. */
    fun setSign(sign: WelfareSign) {
        // Clears the old cells first, so binding again does not add a second week.
        removeAllViews()
        for (day in sign.welfareList) {
            // Each cell gets width 0 and weight 1, so seven days each take a seventh of the row.
            addView(TextView(context).apply {
                gravity = Gravity.CENTER
                // For example signedDay 3 and premium 10 show "3" over "+10".
                text = "${day.signedDay}\n+${day.premium}"
                setBackgroundResource(R.drawable.checkin_prize_background)
                isSelected = day.status == "signed"
                setOnClickListener(ViewClickDispatcher(3, day, this@MissionCheckInItem))
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }
}
