/*
 * Saves the cloud token under its own key and replaces any previous value.
 */
package com.daldara.arinpark.shared.utils

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.setCloudToken(cloudToken: String) {
    set(Store.USER_CLOUD_TOKEN, cloudToken)
}
