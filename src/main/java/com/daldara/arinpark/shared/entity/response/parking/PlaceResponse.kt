/*
 * Carries the result of a place request as a serializable value, success flag and error.
 */
package com.daldara.arinpark.shared.entity.response.parking

import com.daldara.arinpark.shared.entity.ArinParkError
import com.daldara.arinpark.shared.entity.Place
import kotlinx.serialization.Serializable

@Serializable
data class PlaceResponse(
    val value: Place?,
    val isSuccess: Boolean,
    val error: ArinParkError?
)
