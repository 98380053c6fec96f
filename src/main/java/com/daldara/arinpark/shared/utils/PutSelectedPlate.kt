package com.daldara.arinpark.shared.utils

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.set

/**
 * Replaces any earlier selected plate; an empty string is stored too.
 */
internal fun MutablePreferences.putSelectedPlate(plate: String) {
    this[Store.SELECTED_PLATE] = plate
}
