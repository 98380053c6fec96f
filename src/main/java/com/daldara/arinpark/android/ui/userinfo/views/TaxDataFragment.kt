/*
 * Takes its view model from the parent UserDataFragment and wires each field to it. NIF, street,
 * postal code, city and province go through validators whose results become field errors, while
 * the number and floor are stored as typed. The user's stored values fill the fields last.
 */
package com.daldara.arinpark.android.ui.userinfo.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.Fragment
import com.daldara.arinpark.android.databinding.FragmentTaxDataBinding
import com.daldara.arinpark.android.ui.userinfo.viewmodels.UserDataViewModel
import com.daldara.arinpark.android.ui.utils.extensions.setValidationError

/**
 * Page 1 of UserDataFragment: feeds the parent's UserDataViewModel as the user types.
 */
class TaxDataFragment : Fragment() {

    private var _binding: FragmentTaxDataBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTaxDataBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast fails unless this fragment is a child of UserDataFragment.
        val viewModel: UserDataViewModel = (requireParentFragment() as UserDataFragment).viewModel

        // The NIF is validated as typed, with no case change.
        binding.textInputNif.editText?.doOnTextChanged { text, _, _, _ ->
            binding.textInputNif.setValidationError(viewModel.validateNIF(text.toString()))
        }
        binding.textInputStreet.editText?.doOnTextChanged { text, _, _, _ ->
            binding.textInputStreet.setValidationError(viewModel.validateStreet(text.toString()))
        }
        // The number and floor have no validator, so they never show a field error.
        binding.textInputNumber.editText?.doOnTextChanged { text, _, _, _ ->
            viewModel.setBuildNumber(text.toString())
        }
        // The floor field's text is stored through setDoor and is filled back from user.door
        // below.
        binding.textInputFloor.editText?.doOnTextChanged { text, _, _, _ ->
            viewModel.setDoor(text.toString())
        }
        binding.textInputPostalCode.editText?.doOnTextChanged { text, _, _, _ ->
            binding.textInputPostalCode.setValidationError(viewModel.validatePostalCode(text.toString()))
        }
        binding.textInputCity.editText?.doOnTextChanged { text, _, _, _ ->
            binding.textInputCity.setValidationError(viewModel.validateCity(text.toString()))
        }
        binding.textInputProvince.editText?.doOnTextChanged { text, _, _, _ ->
            binding.textInputProvince.setValidationError(viewModel.validateProvince(text.toString()))
        }

        // Filling the fields runs the listeners above, so the stored values are validated once.
        binding.textInputNif.editText?.setText(viewModel.user.nif)
        binding.textInputStreet.editText?.setText(viewModel.user.street)
        binding.textInputNumber.editText?.setText(viewModel.user.buildNumber)
        binding.textInputFloor.editText?.setText(viewModel.user.door)
        binding.textInputPostalCode.editText?.setText(viewModel.user.postalCode)
        binding.textInputCity.editText?.setText(viewModel.user.city)
        binding.textInputProvince.editText?.setText(viewModel.user.province)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
