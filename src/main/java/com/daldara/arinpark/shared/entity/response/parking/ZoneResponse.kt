package com.daldara.arinpark.shared.entity.response.parking

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Some JSON keys differ from property names.
 */
@Serializable
data class ZoneResponse(
    val longitude: Double,
    @SerialName("latitude")
    val latitude: Double,
    @SerialName("streetname")
    val streetName: String,
    @SerialName("streetno")
    val streetNum: Int,
    val zone: Int,
    @SerialName("zonename")
    val zoneName: String,
    val sector: Int,
    @SerialName("sectorname")
    val sectorName: String
)
