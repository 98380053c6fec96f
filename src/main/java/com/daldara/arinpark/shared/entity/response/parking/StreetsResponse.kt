package com.daldara.arinpark.shared.entity.response.parking

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key "streetlist" decodes here, as "sectorlist" does in SectorsResponse. There is no
 * count field.
 */
@Serializable
data class StreetsResponse(
    @SerialName("streetlist")
    val streetsList: List<StreetResponse>
)
