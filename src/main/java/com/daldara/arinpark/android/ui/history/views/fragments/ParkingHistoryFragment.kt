/*
 * Shows the user's parking history as a grouped vertical list driven by the parking state flow of
 * a HistoryViewModel taken from the parent fragment. Each State emitted by that flow toggles the
 * progress bar, fills the adapter or shows the no-records text, or handles an error by leaving for
 * the init activity or showing a toast. Tapping an entry stores it in the activity-scoped
 * MainViewModel before navigating to the detail screen. The binding is only valid between
 * onCreateView and onDestroyView.
 */
package com.daldara.arinpark.android.ui.history.views.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.daldara.arinpark.android.R
import com.daldara.arinpark.android.databinding.FragmentParkingHistoryBinding
import com.daldara.arinpark.android.ui.history.viewmodels.HistoryViewModel
import com.daldara.arinpark.android.ui.history.views.adapters.GroupedHistoryAdapter
import com.daldara.arinpark.android.ui.main.viewmodels.MainViewModel
import com.daldara.arinpark.android.ui.utils.State
import com.daldara.arinpark.android.ui.utils.enums.ErrorType
import com.daldara.arinpark.android.ui.utils.enums.HistoryType
import com.daldara.arinpark.shared.entity.response.usermanagement.GroupedHistoricParkingResponse
import com.daldara.arinpark.shared.entity.response.usermanagement.ParkingHistoric

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ParkingHistoryFragment : Fragment() {

    // Shared with the parent fragment that hosts this page
    private val viewModel: HistoryViewModel by lazy {
        // requireParentFragment throws if this fragment has no parent, and lazy defers the lookup
        // until first use in onViewCreated, after attachment.
        this.requireParentFragment().getViewModel<HistoryViewModel>()
    }

    /**
     * Activity-scoped through Koin, so selectedParking set here is readable by other fragments of
     * the same activity.
     */
    private val mainViewModel: MainViewModel by sharedViewModel()

    private var _binding: FragmentParkingHistoryBinding? = null // Objeto para asociar vista con clases Kotlin
    private val binding get() = _binding!! // propiedad get del objeto _binding

    /**
     * The cast assumes an adapter built with HistoryType.PARKING only passes ParkingHistoric
     * items, and any other item would throw ClassCastException; the selection is stored before
     * navigating so it is already set when the destination opens.
     */
    internal var groupsAdapter: GroupedHistoryAdapter = GroupedHistoryAdapter(HistoryType.PARKING) { item ->
        mainViewModel.selectedParking = item as ParkingHistoric
        findNavController().navigate(R.id.action_historic_fragment_to_parking_detail_fragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentParkingHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val recyclerViewHistory = binding.recyclerViewParkingsHistory
        // Top-to-bottom order, not reversed.
        recyclerViewHistory.layoutManager = LinearLayoutManager(requireContext(),RecyclerView.VERTICAL,false)
        recyclerViewHistory.addItemDecoration(DividerItemDecoration(requireContext(),RecyclerView.VERTICAL))
        recyclerViewHistory.adapter = groupsAdapter

        // This scope is cancelled when the view is destroyed, so the collector stops touching the
        // binding before onDestroyView clears it.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.stateParkings.collect { status ->
                when (status) {
                    is State.Loading -> {
                        binding.progressBarLoading.visibility = View.VISIBLE
                    }
                    is State.Success<*> -> {
                        binding.progressBarLoading.visibility = View.GONE
                        // Assumes every Success on this flow carries a
                        // GroupedHistoricParkingResponse; its groupedResults are copied into a
                        // list for the adapter.
                        val list = (status.data as GroupedHistoricParkingResponse).groupedResults.toList()
                        // An empty result shows the no-records text in place of the list.
                        if(list.isEmpty()){
                            binding.textViewNoRecords.visibility = View.VISIBLE
                            binding.recyclerViewParkingsHistory.visibility = View.GONE
                        }
                        else {
                            binding.textViewNoRecords.visibility = View.GONE
                            groupsAdapter.groups = list
                            binding.recyclerViewParkingsHistory.visibility = View.VISIBLE
                        }
                    }
                    is State.Error -> {
                        binding.progressBarLoading.visibility = View.GONE
                        // Either an error type equal to ErrorType.LOW.value or the code -23 leaves
                        // this screen; finishing the activity after navigating means Back does not
                        // return here.
                        if(status.type == ErrorType.LOW.value || status.code == -23){
                            findNavController().navigate(R.id.action_global_init_activity)
                            requireActivity().finish()
                        }
                        else{
                            // Any other error keeps the current list on screen and only shows the
                            // message briefly.
                            Toast.makeText(requireContext(), status.errorMessage, Toast.LENGTH_SHORT).show()
                        }
                    }
                    is State.Init -> {}
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        (activity as AppCompatActivity).supportActionBar?.subtitle = getString(com.daldara.arinpark.R.string.historic_parkings)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference, after which the binding getter throws until the next
        // onCreateView.
        _binding = null
    }
}
