/*
 * Holds the data for a user update as a kotlinx-serializable request body.
 */
package com.daldara.arinpark.shared.entity.request.usermanagement

import com.daldara.arinpark.shared.entity.Address
import com.daldara.arinpark.shared.entity.Notification
import com.daldara.arinpark.shared.entity.Plate
import com.daldara.arinpark.shared.entity.UserInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The os property is serialized under the key operatingSystem. Only userInfo is non-nullable, so
 * decoding fails if it is null.
 */
@Serializable
data class UpdateUserRequest(
    val address: Address?,
    val userInfo: UserInfo,
    val version: String?,
    @SerialName(value = "operatingSystem")
    val os: String?,
    val notifications: Notification?,
    val plates: List<Plate>?
)
