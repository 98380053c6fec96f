/*
 * Three kinds of history records: parking, monetary and fines.
 */
package com.daldara.arinpark.android.ui.utils.enums

enum class HistoryType {
    PARKING,
    MONETARY,
    FINE
}
