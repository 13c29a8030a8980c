/*
 * Declares the Room database that holds comment likes and hands out its single DAO.
 */
package com.elritix.data.comment.database

import androidx.room.Database
import androidx.room.RoomDatabase
import app.data.commentlike.CommentLikeDao
import commententity.CommentLike

/**
 * The comment database, `<package>.comment.db`, which keeps the user's comment likes.
 */
@Database(entities = [CommentLike::class], version = 1)
abstract class AppDatabase : RoomDatabase() {
    /**
     * AppDatabase_Impl supplies the body and returns one shared instance.
     */
    abstract fun commentDao(): CommentLikeDao
}
