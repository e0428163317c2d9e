/*
 * Stores image packages and loads each one together with its images. Inserts, deletes and updates
 * go through three entity adapters keyed on the package id, each in its own transaction. The two
 * readers run the package query and the image query in one transaction. A first pass over the
 * package cursor stores each id as a key with an empty list, and the private relationship helper
 * fills those lists from PDFImage by packageId. A second pass then builds one PDFImages from each
 * row and its list. The helper splits key sets larger than the bind-parameter limit into chunks.
 */
package com.mh.doc2pdf.database.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mh.doc2pdf.database.Converters;
import com.mh.doc2pdf.database.entity.PDFImage;
import com.mh.doc2pdf.database.entity.PDFImagePackage;
import com.mh.doc2pdf.database.entity.PDFImages;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation", "CastCanBeRemovedNarrowingVariableType"})
public final class PDFImagePackageDao_Impl implements PDFImagePackageDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PDFImagePackage> __insertionAdapterOfPDFImagePackage;

  private final Converters __converters = new Converters();

  private final EntityDeletionOrUpdateAdapter<PDFImagePackage> __deletionAdapterOfPDFImagePackage;

  private final EntityDeletionOrUpdateAdapter<PDFImagePackage> __updateAdapterOfPDFImagePackage;

  public PDFImagePackageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPDFImagePackage = new EntityInsertionAdapter<PDFImagePackage>(__db) {
      @Override
      public String createQuery() {
        // Same key rule as the image insert: id 0 becomes NULL so SQLite assigns a new key, and
        // any other id replaces the row with that key.
        return "INSERT OR REPLACE INTO `PDFImagePackage` (`id`,`name`,`createTime`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PDFImagePackage value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getCreateTime());
      }
    };
    this.__deletionAdapterOfPDFImagePackage = new EntityDeletionOrUpdateAdapter<PDFImagePackage>(__db) {
      @Override
      public String createQuery() {
        // Deletes by id only; no statement in this class touches the PDFImage table.
        return "DELETE FROM `PDFImagePackage` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PDFImagePackage value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfPDFImagePackage = new EntityDeletionOrUpdateAdapter<PDFImagePackage>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `PDFImagePackage` SET `id` = ?,`name` = ?,`createTime` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PDFImagePackage value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getCreateTime());
        // The fourth parameter is the WHERE id; it repeats the first, so the row keeps its key.
        stmt.bindLong(4, value.getId());
      }
    };
  }

  @Override
  public long insert(final PDFImagePackage pdfImagePackage) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfPDFImagePackage.insertAndReturnId(pdfImagePackage);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PDFImagePackage pdfImagePackage) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPDFImagePackage.handle(pdfImagePackage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final PDFImagePackage pdfImagePackage) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPDFImagePackage.handle(pdfImagePackage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<PDFImages> pdfImages() {
    // Packages come back by descending id, so the highest key is first in the list.
    final String _sql = "select * from `PDFImagePackage` order by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The cursor is walked twice and the helper queries PDFImage in between; the transaction
      // begun above keeps both reads on the same database state.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
        // Maps each package id to the list that will hold its images; these same list objects end
        // up inside the results.
        final LongSparseArray<ArrayList<PDFImage>> _collectionPdfImages = new LongSparseArray<ArrayList<PDFImage>>();
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
          // A repeated id adds no second list, so its images are loaded once.
          if (_collectionPdfImages.get(_tmpKey) == null) {
            _collectionPdfImages.put(_tmpKey, new ArrayList<PDFImage>());
          }
        }
        // Rewinds to before the first row so the second pass starts at row 0.
        _cursor.moveToPosition(-1);
        // Fills the lists in place; afterwards a package without images still maps to an empty
        // list.
        __fetchRelationshipPDFImageAscomMhDoc2pdfDatabaseEntityPDFImage(_collectionPdfImages);
        final List<PDFImages> _result = new ArrayList<PDFImages>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final PDFImagePackage _tmpPDFImagePackage;
          // A row with all three columns NULL gives a null package but still adds an entry with an
          // image list.
          if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfCreateTime))) {
            _tmpPDFImagePackage = new PDFImagePackage();
            _tmpPDFImagePackage.setId(_cursor.getLong(_cursorIndexOfId));
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpPDFImagePackage.setName(null);
            } else {
              _tmpPDFImagePackage.setName(_cursor.getString(_cursorIndexOfName));
            }
            _tmpPDFImagePackage.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
          }  else  {
            _tmpPDFImagePackage = null;
          }
          ArrayList<PDFImage> _tmpImages;
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          _tmpImages = _collectionPdfImages.get(_tmpKey_1);
          // Fallback so PDFImages is never built with a null list.
          if (_tmpImages == null) {
            _tmpImages = new ArrayList<PDFImage>();
          }
          final PDFImages _item;
          _item = new PDFImages(_tmpPDFImagePackage,_tmpImages);
          _result.add(_item);
        }
        // Marked successful only after both passes; nothing is written, so this just ends the
        // transaction without a rollback.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor and the pooled query are released in finally, even when reading throws.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public PDFImages pdfImageById(final long packageId) {
    // Only the first row of the result is used, so at most one PDFImages is returned.
    final String _sql = "select * from `PDFImagePackage` where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, packageId);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
        final LongSparseArray<ArrayList<PDFImage>> _collectionPdfImages = new LongSparseArray<ArrayList<PDFImage>>();
        // Even for a single row, the key map goes through the same helper as pdfImages, which
        // fills that package's list.
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
          if (_collectionPdfImages.get(_tmpKey) == null) {
            _collectionPdfImages.put(_tmpKey, new ArrayList<PDFImage>());
          }
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipPDFImageAscomMhDoc2pdfDatabaseEntityPDFImage(_collectionPdfImages);
        final PDFImages _result;
        if(_cursor.moveToFirst()) {
          final PDFImagePackage _tmpPackage;
          if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfCreateTime))) {
            _tmpPackage = new PDFImagePackage();
            _tmpPackage.setId(_cursor.getLong(_cursorIndexOfId));
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpPackage.setName(null);
            } else {
              _tmpPackage.setName(_cursor.getString(_cursorIndexOfName));
            }
            _tmpPackage.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
          }  else  {
            _tmpPackage = null;
          }
          ArrayList<PDFImage> _tmpImages;
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          _tmpImages = _collectionPdfImages.get(_tmpKey_1);
          if (_tmpImages == null) {
            _tmpImages = new ArrayList<PDFImage>();
          }
          _result = new PDFImages(_tmpPackage,_tmpImages);
        } else {
          // An id with no package row gives null rather than an empty PDFImages.
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Adds to the lists in _map the PDFImage rows whose packageId is a key of the map. Lists are
  // changed in place, so callers read the results through their own map; an empty map runs no
  // query.
  private void __fetchRelationshipPDFImageAscomMhDoc2pdfDatabaseEntityPDFImage(
      final LongSparseArray<ArrayList<PDFImage>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // SQLite caps bound parameters per statement. With Room's limit of 999, 2100 keys go out as
    // chunks of 999, 999 and 102, and each recursive call takes one chunk, which needs no further
    // split.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<PDFImage>> _tmpInnerMap = new LongSparseArray<ArrayList<PDFImage>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The chunk map holds the same list objects as _map, so images added during the recursive
        // call land in the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipPDFImageAscomMhDoc2pdfDatabaseEntityPDFImage(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<PDFImage>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the final partial chunk; when the count is an exact multiple of the limit, _tmpIndex
      // is 0 and no empty call is made.
      if (_tmpIndex > 0) {
        __fetchRelationshipPDFImageAscomMhDoc2pdfDatabaseEntityPDFImage(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`packageId`,`yuantuPath`,`caijianPath`,`zengqiangPath`,`heibaiPath`,`chooseImageType`,`createTime`,`ocr`,`ocrText` FROM `PDFImage` WHERE `packageId` IN (");
    final int _inputSize = _map.size();
    // Writes one placeholder per key, comma separated: with 3 keys the clause becomes IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in map order starting at index 1, matching the placeholders written above.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // No transaction is begun here; the helper runs inside the one opened by its caller.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex gives -1 when the column is absent; then nothing is filled and every list
      // stays empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "packageId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPackageId = CursorUtil.getColumnIndexOrThrow(_cursor, "packageId");
      final int _cursorIndexOfYuantuPath = CursorUtil.getColumnIndexOrThrow(_cursor, "yuantuPath");
      final int _cursorIndexOfCaijianPath = CursorUtil.getColumnIndexOrThrow(_cursor, "caijianPath");
      final int _cursorIndexOfZengqiangPath = CursorUtil.getColumnIndexOrThrow(_cursor, "zengqiangPath");
      final int _cursorIndexOfHeibaiPath = CursorUtil.getColumnIndexOrThrow(_cursor, "heibaiPath");
      final int _cursorIndexOfChooseImageType = CursorUtil.getColumnIndexOrThrow(_cursor, "chooseImageType");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfOcr = CursorUtil.getColumnIndexOrThrow(_cursor, "ocr");
      final int _cursorIndexOfOcrText = CursorUtil.getColumnIndexOrThrow(_cursor, "ocrText");
      // The query has no ORDER BY, so it does not fix the order of images within a package's list.
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<PDFImage> _tmpRelation = _map.get(_tmpKey);
        // A row whose packageId is not a key of the map is skipped.
        if (_tmpRelation != null) {
          final PDFImage _item_1;
          _item_1 = new PDFImage();
          _item_1.setId(_cursor.getLong(_cursorIndexOfId));
          _item_1.setPackageId(_cursor.getLong(_cursorIndexOfPackageId));
          if (_cursor.isNull(_cursorIndexOfYuantuPath)) {
            _item_1.setYuantuPath(null);
          } else {
            _item_1.setYuantuPath(_cursor.getString(_cursorIndexOfYuantuPath));
          }
          if (_cursor.isNull(_cursorIndexOfCaijianPath)) {
            _item_1.setCaijianPath(null);
          } else {
            _item_1.setCaijianPath(_cursor.getString(_cursorIndexOfCaijianPath));
          }
          if (_cursor.isNull(_cursorIndexOfZengqiangPath)) {
            _item_1.setZengqiangPath(null);
          } else {
            _item_1.setZengqiangPath(_cursor.getString(_cursorIndexOfZengqiangPath));
          }
          if (_cursor.isNull(_cursorIndexOfHeibaiPath)) {
            _item_1.setHeibaiPath(null);
          } else {
            _item_1.setHeibaiPath(_cursor.getString(_cursorIndexOfHeibaiPath));
          }
          final int _tmp;
          // The stored integer goes back through the converter, mirroring how the image DAO writes
          // it.
          _tmp = _cursor.getInt(_cursorIndexOfChooseImageType);
          _item_1.setChooseImageType(__converters.toPDFImageType(_tmp));
          _item_1.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
          // Any nonzero stored value reads as true, matching the 1 or 0 the image DAO writes.
          _item_1.setOcr(_cursor.getInt(_cursorIndexOfOcr) != 0);
          if (_cursor.isNull(_cursorIndexOfOcrText)) {
            _item_1.setOcrText(null);
          } else {
            _item_1.setOcrText(_cursor.getString(_cursorIndexOfOcrText));
          }
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
