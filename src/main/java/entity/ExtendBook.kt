/*
 * A Room view that joins each library reading state to its cached book row.
 */
package entity

import androidx.room.DatabaseView
import androidx.room.Embedded

/**
 * A cached book joined with the user's reading state, read from the `extend_book` view.
 */
@DatabaseView(
    "select * from library inner join book on library.bookId =book.bookId",
    viewName = "extend_book"
)
/**
 * Because of the inner join, a library row whose book is missing from the book table is left out.
 * The embedded Book holds the book columns, and the fields after it hold the library ones.
 */
data class ExtendBook(
    @JvmField @Embedded val book: Book,
    @JvmField val bookId: Int,
    @JvmField val chapterId: Int,
    @JvmField val chapterPosition: Int,
    @JvmField val indexPosition: Int,
    @JvmField val chapterTitle: String,
    @JvmField val readTime: Long,
    @JvmField val favorite: Boolean,
    @JvmField val autoSubscribe: Boolean,
    @JvmField val favTime: Long,
    @JvmField val isGive: Int,
    @JvmField val uid: Int,
    @JvmField val badgeText: String,
    @JvmField val badgeColor: String,
    @JvmField val firstChapterId: Int,
)
