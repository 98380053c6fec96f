/*
 * Maps fine states to the codes 1 to 3, serialized as the strings "1" to "3" instead of the
 * constant names.
 */
package com.daldara.arinpark.shared.models.enums.parking

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class FineStatus(val value: Int) {
    @SerialName("1")
    PAYABLE(1),
    @SerialName("2")
    EXPIRED(2),
    @SerialName("3")
    NOT_PAYABLE(3);

    companion object {
        /**
         * Throws NoSuchElementException for any other code.
         */
        fun fromInt(value: Int) = values().first { it.value == value }
    }
}
