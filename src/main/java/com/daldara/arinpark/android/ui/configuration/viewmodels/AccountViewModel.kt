/*
 * Runs account cancellation through the SDK and publishes its progress as a State flow for
 * observers. deleteAccount moves the state from Init to Loading and then to Success or Error, and
 * initState resets it to Init.
 */
package com.daldara.arinpark.android.ui.configuration.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.daldara.arinpark.ArinParkSDK
import com.daldara.arinpark.android.ui.utils.AppLogger
import com.daldara.arinpark.android.ui.utils.State
import com.daldara.arinpark.android.ui.utils.extensions.getLocalizedError
import com.daldara.arinpark.shared.models.enums.logger.ActionType
import com.daldara.arinpark.shared.utils.Store

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class AccountViewModel(
	private val sdk: ArinParkSDK,
	private val store: Store,
	private val logger: AppLogger,
): ViewModel() {
	private val _state: MutableStateFlow<State> = MutableStateFlow(State.Init)
	val state: StateFlow<State> = _state
	
	/**
	 * Both an SDK result with success false and a thrown exception end in State.Error. The first
	 * is sent to the logger as an error event and the second as a crash.
	 */
	fun deleteAccount(): Job = viewModelScope.launch {
		runCatching {
			_state.value = State.Loading
			// If token or city id is null, the !! throws inside runCatching, so onFailure sets
			// State.Error(0, 0, message).
			sdk.cancelAccount(store.token!!, store.cityId!!)
		}.onSuccess {
			if (it.success) _state.value = State.Success(it.result)
			else it.error?.let { arinParkError ->
				logger.sendErrorEvent(
					ActionType.CANCEL_ACCOUNT,
					arinParkError.type,
					arinParkError.code,
					arinParkError.getLocalizedError()
				)
				_state.value =
					State.Error(arinParkError.code, arinParkError.type, arinParkError.getLocalizedError())
			}
		}.onFailure {
			logger.sendCrash(it)
			// Codes 0 and 0 mark errors that did not come from the SDK result.
			_state.value = State.Error(0, 0, it.localizedMessage ?: "")
		}
	}
	
	fun initState() {
		_state.value = State.Init
	}
}
