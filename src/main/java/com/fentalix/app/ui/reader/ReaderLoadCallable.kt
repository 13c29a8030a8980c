/*
 * Callable that looks up the view model's current book through the local book DAO and returns what
 * findBook gives for bookId.
 */
package com.fentalix.app.ui.reader

import java.util.concurrent.Callable

class ReaderLoadCallable(private val viewModel: BookReaderViewModel2) : Callable<Any?> {
    override fun call(): Any? {
        val dao = viewModel.repository.database.getBookDao()
        return dao.findBook(viewModel.bookId)
    }
}
