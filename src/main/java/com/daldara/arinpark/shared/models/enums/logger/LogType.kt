/*
 * Maps log severities to the integer codes 1 to 4.
 */
package com.daldara.arinpark.shared.models.enums.logger

enum class LogType(val value: Int) {
    INFO(1),
    WARNING(2),
    ERROR(3),
    HIGH_ERROR(4);

    companion object {
        /**
         * Throws NoSuchElementException for any code outside 1 to 4.
         */
        fun fromInt(value: Int) = values().first { it.value == value }
    }
}
