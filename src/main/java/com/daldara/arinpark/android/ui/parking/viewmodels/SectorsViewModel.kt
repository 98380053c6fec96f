/*
 * Loads parking sectors and map stretch data for the stored city through the SDK, and exposes each
 * as its own StateFlow of State values. Each query runs in viewModelScope, sets Loading and wraps
 * the SDK call in runCatching. A successful response becomes Success, a response error becomes
 * Error with localized text, and a thrown exception becomes Error with its message. The three
 * public sector queries share one private loader, map stretches also read and write a per-city
 * cache in Store, and the init methods reset each flow to Init.
 */
package com.daldara.arinpark.android.ui.parking.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.daldara.arinpark.ArinParkSDK
import com.daldara.arinpark.android.ui.utils.AppLogger
import com.daldara.arinpark.android.ui.utils.State
import com.daldara.arinpark.android.ui.utils.extensions.getLocalizedError
import com.daldara.arinpark.shared.entity.request.parking.MapStretchesRequest
import com.daldara.arinpark.shared.entity.request.parking.SectorsRequest
import com.daldara.arinpark.shared.entity.response.parking.GroupedSectorsResponse
import com.daldara.arinpark.shared.models.enums.logger.ActionType
import com.daldara.arinpark.shared.utils.Store

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class SectorsViewModel(
    private val sdk: ArinParkSDK,
    private val store: Store,
    private val logger: AppLogger
) : ViewModel() {

    private val _state = MutableStateFlow<State>(State.Init)

    val state: StateFlow<State> get() = _state


    /**
     * Kept apart from _state so that map stretch loading and sector loading never overwrite each
     * other's status.
     */
    private val _stateMapStretches = MutableStateFlow<State>(State.Init)

    val stateMapStretches: StateFlow<State> get() = _stateMapStretches

    /**
     * The default cityId is evaluated at the call, before launch and outside runCatching, so
     * calling this without an argument needs a stored city id or throws to the caller.
     */
    fun queryMapStretches(cityId: Int = store.getCityId()!!) = viewModelScope.launch {
        val data = runCatching {
            _stateMapStretches.value = State.Loading
            val version = store.getCityStretchVersion(cityId)
            val request = MapStretchesRequest(cityId, version)
            sdk.queryMapStretches(request)
        }

        if (data.isSuccess) {
            val response = data.getOrNull()!!
            if (response.success) {
                val result = response.result
                // A missing result, or one with neither version nor data, falls back to the KML
                // already cached for this city. Otherwise the new result replaces the cache before
                // it is emitted.
                if (result == null || (result.version == null && result.data == null)) {
                    //return from store
                    val responseStore = store.getCityStretchKml(cityId)
                    _stateMapStretches.value = State.Success(responseStore)
                } else {
                    //save to store
                    store.saveCityStretches(cityId, result)
                    _stateMapStretches.value = State.Success(result.data)
                }
            } else {
                // If the failed response carries no error object, the flow keeps its Loading
                // value.
                response.error?.let {
                    _stateMapStretches.value = State.Error(it.code, it.type, it.getLocalizedError())
                }
            }
        }
        data.exceptionOrNull()?.let {
            _stateMapStretches.value = State.Error(message = it.localizedMessage ?: "")
        }
    }

    fun getCitySectors() {
        val cityId = store.getCityId()!!
        getSectors(
            SectorsRequest(
                cityId = cityId, latitude = null, longitude = null, streetId = null
            )
        )
    }

    fun getStreetSectors(streetId: Int) {
        val cityId = store.getCityId()!!
        getSectors(
            SectorsRequest(
                cityId = cityId, latitude = null, longitude = null, streetId = streetId
            )
        )
    }

    fun getPositionSector(latitude: Double, longitude: Double) {
        val cityId = store.getCityId()!!
        getSectors(
            SectorsRequest(
                cityId = cityId, latitude = latitude, longitude = longitude, streetId = null
            )
        )
    }


    /**
     * Unlike the map path, this loader also reports failures to the logger: response errors go out
     * as QUERY_ALL_SECTORS events and exceptions as crashes. The city id is read again inside
     * runCatching, so a missing id ends as an Error state.
     */
    private fun getSectors(sectorsRequest: SectorsRequest) = viewModelScope.launch {
        val data = runCatching {
            _state.value = State.Loading
            val cityId = store.getCityId()!!
            sdk.getSectors(sectorsRequest, cityId)
        }

        if (data.isSuccess) {
            val response = data.getOrNull()!!
            if (response.success) {
                val result = response.result as GroupedSectorsResponse
                _state.value = State.Success(result.groupedResults)
            } else {
                response.error?.let {
                    logger.sendErrorEvent(
                        ActionType.QUERY_ALL_SECTORS,
                        it.type,
                        it.code,
                        it.getLocalizedError()
                    )
                    _state.value = State.Error(it.code, it.type, it.getLocalizedError())
                }
            }
        }
        data.exceptionOrNull()?.let {
            logger.sendCrash(it)
            _state.value = State.Error(message = it.localizedMessage ?: "")
        }
    }

    /**
     * Returns the sectors flow to Init so that observers no longer see the last Success or Error.
     */
    fun initSectorsState() {
        this._state.value = State.Init
    }

    fun initMapStretches() {
        this._stateMapStretches.value = State.Init
    }


}
