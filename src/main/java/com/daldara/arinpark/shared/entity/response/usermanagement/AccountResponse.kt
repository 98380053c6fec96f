/*
 * Models an account response whose JSON key authorizationToken is mapped onto the token property.
 */
package com.daldara.arinpark.shared.entity.response.usermanagement

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AccountResponse(
    @SerialName("authorizationToken")
    val token: String
)
