/*
 * Removes the stored user email from these preferences and leaves every other key in place.
 */
package com.daldara.arinpark.shared.utils

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.deleteUserEmail() {
    remove(Store.USER_EMAIL)
}
