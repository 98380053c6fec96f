/*
 * Shows the user's recharge and refund history as a grouped vertical list, driven by a state flow
 * on a HistoryViewModel resolved from the parent fragment. While the view exists, each state is
 * rendered: loading shows the progress bar, success fills the adapter or shows the placeholder,
 * and errors either send the user to the init activity or show a toast. Tapping an item stores it
 * in the activity-scoped MainViewModel before navigating, so the detail screen can read it from
 * there. The binding is valid only between onCreateView and onDestroyView.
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
import com.daldara.arinpark.android.databinding.FragmentMonetaryHistoryBinding
import com.daldara.arinpark.android.ui.history.viewmodels.HistoryViewModel
import com.daldara.arinpark.android.ui.history.views.adapters.GroupedHistoryAdapter
import com.daldara.arinpark.android.ui.main.viewmodels.MainViewModel
import com.daldara.arinpark.android.ui.utils.State
import com.daldara.arinpark.android.ui.utils.enums.ErrorType
import com.daldara.arinpark.android.ui.utils.enums.HistoryType
import com.daldara.arinpark.shared.entity.response.usermanagement.GroupedHistoricMonetaryResponse
import com.daldara.arinpark.shared.entity.response.usermanagement.MonetaryHistoric
import com.daldara.arinpark.shared.models.enums.parking.HistoricOperationType

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class MonetaryHistoryFragment : Fragment() {

    private var _binding: FragmentMonetaryHistoryBinding? = null
    /**
     * Throws if read while no view exists, i.e. before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Resolved lazily through the parent fragment, so this fragment uses the parent's
     * HistoryViewModel instance, not one of its own; requireParentFragment throws if the fragment
     * is not nested in another fragment.
     */
    private val viewModel: HistoryViewModel by lazy{
        requireParentFragment().viewModel<HistoryViewModel>().value
    }

    /**
     * Scoped to the host activity, so the detail screens reached from here see the same instance.
     */
    private val mainViewModel: MainViewModel by sharedViewModel()
    
    /**
     * The item is cast to MonetaryHistoric, so the adapter must only hand over that type for
     * MONETARY; the selection is stored before navigating so it is set when the detail screen
     * opens.
     */
    private val groupsAdapter = GroupedHistoryAdapter(
        type = HistoryType.MONETARY,
        listener = { item ->
            val monetaryHistoric = item as MonetaryHistoric
            mainViewModel.selectedMonetaryOperation = monetaryHistoric
            if(monetaryHistoric.operationType == HistoricOperationType.RECHARGE){
                findNavController().navigate(R.id.action_historic_fragment_to_recharge_detail_fragment)
            }else{
                // Any operation type other than RECHARGE, not only refunds, opens the refund
                // detail.
                findNavController().navigate(R.id.action_historic_fragment_to_refund_detail_fragment)
            }
        }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMonetaryHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerViewMonetaryHistory.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            addItemDecoration(DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            ))
            adapter = groupsAdapter
        }

        //collect monetary operations state flow
        viewLifecycleOwner.lifecycleScope.launch {
            // Runs in the view lifecycle scope, so collection stops when the view is destroyed and
            // binding is never read after that; states other than the three handled are ignored.
            viewModel.stateMonetary.collect { state ->
                if (state is State.Loading) {
                    binding.progressBarLoading.visibility = View.VISIBLE
                } else if (state is State.Success<*>) {
                    binding.progressBarLoading.visibility = View.GONE
                    // Success data is expected to be a GroupedHistoricMonetaryResponse; any other
                    // type throws ClassCastException here.
                    val groupedHistoricMonetaryResponse = state.data as GroupedHistoricMonetaryResponse
                    val dataList = groupedHistoricMonetaryResponse.groupedResults.toList()
                    // An empty result shows the placeholder in place of the list.
                    if(dataList.isEmpty()){
                        binding.textViewNoRecords.visibility = View.VISIBLE
                        binding.recyclerViewMonetaryHistory.visibility = View.GONE
                    } else {
                        binding.textViewNoRecords.visibility = View.GONE
                        // The adapter is only updated for a non-empty result, so an empty result
                        // leaves the earlier groups in the adapter but hidden.
                        groupsAdapter.groups = dataList
                        binding.recyclerViewMonetaryHistory.visibility = View.VISIBLE
                    }
                } else if (state is State.Error){
                    binding.progressBarLoading.visibility = View.GONE
                    // A LOW-type error or error code -23 leaves this flow: navigate to the global
                    // init activity, then finish the current activity so it is removed from the
                    // back stack.
                    if(state.type == ErrorType.LOW.value || state.code == -23){
                        findNavController().navigate(R.id.action_global_init_activity)
                        requireActivity().finish()
                    } else {
                        Toast.makeText(requireContext(), state.errorMessage, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }

    }

    override fun onResume() {
        super.onResume()
        (activity as AppCompatActivity).supportActionBar?.subtitle = getString(com.daldara.arinpark.R.string.historic_recharges_and_refunds)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped to release the destroyed
        // view hierarchy.
        _binding = null

    }
}
