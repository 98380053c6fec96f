/*
 * Holds the id, name and color of a zone and of a sector in one serializable record.
 */
package com.daldara.arinpark.shared.entity.response.parking

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The two name properties are read and written under the keys zone and sector.
 */
@Serializable
data class SectorResponse(
    val zoneId: Int,
    @SerialName("zone")
    val zoneName: String,
    val zoneColor: String,
    val sectorId: Int,
    @SerialName("sector")
    val sectorName: String,
    val sectorColor: String,
)
