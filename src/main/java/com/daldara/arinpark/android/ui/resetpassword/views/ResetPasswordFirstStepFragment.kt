/*
 * Drives the first step of a password reset: the user types an email, each change is validated
 * through the view model, and tapping the send button asks the view model to generate a code. Two
 * coroutines, tied to the view lifecycle, collect view-model flows. One enables or disables the
 * send button. The other shows a loading overlay, reports errors in a snackbar, or on success
 * navigates to the second step with the email in a bundle. The binding exists only between
 * onCreateView and onDestroyView, so every binding access must fall inside that window.
 */
package com.daldara.arinpark.android.ui.resetpassword.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.daldara.arinpark.android.R
import com.daldara.arinpark.android.databinding.FragmentResetPasswordFirstStepBinding
import com.daldara.arinpark.android.ui.resetpassword.viewmodels.ResetPasswordViewModel
import com.daldara.arinpark.android.ui.utils.State
import com.daldara.arinpark.android.ui.utils.enums.AlertType
import com.daldara.arinpark.android.ui.utils.extensions.setValidationError
import com.daldara.arinpark.android.ui.utils.extensions.snack
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class ResetPasswordFirstStepFragment : Fragment(), View.OnClickListener {

    private var _binding: FragmentResetPasswordFirstStepBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!
    private val viewModel: ResetPasswordViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentResetPasswordFirstStepBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectData()
        validateFields()
        binding.buttonSendResetCode.setOnClickListener(this)
    }

    /**
     * Collects the flow values from the viewModel
     */
    private fun collectData() {
        // Collecting in the view lifecycle's scope cancels both collectors when the view is
        // destroyed, so they never touch a cleared binding.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.stateCode.collect { state ->
                if (state is State.Loading) {
                    binding.layoutLoading.root.visibility = View.VISIBLE
                } else if (state is State.Success<*>) {
                    val bundle = Bundle()
                    // The success payload is expected to be the email String; any other type makes
                    // this cast throw.
                    bundle.putString("email", state.data as String)
                    findNavController().navigate(
                        R.id.action_reset_password_first_step_fragment_to_reset_password_second_step_fragment,
                        bundle
                    )
                } else if (state is State.Error) {
                    binding.layoutLoading.root.visibility = View.GONE
                    binding.root.snack(state.errorMessage, AlertType.ERROR)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.isGenerateCodeEnabled.collect { isEnabled ->
                binding.buttonSendResetCode.isEnabled = isEnabled
            }
        }
    }

    /**
     * Validates fields
     */
    private fun validateFields() {
        binding.textInputEmail.apply {
            // Each edit validates the full current text and shows whatever the view model returns
            // as the field's error.
            editText?.doOnTextChanged { text, _, _, _ ->
                setValidationError(
                    viewModel.validateEmail(
                        text.toString()
                    )
                )
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            binding.buttonSendResetCode.id -> {
                // The email is read from the field at click time rather than taken from the last
                // validation.
                viewModel.generateCode(binding.textInputEmail.editText?.text.toString())
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the destroyed view hierarchy be released while the fragment
        // itself may still live.
        _binding = null
    }
}
