// Stand-in for the device's fingerprint sensor, which no host here has: answers the prompt that
// androidx.biometric shows as an enrolled finger would, handing back the CryptoObject the app passed
// in. Lives in androidx.biometric to reach the prompt fragment; tests and the host example use it,
// the app's code names none of it.
package androidx.biometric

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

object EnrolledFinger {
    private const val PROMPT_TAG = "androidx.biometric.BiometricFragment"

    /** Authenticates the prompt now showing in [activity]; false when none shows. */
    fun touch(activity: FragmentActivity): Boolean {
        val prompt = find(activity.supportFragmentManager) ?: return false
        prompt.onAuthenticationSucceeded(
            BiometricPrompt.AuthenticationResult(
                prompt.mViewModel.cryptoObject,
                BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC
            )
        )
        return true
    }

    /** Dismisses the prompt now showing in [activity] as the user's cancel would. */
    fun cancel(activity: FragmentActivity): Boolean {
        val prompt = find(activity.supportFragmentManager) ?: return false
        prompt.onAuthenticationError(BiometricPrompt.ERROR_USER_CANCELED, "cancelled")
        return true
    }

    /** The prompt sits in the fragment manager of the screen that asked for it. */
    private fun find(manager: FragmentManager): BiometricFragment? =
        manager.findFragmentByTag(PROMPT_TAG) as BiometricFragment?
            ?: manager.fragments.firstNotNullOfOrNull { find(it.childFragmentManager) }
}
