/*
 * Saves the user email under its key and replaces any email already stored.
 */
package com.daldara.arinpark.shared.utils

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.setEmail(email: String) {
    set(Store.USER_EMAIL, email)
}
