/*
 * Supplies a single Doc2PdfImpl, built from the application context and an injected Tools,
 * wherever Doc2Pdf is requested.
 */
package com.mh.doc2pdf.module

import android.content.Context
import com.obleren.tools.module.Tools
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
class Doc2PdfModule {

    @Provides
    @Singleton
    fun doc2Pdf(@ApplicationContext context: Context,
                tools: Tools
    ): Doc2Pdf = Doc2PdfImpl(context,tools)
}
