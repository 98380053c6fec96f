/*
 * Maps serialized keys sectorsNumber and sectorlist onto a count and a list of sectors.
 */
package com.daldara.arinpark.shared.entity.response.parking

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SectorsResponse(
    @SerialName("sectorsNumber")
    val num: Int,
    @SerialName("sectorlist")
    val sectors: List<SectorResponse>

)
