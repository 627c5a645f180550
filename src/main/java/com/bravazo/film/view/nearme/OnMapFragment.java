/*
 * Shows stored nearby users as markers on a Google map, with a pop-up panel for the one tapped.
 * onViewCreated reads the centre point from the arguments, loads the records from NearmeHandler
 * and starts the MapView. onMapReady then adds one marker per record with a randomly chosen icon,
 * tags it with its list index and centres the camera. A marker tap copies that record into the
 * target fields and slides the panel in. A tap on empty map slides the panel out and resets the
 * fields to their sentinel strings. The poke, invite and chat buttons act on whichever target is
 * held.
 */
package com.bravazo.film.view.nearme;

import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bravazo.film.R;
import com.bravazo.film.data.db.Nearme;
import com.bravazo.film.data.db.NearmeHandler;
import com.bravazo.film.data.local.PreferencesHelper;
import com.bravazo.film.data.model.item.NearmeItem;
import com.bravazo.film.util.ProgressDialog;
import com.bravazo.film.view.base.BaseFragment;
import com.bumptech.glide.Glide;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.List;
import java.util.Random;

public class OnMapFragment extends BaseFragment implements NearmeMvpView, GoogleMap.OnMarkerClickListener,OnMapReadyCallback {

    private NearmePresenter mPresenter;
    RelativeLayout pop;
    ImageView foto_pengguna;
    ImageView poke;
    ImageView ajak;
    ImageView chat;
    TextView jarak;
    TextView userName;
    MapView mMapView;
    /**
     * Marker tags are indexes into this list, so it has to stay the same list the markers were
     * built from.
     */
    List<Nearme> list;

    protected NearmeHandler nearmeHandler;


    private GoogleMap mMap;
    protected LatLng latLng;

    /**
     * Holds the tapped marker's title, or "-" when no marker is chosen.
     */
    protected String userTargetID;
    /**
     * Holds the tapped record's name, or the string "null" when no marker is chosen; the poke and
     * invite buttons compare against that string, not against a null reference.
     */
    protected String userTarget;
    protected String userPhoto;

    private PreferencesHelper mSharedPref;



    public static OnMapFragment newInstance() {
        return new OnMapFragment();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mSharedPref = PreferencesHelper.getInstance(getContext());

        // Without arguments the centre stays at 0,0. Bundle.getDouble also returns 0.0 for a
        // missing key.
        Double lat = 0.0;
        Double lng= 0.0;
        if (getArguments() != null) {
            Bundle extras = getArguments();
            lat = extras.getDouble("lat");
            lng = extras.getDouble("lng");
        }
        nearmeHandler = new NearmeHandler(getContext());
        // Each button press flashes the button by fading it from fully opaque to transparent over
        // 100 ms.
        final Animation myAnim = new AlphaAnimation(1, 0);
        myAnim.setDuration(100);
        myAnim.setInterpolator(new LinearInterpolator());
        myAnim.setRepeatMode(Animation.REVERSE);
        foto_pengguna = view.findViewById(R.id.foto_pengguna);
        poke = view.findViewById(R.id.poke);
        chat = view.findViewById(R.id.chat);
        ajak = view.findViewById(R.id.ajak);
        jarak = view.findViewById(R.id.jarak);
        userName = view.findViewById(R.id.your_post);
        pop = view.findViewById(R.id.pop);

        // Gets the MapView from the XML layout and creates it

        mMapView = view.findViewById(R.id.mapView);

        // MapView must get the host's lifecycle calls. It is created with the saved state and
        // resumed here, and the overrides below forward the later calls.
        mMapView.onCreate(savedInstanceState);

        mMapView.onResume();

        // Gets to GoogleMap from the MapView and does initialization stuff
        mMapView.getMapAsync(this);
        try {
            // MapsInitializer prepares the factory classes, such as BitmapDescriptorFactory, that
            // onMapReady uses. A failure here is printed and ignored.
            MapsInitializer.initialize(getActivity().getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The sentinel strings are set before any button listener can read the target fields.
        list = nearmeHandler.getAll(0);
        userTarget = "null";
        userTargetID = "-";
        userPhoto = "null";

            poke.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                poke.startAnimation(myAnim);
                // Nothing is sent until a marker has been tapped.
                if(!userTarget.equals("null")) {
                    mPresenter.poke(userTarget, "poke");
                }
            }
        });



        ajak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                ajak.startAnimation(myAnim);

                if(!userTarget.equals("null")) {
                    mPresenter.poke(userTarget, "go");
                }
            }
        });

        // Unlike poke and invite, chat does not check for a target, so the sentinels are passed on
        // when none is chosen. The cast requires the host activity to be a NearmeActivity.
        chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                chat.startAnimation(myAnim);

                ((NearmeActivity)getActivity()).openChat(userTarget,userTargetID,userPhoto);
            }
        });




        // Stored for onMapReady, which centres the camera on this point.
        latLng = new LatLng( lat, lng);




    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_on_map;
    }

    @Override
    public void onSuccess(List<NearmeItem> result) {

    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.getUiSettings().setCompassEnabled(false);
        mMap.getUiSettings().setMapToolbarEnabled(false);
        mMap.getUiSettings().setZoomControlsEnabled(false);

        Log.e("gps",latLng.toString());

        TypedArray iconArray = null;
        if(list.size()>0)
        {
            for(int l=0;l<list.size();l++) {
                // The icon array is obtained again on every pass and recycled once read.
                iconArray = getResources().obtainTypedArray(R.array.icon_marker);
                // nextInt(16) gives 0 to 15, so the icon_marker array needs at least 16 entries.
                int  r = new Random().nextInt(16);
                BitmapDescriptor bitmap = getMarkerIconFromDrawable(getResources().getDrawable(iconArray.getResourceId(r, -1)));
                iconArray.recycle();
                Log.e("id",list.get(l).getName()+"--"+l+" gps:"+list.get(l).getLat()+","+list.get(l).getLng()+"-"+list.get(l).getDistance()+" tgl"+list.get(l).getDate());

                try {
                 // Latitude comes from getLng and longitude from getDistance. For example, "1.5"
                 // and "2.5" give LatLng(1.5, 2.5). Text that does not parse throws here, and the
                 // catch below leaves that record without a marker.
                 LatLng markerPosition = new LatLng(Double.valueOf(list.get(l).getLng()),Double.valueOf(list.get(l).getDistance()));
                    Marker markerName = mMap.addMarker(new MarkerOptions()
                            .position(markerPosition)
                            .icon(bitmap)
                            .snippet(list.get(l).getDate())
                            .title(list.get(l).getLat()));
                    // The list index stored as the tag lets onMarkerClick find this record again.
                    markerName.setTag(l);
                } catch (Exception ex) {
                    Log.e("error map",ex.getMessage());
                }
            }
        }

        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(latLng)      // Sets the center of the map to location user
                .zoom(12)                   // Sets the zoom
                .build();                   // Creates a CameraPosition from the builder
        // The camera is centred at zoom 12, whether or not any markers were added.
        mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

        mMap.setOnMarkerClickListener(this);

        try {
            // Without location permission this throws SecurityException. It is logged, and the map
            // works without the my-location layer.
            mMap.setMyLocationEnabled(true);
        }catch (SecurityException e){
            Log.e("error",e.getMessage());
        }

        mMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Moving the panel down by its own height while fading it out hides it, and
                // resetting the target fields disables poke and invite.
                pop.animate().translationY(pop.getHeight()).alpha(0.0f);
                userTarget = "null";
                userTargetID = "-";
                userPhoto = "null";
            }
        });

        // Whatever progress dialog is showing is closed once the map is set up.
        dismissProgressDialog();
    }


    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mMapView.onLowMemory();
    }


    @Override
    public boolean onMarkerClick(Marker marker) {
        // A marker without an Integer tag gives null and leaves the panel and target fields
        // untouched.
        Integer markerIndex = (Integer) marker.getTag();

        if(markerIndex != null)
        {
            if(list.size()>0) {

                userTarget = list.get(markerIndex).getName();
                // The target id is the marker title, which is the record's getLat value, not its
                // name.
                userTargetID = marker.getTitle();
                userPhoto = list.get(markerIndex).getPhoto();


                Log.e("target Id",userTargetID+" nama "+userTarget+" nam lagi "+list.get(markerIndex).getName());

                userName.setText(marker.getTitle());
                jarak.setText(list.get(markerIndex).getDate()+" Km");
                Glide.with(getContext()).load(list.get(markerIndex).getPhoto()).into(foto_pengguna);

                        // Moving back to translation 0 at full opacity reverses the hide done by
                        // the map-click handler.
                        pop.animate()
                                .translationY(0)
                                .alpha(1.0f);
            }

        }

        // Returning false keeps the map's default marker behaviour as well: the camera moves to
        // the marker and its info window opens.
        return false;
    }


    /**
     * Draws the drawable into an ARGB_8888 bitmap of its intrinsic size and wraps that as a marker
     * icon. The drawable needs a positive intrinsic width and height, because createBitmap rejects
     * zero or negative sizes.
     */
    private BitmapDescriptor getMarkerIconFromDrawable(Drawable drawable) {
        Canvas canvas = new Canvas();
        Bitmap bitmap = Bitmap.createBitmap(
                drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }


    @Override
    protected void attachView() {
        // The presenter is created here, so the button listeners rely on attachView having run
        // before a press.
        mPresenter = new NearmePresenter(getContext());
        mPresenter.attachView(this);
    }

    @Override
    protected void detachView() {
        mPresenter.detachView();
    }

    @Override
    public void onPokeSuccess(String response) {
        // A poke reply is shown as a short toast, the same way as errors.
        showErrorMessage(response);
    }

    @Override
    public void showProgressDialog() {
        ProgressDialog.getInstance().show(getContext());
    }

    @Override
    public void dismissProgressDialog() {
        ProgressDialog.getInstance().dismiss();
    }

    @Override
    public void showErrorMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }



}
