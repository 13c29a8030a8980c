/*
 * A fragment that shows one image from a URL. onAttach copies the "url" argument into mUrl.
 * createBinding then inflates photo_view, and onViewCreated centres the image, adds a long-click
 * listener and loads mUrl through Glide without transforms. mUrl must be set in onAttach before
 * onViewCreated reads it.
 */
package app.ui.photo

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.binding.PhotoViewBinding
import com.fentalix.app.BaseBindingFragment
import com.fentalix.app.R
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide

@SensorsDataIgnoreTrackAppViewScreen
class PhotoFragment : BaseBindingFragment<ViewBinding>() {
    lateinit var mUrl: String

    companion object {
        const val INITIAL_INDEX = 0
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return PhotoViewBinding.bind(inflater.inflate(R.layout.photo_view, container, false))
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // With null arguments, mUrl stays unassigned, and reading it in onViewCreated throws.
        // ImagePagerAdapter always supplies the arguments.
        arguments.also {
            if (it != null)
                mUrl = it.getString("url", "")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This cast holds because createBinding returns a PhotoViewBinding.
        with(binding as PhotoViewBinding) {
            photoView.scaleType = ImageView.ScaleType.CENTER
            photoView.setOnLongClickListener(ImageLongClickListener())
            requireContext().run {
                Glide.with(this)
                    .load(mUrl)
                    .dontTransform()
                    .into(photoView)
            }
        }
    }
}
