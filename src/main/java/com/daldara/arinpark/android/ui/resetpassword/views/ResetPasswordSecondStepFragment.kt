/*
 * Second step of a password reset. It takes the email from the fragment arguments, validates the
 * new password, its confirmation and the reset code as the user types, and sends all three to
 * ResetPasswordViewModel when the button is pressed. While the view exists, it collects two
 * view-model flows. One drives the loading overlay, error snackbars and navigation, and the other
 * enables the button. On success it either opens the biometric-enable screen and calls
 * navigateToMain once a "request_biometric" result arrives, or calls navigateToMain directly.
 */
package com.daldara.arinpark.android.ui.resetpassword.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.daldara.arinpark.android.R
import com.daldara.arinpark.android.databinding.FragmentResetPasswordSecondStepBinding
import com.daldara.arinpark.android.ui.resetpassword.viewmodels.ResetPasswordViewModel
import com.daldara.arinpark.android.ui.utils.BiometricUtils
import com.daldara.arinpark.android.ui.utils.State
import com.daldara.arinpark.android.ui.utils.enums.AlertType
import com.daldara.arinpark.android.ui.utils.extensions.setValidationError
import com.daldara.arinpark.android.ui.utils.extensions.snack
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class ResetPasswordSecondStepFragment : Fragment(), View.OnClickListener {
    private var _binding: FragmentResetPasswordSecondStepBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    private val viewModel: ResetPasswordViewModel by viewModel()

    private var email = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing "email" argument becomes an empty string, which is still passed to
        // resetPassword.
        email = arguments?.getString("email") ?: ""
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentResetPasswordSecondStepBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectData()
        validateFields()
        binding.buttonResetPassword.setOnClickListener(this)
    }

    private fun collectData(){
        // Launched in the view lifecycle scope, so collection stops when the view is destroyed and
        // never touches binding after _binding is cleared.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.statePassword.collect {
                when (it) {
                    is State.Init -> {}
                    is State.Loading -> {
                        binding.layoutLoading.root.visibility = View.VISIBLE
                    }

                    is State.Success<*> -> {
                        if( BiometricUtils.checkBiometricOptions(this@ResetPasswordSecondStepFragment)){
                            // The listener is registered before navigating, so the biometric
                            // screen's result reaches navigateToMain when it comes back.
                            setFragmentResultListener("request_biometric"){ _, _ ->
                               navigateToMain()
                            }
                            findNavController().navigate(R.id.action_reset_password_second_step_to_enable_biometric_fragment,
                                Bundle().apply {
                                    // The password is read from the field at the time of success,
                                    // not taken from the view model.
                                    putString("password", binding.textInputPassword.editText?.text.toString())
                                })
                        }else{
                            navigateToMain()
                        }
                        // Runs on every Success after either navigation branch has started.
                        viewModel.initResetPassword()
                    }

                    is State.Error -> {
                        // The overlay is hidden only on Error. On Success it stays visible while
                        // navigating away.
                        binding.layoutLoading.root.visibility = View.GONE
                        binding.root.snack(it.errorMessage, AlertType.ERROR)
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.isResetPasswordEnabled.collect {
                binding.buttonResetPassword.isEnabled = it
            }
        }
    }

    private fun validateFields(){
        binding.textInputPassword.apply {
            editText?.doOnTextChanged { text, _, _, _ ->
                setValidationError(
                    viewModel.validatePassword(
                        text.toString()
                    )
                )
                // Changing the password also rechecks the confirm field. For example, with confirm
                // "abc", changing the password from "abc" to "abcd" validates ("abcd", "abc") so
                // the mismatch error shows without touching the confirm field.
                binding.textInputConfirmPassword.setValidationError(
                    viewModel.validateConfirmPassword(
                        text.toString(),
                        binding.textInputConfirmPassword.editText?.text.toString()
                    )
                )
            }
        }
        binding.textInputConfirmPassword.apply {
            editText?.doOnTextChanged { text, _, _, _ ->
                setValidationError(
                    viewModel.validateConfirmPassword(
                        binding.textInputPassword.editText?.text.toString(),
                        text.toString()
                    )
                )
            }
        }
        binding.textInputResetCode.apply {
            editText?.doOnTextChanged { text, _, _, _ ->
                setValidationError(
                    viewModel.validateResetCode(
                        text.toString()
                    )
                )
            }
        }
    }

    override fun onClick(view: View?) {
        when(view?.id){
            binding.buttonResetPassword.id -> {
                // All three values are read from the fields at click time, so a click while a
                // field is showing an error still sends what was typed.
                viewModel.resetPassword(email, binding.textInputPassword.editText?.text.toString(), binding.textInputResetCode.editText?.text.toString())
            }
        }
    }

    private fun navigateToMain(){
        // If no city is set, the cities screen opens and this activity stays alive.
        if(viewModel.isCityMissing()){
            findNavController().navigate(R.id.action_reset_password_to_cities_fragment)
        }else{
            findNavController().navigate(R.id.action_reset_password_to_main_activity)
            // Finishing the host activity removes the reset flow from the back stack once the main
            // activity is open.
            requireActivity().finish()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not retained by the fragment.
        _binding = null
    }

}
