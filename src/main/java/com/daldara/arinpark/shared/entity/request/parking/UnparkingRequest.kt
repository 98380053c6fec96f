/*
 * Serializable payload of city and plate; cityId is written under the JSON key contractId.
 */
package com.daldara.arinpark.shared.entity.request.parking

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UnparkingRequest(
    @SerialName("contractId")
    val cityId: Int,
    val plate: String
)
