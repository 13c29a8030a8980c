/*
 * Republishes each observed Book on the view model's bookSubject.
 */
package com.fentalix.app.ui.comment

import app.model2.Book

internal class ObserveBookConsumer(
  private val viewModel: CommentViewModel
) : Function1<Book, kotlin.Unit> {
  override fun invoke(book: Book): Unit {
    viewModel.bookSubject.onNext(book)
  }
}
