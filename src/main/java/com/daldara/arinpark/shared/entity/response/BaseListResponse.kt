/*
 * Models a serialized list reply: JSON keys isSuccess and value map to success and result, and
 * result or error may be null.
 */
package com.daldara.arinpark.shared.entity.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BaseListResponse<T>(
    @SerialName("isSuccess") val success: Boolean,
    @SerialName("value") val result: List<T>?,
    val error: ErrorResponse?
)
