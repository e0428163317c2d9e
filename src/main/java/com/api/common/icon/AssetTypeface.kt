/*
 * Implements the Iconics typeface contract for fonts stored as app assets. The font is loaded from
 * fontPath on first use of rawTypeface. The name-to-character map is built once from every given
 * enum array, and iconCount and icons derive from it. fontRes stays 0 because no resource backs
 * the font.
 */
package com.api.common.icon

import android.graphics.Typeface
import com.mikepenz.iconics.typeface.IIcon
import com.mikepenz.iconics.typeface.ITypeface
import com.mikepenz.iconics.typeface.IconicsHolder

/**
 * An Iconics typeface whose font is read from the app's assets instead of a font resource.
 */
abstract class AssetTypeface(
    private val fontPath: String,
    override val mappingPrefix: String,
    override val fontName: String,
    private val iconArrays: List<Array<out IIcon>>
) : ITypeface {

    override val rawTypeface: Typeface by lazy {
        Typeface.createFromAsset(IconicsHolder.applicationContext.assets, fontPath)
    }

    override val fontRes: Int = 0

    override val characters: Map<String, Char> by lazy {
        // Flattens all arrays into one map, so icons from several enums share one lookup.
        iconArrays.flatMap { it.asList() }.associate { it.name to it.character }
    }

    override val version: String = "1.0"

    override val iconCount: Int get() = characters.size

    override val icons: List<String> get() = characters.keys.toList()

    override val author: String = ""

    override val url: String = ""

    override val description: String = ""

    override val license: String = ""

    override val licenseUrl: String = ""

    /**
     * Searches every icon array for the exact name. An unknown key throws NoSuchElementException.
     */
    override fun getIcon(key: String): IIcon = iconArrays.flatMap { it.asList() }.first { it.name == key }
}
