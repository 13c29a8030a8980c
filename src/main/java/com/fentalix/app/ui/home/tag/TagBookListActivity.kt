/*
 * Hosts TagBookListFragment, which reads the tag extras from this activity's intent; start is the
 * way in and sets both extras.
 */
package com.fentalix.app.ui.home.tag

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fentalix.app.BaseActivity
import com.fentalix.app.R

/**
 * The books of one tag, shown by [TagBookListFragment].
 */
class TagBookListActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_content)
        // On recreation the fragment manager restores the fragment itself, so a new one is added
        // only on a fresh start.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, TagBookListFragment()).commit()
        }
    }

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
