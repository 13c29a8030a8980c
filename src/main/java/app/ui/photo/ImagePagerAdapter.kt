package app.ui.photo

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.h0_2

class ImagePagerAdapter(fm: FragmentManager, val urls: Array<String>)
    : h0_2(fm) {

    /**
     * One page per URL; an empty array gives no pages.
     */
    override fun c(): Int = urls.size


}
