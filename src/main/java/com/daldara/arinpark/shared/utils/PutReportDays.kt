/*
 * Writes the report day count into these preferences under Store.REPORT_DAYS, replacing any
 * earlier value.
 */
package com.daldara.arinpark.shared.utils

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.putReportDays(days: Int) {
    this[Store.REPORT_DAYS] = days
}
