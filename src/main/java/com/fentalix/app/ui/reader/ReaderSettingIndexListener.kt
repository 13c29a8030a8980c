/*
 * Forwards a radio-group selection to settingView's font listener as a position in optionIds
 * rather than as the view id.
 */
package com.fentalix.app.ui.reader

import elritix.io.component.widget.RadioGroupLayout

class ReaderSettingIndexListener(private val settingView: ReaderSettingView) :
    RadioGroupLayout.OnCheckedChangeListener {
    override fun onCheckedChanged(groupLayout: RadioGroupLayout, checkedId: Int) {
        // 找到选中项在选项列表中的位置索引
        val index = settingView.optionIds.indexOf(checkedId)
        // index is -1 when checkedId is not in optionIds, and that -1 is still passed on. With no
        // fontListener set, nothing is notified.
        settingView.fontListener?.onIndexSelected(index)
    }

    override fun onReset() {
        // No-op
    }
}
