/*
 * Lists operation kinds with integer codes; fromInt throws when nothing matches.
 */
package com.daldara.arinpark.shared.paycomet.enums

enum class OperationTypes(val value: Int) {
    NEW(1),
    RECHARGE(109);

    fun fromInt(value: Int) = OperationTypes.values().first { it.value == value }
}
