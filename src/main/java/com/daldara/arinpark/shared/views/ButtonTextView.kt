/*
 * A text view that takes its typeface, text size and colour from the FontsStyle BUTTON_TEXT entry.
 */
package com.daldara.arinpark.shared.views

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.daldara.arinpark.shared.utils.FontsStyle

class ButtonTextView(context: Context, attrs: AttributeSet) :
    AppCompatTextView(context, attrs) {
    init {
        applyFont()
    }

    private fun applyFont() {
        typeface = FontsStyle.BUTTON_TEXT.value.font.getTypeface(context)
        // The textSize setter reads the number, once converted to Float, in scaled pixels (sp).
        textSize = FontsStyle.BUTTON_TEXT.value.size.value.toFloat()
        setTextColor(FontsStyle.BUTTON_TEXT.value.colorResource.getColor(context))
    }
}
