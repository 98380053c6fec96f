/*
 * Holds one city record decoded by kotlinx.serialization, which maps the JSON keys contractId and
 * description2 onto the properties id and name.
 */
package com.daldara.arinpark.shared.entity.response.parking

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CityResponse(
    val address: String,
    @SerialName("contractId")
    val id: Int,
    val description1: String,
    @SerialName("description2")
    val name:String,
    val email: String,
    val imagePath: String,
    val longitude: Double,
    val latitude: Double,
    val phone: String,
    val radius: String
){
    override fun toString(): String {
        // Labels fields with their JSON key names (contractId, description2) instead of the Kotlin
        // property names.
        return "{address='$address', contractId=$id, description2=$name, email=$email, imagePath=$imagePath, longitude='$longitude', latitude=$latitude, phone=$phone , radius=$radius}"
    }
}
