/*
 * A text view styled from the FontsStyle INFO_BLUE_TEXT entry, which supplies its typeface, text
 * size and colour.
 */
package com.daldara.arinpark.shared.views

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.daldara.arinpark.shared.utils.FontsStyle

class InfoTextView(context: Context, attrs: AttributeSet) :
    AppCompatTextView(context, attrs) {
    init {
        applyFont()
    }

    /**
     * Called from init, after the XML attributes are applied, so later calls to setTypeface or
     * setTextColor would still override it.
     */
    private fun applyFont() {
        typeface = FontsStyle.INFO_BLUE_TEXT.value.font.getTypeface(context)
        textSize = FontsStyle.INFO_BLUE_TEXT.value.size.value.toFloat()
        setTextColor(FontsStyle.INFO_BLUE_TEXT.value.colorResource.getColor(context))
    }
}
