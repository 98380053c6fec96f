/*
 * Copies the fields of one UserOperation into nullable values, read once when the item is built.
 */
package com.daldara.arinpark.shared.models.historicItems

import com.daldara.arinpark.shared.entity.response.usermanagement.UserOperation

/**
 * Equality and copy use only op, since the other properties are outside the constructor.
 */
data class ParkingItem(val op: UserOperation) {
    val startTime: String? = op.parkingStartDate
    val endTime: String? = op.parkingEndDate
    val amount: Int? = op.paymentAmount
    val plate: String? = op.plate
    /**
     * This is null when operationType is null, otherwise its name in lowercase.
     */
    val name = op.operationType?.name?.lowercase()
}
