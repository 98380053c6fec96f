/*
 * Takes its view model from the parent UserDataFragment, so it works only as that fragment's child
 * and shares state with the other page. Each field's listener either stores the text or runs a
 * validator whose result becomes the field's error. The password fields start hidden and follow
 * the checkbox. The user's stored values are written into the fields last.
 */
package com.daldara.arinpark.android.ui.userinfo.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.Fragment
import com.daldara.arinpark.android.databinding.FragmentPersonalDataBinding
import com.daldara.arinpark.android.ui.userinfo.viewmodels.UserDataViewModel
import com.daldara.arinpark.android.ui.utils.extensions.setValidationError

/**
 * Page 0 of UserDataFragment: feeds the parent's UserDataViewModel as the user types.
 */
class PersonalDataFragment : Fragment() {

    private var _binding: FragmentPersonalDataBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPersonalDataBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast fails if this fragment is hosted anywhere other than inside UserDataFragment.
        val viewModel: UserDataViewModel = (requireParentFragment() as UserDataFragment).viewModel

        // The name and surnames are stored without showing any field error.
        binding.textInputName.editText?.doOnTextChanged { text, _, _, _ ->
            viewModel.setName(text.toString())
        }
        binding.textInputFirstSurname.editText?.doOnTextChanged { text, _, _, _ ->
            viewModel.setFirstSurname(text.toString())
        }
        binding.textInputSecondSurname.editText?.doOnTextChanged { text, _, _, _ ->
            viewModel.setSecondSurname(text.toString())
        }
        binding.textInputPhone.editText?.doOnTextChanged { text, _, _, _ ->
            binding.textInputPhone.setValidationError(viewModel.validatePhone(text.toString()))
        }
        binding.textInputPassword.editText?.doOnTextChanged { text, _, _, _ ->
            binding.textInputPassword.setValidationError(viewModel.validatePassword(text.toString()))
        }
        // The confirmation is checked against the password as it stands when the confirmation
        // changes. Editing the password afterwards doesn't re-check it.
        binding.textInputConfirmPassword.editText?.doOnTextChanged { text, _, _, _ ->
            binding.textInputConfirmPassword.setValidationError(
                viewModel.validateConfirmPassword(
                    binding.textInputPassword.editText?.text.toString(),
                    text.toString()
                )
            )
        }
        // The password fields show only while the change is ticked.
        binding.checkBoxChangePassword.setOnCheckedChangeListener { _, isChecked ->
            viewModel.isPasswordChangeEnabled(isChecked)
            binding.textInputPassword.visibility = if (isChecked) View.VISIBLE else View.GONE
            binding.textInputConfirmPassword.visibility = if (isChecked) View.VISIBLE else View.GONE
        }
        // Hidden at creation to match an unticked box. The checkbox listener only runs once the
        // box changes.
        binding.textInputPassword.visibility = View.GONE
        binding.textInputConfirmPassword.visibility = View.GONE

        // The email can't be changed here. Filling the fields runs the listeners above, so the
        // stored values are validated once.
        binding.textInputEmail.editText?.setText(viewModel.user.email)
        // No listener is attached to the email, so its text never reaches the view model from this
        // screen.
        binding.textInputEmail.isEnabled = false
        // The password fields aren't filled, so they start empty.
        binding.textInputName.editText?.setText(viewModel.user.name)
        binding.textInputFirstSurname.editText?.setText(viewModel.user.firstSurname)
        binding.textInputSecondSurname.editText?.setText(viewModel.user.secondSurname)
        binding.textInputPhone.editText?.setText(viewModel.user.phone)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
