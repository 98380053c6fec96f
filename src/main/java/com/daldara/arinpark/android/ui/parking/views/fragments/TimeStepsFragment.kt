/*
 * Asks the view model, built for the sector id and datetime arguments, for the steps and draws
 * each load state. On success it fills the list and a slider whose position is the step index. A
 * row tap only moves the slider, and the slider listener calls showStep, so selectedStep is set in
 * one place. Confirm copies the sector, tariff type, step and start date into the activity-wide
 * MainViewModel, then opens the confirm screen. The plate row leads to the plates screen; on
 * return the view is rebuilt, and a changed plate reloads the steps.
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
import androidx.recyclerview.widget.LinearLayoutManager
import com.daldara.arinpark.android.R
import com.daldara.arinpark.android.databinding.FragmentTimeStepsBinding
import com.daldara.arinpark.android.ui.main.viewmodels.MainViewModel
import com.daldara.arinpark.android.ui.parking.viewmodels.TimeStepsViewModel
import com.daldara.arinpark.android.ui.parking.views.adapters.StepsAdapter
import com.daldara.arinpark.android.ui.utils.State
import com.daldara.arinpark.android.ui.utils.extensions.navigateSafe
import com.daldara.arinpark.shared.entity.response.parking.StepResponse
import com.daldara.arinpark.shared.entity.response.parking.TimeStepsResponse
import com.daldara.arinpark.shared.utils.getFormattedAmount
import com.daldara.arinpark.shared.utils.getFormattedDatetime
import com.daldara.arinpark.shared.utils.getFormattedMinutes
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Picks the parking time of one sector (arguments sector_id, sector_name, sector_color and, when
 * extending, datetime: the current end date) by the direct steps list or the slider.
 */
class TimeStepsFragment : Fragment() {

    private var _binding: FragmentTimeStepsBinding? = null
    private val binding get() = _binding!!

    private val mainViewModel: MainViewModel by sharedViewModel()
    /**
     * Parameters go by position: sector id, then datetime. The datetime is null when that argument
     * is absent.
     */
    private val viewModel: TimeStepsViewModel by viewModel {
        parametersOf(requireArguments().getInt("sector_id"), requireArguments().getString("datetime"))
    }

    private lateinit var stepsAdapter: StepsAdapter
    /**
     * These fields belong to the fragment, not its view, so they survive a trip to the plates
     * screen. Confirm ignores taps until both timeSteps and selectedStep are set.
     */
    private var timeSteps: TimeStepsResponse? = null
    private var selectedStep: StepResponse? = null
    // The plate the steps were asked for; another one chosen on the plates screen reloads them.
    private var loadedPlate: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentTimeStepsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val sectorName = requireArguments().getString("sector_name") ?: ""
        val sectorColor = requireArguments().getString("sector_color") ?: ""

        // The swatch drawable is mutated before tinting, so views that share the same background
        // keep their colour. sector_color is read as hex digits without the leading '#'.
        binding.textViewSectorName.text = sectorName
        (binding.viewSectorColor.background.mutate() as GradientDrawable).setColor(Color.parseColor("#$sectorColor"))
        binding.textViewPlate.text = mainViewModel.selectedPlate
        binding.textViewPlate.setOnClickListener {
            findNavController().navigateSafe(R.id.action_time_steps_fragment_to_plates_fragment)
        }
        // loadedPlate is null on the first view. So only a return from the plates screen with a
        // different plate asks for the steps again.
        if (loadedPlate != null && loadedPlate != mainViewModel.selectedPlate) {
            viewModel.getTimeSteps()
        }
        loadedPlate = mainViewModel.selectedPlate

        // A row tap moves the slider to that step's position in response.steps, and the slider
        // listener then shows the step.
        stepsAdapter = StepsAdapter { step -> timeSteps?.let { binding.sliderTime.value = it.steps.indexOf(step).toFloat() } }
        binding.recyclerViewSteps.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerViewSteps.adapter = stepsAdapter

        // value.toInt() is the step index, since the slider runs from 0 in steps of 1.
        binding.sliderTime.addOnChangeListener { _, value, _ ->
            timeSteps?.let { showStep(it.steps[value.toInt()]) }
        }

        binding.buttonConfirm.setOnClickListener {
            val steps = timeSteps ?: return@setOnClickListener
            val step = selectedStep ?: return@setOnClickListener
            mainViewModel.setParking(
                requireArguments().getInt("sector_id"),
                sectorName,
                sectorColor,
                steps.tariffType,
                step.time,
                step.quantity,
                steps.dateInitial,
                step.datetime
            )
            findNavController().navigateSafe(R.id.action_time_steps_fragment_to_confirm_parking_fragment)
        }

        // Collected in the view's lifecycle scope, which is cancelled in onDestroyView, so no
        // state reaches a cleared binding.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.stateLoadSteps.collect { state ->
                binding.layoutLoading.visibility = if (state is State.Loading) View.VISIBLE else View.GONE
                if (state is State.Success<*>) {
                    binding.layoutWarning.root.visibility = View.GONE
                    showSteps(state.data as TimeStepsResponse)
                } else if (state is State.Error) {
                    binding.layoutWarning.textViewMessage.text = state.errorMessage
                    binding.layoutWarning.root.visibility = View.VISIBLE
                    // An error disables confirm, though timeSteps and selectedStep from an earlier
                    // success are kept.
                    binding.buttonConfirm.isEnabled = false
                }
            }
        }
    }

    private fun showSteps(response: TimeStepsResponse) {
        timeSteps = response
        // The list shows the view model's custom form of the steps, while the slider indexes the
        // raw response.steps.
        stepsAdapter.steps = viewModel.getCustomSteps(response.steps)
        binding.textViewMinTime.text = response.timeAmountMin.getFormattedMinutes()
        binding.textViewMaxTime.text = response.timeAmountMax.getFormattedMinutes()
        binding.sliderTime.valueFrom = 0f
        // The slider needs a range, so a single step leaves it hidden.
        binding.sliderTime.visibility = if (response.steps.size > 1) View.VISIBLE else View.GONE
        // For example, five steps give a range of 0 to 4. One step gives 0 to 1, since valueTo
        // must be greater than valueFrom.
        binding.sliderTime.valueTo = maxOf(response.steps.size - 1, 1).toFloat()
        binding.sliderTime.stepSize = 1f
        // The range and stepSize are set before the value, so 0 is a valid position. Setting 0
        // when the slider already stands at 0 fires no change, hence the explicit showStep below.
        binding.sliderTime.value = 0f
        binding.buttonConfirm.isEnabled = true
        // Requires at least one step in the response.
        showStep(response.steps[0])
    }

    private fun showStep(step: StepResponse) {
        selectedStep = step
        binding.textViewFinalDate.text = String.format(
            "%s - %s %s - %s",
            step.time.getFormattedMinutes(),
            getString(com.daldara.arinpark.R.string.parking_to),
            step.datetime.getFormattedDatetime(),
            step.quantity.getFormattedAmount()
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
