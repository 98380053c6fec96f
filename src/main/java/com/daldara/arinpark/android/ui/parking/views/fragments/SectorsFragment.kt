/*
 * Shows parking sectors grouped into zones, loading them for one street when a street id argument
 * is given and for the whole city otherwise. onCreate picks which load to start and builds the
 * adapter. onViewCreated sets up the list and collects the view model's state while the view
 * exists, showing a spinner, an error snackbar or the zones. Choosing a sector, by tap or
 * automatically when a street has exactly one, resets the sectors state and opens the time steps
 * screen with that sector's id, name and color.
 */
package com.daldara.arinpark.android.ui.parking.views.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.daldara.arinpark.android.R
import com.daldara.arinpark.android.databinding.FragmentSectorsBinding
import com.daldara.arinpark.android.ui.parking.viewmodels.SectorsViewModel
import com.daldara.arinpark.android.ui.parking.views.adapters.ZonesAdapter
import com.daldara.arinpark.android.ui.utils.State
import com.daldara.arinpark.android.ui.utils.enums.AlertType
import com.daldara.arinpark.android.ui.utils.extensions.snack
import com.daldara.arinpark.shared.entity.response.parking.SectorResponse
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class SectorsFragment : Fragment() {

    /**
     * Holds a binding only between onCreateView and onDestroyView, so the getter's !! throws
     * outside that window.
     */
    private var _binding: FragmentSectorsBinding? = null
    val binding get() = _binding!!
    val viewModel: SectorsViewModel by viewModel()
    lateinit var zonesAdapter: ZonesAdapter
    /**
     * Stays -1, meaning city mode, when the fragment gets no arguments.
     */
    var streetId = -1


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            streetId = it.getInt("street_id")
        }

        // Any id of 0 or more counts as a chosen street, so 12 loads getStreetSectors(12).
        if (streetId > -1) {
            viewModel.getStreetSectors(streetId)
        } else {
            viewModel.getCitySectors()
        }

        // Created here, not in onCreateView, so the adapter and its zones survive view recreation.
        // Tapping a sector resets the sectors state before moving on.
        zonesAdapter = ZonesAdapter {
            viewModel.initSectorsState()
            findNavController().navigate(R.id.action_sectors_fragment_to_time_steps_fragment, sectorArguments(it))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSectorsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val recyclerViewSectors = binding.recyclerViewSectors

        recyclerViewSectors.layoutManager =
            LinearLayoutManager(recyclerViewSectors.context, LinearLayoutManager.VERTICAL, false)
        val dividerItemDecoration = DividerItemDecoration(
            requireContext(),
            DividerItemDecoration.VERTICAL
        )

        dividerItemDecoration.setDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.transparent_divider
            )!!
        )
        recyclerViewSectors.addItemDecoration(dividerItemDecoration)
        recyclerViewSectors.adapter = zonesAdapter

        // Runs in the view's lifecycle scope, so collection stops before onDestroyView clears the
        // binding and restarts when the view is recreated.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect {
                when (it) {
                    is State.Init -> {

                    }
                    is State.Loading -> binding.progressBarLoading.visibility =
                        View.VISIBLE
                    is State.Success<*> -> {
                        // Each map entry becomes a pair of a String key and that key's sectors, so
                        // two keys holding 3 and 1 sectors give a two-item list.
                        val zones = (it.data as Map<String, List<SectorResponse>>).toList()

                        binding.progressBarLoading.visibility =
                            View.GONE
                        // A single sector on a chosen street skips the list and opens the time steps directly
                        if (zones.size == 1 && zones[0].second.size == 1 && streetId > -1) {
                            viewModel.initSectorsState()
                            findNavController().navigate(
                                R.id.action_sectors_fragment_to_time_steps_fragment_with_poup,
                                sectorArguments(zones[0].second[0])
                            )
                        } else {
                            // Any other result is listed, such as one zone with two sectors or any
                            // city-wide result, since streetId is -1 there.
                            zonesAdapter.zones = zones
                        }
                    }
                    is State.Error -> {
                        binding.progressBarLoading.visibility =
                            View.GONE
                        binding.root.snack(
                            it.errorMessage,
                            AlertType.ERROR
                        )
                    }
                }
            }
        }
    }


    /**
     * Builds the same three arguments for both the tap path and the automatic single-sector path.
     */
    private fun sectorArguments(sector: SectorResponse): Bundle {
        val arguments = Bundle()
        arguments.putInt("sector_id", sector.sectorId)
        arguments.putString("sector_name", sector.sectorName)
        arguments.putString("sector_color", sector.sectorColor)
        return arguments
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the fragment keeps no reference to destroyed views; the adapter,
        // created in onCreate, lives on.
        _binding = null
    }
}
