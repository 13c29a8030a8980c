/*
 * Opens the reader for one book and chapter. onCreate takes the ids from the intent extras, or
 * else from the numbers in a /novel/read link, and fills the whole content area with a
 * ReaderFragment made from them. The companion builds exactly such a link, so both ways in share
 * one parse.
 */
package com.fentalix.app.ui.reader

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.fentalix.app.BaseActivity

/**
 * Hosts the reader of one book: from the extras book_id and chapter_id, or from a
 * /novel/read/{book}/{chapter} link.
 */
class ReaderActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second reader.
        if (savedInstanceState == null) {
            val segments = intent.data?.pathSegments.orEmpty()
            val linked = if (segments.size >= 3 && segments[0] == "novel" && segments[1] == "read") segments.drop(2) else emptyList()
            // Extras win over the link, and a missing or non-numeric segment gives 0. For example,
            // /novel/read/12/34 drops to ["12", "34"], giving book 12 and chapter 34.
            val bookId = intent.getIntExtra("book_id", linked.getOrNull(0)?.toIntOrNull() ?: 0)
            val chapterId = intent.getIntExtra("chapter_id", linked.getOrNull(1)?.toIntOrNull() ?: 0)
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, ReaderFragment.newInstance(bookId, chapterId))
                .commit()
        }
    }

    companion object {
        /** The intent that opens [bookId] at [chapterId] (0 for its first chapter). */
        fun intent(context: Context, bookId: Int, chapterId: Int): Intent =
            Intent(context, ReaderActivity::class.java)
                .setData(Uri.parse("norvivan://navigator/novel/read/$bookId/$chapterId"))

        fun start(context: Context, bookId: Int, chapterId: Int) {
            context.startActivity(intent(context, bookId, chapterId))
        }
    }
}
