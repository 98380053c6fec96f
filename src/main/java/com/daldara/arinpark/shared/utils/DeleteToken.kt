/*
 * Removes the stored user token from these preferences and leaves every other key in place.
 */
package com.daldara.arinpark.shared.utils

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.deleteToken() {
    remove(Store.USER_TOKEN)
}
