/*
 * Shows a tabbed history screen and lets the user request a report for a date range. A view pager
 * is linked to a tab layout, and each tab gets an icon chosen by its position. The report button
 * takes a date pair from HistoryViewModel and shows a confirmation dialog. Accepting it sends the
 * report to the email held by the shared MainViewModel. Report progress arrives as a State flow
 * collected on the view lifecycle, which toggles a loading overlay and either shows a snackbar or
 * leaves for the init activity.
 */
package com.daldara.arinpark.android.ui.history.views.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.daldara.arinpark.android.R
import com.daldara.arinpark.android.databinding.FragmentHistoryBinding
import com.daldara.arinpark.android.ui.history.viewmodels.HistoryViewModel
import com.daldara.arinpark.android.ui.history.views.adapters.HistoryFragmentAdapter
import com.daldara.arinpark.android.ui.main.viewmodels.MainViewModel
import com.daldara.arinpark.android.ui.utils.State
import com.daldara.arinpark.android.ui.utils.enums.AlertType
import com.daldara.arinpark.android.ui.utils.enums.ErrorType
import com.daldara.arinpark.android.ui.utils.extensions.snack
import com.daldara.arinpark.shared.utils.getFormattedDate
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.daldara.arinpark.R as R2

class HistoryFragment : Fragment() {

    /**
     * Holds the view binding only between onCreateView and onDestroyView; it is null outside that
     * window.
     */
    private var _binding: FragmentHistoryBinding? = null
    /**
     * Non-null accessor over _binding that throws if used while no view exists, so it must only be
     * read during the view's lifetime.
     */
    private val binding get() = _binding!!
    /**
     * Obtained with Koin's sharedViewModel, so it is scoped to the host activity and shares the
     * user info set up outside this fragment.
     */
    private val mainViewModel: MainViewModel by sharedViewModel()
    private val viewModel: HistoryViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The collector is tied to viewLifecycleOwner, so it stops when the view lifecycle ends
        // and its binding accesses stay within the view's life.
        collectData()

        binding.viewPagerHistoric.apply {
            adapter = HistoryFragmentAdapter(this@HistoryFragment)
            isUserInputEnabled = true
        }

        // Positions 0, 1 and 2 get the parking, euro and fine icons, and any other position, such
        // as 3, falls to the vehicle icon.
        TabLayoutMediator(
            binding.tabLayoutHistoric,
            binding.viewPagerHistoric
        ) { tab, position ->
            tab.icon = when (position) {
                0 -> AppCompatResources.getDrawable(requireContext(), R.drawable.ic_parking)
                1 -> AppCompatResources.getDrawable(requireContext(), R.drawable.ic_euro)
                2 -> AppCompatResources.getDrawable(requireContext(), R.drawable.ic_fine)
                else -> AppCompatResources.getDrawable(requireContext(), R.drawable.ic_vehicle)
            }
        }.attach()


        binding.buttonGenerateReport.setOnClickListener {
            // The pair's first value is used as the start date and its second as the end date of
            // the dialog message.
            val dates = viewModel.getReportDates()
            showConfirmDialog(dates.first, dates.second)
        }
    }

    private fun collectData() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.stateSendReport.collect { state ->
                when (state) {
                    is State.Init -> {
                        // Initial state, nothing to show
                    }
                    is State.Loading -> {

                        binding.layoutLoading.root.visibility = View.VISIBLE
                    }
                    is State.Success<*> -> {
                        binding.layoutLoading.root.visibility = View.GONE
                        binding.root.snack(R2.string.historic_form_generated)
                    }
                    is State.Error -> {
                        // If either test matches, the fragment navigates to the init activity and
                        // finishes the current one, and the loading overlay is not hidden first.
                        if (state.type == ErrorType.LOW.value || state.code == -23) {
                            findNavController().navigate(R.id.action_global_init_activity)
                            requireActivity().finish()
                        } else {
                            binding.layoutLoading.root.visibility = View.GONE
                            binding.root.snack(
                                message = state.errorMessage,
                                type = AlertType.ERROR
                            )
                            // Only this error branch calls initSendReport, after the overlay is
                            // hidden and the snackbar is shown.
                            viewModel.initSendReport()
                        }
                    }
                }
            }
        }
    }

    private fun showConfirmDialog(initDate: String, finishDate: String) {
        val builder = AlertDialog.Builder(requireContext())
        builder.apply {
            // With cancelling turned off, only the accept or cancel button can close the dialog.
            setCancelable(false)
            setTitle(
                getString(R2.string.historic_form_dialog_title)
            )
            // The format string's first placeholder takes the formatted start date and its second
            // takes the end date.
            setMessage(
                String.format(
                    getString(R2.string.historic_form_dialog_message),
                    initDate.getFormattedDate(),
                    finishDate.getFormattedDate()
                )
            )
            // The email is read from the shared view model when the button is pressed, not when
            // the dialog is built.
            setPositiveButton(R2.string.historic_form_dialog_accept_button) { dialog, _ ->
                viewModel.sendReport(mainViewModel.userInfo.email)
                dialog.dismiss()
            }
            setNegativeButton(R2.string.historic_form_dialog_cancel_button) { dialog, _ ->
                dialog.dismiss()

            }
        }.create().show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops the references to the destroyed view, and any later use of
        // binding will throw.
        _binding = null
    }
}
