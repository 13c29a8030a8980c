package entity

import androidx.room.ColumnInfo

/**
 * The vertical cover of a book, kept in the nullable `vert` column of book, book_shelf and
 * download.
 */
data class BookVert(@JvmField @ColumnInfo(name = "vert") val value: String?)
