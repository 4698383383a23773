package app.ui.listeners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.databinding.FragmentTrackDeliveryBoyBinding
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.maps.GeoApiContext
import com.kgpedidos.android.R
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * A map of two places (fragment_track_delivery_boy): the marked place at [center] (the delivery
 * person's position when an order's delivery is tracked) and the customer's [address], geocoded,
 * with the route between them from the directions service.
 */
class AddressMapFragment : DialogFragment() {

    companion object {
        /** The geocoder match the customer's marker uses: the first. */
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun newInstance(center: LatLng, address: String): AddressMapFragment = AddressMapFragment().apply {
            arguments = Bundle().apply {
                putDouble("latitude", center.latitude)
                putDouble("longitude", center.longitude)
                putString("address", address)
            }
        }

        /** The directions client, made once per map from the settings (directions_base_url, directions_api_key). */
        @JvmStatic
        fun getGeoApiContext(fragment: AddressMapFragment): GeoApiContext = synchronized(fragment) {
            fragment.geoApiContext ?: GeoApiContext.Builder()
                .apiKey(fragment.getString(R.string.directions_api_key))
                .baseUrlOverride(fragment.getString(R.string.directions_base_url))
                .build().also { fragment.geoApiContext = it }
        }
    }

    lateinit var binding: FragmentTrackDeliveryBoyBinding
    lateinit var center: LatLng
    @JvmField var address: String = ""
    @JvmField var mGoogleMap: GoogleMap? = null
    @JvmField var geocodedLocation: LatLng? = null
    @JvmField var origin: LatLng? = null
    @JvmField var destination: LatLng? = null
    private var geoApiContext: GeoApiContext? = null
    private val disposables = CompositeDisposable()

    /** Run once both places are marked: loads the route from the marked place to the customer. */
    @JvmField val onMapLoaded = Runnable {
        geocodedLocation?.let {
            origin = center
            destination = it
            disposables.add(RouteLoader(this).load())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Light_NoActionBar)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_track_delivery_boy, container, false)
        binding.mapView.onCreate(savedInstanceState)
        val args = requireArguments()
        center = LatLng(args.getDouble("latitude"), args.getDouble("longitude"))
        address = args.getString("address", "")
        binding.mapView.getMapAsync(MapReadyCallback(this))
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onPause() {
        binding.mapView.onPause()
        super.onPause()
    }

    override fun onStop() {
        binding.mapView.onStop()
        super.onStop()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

    override fun onDestroyView() {
        binding.mapView.onDestroy()
        super.onDestroyView()
    }

    override fun onDestroy() {
        disposables.dispose()
        geoApiContext?.shutdown()
        super.onDestroy()
    }

    /** The marked place is blue ("admin"), the customer red. */
    fun getMarkerIcon(name: String): BitmapDescriptor =
        BitmapDescriptorFactory.defaultMarker(if (name == "admin") BitmapDescriptorFactory.HUE_AZURE else BitmapDescriptorFactory.HUE_RED)

    /** Asks the directions service off the main thread (DirectionsCallable) and draws the answer (RouteResultConsumer). */
    class RouteLoader(@JvmField val fragment: AddressMapFragment) {
        fun load() = Maybe.fromCallable<Any>(DirectionsCallable(this))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(RouteResultConsumer(this))
    }
}
