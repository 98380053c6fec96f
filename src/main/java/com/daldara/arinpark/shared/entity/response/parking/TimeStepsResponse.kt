/*
 * Carries a parking tariff's limits, date bounds, accumulated totals and steps as one serializable
 * payload.
 */
package com.daldara.arinpark.shared.entity.response.parking

import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails when any field is absent.
 */
@Serializable
data class TimeStepsResponse(
    val tariffType: Int,
    val operationType: Int,
    val payAmountMin: Int,
    val payAmountMax: Int,
    val timeAmountMin: Int,
    val timeAmountMax: Int,
    val dateMin: String,
    val dateMax: String,
    val dateInitial: String,
    val accumulatedQuantity: Int,
    val accumulatedTime: Int,
    val steps: List<StepResponse>
)
