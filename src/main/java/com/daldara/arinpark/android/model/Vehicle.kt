/*
 * Holds a plate string with mutable flags for selection and selection for deletion.
 */
package com.daldara.arinpark.android.model

data class Vehicle(
    val plate: String,
    var selected: Boolean,
    var selectedToDelete: Boolean
)
