/*
 * Shows the user's plates in a list and lets the user select one, add a new plate or delete one.
 * Nothing is set up until the shared main state reaches Success. At that point the fragment
 * creates its vehicles view model from the user info, gives the adapter that model's vehicles, and
 * starts collecting the vehicles state and wiring the input views. Adapter clicks set up in
 * onCreate are routed by the id of the clicked view. A vehicles Success clears the input, sends
 * the plate list to the main view model and redraws the list, while an Error hides loading and
 * shows a snack bar.
 */
package com.daldara.arinpark.android.ui.vehicles.views

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.daldara.arinpark.android.R
import com.daldara.arinpark.android.databinding.FragmentVehiclesBinding
import com.daldara.arinpark.android.model.Vehicle
import com.daldara.arinpark.android.ui.main.viewmodels.MainViewModel
import com.daldara.arinpark.android.ui.utils.State
import com.daldara.arinpark.android.ui.utils.enums.AlertType
import com.daldara.arinpark.android.ui.utils.enums.ErrorType
import com.daldara.arinpark.android.ui.utils.enums.ValidationError
import com.daldara.arinpark.android.ui.utils.extensions.setValidationError
import com.daldara.arinpark.android.ui.utils.extensions.snack
import com.daldara.arinpark.android.ui.vehicles.viewmodels.VehiclesViewModel
import com.daldara.arinpark.shared.entity.Plate
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf

class VehiclesFragment : Fragment() {

    private var _binding: FragmentVehiclesBinding? = null
    private val binding get() = _binding!! //this property is only valid between onCreateView and onDestroyView

    /**
     * Assigned on a main Success; the adapter callback and the input listeners all read it, so
     * they depend on that Success having come first.
     */
    private lateinit var viewModel: VehiclesViewModel
    private val mainViewModel: MainViewModel by sharedViewModel()

    private lateinit var vehiclesAdapter: VehiclesAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is built before any view exists, but it reads binding and viewModel only
        // when a click arrives, so clicks must come while the view is alive.
        vehiclesAdapter = VehiclesAdapter { vehicle: Vehicle, view: View, position: Int ->
            when (view.id) {
                R.id.button_delete -> viewModel.deletePlate(vehicle.plate)
                // The delete icon only passes the position to selectToDelete; deletePlate is
                // called only from a click on button_delete.
                R.id.image_view_delete -> vehiclesAdapter.selectToDelete(position)
                else -> {
                    // Any other click selects the plate. The choice is stored in the shared main
                    // view model, shown in the header text and passed to the adapter by position.
                    mainViewModel.selectedPlate = vehicle.plate
                    binding.textViewPlate.text = vehicle.plate
                    vehiclesAdapter.select(position)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this._binding = FragmentVehiclesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every Success from the main state repeats the setup below, so it fetches the same view
        // model again, adds another text listener and starts another collector.
        viewLifecycleOwner.lifecycleScope.launch {
            mainViewModel.state.collect {
                when (it) {
                    is State.Loading -> binding.layoutLoading.root.visibility = View.VISIBLE
                    is State.Success<*> -> {
                        // the vehicles view model is created only once the user info is available
                        viewModel = getViewModel { parametersOf(mainViewModel.userInfo) }
                        binding.layoutLoading.root.visibility = View.GONE
                        with(binding.recyclerViewVehicles) {
                            layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
                            // The adapter reads the vehicles from the view model's vehicles
                            // property; collectData calls notifyDataSetChanged on each vehicles
                            // Success to redraw them.
                            vehiclesAdapter.vehicles = viewModel.vehicles
                            adapter = vehiclesAdapter
                        }
                        // Both calls use viewModel, so they must run after it is assigned above.
                        collectData()
                        initViews()
                    }
                    else -> Unit
                }
            }
        }
    }

    private fun initViews() {
        // Shows the plate already selected, which the main view model keeps beyond this view.
        binding.textViewPlate.text = mainViewModel.selectedPlate
        binding.textInputNewPlate.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
                // Spaces are stripped before validation, so "AB 123" is checked as "AB123"; the
                // checkbox state is passed along with it.
                val error = viewModel.validatePlate(
                    charSequence.toString().replace(" ", ""),
                    binding.checkBoxForeignPlate.isChecked
                )
                binding.textInputNewPlate.setValidationError(error)
                // Add is enabled only while validatePlate returns null.
                binding.buttonAdd.isEnabled = error == null
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
        // Toggling the foreign flag revalidates the current text, so the error and the Add button
        // follow the new setting without waiting for a keystroke.
        binding.checkBoxForeignPlate.setOnCheckedChangeListener { _, isForeign: Boolean ->
            val error = viewModel.validatePlate(
                binding.textInputNewPlate.editText?.text.toString(),
                isForeign
            )
            binding.textInputNewPlate.setValidationError(error)
            binding.buttonAdd.isEnabled = error == null
        }

        binding.buttonAdd.setOnClickListener {
            // Spaces are stripped the same way as while typing. A duplicate only shows
            // DUPLICATE_PLATE in the field and is never sent to addPlate.
            val newPlate = binding.textInputNewPlate.editText?.text.toString().replace(" ", "")
            if (viewModel.isPlateDuplicated(newPlate))
                binding.textInputNewPlate.setValidationError(ValidationError.DUPLICATE_PLATE)
            else
                viewModel.addPlate(newPlate)
        }
    }

    private fun collectData() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect { state ->
                when (state) {
                    is State.Loading -> binding.layoutLoading.root.visibility = View.VISIBLE
                    is State.Success<*> -> {
                        binding.textInputNewPlate.editText?.setText(null)
                        binding.textInputNewPlate.error = null
                        // Each vehicle becomes a Plate built from its plate text and 0, and that
                        // list replaces the vehicles in the main view model.
                        mainViewModel.updateVehicles((state.data as MutableList<Vehicle>).map { Plate(it.plate, 0) })
                        vehiclesAdapter.notifyDataSetChanged()
                        binding.layoutLoading.root.visibility = View.GONE
                    }

                    is State.Error -> {
                        binding.layoutLoading.root.visibility = View.GONE
                        // An error whose type equals ErrorType.LOW's value, or whose code is -23,
                        // navigates to the init activity and finishes the current one; the snack
                        // bar below is still shown.
                        if (state.type == ErrorType.LOW.value || state.code == -23) {
                            findNavController().navigate(R.id.action_global_init_activity)
                            requireActivity().finish()
                        }
                        binding.root.snack(
                            state.errorMessage,
                            AlertType.ERROR
                        )
                    }

                    is State.Init -> Unit
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null //unbinding the object
    }

}
