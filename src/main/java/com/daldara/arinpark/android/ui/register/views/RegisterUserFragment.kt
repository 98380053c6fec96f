/*
 * Shares with the first step the RegisterViewModel scoped to the register navigation graph, so the
 * data entered there is still held when this page calls register(). The text fields feed the view
 * model's validators, and the update button follows its isUpdateUserEnabled flow. One collector
 * turns the request state into the screen: Loading shows the overlay, Success goes to the login,
 * and Error hides the overlay and shows a snackbar.
 */
package com.daldara.arinpark.android.ui.register.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.daldara.arinpark.android.R
import com.daldara.arinpark.android.databinding.FragmentRegisterUserBinding
import com.daldara.arinpark.android.ui.register.viewmodels.RegisterViewModel
import com.daldara.arinpark.android.ui.utils.State
import com.daldara.arinpark.android.ui.utils.enums.AlertType
import com.daldara.arinpark.android.ui.utils.extensions.setValidationError
import com.daldara.arinpark.android.ui.utils.extensions.snack
import kotlinx.coroutines.launch
import org.koin.androidx.navigation.koinNavGraphViewModel

/**
 * The optional second step of the registration: name, surnames and NIF, or skip them. Either way
 * the account is created with the main data set on the first step.
 */
class RegisterUserFragment : Fragment(), View.OnClickListener {

    private var _binding: FragmentRegisterUserBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * The instance of the first step, which holds its main data.
     */
    private val viewModel: RegisterViewModel by koinNavGraphViewModel(R.id.register_navigation)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRegisterUserBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectData()
        validateFields()
        binding.buttonUpdate.setOnClickListener(this)
        binding.textViewSkipStep.setOnClickListener(this)
    }

    private fun collectData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collected in the view's lifecycle scope, so it stops when the view is destroyed.
            // Only the error path hides the overlay, since success leaves the screen. Both results
            // call initRegister on the shared view model.
            viewModel.state.collect {
                when (it) {
                    is State.Init -> {}
                    is State.Loading -> binding.layoutLoading.root.visibility = View.VISIBLE
                    is State.Success<*> -> {
                        // The login shows the activation message (login_type 1).
                        viewModel.initRegister()
                        findNavController().navigate(R.id.action_register_to_login_fragment, bundleOf("login_type" to 1))
                    }
                    is State.Error -> {
                        binding.layoutLoading.root.visibility = View.GONE
                        binding.root.snack(it.errorMessage, AlertType.ERROR)
                        viewModel.initRegister()
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.isUpdateUserEnabled.collect {
                // The flag is computed in the view model from the validations below; this screen
                // only mirrors it.
                binding.buttonUpdate.isEnabled = it
            }
        }
    }

    private fun validateFields() {
        // The name and surnames are checked without showing any field error. Only the NIF field
        // displays its result.
        binding.textInputName.editText?.doOnTextChanged { text, _, _, _ ->
            viewModel.validateName(text.toString())
        }
        binding.textInputFirstSurname.editText?.doOnTextChanged { text, _, _, _ ->
            viewModel.validateFirstSurname(text.toString())
        }
        binding.textInputSecondSurname.editText?.doOnTextChanged { text, _, _, _ ->
            viewModel.validateSecondSurname(text.toString())
        }
        binding.textInputNif.run {
            // The NIF is upper-cased both here and when sent, so a lower-case final letter
            // validates and is sent in capitals.
            editText?.doOnTextChanged { text, _, _, _ ->
                setValidationError(viewModel.validateNIF(text.toString().uppercase()))
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            binding.buttonUpdate.id -> {
                // The typed values are stored on the shared view model first, since register()
                // sends what the view model holds.
                viewModel.setUserData(
                    name = binding.textInputName.editText?.text.toString(),
                    firstSurname = binding.textInputFirstSurname.editText?.text.toString(),
                    secondSurname = binding.textInputSecondSurname.editText?.text.toString(),
                    nif = binding.textInputNif.editText?.text.toString().uppercase()
                )
                viewModel.register()
            }
            // Skipping sends only the first step's data. Anything typed on this page is left out,
            // since setUserData isn't called.
            binding.textViewSkipStep.id -> viewModel.register()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
