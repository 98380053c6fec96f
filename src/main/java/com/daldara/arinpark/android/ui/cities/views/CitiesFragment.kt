/*
 * Shows the selectable cities and handles the user's pick. The adapter is built in onCreate so
 * that its click handler can save the city through the view model. During initial configuration
 * the handler then starts MainActivity and finishes this activity; otherwise it navigates up. The
 * binding exists only between onCreateView and onDestroyView, and the state collector is tied to
 * the view lifecycle.
 */
package com.daldara.arinpark.android.ui.cities.views

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.daldara.arinpark.android.databinding.FragmentCitiesBinding
import com.daldara.arinpark.android.ui.cities.viewmodels.CitiesViewModel
import com.daldara.arinpark.android.ui.main.views.MainActivity
import com.daldara.arinpark.android.ui.utils.State
import com.daldara.arinpark.shared.entity.response.parking.CityResponse

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

class CitiesFragment : Fragment() {

    private val viewModel by viewModel<CitiesViewModel>()

    private var _binding: FragmentCitiesBinding? = null
    /**
     * Throws if it is read outside the window between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!
    private var isInitialConfig = false

    lateinit var citiesAdapter: CitiesAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or a missing key give false, which selects the navigate-up path.
        isInitialConfig = arguments?.getBoolean("is_initial_config") ?: false
        citiesAdapter = CitiesAdapter {
            viewModel.saveCity(it)
            if(isInitialConfig) {
                startActivity(Intent(requireActivity(), MainActivity::class.java))
                // Finishing the activity keeps the user from returning to the city picker once the
                // main screen has started.
                requireActivity().finish()
            } else {
                findNavController().navigateUp()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCitiesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            recyclerViewCities.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            recyclerViewCities.adapter = citiesAdapter

            // The view lifecycle scope is cancelled when the view is destroyed, so this collector
            // stops touching the binding before it is cleared.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.state.collect { state ->
                    when (state) {
                        is State.Init -> {}
                        is State.Loading -> progressBarLoading.visibility = View.VISIBLE
                        is State.Success<*> -> {
                            progressBarLoading.visibility = View.GONE
                            // Success carries untyped data, so it is cast back to the city list
                            // that the view model stores there.
                            citiesAdapter.cities = state.data as List<CityResponse>
                        }

                        is State.Error -> progressBarLoading.visibility = View.GONE
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the old view hierarchy be freed while the fragment itself
        // lives on.
        _binding = null
    }
}
