/*
 * Describes a user registration payload serialized with kotlinx.serialization, where email,
 * password, plates and phone are required.
 */
package com.daldara.arinpark.shared.entity.request.usermanagement

import com.daldara.arinpark.shared.entity.Plate
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * phone and name use the JSON keys mainMobilePhone and names, and the nullable fields default to
 * null when missing from input.
 */
@Serializable
data class RegisterRequest(
    val email: String,
    val password: String,
    val plates: List<Plate>,
    @SerialName("mainMobilePhone")
    var phone: String,
    @SerialName("names")
    var name: String? = null,
    var firstSurname: String? = null,
    var secondSurname: String? = null,
    var nif: String? = null
)
