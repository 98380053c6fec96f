/*
 * Offers the user biometric login for the password passed in the fragment arguments. On creation
 * it posts a false result under the request_biometric key, so a listener sees a refusal unless
 * encryption later succeeds. Tapping accept, when BiometricUtils reports usable biometrics, opens
 * a prompt bound to an encryption cipher from CryptographyManager. After authentication, that
 * cipher encrypts the password, the view model stores it, and a true result replaces the false
 * one. The close icon, and the end of an encryption attempt, pop the back stack.
 */
package com.daldara.arinpark.android.ui.login.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.biometric.BiometricPrompt
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.daldara.arinpark.android.databinding.FragmentEnableBiometricBinding
import com.daldara.arinpark.android.ui.login.viewmodels.LoginViewModel
import com.daldara.arinpark.android.ui.utils.BiometricUtils
import com.daldara.arinpark.android.ui.utils.CryptographyManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import javax.crypto.IllegalBlockSizeException

class EnableBiometricFragment : Fragment() {
    private var _binding: FragmentEnableBiometricBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it elsewhere throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private var password = ""

    private val viewModel: LoginViewModel by viewModel()
    private val cryptographyManager: CryptographyManager by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Biometric login counts as not enabled until encryption succeeds
        setFragmentResult(
            "request_biometric",
            bundleOf("enable_biometric" to false)
        )
        arguments?.let {
            // Falls back to an empty password when the key is absent.
            password = it.getString("password", "")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentEnableBiometricBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            imageViewClose.setOnClickListener {
                setFragmentResult(
                    "request_biometric",
                    bundleOf("enable_biometric" to false)
                )
                findNavController().navigateUp()
            }
            buttonAccept.setOnClickListener {
                // When the check returns false, no prompt is shown.
                if (BiometricUtils.checkBiometricOptions(this@EnableBiometricFragment))
                    showBiometricPromptForEncryption()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun showBiometricPromptForEncryption() {
        // The cipher is handed to the prompt inside a CryptoObject, and encryptAndStorePassword
        // uses the cipher returned with the authentication result.
        val cipher = cryptographyManager.getInitializedCipherForEncryption()
        BiometricUtils.createBiometricPrompt(this) { encryptAndStorePassword(it) }
            .authenticate(BiometricUtils.createPromptInfo(this), BiometricPrompt.CryptoObject(cipher))
    }

    private fun encryptAndStorePassword(authResult: BiometricPrompt.AuthenticationResult) {
        // Runs only when the result carries a cipher; otherwise no result is posted and no
        // navigation happens.
        authResult.cryptoObject?.cipher?.apply {
            try {
                val encryptedDataWrapper = cryptographyManager.encryptData(password, this)
                viewModel.setEncryptedPassword(encryptedDataWrapper)
                setFragmentResult(
                    "request_biometric",
                    bundleOf("enable_biometric" to true)
                )
            } catch (e: IllegalBlockSizeException) {
                setFragmentResult(
                    "request_biometric",
                    bundleOf("enable_biometric" to false)
                )
            } finally {
                // Runs after success or the caught exception; any other exception still propagates
                // after navigating up.
                findNavController().navigateUp()
            }
        }
    }
}
