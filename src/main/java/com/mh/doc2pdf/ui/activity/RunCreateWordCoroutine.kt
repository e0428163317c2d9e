/*
 * Delegates to the activity's doc2Pdf.imageToWord with the given texts and output path.
 */
package com.mh.doc2pdf.ui.activity

class RunCreateWordCoroutine(private val activity: ImageToPdfActivity, private val texts: List<String>, private val toPath: String) {
    suspend operator fun invoke() {
        activity.doc2Pdf.imageToWord(texts, toPath)
    }
}
