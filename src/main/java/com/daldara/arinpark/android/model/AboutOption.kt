/*
 * Pairs a label text with an integer drawable value for one option.
 */
package com.daldara.arinpark.android.model

data class AboutOption(
    var text: String,
    var drawable: Int
)
