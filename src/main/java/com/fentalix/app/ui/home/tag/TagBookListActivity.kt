package com.fentalix.app.ui.home.tag

import android.content.Context
import android.content.Intent
import com.fentalix.app.BaseActivity

/**
 * The books of one tag.
 */
class TagBookListActivity : BaseActivity() {

    companion object {
        const val EXTRA_TAG_ID = "tag_id"
        const val EXTRA_TAG_NAME = "tag_name"

        fun start(context: Context, tagId: String, tagName: String) {
            context.startActivity(
                Intent(context, TagBookListActivity::class.java)
                    .putExtra(EXTRA_TAG_ID, tagId)
                    .putExtra(EXTRA_TAG_NAME, tagName)
            )
        }
    }
}
