/*
 * Maps interface roles to shared color resources and returns their string forms.
 */
package com.daldara.arinpark.shared.utils

import dev.icerock.moko.resources.ColorResource

import org.example.library.MR

enum class ColorsManager(val value: ColorResource) {
    DARK(MR.colors.fontDark),
    BUTTON_BACKGROUND(MR.colors.buttonsBackground),
    THEME_COLOR(MR.colors.valueBlue),
    ICON_BUTTON_BACKGROUND(MR.colors.mapButtonsBackground);

    fun backgroundHexColor() = value.toString()
    /**
     * Ignores the receiver and always reads BUTTON_BACKGROUND.
     */
    fun buttonBackgroundHexColor() = BUTTON_BACKGROUND.value.toString()
    /**
     * Keeps only the last six characters of the resource's string form.
     */
    fun getHexColor(): String = value.toString().takeLast(6)
    fun hex() = value.toString()
}
