/*
 * Serializable record of one parking spot: coordinates, street address, zone and sector labels,
 * all kept as strings.
 */
package com.daldara.arinpark.shared.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ZoneParking(
    val latitude: String,
    val longitude: String,
    val streetName: String,
    @SerialName("streetno") val streetNumber: String,
    val zone: String,
    @SerialName("zonecolor") val zoneColor: String,
    val sector: String,
    @SerialName("sectorcolor") val sectorColor: String,
    @SerialName("sectorname") val sectorName: String
)
