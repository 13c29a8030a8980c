package app.ui.photo

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class ImagePagerAdapter(fm: FragmentManager, val urls: Array<String>)
    : FragmentStatePagerAdapter(fm) {

    /**
     * One page per URL; an empty array gives no pages.
     */
    override fun c(): Int = urls.size


}
