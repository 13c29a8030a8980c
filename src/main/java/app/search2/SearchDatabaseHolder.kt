/*
 * Each holder builds its own Room database, named from the app package; stored data is dropped
 * whenever a migration is missing.
 */
package app.search2

import android.content.Context
import androidx.room.Room
import com.elritix.data.search.database.AppDataBase

class SearchDatabaseHolder(context: Context) {
    val database = Room.databaseBuilder(context, AppDataBase::class.java, "${context.packageName}.search.db").apply {
        fallbackToDestructiveMigration()
    }.build()
}
