/*
 * Builds the open helper Room uses for the search database and answers Room's schema hooks for it.
 * createOpenHelper wraps a RoomOpenHelper delegate whose callbacks create, drop, open and validate
 * the one table. Room picks which of them to run from the stored version and the identity hash
 * kept in room_master_table. onOpen records the opened database and starts the invalidation
 * tracker before any registered callback runs, so observers of search_history learn of writes. The
 * DAO is made once, lazily, against this instance.
 */
package com.elritix.data.search.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.data.ChapterDao
import app.data.ChapterDaoImpl
import java.util.Arrays
import java.util.Collections

/**
 * Room implementation of the search database: the one `search_history` table with its unique keyword
 * index, laid out as in the main database. A change to it must be made in createAllTables,
 * onValidateSchema and clearAllTables together.
 */
public class AppDataBase_Impl : AppDataBase() {
  /**
   * Built on the first call to searchHistoryDao and then reused, so every caller shares one
   * ChapterDaoImpl bound to this database.
   */
  private val _searchHistoryDao: Lazy<ChapterDao> = lazy {
    ChapterDaoImpl(this)
  }

  override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openHelperCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(1) {
      // Runs before any migration and drops the FTS sync triggers Room may have added; this schema
      // declares no FTS table of its own.
      public override fun onPreMigrate(database: SupportSQLiteDatabase): Unit {
        dropFtsSyncTriggers(database)
      }

      public override fun onPostMigrate(database: SupportSQLiteDatabase): Unit {
      }

      // Runs only when the database file is new; IF NOT EXISTS keeps each statement from failing
      // on an object already present.
      public override fun createAllTables(database: SupportSQLiteDatabase): Unit {
        database.execSQL("CREATE TABLE IF NOT EXISTS `search_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `keyword` TEXT NOT NULL)")
        // One row per keyword: a second insert of the same keyword conflicts instead of adding a row.
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_search_history_keyword` ON `search_history` (`keyword`)")
        // Room reads the identity hash back from this table on each open to tell whether the
        // stored schema matches this code.
        database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Must equal the first hash passed to RoomOpenHelper below.
        database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd2b4ac8699e6cbfe8e56935aa5fce883')")
      }

      // Used for a destructive migration: drops the table, then tells each registered callback so
      // it can react to the lost rows.
      public override fun dropAllTables(database: SupportSQLiteDatabase): Unit {
        database.execSQL("DROP TABLE IF EXISTS `search_history`")
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onDestructiveMigration(database)
          }
        }
      }

      // Runs after createAllTables on a new file and hands the database to each registered
      // callback.
      public override fun onCreate(database: SupportSQLiteDatabase): Unit {
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onCreate(database)
          }
        }
      }

      // mDatabase must be set before the tracker starts, since the tracker works on the open
      // database; callbacks run last so they see it ready.
      public override fun onOpen(database: SupportSQLiteDatabase): Unit {
        mDatabase = database
        internalInitInvalidationTracker(database)
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onOpen(database)
          }
        }
      }

      // Compares the table Room expects with the one read from the file; a difference in columns,
      // types, nullness, key position or the index fails the open, with both layouts in the
      // message.
      public override fun onValidateSchema(database: SupportSQLiteDatabase):
          RoomOpenHelper.ValidationResult {
        val _columnsSearchHistory: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(2)
        // notNull is false: the id is declared INTEGER PRIMARY KEY AUTOINCREMENT without NOT NULL.
        _columnsSearchHistory.put("id", TableInfo.Column("id", "INTEGER", false, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        // The 0 is the primary-key position: keyword is no part of the key, while id is key column
        // 1.
        _columnsSearchHistory.put("keyword", TableInfo.Column("keyword", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSearchHistory: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesSearchHistory: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        _indicesSearchHistory.add(TableInfo.Index("index_search_history_keyword", true,
            listOf("keyword"), listOf("ASC")))
        val _infoSearchHistory: TableInfo = TableInfo("search_history", _columnsSearchHistory,
            _foreignKeysSearchHistory, _indicesSearchHistory)
        val _existingSearchHistory: TableInfo = TableInfo.read(database, "search_history")
        if (!_infoSearchHistory.equals(_existingSearchHistory)) {
          return RoomOpenHelper.ValidationResult(false,
              ("search_history(entity.ChapterRecord).\n" + " Expected:\n" + _infoSearchHistory + "\n" + " Found:\n" + _existingSearchHistory))
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "d2b4ac8699e6cbfe8e56935aa5fce883", "0c46c174760b48f87b0210576b8f502b")
    // The file is named config.name, so the name chosen when the database was built decides which
    // file opens.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openHelperCallback).build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * search_history is the only table watched, with no shadow or view tables, so only writes to it
   * mark queries stale.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "search_history")
  }

  /**
   * Empties the table inside a transaction without dropping it, so the schema and
   * room_master_table stay; it refuses to run on the main thread.
   */
  public override fun clearAllTables() {
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `search_history`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // After the transaction ends, a full WAL checkpoint moves the deletes into the main file and
      // VACUUM shrinks it; VACUUM cannot run inside a transaction, so it is skipped while an outer
      // one is open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    // No auto-migrations are declared, so a version change needs a migration given to the builder
    // or a destructive one.
    val _autoMigrations: MutableList<Migration> = Arrays.asList<Migration>()
    return _autoMigrations
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _requiredAutoMigrationSpecs: HashSet<Class<out AutoMigrationSpec>> =
        HashSet<Class<out AutoMigrationSpec>>()
    return _requiredAutoMigrationSpecs
  }

  /**
   * Lists ChapterDao with no type converters, so Room has none to supply before handing the DAO
   * out.
   */
  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _dependencies: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _dependencies.put(ChapterDao::class.java, Collections.emptyList())
    return _dependencies
  }

  public override fun searchHistoryDao(): ChapterDao = _searchHistoryDao.value
}
