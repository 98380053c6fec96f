/*
 * Serializable record of a result, tariff, payment amount and end date, all as strings.
 */
package com.daldara.arinpark.shared.entity

import kotlinx.serialization.Serializable

@Serializable
data class Unpark(
    val result: String,
    val tariffType: String,
    val tariffTime: String,
    val payAmount: String,
    val dateEnd: String
)
