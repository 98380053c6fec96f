package com.daldara.arinpark.shared.models.enums.parking

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class HistoricOperationType(val value: Int) {
    /**
     * Serialized as the quoted number, matching value.
     */
    @SerialName("1")
    PARKING(1),
    @SerialName("2")
    PARKING_EXTENSION(2),
    @SerialName("3")
    RECHARGE(3),
    @SerialName("4")
    REFUND(4),
    @SerialName("5")
    BALANCE_REFUND(5),
    @SerialName("6")
    FINE_PAYMENT(6),
    @SerialName("7")
    UNPAID_FINES(7)
}
