/*
 * A Room view that pairs each shelf row with the reading state from library for the same book and
 * user.
 */
package entity

import androidx.room.DatabaseView
import androidx.room.Embedded

/**
 * A shelf row joined with the user's reading state of that book, read from the
 * `extend_book_shelf` view.
 */
@DatabaseView(
    "select * from book_shelf left outer join library on book_shelf.bookId = library.bookId and book_shelf.userId = library.uid",
    viewName = "extend_book_shelf"
)
/**
 * Because of the left outer join, shelf rows with no matching library row still appear, with null
 * library columns; chapterTitle is nullable for that case.
 */
data class BookShelfItem(
    @JvmField @Embedded val bookInfo: BookInfo,
    @JvmField val chapterId: Int,
    @JvmField val chapterPosition: Int,
    @JvmField val indexPosition: Int,
    @JvmField val chapterTitle: String?,
    @JvmField val readTime: Long,
    @JvmField val favorite: Boolean,
    @JvmField val autoSubscribe: Boolean,
    @JvmField val favTime: Long,
)
