/*
 * Serves settingView's prebuilt page views rather than creating new ones. Each page's key object
 * is the view itself, so isViewFromObject compares the two directly. Titles come from
 * settingView.titles at the same index.
 */
package com.fentalix.app.ui.reader

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

class ReaderSettingPagerAdapter(private val settingView: ReaderSettingView) : PagerAdapter() {
    override fun getCount(): Int {
        // pages and titles must be the same length, because getPageTitle reads titles by page
        // position.
        return settingView.pages.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

    override fun getPageTitle(position: Int): CharSequence {
        return settingView.titles[position]
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The page is added to the container at its pager position, and the same view is returned
        // as its key.
        container.addView(settingView.pages[position], position)
        return settingView.pages[position]
    }
}
