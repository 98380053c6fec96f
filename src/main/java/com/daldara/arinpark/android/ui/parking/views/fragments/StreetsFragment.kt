/*
 * Shows a vertical list of streets loaded through a view model and opens the sectors screen for a
 * tapped street. The adapter's click handler puts the street's id in a bundle and navigates.
 * onViewCreated attaches the adapter to the recycler view and collects the view model's state for
 * as long as the view exists. Each state toggles the progress bar and either hands the list to the
 * adapter or shows an error snackbar. The binding is only valid between onCreateView and
 * onDestroyView.
 */
package com.daldara.arinpark.android.ui.parking.views.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daldara.arinpark.android.R
import com.daldara.arinpark.android.databinding.FragmentStreetsBinding
import com.daldara.arinpark.android.ui.parking.viewmodels.StreetsViewModel
import com.daldara.arinpark.android.ui.parking.views.adapters.StreetsAdapter
import com.daldara.arinpark.android.ui.utils.CustomItemDecoration
import com.daldara.arinpark.android.ui.utils.State
import com.daldara.arinpark.android.ui.utils.enums.AlertType
import com.daldara.arinpark.android.ui.utils.extensions.navigateSafe
import com.daldara.arinpark.android.ui.utils.extensions.snack
import com.daldara.arinpark.shared.entity.response.parking.StreetResponse
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class StreetsFragment : Fragment() {

    private var _binding: FragmentStreetsBinding? = null
    /**
     * Reading this outside the onCreateView to onDestroyView window throws, because _binding is
     * null then.
     */
    private val binding get() = _binding!!

    internal lateinit var streetsAdapter: StreetsAdapter

    private val viewModel: StreetsViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Built in onCreate, so the same adapter outlives each view and is reattached whenever
        // onViewCreated runs again.
        streetsAdapter = StreetsAdapter { street ->
            val bundle = Bundle().apply {
                // The street travels to the next destination only as this integer id under the
                // "street_id" key.
                putInt("street_id", street.id)
            }
            findNavController().navigateSafe(R.id.action_streets_fragment_to_sectors_fragment, bundle)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentStreetsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerViewStreets.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            addItemDecoration(CustomItemDecoration(requireContext()))
            adapter = streetsAdapter
        }

        // Tying collection to the view lifecycle cancels it on view destruction, so the binding is
        // never touched after onDestroyView nulls it.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect {state ->
                when (state) {
                    is State.Loading -> {
                        binding.progressBarLoading.visibility = View.VISIBLE
                    }
                    is State.Success<*> -> {
                        binding.progressBarLoading.visibility = View.GONE
                        // Success holds an untyped payload, which this screen casts to the street
                        // list for the adapter.
                        streetsAdapter.streets = state.data as List<StreetResponse>
                    }
                    is State.Init -> {}
                    is State.Error -> {
                        binding.progressBarLoading.visibility = View.GONE
                        binding.root.snack(state.errorMessage, AlertType.ERROR)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the view hierarchy while the fragment itself stays on the
        // back stack.
        _binding = null
    }
}
