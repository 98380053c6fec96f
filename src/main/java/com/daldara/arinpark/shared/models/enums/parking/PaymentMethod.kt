package com.daldara.arinpark.shared.models.enums.parking

import kotlinx.serialization.Serializable

/**
 * Only typed here as UserOperation's field; no caller names a method yet, so it has no entries and
 * only a null paymentMethod decodes.
 */
@Serializable
enum class PaymentMethod
