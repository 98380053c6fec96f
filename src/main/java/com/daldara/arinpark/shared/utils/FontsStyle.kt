/*
 * Maps each named text role to one FontSetup of size, color resource and Nunito font, so screens
 * pick a style by role; the methods read color data back out of these setups.
 */
package com.daldara.arinpark.shared.utils

import org.example.library.MR

enum class FontsStyle (
    val value: FontSetup
){
    SUPER_TEXT(FontSetup(FontSizes.SUPER_LARGE,
        MR.colors.buttonsBackground,MR.fonts.Nunito.semiBold)),
    TITLE_TEXT(FontSetup(FontSizes.EXTRA_LARGE,
        MR.colors.primaryGray,MR.fonts.Nunito.semiBold)),
    SUB_TITLE(FontSetup(FontSizes.LARGE,
        MR.colors.primaryGray,MR.fonts.Nunito.semiBold)),
    MEDIUM_SUB_TITLE(FontSetup(FontSizes.MEDIUM,
        MR.colors.primaryGray,MR.fonts.Nunito.semiBold)),
    BUTTON_TEXT(FontSetup(FontSizes.MEDIUM,
        MR.colors.buttonsText,MR.fonts.Nunito.regular)),
    TABS_TEXT(FontSetup(FontSizes.MEDIUM,
        MR.colors.primaryBlue,MR.fonts.Nunito.semiBold)),
    SECTION_TEXT(FontSetup(FontSizes.REGULAR,
        MR.colors.primaryBlue,MR.fonts.Nunito.regular)),
    HEADER_TEXT(FontSetup(FontSizes.BIG,
        MR.colors.primaryGray,MR.fonts.Nunito.regular)),
    LINK_TEXT(FontSetup(FontSizes.REGULAR,
        MR.colors.linkFont,MR.fonts.Nunito.italic)),
    REGULAR_BLUE_TEXT(FontSetup(FontSizes.REGULAR,
        MR.colors.primaryBlue,MR.fonts.Nunito.semiBold)),
    BODY_TEXT(FontSetup(FontSizes.SMALL,
        MR.colors.primaryGray,MR.fonts.Nunito.light)),
    GRID_HEADER_TEXT(FontSetup(FontSizes.REGULAR,
        MR.colors.buttonsText,MR.fonts.Nunito.regular)),
    INFO_BLUE_TEXT(FontSetup(FontSizes.EXTRA_SMALL,
        MR.colors.primaryBlue,MR.fonts.Nunito.light)),
    INFO_GRAY_TEXT(FontSetup(FontSizes.EXTRA_SMALL,
        MR.colors.primaryGray,MR.fonts.Nunito.light))

    ;

    /**
     * Finds the first constant whose setup equals this one's, which is this constant unless an
     * earlier one has an equal setup, then keeps the last six characters of its color resource's
     * string form.
     */
    fun getHexColor(): String {
        val color = FontsStyle.values().first{ it.value == value}.value.colorResource
        return color.toString().takeLast(6)
    }

    /**
     * Looks up by setup rather than by constant; an argument that matches no constant makes first
     * throw NoSuchElementException.
     */
    fun colorFrom (value: FontSetup) = FontsStyle.values().first{ it.value == value}
        .value.colorResource

    /**
     * Ignores this constant and returns the string form of ColorsManager.DARK's value.
     */
    fun darkHexColor ():String {
        return ColorsManager.DARK.value.toString()
    }
}
