/*
 * Loads the city list once, when the view model is created, and exposes the outcome as a read-only
 * state flow. The fetch runs in viewModelScope, so it is cancelled when the view model is cleared.
 * Errors reported by the SDK and thrown exceptions are both logged and turned into Error states.
 * Saving a chosen city goes straight to the store.
 */
package com.daldara.arinpark.android.ui.cities.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.daldara.arinpark.ArinParkSDK
import com.daldara.arinpark.android.BuildConfig
import com.daldara.arinpark.android.ui.utils.AppLogger
import com.daldara.arinpark.android.ui.utils.State
import com.daldara.arinpark.android.ui.utils.extensions.getLocalizedError
import com.daldara.arinpark.shared.entity.response.parking.CityResponse
import com.daldara.arinpark.shared.models.enums.logger.ActionType
import com.daldara.arinpark.shared.utils.Store

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class CitiesViewModel(
    private val sdk: ArinParkSDK,
    private val store: Store,
    private val logger: AppLogger
) : ViewModel() {

    /**
     * Starts as Loading so that collectors show progress before the first fetch completes; only
     * this class writes to it.
     */
    private val _state: MutableStateFlow<State> = MutableStateFlow(State.Loading)
    val state: StateFlow<State>
        get() = _state

    init {
        getCities()
    }
    
    private fun getCities() = viewModelScope.launch {
        // Anything thrown here, including by the store lookup, goes to onFailure instead of
        // escaping the coroutine.
        runCatching {
            _state.value = State.Loading
            // Default city id when none has been saved yet
            val cityId = store.getCityId() ?: BuildConfig.CITY_DEFAULT
            sdk.getCities(cityId)
        }.onSuccess { response ->
            if(response.success) {
                // A successful response with a null result leaves the state at Loading.
                response.result?.let {
                    _state.value = State.Success(it.cities)
                }
            } else {
                response.error?.let {
                    logger.sendErrorEvent(ActionType.QUERY_CITIES, it.type, it.code, it.getLocalizedError())
                    _state.value = State.Error(it.code, it.type, it.getLocalizedError())
                }
            }
        }.onFailure {
            logger.sendCrash(it)
            // An exception has no server code or type, so both are set to 0, and the message falls
            // back to empty when it is null.
            _state.value = State.Error(0, 0, it.localizedMessage.orEmpty())
        }
    }
    
    fun saveCity(city: CityResponse) {
        store.saveCity(city)
    }
}
