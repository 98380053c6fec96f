/*
 * An AppCompat button that uses the same FontsStyle BUTTON_TEXT typeface, size and colour as
 * ButtonTextView.
 */
package com.daldara.arinpark.shared.views

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatButton

import com.daldara.arinpark.shared.utils.FontsStyle

class MediumButtonView(
    context: Context,
    attrs: AttributeSet,
) : AppCompatButton(
    context,
    attrs,
) {
    init {
        applyFont()
    }

    /**
     * Runs after the button's own style and XML attributes are applied, so these values take
     * precedence over them.
     */
    private fun applyFont() {
        typeface = FontsStyle.BUTTON_TEXT.value.font.getTypeface(context)
        textSize = FontsStyle.BUTTON_TEXT.value.size.value.toFloat()
        setTextColor(FontsStyle.BUTTON_TEXT.value.colorResource.getColor(context))
    }
}
