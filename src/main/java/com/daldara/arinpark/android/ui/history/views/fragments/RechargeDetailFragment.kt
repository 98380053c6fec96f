/*
 * Shows the recharge operation selected in the shared MainViewModel as three labelled lines:
 * number, recharge date and amount. A null selection makes the fragment navigate up instead of
 * rendering. The binding exists only between onCreateView and onDestroyView.
 */
package com.daldara.arinpark.android.ui.history.views.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.daldara.arinpark.R
import com.daldara.arinpark.android.databinding.FragmentRechargeDetailBinding
import com.daldara.arinpark.android.ui.main.viewmodels.MainViewModel
import com.daldara.arinpark.shared.utils.getFormattedAmount
import com.daldara.arinpark.shared.utils.getFormattedDatetime
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class RechargeDetailFragment : Fragment() {
    private var _binding: FragmentRechargeDetailBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, so touch it only while the view
     * exists.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the host activity, so a selection stored by another fragment of the same activity
     * is visible here.
     */
    private val mainViewModel: MainViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRechargeDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read once; a later change to the selection does not refresh the labels.
        val operation = mainViewModel.selectedMonetaryOperation
        Log.d("Prueba", operation.toString())

        if (operation != null) {
            // Each label is a localized prefix, one space, then the value, e.g. prefix "Number:"
            // and operation number 42 give "Number: 42".
            binding.textViewNumber.text = String.format(
                "%s %s",
                getString(R.string.historic_operation_monetary_number),
                operation.operationNumber
            )

            binding.textViewDate.text = String.format(
                "%s %s",
                getString(
                    R.string.historic_operation_monetary_recharge
                ),
                operation.rechargeDate.getFormattedDatetime()
            )

            binding.textViewAmount.text = String.format(
                "%s %s",
                getString(R.string.historic_operation_monetary_amount),
                operation.paymentAmount.getFormattedAmount()
            )
        } else {
            findNavController().navigateUp()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the destroyed view tree is not held while the fragment instance survives,
        // e.g. on the back stack.
        _binding = null
    }

}
