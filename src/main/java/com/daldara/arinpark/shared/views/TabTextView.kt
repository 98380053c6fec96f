/*
 * A text view styled with the FontsStyle TABS_TEXT typeface, text size and colour during
 * construction.
 */
package com.daldara.arinpark.shared.views

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.daldara.arinpark.shared.utils.FontsStyle

class TabTextView(context: Context, attrs: AttributeSet) :
    AppCompatTextView(context, attrs) {
    init {
        applyFont()
    }

    /**
     * Setting typeface, size and colour here, after the superclass constructor, overrides whatever
     * the layout XML declared for them.
     */
    private fun applyFont() {
        typeface = FontsStyle.TABS_TEXT.value.font.getTypeface(context)
        textSize = FontsStyle.TABS_TEXT.value.size.value.toFloat()
        setTextColor(FontsStyle.TABS_TEXT.value.colorResource.getColor(context))
    }
}
