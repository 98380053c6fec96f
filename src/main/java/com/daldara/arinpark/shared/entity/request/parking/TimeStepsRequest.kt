/*
 * Serializable payload of city, plate, sector and an optional datetime; cityId is written under
 * the JSON key contractId.
 */
package com.daldara.arinpark.shared.entity.request.parking

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TimeStepsRequest(
    @SerialName("contractId")
    val cityId: Int,
    val plate: String,
    val sector: Int,
    val datetime: String?
)
