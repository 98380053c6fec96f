/*
 * Serializable payload holding a city id plus optional coordinates and street id.
 */
package com.daldara.arinpark.shared.entity.request.parking

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * cityId is encoded and decoded under the key contractId, not its property name.
 */
@Serializable
data class SectorsRequest(
    @SerialName("contractId")
    val cityId: Int,
    val latitude: Double?,
    val longitude: Double?,
    val streetId: Int?
)
