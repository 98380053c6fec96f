/*
 * Holds one entry of a user's fines history as decoded by kotlinx.serialization, where several
 * short JSON keys map to clearer property names, such as zone to sectorId and contractName to
 * cityName.
 */
package com.daldara.arinpark.shared.entity.response.usermanagement

import com.daldara.arinpark.shared.models.enums.parking.FineStatus
import com.daldara.arinpark.shared.models.enums.parking.HistoricOperationType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default value, so under default Json settings every key must be present in the
 * input, even when its value is null.
 */
@Serializable
data class FinesHistoric(
    val contractId: Int?,
    @SerialName("zone")
    val sectorId: String?,
    @SerialName("zonename")
    val sectorName: String?,
    @SerialName("zonecolor")
    val zoneColor: String?,
    @SerialName("farticle")
    val fineArticle: String?,
    @SerialName("fcolor")
    val carColor: String?,
    @SerialName("fmake")
    val carMake: String?,
    val fineNumber: String?,
    val fineProcessingDate: String?,
    val fineStatus: FineStatus?,
    @SerialName("fstreet")
    val fineStreet: String?,
    @SerialName("fstrnum")
    val fineStreetNumber: String?,
    val plate: String?,
    @SerialName("contractName")
    val cityName: String?,
    val operationType: HistoricOperationType?,
    val paymentAmount: Int?
)
