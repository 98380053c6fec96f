/*
 * Holds an unparking result's tariff, amount paid, dates and refund flag for
 * kotlinx.serialization.
 */
package com.daldara.arinpark.shared.entity.response.parking

import kotlinx.serialization.Serializable

/**
 * Only the two date strings may be null.
 */
@Serializable
data class UnparkingResponse(
    val tariffType: Int,
    val tariffTime: Int,
    val payAmount: Int,
    val dateInitial: String?,
    val dateEnd: String?,
    val moneyReturned: Boolean,
)
