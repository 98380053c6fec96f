/*
 * Drives the login screen through a state flow that goes from Init to Loading to Success or Error
 * on each attempt, plus a login-enabled flow built from the latest email and password checks.
 * Login builds a request from the stored cloud token, the app version and the given credentials,
 * then sends it through the SDK for the stored or default city. On success the returned token is
 * saved; errors are reported to the logger before being published. The other methods read and
 * write the store, including a Gson-serialized encrypted password.
 */
package com.daldara.arinpark.android.ui.login.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.daldara.arinpark.ArinParkSDK
import com.daldara.arinpark.Validator
import com.daldara.arinpark.android.BuildConfig
import com.daldara.arinpark.android.ui.utils.AppLogger
import com.daldara.arinpark.android.ui.utils.CiphertextWrapper
import com.daldara.arinpark.android.ui.utils.State
import com.daldara.arinpark.android.ui.utils.enums.ValidationError
import com.daldara.arinpark.android.ui.utils.extensions.getLocalizedError
import com.daldara.arinpark.shared.entity.request.usermanagement.LoginRequest
import com.daldara.arinpark.shared.models.enums.logger.ActionType
import com.daldara.arinpark.shared.models.enums.parking.OperatingSystem
import com.daldara.arinpark.shared.utils.Store
import com.google.gson.Gson
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class LoginViewModel(
    private val sdk: ArinParkSDK,
    private val store: Store,
    private val validator: Validator,
    private val logger : AppLogger
) : ViewModel() {

    private val _state = MutableStateFlow<State>(State.Init)
    val state: StateFlow<State> = _state

    private val _isValidEmail = MutableStateFlow(false)
    private val _isValidPassword = MutableStateFlow(false)

    /**
     * True only while the last email check and the last password check both passed; both flags
     * start false, so login stays disabled until each check has passed once.
     */
    val isLoginEnabled =
        _isValidEmail.combine(_isValidPassword) { isValidEmail, isValidPassword ->
            isValidEmail && isValidPassword
        }

    fun login(password: String) {
        // With no saved email the call returns without changing the state.
        val email = store.email ?: return
        login(email, password)
    }

    fun login(email: String, password: String) = viewModelScope.launch {
        // Exceptions from building the request or from the SDK call go to onFailure; Loading is
        // set first so the screen shows progress during the call.
        runCatching {
            _state.value = State.Loading
            val cloudToken = store.cloudToken
            val request = LoginRequest(
                pushToken = cloudToken,
                os = OperatingSystem.ANDROID.value,
                userName = email,
                password = password,
                appVersion = BuildConfig.VERSION_NAME
            )
            // Falls back to the default city when no city has been chosen.
            sdk.login(request, cityId = store.cityId ?: BuildConfig.CITY_DEFAULT)
        }.onSuccess {
            if (it.success) {
                // Compared before the new token is saved, so Success tells the screen whether the
                // email differs from the stored one.
                val emailChanged = email != store.email
                store.saveToken(it.result as String)
                _state.value = State.Success(emailChanged)
            } else {
                it.error?.let {
                    logger.sendErrorEvent(
                        ActionType.LOGIN, it.type, it.code,
                        it.getLocalizedError()
                    )
                    _state.value = State.Error(it.code, it.type, it.getLocalizedError())
                }
            }
        }.onFailure {
            logger.sendCrash(it)
            // Thrown errors carry no server code or type, so both are 0, and the message falls
            // back to an empty string.
            _state.value = State.Error(0, 0, it.localizedMessage ?: "")
        }
    }

    fun validateEmail(text: String): ValidationError? {
        return if (validator.isValidEmail(text)) {
            _isValidEmail.value = true
            null
        } else {
            _isValidEmail.value = false
            ValidationError.INVALID_EMAIL
        }
    }

    fun validatePassword(text: String): ValidationError? {
        // Any non-empty text passes, whitespace included.
        return if (text.isNotEmpty()) {
            _isValidPassword.value = true
            null
        } else {
            _isValidPassword.value = false
            ValidationError.EMPTY_PASSWORD
        }
    }


    fun isCitySet() = store.cityId != null

    fun initLogin() {
        _state.value = State.Init
    }

    fun saveCloudToken(cloudToken: String) {
        // Writes only when the token differs from the stored one.
        if (cloudToken != store.cloudToken) {
            store.cloudToken = cloudToken
        }
    }

    fun getSavedMail() = store.email

    fun setEncryptedPassword(ciphertextWrapper: CiphertextWrapper) {
        store.password = Gson().toJson(ciphertextWrapper)
    }

    fun getEncryptedPassword() : CiphertextWrapper? {
        val json = store.password
        // Reverses setEncryptedPassword; Gson returns null when no JSON is stored.
        return Gson().fromJson(json, CiphertextWrapper::class.java)
    }

    fun deleteEncryptedPassword() {
        store.deletePassword()
    }
}
