/*
 * Holds one parking status record decoded with kotlinx.serialization; dates stay raw strings, and
 * only the sector colour and name may be null.
 */
package com.daldara.arinpark.shared.entity.response.parking

import com.daldara.arinpark.shared.models.enums.parking.ParkingStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON keys match property names, except sectorColor and sectorName, which read the lowercase keys
 * sectorcolor and sectorname.
 */
@Serializable
data class ParkingStatusResponse(
    val status: ParkingStatus,
    val extension: Int,
    val tariffId: Int,
    val tariffType: Int,
    val operationType: Int,
    val dateInitial: String,
    val dateEnd: String,
    val accumulatedQuantity: Int,
    val accumulatedTime: Int,
    val sector: Int,
    @SerialName("sectorcolor") val sectorColor: String?,
    @SerialName("sectorname") val sectorName: String?,
    val refundable: Int,
    val operationDate: String
)
