/*
 * Models the user record in a user-query response, decoded with kotlinx.serialization. Many JSON
 * keys map to shorter property names through @SerialName, so "addressCity" becomes city and
 * "firstSurname" becomes surname, while the wire format stays the same.
 */
package com.daldara.arinpark.shared.entity.response.usermanagement

import com.daldara.arinpark.shared.entity.Notification
import com.daldara.arinpark.shared.entity.Plate
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default value, so every key must be present in the JSON unless the Json
 * instance is configured otherwise. Only alternativePhone, cloudToken and names accept null.
 */
@Serializable
data class QueryUserResponse (
    @SerialName("addressBuildingNumber")
    val buildNumber: String,
    @SerialName("addressCity")
    val city: String,
    @SerialName("addressDepartmentDoor")
    val door: String,
    @SerialName("addressDepartmentFloor")
    val floor: String,
    @SerialName("addressLetterNumber")
    val number: String,
    @SerialName("addressDepartmentStair")
    val stair: String,
    @SerialName("alternativeMobilePhone")
    val alternativePhone: String?,
    @SerialName("addressPostalCode")
    val postalCode: String,
    @SerialName("addressProvince")
    val province: String,
    @SerialName("addressStreetName")
    val street: String,
    val cloudToken: String?,
    val email: String,
    @SerialName("firstSurname")
    val surname: String,
    @SerialName("mainMobilePhone")
    val mainPhone: String,
    val names: String?,
    val nif: String,
    @SerialName("secondSurname")
    val secondarySurname: String,
    val userName: String,
    val notifications: Notification,
    val plates: List<Plate>,
)
