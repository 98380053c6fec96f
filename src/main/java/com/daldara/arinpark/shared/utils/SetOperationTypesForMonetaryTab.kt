/*
 * Stores the monetary tab's operation type ids as one comma-joined string, so [1, 4, 9] becomes
 * "1,4,9".
 */
package com.daldara.arinpark.shared.utils

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.setOperationTypesForMonetaryTab(operations: List<Int>) {
    set(
        Store.HISTORIC_MONETARY_TYPES,
        operations.joinToString(",")
    )
}
