/*
 * Fills a file-info view for one file. The name, modification time and folder appear at once,
 * while a progress bar stands in for the size until FileSizeTask finishes.
 */
package com.mh.es.ui.view

import android.view.View
import com.api.common.await
import com.mh.es.databinding.DialogFileInfoBinding
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

class FileInfoTask(private val binding: DialogFileInfoBinding, private val file: File, private val control: FolderControl) {
    suspend operator fun invoke() {
        binding.tvSize.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
        binding.tvFileName.text = file.name
        binding.tvTime.text = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(file.lastModified()))
        // The sdcard path is swapped for a fixed label, and a file with no parent shows an empty
        // string.
        binding.tvDir.text =
            file.parent?.replace(control.common.sdcard().absolutePath, "手机储存", ignoreCase = false) ?: ""
        binding.tvSize.text = await { FileSizeTask(file).invoke() }
        binding.tvSize.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
    }
}
