/*
 * Serializable value pairing a plate string with an integer status.
 */
package com.daldara.arinpark.shared.entity

import kotlinx.serialization.Serializable

@Serializable
data class Plate (
    val plate:  String,
    val status: Int
)
