/*
 * Shows restaurants as clustered markers on a Google map, with a list under the map that shows the
 * restaurant or group the user tapped. The presenter is set up in onCreate and hands restaurant
 * lists to onRestaurantsLoaded, which rebuilds the cluster items. Shared view models drive the
 * rest: a selected address or search result moves the camera, picking the delivery route leaves
 * the screen, a current-location success becomes a new address, and filter changes relabel the
 * filter chip. googleMap and clusterManager start null, and the map view's create, resume and
 * destroy calls are forwarded by hand.
 */
package com.alvora.tbapp.features.restaurants.map

import address.SharedAddressViewModel
import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import base.BaseBindingFragment
import bottomsheet.showBottomSheet
import by.kirich1409.viewbindingdelegate.viewBinding
import clicks.SafeClickListener
import cluster.RestaurantClusterItem
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.alvora.tbapp.R
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseScreenId
import com.alvora.tbapp.databinding.FragmentRestaurantsMapBinding
import com.alvora.tbapp.features.filters.FilterBottomSheet
import com.alvora.tbapp.features.filters.models.Cuisine
import com.alvora.tbapp.features.home.models.PreferenceV2
import com.alvora.tbapp.features.location.models.user.UserAddress
import com.alvora.tbapp.features.ixdetra.models.IxdeTra
import com.alvora.tbapp.features.ixdetra.models.IxdeTraResponse
import com.alvora.tbapp.features.restaurants.list.models.UIRestaurant
import com.alvora.tbapp.features.restaurants.list.network.PoolGroupDetails
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantAttribute
import feature.Feature
import featuresstate.RestaurantFeaturesState
import geolocation.LocationResult
import norsara.com.core.views.hide
import norsara.com.core.views.show
import norsara.com.core.views.snackBar
import home.HomeViewModel
import home.SelectedRouteViewModel
import listdata.ListDataViewModel
import app.location.helper.LocationHelper
import mapitems.RestaurantsGroupItem
import mapviewmodel.MapViewModel
import navigation.navigateToRestaurant
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.state2.Resource
import app.state2.Resource.Status
import restaurantadapter.RestaurantClickListener
import restaurantadapter.RestaurantsAdapter
import restaurantlist.RestaurantListPresenter
import restaurantlist.RestaurantListView
import restaurantmap.MapReadyCallback
import restaurantmap.RestaurantScreenArgs
import state.SelectedRouteState
import viewutils.hideAnimated
import viewutils.showAnimated

class RestaurantMapFragment : BaseBindingFragment(R.layout.fragment_restaurants_map),
    RestaurantListView, RestaurantClickListener, GoogleMap.OnMarkerClickListener,
    ClusterManager.OnClusterInfoWindowClickListener<RestaurantClusterItem>,
    ClusterManager.OnClusterItemInfoWindowClickListener<RestaurantClusterItem> {

    val binding by viewBinding(FragmentRestaurantsMapBinding::bind)
    lateinit var adapter: RestaurantsAdapter
    lateinit var locationHelper: LocationHelper
    /**
     * Coordinates of the last selected address; stored even before the map exists.
     */
    var userLatLng: LatLng? = null
    var googleMap: GoogleMap? = null
    var clusterManager: ClusterManager<RestaurantClusterItem>? = null
    private val presenter: RestaurantListPresenter by inject()
    /**
     * Holds only the Restaurant entries from the latest load; other list item kinds are left out.
     */
    val restaurants = ArrayList<Restaurant>()
    val mapViewModel: MapViewModel by sharedViewModel()
    val restaurantListViewModel: SharedAddressViewModel by sharedViewModel()
    val selectedRouteViewModel: SelectedRouteViewModel by sharedViewModel()
    val filtersViewModel: HomeViewModel by sharedViewModel()
    /**
     * One sheet instance is kept and shown again on each filter click.
     */
    val filterBottomSheet = FilterBottomSheet()
    /**
     * Turns each selected address into a camera target. A null address or null coordinate falls
     * back to 0.0, and the camera moves only once googleMap has been assigned.
     */
    private val addressObserver: Observer<SelectedRouteState> = Observer {
        val userAddress = it.data as UserAddress?
        val latLng = LatLng(userAddress?.addressLat ?: 0.0, userAddress?.addressLong ?: 0.0)
        userLatLng = latLng
        if (googleMap != null) {
            moveCamera(latLng)
        }
    }
    /**
     * Picking the delivery route pops this map screen, because the map belongs to the other route.
     */
    private val routeObserver: Observer<SelectedRouteState> = Observer {
        if (it.data == SelectedRoute.DELIVERY) {
            findNavController().navigateUp()
        }
    }

    /**
     * Returning false lets the map run its default marker behaviour, which centres on the marker
     * and opens its info window.
     */
    override fun onMarkerClick(marker: Marker?): Boolean {
        return false
    }

    override fun onIxdeTraClick(banner: IxdeTra) {
    }

    /**
     * Replaces the whole list with the tapped restaurant, then shows the list and centres the
     * camera on that marker.
     */
    override fun onClusterItemInfoWindowClick(item: RestaurantClusterItem?) {
        val list = ArrayList<UIRestaurant>()
        list.add(item!!.restaurant)
        adapter.replace(list)
        showAnimated(0, binding.restaurantMapFragmentRcv)
        moveCamera(item.position)
    }

    override fun onRestaurantAttributeClick(attribute: RestaurantAttribute?) {
    }

    override fun onRefreshChanged(refreshing: Boolean) {
    }

    override fun onRetry() {
    }

    override fun hideProgress() {
        binding.restaurantMapFragmentProgress.hide()
    }

    override fun onFeatureSelected(feature: Feature?) {
    }

    override fun showProgress() {
        binding.restaurantMapFragmentProgress.show()
        hideAnimated(binding.restaurantMapFragmentRcv)
    }

    override fun onMarketingBannersLoaded(marketingBanners: IxdeTraResponse) {
    }

    fun moveCamera(userLatLng: LatLng?) {
        userLatLng?.let {
            val update = CameraUpdateFactory.newLatLng(userLatLng)
            googleMap!!.moveCamera(update)
        }
    }

    /**
     * Example: at zoom 11.5 the camera only re-centres on the cluster; at 12.0 or more the list
     * also shows the cluster. Nothing happens if the map or its camera position is null.
     */
    override fun onClusterInfoWindowClick(cluster: Cluster<RestaurantClusterItem>?) {
        val map = googleMap ?: return
        val position = map.cameraPosition
        if (position != null) {
            // Only list the cluster's restaurants once the map is zoomed in far enough.
            if (position.zoom >= 12.0f) {
                // A null cluster or item set gives null here, so the list keeps its old contents.
                // Otherwise all restaurants go into one RestaurantsGroupItem row.
                val clusterRestaurants = cluster?.items?.map { it.restaurant }
                val items = ArrayList<UIRestaurant>()
                if (clusterRestaurants != null) {
                    items.add(RestaurantsGroupItem(clusterRestaurants))
                    adapter.replace(items)
                    // Scrolls back to the top so the new group row is in view after an earlier,
                    // longer list.
                    binding.restaurantMapFragmentRcv.scrollToPosition(0)
                    showAnimated(0, binding.restaurantMapFragmentRcv)
                }
            }
            // Runs at every zoom level, so a tap below zoom 12 still pans toward the cluster.
            moveCamera(cluster?.position)
        }
    }

    /**
     * Uses whatever patron value and address the shared view model holds now; patron may be null.
     * The restaurant's id is passed as its own argument as well as inside the restaurant.
     */
    override fun onRestaurantClick(restaurant: Restaurant, restaurantAttribute: RestaurantAttribute?) {
        val patron = restaurantListViewModel.patron.value
        val userAddress = restaurantListViewModel.address
        navigateToRestaurant(
            RestaurantScreenArgs(restaurant, patron, userAddress, null, null, false, restaurant.id),
            this
        )
    }

    override fun onPoolGroupClick(poolGroupDetails: PoolGroupDetails?) {
    }

    /**
     * The presenter gets the fragment lifecycle and the activity-shared view models before any
     * view exists. The adapter is built here, so it outlives view recreation and is bound again in
     * onViewCreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.setup(
            this,
            sharedViewModel<HomeViewModel>().value,
            sharedViewModel<SharedAddressViewModel>().value,
            sharedViewModel<SelectedRouteViewModel>().value,
            sharedViewModel<ListDataViewModel>().value,
            lifecycle
        )
        MapsInitializer.initialize(requireContext())
        adapter = RestaurantsAdapter(requireContext())
    }

    /**
     * Clearing currentLocation keeps LiveData from replaying an old success to the next view's
     * observer, which would save that location as an address again. Listeners are cleared because
     * onViewCreated adds this fragment again on each new view.
     */
    override fun onDestroyView() {
        mapViewModel.currentLocation.value = null
        adapter.clickListeners.clear()
        binding.restaurantMapFragmentMap.onDestroy()
        super.onDestroyView()
    }

    /**
     * Saves the camera target into the shared view model on pause so it outlives this view;
     * skipped if the map never loaded.
     */
    override fun onPause() {
        super.onPause()
        googleMap?.let {
            mapViewModel.cameraTarget.postValue(it.cameraPosition.target)
        }
    }

    /**
     * Logs the screen under the restaurant list id and forwards resume to the MapView.
     */
    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreen(requireActivity(), FirebaseScreenId.RESTAURANT_LIST.id)
        binding.restaurantMapFragmentMap.onResume()
    }

    /**
     * The MapView must get onCreate before getMapAsync. The map arrives later through
     * MapReadyCallback, so code that runs earlier must cope with googleMap being null.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.restaurantMapFragmentMap.onCreate(savedInstanceState)
        locationHelper = LocationHelper(requireActivity())
        // The adapter from onCreate is bound to the new RecyclerView, and this fragment is
        // registered for its clicks.
        binding.restaurantMapFragmentRcv.adapter = adapter
        adapter.clickListeners.add(this)
        presenter.attachView(this)
        binding.restaurantMapFragmentMap.getMapAsync(MapReadyCallback(this))
        binding.restaurantMapFragmentBack.setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(v: View) {
                findNavController().navigateUp()
            }
        })
        binding.restaurantMapFragmentCenter.setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(v: View) {
                mapViewModel.launchCurrentLocation(locationHelper)
            }
        })
        binding.restaurantMapFragmentQuickActionsFilter.setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(v: View) {
                // Sets the chip's checked state from whether any filters exist, so it shows the
                // filters and not just the click.
                binding.restaurantMapFragmentQuickActionsFilter.isChecked = filtersViewModel.filters.isNotEmpty()
                this@RestaurantMapFragment.showBottomSheet(filterBottomSheet)
            }
        })
        // Camera target changes need no handling here.
        mapViewModel.cameraTarget.observe(viewLifecycleOwner) { }
        // Both observers are tied to the view lifecycle and stop when the view is destroyed.
        restaurantListViewModel.selectedAddress.observe(viewLifecycleOwner, addressObserver)
        selectedRouteViewModel.selectedRoute.observe(viewLifecycleOwner, routeObserver)
        // Only a SUCCESS with a location and a LatLng becomes a new address, named by the
        // location's toString(). Loading, error and null values are ignored.
        mapViewModel.currentLocation.observe(viewLifecycleOwner, Observer<Resource<LocationResult>?> { resource ->
            if (resource != null) {
                when (resource.status) {
                    Status.SUCCESS -> {
                        val location = resource.data
                        if (location != null) {
                            val latLng = location.latLng
                            if (latLng != null) {
                                restaurantListViewModel.updateAddress(
                                    UserAddress(
                                        addressName = location.toString(),
                                        fullAddress = location.toString(),
                                        addressLat = latLng.latitude,
                                        addressLong = latLng.longitude
                                    )
                                )
                            }
                        }
                    }
                    else -> Unit
                }
            }
        })
        // A successful search hides an open list so it does not describe the old area, then moves
        // the camera if the map is ready.
        mapViewModel.searchLocation.observe(viewLifecycleOwner, Observer<Resource<LatLng>?> { resource ->
            if (resource != null && resource.status == Status.SUCCESS) {
                if (binding.restaurantMapFragmentRcv.visibility == View.VISIBLE) {
                    hideAnimated(binding.restaurantMapFragmentRcv)
                }
                val latLng = resource.data
                if (latLng != null) {
                    googleMap?.moveCamera(CameraUpdateFactory.newLatLng(latLng))
                }
            }
        })
        // The chip label depends on the count: 0 shows the plain label, 1 shows that filter's
        // displayName, and 3 shows the label followed by " (3)".
        filtersViewModel.filtersLiveData.observe(viewLifecycleOwner) { filter ->
            filter.joinToString()
            binding.restaurantMapFragmentQuickActionsFilter.isChecked = filter.isNotEmpty()
            val filtersCount = filter.size
            binding.restaurantMapFragmentQuickActionsFilter.text = when (filtersCount) {
                0 -> getString(R.string.page_home_quick_action_filter)
                // Assumes the only filter is a PreferenceV2; any other type would make this cast
                // fail.
                1 -> (filter.first() as PreferenceV2).displayName
                else -> "${getString(R.string.page_home_quick_action_filter)} (${filtersCount})"
            }
        }
        // Only a denial is reported; a granted permission needs no UI.
        mapViewModel.locationPermissionGranted.observe(viewLifecycleOwner) { granted ->
            if (!granted) {
                view.snackBar(R.string.location_permission_missing, 0)
            }
        }
    }

    /**
     * Swaps the adapter's feature state and redraws every row, since any row may depend on it.
     */
    override fun onFeaturesStateChanged(restaurantFeaturesState: RestaurantFeaturesState) {
        adapter.featuresState = restaurantFeaturesState.features
        adapter.notifyDataSetChanged()
    }

    /**
     * Example: a list of five items where one is not a Restaurant gives four cluster items. The
     * adapter is emptied first, so the list stays hidden-empty until the user taps a marker or
     * cluster.
     */
    override fun onRestaurantsLoaded(restaurantList: List<UIRestaurant>) {
        adapter.clear()
        this.restaurants.clear()
        restaurantList.forEach {
            if (it is Restaurant) {
                this.restaurants.add(it)
            }
        }
        // With no clusterManager yet, the restaurants are still stored but no markers are drawn
        // here.
        clusterManager?.let { manager ->
            manager.clearItems()
            this.restaurants.forEach { restaurant ->
                manager.addItem(RestaurantClusterItem(restaurant))
            }
            // The manager draws nothing new until cluster() runs after the items change.
            manager.cluster()
        }
        // Hides the spinner directly, because the list view is left empty after a load.
        binding.restaurantMapFragmentProgress.hide()
    }

    override fun onCuisineSelected(cuisine: Cuisine, isChecked: Int) {
    }
}
