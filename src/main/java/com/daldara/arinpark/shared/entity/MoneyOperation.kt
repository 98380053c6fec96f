/*
 * Carries one money operation's result, tariff, operation type, timing and accumulated totals,
 * every field kept as an unparsed string.
 */
package com.daldara.arinpark.shared.entity

import kotlinx.serialization.Serializable

@Serializable
data class MoneyOperation (
    val result: String,
    val tariffType: String,
    val operationType: String,
    val time: String,
    val dateInitial: String,
    val accumulatedQuantity: String,
    val accumulatedTime: String
)
