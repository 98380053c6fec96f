/*
 * A text view that overrides its XML typeface, size and colour with the FontsStyle SECTION_TEXT
 * settings once built.
 */
package com.daldara.arinpark.shared.views

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.daldara.arinpark.shared.utils.FontsStyle

class SectionTextView(
    context: Context,
    attrs: AttributeSet
) : AppCompatTextView(
    context,
    attrs
) {
    init {
        applyFont()
    }

    private fun applyFont() {
        // The textSize setter treats the number as sp, so the rendered size scales with the user's
        // font size setting.
        typeface = FontsStyle.SECTION_TEXT.value.font.getTypeface(context)
        textSize = FontsStyle.SECTION_TEXT.value.size.value.toFloat()
        setTextColor(FontsStyle.SECTION_TEXT.value.colorResource.getColor(context))
    }
}
