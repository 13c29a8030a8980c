package com.elritix.data

import com.elritix.data.network.model.SameAuthorBooksModel
import mapper.toAuthor
import mapper.toBook
import app.model2.Author
import model.Book
import model.SameAuthorBooks

/**
 * Converts the author and the book list separately, then carries the total and link through
 * unchanged.
 */
private val SearchDataRepositoryGetSameAuthorBooksLambda1 = { it: SameAuthorBooksModel
    ->
    val author: Author? = it.author.toAuthor()
    val books: List<Book> = it.books.map { it.toBook() }
    SameAuthorBooks(author, books, it.booksTotal, it.appLink)
}
