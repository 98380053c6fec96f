/*
 * Serializable step record pairing integer time and quantity with a datetime string.
 */
package com.daldara.arinpark.shared.entity.response.parking

import kotlinx.serialization.Serializable

@Serializable
data class StepResponse(
    val time: Int,
    val quantity: Int,
    val datetime: String
)
