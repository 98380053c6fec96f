/*
 * Serializable request body asking for the parking status of one plate in a city.
 */
package com.daldara.arinpark.shared.entity.request.parking

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * In JSON, cityId is written under the key contractId.
 */
@Serializable
data class ParkingStatusRequest(
    @SerialName("contractId") val cityId: Int,
    val plate: String
)
