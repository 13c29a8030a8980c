/*
 * Builds a Room database named after the app package that wipes its data when no migration path
 * exists.
 */
package app.database

import android.content.Context
import androidx.room.Room
import com.elritix.data.comment.database.AppDatabase

class DatabaseHolder(context: Context) {
    val database = Room.databaseBuilder(
        context, AppDatabase::class.java, "${context.packageName}.comment.db"
    ).fallbackToDestructiveMigration().build()
}
