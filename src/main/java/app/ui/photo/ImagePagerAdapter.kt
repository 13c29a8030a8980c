/*
 * A pager adapter with one page per URL in urls, where each page is a new PhotoFragment carrying
 * that URL in its arguments.
 */
package app.ui.photo

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class ImagePagerAdapter(fm: FragmentManager, val urls: Array<String>)
    : FragmentStatePagerAdapter(fm) {

    override fun getCount(): Int = urls.size

    /**
     * The page at position shows the image at that URL.
     */
    override fun getItem(position: Int): Fragment = PhotoFragment().apply {
        // PhotoFragment reads this "url" key back in onAttach.
        arguments = Bundle().apply { putString("url", urls[position]) }
    }
}
