/*
 * Serializable request body asking for the map stretches of a city at a given version string.
 */
package com.daldara.arinpark.shared.entity.request.parking

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * In JSON, cityId is written under the key contractId.
 */
@Serializable
data class MapStretchesRequest(
    @SerialName("contractId") val cityId: Int,
    val version: String
)
