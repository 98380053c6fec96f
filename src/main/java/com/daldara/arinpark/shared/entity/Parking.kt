/*
 * Immutable record of one parking session, where time and amount are Ints and the dates are plain
 * Strings.
 */
package com.daldara.arinpark.shared.entity

data class Parking(
    val sectorId: Int,
    val sectorName: String,
    val sectorColor: String,
    val tariffType: Int,
    val plate: String,
    val time: Int,
    val amount: Int,
    val initDate: String,
    val endDate: String,
    val cityName: String)
