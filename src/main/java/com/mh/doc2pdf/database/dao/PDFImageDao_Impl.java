/*
 * Persists PDFImage rows through Room. The constructor builds three entity adapters (insert,
 * delete by id, full update) and one reusable delete-by-package statement, all tied to the one
 * database handle. Each public method wraps one of them in its own transaction. The method first
 * checks it is not running inside a coroutine transaction, marks the transaction successful only
 * after the statement returns, and ends it in finally, so an exception rolls the write back.
 * Insert and update bind fields to columns the same way: paths and OCR text may be NULL, the image
 * type goes through the converter, and the OCR flag becomes 0 or 1.
 */
package com.mh.doc2pdf.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mh.doc2pdf.database.Converters;
import com.mh.doc2pdf.database.entity.PDFImage;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation", "CastCanBeRemovedNarrowingVariableType"})
public final class PDFImageDao_Impl implements PDFImageDao {
  // Database handle shared by every adapter and statement; all transactions in this class begin
  // and end on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PDFImage> __insertionAdapterOfPDFImage;

  // Own converter instance; its result for the chosen image type is bound with bindLong, so the
  // type is stored as an integer.
  private final Converters __converters = new Converters();

  private final EntityDeletionOrUpdateAdapter<PDFImage> __deletionAdapterOfPDFImage;

  private final EntityDeletionOrUpdateAdapter<PDFImage> __updateAdapterOfPDFImage;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByPackageId;

  public PDFImageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPDFImage = new EntityInsertionAdapter<PDFImage>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a new key, while a nonzero id
        // names the row. OR REPLACE then overwrites any existing row with that key instead of
        // failing: id 0 inserts a new row, id 7 replaces row 7.
        return "INSERT OR REPLACE INTO `PDFImage` (`id`,`packageId`,`yuantuPath`,`caijianPath`,`zengqiangPath`,`heibaiPath`,`chooseImageType`,`createTime`,`ocr`,`ocrText`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PDFImage value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPackageId());
        // Nullable strings must go through bindNull. The placeholder indexes 1 to 10 follow the
        // column order of the INSERT above, so adding a column means shifting both.
        if (value.getYuantuPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getYuantuPath());
        }
        if (value.getCaijianPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCaijianPath());
        }
        if (value.getZengqiangPath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getZengqiangPath());
        }
        if (value.getHeibaiPath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getHeibaiPath());
        }
        stmt.bindLong(7, __converters.fromPDFImageType(value.getChooseImageType()));
        stmt.bindLong(8, value.getCreateTime());
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 or 0; the package DAO reads any
        // nonzero value back as true.
        _tmp = value.getOcr() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        if (value.getOcrText() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getOcrText());
        }
      }
    };
    this.__deletionAdapterOfPDFImage = new EntityDeletionOrUpdateAdapter<PDFImage>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound, so every other field of the passed object is ignored; an id with
        // no matching row deletes nothing.
        return "DELETE FROM `PDFImage` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PDFImage value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfPDFImage = new EntityDeletionOrUpdateAdapter<PDFImage>(__db) {
      @Override
      public String createQuery() {
        // Rewrites all ten columns, id included, of the row with the matching id; OR REPLACE
        // removes a row that a constraint conflict would hit instead of aborting.
        return "UPDATE OR REPLACE `PDFImage` SET `id` = ?,`packageId` = ?,`yuantuPath` = ?,`caijianPath` = ?,`zengqiangPath` = ?,`heibaiPath` = ?,`chooseImageType` = ?,`createTime` = ?,`ocr` = ?,`ocrText` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PDFImage value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPackageId());
        if (value.getYuantuPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getYuantuPath());
        }
        if (value.getCaijianPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCaijianPath());
        }
        if (value.getZengqiangPath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getZengqiangPath());
        }
        if (value.getHeibaiPath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getHeibaiPath());
        }
        stmt.bindLong(7, __converters.fromPDFImageType(value.getChooseImageType()));
        stmt.bindLong(8, value.getCreateTime());
        final int _tmp;
        _tmp = value.getOcr() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        if (value.getOcrText() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getOcrText());
        }
        // Parameter 11 is the WHERE id and repeats parameter 1, so an update never moves a row to
        // another key.
        stmt.bindLong(11, value.getId());
      }
    };
    this.__preparedStmtOfDeleteByPackageId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every image of one package in a single statement, without loading the images
        // first.
        final String _query = "delete from `PDFImage` where packageId=?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final PDFImage pdfImage) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite gives the inserted row; for an id of 0 this is the new key the
      // caller needs for later update or delete.
      final long _result = __insertionAdapterOfPDFImage.insertAndReturnId(pdfImage);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PDFImage pdfImage) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPDFImage.handle(pdfImage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteImages(final List<PDFImage> images) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every image is deleted with the same compiled statement inside one transaction, so a
      // failure on any element rolls back the whole list.
      __deletionAdapterOfPDFImage.handleMultiple(images);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final PDFImage pdfImage) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Matched only by id; if no row has that id, nothing changes and no error is raised.
      __updateAdapterOfPDFImage.handle(pdfImage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByPackageId(final long packageId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement; it is bound before the transaction starts
    // and must go back through release in finally so later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPackageId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, packageId);
    __db.beginTransaction();
    try {
      // The affected-row count is dropped, so a package with no images succeeds silently.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByPackageId.release(_stmt);
    }
  }

  // Empty because the Converters instance is created directly in a field rather than supplied to
  // the database.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
