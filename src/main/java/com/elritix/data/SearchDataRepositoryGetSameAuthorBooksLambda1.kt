/*
 * Builds a SameAuthorBooks from its network model by converting the author and every book, and
 * passing booksTotal and appLink through unchanged.
 */
package com.elritix.data

import com.elritix.data.network.model.SameAuthorBooksModel
import app.mapper.toAuthor
import app.mapper.toBook
import app.model2.Author
import model.Book
import app.model2.SameAuthorBooks

private val SearchDataRepositoryGetSameAuthorBooksLambda1 = { it: SameAuthorBooksModel
    ->
    val author: Author? = it.author.toAuthor()
    val books: List<Book> = it.books.map { it.toBook() }
    SameAuthorBooks(author, books, it.booksTotal, it.appLink)
}
