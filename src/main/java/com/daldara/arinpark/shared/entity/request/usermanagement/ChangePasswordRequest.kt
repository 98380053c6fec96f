/*
 * Serializable request holding the email, password and recode values for a password change.
 */
package com.daldara.arinpark.shared.entity.request.usermanagement

import kotlinx.serialization.Serializable

@Serializable
data class ChangePasswordRequest(
    val email: String,
    val password: String,
    val recode: String
)
