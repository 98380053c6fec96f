/*
 * Maps parking states to the codes 1 to 3, serialized as the strings "1" to "3" instead of the
 * constant names.
 */
package com.daldara.arinpark.shared.models.enums.parking

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ParkingStatus(val value: Int) {
    @SerialName("1")
    UN_PARKED(1),
    @SerialName("2")
    PARKED(2),
    @SerialName("3")
    HALF_UN_PARKED(3);

    companion object {
        /**
         * Throws NoSuchElementException if no state has the code.
         */
        fun fromInt(value: Int) = values().first { it.value == value }
    }
}
