/*
 * Serializable payload carrying only a city id.
 */
package com.daldara.arinpark.shared.entity.request.parking

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * cityId is encoded under the key contractId, as in SectorsRequest.
 */
@Serializable
data class StreetsRequest(
    @SerialName("contractId")
    val cityId: Int,
)
