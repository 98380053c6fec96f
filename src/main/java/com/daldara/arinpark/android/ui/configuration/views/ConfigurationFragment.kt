/*
 * Shows the settings screen: an account summary (name, plate, city, credit) and three option lists
 * that navigate, share, open links, refund credit or delete the account. Once the activity-shared
 * main view model reports success, the fragment starts collectors for the credit, account and
 * refund states, requests the current credit and fills the views. Every collector runs in the view
 * lifecycle scope and writes through the binding, which exists only between onCreateView and
 * onDestroyView. Refund and deletion go through confirmation dialogs that call the view models,
 * and their state flows then drive the spinner, the dialogs, the snackbars and the logout.
 */
package com.daldara.arinpark.android.ui.configuration.views

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ShareCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.daldara.arinpark.android.R
import com.daldara.arinpark.android.databinding.FragmentConfigurationBinding
import com.daldara.arinpark.android.ui.configuration.viewmodels.AccountViewModel
import com.daldara.arinpark.android.ui.main.viewmodels.MainViewModel
import com.daldara.arinpark.android.ui.recharge.viewmodels.RechargeViewModel
import com.daldara.arinpark.android.ui.utils.CustomItemDecoration
import com.daldara.arinpark.android.ui.utils.State
import com.daldara.arinpark.android.ui.utils.enums.AlertType
import com.daldara.arinpark.android.ui.utils.enums.ConfigurationOption
import com.daldara.arinpark.android.ui.utils.enums.ErrorType
import com.daldara.arinpark.android.ui.utils.extensions.navigateSafe
import com.daldara.arinpark.android.ui.utils.extensions.snack
import com.daldara.arinpark.shared.utils.formattedAmount
import com.daldara.arinpark.R as SharedR

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ConfigurationFragment : Fragment(), View.OnClickListener {

    /**
     * Backing field for the view binding. It is set in onCreateView and cleared in onDestroyView,
     * so the fragment does not hold the view hierarchy after the view is gone.
     */
    private var _binding: FragmentConfigurationBinding? = null
    /**
     * Non-null accessor that throws if used outside the window between onCreateView and
     * onDestroyView, so any code touching views must be tied to the view lifecycle.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the host activity, so its state and the plate, city and user info read in
     * loadViews are shared with other screens.
     */
    private val mainViewModel: MainViewModel by sharedViewModel()
    /**
     * Scoped to this fragment. It supplies the credit and refund flows and the cached userCredit
     * that is read when the refund option is picked.
     */
    val rechargeViewModel: RechargeViewModel by viewModel()
    val accountViewModel: AccountViewModel by viewModel()

    /**
     * Each list feeds its own RecyclerView in loadViews, and list order is the order shown on
     * screen. Every entry in these three lists has a branch in optionAction.
     */
    private val accountOptions = listOf(
        ConfigurationOption.USER_DATA,
        ConfigurationOption.FINES,
        ConfigurationOption.HISTORIC_DATA,
        ConfigurationOption.REFUND_USER_CREDIT,
        ConfigurationOption.DELETE_ACCOUNT
    )
    private val configOptions = listOf(
        ConfigurationOption.CONFIG_PLATE, 
        ConfigurationOption.CONFIG_CITY,
        ConfigurationOption.HISTORIC_SETTINGS
    )
    private val otherOptions = listOf(
        ConfigurationOption.ABOUT,
        ConfigurationOption.SHARE,
        ConfigurationOption.PRIVACY_POLICY,
        ConfigurationOption.TERMS_OF_USE,
        ConfigurationOption.RATE
    )

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentConfigurationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collecting in the view lifecycle scope stops the collector when the view is destroyed,
        // before _binding is cleared.
        viewLifecycleOwner.lifecycleScope.launch {
            mainViewModel.state.collect {
                when (it) {
                    is State.Loading -> {
                        // While the main data loads, the whole content is hidden and only the
                        // spinner shows.
                        binding.layoutMain.visibility = View.GONE
                        binding.progressBarLoading.visibility = View.VISIBLE
                    }
                    is State.Success<*> -> {
                        binding.layoutMain.visibility = View.VISIBLE

                        // The collectors, the credit request and the view setup all wait for the
                        // main data. The spinner is left visible here and is hidden only when a
                        // credit result arrives.
                        collectData()
                        // Starts a credit fetch whose Loading, Success and Error states arrive
                        // through stateCredit in collectData.
                        rechargeViewModel.getUserCredit()
                        loadViews()
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Launches three independent collectors, one per view-model flow. Each one maps Loading to the
     * spinner and Success to a UI update. Error leads either to a restart through the init
     * activity or to a local message.
     */
    fun collectData() {
        viewLifecycleOwner.lifecycleScope.launch {
            rechargeViewModel.stateCredit.collect {
                when (it) {
                    is State.Loading -> {
                        binding.progressBarLoading.visibility = View.VISIBLE
                    }
                    is State.Success<*> -> {
                        binding.progressBarLoading.visibility = View.GONE
                        // The payload is cast to Int and formatted with the shared formattedAmount
                        // extension. A payload of any other type would throw ClassCastException
                        // here.
                        binding.textViewCredit.text =
                                String.format("%s", (it.data as Int).formattedAmount)
                    }
                    is State.Error -> {
                        // A LOW-type error or error code -23 ends this screen. It navigates to the
                        // init activity and finishes the current activity, so this collector makes
                        // no further UI updates.
                        if (it.type == ErrorType.LOW.value || it.code == -23) {
                            findNavController().navigate(R.id.action_global_init_activity)
                            requireActivity().finish()
                        } else {
                            binding.progressBarLoading.visibility = View.GONE
                            // For any other error the screen stays usable, and a placeholder is
                            // shown in place of the credit.
                            binding.textViewCredit.text =
                                    String.format("%s", "__.__ €")
                        }
                    }
                    else -> {}
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // On this screen, deleteAccount is the only call that starts work on this flow, so
            // Success here leads straight to logout.
            accountViewModel.state.collect {
                when (it) {
                    is State.Loading -> {
                        binding.progressBarLoading.visibility = View.VISIBLE
                    }
                    is State.Success<*> -> {
                        binding.progressBarLoading.visibility = View.GONE
                        logout()
                    }
                    is State.Error -> {
                        if (it.type == ErrorType.LOW.value || it.code == -23) {
                            findNavController().navigate(R.id.action_global_init_activity)
                            requireActivity().finish()
                        } else {
                            binding.progressBarLoading.visibility = View.GONE
                            binding.root.snack(
                                    (it.errorMessage), AlertType.ERROR
                            )
                            // Resets the state after the snackbar so the error does not remain the
                            // current state.
                            accountViewModel.initState()
                        }
                    }
                    else -> {}
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            rechargeViewModel.stateRefundUserCredit.collect {
                when (it) {
                    is State.Loading -> {
                        binding.progressBarLoading.visibility = View.VISIBLE
                    }
                    is State.Success<*> -> {
                        // The refunded amount, in the same integer unit that formattedAmount
                        // formats.
                        val credit = (it.data as Int)
                        println("Refund $credit")
                        binding.progressBarLoading.visibility = View.GONE

                        // Refreshes the displayed credit after a refund. It then resets the refund
                        // state so this success branch does not stay the current state.
                        rechargeViewModel.getUserCredit()
                        rechargeViewModel.initRefundUserCreditState()

                        // Every "€" character is removed from the formatted amount before it is
                        // inserted into the message string resource.
                        AlertDialog.Builder(requireContext())
                                .setTitle(SharedR.string.settings_refund_alert_title)
                                .setMessage(
                                        getString(
                                                SharedR.string.settings_refund_success_alert_message,
                                                credit.formattedAmount.replace("€", "")
                                        )
                                )
                                .setPositiveButton(android.R.string.ok, null)
                                .show()
                    }
                    is State.Error -> {
                        if (it.type == ErrorType.LOW.value || it.code == -23) {
                            // Same restart path as the other two collectors, here through
                            // navigateSafe.
                            findNavController().navigateSafe(R.id.action_global_init_activity)
                            requireActivity().finish()
                        } else {
                            binding.progressBarLoading.visibility = View.GONE
                            binding.root.snack(
                                    it.errorMessage, AlertType.ERROR
                            )
                        }
                        // Runs after both error branches, so the refund state never stays in
                        // Error.
                        rechargeViewModel.initRefundUserCreditState()
                    }
                    else -> {}
                }
            }
        }

    }

    /**
     * Fills the summary views and builds the three option lists from the main view model's data.
     * It runs from the main state collector on each Success.
     */
    fun loadViews() {
        val userInfo = mainViewModel.userInfo
        binding.textViewPlate.text = mainViewModel.selectedPlate
        binding.textViewCity.text = mainViewModel.selectedCityName

        // Falls back to the e-mail address when the name is null or empty.
        binding.textViewName.text =
            if (userInfo.name.isNullOrEmpty()) userInfo.email else userInfo.name

        // All five summary views share this fragment as their click listener, and onClick tells
        // them apart by view id.
        binding.textViewName.setOnClickListener(this)
        binding.textViewPlate.setOnClickListener(this)
        binding.textViewCity.setOnClickListener(this)
        binding.textViewCredit.setOnClickListener(this)
        binding.textViewLogout.setOnClickListener(this)

        binding.recyclerViewAccountOptions.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(CustomItemDecoration(requireContext()))
            // Every adapter routes taps to optionAction, so the list an option sits in affects
            // only where it appears, not what it does.
            adapter = OptionsAdapter(accountOptions) { option -> optionAction(option) }
        }

        binding.recyclerViewConfigOptions.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(CustomItemDecoration(requireContext()))
            adapter = OptionsAdapter(configOptions) { option -> optionAction(option) }
        }

        binding.recyclerViewOtherOptions.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(CustomItemDecoration(requireContext()))
            adapter = OptionsAdapter(otherOptions) { option -> optionAction(option) }
        }
    }

    /**
     * Maps each option to a navigation action, an external intent or a dialog. Options without a
     * branch fall into the else branch and do nothing.
     */
    private fun optionAction(option: ConfigurationOption) {
        when (option) {
            ConfigurationOption.USER_DATA -> {
                findNavController().navigate(R.id.action_configuration_fragment_to_user_data_fragment)
            }
            ConfigurationOption.FINES -> {
                findNavController().navigate(R.id.action_configuration_fragment_to_fines_fragment)
            }
            ConfigurationOption.HISTORIC_DATA -> {
                findNavController().navigate(R.id.action_configuration_fragment_to_historic_fragment)
            }
            ConfigurationOption.HISTORIC_SETTINGS -> {
                findNavController().navigate(R.id.action_configuration_fragment_to_historic_settings_fragment)
            }
            ConfigurationOption.REFUND_USER_CREDIT -> {
                // Uses the credit cached in the view model. showRefundConfirmDialog ignores
                // amounts of zero or less.
                val amount = rechargeViewModel.userCredit
                showRefundConfirmDialog(amount)
            }
            ConfigurationOption.DELETE_ACCOUNT -> {
                showConfirmDialog()
            }
            ConfigurationOption.CONFIG_PLATE -> {
                findNavController().navigate(R.id.action_configuration_fragment_to_vehicles_fragment)
            }
            ConfigurationOption.CONFIG_CITY -> {
                findNavController().navigate(R.id.action_configuration_fragment_to_cities_fragment)
            }
            ConfigurationOption.ABOUT -> {
                findNavController().navigate(R.id.action_configuration_fragment_to_about_fragment)
            }
            ConfigurationOption.SHARE -> {
                shareApp()
            }
            ConfigurationOption.RATE -> {
                rateApp()
            }
            ConfigurationOption.PRIVACY_POLICY -> {
                showPrivacyPolicy()
            }
            ConfigurationOption.TERMS_OF_USE -> {
                showTermsOfUse()
            }
            else -> {}
        }
    }

    override fun onClick(v: View?) {
        // The view is nullable. A null view, or an id that matches none of the five views, does
        // nothing.
        when (v?.id) {
            binding.textViewName.id -> findNavController().navigateSafe(R.id.action_configuration_fragment_to_user_data_fragment)
            binding.textViewPlate.id -> findNavController().navigateSafe(R.id.action_configuration_fragment_to_vehicles_fragment)
            binding.textViewCredit.id -> findNavController().navigateSafe(R.id.action_configuration_fragment_to_recharge_fragment)
            binding.textViewCity.id -> findNavController().navigateSafe(R.id.action_configuration_fragment_to_cities_fragment)
            binding.textViewLogout.id -> logout()
        }
    }

    /**
     * Also reached when account deletion succeeds. Finishing the activity after the navigation
     * removes this screen so the user cannot return to it.
     */
    fun logout() {
        findNavController().navigate(R.id.action_configuration_fragment_to_init_activity)
        requireActivity().finish()
    }

    private fun shareApp() {
        // Shares a plain-text store link, built from this app's package name, through the system
        // chooser.
        ShareCompat.IntentBuilder(requireContext())
            .setType("text/plain")
            .setText("https://play.google.com/store/apps/details?id=${requireContext().packageName}")
            .startChooser()
    }

    private fun rateApp() {
        // Tries the market scheme first so that an installed store app can handle it. If no
        // activity accepts that intent, it falls back to the store web page for the same package.
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=${requireContext().packageName}")
                )
            )
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=${requireContext().packageName}")
                )
            )
        }
    }

    private fun showPrivacyPolicy() {
        // Opens the address held in the shared string resource in whatever app handles
        // ACTION_VIEW.
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(requireContext().getString(SharedR.string.settings_privacy_policy_url))
            )
        )
    }

    private fun showTermsOfUse() {
        // Same approach as the privacy policy, using the terms-of-use string resource.
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(requireContext().getString(SharedR.string.settings_terms_of_use_url))
            )
        )
    }

    /**
     * Not cancelable, so the user must press one of the two buttons. Accepting calls
     * deleteAccount, and the result arrives through the account state collector started in
     * collectData.
     */
    private fun showConfirmDialog() {
        AlertDialog.Builder(requireContext()).apply {
            setCancelable(false)
            setTitle(getString(SharedR.string.settings_delete_account_dialog_title))
            setMessage(getString(SharedR.string.settings_delete_account_dialog_message))
            setPositiveButton(SharedR.string.settings_delete_account_dialog_accept_button) { dialog, _ ->
                accountViewModel.deleteAccount()
                dialog.dismiss()
            }
            setNegativeButton(SharedR.string.settings_delete_account_dialog_cancel_button) { dialog, _ ->
                dialog.dismiss()
            }
        }.create().show()
    }

    private fun showRefundConfirmDialog(amount: Int) {
        // Zero or negative credit shows nothing at all. For example, a cached credit of 0 never
        // opens the dialog, so no refund can be requested.
        if (amount <= 0) return
        // Accepting calls refundUserCredit, and the outcome is handled by the
        // stateRefundUserCredit collector, which shows the success dialog or a snackbar. The
        // buttons reuse the delete-account labels.
        AlertDialog.Builder(requireContext())
                .setTitle(SharedR.string.settings_refund_alert_title)
                .setMessage(
                        getString(
                                SharedR.string.settings_refund_quantity_alert_message,
                                amount.formattedAmount.replace("€", "")
                        )
                )
                .setPositiveButton(SharedR.string.settings_delete_account_dialog_accept_button) { _, _ ->
                    rechargeViewModel.refundUserCredit()
                }
                .setNegativeButton(SharedR.string.settings_delete_account_dialog_cancel_button, null)
                .show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the destroyed view hierarchy is no longer referenced. The
        // lifecycle-scoped collectors have already been cancelled with the view.
        _binding = null
    }
}
