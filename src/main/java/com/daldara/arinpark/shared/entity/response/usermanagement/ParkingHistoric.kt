/*
 * Holds one parking history entry from a user-management response, decoded by
 * kotlinx.serialization into plate, date strings, status, zone, contract, operation and payment
 * fields.
 */
package com.daldara.arinpark.shared.entity.response.usermanagement

import com.daldara.arinpark.shared.models.enums.parking.HistoricOperationType
import com.daldara.arinpark.shared.models.enums.parking.ParkingStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON keys zonename and zone fill sectorName and sectorId. Every field is nullable but has no
 * default, so with default Json settings a missing key fails decoding, while an explicit null is
 * accepted.
 */
@Serializable
data class ParkingHistoric(
    @SerialName("contractId")
    val contractId: Int?,

    @SerialName("plate")
    val plate: String?,

    @SerialName("parkingStartDate")
    val parkingStartDate: String?,

    @SerialName("parkingEndDate")
    val parkingEndDate: String?,

    @SerialName("status")
    val status: ParkingStatus?,

    @SerialName("zonename")
    val sectorName: String?,

    @SerialName("zone")
    val sectorId: String?,

    @SerialName("contractName")
    val contractName: String?,

    @SerialName("operationNumber")
    val operationNumber: String?,

    @SerialName("operationType")
    val operationType: HistoricOperationType?,

    @SerialName("paymentAmount")
    val paymentAmount: Int?
)
