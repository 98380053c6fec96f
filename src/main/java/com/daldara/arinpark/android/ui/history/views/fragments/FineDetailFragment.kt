/*
 * Shows the details of the fine held in MainViewModel.selectedFine as label-plus-value text rows,
 * and lets the user pay that fine. The pay button appears only when the fragment was opened with
 * enable_payment true and the fine is PAYABLE. Paying goes through a confirm dialog that calls
 * FinesViewModel.payFine. The fragment then follows stateFinePayment to toggle a loading overlay
 * and show a snack on success or error. With no selected fine it navigates up, and the binding is
 * valid only between onCreateView and onDestroyView.
 */
package com.daldara.arinpark.android.ui.history.views.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.daldara.arinpark.R
import com.daldara.arinpark.android.databinding.FragmentFineDetailBinding
import com.daldara.arinpark.android.ui.fines.viewmodels.FinesViewModel
import com.daldara.arinpark.android.ui.main.viewmodels.MainViewModel
import com.daldara.arinpark.android.ui.utils.State
import com.daldara.arinpark.android.ui.utils.enums.AlertType
import com.daldara.arinpark.android.ui.utils.extensions.snack
import com.daldara.arinpark.shared.models.enums.parking.FineStatus
import com.daldara.arinpark.shared.utils.getFormattedAmount
import com.daldara.arinpark.shared.utils.getFormattedDatetime
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class FineDetailFragment : Fragment() {

    private var _binding: FragmentFineDetailBinding? = null
    /**
     * checkNotNull throws IllegalStateException if this is read before onCreateView or after
     * onDestroyView clears the backing field.
     */
    private val binding get() = checkNotNull(_binding)
    /**
     * viewModel() scopes FinesViewModel to this fragment, while sharedViewModel() returns the
     * activity-scoped MainViewModel, which is how the selected fine reaches this screen from the
     * one that set it.
     */
    private val viewModel: FinesViewModel by viewModel()
    private val mainViewModel: MainViewModel by sharedViewModel()

    /**
     * Stays false when there are no arguments or the "enable_payment" key is absent, which keeps
     * the pay button hidden.
     */
    private var enablePayment = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            enablePayment = it.getBoolean("enable_payment", false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentFineDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // selectedFine is read once per view creation, so later changes to it are not shown until
        // the view is rebuilt.
        mainViewModel.selectedFine.let { fineDetail ->

            if (fineDetail != null) {

                // Each optional row is made visible only when its value is non-null; otherwise it
                // keeps whatever visibility the layout gives it.
                fineDetail.fineArticle?.let {
                    binding.textViewArticle.visibility = View.VISIBLE
                    binding.textViewArticle.text =
                        String.format("%s %s", getString(R.string.historic_operation_fine_article), fineDetail.fineArticle)
                }

                fineDetail.carMake?.let {
                    binding.textViewCarBrand.visibility = View.VISIBLE
                    binding.textViewCarBrand.text =
                        String.format("%s %s", getString(R.string.historic_operation_fine_car_make), fineDetail.carMake)
                }

                fineDetail.carColor?.let {
                    binding.textViewCarColor.visibility = View.VISIBLE
                    binding.textViewCarColor.text =
                        String.format("%s %s", getString(R.string.historic_operation_fine_car_color), fineDetail.carColor)
                }

                // The place row needs both street and street number; a street with a null number
                // leaves the row untouched.
                fineDetail.fineStreet?.let {
                    fineDetail.fineStreetNumber?.let {
                        binding.textViewPlace.visibility = View.VISIBLE
                        binding.textViewPlace.text =
                            String.format(
                                "%s %s %s",
                                getString(R.string.historic_operation_fine_place),
                                fineDetail.fineStreet,
                                fineDetail.fineStreetNumber)
                    }
                }

                // These rows are written unconditionally, with no null check and no visibility
                // change.
                binding.textViewNumber.text =
                    String.format("%s %s", getString(R.string.historic_operation_fine_number), fineDetail.fineNumber)

                binding.textViewDate.text =
                    String.format("%s %s", getString(R.string.historic_operation_fine_date), fineDetail.fineProcessingDate.getFormattedDatetime())

                binding.textViewStatus.text =
                    String.format("%s %s", getString(R.string.historic_operation_fine_status), getFineStatusName(fineDetail.fineStatus))

                binding.textViewAmount.text =
                    String.format("%s %s", getString(R.string.historic_operation_fine_amount), fineDetail.paymentAmount.getFormattedAmount())

                binding.textViewPlate.text =
                    String.format("%s %s", getString(R.string.historic_operation_fine_plate), fineDetail.plate)

                binding.textViewSector.text =
                    String.format("%s %s", getString(R.string.historic_operation_fine_sector_name), fineDetail.sectorName)

                binding.textViewCity.text =
                    String.format("%s %s", getString(R.string.historic_operation_fine_city), fineDetail.cityName)

                // BUTTON PAY
                binding.buttonPay.apply {
                    // Both conditions must hold, so an EXPIRED or NOT_PAYABLE fine, or a screen
                    // opened without enable_payment, hides the button.
                    visibility = if(enablePayment && fineDetail.fineStatus == FineStatus.PAYABLE) View.VISIBLE else View.GONE
                    setOnClickListener {
                        // contractId is passed in the cityId position, and showConfirmDialog
                        // forwards it unchanged to payFine.
                        showConfirmDialog(fineDetail.contractId, fineDetail.fineNumber, fineDetail.paymentAmount)
                    }
                }
            } else {
                binding.buttonPay.visibility = View.GONE
                // Leaves the screen when there is nothing to show, after hiding the pay button.
                findNavController().navigateUp()
            }
        }

        // Collecting in the view lifecycle scope cancels this when the view is destroyed, so
        // binding is not read after onDestroyView.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.stateFinePayment
                .collect { state ->
                    when (state) {
                        is State.Loading -> binding.layoutLoading.root.visibility = View.VISIBLE
                        is State.Success<*> -> {
                            binding.layoutLoading.root.visibility = View.GONE
                            // Hiding the button after success stops the same fine from being paid
                            // again from this view.
                            binding.buttonPay.visibility = View.GONE
                            // Snack
                            binding.root.snack(R.string.pending_fines_successful_payment)
                        }
                        is State.Error -> {
                            // The button's visibility is left unchanged on error, so a payable
                            // fine can be retried.
                            binding.layoutLoading.root.visibility = View.GONE
                            // Snack
                            binding.root.snack(state.errorMessage, AlertType.ERROR)
                        }
                        is State.Init -> {}
                    }
                }
        }
    }

    /**
     * The dialog cannot be cancelled by tapping outside or pressing back, so only Accept or Cancel
     * closes it. The message template receives the number and the formatted amount as its two
     * format arguments, and Accept starts payFine before dismissing.
     */
    private fun showConfirmDialog(cityId: Int?, number: String?, amount: Int?) {

        // Create AlertDialog
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        builder.setCancelable(false)
        builder.setTitle(getString(R.string.pending_fines_dialog_title))
        builder.setMessage(
            String.format(
                getString(R.string.pending_fines_dialog_message),
                number,
                amount.getFormattedAmount()
            )
        )

        builder.setPositiveButton(R.string.pending_fines_dialog_accept_button) { dialogInterface: DialogInterface, _: Int ->
            viewModel.payFine(cityId, number, amount)
            dialogInterface.dismiss()
        }
        builder.setNegativeButton(R.string.pending_fines_dialog_cancel_button) { dialogInterface: DialogInterface, _: Int ->
            dialogInterface.dismiss()
        }

        val dialog: AlertDialog = builder.create()
        dialog.show()
    }

    /**
     * A null status falls to else and gives an empty string, so the status row shows only its
     * label.
     */
    private fun getFineStatusName(fineStatus: FineStatus?) =
        when (fineStatus) {
            FineStatus.PAYABLE -> getString(R.string.historic_fine_status_1)
            FineStatus.EXPIRED -> getString(R.string.historic_fine_status_2)
            FineStatus.NOT_PAYABLE -> getString(R.string.historic_fine_status_3)
            else -> ""
        }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so dropping the binding here stops it from holding
        // the destroyed view hierarchy.
        _binding = null
    }

}
