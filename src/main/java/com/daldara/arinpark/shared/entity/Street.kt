/*
 * Serializable record of streetsNumber, dateTime and result strings plus a string list.
 */
package com.daldara.arinpark.shared.entity

import kotlinx.serialization.Serializable

@Serializable
data class Street (
    val streetsNumber: String,
    val dateTime: String,
    val result: String,
    val streetList: List<String>
)
