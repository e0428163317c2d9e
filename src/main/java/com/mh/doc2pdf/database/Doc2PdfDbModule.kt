/*
 * Gives Dagger one shared Doc2PdfDb and the two DAOs taken from it. It also holds the hand-written
 * step that upgrades version 1 files to version 2.
 */
package com.mh.doc2pdf.database

import android.content.Context
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
class Doc2PdfDbModule {

    @Provides
    @Singleton
    fun appDatabase(@ApplicationContext context: Context): Doc2PdfDb {
        // Version 1 files go through Migration1To2. Any other version gap without a migration
        // drops and recreates the tables. Queries are allowed on the main thread, so DAO calls can
        // run on the UI thread.
        return Room.databaseBuilder(context, Doc2PdfDb::class.java, "doc2pdf.db")
            .addMigrations(Migration1To2())
            .allowMainThreadQueries()
            .fallbackToDestructiveMigration() // 设置数据库版本不匹配时清空数据
            .build()
    }

    @Provides
    @Singleton
    fun pdfImageDao(database: Doc2PdfDb) = database.pdfImageDao()

    @Provides
    @Singleton
    fun pdfImagePackageDao(database: Doc2PdfDb) = database.pdfImagePackageDao()

    class Migration1To2 : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // The NOT NULL defaults keep existing rows valid for PDFImage's non-null ocr and
            // ocrText fields.
            database.execSQL("ALTER TABLE `PDFImage` ADD `ocr` INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE `PDFImage` ADD `ocrText` TEXT NOT NULL DEFAULT ''")
        }
    }
}
