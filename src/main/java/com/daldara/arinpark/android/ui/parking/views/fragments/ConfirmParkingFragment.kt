/*
 * Shows a summary of the parking held by the activity-shared MainViewModel and, when the user
 * confirms, asks ConfirmParkingViewModel to create it. The summary is filled once in
 * onViewCreated; if no parking is held, the fragment navigates back instead. A coroutine tied to
 * the view lifecycle collects the view model state. Loading shows an overlay, success opens the
 * parking status screen, and errors either restart at the init activity or show a snackbar.
 */
package com.daldara.arinpark.android.ui.parking.views.fragments

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.daldara.arinpark.android.BuildConfig
import com.daldara.arinpark.android.R
import com.daldara.arinpark.android.databinding.FragmentConfirmParkingBinding
import com.daldara.arinpark.android.ui.main.viewmodels.MainViewModel
import com.daldara.arinpark.android.ui.parking.viewmodels.ConfirmParkingViewModel
import com.daldara.arinpark.android.ui.utils.State
import com.daldara.arinpark.android.ui.utils.enums.AlertType
import com.daldara.arinpark.android.ui.utils.enums.ErrorType
import com.daldara.arinpark.android.ui.utils.extensions.snack
import com.daldara.arinpark.shared.utils.getFormattedAmount
import com.daldara.arinpark.shared.utils.getFormattedDatetime
import com.daldara.arinpark.shared.utils.getFormattedMinutes
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ConfirmParkingFragment : Fragment() {

    private var _binding: FragmentConfirmParkingBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    /**
     * Activity-scoped through Koin, so the parking chosen on an earlier screen is visible here.
     */
    private val mainViewModel: MainViewModel by sharedViewModel()
    private val viewModel: ConfirmParkingViewModel by viewModel()

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentConfirmParkingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The photo URL is the configured base URL followed by the city name and ".jpg".
        mainViewModel.parking?.let { parking ->

            Glide.with(requireContext())
                    .load("${BuildConfig.IMAGES_URL}${parking.cityName}.jpg")
                    .centerCrop()
                    .into(binding.imageViewPhoto)

            binding.textViewCityName.text = parking.cityName
            binding.textViewQuantityValue.text = parking.amount.getFormattedAmount()
            binding.textViewTimeValue.text = parking.time.getFormattedMinutes()
            binding.textViewInitDateValue.text = parking.initDate.getFormattedDatetime()
            binding.textViewEndDateValue.text = parking.endDate.getFormattedDatetime()
            binding.textViewPlateValue.text = parking.plate
            binding.textViewSectorValue.text = parking.sectorName
            (binding.viewSectorColor.background.mutate() as GradientDrawable).apply {
                // mutate() keeps the recolour from spreading to other views sharing the drawable.
                // The colour is stored without '#', so "FF0000" becomes "#FF0000".
                setColor(Color.parseColor("#${parking.sectorColor}"))
            }
            binding.buttonConfirm.setOnClickListener {
                // Only sector, amount, time and tariff are sent; plate and dates are display-only.
                viewModel.confirmParking(
                        parking.sectorId,
                        parking.amount,
                        parking.time,
                        parking.tariffType
                )
            }

        } ?: run {
            // With no parking to show, the user goes back; the state collector below still starts.
            findNavController().navigateUp()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Runs in the view lifecycle scope, so collection stops when the view is destroyed.
            viewModel.state.collect { state ->
                when (state) {
                    is State.Init -> {}
                    is State.Loading -> {
                        binding.layoutLoading.root.visibility = View.VISIBLE
                    }
                    is State.Success<*> -> {
                        // The overlay is left visible because this screen is replaced.
                        findNavController()
                                .navigate(R.id.action_confirm_parking_fragment_to_parking_status_fragment)
                    }
                    is State.Error -> {
                        // Either condition restarts at the init activity and finishes this one, so
                        // back cannot return here. Other errors hide the overlay and leave the
                        // confirm button usable for a retry.
                        if (state.type == ErrorType.LOW.value || state.code == -23) {
                            findNavController().navigate(R.id.action_global_init_activity)
                            requireActivity().finish()
                        } else {
                            binding.layoutLoading.root.visibility = View.GONE
                            binding.root.snack(message = state.errorMessage, type = AlertType.ERROR)
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone.
        _binding = null
    }
}
