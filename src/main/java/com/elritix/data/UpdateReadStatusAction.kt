package com.elritix.data

class UpdateReadStatusAction(
    @JvmField val repository: BookDataRepository,
    @JvmField val bookId: Int
) : fd.Action {
    /**
     * Clears the user before reading the id, so setHaveRead and the record use the id read after
     * clearing.
     */
    override fun run() {
        repository.store.run {
            clearUser()
            val userId = userId()
            database.database.db.bookShelfUserDao().apply {
                setHaveRead(bookId, userId)
                // Records the book as read for this user alongside the read flag.
                insertUpdateStatusRecords(
                    hb.UpdateStatusRecord(true, bookId, 0, userId)
                )
            }
        }
    }
}
