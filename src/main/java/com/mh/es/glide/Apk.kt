/*
 * Lets Glide load the app icon stored inside an APK file on disk. Creating any Apk registers,
 * once, a loader that Glide tries first for Apk models. For each request the loader keys the cache
 * on the path and hands the model to a Fetcher. The Fetcher reads the archive's application info
 * through PackageManager and returns its icon as a Drawable.
 */
package com.mh.es.glide

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey
import java.io.FileNotFoundException

/**
 * A Glide model: the icon of the APK file at path, read from its package archive info.
 */
class Apk(val context: Context, val path: String) {

    init {
        // Registration happens in init, so any Apk passed to Glide has already caused the loader
        // to be added.
        register(context)
    }

    /**
     * Equality and hash use only path, not context, matching the ObjectKey(path) built in
     * buildLoadData. Two Apk objects for one file are therefore the same model.
     */
    override fun equals(other: Any?) = other is Apk && other.path == path

    override fun hashCode() = path.hashCode()

    private class Fetcher(private val apk: Apk) : DataFetcher<Drawable> {
        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in Drawable>) {
            val pm = apk.context.packageManager
            val info = pm.getPackageArchiveInfo(apk.path, 0)?.applicationInfo
            // Unreadable or non-APK paths leave info null. The failure reaches Glide as a
            // FileNotFoundException carrying the path.
            if (info == null) {
                callback.onLoadFailed(FileNotFoundException(apk.path))
                return
            }
            // Both directories are pointed at path so that loadIcon reads the icon from this
            // archive's resources.
            info.sourceDir = apk.path
            info.publicSourceDir = apk.path
            callback.onDataReady(info.loadIcon(pm))
        }

        override fun cleanup() {}

        override fun cancel() {}

        override fun getDataClass() = Drawable::class.java

        override fun getDataSource() = DataSource.LOCAL
    }

    private class Loader : ModelLoader<Apk, Drawable>, ModelLoaderFactory<Apk, Drawable> {
        /**
         * One Loader serves as both factory and loader, since build returns this. prepend places
         * it ahead of other Apk-to-Drawable loaders.
         */
        override fun buildLoadData(model: Apk, width: Int, height: Int, options: Options) =
            ModelLoader.LoadData(ObjectKey(model.path), Fetcher(model))

        override fun handles(model: Apk) = true

        override fun build(multiFactory: MultiModelLoaderFactory) = this

        override fun teardown() {}
    }

    companion object {
        private var registered = false

        @Synchronized
        private fun register(context: Context) {
            // registered is set inside the synchronized method, so concurrent first constructions
            // register the loader only once.
            if (registered) return
            registered = true
            Glide.get(context).registry.prepend(Apk::class.java, Drawable::class.java, Loader())
        }
    }
}
