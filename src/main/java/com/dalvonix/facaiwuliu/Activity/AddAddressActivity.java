/*
 * Lets the user pick an address on an AMap map and then either posts it to the server or returns
 * it to the caller. Once permission request 112 is granted, the map is wired up and continuous
 * location starts. The first good fix centres the camera, fills the coordinates and the Province,
 * City, District and Street fields, stops location and lists nearby POIs. After that, camera moves
 * reverse-geocode the new centre and restart the nearby list, typing runs a paged keyword search
 * in the located city, and tapping a row takes that row's address. Submit reads these shared
 * fields.
 */
package com.dalvonix.facaiwuliu.Activity;

import android.Manifest;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.geocoder.RegeocodeRoad;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.dalvonix.facaiwuliu.Adapter.SearchPoiAdapter;
import com.dalvonix.facaiwuliu.Base.BaseActivity;
import com.dalvonix.facaiwuliu.Net.BaseBean;
import com.dalvonix.facaiwuliu.Net.OkGoStringCallBack;
import com.dalvonix.facaiwuliu.R;
import com.dalvonix.facaiwuliu.Request.UserMapper;
import com.dalvonix.facaiwuliu.Utils.ToastUtils;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Both the nearby search and the keyword search register this activity as their listener, so
 * onPoiSearched receives the results of both.
 */
public class AddAddressActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener {

    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.backs_toolBar)
    RelativeLayout backsToolBar;
    @BindView(R.id.title_toolBar)
    TextView titleToolBar;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.tv_location_1)
    TextView tvLocation1;
    @BindView(R.id.et_location_2)
    EditText etLocation2;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.ll_choose_dialog)
    LinearLayout llChooseDialog;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.ll_list_poi)
    LinearLayout llListPoi;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.rl_all)
    RelativeLayout rlAll;
    /**
     * Assigned in init after permission is granted. Location only starts in setUpMap after this is
     * set, so the location listener's camera calls find it ready.
     */
    private AMap aMap;
    private SearchPoiAdapter searchPoiAdapter;
    /**
     * The adapter is built over this list, and the code only clears it or appends to it, notifying
     * the adapter after each change.
     */
    private List<PoiItem> mdata = new ArrayList<>();
    /**
     * The latest query sent. onPoiSearched drops any result whose query doesn't equal this one, so
     * replies to an earlier search are not appended.
     */
    private PoiSearch.Query query;
    private PoiSearch poiSearch;
    /**
     * Set only by doSearchQuery1. doSearchQuery2 sends nothing while this is still null, so
     * keyword search waits until a nearby search has run.
     */
    private LatLonPoint searchLatlonPoint;
    /**
     * The 1-based page to request next. It is reset to 1 on every new search and advanced in
     * onPoiSearched.
     */
    private int searchPoi = 1;
    /**
     * Also used by the nearby search, so once the user has typed a keyword, nearby pages are
     * filtered by it.
     */
    private String searchKey = "";
    /**
     * Taken from the first location fix and used as the city limit of the keyword search. It stays
     * empty if no fix has succeeded.
     */
    private String cityName = "";
    /**
     * The chosen point. It is set by the location fix, by a finished camera move and by a row tap;
     * showMarker and doSearchQuery1 read it.
     */
    private double lat, lon;
    /**
     * Filled by the location fix, by reverse geocoding and by a row tap, whichever came last.
     * Submit sends these values as they stand.
     */
    private String Province = "", City = "", District = "", Street = "";
    /**
     * Becomes true only when request 112 is granted and false when the permission dialog path
     * runs. It gates the city and list buttons.
     */
    private boolean clickType;
    // Set while the camera moves to a tapped row, so that move keeps the row's address.
    private boolean poiClicked;
    // Whether the list came from the keyword search, which load-more then continues.
    private boolean keySearch;
    /**
     * Null when the intent has no "type" extra. Submit uses "add".equals(type), so null takes the
     * return-result branch.
     */
    private String type = "";
    private float density;

    @Override
    public int bindLayout() {
        return R.layout.activity_add_address;
    }

    @Override
    public void initData() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        titleToolBar.setText("新增地址");
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //解决Dialog及Mapview上监听不到软键盘的问题
        softKeyboardShow();

        if(getIntent()!=null) type = getIntent().getStringExtra("type");

        // The adapter has to exist before the text watcher below can fire, since afterTextChanged
        // notifies it.
        createAdapter();
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                searchKey = etSearch.getText().toString().trim();
                // Only a non-empty key starts a new search: the page resets to 1 and the list
                // empties before the first page arrives. Clearing the field leaves the current
                // list unchanged.
                if (!TextUtils.isEmpty(searchKey)) {
                    searchPoi = 1;
                    mdata.clear();
                    searchPoiAdapter.notifyDataSetChanged();
                    doSearchQuery2();
                }
            }
        });
        // The listener is attached now, but location only starts in setUpMap, once permission 112
        // has been granted.
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        initLocation();

        //获取当前手机的屏幕密度
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        // Read here only for the log line in the keyboard listener.
        density = metric.density;  //屏幕密度
    }


    private void initLocation() {
        ArrayList<String> list = new ArrayList<>();
        list.add(Manifest.permission.ACCESS_FINE_LOCATION);
        list.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Request code 112 is the code doSomeThings waits for before calling init.
        getPermissions(112, list);
    }

    private void init() {
        // The null check registers the camera listener only once even if init runs again. setUpMap
        // still runs each time and restarts location.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.setOnCameraChangeListener(onCameraChangeListener);
        }
        setUpMap();
    }

    /**
     * Configures and starts location, then hides the map's built-in controls and turns off rotate
     * and tilt gestures. With setOnceLocation(false) and a 2000 ms interval, fixes repeat every
     * two seconds until the listener's first successful fix calls stopLocation. Failed fixes leave
     * location running.
     */
    private void setUpMap() {
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位精度
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置返回地址信息
        mLocationOption.setNeedAddress(true);
        //设置是否只定位一次
        mLocationOption.setOnceLocation(false);
        //设置是否主动刷新WiFi，以及是否允许模拟位置
        mLocationOption.setWifiActiveScan(true);
        mLocationOption.setMockEnable(false);
        //设置定位间隔
        mLocationOption.setInterval(2000);
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //开始定位，定位成功后在回调中停止
        mLocationClient.startLocation();
        UiSettings uiSettings = aMap.getUiSettings();
        //隐藏右下角定位按钮
        uiSettings.setMyLocationButtonEnabled(false);
        //隐藏左下角放大缩小
        uiSettings.setZoomControlsEnabled(false);
        //隐藏右上角指南针
        uiSettings.setCompassEnabled(false);
        //隐藏左下角比例尺
        uiSettings.setScaleControlsEnabled(false);
        //隐藏旋转、倾斜手势
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setTiltGesturesEnabled(false);

    }

    private void createAdapter() {
        // Only load-more is enabled. Each pull fetches page searchPoi of whichever search filled
        // the list last, chosen by keySearch.
        smart.setEnableRefresh(false);
        smart.setEnableLoadMore(true);
        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (keySearch) doSearchQuery2();
                else doSearchQuery1();
            }
        });

        searchPoiAdapter = new SearchPoiAdapter(mdata, mContext);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycle.setLayoutManager(manager);
        recycle.setAdapter(searchPoiAdapter);
        searchPoiAdapter.setOnItemClickListener(new SearchPoiAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The tapped row moves the map and fills the address line from the POI. Province,
                // City and District come from the POI too, and its address line is the detail, so
                // Street is empty; those are what submit sends.
                PoiItem poiItem = mdata.get(position);
                // The shared fields must be set before showMarker, which places the marker at
                // lat/lon.
                LatLonPoint latLonPoint = poiItem.getLatLonPoint();
                lat = latLonPoint.getLatitude();
                lon = latLonPoint.getLongitude();
                Province = poiItem.getProvinceName();
                City = poiItem.getCityName();
                District = poiItem.getAdName();
                Street = "";
                showMarker(poiItem.getTitle());
                // The flag is raised before moveCamera so that the onCameraChangeFinish this move
                // produces returns early. Otherwise it would reverse-geocode the centre and
                // overwrite this row's address and list.
                poiClicked = true;
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lon), 16));
                llChooseDialog.setVisibility(View.VISIBLE);
                rightText.setVisibility(View.VISIBLE);
                rlSearch.setVisibility(View.GONE);
                llListPoi.setVisibility(View.GONE);
                // The upper line shows only the region names. The POI snippet goes into the
                // editable detail line, which submit appends after Street.
                tvLocation1.setText(poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getAdName());
                etLocation2.setText(poiItem.getSnippet());
            }
        });
    }

    /**
     * 实现高德地图marker功能
     */
    private void showMarker(String name) {
        // clear removes earlier markers, so at most one marker shows. The marker uses the current
        // lat/lon rather than a parameter, so callers must set those first.
        aMap.clear();
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.marker_icon));
        Marker marker = aMap.addMarker(new MarkerOptions().position(new LatLng(lat, lon)).icon(bitmap));
        // getInfoWindow supplies a whole custom view showing the given name, so getInfoContents is
        // not used and returns null.
        aMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {
                View marker_layout = LayoutInflater.from(AddAddressActivity.this).inflate(R.layout.infowindow_layout, null);
                TextView tvName = marker_layout.findViewById(R.id.tv_name);
                tvName.setText(name);
                return marker_layout;
            }

            @Override
            public View getInfoContents(Marker marker) {
                return null;
            }
        });
        marker.showInfoWindow();
    }

    /**
     * 以当前坐标为中心进行周边搜索
     */
    protected void doSearchQuery1() {
        // Marks the list as nearby results so that load-more continues with this search. The query
        // still carries searchKey, so after typing, nearby pages are filtered by that keyword.
        keySearch = false;
        query = new PoiSearch.Query(searchKey, "", "");
        query.setCityLimit(true);
        // With 10 items per page, page 3 holds results 21 to 30.
        query.setPageSize(10);// 设置每页最多返回多少条poiitem
        query.setPageNum(searchPoi);//设置查询页码
        searchLatlonPoint = new LatLonPoint(lat, lon);
        if (searchLatlonPoint != null) {
            poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(this);
            // 设置搜索区域为以lp点为圆心，其周围1000米范围
            poiSearch.setBound(new PoiSearch.SearchBound(searchLatlonPoint, 1000, true));
            poiSearch.searchPOIAsyn();// 异步搜索
        }

    }

    /**
     * 按关键字在当前城市内搜索
     */
    protected void doSearchQuery2() {
        keySearch = true;
        // Searches by keyword inside cityName with no distance bound. If no fix has succeeded,
        // cityName is empty.
        query = new PoiSearch.Query(searchKey, "", cityName);
        query.setCityLimit(true);
        query.setPageSize(10);// 设置每页最多返回多少条poiitem
        query.setPageNum(searchPoi);//设置查询页码
        if (searchLatlonPoint != null) {
            poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.searchPOIAsyn();// 异步搜索
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        //在activity执行onCreate时执行mapView.onCreate(savedInstanceState)，创建地图
        mapView.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The location client is stopped and destroyed only if it was created. The map view is
        // destroyed in every case.
        if (null != mLocationClient) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        //在activity执行onDestroy时执行mapView.onDestroy()，销毁地图
        mapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mapView.onResume ()，重新绘制加载地图
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mapView.onPause ()，暂停地图的绘制
        mapView.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 201 is the ChooseCityActivity request started from right_text. Only result code 202
        // carries a "choose" string, which is then geocoded to move the map. Any other result
        // leaves the map unchanged.
        if (requestCode == 201 && resultCode == 202) {
            String choose = data.getStringExtra("choose");
            getLatlon(choose);
        }
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        // 1000 is the success code checked throughout this class. On any other code only the
        // load-more spinner stops, and searchPoi keeps its value, so the next pull asks for the
        // same page again.
        if (rCode == 1000) {

            if (poiResult != null && poiResult.getQuery() != null) {
                // A reply whose query isn't the latest one is ignored, and its spinner is not
                // finished here.
                if (poiResult.getQuery().equals(query)) {
                    List<PoiItem> poiItems = poiResult.getPois();
                    mdata.addAll(poiItems);
                    smart.finishLoadMore();
                    // The page advances only when the list holds items, so an empty first page is
                    // requested again on the next pull. Once the list has items, every result
                    // advances the page, even an empty one.
                    if (mdata != null && mdata.size() > 0) {
                        searchPoiAdapter.notifyDataSetChanged();
                        searchPoi++;
                    }
                }

            }
        } else {
            smart.finishLoadMore();
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * Forward-geocodes the name chosen in ChooseCityActivity and moves the camera to the first
     * match at zoom 13. The address fields are not set here; the camera move hands that work to
     * onCameraChangeFinish.
     */
    private void getLatlon(final String name) {
        GeocodeSearch geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {

            /**
             * 逆地理编码回调
             */
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {

            }

            /**
             * 地理编码查询回调
             *
             * @param result
             * @param rCode
             */
            @Override
            public void onGeocodeSearched(GeocodeResult result, int rCode) {
                //解析result获取坐标信息
                if (rCode == 1000) {
                    // Only the first of possibly several matches is used. No match shows a toast,
                    // while a failure code shows nothing.
                    if (result != null && result.getGeocodeAddressList() != null && result.getGeocodeAddressList().size() > 0) {
                        GeocodeAddress address = result.getGeocodeAddressList().get(0);
                        double latitude = address.getLatLonPoint().getLatitude();//纬度
                        double longititude = address.getLatLonPoint().getLongitude();//经度
                        String adcode = address.getAdcode();//区域编码
                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longititude), 13));
                        Log.e("地理编码", adcode + "");
                        Log.e("纬度latitude", latitude + "");
                        Log.e("经度longititude", longititude + "");
                    } else {
                        ToastUtils.showShortToast(mContext, "地址名出错");
                    }
                }
            }
        });

        // The same trimmed text is passed both as the address and as the city to search in.
        GeocodeQuery geocodequery = new GeocodeQuery(name.trim(), name.trim());//name表示地址，第二个表示查询城市，中文或者中文全拼，citycode、adcode
        geocoderSearch.getFromLocationNameAsyn(geocodequery);
    }

    /**
     * Reverse-geocodes a map centre into the region fields shown in the upper line. The reply is
     * asynchronous, so the fields change only when it arrives, after the POI search for the same
     * centre has already been sent.
     */
    private void getAddressByLatlng(LatLng mCenterLatLng) {
        GeocodeSearch geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {

            /**
             * 逆地理编码回调
             */
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                // On failure or an empty reply, the earlier Province to Street values stay and are
                // still what submit sends.
                if (rCode != 1000 || result == null || result.getRegeocodeAddress() == null) return;
                RegeocodeAddress address = result.getRegeocodeAddress();
                Province = address.getProvince();
                City = address.getCity();
                District = address.getDistrict();
                // Street comes from the first road returned (none near the centre: empty). Province,
                // City, District and Street together are what the submit button sends.
                List<RegeocodeRoad> roads = address.getRoads();
                Street = roads == null || roads.isEmpty() ? "" : roads.get(0).getName();
                tvLocation1.setText(Province+City+District+Street);
                // The detail line is cleared because text typed for the old point no longer
                // applies. Until the user types again, submit sends Street alone.
                etLocation2.setText("");
            }

            /**
             * 地理编码查询回调
             *
             * @param result
             * @param rCode
             */
            @Override
            public void onGeocodeSearched(GeocodeResult result, int rCode) {
            }
        });

        LatLonPoint lp = new LatLonPoint(mCenterLatLng.latitude, mCenterLatLng.longitude);
        // Looks up addresses within 500 metres of the point, with the coordinates given in AMap's
        // own system.
        RegeocodeQuery regeocodeQuery = new RegeocodeQuery(lp, 500, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(regeocodeQuery);
    }

    /**
     * 地图move停止后,地图中心点的经纬度的监听回调方法
     */
    private AMap.OnCameraChangeListener onCameraChangeListener = new AMap.OnCameraChangeListener() {
        @Override
        public void onCameraChange(CameraPosition cameraPosition) {
        }

        @Override
        public void onCameraChangeFinish(CameraPosition cameraPosition) {
            // Every finished camera move, but the one to a tapped row, reverse-geocodes the new
            // center and restarts the nearby POI list there. The list is cleared and redrawn first
            // so stale rows are not shown while the request is pending.
            if (poiClicked) {
                // The flag is reset here so that only the single move started by a row tap is
                // skipped.
                poiClicked = false;
                return;
            }
            LatLng mCenterLatLng = cameraPosition.target;
            getAddressByLatlng(mCenterLatLng);
            // The new centre becomes lat/lon before doSearchQuery1 runs, since that search is
            // bounded around them.
            lat = mCenterLatLng.latitude;
            lon = mCenterLatLng.longitude;
            searchPoi = 1;
            mdata.clear();
            searchPoiAdapter.notifyDataSetChanged();
            doSearchQuery1();
        }
    };

    @OnClick({R.id.backs_toolBar, R.id.right_text, R.id.tv_location_1, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backs_toolBar:
                finish();
                break;
            case R.id.tv_location_1://点击选择城市，以及地址
                // Both map-dependent actions do nothing until location permission has been
                // granted.
                if (!clickType) return;
                // The POI list is reopened only when it has rows. With an empty list the address
                // card stays in place.
                if(mdata.size()!=0){
                    llChooseDialog.setVisibility(View.GONE);
                    rightText.setVisibility(View.GONE);
                    rlSearch.setVisibility(View.VISIBLE);
                    llListPoi.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.right_text://点击选择城市
                if (!clickType) return;
                Intent intent = new Intent(mContext, ChooseCityActivity.class);
                // Passes the city shown in the toolbar, which was set from the first location fix.
                intent.putExtra("location", rightText.getText().toString().trim());
                startActivityForResult(intent, 201);
                break;
            case R.id.btn_submit://确定
                String detailAddreess = etLocation2.getText().toString().trim();

                // With type "add", the address is posted and the screen closes in addAddress's
                // success callback. Any other type, null included, returns the fields to the
                // caller with result code 1002 and makes no server call.
                if("add".equals(type)){
                    // Street and the detail text are joined with no separator: Street "Main Rd"
                    // and detail "No. 5" give "Main RdNo. 5". After a row tap Street is empty, so
                    // only the detail is sent.
                    addAddress("1", Province,City,District,Street+detailAddreess);
                }else {
                    Intent intents = new Intent(mContext, AddressListActivity.class);
                    intents.putExtra("Province", Province);
                    intents.putExtra("City", City);
                    intents.putExtra("District", District);
                    intents.putExtra("Address", Street+detailAddreess);
                    setResult(1002, intents);
                    finish();
                }
                break;

        }
    }

    /**
     * 软键盘弹出时滑动底部布局,
     * 防止Dialog以及Mapview上面的提交按钮被键盘遮挡
     */
    private void softKeyboardShow() {
        // The listener runs on every layout pass, so it has to tolerate repeated calls for the
        // same keyboard state.
        llAll.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            int scrollHegit;//滑动距离
            int[] sc;

            @Override
            public void onGlobalLayout() {

                Rect rect = new Rect();
                //获取当前页面窗口的显示范围
                llAll.getWindowVisibleDisplayFrame(rect);

                // The button's screen position is captured once, on the first pass, before this
                // listener has scrolled llAll. Later passes reuse it, so the distance is measured
                // from the resting position.
                if (sc == null) {
                    sc = new int[2];
                    //获取提交按钮在屏幕上的坐标
                    btnSubmit.getLocationOnScreen(sc);
                }
                //获取当前页面的高度
                int screenHeight = llAll.getRootView().getHeight();
                //计算软键盘的高(其实用当前页面-当前页面可视高度就是键盘的高)
                int soft_keyboard_hegit = screenHeight - rect.bottom;
                // Example: a root height of 2000 px and a visible bottom of 1200 px give an 800 px
                // keyboard. With the button top at 1500 and its height 100, scrollHegit is
                // 1500+100-1200+10 = 410. With a card height of 300, llAll animates from -300 to
                // 110. The 140 threshold is in raw pixels.
                int mDialogHegit = llChooseDialog.getHeight();
                Log.e("TAG", "onGlobalLayout: >>>>>>>>>>>>>"+mDialogHegit+">>>"+density );
                //键盘高度大于140,说明键盘是打开状态
                if (soft_keyboard_hegit > 140) {
                    //计算提交按钮需要上移的距离
                    scrollHegit = sc[1] + btnSubmit.getHeight() - (screenHeight - soft_keyboard_hegit) + 10;
                    //监听控件的scrollTo是否等于我们需要滑动的距离,一样的话不处理,可能Listener重复回调了
                    if (llAll.getScrollY() == scrollHegit - mDialogHegit) return;

                    // Only an open address card is moved. While the POI list is showing, nothing
                    // scrolls.
                    if (scrollHegit > 0 && llChooseDialog.getVisibility() == View.VISIBLE) {
                        //scrollto滑动的坐标不同于属性动画,是相对于起始位置的距离,起始位置传0即可
                        scrollToPos(0, scrollHegit,mDialogHegit,1);
                    }
                } else {
                    // Already at rest, so there is nothing to animate.
                    if (llAll.getScrollY() == 0) return;
                    // Animates back from the current scroll to 0 with no height offset, so llAll
                    // returns to its unscrolled position.
                    scrollToPos(llAll.getScrollY(), 0,0,0);
                }
            }
        });
    }

    /**
     * 属性动画滑动指定距离
     *
     * @param start
     * @param end
     */
    private void scrollToPos(int start, int end, int Height,int flag) {
        Log.e("TAG", "onAnimationUpdate: >>>>>>>>>>>>start==" + start + ">>>>>+" + end);
        // Animates from start to end over 250 ms and scrolls llAll to each value minus Height;
        // both flag branches apply the same offset. For example, start 0, end 410 and Height 300
        // scroll from -300 to 110.
        ValueAnimator va = ValueAnimator.ofInt(start, end);
        va.setDuration(250);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Log.e("TAG", "onAnimationUpdate: >>>>>>>>>>>>" + animation.getAnimatedValue());
                if(flag==1){
                    llAll.scrollTo(0, (Integer) animation.getAnimatedValue()-Height);
                }else {
                    llAll.scrollTo(0, (Integer) animation.getAnimatedValue()-Height);
                }
            }
        });
        va.start();
    }

    /**
     * Created in initData, started by setUpMap, and stopped by the listener after the first good
     * fix or in onDestroy.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationListener mLocationListener = new AMapLocationListener() {

        @SuppressLint("SimpleDateFormat")
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                // Error code 0 means success. Errors are only logged and location keeps running,
                // so a later fix can still succeed.
                if (amapLocation.getErrorCode() == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    amapLocation.getLocationType();//获取定位类型
                    amapLocation.getLatitude();//获取纬度
                    amapLocation.getLongitude();//获取经度
                    amapLocation.getAccuracy();//获取精度信息
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = new Date(amapLocation.getTime());
                    df.format(date);//定位时间
                    amapLocation.getAddress();//地址
                    amapLocation.getCountry();//国家信息
                    // These fields also feed submit, so until a camera move or row tap, the
                    // located address is what gets sent.
                    Province = amapLocation.getProvince();
                    City = amapLocation.getCity();//城市信息
                    District = amapLocation.getDistrict();//城区信息
                    Street = amapLocation.getStreet();//街道信息
                    amapLocation.getStreetNum();//街道门牌号信息
                    amapLocation.getCityCode();//城市编码
                    amapLocation.getAdCode();//地区编码
                    amapLocation.getAoiName();//获取当前定位点的AOI信息
                    lat = amapLocation.getLatitude();
                    lon = amapLocation.getLongitude();
                    // Kept as the city limit for keyword searches.
                    cityName = amapLocation.getCity();
                    Log.v("pcw", "lat : " + lat + " lon : " + lon);
                    // The camera moves to zoom 16 before location stops. doSearchQuery1 below then
                    // lists POIs within 1000 m of this fix.
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lon), 16));
                    mLocationClient.stopLocation();
                    // The city also becomes the toolbar text passed to ChooseCityActivity.
                    rightText.setText(amapLocation.getCity());
                    tvLocation1.setText(Province+City+District+Street);
                    doSearchQuery1();
                } else {
                    //显示错误信息ErrCode是错误码，errInfo是错误信息
                    Log.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }
        }
    };

    /**
     * 声明AMapLocationClientOption对象
     */
    public AMapLocationClientOption mLocationOption = null;

    /**
     * 权限申请通过后的回调
     */
    @Override
    public void doSomeThings(int permission_code) {
        super.doSomeThings(permission_code);
        // Only request 112 enables the map; other codes reach only the base class.
        if(permission_code==112){
            clickType = true;
            init();
        }
    }

    @Override
    public void showPermissionsDialog() {
        super.showPermissionsDialog();
        // Turns the city and list buttons back off, so they stay inactive until a later grant.
        clickType = false;
        ToastUtils.showLongToast(mContext, "您已拒绝了定位权限的请求，请前往设置授予权限，并确认打开GPS定位开关");
    }

    /**
     * 添加地址接口
     */
    private void addAddress(String type, String province, String city, String area, String address) {
        // The first argument is always "1" from this screen. On success the server's message is
        // shown as a toast, result 2002 is set and the screen closes. Any other outcome is left to
        // OkGoStringCallBack.
        UserMapper.addAddress(type,province,city,area,address,new OkGoStringCallBack<BaseBean>(mContext, BaseBean.class, true) {
            @Override
            protected void onSuccess2Bean(BaseBean bean) {
                ToastUtils.showShortToast(mContext,bean.getMsg());
                Intent intent = new Intent(mContext, UserFreightActivity.class);
                setResult(2002, intent);
                finish();
            }

        });
    }
}
