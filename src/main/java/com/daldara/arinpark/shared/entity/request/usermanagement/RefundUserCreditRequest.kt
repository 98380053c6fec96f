package com.daldara.arinpark.shared.entity.request.usermanagement

import kotlinx.serialization.Serializable

/**
 * User refund credit request
 */
@Serializable
data class RefundUserCreditRequest(
    val contractId: Int,
    val cloudToken: String,
    val operatingSystem: Int,
    val amount: Int,
)
