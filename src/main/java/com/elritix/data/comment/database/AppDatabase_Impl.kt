/*
 * Room's implementation of the comment database. It builds the open helper that creates, validates
 * and opens the comment_like table, tracks changes to that table and hands out the comment like
 * DAO. On a new file the helper creates the tables. On every open it checks the stored schema
 * against the expected columns and records the open database before the registered callbacks run.
 * clearAllTables deletes every row inside a transaction, then checkpoints and vacuums the file.
 */
package com.elritix.data.comment.database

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
import app.data.commentlike.CommentLikeDao
import app.data.commentlike.CommentLikeDaoImpl
import java.util.Arrays
import java.util.Collections

/**
 * Room implementation of the comment database: the one `comment_like` table, laid out as in the main
 * database. A change to it must be made in createAllTables, onValidateSchema and clearAllTables together.
 */
public class AppDatabase_Impl : AppDatabase() {
  /**
   * Created on the first call to commentDao and reused after that, so every caller shares one DAO.
   */
  private val _commentLikeDao: Lazy<CommentLikeDao> = lazy {
    CommentLikeDaoImpl(this)
  }

  override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // Delegate(1) carries the schema version, which must equal the version in the @Database
    // annotation.
    val _openHelperCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(1) {
      public override fun onPreMigrate(database: SupportSQLiteDatabase): Unit {
        // Drops triggers left behind by full-text tables before migrating. With no full-text table
        // here, there are none to find.
        dropFtsSyncTriggers(database)
      }

      public override fun onPostMigrate(database: SupportSQLiteDatabase): Unit {
      }

      public override fun createAllTables(database: SupportSQLiteDatabase): Unit {
        // id is the primary key, so each comment id has at most one row, and like is a required
        // integer.
        database.execSQL("CREATE TABLE IF NOT EXISTS `comment_like` (`id` INTEGER NOT NULL, `like` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Must equal the first hash passed to RoomOpenHelper below.
        database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'de221718a003be9350b3b2d118c84540')")
      }

      // Runs when Room falls back to a destructive migration. The callbacks are told only after
      // the table is gone.
      public override fun dropAllTables(database: SupportSQLiteDatabase): Unit {
        database.execSQL("DROP TABLE IF EXISTS `comment_like`")
        // mCallbacks is null when the database was built without callbacks, hence the check.
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onDestructiveMigration(database)
          }
        }
      }

      public override fun onCreate(database: SupportSQLiteDatabase): Unit {
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onCreate(database)
          }
        }
      }

      public override fun onOpen(database: SupportSQLiteDatabase): Unit {
        // mDatabase is set before the invalidation tracker and the callbacks run, so both can use
        // the open database.
        mDatabase = database
        internalInitInvalidationTracker(database)
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onOpen(database)
          }
        }
      }

      // Compares the expected layout of comment_like with the one read from the file. Any
      // difference in columns, types, nullability, primary key, foreign keys or indices fails the
      // open.
      public override fun onValidateSchema(database: SupportSQLiteDatabase):
          RoomOpenHelper.ValidationResult {
        val _columnsCommentLike: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(2)
        // The arguments are name, type, not null, primary key position, default value and origin.
        // id has position 1, and like has 0 because it is not part of the key.
        _columnsCommentLike.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCommentLike.put("like", TableInfo.Column("like", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCommentLike: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesCommentLike: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoCommentLike: TableInfo = TableInfo("comment_like", _columnsCommentLike,
            _foreignKeysCommentLike, _indicesCommentLike)
        val _existingCommentLike: TableInfo = TableInfo.read(database, "comment_like")
        if (!_infoCommentLike.equals(_existingCommentLike)) {
          // The message names the table and entity and shows the expected and found layouts side
          // by side.
          return RoomOpenHelper.ValidationResult(false,
              ("comment_like(commententity.CommentLike).\n" + " Expected:\n" + _infoCommentLike + "\n" + " Found:\n" + _existingCommentLike))
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "de221718a003be9350b3b2d118c84540", "55e315ee155dddc4df7fc5aa0ceccbe2")
    // The file name comes from the configuration, so Room's builder decides where the database
    // lives.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openHelperCallback).build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    // Only comment_like is observed, so queries watching it are told when it changes.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "comment_like")
  }

  public override fun clearAllTables() {
    // Throws on the main thread, since the delete and the VACUUM below do disk work.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `comment_like`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // Runs in finally, so the write-ahead log is checkpointed into the main file even after a
      // failed delete.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // VACUUM cannot run inside a transaction, so it is skipped while an outer one is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    // No auto migrations are listed, since version 1 has nothing to migrate from.
    val _autoMigrations: MutableList<Migration> = Arrays.asList<Migration>()
    return _autoMigrations
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _requiredAutoMigrationSpecs: HashSet<Class<out AutoMigrationSpec>> =
        HashSet<Class<out AutoMigrationSpec>>()
    return _requiredAutoMigrationSpecs
  }

  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _dependencies: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    // The DAO needs no type converters, so its list is empty.
    _dependencies.put(CommentLikeDao::class.java, Collections.emptyList())
    return _dependencies
  }

  /**
   * Returns the lazy instance declared above.
   */
  public override fun commentDao(): CommentLikeDao = _commentLikeDao.value
}
