package com.daldara.arinpark.shared.utils

import dev.icerock.moko.resources.FontResource

import org.example.library.MR

/**
 * Serves only as a namespace for Fonts and holds no state.
 */
class FontsManager {
    //Disclaimer: Font name is font resource + font type capitalized
    enum class Fonts(val value: FontResource) {
        TITLE_TEXT(MR.fonts.Nunito.regular)
    }
}
