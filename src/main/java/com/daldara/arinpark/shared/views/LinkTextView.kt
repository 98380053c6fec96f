package com.daldara.arinpark.shared.views

import android.content.Context
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.daldara.arinpark.shared.utils.FontsStyle

class LinkTextView(context: Context, attrs: AttributeSet) :
    AppCompatTextView(context, attrs) {
    init {
        applyFont()
    }

    private fun applyFont() {
        typeface = FontsStyle.LINK_TEXT.value.font.getTypeface(context)
        textSize = FontsStyle.LINK_TEXT.value.size.value.toFloat()
        setTextColor(FontsStyle.LINK_TEXT.value.colorResource.getColor(context))
    }

    // Underlines the whole text
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        // TextView's constructor also calls setText, so text from XML is underlined as well.
        // Null text is shown as empty text, as TextView does.
        val spannableString = SpannableString(text ?: "")
        // The span runs from 0 to length, so empty text gets a zero-length span.
        spannableString.setSpan(
            UnderlineSpan(),
            0,
            spannableString.length,
            0
        )
        super.setText(spannableString, type)
    }
}
