/*
 * Request body for confirming payment of a fine, which kotlinx.serialization encodes to JSON.
 */
package com.daldara.arinpark.shared.entity.request.parking

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Two properties go out under other keys: cityId is sent as contractId, and os as operatingSystem.
 */
@Serializable
data class ConfirmFinePaymentRequest(
    @SerialName("contractId")
    val cityId: Int,
    val fine: String,
    val quantity: Int,
    val cloudToken: String,
    @SerialName("operatingSystem")
    val os: Int
)
