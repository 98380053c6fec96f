/*
 * A text view that applies the FontsStyle SUB_TITLE typeface, text size and colour when it is
 * created.
 */
package com.daldara.arinpark.shared.views

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.daldara.arinpark.shared.utils.FontsStyle

/**
 * Only the two-argument constructor exists, so any code creating this view must supply a non-null
 * AttributeSet.
 */
class SubtitleTextView(context: Context, attrs: AttributeSet) :
    AppCompatTextView(context, attrs) {
    init {
        applyFont()
    }

    private fun applyFont() {
        typeface = FontsStyle.SUB_TITLE.value.font.getTypeface(context)
        textSize = FontsStyle.SUB_TITLE.value.size.value.toFloat()
        setTextColor(FontsStyle.SUB_TITLE.value.colorResource.getColor(context))
    }
}
