/*
 * Recharge outcomes with fixed integer codes: OK 0, KO 1, CANCEL 2.
 */
package com.daldara.arinpark.android.ui.utils.enums

enum class RechargeResult(val value: Int) {
    OK(0),
    KO(1),
    CANCEL(2),
}
