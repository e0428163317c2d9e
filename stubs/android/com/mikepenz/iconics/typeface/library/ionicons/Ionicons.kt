// A stand-in for the Ionicons Iconics typeface: the one icon called, drawn from the app's icon font.
package com.mikepenz.iconics.typeface.library.ionicons

import com.api.common.icon.AssetTypeface
import com.mikepenz.iconics.typeface.IIcon
import com.mikepenz.iconics.typeface.ITypeface

object Ionicons : AssetTypeface("fonts/icon_font.ttf", "ion", "Ionicons", listOf(Icon.values())) {

    enum class Icon(override val character: Char) : IIcon {
        ion_ios_more('\ue234');

        override val typeface: ITypeface by lazy { Ionicons }
    }
}
