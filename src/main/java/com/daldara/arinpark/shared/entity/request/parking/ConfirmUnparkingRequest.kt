/*
 * Serializable request body that confirms unparking a plate, with a quantity, a cloud token and an
 * operating system code.
 */
package com.daldara.arinpark.shared.entity.request.parking

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * In JSON, cityId is written under the key contractId and os under operatingSystem.
 */
@Serializable
data class ConfirmUnparkingRequest(
    @SerialName("contractId") val cityId: Int,
    val plate: String,
    val quantity: Int,
    val cloudToken: String,
    @SerialName("operatingSystem") val os: Int
)
