/*
 * Removes the stored selected plate key from these preferences and leaves every other entry in
 * place.
 */
package com.daldara.arinpark.shared.utils

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.deleteSelectedPlate() {
    remove(Store.SELECTED_PLATE)
}
