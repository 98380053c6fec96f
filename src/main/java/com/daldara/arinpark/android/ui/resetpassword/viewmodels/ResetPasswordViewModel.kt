/*
 * Drives a two-step password recovery. generateCode asks the server to send a reset code for an
 * email, and resetPassword submits the new password with that code. Each step publishes Init,
 * Loading, Success or Error through its own StateFlow, so the UI can observe the two steps
 * separately. The validate functions return an error for display and also set private flags that
 * feed the enabled flows for the two actions. Both requests read the city id from the store at
 * call time, and a successful reset saves the returned result as a token.
 */
package com.daldara.arinpark.android.ui.resetpassword.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.daldara.arinpark.ArinParkSDK
import com.daldara.arinpark.Validator
import com.daldara.arinpark.android.BuildConfig
import com.daldara.arinpark.android.ui.utils.AppLogger
import com.daldara.arinpark.android.ui.utils.State
import com.daldara.arinpark.android.ui.utils.enums.ValidationError
import com.daldara.arinpark.android.ui.utils.extensions.getLocalizedError
import com.daldara.arinpark.shared.entity.request.usermanagement.ChangePasswordRequest
import com.daldara.arinpark.shared.entity.request.usermanagement.RecoverPasswordRequest
import com.daldara.arinpark.shared.models.enums.logger.ActionType
import com.daldara.arinpark.shared.utils.Store

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine

/**
 * Dependencies are supplied by the caller; the store is read for the city id and written with the
 * token.
 */
class ResetPasswordViewModel(
    private val sdk: ArinParkSDK,
    private val store: Store,
    private val validator: Validator,
    private val logger: AppLogger
) : ViewModel() {

    /**
     * Step one's state moves from Init to Loading, then to Success or Error, and this class never
     * resets it.
     */
    private val _stateCode = MutableStateFlow<State>(State.Init)
    val stateCode: StateFlow<State> = _stateCode

    private val _statePassword = MutableStateFlow<State>(State.Init)
    val statePassword: StateFlow<State> = _statePassword

    /**
     * Each flag starts false, so both actions stay disabled until the matching validate function
     * has seen passing input.
     */
    private val _isValidEmail = MutableStateFlow(false)
    private val _isValidPassword = MutableStateFlow(false)
    private val _isValidConfirmPassword = MutableStateFlow(false)
    private val _isValidResetCode = MutableStateFlow(false)

    val isGenerateCodeEnabled: Flow<Boolean> = _isValidEmail

    /**
     * True only when all three flags are true; for example, a valid password and code with a
     * mismatched confirmation gives false.
     */
    val isResetPasswordEnabled: Flow<Boolean> = combine(
        _isValidPassword,
        _isValidConfirmPassword,
        _isValidResetCode
    ) { password, confirmPassword, resetCode ->
        password && confirmPassword && resetCode
    }

    fun generateCode(email: String) = viewModelScope.launch {
        _stateCode.value = State.Loading

        val req = RecoverPasswordRequest(
            email = email.lowercase()
        )

        runCatching {
            // the default city is used when no city has been configured yet
            sdk.forgetPassword(req, cityId = store.getCityId() ?: BuildConfig.CITY_DEFAULT)
        }.onSuccess { response ->
            if (response.success) {
                // The payload is the lowercased address that was sent, not the raw input.
                _stateCode.value = State.Success(email.lowercase())
            } else {
                // If the failed response carries no error, nothing is emitted and the state stays
                // Loading.
                response.error?.let {
                    logger.sendErrorEvent(
                        action = ActionType.REQUEST_CODE,
                        type = it.type,
                        code = it.code,
                        error = it.getLocalizedError()
                    )

                    _stateCode.value = State.Error(
                        code = it.code,
                        type = it.type,
                        message = it.getLocalizedError()
                    )
                }
            }
        }.onFailure {
            logger.sendCrash(it)
            // Thrown exceptions become an Error with zero code and type, and the exception message
            // or an empty string.
            _stateCode.value = State.Error(code = 0, type = 0, message = it.localizedMessage ?: "")
        }
    }

    fun resetPassword(email: String, password: String, code: String) = viewModelScope.launch {
        _statePassword.value = State.Loading

        // The email goes out as given, without the lowercasing generateCode applies.
        val req = ChangePasswordRequest(
            email = email,
            password = password,
            recode = code
        )

        runCatching {
            // the default city is used when no city has been configured yet
            sdk.changePasswordRequest(req, cityId = store.getCityId() ?: BuildConfig.CITY_DEFAULT)
        }.onSuccess { response ->
            if (response.success) {
                _statePassword.value = State.Success(response.result)
                // The result is cast to String and saved as the token after Success has already
                // been emitted.
                store.saveToken(response.result as String)
            } else {
                response.error?.let {
                    logger.sendErrorEvent(
                        action = ActionType.CHANGE_PASSWORD,
                        type = it.type,
                        code = it.code,
                        error = it.getLocalizedError()
                    )

                    _statePassword.value = State.Error(
                        code = it.code,
                        type = it.type,
                        message = it.getLocalizedError()
                    )
                }
            }
        }.onFailure {
            logger.sendCrash(it)
            _statePassword.value = State.Error(code = 0, type = 0, message = it.localizedMessage ?: "")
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

    /**
     * Length is checked before complexity, so input failing both reports only the length error.
     */
    fun validatePassword(text: String): ValidationError? {
        return if (validator.isValidPasswordLength(text)) {
            if (validator.isSecurePassword(text)) {
                _isValidPassword.value = true
                null
            } else {
                _isValidPassword.value = false
                ValidationError.INVALID_PASSWORD_COMPLEXITY
            }
        } else {
            _isValidPassword.value = false
            ValidationError.INVALID_PASSWORD_LENGTH
        }
    }

    /**
     * The confirmation flag changes only here, so callers must re-run this when the password
     * itself changes.
     */
    fun validateConfirmPassword(password: String, confirmPassword: String): ValidationError? {
        return if (validator.passwordsMatch(password = password, confirmPassword = confirmPassword)) {
            _isValidConfirmPassword.value = true
            null
        } else {
            _isValidConfirmPassword.value = false
            ValidationError.PASSWORDS_NOT_MATCHING
        }
    }

    /**
     * Whether a code is acceptable is decided entirely by the validator; this only records the
     * result.
     */
    fun validateResetCode(text: String): ValidationError? {
        return if (validator.isValidResetCode(text)) {
            _isValidResetCode.value = true
            null
        } else {
            _isValidResetCode.value = false
            ValidationError.INVALID_RESET_CODE
        }
    }

    /**
     * This is true when no city is stored, the case where requests fall back to the default city.
     */
    fun isCityMissing(): Boolean = store.getCityId() == null

    /**
     * Returns only the password step to Init; stateCode keeps its last value.
     */
    fun initResetPassword() {
        _statePassword.value = State.Init
    }
}
