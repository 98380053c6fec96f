/*
 * Models a serialized single-item reply of type T, with isSuccess and value mapped to success and
 * result; result and error are nullable.
 */
package com.daldara.arinpark.shared.entity.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BaseResponse<T>(
    @SerialName("isSuccess") val success: Boolean,
    @SerialName("value") val result: T?,
    val error: ErrorResponse?
)
