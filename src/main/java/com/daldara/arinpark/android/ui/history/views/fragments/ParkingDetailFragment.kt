/*
 * Shows the details of one parking operation picked on another screen, read from a view model
 * shared through Koin's sharedViewModel. The view binding is created in onCreateView, filled once
 * in onViewCreated and released in onDestroyView. If nothing is selected, the screen navigates
 * back up instead of rendering.
 */
package com.daldara.arinpark.android.ui.history.views.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.daldara.arinpark.android.R
import com.daldara.arinpark.android.databinding.FragmentParkingDetailBinding
import com.daldara.arinpark.android.ui.main.viewmodels.MainViewModel
import com.daldara.arinpark.shared.models.enums.parking.HistoricOperationType
import com.daldara.arinpark.shared.utils.getFormattedAmount
import com.daldara.arinpark.shared.utils.getFormattedDatetime
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ParkingDetailFragment : Fragment() {

    // This property is only valid between onCreateView and
    // onDestroyView.
    private var _binding: FragmentParkingDetailBinding? = null

    /**
     * Throws a NullPointerException if used before onCreateView or after onDestroyView, because of
     * the double-bang on the nullable backing field.
     */
    private val binding get() = _binding!!
    /**
     * sharedViewModel returns the instance scoped to the host activity, so a selection stored by
     * another fragment of that activity is visible here.
     */
    private val mainViewModel: MainViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentParkingDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The selection is read only once, so a later change to selectedParking does not refresh
        // an already shown screen.
        val parking = mainViewModel.selectedParking
        parking?.let { curatedParking ->
            binding.imageViewOperationLogo.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_parking
                )
            )

            // Any operation type other than PARKING, not only one specific value, is labelled as
            // an extension.
            if (curatedParking.operationType == HistoricOperationType.PARKING) {
                // These labels come from the shared module's R class, while the logo drawable
                // comes from this app's R.
                binding.textViewOperation.text =
                    getString(com.daldara.arinpark.R.string.historic_operation_type_parking)
            } else {
                binding.textViewOperation.text =
                    getString(com.daldara.arinpark.R.string.historic_operation_type_extension)
            }

            // Each row is a localized label, one space, then the value, so label "L" and plate "P"
            // give "L P".
            binding.textViewPlate.text = String.format(
                "%s %s",
                getString(com.daldara.arinpark.R.string.historic_operation_parking_plate),
                curatedParking.plate
            )

            binding.textViewStartDate.text = String.format(
                "%s %s",
                getString(com.daldara.arinpark.R.string.historic_operation_parking_start),
                curatedParking.parkingStartDate.getFormattedDatetime()
            )

            binding.textViewEndDate.text = String.format(
                "%s %s",
                getString(com.daldara.arinpark.R.string.historic_operation_parking_end),
                curatedParking.parkingEndDate.getFormattedDatetime()
            )

            binding.textViewAmount.text = String.format(
                "%s %s",
                getString(com.daldara.arinpark.R.string.historic_operation_parking_amount),
                curatedParking.paymentAmount.getFormattedAmount()
            )

            binding.textViewSector.text = String.format(
                "%s %s",
                getString(com.daldara.arinpark.R.string.historic_operation_parking_sector),
                curatedParking.sectorName
            )

            binding.textViewCity.text = String.format(
                "%s %s",
                getString(com.daldara.arinpark.R.string.historic_operation_parking_city),
                curatedParking.contractName
            )
        } ?: run {
            // No parking selected: leave the detail screen
            findNavController().navigateUp()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference stops the fragment from holding the destroyed view hierarchy, for
        // example while it sits on the back stack.
        _binding = null
    }
}
