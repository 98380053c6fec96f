/*
 * Shows the refund operation selected in the shared MainViewModel as five labelled lines: number,
 * date, amount, sector and city. The selection is read once after the view is created, and a null
 * selection sends the user back with navigateUp rather than leaving the labels empty. The binding
 * is valid only between onCreateView and onDestroyView.
 */
package com.daldara.arinpark.android.ui.history.views.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.daldara.arinpark.R
import com.daldara.arinpark.android.databinding.FragmentRefundDetailBinding
import com.daldara.arinpark.android.ui.main.viewmodels.MainViewModel
import com.daldara.arinpark.shared.utils.getFormattedAmount
import com.daldara.arinpark.shared.utils.getFormattedDatetime
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class RefundDetailFragment : Fragment() {
    private var _binding: FragmentRefundDetailBinding? = null
    /**
     * Non-null accessor; throws outside the view lifetime because _binding is null then.
     */
    private val binding get() = _binding!!
    /**
     * Activity-scoped, so it shares the selection with other fragments of the same activity.
     */
    private val mainViewModel: MainViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRefundDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val operation = mainViewModel.selectedMonetaryOperation

        if (operation != null) {
            binding.textViewNumber.text = String.format(
                "%s %s",
                getString(R.string.historic_operation_monetary_number),
                operation.operationNumber
            )

            // The date shown is the parking start date, under the fine-date prefix, not a recharge
            // date.
            binding.textViewDate.text = String.format(
                "%s %s",
                getString(R.string.historic_operation_fine_date),
                operation.parkingStartDate.getFormattedDatetime()
            )

            binding.textViewAmount.text = String.format(
                "%s %s",
                getString(R.string.historic_operation_monetary_amount),
                operation.paymentAmount.getFormattedAmount()
            )

            binding.textViewSector.text = String.format(
                "%s %s",
                getString(R.string.historic_operation_monetary_sector),
                operation.sectorName
            )

            // The city line is filled from contractName.
            binding.textViewCity.text = String.format(
                "%s %s",
                getString(R.string.historic_operation_monetary_city),
                operation.contractName
            )
        } else {
            findNavController().navigateUp()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the old view tree is not kept alive while the fragment instance outlives its
        // view.
        _binding = null
    }

}
