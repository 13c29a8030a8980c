package com.elritix.data

class UpdateReadStatusAction(
    @JvmField val repository: BookDataRepository,
    @JvmField val bookId: Int
) : fd.Action {
    /** Marks the book read for the signed-in user, with its record. */
    override fun run() {
        repository.store.run {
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
