/*
 * A text view styled with the FontsStyle GRID_HEADER_TEXT typeface, size and colour as soon as it
 * is constructed.
 */
package com.daldara.arinpark.shared.views

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.daldara.arinpark.shared.utils.FontsStyle

/**
 * The AttributeSet is non-null, matching the constructor that layout inflation calls, so direct
 * construction must also pass attributes.
 */
class GridHeaderTextView(context: Context, attrs: AttributeSet) :
    AppCompatTextView(context, attrs) {
    init {
        applyFont()
    }

    private fun applyFont() {
        typeface = FontsStyle.GRID_HEADER_TEXT.value.font.getTypeface(context)
        textSize = FontsStyle.GRID_HEADER_TEXT.value.size.value.toFloat()
        setTextColor(FontsStyle.GRID_HEADER_TEXT.value.colorResource.getColor(context))
    }
}
