/*
 * Handles a theme choice in the settings radio group. It maps checkedId to a key in
 * settingView.themeKeys and notifies the font listener. It then swaps the two theme images between
 * a night pair and a default pair, sets the selected state of the sixteen theme views, and calls
 * applyTheme with the same key. A checkedId outside themeKeys gives a null theme, which is still
 * passed on and takes the default branch.
 */
package com.fentalix.app.ui.reader

import elritix.io.component.widget.RadioGroupLayout

class ReaderSettingThemeListener(private val settingView: ReaderSettingView) :
    RadioGroupLayout.OnCheckedChangeListener {

    override fun onCheckedChanged(groupLayout: RadioGroupLayout, checkedId: Int) {
        // checkedId is used as a list index. For example, checkedId 3 with two keys gives null
        // rather than throwing.
        val theme = settingView.themeKeys.getOrNull(checkedId)

        // 通知监听器主题已切换
        settingView.fontListener?.onThemeSelected(theme)

        // Only the exact key "night_theme" picks the night images; any other key, including null,
        // falls to the default pair.
        when (theme) {
            "night_theme" -> {
                settingView.themeImage1.setImageResource(2131231317)
                settingView.themeImage2.setImageResource(2131231319)
            }
            else -> {
                settingView.themeImage1.setImageResource(2131231316)
                settingView.themeImage2.setImageResource(2131231318)
            }
        }

        // All sixteen views get the same flag, which is true only for the night theme.
        settingView.themeView1.isSelected = theme == "night_theme"
        settingView.themeView2.isSelected = theme == "night_theme"
        settingView.themeView3.isSelected = theme == "night_theme"
        settingView.themeView4.isSelected = theme == "night_theme"
        settingView.themeView5.isSelected = theme == "night_theme"
        settingView.themeView6.isSelected = theme == "night_theme"
        settingView.themeView7.isSelected = theme == "night_theme"
        settingView.themeView8.isSelected = theme == "night_theme"
        settingView.themeView9.isSelected = theme == "night_theme"
        settingView.themeView10.isSelected = theme == "night_theme"
        settingView.themeView11.isSelected = theme == "night_theme"
        settingView.themeView12.isSelected = theme == "night_theme"
        settingView.themeView13.isSelected = theme == "night_theme"
        settingView.themeView14.isSelected = theme == "night_theme"
        settingView.themeView15.isSelected = theme == "night_theme"
        settingView.themeView16.isSelected = theme == "night_theme"
        // applyTheme runs last, after the listener, images and selected states have all been
        // updated.
        settingView.applyTheme(theme)
    }

    override fun onReset() {
    }
}
