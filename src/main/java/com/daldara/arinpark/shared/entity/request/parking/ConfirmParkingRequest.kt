/*
 * Request body for confirming a parking session, encoded by kotlinx.serialization, with cityId
 * sent under the key contractId.
 */
package com.daldara.arinpark.shared.entity.request.parking

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * operatingSystem needs no SerialName here because the property name already matches the key that
 * ConfirmFinePaymentRequest maps os to.
 */
@Serializable
data class ConfirmParkingRequest(
    @SerialName("contractId")
    val cityId: Int,
    val plate: String,
    val sector: Int,
    val quantity: Int,
    val time: Int,
    val tariffType: Int,
    val cloudToken: String,
    val operatingSystem: Int
)
