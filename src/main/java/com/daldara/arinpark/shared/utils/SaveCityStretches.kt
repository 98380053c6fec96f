/*
 * Stores a city's stretch version and KML data under keys built from cityId, so each city keeps
 * its own pair; a null version is saved as "0".
 */
package com.daldara.arinpark.shared.utils

import androidx.datastore.preferences.core.MutablePreferences

import com.daldara.arinpark.shared.entity.response.parking.MapStretchesResponse

fun MutablePreferences.saveCityStretches(cityId: Int, stretches: MapStretchesResponse) {
    set(
        Store.getCityStretchVersionKey(cityId),
        stretches.version ?: "0"
    )

    set(
        Store.getCityStretchKmlKey(cityId),
        stretches.data ?: ""
    )
}
