/*
 * Shows a two-tab screen for editing the signed-in user's data and sending the update. When the
 * shared main view model reports success, it builds a UserDataViewModel from the user info that
 * model holds. It then collects that model's state and validity flows and links the pager to its
 * tabs. A successful update passes the returned User back to the main view model and navigates up.
 * Some errors restart at the init activity instead of showing a snackbar.
 */
package com.daldara.arinpark.android.ui.userinfo.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.daldara.arinpark.android.R
import com.daldara.arinpark.android.databinding.FragmentUserDataBinding
import com.daldara.arinpark.android.model.User
import com.daldara.arinpark.android.ui.main.viewmodels.MainViewModel
import com.daldara.arinpark.android.ui.userinfo.viewmodels.UserDataViewModel
import com.daldara.arinpark.android.ui.utils.State
import com.daldara.arinpark.android.ui.utils.enums.AlertType
import com.daldara.arinpark.android.ui.utils.enums.ErrorType
import com.daldara.arinpark.android.ui.utils.extensions.snack
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf

class UserDataFragment : Fragment() {

    private var _binding: FragmentUserDataBinding? = null
    /**
     * Non-null accessor that works only between onCreateView and onDestroyView; reading it outside
     * that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Assigned only after the main state reports success, so nothing may read it before then,
     * including the update button's click handler.
     */
    lateinit var viewModel: UserDataViewModel

    /**
     * Shared with the hosting activity, so it supplies the user info loaded there and receives the
     * updated user afterwards.
     */
    private val mainViewModel: MainViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentUserDataBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs in the view lifecycle scope, so collection is cancelled when the view is destroyed,
        // before _binding is set to null.
        viewLifecycleOwner.lifecycleScope.launch {
            mainViewModel.state.collect { loginState ->
                when (loginState) {
                    is State.Loading -> {
                        binding.layoutLoading.root.visibility = View.VISIBLE
                    }
                    is State.Success<*> -> {
                        binding.layoutLoading.root.visibility = View.GONE
                        // The user view model needs the user info loaded by the main view model
                        viewModel = getViewModel<UserDataViewModel> {
                            parametersOf(mainViewModel.userInfo)
                        }

                        // Both steps read viewModel, so they can only start here, after it has
                        // been assigned.
                        collectData()
                        configureViewPager()
                    }
                    is State.Error -> {
                    }
                    else -> {}
                }
            }
        }

        binding.buttonUpdate.setOnClickListener {
            viewModel.updateUser()
        }
    }

    private fun collectData() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect { state ->
                when (state) {
                    is State.Loading -> {
                        binding.layoutLoading.root.visibility = View.VISIBLE
                    }
                    is State.Success<*> -> {
                        // The cast assumes this model's success data is a User. The shared model
                        // is updated before navigating up, so it holds the new data when this
                        // screen is left.
                        mainViewModel.updateUser(state.data as User)
                        findNavController().navigateUp()
                    }
                    is State.Error -> {
                        binding.layoutLoading.root.visibility = View.GONE
                        // An error of LOW type, or code -23, restarts at the init activity and
                        // finishes the current one. Any other error appears as an error snackbar
                        // after the loading layout is hidden.
                        if(state.type == ErrorType.LOW.value || state.code == -23){
                            findNavController().navigate(R.id.action_global_init_activity)
                            requireActivity().finish()
                        }else{
                            binding.root.snack(state.errorMessage, AlertType.ERROR)
                        }
                    }
                    else -> {}
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The update button is enabled only while the view model reports the entered data as
            // valid.
            viewModel.isValidData.collect { enable ->
                binding.buttonUpdate.isEnabled = enable
            }
        }
    }

    private fun configureViewPager() {
        binding.viewPagerUpdateData.apply {
            adapter = UserDataFragmentAdapter(this@UserDataFragment)
            isUserInputEnabled = true
            // Keeps up to two pages on each side of the current one alive, so switching tabs does
            // not recreate them.
            offscreenPageLimit = 2
        }

        TabLayoutMediator(
            binding.tabLayoutUserData,
            binding.viewPagerUpdateData
        ) { tab, position ->
            tab.text = (when (position) {
                // Titles come from the com.daldara.arinpark R class, not the imported one.
                // Position 0 gets the personal title and 1 the fiscal one; any other position
                // falls back to the personal title.
                0 -> {
                    getString(com.daldara.arinpark.R.string.settings_user_personal_title)
                }
                1 -> {
                    getString(com.daldara.arinpark.R.string.settings_user_fiscal)
                }
                else -> {
                    getString(com.daldara.arinpark.R.string.settings_user_personal_title)
                }
            })
        }.attach()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy in memory.
        _binding = null
    }
}
