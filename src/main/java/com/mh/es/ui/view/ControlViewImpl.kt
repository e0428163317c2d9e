/*
 * Builds FolderControl objects from an activity and the shared Common, ProgressDialog, Archive and
 * Tools dependencies held by this class.
 */
package com.mh.es.ui.view

import androidx.appcompat.app.AppCompatActivity
import com.api.common.dialog.ProgressDialog
import com.mh.archive.module.Archive
import com.mh.common.module.Common
import com.obleren.tools.module.Tools

class ControlViewImpl(
    val context: AppCompatActivity,
    val common: Common,
    val progressDialog: ProgressDialog,
    val archive: Archive,
    val tools: Tools
) : ControlView {

    /**
     * Each call constructs a fresh FolderControl over the same five dependencies.
     */
    override fun folderControl(): Control = FolderControl(context,common, progressDialog, archive,
        tools)

}
