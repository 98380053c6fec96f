/*
 * Shows a map of the selected city, draws street stretches from KML that the sectors view model
 * supplies, and turns a map tap or the device's location into a sector lookup. The map arrives
 * asynchronously in showMap, which sets googleMap and the three overlay managers and only then
 * asks the view model for stretches. The stretches flow feeds a KML string to addLayer and
 * restrictMapToKml, which confine the camera to the drawn area. Taps, forwarded through a touch
 * overlay, and the fused location both end in getPositionSector. The sector state flow then shows
 * loading, opens the time steps screen with the first sector returned, or shows a warning.
 */
package com.daldara.arinpark.android.ui.parking.views.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.daldara.arinpark.android.R
import com.daldara.arinpark.android.databinding.FragmentMapBinding
import com.daldara.arinpark.android.ui.main.viewmodels.MainViewModel
import com.daldara.arinpark.android.ui.parking.viewmodels.SectorsViewModel
import com.daldara.arinpark.android.ui.utils.State
import com.daldara.arinpark.android.ui.utils.enums.AlertType
import com.daldara.arinpark.android.ui.utils.extensions.isTouchOnZoomButton
import com.daldara.arinpark.android.ui.utils.extensions.navigateSafe
import com.daldara.arinpark.android.ui.utils.extensions.snack
import com.daldara.arinpark.shared.entity.response.parking.SectorResponse
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.maps.android.collections.MarkerManager
import com.google.maps.android.collections.PolygonManager
import com.google.maps.android.collections.PolylineManager
import com.google.maps.android.data.kml.KmlContainer
import com.google.maps.android.data.kml.KmlLayer
import com.google.maps.android.data.kml.KmlLineString
import com.google.maps.android.data.kml.KmlPlacemark
import com.google.maps.android.data.kml.KmlPoint
import com.google.maps.android.data.kml.KmlPolygon
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.InputStream

class MapFragment : Fragment() {

    private lateinit var googleMap: GoogleMap

    private var _binding: FragmentMapBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so callbacks that may arrive
     * late, such as showNoCurrentLocation, read _binding instead.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the activity, so the selected city and its location are the ones other screens
     * set; sectorsViewModel below belongs to this fragment alone.
     */
    private val mainViewModel: MainViewModel by sharedViewModel()
    private val sectorsViewModel: SectorsViewModel by viewModel()

    /**
     * Created inside the map callback and handed to every KmlLayer, so layer shapes are added
     * through these managers; they must exist before addLayer runs.
     */
    private lateinit var markerManager: MarkerManager
    private lateinit var polygonManager: PolygonManager
    private lateinit var polylineManager: PolylineManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        _binding = FragmentMapBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only starts the asynchronous map request; the listeners and collectors below are set up
        // before the map exists.
        showMap()

        binding.tvSelectedCity.text = mainViewModel.selectedCityName

        binding.cvSelectedCity.setOnClickListener {
            sectorsViewModel.initMapStretches()
            findNavController().navigateSafe(R.id.action_map_fragment_to_cities_fragment)
        }
        binding.buttonZones.setOnClickListener {
            sectorsViewModel.initMapStretches()
            findNavController().navigateSafe(R.id.action_map_fragment_to_sectors_fragment)
        }

        binding.buttonStreets.setOnClickListener {
            sectorsViewModel.initMapStretches()
            findNavController().navigateSafe(R.id.action_map_fragment_to_streets_fragment)
        }

        binding.buttonPosition.setOnClickListener {
            checkLocationPermissions()
        }

        // Set up the observer for state changes in the ViewModel
        viewLifecycleOwner.lifecycleScope.launch {
            sectorsViewModel.state.collect { state ->

                if (state is State.Loading) {
                    binding.layoutLoading.root.visibility = View.VISIBLE

                } else if (state is State.Success<*>) {
                    // The cast is unchecked; the code expects a map from a key to sector lists and
                    // takes the first sector of the first entry, e.g. {"A": [s1, s2], "B": [s3]}
                    // yields s1, so at least one non-empty list is required.
                    val sectorList = state.data  as Map<String,List<SectorResponse>>
                    val sectorData = sectorList.toList()[0].second[0]
                    val bundle = bundleOf(
                        "sector_id" to sectorData.sectorId,
                        "sector_name" to sectorData.sectorName,
                        "sector_color" to sectorData.sectorColor
                    )

                    // We navigate to the "time steps screen"
                    findNavController().navigateSafe(R.id.action_map_fragment_to_time_steps_fragment, bundle)
                    // On this path the loading layout is left visible; only the Error branch below
                    // hides it in this collector.
                    sectorsViewModel.initSectorsState()
                    sectorsViewModel.initMapStretches()

                } else if (state is State.Error) {
                    binding.layoutLoading.root.visibility = View.GONE
                    binding.root.snack(state.errorMessage, AlertType.WARNING)
                    // Resets the sector state after the snackbar, as the success path does after
                    // navigating.
                    sectorsViewModel.initSectorsState()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            sectorsViewModel.stateMapStretches.collect {
                try {
                    if (it is State.Init) {
                        Log.d("KML","Init")
                    } else if (it is State.Loading) {
                        Log.d("KML","Loading")
                        // Passing null removes the camera target bounds, so the previous
                        // restriction does not hold while new stretches load.
                        googleMap.setLatLngBoundsForCameraTarget(null)
                    }else if (it is State.Success<*>) {
                        Log.d("KML","Success")
                        val kmlString = it.data as String

                        val center = mainViewModel.getCityLocation()
                        // Each success draws a new layer with the shared managers;
                        // restrictMapToKml then bounds the camera only if the city location lies
                        // inside it.
                        val kmlLayer = addLayer(kmlString)
                        restrictMapToKml(center,kmlLayer,googleMap)
                    } else if (it is State.Error) {
                        Log.d("KML","Error ${it.errorMessage}")
                        // Falls back to the city location at zoom 17, which is inside the 13 to 18
                        // range set in showMap.
                        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(mainViewModel.getCityLocation(), 17f))
                    }
                } catch (th: Throwable) {
                    th.printStackTrace()
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun showMap() {

        // Reference to map
        val mapFragment: SupportMapFragment =
            childFragmentManager.findFragmentById(R.id.fragment_map) as SupportMapFragment

        // Initialize the map
        mapFragment.getMapAsync { map ->
            googleMap = map
            markerManager = MarkerManager(googleMap)
            polygonManager = PolygonManager(googleMap)
            polylineManager = PolylineManager(googleMap)

            googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL
            googleMap.clear()
            // Zoom is kept between 13 and 18, so the camera cannot leave street level by much.
            googleMap.setMinZoomPreference(13f)
            googleMap.setMaxZoomPreference(18f)
            // The blue location dot is shown only when coarse location is already granted at map
            // creation.
            googleMap.isMyLocationEnabled = ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED

            googleMap.uiSettings.apply {
                // The built-in location button is off; buttonPosition runs its own GPS and
                // permission checks instead.
                isMyLocationButtonEnabled = false
                isZoomControlsEnabled = true
                isRotateGesturesEnabled = false
            }

            // This listener only lasts until the overlay forwards its first event, which sets the
            // map click listener to null, so later taps reach the lookup only through the gesture
            // detector.
            googleMap.setOnMapClickListener { latLng ->
                val latitude = latLng.latitude
                val longitude = latLng.longitude

                sectorsViewModel.getPositionSector(latitude, longitude)
            }

            // Requested only here, after the managers exist, because the Success branch passes
            // them to KmlLayer.
            sectorsViewModel.queryMapStretches()

            // Cria um GestureDetector para interpretar o toque
            binding.touchOverlay.setOnTouchListener(object : View.OnTouchListener {
                private val gestureDetector = GestureDetector(requireContext(), object : GestureDetector.SimpleOnGestureListener() {
                    // The detector calls this once it knows no second tap follows, so a double tap
                    // does not start a lookup.
                    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                        try {
                            // Verifica se o toque está sobre o botão de zoom+ ou zoom-
                            if (mapFragment.isTouchOnZoomButton(e)) {
                                // Zoom buttons sit under the overlay; a tap on them gives no
                                // sector lookup.
                                return false // Toque no zoom, ignora
                            }

                            // Converte o toque em coordenadas geográficas
                            val screenLocation = android.graphics.Point(e.x.toInt(), e.y.toInt())
                            // Turns the tap's pixel position into a map coordinate through the
                            // map's current projection.
                            val latLng = googleMap.projection.fromScreenLocation(screenLocation)

                            // Chama sua função de seleção de posição
                            sectorsViewModel.getPositionSector(latLng.latitude, latLng.longitude)
                            return true
                        } catch (t: Throwable) {
                            Log.e("TapHandler", "Error handling tap: ${t.message}", t)
                            return false
                        }
                    }
                })

                override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                    if (event == null) return false
                    // When the detector does not consume the event it goes on to the map view, so
                    // pans and pinches still move the map; with no map view the event is reported
                    // as not handled.
                    return if (gestureDetector.onTouchEvent(event)) {
                        true
                    } else {
                        googleMap.setOnMapClickListener(null)
                        mapFragment.view?.dispatchTouchEvent(event) ?: false
                    }
                }
            })
        }
    }

    private fun addLayer(kmlContent: String): KmlLayer {
        // byteInputStream encodes the string as UTF-8 by default.
        val inputStream: InputStream = kmlContent.byteInputStream()
        val kmlLayer = KmlLayer(
            googleMap,
            inputStream,
            requireContext(),
            markerManager,
            polygonManager,
            polylineManager,
            null,
            null
        )
        kmlLayer.addLayerToMap()
        return kmlLayer
    }

    private fun restrictMapToKml(cityCenter: LatLng, kmlLayer: KmlLayer, googleMap: GoogleMap) {
        val kmlBounds = getKmlBounds(kmlLayer)

        // With no bounds, or a city center outside them, neither the camera nor its limits change,
        // e.g. a center north of the drawn stretches leaves the map where it is.
        kmlBounds?.let { bounds ->
            // Check if city center is inside the KML bounds
            if (bounds.contains(cityCenter)) {
                // Apply bounds for LatLng restrictions
                googleMap.setLatLngBoundsForCameraTarget(bounds)
                // Move the map to the bounds with padding
                googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50))
            }
        }
    }


    /**
     * Builds the box around every point, polygon outer ring and line string in the layer's
     * containers; other geometry kinds add nothing, e.g. points (1,1) and (3,2) give southwest
     * (1,1) and northeast (3,2).
     */
    private fun getKmlBounds(kmlLayer: KmlLayer): LatLngBounds? {
        val builder = LatLngBounds.Builder()
        // LatLngBounds.Builder.build throws when nothing was included, so this flag decides
        // between building and returning null.
        var hasPoints = false

        // Function to process each geometry
        fun processGeometry(kmlPlacemark: KmlPlacemark) {
            val geometry = kmlPlacemark.geometry
            when (geometry) {
                is KmlPoint -> {
                    builder.include(geometry.geometryObject)
                    hasPoints = true
                }
                is KmlPolygon -> {
                    // Inner rings lie inside the outer one, so only the outer ring can widen the
                    // box.
                    for (point in geometry.outerBoundaryCoordinates) {
                        builder.include(point)
                        hasPoints = true
                    }
                }
                is KmlLineString -> {
                    for (point in geometry.geometryObject) {
                        builder.include(point)
                        hasPoints = true
                    }
                }
                else -> {}
            }
        }

        // Function to handle all placemarks and containers recursively
        fun processKmlContainer(kmlContainer: KmlContainer) {
            // Process each placemark in this container
            for (placemark in kmlContainer.placemarks) {
                placemark?.let { processGeometry(it) }
            }

            // Recursively process any nested containers
            for (nestedContainer in kmlContainer.containers) {
                // Recursion goes as deep as the KML nests its folders and documents.
                processKmlContainer(nestedContainer)
            }
        }

        // Start processing with the top-level containers in the KML layer
        for (container in kmlLayer.containers) {
            processKmlContainer(container)
        }

        return if (hasPoints) builder.build() else null
    }


    // Function to check if the GPS is turned ON
    private fun isGPSEnabled(): Boolean {
        val locationManager =
            requireContext().getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager
        // Only the GPS provider is checked, so a device with just network location counts as off.
        return locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)

    }

    /**
     * Registered while the fragment is built, as the activity result API requires; either a fine
     * or a coarse grant leads to the same location request.
     */
    private val requestLocationPermission = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissionsMap ->
        when {
            permissionsMap.getOrDefault(Manifest.permission.ACCESS_FINE_LOCATION, false) -> {
                // Precise location access granted.
                getCurrentLocation()
            }

            permissionsMap.getOrDefault(Manifest.permission.ACCESS_COARSE_LOCATION, false) -> {
                // Only approximate location access granted.
                getCurrentLocation()
            }

            else -> {
                binding.root.snack(com.daldara.arinpark.R.string.parking_no_location_permission, AlertType.WARNING)
            }
        }
    }

    private fun checkLocationPermissions() {
        // We have to check if the localization is ON
        if (isGPSEnabled()) {

            // Only the fine permission is checked here, so a user with just coarse access sees the
            // request again, and the result callback then accepts the coarse grant.
            if (ActivityCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                getCurrentLocation()
            } else {
                requestLocationPermission.launch(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                )
            }
        } else {
            binding.root.snack(com.daldara.arinpark.R.string.parking_gps_disabled, AlertType.ERROR)
        }
    }

    private fun getCurrentLocation() {
        // The loading layout is hidden here only for a null location or a failed task; otherwise
        // the sector state that follows decides what is shown.
        binding.layoutLoading.root.visibility = View.VISIBLE

        val fusedLocationClient =
            LocationServices.getFusedLocationProviderClient(requireContext())

        // Asks once for a fresh high-accuracy fix rather than reading the last known location.
        val currentLocation = fusedLocationClient.getCurrentLocation(
            Priority.PRIORITY_HIGH_ACCURACY, CancellationTokenSource().token
        )

        // The task can succeed with a null location when no fix is available, which is handled
        // like a failure.
        currentLocation.addOnSuccessListener { location ->
            if (location != null) {
                sectorsViewModel.getPositionSector(location.latitude, location.longitude)
            } else {
                showNoCurrentLocation()
            }
        }
        // A failed task has no location either.
        currentLocation.addOnFailureListener { showNoCurrentLocation() }
    }

    private fun showNoCurrentLocation() {
        // Uses _binding because the location task may finish after the view is gone, in which case
        // nothing is shown.
        _binding?.let {
            it.root.snack(com.daldara.arinpark.R.string.parking_no_current_location, AlertType.WARNING)
            it.layoutLoading.root.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view tree, which the fragment can outlive.
        _binding = null
    }
}
