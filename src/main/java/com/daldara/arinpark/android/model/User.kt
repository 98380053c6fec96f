/*
 * Holds a user's account identity, contact details and optional address fields, with the user's
 * registered plates kept as a nullable list of shared Plate entities.
 */
package com.daldara.arinpark.android.model

import com.daldara.arinpark.shared.entity.Plate

data class User(
        var email: String,
        var userName: String,
        var name: String?,
        var firstSurname: String,
        var secondSurname: String,
        var phone: String,
        var nif: String,
        var street: String?,
        var buildNumber: String?,
        var door: String?,
        var city: String?,
        var postalCode: String?,
        var province: String?,
        var plates: List<Plate>?
)
