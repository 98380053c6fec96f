/*
 * Runs the login screen: it signs users in with email and password, or unlocks a stored password
 * through a biometric prompt, then routes them onward. In onCreate it reads the launch message
 * type, requests the Firebase messaging token and loads the stored ciphertext. If biometric
 * options pass and a ciphertext exists, the prompt opens at once; if the options fail, the stored
 * ciphertext is deleted. onViewCreated wires input validation and click handling and collects the
 * view model's state and button flows. Success routes to main, city selection or biometric
 * enrollment. The binding is only valid between onCreateView and onDestroyView.
 */
package com.daldara.arinpark.android.ui.login.views

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.biometric.BiometricPrompt
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.daldara.arinpark.android.R
import com.daldara.arinpark.android.databinding.FragmentLoginBinding
import com.daldara.arinpark.android.ui.login.viewmodels.LoginViewModel
import com.daldara.arinpark.android.ui.utils.BiometricUtils
import com.daldara.arinpark.android.ui.utils.CiphertextWrapper
import com.daldara.arinpark.android.ui.utils.CryptographyManager
import com.daldara.arinpark.android.ui.utils.State
import com.daldara.arinpark.android.ui.utils.enums.AlertType
import com.daldara.arinpark.android.ui.utils.extensions.navigateSafe
import com.daldara.arinpark.android.ui.utils.extensions.setValidationError
import com.daldara.arinpark.android.ui.utils.extensions.snack
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginFragment : Fragment(), View.OnClickListener {
    private var _binding: FragmentLoginBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only view-lifecycle code
     * should use it.
     */
    val binding get() = _binding!!
    private val viewModel: LoginViewModel by viewModel()
    private val cryptographyManager: CryptographyManager by inject()
    /**
     * 0 shows no message, 1 shows the activation snackbar, and any other value shows the token
     * error snackbar (see showInitMessage).
     */
    private var loginType = 0
    var encryptedPassword: CiphertextWrapper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The argument is read only on first creation, so a recreated fragment gets 0 and does not
        // show the launch message again. A missing key or missing arguments also yields 0.
        loginType = if (savedInstanceState == null) arguments?.getInt("login_type") ?: 0 else 0
        getFirebaseMessagingToken()

        encryptedPassword = viewModel.getEncryptedPassword()

        if (BiometricUtils.checkBiometricOptions(this)) {
            if (encryptedPassword != null)
                // This starts before any view exists; a successful scan leads to
                // decryptPasswordFromStorage, which logs in without the user typing.
                showBiometricPromptForDecryption()
        } else {
            viewModel.deleteEncryptedPassword()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FragmentLoginBinding.inflate(inflater, container, false).run {
            _binding = this
            root
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        showInitMessage(loginType)

        collectData()

        validateFields()

        binding.let {
            it.buttonLogin.setOnClickListener(this)
            it.textViewResetPassword.setOnClickListener(this)
            it.textViewNoAccount.setOnClickListener(this)
            it.btnFaq.setOnClickListener(this)

            viewModel.getSavedMail()?.let { mail ->
                it.textInputEmail.editText?.setText(mail)
            }
        }
    }

    private fun collectData() {
        // Tied to viewLifecycleOwner so collection stops at onDestroyView and never touches a null
        // binding.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect {
                when (it) {
                    is State.Init -> {}
                    is State.Loading -> {
                        binding.layoutLoading.root.visibility = View.VISIBLE
                    }
                    is State.Success<*> -> {
                        if (BiometricUtils.checkBiometricOptions(this@LoginFragment)) {
                            // A stored ciphertext with a false success payload goes straight on.
                            // Any other success (no ciphertext, or a true payload) first opens
                            // biometric enrollment and passes along the typed password.
                            if (encryptedPassword != null && !(it.data as Boolean)) {
                                navigateToMain()
                            } else {
                                // Registered before navigating, so the result the enrollment
                                // screen sends under "request_biometric" can continue to
                                // navigateToMain.
                                setFragmentResultListener("request_biometric") { _, _ ->
                                    navigateToMain()
                                }

                                findNavController().navigateSafe(
                                    R.id.action_login_fragment_to_enable_biometric_fragment,
                                    bundleOf("password" to binding.textInputPassword.editText?.text.toString())
                                )
                            }
                        } else {
                            navigateToMain()
                        }
                        // Called after every success, as after every error. The loading overlay is
                        // hidden only on the error path.
                        viewModel.initLogin()
                    }
                    is State.Error -> {
                        binding.layoutLoading.root.visibility = View.GONE
                        binding.root.snack(it.errorMessage, AlertType.ERROR)
                        viewModel.initLogin()
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.isLoginEnabled.collect {
                binding.buttonLogin.isEnabled = it
            }
        }
    }

    private fun validateFields() {
        binding.textInputEmail.let { layout ->
            layout.editText?.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // The email is lowercased for validation only; onClick sends the field text to
                    // login as typed.
                    layout.setValidationError(viewModel.validateEmail(s.toString().lowercase()))
                }
            })
        }

        binding.textInputPassword.let { layout ->
            layout.editText?.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    layout.setValidationError(viewModel.validatePassword(s.toString()))
                }
            })
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            binding.buttonLogin.id -> viewModel.login(binding.textInputEmail.editText?.text.toString(),
                binding.textInputPassword.editText?.text.toString())
            binding.textViewResetPassword.id -> findNavController().navigateSafe(R.id.action_login_fragment_to_reset_password)
            binding.textViewNoAccount.id -> findNavController().navigateSafe(R.id.action_login_fragment_to_register)
            binding.btnFaq.id -> findNavController().navigateSafe(R.id.action_fragment_login_to_fragment_faqs)
        }
    }

    private fun showInitMessage(loginType: Int) {
        when (loginType) {
            0 -> {}
            1 -> binding.root.snack(com.daldara.arinpark.R.string.login_activation_message, isIndefinite = true, actionText = "OK")
            else -> binding.root.snack(com.daldara.arinpark.R.string.login_token_error)
        }
    }

    private fun getFirebaseMessagingToken() {
        // Asynchronous and fire-and-forget: the token is saved only when the task succeeds, and
        // failures are ignored.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                viewModel.saveCloudToken(task.result)
            }
        }
    }

    private fun showBiometricPromptForDecryption() {
        encryptedPassword?.let {
            // The cipher is set up with the stored IV and wrapped in a CryptoObject, so it can
            // decrypt only after the user authenticates.
            val cipher = cryptographyManager.getInitializedCipherForDecryption(it.initializationVector)
            val biometricPrompt = BiometricUtils.createBiometricPrompt(this, ::decryptPasswordFromStorage)
            val promptInfo = BiometricUtils.createPromptInfo(this)
            biometricPrompt.authenticate(promptInfo, BiometricPrompt.CryptoObject(cipher))
        }
    }

    /**
     * Uses the cipher handed back in the authentication result. If that result has no crypto
     * object or cipher, nothing happens and no login starts.
     */
    private fun decryptPasswordFromStorage(authResult: BiometricPrompt.AuthenticationResult) {
        encryptedPassword?.let {
            authResult.cryptoObject?.cipher?.let { cipher ->
                val plaintext = cryptographyManager.decryptData(it.ciphertext, cipher)
                viewModel.login(plaintext)
            }
        }
    }

    private fun navigateToMain() {
        // With a city set, it opens the main activity and finishes the current one, so Back cannot
        // return to login. Without one, the user goes to city selection first.
        if (viewModel.isCitySet()) {
            findNavController().navigateSafe(R.id.action_login_fragment_to_main_activity)
            requireActivity().finish()
        } else {
            findNavController().navigateSafe(R.id.action_login_fragment_to_cities_fragment)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view hierarchy be collected while the fragment
        // instance lives on.
        _binding = null
    }
}
