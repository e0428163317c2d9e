/*
 * Row holder exposing the generated view binding for the scanner list item layout.
 */
package com.mh.doc2pdf.ui.adapter

import android.view.View
import com.api.common.ui.ViewBindingHolder
import com.mh.doc2pdf.databinding.PdfItemScannerListBinding

class ScannerListHolder(view: View) : ViewBindingHolder<PdfItemScannerListBinding>(view) {

}
