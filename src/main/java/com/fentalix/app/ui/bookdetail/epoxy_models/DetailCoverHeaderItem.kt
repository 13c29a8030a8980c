/*
 * Inflates the cover header layout into this frame and fills it from [book]. The model sets book
 * and the listener, then calls afterPropsSet, which copies the name, the author with class, the
 * score and the vertical cover into the bound views.
 */
package com.fentalix.app.ui.bookdetail.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.BookDetailBinding
import app.model2.Book
import com.bumptech.glide.Glide
import com.fentalix.app.R

/**
 * The page's head: cover, title, author with category, and the book's rating.
 */
class DetailCoverHeaderItem(context: Context) : FrameLayout(context) {
    val binding: BookDetailBinding =
        BookDetailBinding.bind(LayoutInflater.from(context).inflate(R.layout.item_detail_cover_header, this, false))
    @JvmField
    var book: Book? = null
    private var listener: (() -> Unit)? = null

    init {
        addView(binding.root)
        // Only the cover image takes taps, not the whole header.
        binding.cover.setOnClickListener { listener?.invoke() }
    }

    fun setListener(listener: (() -> Unit)?) {
        this.listener = listener
    }

    fun afterPropsSet() {
        // With no book set, the views keep what they showed before.
        val book = book ?: return
        binding.title.text = book.name
        binding.subtitle.text = context.getString(R.string.detail_author_class, book.authorName, book.className)
        binding.rating.score = book.score
        Glide.with(binding.cover).load(book.cover?.vert).into(binding.cover)
    }
}
