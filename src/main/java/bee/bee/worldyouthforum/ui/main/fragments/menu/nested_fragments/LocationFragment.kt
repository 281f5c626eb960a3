/*
 * Shows the active event's location on a Google map inside this fragment. setListener asks the
 * activity's shared MenuViewModel for the event and requests the child map asynchronously. Only
 * after onMapReady stores the map does the fragment observe eventActive, so every status update
 * finds a map to draw on. Success drops a titled marker and zooms in, while the other statuses
 * toggle the progress dialog or show an error snackbar.
 */
package bee.bee.worldyouthforum.ui.main.fragments.menu.nested_fragments

import androidx.lifecycle.lifecycleScope
import bee.bee.worldyouthforum.R
import bee.bee.worldyouthforum.base.fragment.ActivityFragmentAnnoation
import bee.bee.worldyouthforum.base.fragment.BaseFragment
import bee.bee.worldyouthforum.databinding.FragmentLocationBinding
import bee.bee.worldyouthforum.models.location.LocationResponse
import bee.bee.worldyouthforum.ui.main.MainActivity
import bee.bee.worldyouthforum.ui.main.fragments.menu.MenuViewModel
import bee.bee.worldyouthforum.utiles.Resource
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

@ActivityFragmentAnnoation(contentId = R.layout.fragment_location)
class LocationFragment : BaseFragment<FragmentLocationBinding>(), OnMapReadyCallback {


    /**
     * Storing the map before subscribing is the order that keeps the mMap dereferences in
     * handleEventActive from meeting null.
     */
    override fun onMapReady(googleMap: GoogleMap) {
    mMap = googleMap
        getEventActive()
    }

    private var mMap: GoogleMap? = null
    override fun getTAG(): String {
        return javaClass.name
    }

    override fun initialization() {}

    override fun setListener() {
        // The request starts while the map is still loading, and its result reaches the screen
        // only through the observer added in onMapReady.
        lifecycleScope.launchWhenCreated { menuViewModel.getEventActive() }


        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        val mapFragment = childFragmentManager
                .findFragmentById(binding!!.map.id) as SupportMapFragment

        mapFragment.getMapAsync(this)
    }

    /**
     * Uses MainActivity's existing view model rather than creating one, resolved once on first
     * access.
     */
    val menuViewModel: MenuViewModel
            by lazy { MainActivity.mainActivity!!.menuViewModel }

    private fun getEventActive() {
        // Tied to viewLifecycleOwner, so updates stop once the fragment's view is destroyed.
        menuViewModel.eventActive.observe(viewLifecycleOwner) { resource ->
            handleEventActive(resource)
        }
    }

    private fun handleEventActive(eventResponse: Resource<LocationResponse>) {
        when (eventResponse.status) {
            Resource.Status.LOADING -> showProgressDialog()
            Resource.Status.SUCCESS -> {
                dismissProgressDialog()
                // The info window is opened right away so the address title shows without a tap.
                mMap!!.addMarker(
                    MarkerOptions().position(
                        LatLng(
                            eventResponse.data!!.data.address_latitude,
                            eventResponse.data!!.data.address_longitude,
                        )
                    ).title(eventResponse.data!!.data.address_address)
                )!!.showInfoWindow()
                // Zoom 17 centres on the same coordinates as the marker.
                mMap!!.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(
                    eventResponse.data!!.data.address_latitude,
                    eventResponse.data!!.data.address_longitude,
                ), 17f))
            }
            Resource.Status.ERROR -> {
                dismissProgressDialog()
                showErrorSnackBar(binding!!.relative,
                    eventResponse.message ?: "error",
                    true
                )
            }
            Resource.Status.FAILURE -> {
                dismissProgressDialog()
                // Unlike ERROR, FAILURE also calls connectionLostHandler; here a null message
                // becomes the text "null", while the snackbar falls back to "error".
                connectionLostHandler(eventResponse.message.toString())
                showErrorSnackBar(binding!!.relative,
                    eventResponse.message ?: "error",
                    true
                )
            }
            else -> {}
        }
    }

}
