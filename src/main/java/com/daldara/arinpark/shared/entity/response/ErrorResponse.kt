/*
 * Serializable error payload holding a numeric code, a type, and four language-suffixed message
 * strings.
 */
package com.daldara.arinpark.shared.entity.response

import kotlinx.serialization.Serializable

@Serializable
data class ErrorResponse(
    val code: Int,
    val type: Int,
    val message_EN: String,
    val message_ES: String,
    val message_EU: String,
    val message_FR: String
)
