/*
 * Implements the Room database for Doc2PdfDb with two tables, PDFImage and PDFImagePackage, and
 * hands out a DAO for each. createOpenHelper builds a RoomOpenHelper whose delegate creates, drops
 * and validates both tables at schema version 2, then wraps it in the SQLite open helper named by
 * the configuration. createInvalidationTracker registers the same two tables for change tracking.
 * clearAllTables empties both tables in one transaction, and each DAO getter lazily builds a
 * single instance shared across threads through a volatile field and a lock on this.
 */
package com.mh.doc2pdf.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.mh.doc2pdf.database.dao.PDFImageDao;
import com.mh.doc2pdf.database.dao.PDFImageDao_Impl;
import com.mh.doc2pdf.database.dao.PDFImagePackageDao;
import com.mh.doc2pdf.database.dao.PDFImagePackageDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class Doc2PdfDb_Impl extends Doc2PdfDb {
  // Set on the first call to pdfImageDao; volatile so a thread that reads it as non-null outside
  // the lock also sees a fully built object.
  private volatile PDFImageDao _pDFImageDao;

  private volatile PDFImagePackageDao _pDFImagePackageDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 2 is the schema version; the SQLite helper compares it with the stored version to decide
    // whether to create, upgrade or downgrade.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column is NOT NULL, so no entity field may be null at insert. AUTOINCREMENT means
        // an id is never reused after its row is deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PDFImage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `packageId` INTEGER NOT NULL, `yuantuPath` TEXT NOT NULL, `caijianPath` TEXT NOT NULL, `zengqiangPath` TEXT NOT NULL, `heibaiPath` TEXT NOT NULL, `chooseImageType` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `ocr` INTEGER NOT NULL, `ocrText` TEXT NOT NULL)");
        // Non-unique index on packageId for looking up images by package; onValidateSchema expects
        // exactly this index name and column.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `idx_packageId` ON `PDFImage` (`packageId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PDFImagePackage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `createTime` INTEGER NOT NULL)");
        // room_master_table keeps the schema identity hash in the fixed row with id 42, and
        // RoomOpenHelper reads it back on later opens to detect a schema that no longer matches
        // this code.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fdc2771f46d9177d334056555f4d5174')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // room_master_table is left in place; the INSERT OR REPLACE in createAllTables overwrites
        // its single row instead of adding another.
        _db.execSQL("DROP TABLE IF EXISTS `PDFImage`");
        _db.execSQL("DROP TABLE IF EXISTS `PDFImagePackage`");
        // mCallbacks is checked for null before looping, here and in onCreate and onOpen. Each
        // registered callback is told, in list order, that the data was dropped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the database first, then starts invalidation tracking on it, and only then
        // notifies callbacks, so callbacks run against a database that is already tracked.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's FTS content-sync triggers before migrations run; the schema here declares
        // no FTS tables, so this only matters if such triggers exist.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected PDFImage layout and compares it with what TableInfo.read finds on
        // disk. Any difference in column name, type, nullability, primary-key position, foreign
        // keys or indices fails validation with a message showing both layouts.
        final HashMap<String, TableInfo.Column> _columnsPDFImage = new HashMap<String, TableInfo.Column>(10);
        // The fourth argument is the primary-key position: 1 for id and 0 for columns outside the
        // key. The null means no default value is expected.
        _columnsPDFImage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPDFImage.put("packageId", new TableInfo.Column("packageId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPDFImage.put("yuantuPath", new TableInfo.Column("yuantuPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPDFImage.put("caijianPath", new TableInfo.Column("caijianPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPDFImage.put("zengqiangPath", new TableInfo.Column("zengqiangPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPDFImage.put("heibaiPath", new TableInfo.Column("heibaiPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPDFImage.put("chooseImageType", new TableInfo.Column("chooseImageType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPDFImage.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPDFImage.put("ocr", new TableInfo.Column("ocr", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPDFImage.put("ocrText", new TableInfo.Column("ocrText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys are declared, so SQLite does not check packageId against
        // PDFImagePackage; only the index relates them.
        final HashSet<TableInfo.ForeignKey> _foreignKeysPDFImage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPDFImage = new HashSet<TableInfo.Index>(1);
        _indicesPDFImage.add(new TableInfo.Index("idx_packageId", false, Arrays.asList("packageId")));
        final TableInfo _infoPDFImage = new TableInfo("PDFImage", _columnsPDFImage, _foreignKeysPDFImage, _indicesPDFImage);
        final TableInfo _existingPDFImage = TableInfo.read(_db, "PDFImage");
        // Returning on the first mismatch means PDFImagePackage is not checked once PDFImage has
        // already failed.
        if (! _infoPDFImage.equals(_existingPDFImage)) {
          return new RoomOpenHelper.ValidationResult(false, "PDFImage(com.mh.doc2pdf.database.entity.PDFImage).\n"
                  + " Expected:\n" + _infoPDFImage + "\n"
                  + " Found:\n" + _existingPDFImage);
        }
        final HashMap<String, TableInfo.Column> _columnsPDFImagePackage = new HashMap<String, TableInfo.Column>(3);
        _columnsPDFImagePackage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPDFImagePackage.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPDFImagePackage.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPDFImagePackage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPDFImagePackage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPDFImagePackage = new TableInfo("PDFImagePackage", _columnsPDFImagePackage, _foreignKeysPDFImagePackage, _indicesPDFImagePackage);
        final TableInfo _existingPDFImagePackage = TableInfo.read(_db, "PDFImagePackage");
        if (! _infoPDFImagePackage.equals(_existingPDFImagePackage)) {
          return new RoomOpenHelper.ValidationResult(false, "PDFImagePackage(com.mh.doc2pdf.database.entity.PDFImagePackage).\n"
                  + " Expected:\n" + _infoPDFImagePackage + "\n"
                  + " Found:\n" + _existingPDFImagePackage);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "fdc2771f46d9177d334056555f4d5174", "e14b9312f7e35d5f4601d51406e5671d");
    // The database name comes from the builder's configuration, and that configuration's helper
    // factory builds the actual open helper, so the caller's setup chooses the SQLite backend.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables or views, so writes to only the
    // two named tables notify observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "PDFImage","PDFImagePackage");
  }

  @Override
  public void clearAllTables() {
    // Rejects calls on the main thread unless the builder allowed main-thread queries; the deletes
    // and VACUUM below can take long.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so if either fails, neither table is emptied.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `PDFImage`");
      _db.execSQL("DELETE FROM `PDFImagePackage`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The FULL checkpoint copies the write-ahead log into the main database file; the cursor is
      // closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when the caller still holds
      // an outer transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation needs, so Room can check
    // that every required converter was supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PDFImageDao.class, PDFImageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PDFImagePackageDao.class, PDFImagePackageDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public PDFImageDao pdfImageDao() {
    // Fast path with no locking once the DAO exists; the second null check inside synchronized
    // stops two threads that both saw null from building two instances.
    if (_pDFImageDao != null) {
      return _pDFImageDao;
    } else {
      synchronized(this) {
        if(_pDFImageDao == null) {
          _pDFImageDao = new PDFImageDao_Impl(this);
        }
        return _pDFImageDao;
      }
    }
  }

  @Override
  public PDFImagePackageDao pdfImagePackageDao() {
    // Uses the same double-checked lazy creation as pdfImageDao and the same lock on this.
    if (_pDFImagePackageDao != null) {
      return _pDFImagePackageDao;
    } else {
      synchronized(this) {
        if(_pDFImagePackageDao == null) {
          _pDFImagePackageDao = new PDFImagePackageDao_Impl(this);
        }
        return _pDFImagePackageDao;
      }
    }
  }
}
