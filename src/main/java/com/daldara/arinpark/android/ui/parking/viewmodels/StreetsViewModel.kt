/*
 * Fetches the street list for the stored city as soon as the view model is created, and exposes
 * the outcome as a StateFlow of State. The single loader runs in viewModelScope and wraps the SDK
 * call in runCatching. It emits Success with the street list, Error with localized text for a
 * response error, or Error with the exception message, and it logs errors and crashes along the
 * way.
 */
package com.daldara.arinpark.android.ui.parking.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.daldara.arinpark.ArinParkSDK
import com.daldara.arinpark.android.ui.utils.AppLogger
import com.daldara.arinpark.android.ui.utils.State
import com.daldara.arinpark.android.ui.utils.extensions.getLocalizedError
import com.daldara.arinpark.shared.entity.request.parking.StreetsRequest
import com.daldara.arinpark.shared.entity.response.parking.StreetsResponse
import com.daldara.arinpark.shared.models.enums.logger.ActionType
import com.daldara.arinpark.shared.utils.Store

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class StreetsViewModel(
    private val sdk: ArinParkSDK,
    private val store: Store,
    private val logger: AppLogger
) :
    ViewModel() {

    /**
     * Starts as Loading rather than Init because init launches the fetch at once, so observers
     * never see an idle state.
     */
    private val _state = MutableStateFlow<State>(State.Loading)

    val state: StateFlow<State> get() = _state

    init {
        getStreets()
    }

    private fun getStreets() = viewModelScope.launch {
        val data = runCatching {
            _state.value = State.Loading
            val streetsRequest = StreetsRequest(cityId = store.getCityId()!!)
            // A missing stored city id throws inside runCatching and is reported as a crash plus
            // an Error state.
            sdk.getStreets(streetsRequest,store.getCityId()!!)
        }

        if (data.isSuccess) {
            val response = data.getOrNull()!!
            if (response.success) {
                val result = response.result as StreetsResponse
                _state.value = State.Success(result.streetsList)
            } else {
                response.error?.let {
                    logger.sendErrorEvent(
                        ActionType.QUERY_STREETS,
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
}
