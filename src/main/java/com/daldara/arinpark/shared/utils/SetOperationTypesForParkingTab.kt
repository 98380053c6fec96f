/*
 * Stores the parking tab's operation type ids as one comma-joined string, so a single id [3]
 * becomes "3" with no comma.
 */
package com.daldara.arinpark.shared.utils

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.setOperationTypesForParkingTab(operations: List<Int>) {
    set(
        Store.HISTORIC_PARKING_TYPES,
        operations.joinToString(",")
    )
}
