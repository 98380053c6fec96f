/*
 * Links the string keys of history filter settings to the numeric operation codes from
 * HistoricOperationType. getOperationType turns a stored key back into its code.
 */
package com.daldara.arinpark.android.ui.utils.enums

import com.daldara.arinpark.shared.models.enums.parking.HistoricOperationType

enum class SettingsOption(val key: String, val operationType: Int){
    PARKING(key = "parking", operationType = HistoricOperationType.PARKING.value),
    PARKING_EXTENSION(key = "parking_extension", operationType = HistoricOperationType.PARKING_EXTENSION.value),
    RECHARGE(key = "recharge", operationType = HistoricOperationType.RECHARGE.value),
    REFUND(key = "refund", operationType = HistoricOperationType.REFUND.value),
    FINE_PAYMENT(key = "fine_payment", operationType = HistoricOperationType.FINE_PAYMENT.value),
    UNPAID_FINES(key = "unpaid_fines", operationType = HistoricOperationType.UNPAID_FINES.value),
    /**
     * This key is "balance_refunds", plural unlike the entry name, so a lookup must pass that
     * exact text.
     */
    BALANCE_REFUND(key = "balance_refunds", operationType = HistoricOperationType.BALANCE_REFUND.value);

    companion object {
        /**
         * Matches the key exactly and case-sensitively, and returns 0 for an unknown key instead
         * of null. For example, "parking" gives PARKING's code, while "Parking" gives 0.
         */
        fun getOperationType(key: String): Int =
            entries.find { it.key == key }?.operationType ?: 0
    }
}
