package com.daldara.arinpark.shared.views

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.daldara.arinpark.shared.utils.FontsStyle

/**
 * Font, size and colour from TITLE_TEXT replace any set in XML, because init runs after attributes
 * are read.
 */
class TitleTextView(context: Context, attrs: AttributeSet) :
    AppCompatTextView(context, attrs) {
    init {
        applyFont()
    }

    private fun applyFont() {
        typeface = FontsStyle.TITLE_TEXT.value.font.getTypeface(context)
        textSize = FontsStyle.TITLE_TEXT.value.size.value.toFloat()
        setTextColor(FontsStyle.TITLE_TEXT.value.colorResource.getColor(context))
    }
}
