/*
 * Pairs each recharge mode with a fixed integer code, 109 for SAVED_CARD and 1 for NEW_CARD.
 */
package com.daldara.arinpark.shared.models.enums.parking

enum class RechargeOperationType(val value: Int) {
    SAVED_CARD(109),
    NEW_CARD(1)
}
