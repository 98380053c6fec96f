package com.daldara.arinpark.shared.utils

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.set

/**
 * Stored as given; zero or negative values are not rejected here.
 */
internal fun MutablePreferences.putReportDays(days: Int) {
    this[Store.REPORT_DAYS] = days
}
