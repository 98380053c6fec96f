/*
 * Stores the given password string as passed under Store.USER_PASSWORD in these preferences.
 */
package com.daldara.arinpark.shared.utils

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.putUserPassword(password: String) {
    this[Store.USER_PASSWORD] = password
}
