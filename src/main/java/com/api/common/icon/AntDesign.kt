/*
 * Registers icons with Iconics under the prefix ant. Each enum entry maps an icon name to its
 * character in the asset font. Each entry resolves its typeface lazily, because the object is
 * still being built when its super call reads Icon.values().
 */
package com.api.common.icon

import com.mikepenz.iconics.typeface.IIcon
import com.mikepenz.iconics.typeface.ITypeface

object AntDesign : AssetTypeface("fonts/icon_font.ttf", "ant", "Ant Design", listOf(Icon.values())) {

    enum class Icon(override val character: Char) : IIcon {
        ant_android_fill('\ue022'),
        ant_delete_outline('\ue020'),
        ant_edit_outline('\ue065'),
        ant_file_pdf_fill('\ue022'),
        ant_file_zip_fill('\ue028'),
        ant_font_colors_outline('\ue047'),
        ant_gif_outline('\ue060'),
        ant_more_outline('\ue234'),
        ant_qq_outline('\ue111'),
        ant_scan_outline('\ue039'),
        ant_search_outline('\ue003'),
        ant_wechat_outline('\ue111');

        override val typeface: ITypeface by lazy { AntDesign }
    }
}
