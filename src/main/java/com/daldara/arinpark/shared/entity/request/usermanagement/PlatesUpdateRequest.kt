/*
 * Serializable payload pairing a user's contact details with their list of plates.
 */
package com.daldara.arinpark.shared.entity.request.usermanagement

import com.daldara.arinpark.shared.entity.Plate
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The phone field is serialized under the name mainMobilePhone.
 */
@Serializable
data class PlatesUpdateRequest(
    val email: String,
    @SerialName("mainMobilePhone")
    val phone: String,
    val userName: String,
    val plates: List<Plate>
)
