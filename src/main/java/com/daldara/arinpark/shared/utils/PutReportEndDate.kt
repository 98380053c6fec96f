/*
 * Writes the report end date string under Store.REPORT_END_DATE, replacing any previous value.
 */
package com.daldara.arinpark.shared.utils

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.putReportEndDate(date: String) {
    this[Store.REPORT_END_DATE] = date
}
