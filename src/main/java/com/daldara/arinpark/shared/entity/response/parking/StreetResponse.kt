/*
 * Maps serialized keys streetId and street onto an integer id and a street name.
 */
package com.daldara.arinpark.shared.entity.response.parking

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StreetResponse(
    @SerialName("streetId")
    val id: Int,
    @SerialName("street")
    val name: String,

    )
