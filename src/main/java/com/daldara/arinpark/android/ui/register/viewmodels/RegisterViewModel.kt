/*
 * Drives a multi-step sign-up form. Each validate method checks one field, returns an error to
 * show or null, and stores the outcome in a boolean flow of its own. The combined flows turn those
 * flags into whether the register and update-user actions are enabled. setMainData must run before
 * setUserData and register, because both read the request it builds; setUserData then fills
 * optional personal fields on that same object. register sends the request through the SDK on the
 * view-model scope and publishes Loading, Success or Error on state, which initRegister resets to
 * Init.
 */
package com.daldara.arinpark.android.ui.register.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.daldara.arinpark.ArinParkSDK
import com.daldara.arinpark.Validator
import com.daldara.arinpark.android.BuildConfig
import com.daldara.arinpark.android.ui.utils.AppLogger
import com.daldara.arinpark.android.ui.utils.State
import com.daldara.arinpark.android.ui.utils.enums.ValidationError
import com.daldara.arinpark.android.ui.utils.extensions.getLocalizedError
import com.daldara.arinpark.shared.entity.Plate
import com.daldara.arinpark.shared.entity.request.usermanagement.RegisterRequest
import com.daldara.arinpark.shared.entity.response.BaseResponse
import com.daldara.arinpark.shared.models.enums.logger.ActionType
import com.daldara.arinpark.shared.utils.Store
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class RegisterViewModel(
    private val sdk: ArinParkSDK,
    private val validator: Validator,
    private val store: Store,
    private val logger: AppLogger
) : ViewModel() {

    /**
     * Exposed read-only as state; register writes Loading and then a result, and initRegister puts
     * it back to Init.
     */
    private val _state = MutableStateFlow<State>(State.Init)
    val state: StateFlow<State> = _state

    /**
     * Required fields start false, so registering stays disabled until each has passed validation
     * at least once.
     */
    private val _isValidEmail = MutableStateFlow(false)
    private val _isValidPassword = MutableStateFlow(false)
    private val _isValidConfirmPassword = MutableStateFlow(false)
    private val _isValidPlate = MutableStateFlow(false)
    private val _isValidPhone = MutableStateFlow(false)
    private val _isPrivacyPolicyAccepted = MutableStateFlow(false)
    private val _isTermsOfUseAccepted = MutableStateFlow(false)

    /**
     * Optional personal fields start true, so update stays enabled when the user leaves them
     * untouched.
     */
    private val _isValidName = MutableStateFlow(true)
    private val _isValidFirstSurname = MutableStateFlow(true)
    private val _isValidSecondSurname = MutableStateFlow(true)
    private val _isValidNIF = MutableStateFlow(true)

    /**
     * Every source is a StateFlow with an initial value, so this emits at once and again on any
     * flag change.
     */
    private val _isValidMainData = combine(
        _isValidEmail,
        _isValidPassword,
        _isValidConfirmPassword,
        _isValidPlate,
        _isValidPhone
    ) { isValidEmail, isValidPassword, isValidConfirmPassword, isValidPlate, isValidPhone ->
        isValidEmail && isValidPassword && isValidConfirmPassword && isValidPlate && isValidPhone
    }

    /**
     * For example, all five data flags true but terms unchecked gives false; checking terms turns
     * it true.
     */
    val isRegisterEnabled: Flow<Boolean> = combine(
        _isValidMainData,
        _isPrivacyPolicyAccepted,
        _isTermsOfUseAccepted
    ) { isValidMainData, isPrivacyPolicyAccepted, isTermsOfUseAccepted ->
        isValidMainData && isPrivacyPolicyAccepted && isTermsOfUseAccepted
    }

    val isUpdateUserEnabled: Flow<Boolean> = combine(
        _isValidName,
        _isValidFirstSurname,
        _isValidSecondSurname,
        _isValidNIF
    ) { isValidName, isValidFirstSurname, isValidSecondSurname, isValidNIF ->
        isValidName && isValidFirstSurname && isValidSecondSurname && isValidNIF
    }

    /**
     * Reading this before setMainData throws UninitializedPropertyAccessException;
     * getCompletedData checks first instead.
     */
    private lateinit var requestData: RegisterRequest


    /**
     * Replaces any earlier request, which drops personal fields set before. The email is
     * lowercased and the single plate uppercased, so "ab123" is sent as "AB123".
     */
    fun setMainData(email: String, password: String, plate: String, phone: String) {
        requestData = RegisterRequest(
            email.lowercase(),
            password,
            listOf(Plate(plate.uppercase(), 0)),
            phone
        )
    }

    /**
     * Mutates the request built by setMainData, so it must come after it. A field whose flag is
     * false is stored as null instead of the typed text; the flags come from the last validate
     * calls, not from these arguments.
     */
    fun setUserData(name: String, firstSurname: String, secondSurname: String, nif: String) {
        requestData.also {
            it.name = if (_isValidName.value) name else null
            it.firstSurname = if (_isValidFirstSurname.value) firstSurname else null
            it.secondSurname = if (_isValidSecondSurname.value) secondSurname else null
            it.nif = if (_isValidNIF.value) nif else null
        }
    }

    /**
     * Anything thrown inside the block, including an uninitialized request or a failing SDK call,
     * lands in onFailure. The returned Job lets the caller wait for or cancel the call.
     */
    fun register(): Job = viewModelScope.launch {
        runCatching {
            _state.value = State.Loading
            val cityId = store.getCityId()
            // When the store holds no city id, the default city id is sent.
            sdk.register(
                requestData,
                cityId ?: BuildConfig.CITY_DEFAULT
            )
        }.onSuccess { response: BaseResponse<String> ->
            if (response.success) _state.value = State.Success(response.result)
            else response.error?.let {
                // The log event and the published error carry the same code, type and localized
                // message.
                logger.sendErrorEvent(
                    ActionType.REGISTER,
                    it.type,
                    it.code,
                    it.getLocalizedError()
                )
                _state.value = State.Error(
                    it.code,
                    it.type,
                    it.getLocalizedError()
                )
            }
        }.onFailure {
            logger.sendCrash(it)
            // A thrown error has no server code or type, so both become 0, and a missing message
            // becomes empty text.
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

    /**
     * Length is checked first, so a too-short password reports the length error even if it also
     * fails the complexity check.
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

    fun validateConfirmPassword(password: String, confirmPassword: String): ValidationError? {
        return if (validator.passwordsMatch(password, confirmPassword)) {
            _isValidConfirmPassword.value = true
            null
        } else {
            _isValidConfirmPassword.value = false
            ValidationError.PASSWORDS_NOT_MATCHING
        }
    }

    fun validatePlate(text: String, isForeign: Boolean): ValidationError? {
        // A foreign plate must be non-blank and must not match the domestic plate format
        val isValid = if (isForeign) text.isNotBlank() && !validator.isValidPlate(text.uppercase())
        else validator.isValidPlate(text.uppercase())

        // Both branches test the uppercased text, matching the uppercased plate that setMainData
        // stores.
        return if (isValid) {
            _isValidPlate.value = true
            null
        } else {
            _isValidPlate.value = false
            ValidationError.INVALID_PLATE
        }
    }

    fun validateName(text: String) {
        // Only whitespace-only text is rejected: "" gives true, "abc" gives true, and "  " gives
        // false, since an optional field may stay empty.
        _isValidName.value = text.isNotBlank() || text.isEmpty()
    }

    fun validateFirstSurname(text: String) {
        _isValidFirstSurname.value = text.isNotBlank() || text.isEmpty()
    }

    fun validateSecondSurname(text: String) {
        _isValidSecondSurname.value = text.isNotBlank() || text.isEmpty()
    }

    fun validatePhone(text: String): ValidationError? {
        return if (validator.isValidPhone(text)) {
            _isValidPhone.value = true
            null
        } else {
            _isValidPhone.value = false
            ValidationError.INVALID_PHONE
        }
    }

    /**
     * Unlike the name checks, whether empty text passes is left to the validator; the flag feeds
     * isUpdateUserEnabled and setUserData.
     */
    fun validateNIF(text: String): ValidationError? {
        return if (validator.isValidNif(text, true)) {
            _isValidNIF.value = true
            null
        } else {
            _isValidNIF.value = false
            ValidationError.INVALID_NIF
        }
    }

    /**
     * The checkbox state feeds isRegisterEnabled directly, with no further check.
     */
    fun isPrivacyPolicyAccepted(status: Boolean) {
        _isPrivacyPolicyAccepted.value = status
    }

    fun isTermsOfUseAccepted(status: Boolean) {
        _isTermsOfUseAccepted.value = status
    }

    /**
     * Returns null until setMainData has run, so callers can tell whether a request exists.
     */
    fun getCompletedData(): RegisterRequest? = if (::requestData.isInitialized) requestData else null

    /**
     * Returning to Init lets a screen move on from a Success or Error it has already handled.
     */
    fun initRegister() {
        _state.value = State.Init
    }
}
