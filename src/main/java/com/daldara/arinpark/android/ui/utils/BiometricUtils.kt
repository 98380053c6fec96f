package com.daldara.arinpark.android.ui.utils

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.daldara.arinpark.R

/**
 * The fingerprint prompt of the login screens: whether it can be used, the prompt and its texts.
 */
object BiometricUtils {

    /**
     * True only when the device has strong biometrics enrolled.
     */
    fun checkBiometricOptions(fragment: Fragment): Boolean =
        BiometricManager.from(fragment.requireContext())
            .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS

    /**
     * Calls onSuccess with the result (and its unlocked cipher) once the user is recognised; errors
     * and failed attempts leave the prompt to the system.
     */
    fun createBiometricPrompt(
        fragment: Fragment,
        onSuccess: (BiometricPrompt.AuthenticationResult) -> Unit
    ): BiometricPrompt =
        BiometricPrompt(
            fragment,
            ContextCompat.getMainExecutor(fragment.requireContext()),
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    onSuccess(result)
                }
            }
        )

    fun createPromptInfo(fragment: Fragment): BiometricPrompt.PromptInfo =
        BiometricPrompt.PromptInfo.Builder()
            .setTitle(fragment.getString(R.string.login_biometric_prompt_title))
            .setSubtitle(fragment.getString(R.string.login_biometric_prompt_subtitle))
            .setNegativeButtonText(fragment.getString(R.string.login_biometric_prompt_cancel_button))
            .setConfirmationRequired(false)
            .build()
}
