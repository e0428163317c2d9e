package com.mh.es.ui.view

import com.api.common.categories.extension
import java.io.File

class ExportSilkTask(private val source: File, private val control: FolderControl, private val dest: File) {
    suspend operator fun invoke() {
        // The output name in dest is the source name with its extension swapped for ".wav".
        val extension = source.absolutePath.extension()
        control.tools.silkToWav(
            source.absolutePath, File(dest, source.name.removeSuffix(extension) + ".wav").absolutePath
        )
    }
}
