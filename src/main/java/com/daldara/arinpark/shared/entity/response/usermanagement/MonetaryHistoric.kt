/*
 * Holds one entry of a monetary history as a kotlinx-serializable data class; every field is
 * nullable, so entries may omit any of them.
 */
package com.daldara.arinpark.shared.entity.response.usermanagement

import com.daldara.arinpark.shared.models.enums.parking.HistoricOperationType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The sector properties map to the serialized keys "zonename" and "zone", so renaming them in
 * Kotlin leaves the format unchanged.
 */
@Serializable
data class MonetaryHistoric(
    val operationNumber: String?,
    val operationType: HistoricOperationType?,
    val paymentAmount: Int?,
    val rechargeDate: String?,
    val parkingStartDate: String?,
    val parkingEndDate: String?,
    @SerialName("zonename")
    val sectorName: String?,
    @SerialName("zone")
    val sectorId: String?,
    val contractName: String?
)
