/*
 * Runnable that runs one of two batch jobs chosen by type. Type 0 passes the list to
 * bookShelfMigration. Any other type goes through the set and, for each book id, writes a history
 * entry with flag 1 and then removes the book from the user's shelf.
 */
package com.elritix.data.database

class BookShelfBatchTask private constructor(
    val param: Collection<*>,
    val userId: Int,
    val owner: LocalProvider,
    val type: Int
) : Runnable {

    /**
     * The public constructors fix type: a list gives 0 and a set gives 1.
     */
    constructor(owner: LocalProvider, userId: Int, bookIds: List<*>) : this(bookIds, userId, owner, 0)

    constructor(bookIds: Set<Int>, owner: LocalProvider, userId: Int) : this(bookIds, userId, owner, 1)

    override fun run() {
        when (type) {
            0 -> bookShelfMigration(owner, userId, param as List<*>)
            else -> (param as Set<Int>).forEach {
                owner.insertHistory(userId, it, 1)
                owner.dbHolder.database.bookShelfDao().removeBook(userId, it)
            }
        }
    }
}
