/*
 * Copies a city's id, name, coordinates, email, phone and address into seven separate preference
 * keys, overwriting any values an earlier city left there.
 */
package com.daldara.arinpark.shared.utils

import androidx.datastore.preferences.core.MutablePreferences

import com.daldara.arinpark.shared.entity.response.parking.CityResponse

fun MutablePreferences.saveCity(city: CityResponse) {
    set(Store.CITY_ID, city.id)
    set(Store.CITY_NAME, city.name)
    set(Store.CITY_LATITUDE, city.latitude)
    set(Store.CITY_LONGITUDE, city.longitude)
    set(Store.CITY_EMAIL, city.email)
    set(Store.CITY_PHONE, city.phone)
    set(Store.CITY_ADDRESS, city.address)
}
