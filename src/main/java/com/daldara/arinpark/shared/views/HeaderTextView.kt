/*
 * A text view that applies the FontsStyle HEADER_TEXT typeface, text size and colour during
 * construction.
 */
package com.daldara.arinpark.shared.views

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.daldara.arinpark.shared.utils.FontsStyle

class HeaderTextView(context: Context, attrs: AttributeSet) :
    AppCompatTextView(context, attrs) {
    init {
        applyFont()
    }

    private fun applyFont() {
        typeface = FontsStyle.HEADER_TEXT.value.font.getTypeface(context)
        textSize = FontsStyle.HEADER_TEXT.value.size.value.toFloat()
        // The colour is resolved through this view's context by the style's colour resource.
        setTextColor(FontsStyle.HEADER_TEXT.value.colorResource.getColor(context))
    }
}
