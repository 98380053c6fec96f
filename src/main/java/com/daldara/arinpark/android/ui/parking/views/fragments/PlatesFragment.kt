/*
 * Shows the plates held by the activity-wide MainViewModel and, on a tap, stores the chosen one
 * there and pops back. Because that view model outlives this screen, the previous screen picks up
 * the new value when its view is recreated.
 */
package com.daldara.arinpark.android.ui.parking.views.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.daldara.arinpark.android.databinding.FragmentPlatesBinding
import com.daldara.arinpark.android.ui.main.viewmodels.MainViewModel
import com.daldara.arinpark.android.ui.parking.views.adapters.PlatesAdapter
import com.daldara.arinpark.android.ui.utils.CustomItemDecoration
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The user's plates; the one picked becomes the plate in use and the time steps screen shows it.
 */
class PlatesFragment : Fragment() {

    private var _binding: FragmentPlatesBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView. The field is cleared on destroy so
     * that a fragment on the back stack doesn't hold its old views.
     */
    private val binding get() = _binding!!

    private val mainViewModel: MainViewModel by sharedViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPlatesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerViewPlates.apply {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(CustomItemDecoration(requireContext()))
            // Null plates show an empty list. The list is read once, when the view is created.
            adapter = PlatesAdapter(mainViewModel.userInfo.plates ?: listOf()) { plate ->
                mainViewModel.selectedPlate = plate
                findNavController().navigateUp()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
