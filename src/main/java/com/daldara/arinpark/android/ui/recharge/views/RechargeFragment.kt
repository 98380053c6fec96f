/*
 * Shows the user's credit balance and lets them choose a recharge amount, either with a slider or
 * from a list of fixed amounts. It then asks the view model for a payment page URL and opens a web
 * view with it. Two view model flows are collected while the view exists. Credit state drives the
 * balance text and the loading overlay. Payment URL state opens the web view, first asking for
 * confirmation when the URL carries a given operation marker, and then calls initRecharge. The web
 * view's outcome returns as a "request_recharge" fragment result, which updates the balance and
 * shows a snackbar, so the click handlers, collectors and result listener all share
 * amountRecharged and currentAmount.
 */
package com.daldara.arinpark.android.ui.recharge.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daldara.arinpark.R
import com.daldara.arinpark.android.databinding.FragmentRechargeBinding
import com.daldara.arinpark.android.ui.recharge.viewmodels.RechargeViewModel
import com.daldara.arinpark.android.ui.utils.AppLogger
import com.daldara.arinpark.android.ui.utils.State
import com.daldara.arinpark.android.ui.utils.enums.AlertType
import com.daldara.arinpark.android.ui.utils.enums.ErrorType
import com.daldara.arinpark.android.ui.utils.enums.RechargeResult
import com.daldara.arinpark.android.ui.utils.extensions.navigateSafe
import com.daldara.arinpark.android.ui.utils.extensions.snack
import com.daldara.arinpark.shared.entity.response.usermanagement.RechargeUserCreditResponse
import com.daldara.arinpark.shared.models.enums.parking.RechargeOperationType
import com.daldara.arinpark.shared.utils.getFormattedAmount
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class RechargeFragment : Fragment() {

    /**
     * Holds a binding only between onCreateView and onDestroyView; reading binding outside that
     * window throws a NullPointerException.
     */
    private var _binding: FragmentRechargeBinding? = null
    private val binding: FragmentRechargeBinding get() = _binding!!

    // Set ViewModel using Koin
    private val viewModel: RechargeViewModel by viewModel()

    /**
     * Fixed recharge choices: index 0 and the last index also give the slider's start value and
     * its min and max labels, so the list must stay sorted ascending and must not be empty.
     */
    private val amounts = listOf(100, 200, 500, 1000, 2000, 3000)
    /**
     * The last amount sent to getTpvUrl, read later by the result listener for logging and for the
     * provisional balance.
     */
    private var amountRecharged = 0
    private val logger: AppLogger by inject()
    /**
     * Stays -1 until a credit request succeeds, and the result listener then shows the placeholder
     * balance instead of a sum.
     */
    private var currentAmount: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate so it outlives view recreation; results reach it once the
        // fragment is started, when a view and binding exist. Values other than OK or KO are
        // ignored.
        setFragmentResultListener("request_recharge") { _, bundle ->
            val rechargeResult = bundle.getInt("recharge_result")
            if (rechargeResult == RechargeResult.OK.value) {
                binding.textViewCredit.text = if (currentAmount == -1) {
                    String.format(
                        "%s %s",
                        getString(R.string.recharge_actual_balance),
                        "__.__ \u20ac"
                    )
                } else {
                    // Coming back from the payment page refetches the credit. If that answer is
                    // already in, it holds the recharge; until it comes, the recharge is added to
                    // the balance shown before. Either way a balance of 1500 plus a recharge of 500
                    // shows the formatted 2000.
                    String.format(
                        "%s %s",
                        getString(R.string.recharge_actual_balance),
                        ((viewModel.stateCredit.value as? State.Success<*>)?.data as? Int
                            ?: (currentAmount + amountRecharged)).getFormattedAmount()
                    )
                }

                binding.root.snack(
                    messageRes = R.string.recharge_tpv_info,
                )

                // Logs the chosen amount even when the balance itself is still unknown.
                logger.sendRechargeInfoEvent(amountRecharged)
            } else if (rechargeResult == RechargeResult.KO.value) {
                binding.root.snack(
                    messageRes = R.string.recharge_tpv_error,
                    type = AlertType.ERROR
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRechargeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both collectors run in the view lifecycle scope, so they are cancelled at onDestroyView
        // before the binding is cleared.
        collectData()

        // Runs on every view creation, including the return from the payment web view, which is
        // what refreshes the balance after a recharge.
        viewModel.getUserCredit()

        binding.textViewMinAmount.text = amounts[0].getFormattedAmount()
        binding.textViewMaxAmount.text = amounts[amounts.size - 1].getFormattedAmount()
        // With the list as written the slider starts at 100, and the button label set below reads
        // the confirm text followed by 100 formatted.
        binding.sliderAmount.value = amounts[0].toFloat()
        binding.sliderAmount.setLabelFormatter {
            it.toInt().getFormattedAmount()
        }
        // Every value change rewrites the button label; fromUser is not checked, so changes made
        // in code also update it.
        binding.sliderAmount.addOnChangeListener { slider, value, fromUser ->
            binding.buttonRecharge.text = String.format(
                "%s %s",
                getString(R.string.recharge_confirm_button),
                value.toInt().getFormattedAmount()
            )
        }

        // Sets the first label, since the change listener only fires on later changes.
        binding.buttonRecharge.text = String.format(
            "%s %s",
            getString(R.string.recharge_confirm_button),
            binding.sliderAmount.value.toInt().getFormattedAmount()
        )

        binding.buttonRecharge.setOnClickListener {
            // The slider's float value is truncated with toInt, both here and in the request
            // below.
            amountRecharged = binding.sliderAmount.value.toInt()
            viewModel.getTpvUrl(
                amount = binding.sliderAmount.value.toInt(),
                operation = if (binding.checkBoxUseSavedCard.isChecked) RechargeOperationType.SAVED_CARD.value else RechargeOperationType.NEW_CARD.value
            )
        }

        with(binding.recyclerViewAmounts) {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

            // Set Recyclerview Divider
            val divider = DividerItemDecoration(requireContext(), RecyclerView.VERTICAL)
            divider.setDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    com.daldara.arinpark.android.R.drawable.transparent_divider
                )!!
            )
            addItemDecoration(divider)

            // Tapping a fixed amount starts the same request as the button but ignores the
            // slider's value.
            adapter = AmountsAdapter(amounts) {
                amountRecharged = it
                viewModel.getTpvUrl(
                    amount = it,
                    operation = if (binding.checkBoxUseSavedCard.isChecked) RechargeOperationType.SAVED_CARD.value else RechargeOperationType.NEW_CARD.value
                )
            }
        }
    }

    private fun collectData() {
        with(viewLifecycleOwner.lifecycleScope) {
            launch {
                viewModel.stateCredit.collect {
                    when (it) {
                        is State.Loading -> {
                            // Both flows drive the same loading overlay, so whichever one emits
                            // last decides whether it is visible.
                            binding.layoutLoading.root.visibility = View.VISIBLE
                        }

                        is State.Error -> {
                            // A LOW-type error or code -23 sends the user to the init activity and
                            // finishes the host activity instead of showing the error here.
                            if (it.type == ErrorType.LOW.value || it.code == -23) {
                                findNavController().navigateSafe(
                                    resId = com.daldara.arinpark.android.R.id.action_global_init_activity
                                )
                                requireActivity().finish()
                            } else {
                                binding.layoutLoading.root.visibility = View.GONE

                                // On any other error the balance shows the placeholder, although
                                // currentAmount may still hold an earlier value.
                                binding.textViewCredit.text = String.format(
                                    "%s %s",
                                    getString(R.string.recharge_actual_balance),
                                    "__.__ \u20ac"
                                )

                                binding.root.snack(
                                    message = it.errorMessage,
                                    type = AlertType.ERROR
                                )
                            }
                        }

                        is State.Success<*> -> {
                            // Stored so the result listener can add the recharge to it while a
                            // fresh credit answer is pending.
                            currentAmount = it.data as Int
                            binding.layoutLoading.root.visibility = View.GONE

                            binding.textViewCredit.text = String.format(
                                "%s %s",
                                getString(R.string.recharge_actual_balance),
                                currentAmount.getFormattedAmount()
                            )
                        }

                        else -> {}
                    }
                }
            }

            launch {
                viewModel.stateTpvUrl.collect {
                    when (it) {
                        is State.Loading -> {
                            binding.layoutLoading.root.visibility = View.VISIBLE
                        }

                        is State.Error -> {
                            // Same exit rule as for the credit flow.
                            if (it.type == ErrorType.LOW.value || it.code == -23) {
                                findNavController().navigateSafe(
                                    resId = com.daldara.arinpark.android.R.id.action_global_init_activity
                                )
                                requireActivity().finish()
                            } else {
                                binding.layoutLoading.root.visibility = View.GONE

                                binding.root.snack(
                                    message = it.errorMessage,
                                    type = AlertType.ERROR
                                )

                                // The URL state is reset after an error, just as after a success
                                // below.
                                viewModel.initRecharge()
                            }
                        }

                        is State.Success<*> -> {
                            binding.layoutLoading.root.visibility = View.GONE

                            val content = it.data as RechargeUserCreditResponse

                            // URLs without the marker open the web view at once; URLs that contain
                            // it go through the confirmation dialog first.
                            if (!content.urlPayTpv.contains("OPERATION=109")) {
                                callTpv(content.urlPayTpv)
                            } else {
                                showConfirmDialog(content.urlPayTpv)
                            }

                            // The reset runs right after navigation or the dialog starts,
                            // whichever the user ends up choosing.
                            viewModel.initRecharge()
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    private fun showConfirmDialog(tpvUrl: String) {
        val builder = AlertDialog.Builder(requireContext())
        // Back and outside taps cannot close it, so the user must pick one of the two buttons.
        builder.setCancelable(false)
        builder.setTitle(getString(R.string.recharge_confirm_dialog_title))
        builder.setMessage(getString(R.string.recharge_confirm_dialog_message))
        // Only accepting navigates to the web view; cancelling just closes the dialog and no
        // payment page opens.
        builder.setPositiveButton(R.string.recharge_confirm_dialog_accept_button) { dialog, _ ->
            callTpv(tpvUrl)
            dialog.dismiss()
        }
        // Set Negative Button
        builder.setNegativeButton(R.string.recharge_confirm_dialog_cancel_button) { dialog, _ ->
            dialog.dismiss()
        }
        // Crear dialog
        val dialog = builder.create()

        dialog.show()
    }

    private fun callTpv(tpvUrl: String) {
        findNavController().navigateSafe(
            resId = com.daldara.arinpark.android.R.id.action_recharge_fragment_to_recharge_web_view_fragment,
            args = Bundle().apply {
                // The web view fragment reads the URL from the "tpv_url" argument.
                putString("tpv_url", tpvUrl)
            }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not hold the destroyed view hierarchy.
        _binding = null
    }
}
