package com.daldara.arinpark.android.ui.utils

import android.util.Log
import com.daldara.arinpark.shared.models.enums.logger.ActionType
import com.daldara.arinpark.shared.utils.Store

/**
 * Stand-in for the analytics and crash-report service, which is not served here: every event goes
 * to the platform log instead.
 */
class AppLogger(private val store: Store) {
    fun sendErrorEvent(action: ActionType, type: Int, code: Int, error: String) {
        Log.w(TAG, "${action.value}: type $type, code $code, $error")
    }

    fun sendCrash(throwable: Throwable) {
        Log.e(TAG, "crash", throwable)
    }

    fun sendRechargeInfoEvent(amount: Int) {
        Log.i(TAG, "recharge: $amount")
    }

    fun setUserId() {
        Log.i(TAG, "user: ${store.getEmail()}")
    }

    companion object {
        private const val TAG = "AppLogger"
    }
}
