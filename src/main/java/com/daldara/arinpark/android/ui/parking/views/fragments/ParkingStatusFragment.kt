/*
 * Shows the user's active parking session (a countdown to its end, the end date, plate, city,
 * sector colour and name) and lets them extend it or stop it. Each ViewModel result arrives as a
 * flow of State values, collected on the view lifecycle scope. Each collector toggles the loading
 * overlay, updates the view or navigates, and then calls initParking or initUnparking to put the
 * flow back in its initial state. Loading the status waits on the shared MainViewModel: its
 * Success triggers queryParkingStatus. Stopping takes two steps: queryUnparking yields a refund
 * offer shown in a dialog, and only accepting that offer calls confirmUnparking, whose success
 * returns to the map.
 */
package com.daldara.arinpark.android.ui.parking.views.fragments

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.daldara.arinpark.android.R
import com.daldara.arinpark.R as R2
import com.daldara.arinpark.android.databinding.FragmentParkingStatusBinding
import com.daldara.arinpark.android.ui.main.viewmodels.MainViewModel
import com.daldara.arinpark.android.ui.parking.viewmodels.ParkingStatusViewModel
import com.daldara.arinpark.android.ui.utils.State
import com.daldara.arinpark.android.ui.utils.enums.AlertType
import com.daldara.arinpark.android.ui.utils.enums.ErrorType
import com.daldara.arinpark.android.ui.utils.extensions.navigateSafe
import com.daldara.arinpark.android.ui.utils.extensions.snack
import com.daldara.arinpark.shared.entity.response.parking.ParkingStatusResponse
import com.daldara.arinpark.shared.entity.response.parking.UnparkingResponse
import com.daldara.arinpark.shared.models.enums.parking.ParkingStatus
import com.daldara.arinpark.shared.utils.getFormattedAmount
import com.daldara.arinpark.shared.utils.getFormattedDatetime
import com.daldara.arinpark.shared.utils.getRemainingMiliseconds
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ParkingStatusFragment : Fragment() {
    private var _binding: FragmentParkingStatusBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView has cleared _binding.
     */
    private val binding get() = _binding!!

    private val viewModel: ParkingStatusViewModel by viewModel()
    private val mainViewModel: MainViewModel by sharedViewModel()

    /**
     * Holds the last dialog built by showConfirmDialog, so onDestroyView can dismiss it if it is
     * still showing.
     */
    private var alertDialog: AlertDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        _binding = FragmentParkingStatusBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These collectors run on viewLifecycleOwner's scope, so they stop with the view and are
        // started again each time a new view is created.
        collectParkingStatus()
        collectUnparking()
        collectConfirmUnparking()

        viewLifecycleOwner.lifecycleScope.launch {
            // Loading shows only the overlay. Success hides the main layout and asks for the
            // parking status. Other states are ignored, so layoutMain stays hidden until
            // stateParking delivers a displayable status.
            mainViewModel.state.collect {
                if (it is State.Loading) {
                    binding.layoutMain.visibility = View.GONE
                    binding.layoutLoading.root.visibility = View.VISIBLE
                } else if (it is State.Success<*>) {
                    binding.layoutMain.visibility = View.GONE
                    viewModel.queryParkingStatus()
                }
            }
        }
    }

    private fun collectParkingStatus() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.stateParking.collect {
                if (it is State.Loading) {
                    binding.layoutLoading.root.visibility = View.VISIBLE
                } else if (it is State.Success<*>) {
                    binding.layoutLoading.root.visibility = View.GONE

                    (it.data as ParkingStatusResponse?)?.also { result ->
                        if (result.status != ParkingStatus.HALF_UN_PARKED) {
                            // Any status other than HALF_UN_PARKED shows the details.
                            // HALF_UN_PARKED, like null data below, sends the user to the map
                            // instead.
                            binding.layoutMain.visibility = View.VISIBLE
                            showParkingStatus(result)
                        } else {
                            findNavController().navigateSafe(R.id.action_parking_status_fragment_to_map_fragment)
                        }
                    } ?: run {
                        findNavController().navigateSafe(R.id.action_parking_status_fragment_to_map_fragment)
                    }

                    // Resets the flow after handling, so a later collection does not handle this
                    // same result again.
                    viewModel.initParking()
                } else if (it is State.Error) {
                    binding.layoutLoading.root.visibility = View.GONE

                    // Only errors whose type is not LOW and whose code is not -23 show a snackbar.
                    // For example, type LOW with code 5, or any type with code -23, restarts at
                    // the init activity and finishes the current one.
                    if (it.type != ErrorType.LOW.value && it.code != -23) {
                        binding.root.snack(it.errorMessage, AlertType.ERROR)
                    } else {
                        findNavController().navigateSafe(R.id.action_global_init_activity)
                        requireActivity().finish()
                    }

                    viewModel.initParking()
                }
            }
        }
    }

    internal fun showParkingStatus(parkingInfo: ParkingStatusResponse) {
        // The background is mutated before it is recoloured, so other views sharing that drawable
        // keep their colour. sectorColor is expected without a leading '#', and the cast requires
        // a GradientDrawable background.
        with(binding) {
            //Timer
            chronometerTimeLeft.base =
                SystemClock.elapsedRealtime() + parkingInfo.dateEnd.getRemainingMiliseconds()
            // The base is set the remaining milliseconds ahead of now. For example, 90 000 ms left
            // puts the base 90 s in the future, so the tick check below first sees base minus now
            // at or below zero about 90 s later.
            chronometerTimeLeft.start()
            // Checked on every tick. At zero it stops the chronometer, forces the shown text to
            // 00:00 and leaves for the map.
            chronometerTimeLeft.setOnChronometerTickListener {
                // once the remaining time runs out, the chronometer is stopped with 00:00 format value and navigation to map screen
                if (it.base - SystemClock.elapsedRealtime() <= 0) {
                    chronometerTimeLeft.stop()
                    chronometerTimeLeft.text = "00:00"

                    findNavController().navigateSafe(R.id.action_parking_status_fragment_to_map_fragment)
                }
            }
            //EndDate
            textViewEndDateValue.text =
                parkingInfo.dateEnd.getFormattedDatetime()
            //Plate
            textViewPlateValue.text = mainViewModel.selectedPlate
            //City
            textViewCityValue.text = mainViewModel.selectedCityName
            //Sector colour and name
            with(viewSectorColor.background.mutate()) {
                (this as GradientDrawable).setColor(Color.parseColor("#" + parkingInfo.sectorColor))
            }
            textViewSectorValue.text = parkingInfo.sectorName

            // Only an extension value of exactly 1 allows extending. Any other value disables the
            // button and sets no click listener.
            if (parkingInfo.extension != 1) {
                buttonExtend.isEnabled = false
            } else {
                // The time steps screen receives the sector and the current end date under these
                // bundle keys.
                buttonExtend.setOnClickListener {
                    //Send data
                    val bundle = bundleOf(
                        "sector_id" to parkingInfo.sector,
                        "sector_name" to parkingInfo.sectorName,
                        "sector_color" to parkingInfo.sectorColor,
                        "datetime" to parkingInfo.dateEnd
                    )
                    // The bundle keys above must match the argument names the time steps screen
                    // reads.
                    findNavController().navigateSafe(
                        R.id.action_parking_status_fragment_to_time_steps_fragment,
                        bundle
                    )
                }
            }

            // This only asks for the refund offer. The session is ended later, through the dialog
            // in showConfirmDialog.
            buttonUnpark.setOnClickListener {
                //User wants to stop parking
                viewModel.queryUnparking()
            }
        }
    }

    /**
     * Unlike the other collectors, Success does not reset the flow here. The dialog buttons do it,
     * through initUnparking or, after confirmUnparking, collectConfirmUnparking.
     */
    private fun collectUnparking() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.stateUnparking.collect {
                if (it is State.Loading) {
                    binding.layoutLoading.root.visibility = View.VISIBLE
                } else if (it is State.Success<*>) {
                    binding.layoutLoading.root.visibility = View.GONE

                    //Refund money
                    (it.data as UnparkingResponse).also { unparking ->
                        showConfirmDialog(unparking.payAmount, unparking.moneyReturned)
                    }
                } else if (it is State.Error) {
                    binding.layoutLoading.root.visibility = View.GONE

                    binding.root.snack(it.errorMessage, AlertType.ERROR)

                    // Resets after an error, so the same failure is not shown again.
                    viewModel.initUnparking()
                }
            }
        }
    }

    /**
     * Both variants are non-cancellable, so the user must press a button, and every button either
     * resets the unparking flow or calls confirmUnparking.
     */
    internal fun showConfirmDialog(amount: Int, moneyReturned: Boolean) {
        val builder = AlertDialog.Builder(requireContext())

        if (moneyReturned) {
            builder.apply {
                setCancelable(false)
                setTitle(getString(R2.string.parking_refund_dialog_title))

                //The message resource has a placeholder for the refunded amount
                var message = getString(R2.string.parking_refund_dialog_message)
                // Fills the message's placeholder with the formatted amount.
                message = String.format(message, amount.getFormattedAmount())

                setMessage(message)
                // Accepting calls confirmUnparking, and collectConfirmUnparking handles its result
                // and resets the flow.
                setPositiveButton(R2.string.parking_refund_dialog_accept_button) { dialog, _ ->
                    //Confirm money refund
                    viewModel.confirmUnparking()
                    dialog.dismiss()
                }
                // Cancelling only resets the flow, so the session keeps running and the status
                // stays on screen.
                setNegativeButton(R2.string.parking_refund_dialog_cancel_button) { dialog, _ ->
                    viewModel.initUnparking()
                    dialog.dismiss()
                }
            }

            // Kept in alertDialog so onDestroyView can dismiss it.
            alertDialog = builder.create()
            alertDialog?.show()
        } else {
            builder.apply {
                setCancelable(false)
                setTitle(getString(R2.string.parking_refund_not_possible_dialog_title))
                setMessage(
                    getString(R2.string.parking_refund_not_possible_dialog_message)
                )
                // When no refund is possible, accepting never calls confirmUnparking. It only
                // resets the flow and returns to the map.
                setPositiveButton(R2.string.parking_refund_dialog_accept_button) { dialog, _ ->
                    viewModel.initUnparking()
                    findNavController().navigateSafe(R.id.action_parking_status_fragment_to_map_fragment)
                    dialog.dismiss()
                }
                setNegativeButton(R2.string.parking_refund_dialog_cancel_button) { dialog, _ ->
                    viewModel.initUnparking()
                    dialog.dismiss()
                }
            }

            alertDialog = builder.create()
            alertDialog?.show()
        }
    }

    /**
     * Reports the result of confirmUnparking, which only the refund dialog's accept button starts.
     */
    private fun collectConfirmUnparking() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.stateConfirmUnparking.collect {
                if (it is State.Loading) {
                    binding.layoutLoading.root.visibility = View.VISIBLE
                } else if (it is State.Success<*>) {
                    // The overlay is not hidden on success, because the fragment navigates away at
                    // once.
                    viewModel.initUnparking()

                    findNavController().navigateSafe(R.id.action_parking_status_fragment_to_map_fragment)
                } else if (it is State.Error) {
                    // Same split as in collectParkingStatus, but here the overlay is hidden only
                    // on the snackbar path.
                    if (it.type != ErrorType.LOW.value && it.code != -23) {
                        binding.layoutLoading.root.visibility = View.GONE

                        binding.root.snack(it.errorMessage, AlertType.ERROR)
                    } else {
                        findNavController().navigateSafe(R.id.action_global_init_activity)
                        requireActivity().finish()
                    }

                    viewModel.initUnparking()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the destroyed view is not held, then dismisses any open dialog so
        // its window does not outlive the view.
        _binding = null
        if (alertDialog?.isShowing == true) {
            alertDialog?.dismiss()
        }
    }
}
