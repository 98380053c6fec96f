/*
 * Removes the stored user password key from these preferences and leaves every other key
 * untouched.
 */
package com.daldara.arinpark.shared.utils

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.deletePassword() {
    remove(Store.USER_PASSWORD)
}
