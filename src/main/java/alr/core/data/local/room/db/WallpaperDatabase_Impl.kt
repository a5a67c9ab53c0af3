/*
 * Implements the Room database that holds a single `wallpapers` table and hands out one
 * WallpaperDao bound to it. createOpenHelper plugs a RoomOpenHelper delegate into the SQLite open
 * helper. On first creation it builds the table and records the identity hash. On each open it
 * checks the live schema against the expected column map, and on a destructive migration it drops
 * and rebuilds. clearAllTables, the invalidation tracker and the DAO all work on that same table,
 * so the table name, the columns and the hash must agree across createAllTables, onValidateSchema
 * and the RoomOpenHelper arguments.
 */
package alr.core.data.local.room.db

import app.core.data.local.room.dao.WallpaperDao
import app.core.data.local.room.dao.WallpaperDaoImpl
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.util.Collections

class WallpaperDatabase_Impl : WallpaperDatabase() {
  /**
   * Built at most once, on the first getWallpaperDao call. Kotlin's default lazy is synchronized,
   * so concurrent first calls still share one instance, and that instance holds this database.
   */
  private val _wallpaperDao: Lazy<WallpaperDao> = lazy {
    WallpaperDaoImpl(this)
  }

  override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The 3 is the schema version. Room compares it with the version stored in the file to decide
    // whether to create, migrate or rebuild destructively.
    val _openCallback: RoomOpenHelper = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(3) {
      override fun createAllTables(db: SupportSQLiteDatabase) {
        // Column types and nullability here must match the map in onValidateSchema. For example,
        // making cachedThumbUri NOT NULL only here would create a table that then fails
        // validation. Only cachedThumbUri, downloadedUri and cachedFullUri may hold null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `wallpapers` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `imageId` TEXT NOT NULL, `fileName` TEXT NOT NULL, `tagsList` TEXT NOT NULL, `categoryList` TEXT NOT NULL, `uploadedDate` INTEGER NOT NULL, `thumbUrl` TEXT NOT NULL, `lowerResUrl` TEXT NOT NULL, `mediumResUrl` TEXT NOT NULL, `highResUrl` TEXT NOT NULL, `highestResUrl` TEXT NOT NULL, `originalResUrl` TEXT NOT NULL, `cachedThumbUri` TEXT, `downloadedUri` TEXT, `cachedFullUri` TEXT, `isFavorite` INTEGER NOT NULL, `isAds` INTEGER NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Stores the identity hash that Room checks on later opens. This literal equals the first
        // hash passed to RoomOpenHelper below; if the two differ, Room refuses to open the
        // database.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '668a866db751193fd9ad21a20f37e303')")
      }

      // Used for destructive migration. The table is dropped before callbacks receive
      // onDestructiveMigration, and RoomOpenHelper then calls createAllTables to rebuild it.
      override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `wallpapers`")
        // mCallbacks is nullable, so each dispatch loop checks it before iterating.
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      override fun onOpen(db: SupportSQLiteDatabase) {
        // The database reference and the invalidation tracker are set up before user callbacks
        // run, so a callback that queries or observes tables finds them ready.
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      override fun onPreMigrate(db: SupportSQLiteDatabase) {
        // Drops any Room FTS sync triggers before migrations run. This schema creates no FTS
        // tables, so onPostMigrate has nothing to restore.
        dropFtsSyncTriggers(db)
      }

      // Runs after creation or migration to confirm that the table on disk matches the entity. The
      // expected TableInfo lists 17 columns and no foreign keys or indices, and TableInfo.read
      // loads the real table. Any difference in a column's type, nullability or primary-key
      // position returns an invalid result whose message prints both versions, and Room then fails
      // instead of opening.
      override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsWallpapers: Map<String, TableInfo.Column> = buildMap<String, TableInfo.Column>(17) {
          // id is the only primary-key column (position 1). It is marked nullable, matching
          // INTEGER PRIMARY KEY AUTOINCREMENT without NOT NULL. Every other column has position 0.
          put("id", TableInfo.Column(
            name = "id",
            type = "INTEGER",
            notNull = false,
            primaryKeyPosition = 1,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY,
          ))
          put("imageId", TableInfo.Column(
            name = "imageId",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY,
          ))
          put("fileName", TableInfo.Column(
            name = "fileName",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY,
          ))
          put("tagsList", TableInfo.Column(
            name = "tagsList",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY,
          ))
          put("categoryList", TableInfo.Column(
            name = "categoryList",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY,
          ))
          put("uploadedDate", TableInfo.Column(
            name = "uploadedDate",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY,
          ))
          put("thumbUrl", TableInfo.Column(
            name = "thumbUrl",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY,
          ))
          put("lowerResUrl", TableInfo.Column(
            name = "lowerResUrl",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY,
          ))
          put("mediumResUrl", TableInfo.Column(
            name = "mediumResUrl",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY,
          ))
          put("highResUrl", TableInfo.Column(
            name = "highResUrl",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY,
          ))
          put("highestResUrl", TableInfo.Column(
            name = "highestResUrl",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY,
          ))
          put("originalResUrl", TableInfo.Column(
            name = "originalResUrl",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY,
          ))
          put("cachedThumbUri", TableInfo.Column(
            name = "cachedThumbUri",
            type = "TEXT",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY,
          ))
          put("downloadedUri", TableInfo.Column(
            name = "downloadedUri",
            type = "TEXT",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY,
          ))
          put("cachedFullUri", TableInfo.Column(
            name = "cachedFullUri",
            type = "TEXT",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY,
          ))
          put("isFavorite", TableInfo.Column(
            name = "isFavorite",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY,
          ))
          put("isAds", TableInfo.Column(
            name = "isAds",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY,
          ))
        }
        val _foreignKeysWallpapers: Set<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesWallpapers: Set<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        val _infoWallpapers: TableInfo = TableInfo("wallpapers", _columnsWallpapers, _foreignKeysWallpapers, _indicesWallpapers)
        val _existingWallpapers: TableInfo = TableInfo.read(db, "wallpapers")
        if (!_infoWallpapers.equals(_existingWallpapers)) {
          return RoomOpenHelper.ValidationResult(false,
              ("wallpapers(alr.core.data.local.room.entity.WallpaperEntity).\n"
                  + " Expected:\n" + _infoWallpapers + "\n"
                  + " Found:\n" + _existingWallpapers))
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "668a866db751193fd9ad21a20f37e303", "a6113c5a93d163632d65d9f9ae8d33ef")
    // The file name comes from the builder config. For an in-memory database it is null, and it is
    // passed through as is.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    // The factory from config chooses the SQLite implementation, and Room drives the resulting
    // helper through _openCallback.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * Deletes every row but keeps the table. It refuses to run on the main thread. If the DELETE
   * throws, endTransaction runs without setTransactionSuccessful, so the rows are kept.
   */
  override fun clearAllTables() {
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `wallpapers`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
    }
  }

  /**
   * Only `wallpapers` is observed. No shadow tables or views are mapped, so both maps stay empty.
   */
  override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = HashMap<String, String>(0)
    val _viewTables: MutableMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "wallpapers")
  }

  /**
   * No auto-migrations are declared, so this returns an empty list whatever specs are passed in.
   */
  override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf<Migration>()
    return _autoMigrations
  }

  override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  /**
   * Declares that WallpaperDao needs no extra type-converter classes; Room checks the converters
   * it is given against this map.
   */
  override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(WallpaperDao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  /**
   * Every call returns the same DAO instance from the lazy holder.
   */
  public override fun getWallpaperDao(): WallpaperDao = _wallpaperDao.value
}
