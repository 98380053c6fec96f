/*
 * Stores the fines tab's operation type ids as one comma-joined string, so [2, 7] becomes "2,7".
 */
package com.daldara.arinpark.shared.utils

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.setOperationTypesForFinesTab(operations: List<Int>) {
    set(
        Store.HISTORIC_FINE_TYPES,
        operations.joinToString(",")
    )
}
