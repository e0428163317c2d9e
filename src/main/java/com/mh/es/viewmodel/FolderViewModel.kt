/*
 * Lists the entries of a single folder path through FileSearch, running the lookup inside await;
 * the injected commonCache is not read by the shown code.
 */
package com.mh.es.viewmodel

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.api.common.await
import com.api.common.cache.CommonCache
import com.api.common.viewmodel.SavedStateViewModel
import com.mh.filesearch.module.FileSearch
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class FolderViewModel @Inject constructor(
    private val commonCache: CommonCache,
    private val fileSearch: FileSearch,
    @ApplicationContext context: Context,
    savedStateHandle: SavedStateHandle
): SavedStateViewModel(context, savedStateHandle) {

    /**
     * Returns whatever FileSearch.folderList yields for the path, without filtering or mapping.
     */
    suspend fun folderList(path: String) = await {
        fileSearch.folderList(path)
    }
}
