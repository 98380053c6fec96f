/*
 * Runs the first registration step: a form for email, password, password confirmation, plate and
 * phone, plus privacy-policy and terms-of-use checkboxes. It shares a RegisterViewModel scoped to
 * the registration navigation graph, so values entered here are still there for the later steps.
 * On a fresh start it refills the fields from any data already completed, and it keeps the
 * register button enabled state in step with a view-model flow. It also sends each edit to a
 * view-model validator and shows the result under the field. Clicking register stores the form in
 * the view model and moves to the user step, while the other links navigate or open a web page.
 */
package com.daldara.arinpark.android.ui.register.views

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.daldara.arinpark.android.R
import com.daldara.arinpark.android.databinding.FragmentRegisterMainBinding
import com.daldara.arinpark.android.ui.register.viewmodels.RegisterViewModel
import com.daldara.arinpark.android.ui.utils.extensions.setValidationError
import kotlinx.coroutines.launch
import org.koin.androidx.navigation.koinNavGraphViewModel

class RegisterMainFragment : Fragment(), View.OnClickListener {

    private var _binding: FragmentRegisterMainBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the register_navigation graph, so every fragment in that graph gets the same
     * instance and the same entered data.
     */
    private val viewModel: RegisterViewModel by koinNavGraphViewModel(R.id.register_navigation)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRegisterMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A non-null bundle means the fragment is being rebuilt from saved state, so none of the
        // listeners below are attached in that case.
        val isConfigurationChanged = savedInstanceState != null
        if (isConfigurationChanged) {
            // Restart the activity instead of restoring this fragment from saved state.
            requireActivity().finish()
            startActivity(requireActivity().intent)
        } else {
            // Confirm password is filled with the same password so both fields match, and only the
            // first plate is shown, so plates must contain at least one entry here.
            viewModel.getCompletedData()?.let {
                binding.textInputEmail.editText?.setText(it.email)
                binding.textInputPassword.editText?.setText(it.password)
                binding.textInputConfirmPassword.editText?.setText(it.password)
                binding.textInputPlate.editText?.setText(it.plates[0].plate)
                binding.textInputPhone.editText?.setText(it.phone)
            }
            // Listeners are attached after the refill above, so setting the restored text does not
            // fire the validators.
            collectData()
            validateFields()
            binding.buttonRegister.setOnClickListener(this)
            binding.textViewPrivacyPolicy.setOnClickListener(this)
            binding.textViewTermsOfUse.setOnClickListener(this)
            binding.textViewHasAccount.setOnClickListener(this)
            binding.btnFaq.setOnClickListener(this)
        }
    }

    private fun collectData() {
        // Bound to the view lifecycle, so collection stops in onDestroyView before the binding is
        // cleared.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.isRegisterEnabled.collect {
                binding.buttonRegister.isEnabled = it
            }
        }
    }

    private fun validateFields() {
        binding.textInputEmail.run {
            editText?.doOnTextChanged { text, _, _, _ ->
                setValidationError(
                    viewModel.validateEmail(text.toString())
                )
            }
        }
        binding.textInputPassword.run {
            editText?.doOnTextChanged { text, _, _, _ ->
                setValidationError(
                    viewModel.validatePassword(text.toString())
                )
                // A password edit also re-checks the confirmation field, so a mismatch message
                // updates whichever field changes, e.g. typing "abcd" after both held "abc".
                binding.textInputConfirmPassword.setValidationError(
                    viewModel.validateConfirmPassword(
                        text.toString(),
                        binding.textInputConfirmPassword.editText?.text.toString()
                    )
                )
            }
        }
        binding.textInputConfirmPassword.run {
            editText?.doOnTextChanged { text, _, _, _ ->
                setValidationError(
                    viewModel.validateConfirmPassword(
                        binding.textInputPassword.editText?.text.toString(),
                        text.toString()
                    )
                )
            }
        }
        binding.textInputPlate.run {
            editText?.doOnTextChanged { text, _, _, _ ->
                setValidationError(
                    viewModel.validatePlate(text.toString().replace(" ", ""), binding.checkBoxForeignPlate.isChecked)
                )
            }
        }
        // Toggling the foreign-plate flag re-validates the current plate text under the new rule
        // without waiting for an edit.
        binding.checkBoxForeignPlate.setOnCheckedChangeListener { _, isChecked ->
            binding.textInputPlate.setValidationError(
                viewModel.validatePlate(binding.textInputPlate.editText?.text.toString(), isChecked)
            )
        }
        binding.textInputPhone.run {
            editText?.doOnTextChanged { text, _, _, _ ->
                setValidationError(
                    viewModel.validatePhone(text.toString())
                )
            }
        }
        // The consent checkboxes only report their state to the view model; no error text is shown
        // for them.
        binding.checkBoxAcceptPrivacyPolicy.setOnCheckedChangeListener { _, isChecked ->
            viewModel.isPrivacyPolicyAccepted(isChecked)
        }
        binding.checkBoxAcceptTermsOfUse.setOnCheckedChangeListener { _, isChecked ->
            viewModel.isTermsOfUseAccepted(isChecked)
        }
    }

    /**
     * Dispatch is by view id; a null view or an unknown id matches no branch and does nothing.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            binding.buttonRegister.id -> {
                // The data is stored before navigating, so the next fragment can read it from the
                // shared view model.
                viewModel.setMainData(
                    email = binding.textInputEmail.editText?.text.toString(),
                    password = binding.textInputPassword.editText?.text.toString(),
                    plate = binding.textInputPlate.editText?.text.toString().replace(" ", ""),
                    phone = binding.textInputPhone.editText?.text.toString()
                )
                findNavController().navigate(R.id.action_register_main_fragment_to_register_user_fragment)
            }
            binding.textViewPrivacyPolicy.id -> showPrivacyPolicy()
            binding.textViewTermsOfUse.id -> showTermsOfUse()
            binding.textViewHasAccount.id -> findNavController().navigate(R.id.action_register_to_login_fragment)
            binding.btnFaq.id -> findNavController().navigate(R.id.action_fragment_register_main_to_fragment_faqs)
        }
    }

    private fun showPrivacyPolicy() {
        // Opens the policy address from a string resource with any app that handles ACTION_VIEW.
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(requireContext().getString(com.daldara.arinpark.R.string.settings_privacy_policy_url))
            )
        )
    }

    private fun showTermsOfUse() {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(requireContext().getString(com.daldara.arinpark.R.string.settings_terms_of_use_url))
            )
        )
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the views can be freed while the fragment instance stays
        // alive, for example on the back stack.
        _binding = null
    }
}
