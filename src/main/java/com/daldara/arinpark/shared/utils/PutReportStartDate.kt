package com.daldara.arinpark.shared.utils

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.set

/**
 * Stored as the exact string given; no date format is checked.
 */
internal fun MutablePreferences.putReportStartDate(date: String) {
    this[Store.REPORT_START_DATE] = date
}
