/*
 * Adapts the preference framework to the app's Store, so preference screens read and write Store
 * values instead of default shared preferences. String keys cover report days and the report date
 * range. Boolean keys turn operation types on or off in three per-tab lists (parking, monetary,
 * fines), and each SettingsOption key is routed to its tab's list. An operation counts as enabled
 * when its tab's list is absent or contains it.
 */
package com.daldara.arinpark.android.ui.history.views

import androidx.preference.PreferenceDataStore
import com.daldara.arinpark.android.ui.utils.enums.SettingsOption
import com.daldara.arinpark.shared.utils.SharedConstants
import com.daldara.arinpark.shared.utils.Store

class SettingsDataStore(private val store: Store) : PreferenceDataStore() {
    /**
     * defValue is ignored; an unknown key returns an empty string, and report days are returned as
     * their decimal text.
     */
    override fun getString(key: String?, defValue: String?): String {
        return when (key) {
            HISTORY_DAYS -> {
                store.getReportDays().toString()
            }
            REPORT_START_DATE -> {
                store.getReportStartDate()
            }
            REPORT_END_DATE -> {
                store.getReportEndDate()
            }
            else -> ""
        }
    }

    override fun putString(key: String?, value: String?) {
        when (key) {
            HISTORY_DAYS -> {
                if (value != null) {
                    // An empty entry falls back to the default report days. A null value leaves
                    // the stored day count unchanged.
                    val reportDays = if (value == "") SharedConstants.REPORT_DAYS else value.toInt()
                    store.setReportDays(reportDays)
                }
            }
            // A null start or end date is stored as an empty string rather than skipped.
            REPORT_START_DATE -> {
                store.setReportStartDate(value ?: "")
            }
            REPORT_END_DATE -> {
                store.setReportEndDate(value ?: "")
            }
        }
    }

    /**
     * A null key reports false; any other key is resolved by isOperationEnabled, and defValue is
     * never used.
     */
    override fun getBoolean(key: String?, defValue: Boolean): Boolean {
        return key?.let { nonNullKey ->
            isOperationEnabled(nonNullKey)
        } ?: false
    }

    /**
     * Keys that are not SettingsOption keys, and a null key, are ignored without writing anything.
     */
    override fun putBoolean(key: String?, value: Boolean) {
        key?.let {
            when (it) {
                SettingsOption.PARKING.key -> {
                    setParkingOperation(it, value)
                }
                SettingsOption.PARKING_EXTENSION.key -> {
                    setParkingOperation(it, value)
                }
                SettingsOption.RECHARGE.key -> {
                    setMonetaryOperation(it, value)
                }
                SettingsOption.REFUND.key -> {
                    setMonetaryOperation(it, value)
                }
                SettingsOption.BALANCE_REFUND.key -> {
                    setMonetaryOperation(it, value)
                }
                SettingsOption.FINE_PAYMENT.key -> {
                    setFineOperation(it, value)
                }
                SettingsOption.UNPAID_FINES.key -> {
                    setFineOperation(it, value)
                }
            }
        }
    }

    /**
     * The key picks the tab whose list is checked: both parking options use the parking list, the
     * three refund and recharge options use the monetary list, and the two fine options use the
     * fines list.
     */
    private fun isOperationEnabled(key: String): Boolean {
        return when (key) {
            SettingsOption.PARKING.key -> {
                isParkingOperationEnabled(key)
            }
            SettingsOption.PARKING_EXTENSION.key -> {
                isParkingOperationEnabled(key)
            }
            SettingsOption.RECHARGE.key -> {
                isMonetaryOperationEnabled(key)
            }
            SettingsOption.REFUND.key -> {
                isMonetaryOperationEnabled(key)
            }
            SettingsOption.BALANCE_REFUND.key -> {
                isMonetaryOperationEnabled(key)
            }
            SettingsOption.FINE_PAYMENT.key -> {
                isFineOperationEnabled(key)
            }
            SettingsOption.UNPAID_FINES.key -> {
                isFineOperationEnabled(key)
            }
            else -> {
                false
            }
        }
    }

    /**
     * When the store has no parking list, every parking option counts as enabled.
     */
    private fun isParkingOperationEnabled(key: String): Boolean {
        val parkingTabOperations = store.getOperationTypesForParkingTab()
        return parkingTabOperations?.contains(SettingsOption.getOperationType(key)) ?: true
    }

    /**
     * As with parking, a missing monetary list means every monetary option is enabled.
     */
    private fun isMonetaryOperationEnabled(key: String): Boolean {
        val monetaryTabOperations = store.getOperationTypesForMonetaryTab()
        return monetaryTabOperations?.contains(SettingsOption.getOperationType(key)) ?: true
    }

    /**
     * As with the other tabs, a missing fines list means every fine option is enabled.
     */
    private fun isFineOperationEnabled(key: String): Boolean {
        val finesTabOperations = store.getOperationTypesForFinesTab()
        return finesTabOperations?.contains(SettingsOption.getOperationType(key)) ?: true
    }

    /**
     * Reads, edits and writes back the whole list, so it starts from an empty list when none is
     * stored. add does not check for an existing entry, and remove drops only the first match.
     */
    private fun setParkingOperation(key: String, value: Boolean) {
        val parkingTabOperations = store.getOperationTypesForParkingTab()?.toMutableList() ?: mutableListOf()
        if (value) {
            parkingTabOperations.add(SettingsOption.getOperationType(key))
        } else {
            parkingTabOperations.remove(SettingsOption.getOperationType(key))
        }

        store.setOperationTypesForParkingTab(parkingTabOperations.toList())
    }

    /**
     * Same read, modify and write-back sequence as setParkingOperation, applied to the monetary
     * list.
     */
    private fun setMonetaryOperation(key: String, value: Boolean) {
        val monetaryTabOperations = store.getOperationTypesForMonetaryTab()?.toMutableList() ?: mutableListOf()
        if (value) {
            monetaryTabOperations.add(SettingsOption.getOperationType(key))
        } else {
            monetaryTabOperations.remove(SettingsOption.getOperationType(key))
        }

        store.setOperationTypesForMonetaryTab(monetaryTabOperations.toList())
    }

    /**
     * Same read, modify and write-back sequence as setParkingOperation, applied to the fines list.
     */
    private fun setFineOperation(key: String, value: Boolean) {
        val finesTabOperations = store.getOperationTypesForFinesTab()?.toMutableList() ?: mutableListOf()
        if (value) {
            finesTabOperations.add(SettingsOption.getOperationType(key))
        } else {
            finesTabOperations.remove(SettingsOption.getOperationType(key))
        }

        store.setOperationTypesForFinesTab(finesTabOperations.toList())
    }

    /**
     * Preference keys that getString and putString handle; all other keys fall through.
     */
    companion object {
        const val HISTORY_DAYS = "history_days"
        const val REPORT_START_DATE = "report_start_date"
        const val REPORT_END_DATE = "report_end_date"
    }
}
