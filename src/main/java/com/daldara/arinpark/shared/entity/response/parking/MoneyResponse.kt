/*
 * Wraps a money operation's outcome for serialization as a nullable value, a success flag and a
 * nullable error.
 */
package com.daldara.arinpark.shared.entity.response.parking

import com.daldara.arinpark.shared.entity.ArinParkError
import com.daldara.arinpark.shared.entity.MoneyOperation
import kotlinx.serialization.Serializable

/**
 * The kotlinx.serialization plugin generates a serializer covering all three constructor
 * properties.
 */
@Serializable
data class MoneyResponse (
    val value: MoneyOperation?,
    val isSuccess: Boolean,
    val error: ArinParkError?
){}
