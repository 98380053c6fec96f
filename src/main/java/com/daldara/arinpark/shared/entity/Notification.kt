/*
 * Holds six notification settings, each kept as a String and serializable via
 * kotlinx.serialization.
 */
package com.daldara.arinpark.shared.entity

import kotlinx.serialization.Serializable

@Serializable
data class Notification(
    val balance: String, val fineNotifications: String, val quantityBalance: String, val rechargeNotifications: String, val minutesBeforeUnparking: String, val unparkingNotifications: String)
