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

import com.daldara.arinpark.android.R
import com.daldara.arinpark.android.databinding.FragmentFinesHistoryBinding
import com.daldara.arinpark.android.ui.history.viewmodels.HistoryViewModel
import com.daldara.arinpark.android.ui.history.views.adapters.GroupedHistoryAdapter
import com.daldara.arinpark.android.ui.main.viewmodels.MainViewModel
import com.daldara.arinpark.android.ui.utils.State
import com.daldara.arinpark.android.ui.utils.enums.ErrorType
import com.daldara.arinpark.android.ui.utils.enums.HistoryType
import com.daldara.arinpark.shared.entity.response.usermanagement.FinesHistoric
import com.daldara.arinpark.shared.entity.response.usermanagement.GroupedHistoricFineResponse

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * This Fragment is in charge of displaying the user's historical fines
 */
class FinesHistoryFragment : Fragment() {

    // FragmentFinesHistoryBinding instance to access views
    private var _binding: FragmentFinesHistoryBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the activity, so the fine selected here is still available to the detail screen
     * after navigation.
     */
    private val mainViewModel: MainViewModel by sharedViewModel()

    // The history view model is shared with the parent fragment
    private val viewModel: HistoryViewModel by lazy {
        // Throws if this fragment is not hosted inside a parent fragment; scoping to the parent
        // gives both fragments the same instance.
        requireParentFragment().getViewModel()
    }


    // Adapter to handle the data set representation of the grouped fines
    internal var groupsAdapter: GroupedHistoryAdapter =
        GroupedHistoryAdapter(HistoryType.FINE, listener = { clickedFine ->
            mainViewModel.selectedFine = clickedFine as FinesHistoric
            findNavController().navigate(R.id.action_historic_fragment_to_fine_detail_fragment)
        })


    // Create and bind the view with the references to the GUI elements, here we
    // can do some operations
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFinesHistoryBinding.inflate(inflater, container, false)

        return binding.root
    }

    // When the view is created, we initialize the list adapter and observe the
    // fines history state to show the resulting data set
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val recyclerView = binding.recyclerViewFinesHistory
        val divider = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.addItemDecoration(divider)
        recyclerView.adapter = groupsAdapter

        // Collecting in the view lifecycle scope cancels it at onDestroyView, so the handlers
        // below never touch the binding after it is cleared.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.stateFines.collect { state ->
                when (state) {
                    is State.Loading -> {
                        binding.progressBarLoading.visibility = View.VISIBLE
                    }
                    is State.Success<*> -> {
                        binding.progressBarLoading.visibility = View.GONE
                        // Throws ClassCastException if stateFines succeeds with any other payload
                        // type.
                        val response = state.data as GroupedHistoricFineResponse
                        val groups = response.groupedResults.toList()

                        // An empty result shows the no-records text instead of the list.
                        if (groups.isEmpty()) {
                            binding.textViewNoRecords.visibility = View.VISIBLE
                            binding.recyclerViewFinesHistory.visibility = View.GONE
                        } else {
                            binding.textViewNoRecords.visibility = View.GONE
                            groupsAdapter.groups = groups
                            binding.recyclerViewFinesHistory.visibility = View.VISIBLE
                        }
                    }
                    is State.Error -> {
                        binding.progressBarLoading.visibility = View.GONE
                        // An error of type LOW or code -23 leaves this screen and restarts from
                        // the init activity; any other error only shows a toast.
                        if (state.type == ErrorType.LOW.value || state.code == -23) {
                            // restart from the init activity
                            findNavController().navigate(R.id.action_global_init_activity)
                            // Finishing the current activity keeps back navigation from returning
                            // here.
                            requireActivity().finish()
                        } else {
                            Toast.makeText(
                                requireContext(),
                                state.errorMessage,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                    is State.Init -> {}
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        (activity as AppCompatActivity).supportActionBar?.subtitle =
            getString(com.daldara.arinpark.R.string.historic_fines)
    }

    // When the fragment is destroyed, its view is destroyed too, so we need to clear
    // the binding instance
    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the view references are dropped here.
        _binding = null
    }
}
