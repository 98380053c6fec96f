/*
 * A text view that, once constructed, replaces its typeface, text size and colour with the
 * FontsStyle BODY_TEXT settings.
 */
package com.daldara.arinpark.shared.views

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.daldara.arinpark.shared.utils.FontsStyle

class BodyTextView(context: Context, attrs: AttributeSet) :
    AppCompatTextView(context, attrs) {
    init {
        applyFont()
    }

    /**
     * Runs after the superclass constructor has read the XML attributes, so these values override
     * any set there.
     */
    private fun applyFont() {
        typeface = FontsStyle.BODY_TEXT.value.font.getTypeface(context)
        textSize = FontsStyle.BODY_TEXT.value.size.value.toFloat()
        setTextColor(FontsStyle.BODY_TEXT.value.colorResource.getColor(context))
    }
}
