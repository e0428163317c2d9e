/*
 * Registers icons with Iconics under the prefix pho, with the font read from assets by
 * AssetTypeface. The entries are split across the two enums Icon and Icon2, and both sets of
 * values are passed up, so characters and getIcon cover both. Each entry resolves its typeface
 * lazily, because the object is still under construction when its super call reads the enum
 * values.
 */
package com.api.common.icon

import com.mikepenz.iconics.typeface.IIcon
import com.mikepenz.iconics.typeface.ITypeface

object Phosphor : AssetTypeface("fonts/icon_font.ttf", "pho", "Phosphor", listOf(Icon.values(), Icon2.values())) {

    enum class Icon(override val character: Char) : IIcon {
        pho_archive('\ue028'),
        pho_arrows_out_cardinal_light('\ue068'),
        pho_caret_right('\ue080'),
        pho_circles_four('\ue011'),
        pho_copy_light('\ue224'),
        pho_copy_thin('\ue224'),
        pho_dots_three_light('\ue234'),
        pho_file_search_thin('\ue003');

        override val typeface: ITypeface by lazy { Phosphor }
    }

    enum class Icon2(override val character: Char) : IIcon {
        pho_folder_notch_plus_light('\ue118'),
        pho_info('\ue086'),
        pho_note_pencil('\ue065'),
        pho_note_pencil_light('\ue065'),
        pho_paper_plane_tilt('\ue171'),
        pho_plus('\u002b'),
        pho_speaker_high('\ue038'),
        pho_upload_thin('\ue027'),
        pho_user('\ue008');

        override val typeface: ITypeface by lazy { Phosphor }
    }
}
