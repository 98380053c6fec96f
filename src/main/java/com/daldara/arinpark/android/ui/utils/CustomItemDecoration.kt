package com.daldara.arinpark.android.ui.utils

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import com.daldara.arinpark.android.R

/**
 * Draws the options divider between the rows of a vertical list.
 */
class CustomItemDecoration(context: Context) : DividerItemDecoration(context, VERTICAL) {
    init {
        ContextCompat.getDrawable(context, R.drawable.options_divider)?.let { setDrawable(it) }
    }
}
