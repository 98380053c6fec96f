/*
 * A serializable postal address whose properties map to the addressXxx keys through SerialName.
 * Every field is nullable.
 */
package com.daldara.arinpark.shared.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Address(
    @SerialName("addressBuildingNumber")
    val buildNumber: String?,
    @SerialName("addressCity")
    val city: String?,
    @SerialName("addressDepartmentDoor")
    val door: String?,
    @SerialName("addressPostalCode")
    val postalCode: String?,
    @SerialName("addressProvince")
    val province: String?,
    @SerialName("addressStreetName")
    val street: String?,
)
