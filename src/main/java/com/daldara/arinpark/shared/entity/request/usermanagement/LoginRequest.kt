/*
 * Serializable login request carrying credentials, a push token, an OS code and the app version.
 */
package com.daldara.arinpark.shared.entity.request.usermanagement

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When encoded, pushToken and os use the field names cloudToken and operatingSystem.
 */
@Serializable
data class LoginRequest(
    @SerialName("cloudToken") val pushToken: String,
    @SerialName("operatingSystem") val os: Int,
    val userName: String,
    val password: String,
    val appVersion: String
)
