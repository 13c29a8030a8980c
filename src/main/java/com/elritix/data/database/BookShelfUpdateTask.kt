/*
 * Runnable that adds each given book to the user's shelf, fetching the folder name again for every
 * book.
 */
package com.elritix.data.database

import entity.Book

class BookShelfUpdateTask(private val owner: LocalProvider, private val userId: Int, private val bookIds: List<Book>) : Runnable {
    override fun run() = bookIds.forEach { owner.addToBookShelf(it, userId, owner.getFolderName(userId)) }
}
