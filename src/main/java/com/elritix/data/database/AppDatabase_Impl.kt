/*
 * Defines the SQLite schema behind the app's Room database and gives out one shared instance of
 * each data-access object. When the database is opened, a RoomOpenHelper delegate does three jobs:
 * it creates all tables and the two views on first use, drops them for a destructive rebuild, and
 * checks each existing table and view against an expected description before anyone uses them.
 * Each DAO is built lazily with this database passed in, so all of them run queries through the
 * same open helper and transactions. createInvalidationTracker lists every table, and says which
 * tables each view reads, so observers of a view are told when rows under it change.
 * clearAllTables empties every table inside one transaction and then compacts the file.
 */
package com.elritix.data.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.ViewInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.data.dao.AdsConfigDaoImpl
import app.data.dao.AdsShowDao
import app.data.dao.AdsShowDaoImpl
import app.data.dao.BookDao
import app.data.dao.BookRecordMerger
import app.data.dao.BookShelfDao
import app.data.dao.BookmarkDaoImpl
import app.data.dao.BookmarkDaoImpl2
import app.data.dao.BookmarkStore
import app.data.dao.ChapterFlowSource
import app.data.dao.ChapterStore
import app.data.dao.UserDao
import app.data.dao.CommentStore
import app.data.dao.DownloadDaoImpl
import app.data.dao.DownloadStore
import app.data.dao.ExtendBookDaoImpl
import app.data.dao.FlowSourceStore
import app.data.dao.HistoryDaoImpl
import app.data.dao.HistoryStore
import app.data.dao.LibraryDaoImpl
import app.data.dao.LocalKeyValueStore
import app.data.dao.PaymentOrderDaoImpl
import app.data.dao.PopupDao
import app.data.dao.ReadProgressStore
import app.data.dao.ReadRecordStore
import app.data.dao.ReadingStatisticDao
import app.data.dao.SearchStore
import app.data.dao.SettingsStore
import app.data.ChapterDao
import app.data.dao.ShelfOpDaoImpl
import app.data.commentlike.CommentLikeDao
import app.data.dao.ShelfStore
import app.data.dao.ShelfStoreImpl
import app.data.dao.TaskStore
import java.util.Arrays
import java.util.Collections

/**
 * The Room base class calls createOpenHelper and createInvalidationTracker while the database is
 * being set up, so both must return objects that agree with the table list used everywhere else in
 * this class. A table added in createAllTables must also be dropped in dropAllTables, checked in
 * onValidateSchema, listed in the tracker and deleted in clearAllTables, or those paths will
 * disagree about the schema.
 */
public class AppDatabase_Impl : AppDatabase() {
  /**
   * Every DAO field follows the same pattern: Kotlin's lazy with no mode argument is synchronized,
   * so the object is built once, on the first getter call, even when several threads ask at once.
   * Each DAO receives this database, not a connection, which means it always reaches the current
   * open helper and shares its transactions. No DAO exists until its getter is called.
   */
  private val _adsConfigDao: Lazy<ReadRecordStore> = lazy {
    AdsConfigDaoImpl(this)
  }

  private val _bookDao: Lazy<BookRecordMerger> = lazy {
    BookDao(this)
  }

  private val _libraryDao: Lazy<CommentStore> = lazy {
    LibraryDaoImpl(this)
  }

  private val _shelfOpDao: Lazy<SearchStore> = lazy {
    ShelfOpDaoImpl(this)
  }

  private val _historyOpDao: Lazy<HistoryStore> = lazy {
    HistoryDaoImpl(this)
  }

  private val _readingStatisticDao: Lazy<SettingsStore> = lazy {
    ReadingStatisticDao(this)
  }

  private val _subscribeDao: Lazy<ShelfStore> = lazy {
    ShelfStoreImpl(this)
  }

  private val _paymentOrderDao: Lazy<LocalKeyValueStore> = lazy {
    PaymentOrderDaoImpl(this)
  }

  private val _extendBookDao: Lazy<FlowSourceStore> = lazy {
    ExtendBookDaoImpl(this)
  }

  private val _extendBookShelfDao: Lazy<ChapterFlowSource> = lazy {
    BookmarkDaoImpl(this)
  }

  private val _popupActDao: Lazy<DownloadStore> = lazy {
    PopupDao(this)
  }

  private val _bookmarkDao: Lazy<ChapterStore> = lazy {
    BookmarkDaoImpl2(this)
  }

  private val _bookShelfDao: Lazy<BookmarkStore> = lazy {
    BookShelfDao(this)
  }

  private val _userDao: Lazy<ReadProgressStore> = lazy {
    UserDao(this)
  }

  private val _downloadDao: Lazy<TaskStore> = lazy {
    DownloadDaoImpl(this)
  }

  private val _showTimeDao: Lazy<AdsShowDao> = lazy {
    AdsShowDaoImpl(this)
  }

  /**
   * Builds the helper that opens the SQLite file. The Room base class passes in the configuration,
   * which holds the context, the file name and the factory. The anonymous delegate below holds
   * every schema step, and RoomOpenHelper decides which of those steps to run on create, upgrade,
   * downgrade and open.
   */
  override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The argument to Delegate is the schema version that RoomOpenHelper compares with the version
    // stored in the file to decide between onCreate and the migration path. The two strings passed
    // after the delegate are the identity hashes that onOpen checks against room_master_table. The
    // first must stay equal to the value written at the end of createAllTables, or opening an
    // existing file fails.
    val _openHelperCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(30) {
      // Runs before any migration. It removes the triggers Room uses to keep full-text tables in
      // sync, so that migrations can alter tables freely. No full-text table is declared in this
      // schema, which is why the shadow-table map in the tracker is empty.
      public override fun onPreMigrate(database: SupportSQLiteDatabase): Unit {
        dropFtsSyncTriggers(database)
      }

      // Left empty because, with no full-text tables declared, there are no sync triggers to
      // rebuild after a migration.
      public override fun onPostMigrate(database: SupportSQLiteDatabase): Unit {
      }

      // RoomOpenHelper runs this on a brand-new file and again after dropAllTables during a
      // destructive rebuild. Each statement must describe the same columns, nullability, keys and
      // indexes that onValidateSchema expects, because a migrated file is checked against those
      // descriptions and any difference makes opening fail.
      public override fun createAllTables(database: SupportSQLiteDatabase): Unit {
        // token and lastLoginTime are the only columns in this table without NOT NULL, which is
        // why only those two are described with notNull false in the matching check. Every other
        // column must always be given a value on insert.
        database.execSQL("CREATE TABLE IF NOT EXISTS `user` (`uid` INTEGER NOT NULL, `nick` TEXT NOT NULL, `avatar` TEXT NOT NULL, `mobile` TEXT NOT NULL, `email` TEXT NOT NULL, `email_verify` INTEGER NOT NULL, `regTime` INTEGER NOT NULL, `vipLevel` INTEGER NOT NULL, `vipTime` INTEGER NOT NULL, `vipExpiredTime` INTEGER NOT NULL, `coin` INTEGER NOT NULL, `premium` INTEGER NOT NULL, `dedicated_premium` INTEGER NOT NULL, `checkedIn` INTEGER NOT NULL, `vipState` INTEGER NOT NULL, `lastLoginType` INTEGER NOT NULL, `token` TEXT, `lastLoginTime` INTEGER, `followAuthorNumber` INTEGER NOT NULL, `user_identity` INTEGER NOT NULL, PRIMARY KEY(`uid`))")
        database.execSQL("CREATE TABLE IF NOT EXISTS `book` (`bookId` INTEGER NOT NULL, `name` TEXT NOT NULL, `chapterCount` INTEGER NOT NULL, `authorName` TEXT NOT NULL, `authorId` INTEGER NOT NULL, `caption` TEXT NOT NULL, `shortCaption` TEXT NOT NULL, `category` TEXT NOT NULL, `subcategory` TEXT NOT NULL, `lastChapterId` INTEGER NOT NULL, `lastChapterTitle` TEXT NOT NULL, `chapterUpdateTime` INTEGER NOT NULL, `voteNumber` INTEGER NOT NULL, `readNumber` INTEGER NOT NULL, `status` INTEGER NOT NULL, `label` TEXT NOT NULL, `tags` TEXT NOT NULL, `wordCount` INTEGER NOT NULL, `sectionId` INTEGER NOT NULL, `entireSubscribe` INTEGER NOT NULL, `bookUpdateTime` INTEGER NOT NULL, `chapterLatestUpdate` INTEGER NOT NULL, `evaluation` TEXT NOT NULL, `bookUpdateState` INTEGER NOT NULL, `score` REAL NOT NULL, `bookTag` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `copyright` TEXT NOT NULL, `isOriginal` INTEGER NOT NULL, `ageClass` TEXT NOT NULL, `authorHomeLink` TEXT NOT NULL, `totalPv` TEXT NOT NULL, `vipBookLabel` INTEGER NOT NULL, `bookVip` INTEGER NOT NULL, `isVipPreempt` INTEGER NOT NULL, `vert` TEXT, PRIMARY KEY(`bookId`))")
        // The key is the pair (bookId, uid), so the same book can have one row per user. For
        // example, bookId 7 with uid 1 and bookId 7 with uid 2 are two separate rows, but a second
        // row for 7 and 1 conflicts with the first.
        database.execSQL("CREATE TABLE IF NOT EXISTS `library` (`bookId` INTEGER NOT NULL, `chapterId` INTEGER NOT NULL, `chapterPosition` INTEGER NOT NULL, `indexPosition` INTEGER NOT NULL, `chapterTitle` TEXT NOT NULL, `readTime` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, `autoSubscribe` INTEGER NOT NULL, `favTime` INTEGER NOT NULL, `isGive` INTEGER NOT NULL, `uid` INTEGER NOT NULL, `badgeText` TEXT NOT NULL, `badgeColor` TEXT NOT NULL, `firstChapterId` INTEGER NOT NULL, PRIMARY KEY(`bookId`, `uid`))")
        // The column named like is quoted because LIKE is an SQLite keyword. Any hand-written
        // query on this table must quote it the same way.
        database.execSQL("CREATE TABLE IF NOT EXISTS `comment_like` (`id` INTEGER NOT NULL, `like` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // Here the id is INTEGER PRIMARY KEY AUTOINCREMENT without NOT NULL, so inserting a null
        // id makes SQLite assign the next rowid. AUTOINCREMENT also keeps SQLite from reusing ids
        // of deleted rows. The same pattern is used for history_op and search_history.
        database.execSQL("CREATE TABLE IF NOT EXISTS `shelf_op` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `bookId` INTEGER NOT NULL, `uid` INTEGER NOT NULL, `op` INTEGER NOT NULL)")
        database.execSQL("CREATE TABLE IF NOT EXISTS `history_op` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `uid` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, `chapterId` INTEGER NOT NULL, `readTime` INTEGER NOT NULL)")
        database.execSQL("CREATE TABLE IF NOT EXISTS `search_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `keyword` TEXT NOT NULL)")
        // The unique index means two rows can never hold the same keyword. What happens to a
        // repeated keyword depends on the conflict strategy the DAO uses when it inserts. The same
        // index name, column and ASC order are expected in onValidateSchema.
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_search_history_keyword` ON `search_history` (`keyword`)")
        // One row per (date, userId). totalTimeSeconds and pendingTimeSeconds are both NOT NULL
        // integers, so they have to be written together with the key.
        database.execSQL("CREATE TABLE IF NOT EXISTS `reading_statistic` (`date` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `totalTimeSeconds` INTEGER NOT NULL, `pendingTimeSeconds` INTEGER NOT NULL, PRIMARY KEY(`date`, `userId`))")
        // The three-column key lets the same chapter be stored once per user. entire is the only
        // column that is not part of the key.
        database.execSQL("CREATE TABLE IF NOT EXISTS `subscribe` (`bookId` INTEGER NOT NULL, `chapterId` INTEGER NOT NULL, `entire` INTEGER NOT NULL, `userId` INTEGER NOT NULL, PRIMARY KEY(`bookId`, `chapterId`, `userId`))")
        // Rows are keyed by (skuId, channel), not by the id column, so id values can repeat across
        // rows while a second row with the same sku and channel conflicts with the first.
        database.execSQL("CREATE TABLE IF NOT EXISTS `payment_order` (`skuId` TEXT NOT NULL, `id` TEXT NOT NULL, `coin` INTEGER NOT NULL, `premium` INTEGER NOT NULL, `price` REAL NOT NULL, `createTime` INTEGER NOT NULL, `status` INTEGER NOT NULL, `statusDesc` TEXT NOT NULL, `expiryTime` INTEGER NOT NULL, `channel` TEXT NOT NULL, `orderType` INTEGER NOT NULL, `purchaseToken` TEXT NOT NULL, PRIMARY KEY(`skuId`, `channel`))")
        // desc is quoted because DESC is an SQLite keyword. cancelRectF and confirmRectF are
        // stored as TEXT, so whatever type maps to them has to pass through a string form.
        database.execSQL("CREATE TABLE IF NOT EXISTS `PopupActEntity` (`id` INTEGER NOT NULL, `popPosition` INTEGER NOT NULL, `title` TEXT NOT NULL, `desc` TEXT NOT NULL, `image` TEXT NOT NULL, `url` TEXT NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `icon` TEXT NOT NULL, `cancelRectF` TEXT NOT NULL, `confirmRectF` TEXT NOT NULL, `displayTime` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        database.execSQL("CREATE TABLE IF NOT EXISTS `user_action_show_time` (`id` INTEGER NOT NULL, `showTime` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // Unlike shelf_op, this id is declared NOT NULL as well as AUTOINCREMENT. That is why its
        // column description in onValidateSchema has notNull true, and the two must change
        // together.
        database.execSQL("CREATE TABLE IF NOT EXISTS `bookmark` (`bookId` INTEGER NOT NULL, `chapterId` INTEGER NOT NULL, `chapterPosition` INTEGER NOT NULL, `indexPosition` INTEGER NOT NULL, `chapterTitle` TEXT NOT NULL, `markDesc` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        // The unique index allows one bookmark per (bookId, chapterId, chapterPosition, userId).
        // For example, two users can mark the same position in the same chapter, but the same user
        // cannot mark it twice.
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `bookmarkIndex` ON `bookmark` (`bookId`, `chapterId`, `chapterPosition`, `userId`)")
        // The key is (page, userId), with page first. The id column is a plain TEXT field and is
        // not part of the key.
        database.execSQL("CREATE TABLE IF NOT EXISTS `ads_config` (`id` TEXT NOT NULL, `userId` INTEGER NOT NULL, `platform` TEXT NOT NULL, `page` TEXT NOT NULL, `pageTitle` TEXT NOT NULL, `desc` TEXT NOT NULL, `reward` INTEGER NOT NULL, `showNum` INTEGER NOT NULL, `interval` INTEGER NOT NULL, `lastShowTime` INTEGER NOT NULL, `totalNum` INTEGER NOT NULL, `versionId` INTEGER NOT NULL, `pageId` INTEGER NOT NULL, `advertisType` INTEGER NOT NULL, `nextAdIntervalTime` INTEGER NOT NULL, `loopUnit` TEXT NOT NULL, `loopNum` INTEGER NOT NULL, PRIMARY KEY(`page`, `userId`))")
        // The key has four parts: tId, bookId, folderName, userId. order and top are quoted
        // because ORDER is an SQLite keyword, so queries that sort or filter on them must quote
        // them too. vert is the only column here that can be null.
        database.execSQL("CREATE TABLE IF NOT EXISTS `book_shelf` (`userId` INTEGER NOT NULL, `sectionId` INTEGER NOT NULL, `bookStatus` INTEGER NOT NULL, `bookUpdate` INTEGER NOT NULL, `bookChapters` INTEGER NOT NULL, `lastChapterId` INTEGER NOT NULL, `lastChapterTitle` TEXT NOT NULL, `isGive` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, `bookName` TEXT NOT NULL, `subClassName` TEXT NOT NULL, `badgeText` TEXT NOT NULL, `badgeColor` TEXT NOT NULL, `tId` TEXT NOT NULL, `folderName` TEXT NOT NULL, `orderFile` REAL NOT NULL, `order` REAL NOT NULL, `top` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `bookUpdateState` INTEGER NOT NULL, `vert` TEXT, PRIMARY KEY(`tId`, `bookId`, `folderName`, `userId`))")
        // One row per (bookId, userId). vert is the only column that can be null.
        database.execSQL("CREATE TABLE IF NOT EXISTS `download` (`userId` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, `bookName` TEXT NOT NULL, `subClassName` TEXT NOT NULL, `downloadState` INTEGER NOT NULL, `downloadedChapterNum` INTEGER NOT NULL, `chapterId` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `downloadingChapterNum` INTEGER NOT NULL, `vert` TEXT, PRIMARY KEY(`bookId`, `userId`))")
        // The view joins library to book on bookId with an inner join, so only library rows that
        // have a matching book row show up in it. The exact text of this statement, spacing
        // included, is also what onValidateSchema compares against, so the two copies must be
        // edited together.
        database.execSQL("CREATE VIEW `extend_book` AS select * from library inner join book on library.bookId =book.bookId")
        // The left outer join keeps every book_shelf row. Where no library row matches both bookId
        // and the user (userId equal to uid), the library columns in the result are NULL. The
        // matching check holds this same text.
        database.execSQL("CREATE VIEW `extend_book_shelf` AS select * from book_shelf left outer join library on book_shelf.bookId = library.bookId and book_shelf.userId = library.uid")
        // Room's own bookkeeping table, which holds the schema identity that RoomOpenHelper reads
        // back on every open.
        database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE overwrites the single bookkeeping row, so running createAllTables
        // again after a destructive rebuild leaves exactly one identity value. This string has to
        // match the identity hash passed to RoomOpenHelper.
        database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '274aac1011751683d28a453625c6cdfc')")
      }

      // RoomOpenHelper calls this when no migration path exists and destructive fallback is
      // allowed. All rows in all tables are lost, and createAllTables then runs to rebuild the
      // schema.
      public override fun dropAllTables(database: SupportSQLiteDatabase): Unit {
        database.execSQL("DROP TABLE IF EXISTS `user`")
        database.execSQL("DROP TABLE IF EXISTS `book`")
        database.execSQL("DROP TABLE IF EXISTS `library`")
        database.execSQL("DROP TABLE IF EXISTS `comment_like`")
        database.execSQL("DROP TABLE IF EXISTS `shelf_op`")
        database.execSQL("DROP TABLE IF EXISTS `history_op`")
        database.execSQL("DROP TABLE IF EXISTS `search_history`")
        database.execSQL("DROP TABLE IF EXISTS `reading_statistic`")
        database.execSQL("DROP TABLE IF EXISTS `subscribe`")
        database.execSQL("DROP TABLE IF EXISTS `payment_order`")
        database.execSQL("DROP TABLE IF EXISTS `PopupActEntity`")
        database.execSQL("DROP TABLE IF EXISTS `user_action_show_time`")
        database.execSQL("DROP TABLE IF EXISTS `bookmark`")
        database.execSQL("DROP TABLE IF EXISTS `ads_config`")
        database.execSQL("DROP TABLE IF EXISTS `book_shelf`")
        database.execSQL("DROP TABLE IF EXISTS `download`")
        // The views are dropped too, because createAllTables creates them with plain CREATE VIEW
        // and no IF NOT EXISTS. Leaving them in place would make that step fail.
        database.execSQL("DROP VIEW IF EXISTS `extend_book`")
        database.execSQL("DROP VIEW IF EXISTS `extend_book_shelf`")
        // mCallbacks is null when no callbacks were registered on the builder. In that case the
        // loop is skipped, and each registered callback is told about the destructive rebuild in
        // registration order.
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onDestructiveMigration(database)
          }
        }
      }

      // RoomOpenHelper calls this only for a new file, after createAllTables. Callbacks therefore
      // see a complete, empty schema when they run.
      public override fun onCreate(database: SupportSQLiteDatabase): Unit {
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onCreate(database)
          }
        }
      }

      // Runs on every open, after any creation or migration has finished.
      public override fun onOpen(database: SupportSQLiteDatabase): Unit {
        // The base class's database reference is set before the invalidation tracker is started,
        // and before any callback runs, so code inside onOpen callbacks can already go through
        // this database.
        mDatabase = database
        // Starts change tracking on this connection before the user callbacks run, so writes those
        // callbacks make are already seen by observers.
        internalInitInvalidationTracker(database)
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onOpen(database)
          }
        }
      }

      // Checks each table, then each view, in a fixed order, and returns at the first one that
      // differs. The message names the table, the entity class and both descriptions.
      // RoomOpenHelper treats a false result as an error when opening, so a migration that leaves
      // any column, key or index different from what is described here stops the database from
      // opening.
      public override fun onValidateSchema(database: SupportSQLiteDatabase):
          RoomOpenHelper.ValidationResult {
        // The map is sized for the 20 columns of user. Each Column gives the name, the type
        // affinity, whether it is NOT NULL, its 1-based position in the primary key (0 when it is
        // not part of the key), and no default value.
        val _columnsUser: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(20)
        // uid has key position 1 because it is the whole primary key of user.
        _columnsUser.put("uid", TableInfo.Column("uid", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("nick", TableInfo.Column("nick", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("avatar", TableInfo.Column("avatar", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("mobile", TableInfo.Column("mobile", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("email", TableInfo.Column("email", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("email_verify", TableInfo.Column("email_verify", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("regTime", TableInfo.Column("regTime", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("vipLevel", TableInfo.Column("vipLevel", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("vipTime", TableInfo.Column("vipTime", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("vipExpiredTime", TableInfo.Column("vipExpiredTime", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("coin", TableInfo.Column("coin", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("premium", TableInfo.Column("premium", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("dedicated_premium", TableInfo.Column("dedicated_premium", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("checkedIn", TableInfo.Column("checkedIn", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("vipState", TableInfo.Column("vipState", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("lastLoginType", TableInfo.Column("lastLoginType", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        // notNull is false here and for lastLoginTime, matching the two user columns created
        // without NOT NULL.
        _columnsUser.put("token", TableInfo.Column("token", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("lastLoginTime", TableInfo.Column("lastLoginTime", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("followAuthorNumber", TableInfo.Column("followAuthorNumber", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("user_identity", TableInfo.Column("user_identity", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        // No foreign keys or indexes are declared on user, so empty sets are expected. A foreign
        // key or index added to the table without being added here would make validation fail.
        val _foreignKeysUser: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesUser: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoUser: TableInfo = TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser)
        val _existingUser: TableInfo = TableInfo.read(database, "user")
        // A mismatch in any column's type, nullability or key position, or in the table's foreign
        // keys or indexes, counts as a difference.
        if (!_infoUser.equals(_existingUser)) {
          // The message prints the expected and the found description one after the other, so a
          // failed open shows exactly which part of the table differs.
          return RoomOpenHelper.ValidationResult(false, ("user(com.elritix.data.database.entity.UserEntity).\n"
                  + " Expected:\n" + _infoUser + "\n" + " Found:\n" + _existingUser))
        }
        // Sized for the 36 columns of book. bookId is the only column with a non-zero key
        // position.
        val _columnsBook: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(36)
        _columnsBook.put("bookId", TableInfo.Column("bookId", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBook.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBook.put("chapterCount", TableInfo.Column("chapterCount", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBook.put("authorName", TableInfo.Column("authorName", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBook.put("authorId", TableInfo.Column("authorId", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBook.put("caption", TableInfo.Column("caption", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBook.put("shortCaption", TableInfo.Column("shortCaption", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBook.put("category", TableInfo.Column("category", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBook.put("subcategory", TableInfo.Column("subcategory", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBook.put("lastChapterId", TableInfo.Column("lastChapterId", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBook.put("lastChapterTitle", TableInfo.Column("lastChapterTitle", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBook.put("chapterUpdateTime", TableInfo.Column("chapterUpdateTime", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBook.put("voteNumber", TableInfo.Column("voteNumber", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBook.put("readNumber", TableInfo.Column("readNumber", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBook.put("status", TableInfo.Column("status", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBook.put("label", TableInfo.Column("label", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBook.put("tags", TableInfo.Column("tags", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBook.put("wordCount", TableInfo.Column("wordCount", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBook.put("sectionId", TableInfo.Column("sectionId", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBook.put("entireSubscribe", TableInfo.Column("entireSubscribe", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBook.put("bookUpdateTime", TableInfo.Column("bookUpdateTime", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBook.put("chapterLatestUpdate", TableInfo.Column("chapterLatestUpdate", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBook.put("evaluation", TableInfo.Column("evaluation", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBook.put("bookUpdateState", TableInfo.Column("bookUpdateState", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBook.put("score", TableInfo.Column("score", "REAL", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBook.put("bookTag", TableInfo.Column("bookTag", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBook.put("createTime", TableInfo.Column("createTime", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBook.put("copyright", TableInfo.Column("copyright", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBook.put("isOriginal", TableInfo.Column("isOriginal", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBook.put("ageClass", TableInfo.Column("ageClass", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBook.put("authorHomeLink", TableInfo.Column("authorHomeLink", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBook.put("totalPv", TableInfo.Column("totalPv", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBook.put("vipBookLabel", TableInfo.Column("vipBookLabel", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBook.put("bookVip", TableInfo.Column("bookVip", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBook.put("isVipPreempt", TableInfo.Column("isVipPreempt", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        // vert is the only nullable column in book, matching the only book column created without
        // NOT NULL.
        _columnsBook.put("vert", TableInfo.Column("vert", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysBook: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesBook: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoBook: TableInfo = TableInfo("book", _columnsBook, _foreignKeysBook, _indicesBook)
        val _existingBook: TableInfo = TableInfo.read(database, "book")
        if (!_infoBook.equals(_existingBook)) {
          return RoomOpenHelper.ValidationResult(false, ("book(com.elritix.data.database.entity.BookEntity).\n"
                  + " Expected:\n" + _infoBook + "\n" + " Found:\n" + _existingBook))
        }
        // Sized for the 14 columns of library, two of which make up the composite key.
        val _columnsLibrary: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(14)
        // Key positions follow the order in the PRIMARY KEY clause, not the order columns are put
        // into the map: bookId is 1 here and uid, put in later, is 2.
        _columnsLibrary.put("bookId", TableInfo.Column("bookId", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLibrary.put("chapterId", TableInfo.Column("chapterId", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLibrary.put("chapterPosition", TableInfo.Column("chapterPosition", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLibrary.put("indexPosition", TableInfo.Column("indexPosition", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLibrary.put("chapterTitle", TableInfo.Column("chapterTitle", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLibrary.put("readTime", TableInfo.Column("readTime", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLibrary.put("favorite", TableInfo.Column("favorite", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLibrary.put("autoSubscribe", TableInfo.Column("autoSubscribe", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLibrary.put("favTime", TableInfo.Column("favTime", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLibrary.put("isGive", TableInfo.Column("isGive", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLibrary.put("uid", TableInfo.Column("uid", "INTEGER", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLibrary.put("badgeText", TableInfo.Column("badgeText", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLibrary.put("badgeColor", TableInfo.Column("badgeColor", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLibrary.put("firstChapterId", TableInfo.Column("firstChapterId", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLibrary: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesLibrary: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoLibrary: TableInfo = TableInfo("library", _columnsLibrary, _foreignKeysLibrary,
            _indicesLibrary)
        val _existingLibrary: TableInfo = TableInfo.read(database, "library")
        if (!_infoLibrary.equals(_existingLibrary)) {
          return RoomOpenHelper.ValidationResult(false,
              ("library(com.elritix.data.database.entity.BookLibraryEntity).\n" + " Expected:\n" + _infoLibrary + "\n" + " Found:\n" + _existingLibrary))
        }
        // Two columns, with id as the single-column key.
        val _columnsCommentLike: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(2)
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
          return RoomOpenHelper.ValidationResult(false,
              ("comment_like(com.elritix.data.database.entity.CommentLikeEntity).\n" + " Expected:\n" + _infoCommentLike + "\n" + " Found:\n" + _existingCommentLike))
        }
        // Describes the four shelf_op columns.
        val _columnsShelfOp: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(4)
        // The id has key position 1 but notNull false, because the table declares it INTEGER
        // PRIMARY KEY AUTOINCREMENT without NOT NULL. Adding NOT NULL in only one of the two
        // places breaks validation.
        _columnsShelfOp.put("id", TableInfo.Column("id", "INTEGER", false, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsShelfOp.put("bookId", TableInfo.Column("bookId", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsShelfOp.put("uid", TableInfo.Column("uid", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsShelfOp.put("op", TableInfo.Column("op", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysShelfOp: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesShelfOp: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoShelfOp: TableInfo = TableInfo("shelf_op", _columnsShelfOp, _foreignKeysShelfOp,
            _indicesShelfOp)
        val _existingShelfOp: TableInfo = TableInfo.read(database, "shelf_op")
        if (!_infoShelfOp.equals(_existingShelfOp)) {
          return RoomOpenHelper.ValidationResult(false,
              ("shelf_op(com.elritix.data.database.entity.ShelfOpEntity).\n" + " Expected:\n" + _infoShelfOp + "\n" + " Found:\n" + _existingShelfOp))
        }
        // Same layout as shelf_op: an autoincrement id that can be null, followed by four NOT NULL
        // integers.
        val _columnsHistoryOp: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(5)
        _columnsHistoryOp.put("id", TableInfo.Column("id", "INTEGER", false, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoryOp.put("uid", TableInfo.Column("uid", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoryOp.put("bookId", TableInfo.Column("bookId", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoryOp.put("chapterId", TableInfo.Column("chapterId", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoryOp.put("readTime", TableInfo.Column("readTime", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysHistoryOp: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesHistoryOp: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoHistoryOp: TableInfo = TableInfo("history_op", _columnsHistoryOp,
            _foreignKeysHistoryOp, _indicesHistoryOp)
        val _existingHistoryOp: TableInfo = TableInfo.read(database, "history_op")
        if (!_infoHistoryOp.equals(_existingHistoryOp)) {
          return RoomOpenHelper.ValidationResult(false,
              ("history_op(com.elritix.data.database.entity.HistoryOpEntity).\n" + " Expected:\n" + _infoHistoryOp + "\n" + " Found:\n" + _existingHistoryOp))
        }
        // Only two columns, but unlike the tables before it this one expects a unique index.
        val _columnsSearchHistory: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(2)
        _columnsSearchHistory.put("id", TableInfo.Column("id", "INTEGER", false, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchHistory.put("keyword", TableInfo.Column("keyword", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSearchHistory: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        // Describes index_search_history_keyword as unique on keyword in ascending order. Both the
        // name and the unique flag must match the CREATE UNIQUE INDEX statement.
        val _indicesSearchHistory: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        _indicesSearchHistory.add(TableInfo.Index("index_search_history_keyword", true,
            listOf("keyword"), listOf("ASC")))
        val _infoSearchHistory: TableInfo = TableInfo("search_history", _columnsSearchHistory,
            _foreignKeysSearchHistory, _indicesSearchHistory)
        val _existingSearchHistory: TableInfo = TableInfo.read(database, "search_history")
        if (!_infoSearchHistory.equals(_existingSearchHistory)) {
          return RoomOpenHelper.ValidationResult(false,
              ("search_history(com.elritix.data.database.entity.SearchHistoryEntity).\n" + " Expected:\n" + _infoSearchHistory + "\n" + " Found:\n" + _existingSearchHistory))
        }
        // Composite key of date (position 1) and userId (position 2). The two time columns are
        // outside the key.
        val _columnsReadingStatistic: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(4)
        _columnsReadingStatistic.put("date", TableInfo.Column("date", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsReadingStatistic.put("userId", TableInfo.Column("userId", "INTEGER", true, 2,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReadingStatistic.put("totalTimeSeconds", TableInfo.Column("totalTimeSeconds",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReadingStatistic.put("pendingTimeSeconds", TableInfo.Column("pendingTimeSeconds",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysReadingStatistic: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesReadingStatistic: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoReadingStatistic: TableInfo = TableInfo("reading_statistic",
            _columnsReadingStatistic, _foreignKeysReadingStatistic, _indicesReadingStatistic)
        val _existingReadingStatistic: TableInfo = TableInfo.read(database, "reading_statistic")
        if (!_infoReadingStatistic.equals(_existingReadingStatistic)) {
          return RoomOpenHelper.ValidationResult(false,
              ("reading_statistic(com.elritix.data.database.entity.ReadingStatisticEntity).\n" + " Expected:\n" + _infoReadingStatistic + "\n" + " Found:\n" + _existingReadingStatistic))
        }
        // bookId, chapterId and userId take key positions 1, 2 and 3 in that order, and entire
        // keeps 0.
        val _columnsSubscribe: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(4)
        _columnsSubscribe.put("bookId", TableInfo.Column("bookId", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSubscribe.put("chapterId", TableInfo.Column("chapterId", "INTEGER", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSubscribe.put("entire", TableInfo.Column("entire", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // userId is position 3 because it is listed last in the table's PRIMARY KEY clause.
        _columnsSubscribe.put("userId", TableInfo.Column("userId", "INTEGER", true, 3, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSubscribe: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesSubscribe: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoSubscribe: TableInfo = TableInfo("subscribe", _columnsSubscribe,
            _foreignKeysSubscribe, _indicesSubscribe)
        val _existingSubscribe: TableInfo = TableInfo.read(database, "subscribe")
        if (!_infoSubscribe.equals(_existingSubscribe)) {
          return RoomOpenHelper.ValidationResult(false,
              ("subscribe(com.elritix.data.database.entity.SubscribeIdsEntity).\n" + " Expected:\n" + _infoSubscribe + "\n" + " Found:\n" + _existingSubscribe))
        }
        // Twelve columns. Only skuId and channel carry key positions.
        val _columnsPaymentOrder: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(12)
        _columnsPaymentOrder.put("skuId", TableInfo.Column("skuId", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentOrder.put("id", TableInfo.Column("id", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentOrder.put("coin", TableInfo.Column("coin", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentOrder.put("premium", TableInfo.Column("premium", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentOrder.put("price", TableInfo.Column("price", "REAL", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentOrder.put("createTime", TableInfo.Column("createTime", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentOrder.put("status", TableInfo.Column("status", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentOrder.put("statusDesc", TableInfo.Column("statusDesc", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentOrder.put("expiryTime", TableInfo.Column("expiryTime", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        // channel has key position 2, after skuId at 1. The TEXT column id stays at 0 even though
        // its name suggests a key.
        _columnsPaymentOrder.put("channel", TableInfo.Column("channel", "TEXT", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentOrder.put("orderType", TableInfo.Column("orderType", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentOrder.put("purchaseToken", TableInfo.Column("purchaseToken", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPaymentOrder: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesPaymentOrder: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoPaymentOrder: TableInfo = TableInfo("payment_order", _columnsPaymentOrder,
            _foreignKeysPaymentOrder, _indicesPaymentOrder)
        val _existingPaymentOrder: TableInfo = TableInfo.read(database, "payment_order")
        if (!_infoPaymentOrder.equals(_existingPaymentOrder)) {
          return RoomOpenHelper.ValidationResult(false,
              ("payment_order(com.elritix.data.database.entity.PaymentOrderEntity).\n" + " Expected:\n" + _infoPaymentOrder + "\n" + " Found:\n" + _existingPaymentOrder))
        }
        // Sized for the 12 PopupActEntity columns, with id as the single key and every column NOT
        // NULL.
        val _columnsPopupActEntity: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(12)
        _columnsPopupActEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPopupActEntity.put("popPosition", TableInfo.Column("popPosition", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPopupActEntity.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPopupActEntity.put("desc", TableInfo.Column("desc", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPopupActEntity.put("image", TableInfo.Column("image", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPopupActEntity.put("url", TableInfo.Column("url", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPopupActEntity.put("startTime", TableInfo.Column("startTime", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPopupActEntity.put("endTime", TableInfo.Column("endTime", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPopupActEntity.put("icon", TableInfo.Column("icon", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPopupActEntity.put("cancelRectF", TableInfo.Column("cancelRectF", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPopupActEntity.put("confirmRectF", TableInfo.Column("confirmRectF", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPopupActEntity.put("displayTime", TableInfo.Column("displayTime", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPopupActEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesPopupActEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoPopupActEntity: TableInfo = TableInfo("PopupActEntity", _columnsPopupActEntity,
            _foreignKeysPopupActEntity, _indicesPopupActEntity)
        val _existingPopupActEntity: TableInfo = TableInfo.read(database, "PopupActEntity")
        if (!_infoPopupActEntity.equals(_existingPopupActEntity)) {
          return RoomOpenHelper.ValidationResult(false,
              ("PopupActEntity(com.elritix.data.database.entity.PopupActEntity).\n" + " Expected:\n" + _infoPopupActEntity + "\n" + " Found:\n" + _existingPopupActEntity))
        }
        // Two NOT NULL integer columns, keyed by id.
        val _columnsUserActionShowTime: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(2)
        _columnsUserActionShowTime.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserActionShowTime.put("showTime", TableInfo.Column("showTime", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysUserActionShowTime: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesUserActionShowTime: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoUserActionShowTime: TableInfo = TableInfo("user_action_show_time",
            _columnsUserActionShowTime, _foreignKeysUserActionShowTime, _indicesUserActionShowTime)
        val _existingUserActionShowTime: TableInfo = TableInfo.read(database, "user_action_show_time")
        if (!_infoUserActionShowTime.equals(_existingUserActionShowTime)) {
          return RoomOpenHelper.ValidationResult(false,
              ("user_action_show_time(com.elritix.data.database.entity.UserActionDialogTimeEntity).\n" + " Expected:\n" + _infoUserActionShowTime + "\n" + " Found:\n" + _existingUserActionShowTime))
        }
        // Nine columns. The autoincrement id is put in last, matching where it appears in the
        // CREATE TABLE statement.
        val _columnsBookmark: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(9)
        _columnsBookmark.put("bookId", TableInfo.Column("bookId", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBookmark.put("chapterId", TableInfo.Column("chapterId", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBookmark.put("chapterPosition", TableInfo.Column("chapterPosition", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookmark.put("indexPosition", TableInfo.Column("indexPosition", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookmark.put("chapterTitle", TableInfo.Column("chapterTitle", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookmark.put("markDesc", TableInfo.Column("markDesc", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBookmark.put("createTime", TableInfo.Column("createTime", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBookmark.put("userId", TableInfo.Column("userId", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // notNull is true here because this table's id carries NOT NULL, unlike the ids of
        // shelf_op, history_op and search_history.
        _columnsBookmark.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysBookmark: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesBookmark: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        // Describes the unique bookmarkIndex. Its four columns must be listed in the same order as
        // in the CREATE UNIQUE INDEX statement, each with ASC.
        _indicesBookmark.add(TableInfo.Index("bookmarkIndex", true, listOf("bookId", "chapterId",
            "chapterPosition", "userId"), listOf("ASC", "ASC", "ASC", "ASC")))
        val _infoBookmark: TableInfo = TableInfo("bookmark", _columnsBookmark, _foreignKeysBookmark,
            _indicesBookmark)
        val _existingBookmark: TableInfo = TableInfo.read(database, "bookmark")
        if (!_infoBookmark.equals(_existingBookmark)) {
          return RoomOpenHelper.ValidationResult(false,
              ("bookmark(com.elritix.data.database.entity.BookmarkEntity).\n" + " Expected:\n" + _infoBookmark + "\n" + " Found:\n" + _existingBookmark))
        }
        // Sized for the 17 columns of ads_config.
        val _columnsAdsConfigEntity: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(17)
        _columnsAdsConfigEntity.put("id", TableInfo.Column("id", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // userId is put in before page but takes key position 2, because the table's key is (page,
        // userId).
        _columnsAdsConfigEntity.put("userId", TableInfo.Column("userId", "INTEGER", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAdsConfigEntity.put("platform", TableInfo.Column("platform", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        // page takes key position 1 as the first column of the composite key.
        _columnsAdsConfigEntity.put("page", TableInfo.Column("page", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAdsConfigEntity.put("pageTitle", TableInfo.Column("pageTitle", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAdsConfigEntity.put("desc", TableInfo.Column("desc", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAdsConfigEntity.put("reward", TableInfo.Column("reward", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAdsConfigEntity.put("showNum", TableInfo.Column("showNum", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAdsConfigEntity.put("interval", TableInfo.Column("interval", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAdsConfigEntity.put("lastShowTime", TableInfo.Column("lastShowTime", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAdsConfigEntity.put("totalNum", TableInfo.Column("totalNum", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAdsConfigEntity.put("versionId", TableInfo.Column("versionId", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAdsConfigEntity.put("pageId", TableInfo.Column("pageId", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAdsConfigEntity.put("advertisType", TableInfo.Column("advertisType", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAdsConfigEntity.put("nextAdIntervalTime",
            TableInfo.Column("nextAdIntervalTime", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAdsConfigEntity.put("loopUnit", TableInfo.Column("loopUnit", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAdsConfigEntity.put("loopNum", TableInfo.Column("loopNum", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAdsConfigEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesAdsConfigEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoAdsConfigEntity: TableInfo = TableInfo("ads_config", _columnsAdsConfigEntity,
            _foreignKeysAdsConfigEntity, _indicesAdsConfigEntity)
        val _existingAdsConfigEntity: TableInfo = TableInfo.read(database, "ads_config")
        if (!_infoAdsConfigEntity.equals(_existingAdsConfigEntity)) {
          return RoomOpenHelper.ValidationResult(false,
              ("ads_config(com.elritix.data.database.entity.AdsConfigEntity).\n" + " Expected:\n" + _infoAdsConfigEntity + "\n" + " Found:\n" + _existingAdsConfigEntity))
        }
        // Sized for the 21 columns of book_shelf, four of which make up the key.
        val _columnsBookShelfEntity: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(21)
        // userId is listed first but takes key position 4, because it comes last in the table's
        // PRIMARY KEY clause (tId, bookId, folderName, userId).
        _columnsBookShelfEntity.put("userId", TableInfo.Column("userId", "INTEGER", true, 4, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBookShelfEntity.put("sectionId", TableInfo.Column("sectionId", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookShelfEntity.put("bookStatus", TableInfo.Column("bookStatus", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookShelfEntity.put("bookUpdate", TableInfo.Column("bookUpdate", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookShelfEntity.put("bookChapters", TableInfo.Column("bookChapters", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookShelfEntity.put("lastChapterId", TableInfo.Column("lastChapterId", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookShelfEntity.put("lastChapterTitle", TableInfo.Column("lastChapterTitle",
            "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookShelfEntity.put("isGive", TableInfo.Column("isGive", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBookShelfEntity.put("bookId", TableInfo.Column("bookId", "INTEGER", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBookShelfEntity.put("bookName", TableInfo.Column("bookName", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBookShelfEntity.put("subClassName", TableInfo.Column("subClassName", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookShelfEntity.put("badgeText", TableInfo.Column("badgeText", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookShelfEntity.put("badgeColor", TableInfo.Column("badgeColor", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        // tId takes key position 1, bookId is 2 and folderName is 3, following the PRIMARY KEY
        // clause.
        _columnsBookShelfEntity.put("tId", TableInfo.Column("tId", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBookShelfEntity.put("folderName", TableInfo.Column("folderName", "TEXT", true, 3,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookShelfEntity.put("orderFile", TableInfo.Column("orderFile", "REAL", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookShelfEntity.put("order", TableInfo.Column("order", "REAL", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBookShelfEntity.put("top", TableInfo.Column("top", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBookShelfEntity.put("createTime", TableInfo.Column("createTime", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookShelfEntity.put("bookUpdateState", TableInfo.Column("bookUpdateState",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookShelfEntity.put("vert", TableInfo.Column("vert", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysBookShelfEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesBookShelfEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoBookShelfEntity: TableInfo = TableInfo("book_shelf", _columnsBookShelfEntity,
            _foreignKeysBookShelfEntity, _indicesBookShelfEntity)
        val _existingBookShelfEntity: TableInfo = TableInfo.read(database, "book_shelf")
        if (!_infoBookShelfEntity.equals(_existingBookShelfEntity)) {
          return RoomOpenHelper.ValidationResult(false,
              ("book_shelf(com.elritix.data.database.entity.BookShelfEntity).\n" + " Expected:\n" + _infoBookShelfEntity + "\n" + " Found:\n" + _existingBookShelfEntity))
        }
        // Sized for the 10 columns of download. bookId is key position 1 and userId is 2.
        val _columnsDownloadEntity: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(10)
        _columnsDownloadEntity.put("userId", TableInfo.Column("userId", "INTEGER", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadEntity.put("bookId", TableInfo.Column("bookId", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadEntity.put("bookName", TableInfo.Column("bookName", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadEntity.put("subClassName", TableInfo.Column("subClassName", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadEntity.put("downloadState", TableInfo.Column("downloadState", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadEntity.put("downloadedChapterNum",
            TableInfo.Column("downloadedChapterNum", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadEntity.put("chapterId", TableInfo.Column("chapterId", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadEntity.put("updateTime", TableInfo.Column("updateTime", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadEntity.put("downloadingChapterNum",
            TableInfo.Column("downloadingChapterNum", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadEntity.put("vert", TableInfo.Column("vert", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDownloadEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesDownloadEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoDownloadEntity: TableInfo = TableInfo("download", _columnsDownloadEntity,
            _foreignKeysDownloadEntity, _indicesDownloadEntity)
        val _existingDownloadEntity: TableInfo = TableInfo.read(database, "download")
        if (!_infoDownloadEntity.equals(_existingDownloadEntity)) {
          return RoomOpenHelper.ValidationResult(false,
              ("download(com.elritix.data.database.entity.DownloadEntity).\n" + " Expected:\n" + _infoDownloadEntity + "\n" + " Found:\n" + _existingDownloadEntity))
        }
        // A view is checked by its name and by the full SQL text stored for it, not by its
        // columns. Any change to the CREATE VIEW text, even in spacing, must be made here as well
        // as in createAllTables.
        val _viewExtendBook: ViewInfo = ViewInfo("extend_book",
            "CREATE VIEW `extend_book` AS select * from library inner join book on library.bookId =book.bookId")
        val _existingExtendBook: ViewInfo = ViewInfo.read(database, "extend_book")
        // Compares the expected SQL text with what the file stores for this view.
        if (!_viewExtendBook.equals(_existingExtendBook)) {
          return RoomOpenHelper.ValidationResult(false,
              ("extend_book(com.elritix.data.database.entity.ExtendBookEntity).\n" + " Expected:\n" + _viewExtendBook + "\n" + " Found:\n" + _existingExtendBook))
        }
        // Holds the same text as the second CREATE VIEW in createAllTables, including the join
        // condition on userId and uid.
        val _viewExtendBookShelf: ViewInfo = ViewInfo("extend_book_shelf",
            "CREATE VIEW `extend_book_shelf` AS select * from book_shelf left outer join library on book_shelf.bookId = library.bookId and book_shelf.userId = library.uid")
        val _existingExtendBookShelf: ViewInfo = ViewInfo.read(database, "extend_book_shelf")
        if (!_viewExtendBookShelf.equals(_existingExtendBookShelf)) {
          return RoomOpenHelper.ValidationResult(false,
              ("extend_book_shelf(com.elritix.data.database.entity.ExtendBookShelfEntity).\n" + " Expected:\n" + _viewExtendBookShelf + "\n" + " Found:\n" + _existingExtendBookShelf))
        }
        // Reached only when every table and both views match, which lets RoomOpenHelper finish
        // opening the file.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "274aac1011751683d28a453625c6cdfc", "88996e0f54adc424ab7f2432a99f9a4e")
    // Packs the context, the file name and the callback built above into the helper configuration.
    // With the framework factory, a null name opens an in-memory database.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openHelperCallback).build()
    // The factory comes from the configuration, so the builder decides which SQLite implementation
    // backs this database.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * Tells Room which tables to watch for writes, so that observable queries rerun when those
   * tables change.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    // Empty because there are no full-text tables with shadow tables to map.
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    // Maps each view to the tables it reads. A query on extend_book is then treated as depending
    // on library and book, so a write to either of them reruns it.
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(2)
    val _extendBookTableSet: HashSet<String> = HashSet<String>(2)
    _extendBookTableSet.add("library")
    _extendBookTableSet.add("book")
    _viewTables.put("extend_book", _extendBookTableSet)
    val _extendBookShelfTableSet: HashSet<String> = HashSet<String>(2)
    _extendBookShelfTableSet.add("book_shelf")
    _extendBookShelfTableSet.add("library")
    _viewTables.put("extend_book_shelf", _extendBookShelfTableSet)
    // The sixteen names must match the tables created in createAllTables exactly. A table missing
    // from this list would not trigger observers when it changes.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "user", "book", "library",
        "comment_like", "shelf_op", "history_op", "search_history", "reading_statistic", "subscribe",
        "payment_order", "PopupActEntity", "user_action_show_time", "bookmark", "ads_config",
        "book_shelf", "download")
  }

  /**
   * Deletes every row from every table but keeps the tables, the indexes and the two views. The
   * views need no delete of their own, because they show rows from the emptied tables.
   */
  public override fun clearAllTables() {
    // The base class throws here on the main thread, unless main-thread queries were allowed on
    // the builder.
    super.assertNotMainThread()
    // Takes the writable connection up front because every step below writes.
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      // The deletes share one transaction, so a failure part way through rolls all of them back
      // and no table is left half cleared.
      super.beginTransaction()
      _db.execSQL("DELETE FROM `user`")
      _db.execSQL("DELETE FROM `book`")
      _db.execSQL("DELETE FROM `library`")
      _db.execSQL("DELETE FROM `comment_like`")
      _db.execSQL("DELETE FROM `shelf_op`")
      _db.execSQL("DELETE FROM `history_op`")
      _db.execSQL("DELETE FROM `search_history`")
      _db.execSQL("DELETE FROM `reading_statistic`")
      _db.execSQL("DELETE FROM `subscribe`")
      _db.execSQL("DELETE FROM `payment_order`")
      _db.execSQL("DELETE FROM `PopupActEntity`")
      _db.execSQL("DELETE FROM `user_action_show_time`")
      _db.execSQL("DELETE FROM `bookmark`")
      _db.execSQL("DELETE FROM `ads_config`")
      _db.execSQL("DELETE FROM `book_shelf`")
      _db.execSQL("DELETE FROM `download`")
      // Marks the transaction for commit only after all sixteen deletes have succeeded. If any of
      // them throws, this is skipped and endTransaction rolls back.
      super.setTransactionSuccessful()
    } finally {
      // Runs whether or not the deletes succeeded, so the transaction is never left open.
      super.endTransaction()
      // A full WAL checkpoint writes logged changes back into the main file before it is
      // compacted. The cursor is closed at once because no result is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // VACUUM cannot run inside a transaction. If the caller had its own transaction open,
      // beginTransaction above only nested inside it, so compaction is skipped and the rows simply
      // stay deleted.
      if (!_db.inTransaction()) {
        // Rebuilds the file so the space freed by the deletes is given back.
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Returns no automatic migrations, so every upgrade relies on migrations supplied to the builder
   * or, failing that, on a destructive rebuild.
   */
  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    // Arrays.asList with no arguments gives an empty list of fixed size. Callers can read it but
    // cannot add to it.
    val _autoMigrations: MutableList<Migration> = Arrays.asList<Migration>()
    return _autoMigrations
  }

  /**
   * Empty because no automatic migration needs a spec class.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _requiredAutoMigrationSpecs: HashSet<Class<out AutoMigrationSpec>> =
        HashSet<Class<out AutoMigrationSpec>>()
    return _requiredAutoMigrationSpecs
  }

  /**
   * Maps each DAO type to an empty list, which tells Room that no type-converter classes have to
   * be supplied for any of them. The map is built fresh on each call.
   */
  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _dependencies: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _dependencies.put(ReadProgressStore::class.java, Collections.emptyList())
    _dependencies.put(BookRecordMerger::class.java, Collections.emptyList())
    _dependencies.put(CommentStore::class.java, Collections.emptyList())
    _dependencies.put(CommentLikeDao::class.java, Collections.emptyList())
    _dependencies.put(SearchStore::class.java, Collections.emptyList())
    _dependencies.put(HistoryStore::class.java, Collections.emptyList())
    _dependencies.put(ChapterDao::class.java, Collections.emptyList())
    _dependencies.put(SettingsStore::class.java, Collections.emptyList())
    _dependencies.put(ShelfStore::class.java, Collections.emptyList())
    _dependencies.put(LocalKeyValueStore::class.java, Collections.emptyList())
    _dependencies.put(FlowSourceStore::class.java, Collections.emptyList())
    _dependencies.put(ChapterFlowSource::class.java, Collections.emptyList())
    _dependencies.put(DownloadStore::class.java, Collections.emptyList())
    _dependencies.put(AdsShowDao::class.java, Collections.emptyList())
    _dependencies.put(ChapterStore::class.java, Collections.emptyList())
    _dependencies.put(ReadRecordStore::class.java, Collections.emptyList())
    _dependencies.put(BookmarkStore::class.java, Collections.emptyList())
    _dependencies.put(TaskStore::class.java, Collections.emptyList())
    return _dependencies
  }

  /**
   * Like every getter below, this returns the single instance held by the matching lazy field and
   * builds it on the first call. Repeated calls return the same object.
   */
  public override fun getUserDao(): ReadProgressStore = _userDao.value

  public override fun getLibraryDao(): CommentStore = _libraryDao.value

  public override fun getBookDao(): BookRecordMerger = _bookDao.value

  public override fun getShelfOpDao(): SearchStore = _shelfOpDao.value

  public override fun getHistoryOpDao(): HistoryStore = _historyOpDao.value

  public override fun getExtendBookDao(): FlowSourceStore = _extendBookDao.value

  public override fun getReadingStatisticDao(): SettingsStore = _readingStatisticDao.value

  public override fun getSubscribeDao(): ShelfStore = _subscribeDao.value

  public override fun getPaymentOrderDao(): LocalKeyValueStore = _paymentOrderDao.value

  public override fun getExtendBookShelfDao(): ChapterFlowSource = _extendBookShelfDao.value

  public override fun getPopupActDao(): DownloadStore = _popupActDao.value

  public override fun getBookmarkDao(): ChapterStore = _bookmarkDao.value

  public override fun getAdsConfigDao(): ReadRecordStore = _adsConfigDao.value

  public override fun getBookShelfDao(): BookmarkStore = _bookShelfDao.value

  public override fun getDownloadDao(): TaskStore = _downloadDao.value

  /**
   * Unlike the other getters, this one has no get prefix, but it behaves the same way and returns
   * the one shared instance from its lazy field.
   */
  public override fun showTimeDao(): AdsShowDao = _showTimeDao.value
}
