/*
 * A Chronometer whose running time text is drawn with the FontsStyle BODY_TEXT typeface, size and
 * colour.
 */
package com.daldara.arinpark.shared.views

import android.content.Context
import android.util.AttributeSet
import android.widget.Chronometer

import com.daldara.arinpark.shared.utils.FontsStyle

class ChronoHeaderTextView(
    context: Context,
    attrs: AttributeSet
) : Chronometer(context, attrs) {
    init {
        applyFont()
    }

    /**
     * Chronometer is a TextView, so the same typeface, text size and colour setters apply to it.
     */
    private fun applyFont() {
        typeface = FontsStyle.BODY_TEXT.value.font.getTypeface(context)
        textSize = FontsStyle.BODY_TEXT.value.size.value.toFloat()
        setTextColor(FontsStyle.BODY_TEXT.value.colorResource.getColor(context))
    }
}
