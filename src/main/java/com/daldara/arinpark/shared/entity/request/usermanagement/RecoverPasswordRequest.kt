package com.daldara.arinpark.shared.entity.request.usermanagement

import kotlinx.serialization.Serializable

/**
 * User recover password request
 */
@Serializable
data class RecoverPasswordRequest(
    val email: String,
)
