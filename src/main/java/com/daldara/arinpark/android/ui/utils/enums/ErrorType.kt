/*
 * Maps numeric error codes to severities. fromInt(4) gives LOW, and fromInt(5) gives null.
 */
package com.daldara.arinpark.android.ui.utils.enums

enum class ErrorType(val value: Int) {
    WARNING(1),
    LOW(4),
    EXCEPTION(2),
    CRITICAl(3),
    ;

    companion object {
        fun fromInt(value: Int) = entries.find { it.value == value }
    }
}
