/*
 * Decoded wrapper pairing a num string with a list of CityResponse entries.
 */
package com.daldara.arinpark.shared.entity.response.parking

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so decoding requires both JSON keys, contractsNumber and
 * contractlist.
 */
@Serializable
data class CitiesResponse(
    @SerialName("contractsNumber")
    val num: String,
    @SerialName("contractlist")
    val cities: List<CityResponse>
)
