/*
 * Shows a swipeable pager of images whose strings arrive in the launching intent, opening at a
 * given index, with one round dot per image beneath it. onCreate reads the extras and attaches an
 * ImagePagerAdapter and a PhotoPageChangeListener to the pager. It builds the dots only when the
 * array is non-empty and then jumps to the requested page. Launcher packs those extras and starts
 * the screen.
 */
package com.fentalix.app.ui.feedback.preview

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.fentalix.app.BaseActivity
import com.fentalix.app.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.ui.photo.ImagePagerAdapter
import app.ui.photo.PhotoPageChangeListener
import app.util.DensityUtils

@SensorsDataIgnoreTrackAppViewScreen
class PreviewActivity : BaseActivity() {

    private lateinit var mViewPreview: PhotoViewPager
    /**
     * The indicator container and both dot drawables are assigned only when at least one image is
     * passed, so reading them after an empty launch throws UninitializedPropertyAccessException.
     */
    lateinit var mIndicatorContainer: LinearLayoutCompat
    lateinit var mDefault: GradientDrawable
    lateinit var mSelected: GradientDrawable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_preview)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            title = ""
        }
        // A missing image array becomes empty, giving an empty pager and no dots; a missing
        // position falls back to INITIAL_POSITION.
        val thumbs = intent.getStringArrayExtra(Launcher.INTENT_KEY_THUMBS) ?: arrayOf()
        val position = intent.getIntExtra(Launcher.INTENT_KEY_POSITION, INITIAL_POSITION)
        mViewPreview = findViewById<PhotoViewPager>(R.id.preview_page)!!
        mViewPreview.adapter = ImagePagerAdapter(supportFragmentManager, thumbs)
        mViewPreview.addOnPageChangeListener(PhotoPageChangeListener(this))
        val length = thumbs.size
        if (length > 0) {
            mIndicatorContainer = findViewById<LinearLayoutCompat>(R.id.preview_indicator)!!
            val dotSize = DensityUtils.dp(8)
            mDefault = GradientDrawable().apply {
                setSize(dotSize, dotSize)
                // Alpha 0x4d makes unselected dots translucent white, and a corner radius equal to
                // the size keeps each dot round.
                setColor(Color.parseColor("#4dffffff"))
                cornerRadius = dotSize.toFloat()
            }
            mSelected = GradientDrawable().apply {
                setSize(dotSize, dotSize)
                setColor(ContextCompat.getColor(this@PreviewActivity, R.color.colorAccent))
                cornerRadius = dotSize.toFloat()
            }

            for (i in 0 until length) {
                ImageView(this).apply {
                    // Dot 0 starts with the selected drawable and the rest with the default one;
                    // all dots share these two drawable instances and get 2dp padding on each
                    // side.
                    setImageDrawable(if (i == 0) mSelected else mDefault)
                    setPadding(DensityUtils.dp(2), 0, DensityUtils.dp(2), 0)
                    mIndicatorContainer.addView(this, LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.MATCH_PARENT))
                }
            }
        }
        mViewPreview.currentItem = position
    }

    @SensorsDataInstrumented
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Home triggers back navigation, but the code still falls through to the default
            // handling below.
            onBackPressed()
        }
        // The superclass result is returned unchanged; apply only reports the tapped item to the
        // analytics helper first.
        return super.onOptionsItemSelected(item).apply {
            SensorsDataAutoTrackHelper.trackMenuItem(this@PreviewActivity, item)
        }
    }

    object Launcher {
        const val INTENT_KEY_THUMBS = "thumb"
        const val INTENT_KEY_POSITION = "position"

        fun start(context: Context, thumbs: Array<String>, position: Int?) {
            context.startActivity(Intent(context, PreviewActivity::class.java).apply {
                putExtra(INTENT_KEY_THUMBS, thumbs)
                putExtra(INTENT_KEY_POSITION, position)
            })
        }
    }

    private companion object {
        const val INITIAL_POSITION = 0
    }
}
