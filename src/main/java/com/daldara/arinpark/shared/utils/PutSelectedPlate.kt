/*
 * Stores the selected plate string under Store.SELECTED_PLATE in these mutable preferences.
 */
package com.daldara.arinpark.shared.utils

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.putSelectedPlate(plate: String) {
    this[Store.SELECTED_PLATE] = plate
}
