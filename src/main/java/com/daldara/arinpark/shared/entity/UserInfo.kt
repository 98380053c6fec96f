/*
 * Serializable user profile record whose property names partly differ from their serialized keys.
 */
package com.daldara.arinpark.shared.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The key contractId fills cityId, which must decode as an integer.
 */
@Serializable
data class UserInfo(
    val cloudToken: String,
    @SerialName("contractId") val cityId: Int,
    val email: String,
    @SerialName("firstSurname") val surname: String,
    @SerialName("mainMobilePhone") val phone: String,
    val names: String,
    val nif: String,
    @SerialName("secondSurname") val secondarySurname: String,
    val userName: String
)
