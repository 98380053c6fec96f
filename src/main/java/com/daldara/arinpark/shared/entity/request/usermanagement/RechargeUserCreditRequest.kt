/*
 * Holds a serializable credit recharge request; only simulate is var, so it may change after
 * construction.
 */
package com.daldara.arinpark.shared.entity.request.usermanagement

import kotlinx.serialization.Serializable

@Serializable
data class RechargeUserCreditRequest(
    val amount: Int,
    val cloudToken: String,
    val operatingSystem: Int,
    var simulate: Int,
    val operation: Int
)
