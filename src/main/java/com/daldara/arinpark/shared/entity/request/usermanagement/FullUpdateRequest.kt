/*
 * Defines the serializable request body that carries a user's full profile for an update:
 * password, address, contact and identity strings, operating system code, notification settings
 * and plates.
 */
package com.daldara.arinpark.shared.entity.request.usermanagement

import com.daldara.arinpark.shared.entity.Notification
import com.daldara.arinpark.shared.entity.Plate
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FullUpdateRequest (
    val password: String?,
    @SerialName("addressBuildingNumber") val buildNumber: String?,
    @SerialName("addressCity") val city: String?,
    @SerialName("addressDepartmentDoor") val door: String?,
    @SerialName("addressPostalCode") val postalCode: String?,
    @SerialName("addressProvince") val province: String?,
    @SerialName("addressStreetName") val street: String?,
    val cloudToken: String,
    val email: String,
    @SerialName("firstSurname") val surname: String,
    @SerialName("mainMobilePhone") val phone: String,
    val names: String,
    val nif: String,
    @SerialName("secondSurname") val secondarySurname: String,
    val userName: String,
    @SerialName("operatingSystem") val os: Int?,
    val notifications: Notification?,
    val plates: List<Plate>?
)
