package com.daldara.arinpark.shared.utils

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.set

/**
 * Replaces any earlier password stored under the same key.
 */
internal fun MutablePreferences.putUserPassword(password: String) {
    this[Store.USER_PASSWORD] = password
}
