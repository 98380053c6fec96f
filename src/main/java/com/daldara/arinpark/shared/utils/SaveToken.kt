/*
 * Saves the user token under its key and replaces any token already stored.
 */
package com.daldara.arinpark.shared.utils

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.saveToken(token: String) {
    set(Store.USER_TOKEN, token)
}
