/*
 * Holds one error record: a numeric code and type, plus the same message in four languages, mapped
 * from capitalized JSON keys via SerialName.
 */
package com.daldara.arinpark.shared.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ArinParkError(

    val code: Int,
    val type: Int,

    @SerialName("Message_EN")
    val message_en: String,
	@SerialName("Message_ES")
    val message_es: String,
	@SerialName("Message_EU")	
    val message_eu: String,
	@SerialName("Message_FR")
    val message_fr: String
)
