/*
 * Shows the user's fines history as a grouped vertical list. When the view is created, it asks
 * FinesViewModel to load the history, attaches a GroupedHistoryAdapter to the RecyclerView, and
 * collects stateFines to switch between a progress bar, the list and a no-records text. Tapping an
 * item stores it on the activity-scoped MainViewModel, then navigates to the fine detail screen.
 * The binding is valid only between onCreateView and onDestroyView.
 */
package com.daldara.arinpark.android.ui.fines.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daldara.arinpark.android.R
import com.daldara.arinpark.android.databinding.FragmentFinesBinding
import com.daldara.arinpark.android.ui.fines.viewmodels.FinesViewModel
import com.daldara.arinpark.android.ui.history.views.adapters.GroupedHistoryAdapter
import com.daldara.arinpark.android.ui.main.viewmodels.MainViewModel
import com.daldara.arinpark.android.ui.utils.State
import com.daldara.arinpark.android.ui.utils.enums.AlertType
import com.daldara.arinpark.android.ui.utils.enums.ErrorType
import com.daldara.arinpark.android.ui.utils.enums.HistoryType
import com.daldara.arinpark.android.ui.utils.extensions.snack
import com.daldara.arinpark.shared.entity.response.usermanagement.FinesHistoric
import com.daldara.arinpark.shared.entity.response.usermanagement.GroupedHistoricFineResponse
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class FinesFragment : Fragment() {
    private var _binding: FragmentFinesBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    internal val binding get() = _binding!!
    /**
     * The adapter hands back items as Any, and the cast throws if one is not a FinesHistoric. The
     * selection is stored before navigate, so it is already set when the detail destination opens.
     */
    internal var groupsAdapter: GroupedHistoryAdapter = GroupedHistoryAdapter(HistoryType.FINE) { item: Any ->
            mainViewModel.selectedFine = item as FinesHistoric
            findNavController().navigate(R.id.action_fines_fragment_to_fine_detail_fragment)
        }
    private val viewModel: FinesViewModel by viewModel()
    /**
     * Scoped to the hosting activity, so the selected fine outlives this fragment.
     */
    private val mainViewModel: MainViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentFinesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, so coming back from the detail screen requests the history
        // again.
        viewModel.getFinesHistory()

        binding.recyclerViewFines.layoutManager = LinearLayoutManager(
            requireContext(),
            RecyclerView.VERTICAL,
            false
        )
        binding.recyclerViewFines.addItemDecoration(DividerItemDecoration(
            requireContext(),
            DividerItemDecoration.VERTICAL
        ))
        binding.recyclerViewFines.adapter = groupsAdapter

        // Tied to the view lifecycle, so collection stops when the view is destroyed and never
        // touches a nulled binding.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.stateFines.collect {
                when (it) {
                    is State.Loading -> {
                        binding.progressBarLoading.visibility = View.VISIBLE
                        binding.recyclerViewFines.visibility = View.GONE
                        binding.textViewNoRecords.visibility = View.GONE
                    }
                    is State.Success<*> -> {
                        binding.progressBarLoading.visibility = View.GONE
                        val groupedHistoricFineResponse = it.data as GroupedHistoricFineResponse
                        val groupList =
                            groupedHistoricFineResponse.groupedResults.toList()
                        // Loading already hid the list, so an empty result shows only the
                        // no-records text and leaves the adapter's groups unchanged.
                        if (groupList.isEmpty()) {
                            binding.textViewNoRecords.visibility = View.VISIBLE
                        } else {
                            binding.recyclerViewFines.visibility = View.VISIBLE
                            groupsAdapter.groups = groupList
                        }
                    }
                    is State.Error -> {
                        binding.progressBarLoading.visibility = View.GONE
                        // Either condition leaves this screen entirely. It opens the init activity
                        // and finishes the current one instead of showing a message.
                        if (it.type == ErrorType.LOW.value || it.code == -23) {
                            findNavController().navigate(R.id.action_global_init_activity)
                            requireActivity().finish()
                        } else {
                            binding.root.snack(it.errorMessage, AlertType.ERROR)
                        }
                    }
                    is State.Init -> {}
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references, since the fragment instance can outlive its view.
        _binding = null
    }
}
