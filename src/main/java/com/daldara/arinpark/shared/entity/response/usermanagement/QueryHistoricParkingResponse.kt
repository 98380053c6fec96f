/*
 * Serializable response wrapping the historic parking entries as one list, which may be null
 * rather than empty.
 */
package com.daldara.arinpark.shared.entity.response.usermanagement

import kotlinx.serialization.Serializable

@Serializable
data class QueryHistoricParkingResponse(
    val parkings: List<ParkingHistoric>?
)
