/*
 * Runs asynchronous AMap POI searches, either by keyword within a city or around a point, and
 * turns the hits into GpsModel objects for a SearchResultListener. Each search stores its query or
 * bound in a field, and onPoiSearched compares the returned result against those fields before
 * delivering it. Failures are passed on with the code and a localized message, and an empty hit
 * list is reported as null.
 */
package com.selsavex.blossom.construction.reconsitution.manager.location_search;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.gps.GpsModel;
import com.selsavex.blossom.construction.reconsitution.utils.android.ResourceUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 使用高德进行地点搜索
 */

public class GaodeLocationSearch implements PoiSearch.OnPoiSearchListener{
    private static final String TYPE = "高德";
    private static final int SEARCH_RESULT_NULL = -1;

    private PoiSearch mPoiSearch;
    private SearchResultListener mResultListener;
    /**
     * Latest keyword query and bound; a successful result that matches neither is not delivered.
     */
    private PoiSearch.Query mQuery;
    private PoiSearch.SearchBound mSearchBound;

    public interface SearchResultListener {
        void onSearched(List<GpsModel> gpsModels);
        void onSearchError(int code, String error);
    }

    public GaodeLocationSearch(Context context) {
        init(context);
    }

    private void init(Context context) {
        mPoiSearch = new PoiSearch(context, null);
        mPoiSearch.setOnPoiSearchListener(this);
    }

    /**
     * Fetches the first page (page 0), with up to 30 hits limited to the listed POI categories.
     */
    public void queryProjectLocation(String keyword, String city) {
        query(keyword,
                "商务住宅|交通设施服务|道路附属设施|地名地址信息|公共设施", city, 30, 0);
    }

    private void query(String keyword, String type, String city, int pageSize, int pageNum) {
        // Clears any bound left over from queryCenterRound so the keyword search is not confined
        // to that circle.
        mPoiSearch.setBound(null);
        // 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        mQuery = new PoiSearch.Query(keyword, type, city);
        mQuery.setPageSize(pageSize);// 设置每页最多返回多少条poiitem
        mQuery.setPageNum(pageNum);// 设置查询页码

        mPoiSearch.setQuery(mQuery);// 设置查询条件
        mPoiSearch.searchPOIAsyn();// 异步搜索
    }

    public void queryLocationSelfRound(GpsModel point) {
        // Coordinates are stored as strings, and a non-numeric value makes Double.valueOf throw
        // NumberFormatException.
        queryCenterRound(new LatLonPoint(Double.valueOf(point.getLatitude()),
                        Double.valueOf(point.getLongitude())),
                5000);
    }

    private void queryCenterRound(LatLonPoint centerPoint, int radius) {
        // The round search uses an empty keyword and an empty type, so only the 5000 m radius
        // limits it.
        mPoiSearch.setQuery(new PoiSearch.Query("", ""));
        mSearchBound = new PoiSearch.SearchBound(centerPoint, radius);
        mPoiSearch.setBound(mSearchBound);
        mPoiSearch.searchPOIAsyn();
    }

    public void setResultListener(SearchResultListener resultListener) {
        mResultListener = resultListener;
    }


    @Override
    public void onPoiSearched(PoiResult result, int code) {
        // 1000 is the success code here; any other code goes to onSearchError with a localized
        // message.
        if (code == 1000) {
            // A successful result that matches neither the current query nor the current bound is
            // dropped without telling the listener.
            if (result != null &&
                    result.getQuery() != null &&
                    result.getQuery().equals(mQuery)) {
                processResult(result.getPois());
            } else if (result != null &&
                    result.getBound() != null &&
                    result.getBound().equals(mSearchBound)){
                processResult(result.getPois());
            }
        } else {
            if (mResultListener != null) {
                mResultListener.onSearchError(code,
                        ResourceUtils.getString(R.string.poi_search_error));
            }
        }

    }

    private void processResult(List<PoiItem> pois) {
        // A null or empty hit list is reported as onSearched(null), not as an empty list.
        if (pois != null && pois.size() > 0) {
            List<GpsModel> gpsModelList = new ArrayList<>();

            for (PoiItem poi : pois) {
                GpsModel gpsModel = new GpsModel();

                gpsModel.setLatitude(String.valueOf(poi.getLatLonPoint().getLatitude()));
                gpsModel.setLongitude(String.valueOf(poi.getLatLonPoint().getLongitude()));
                // Each item gets the search time instead of a fix time, and the POI title and
                // snippet become its description and address.
                gpsModel.setTime(DateUtils.getLocationSearchTime());
                gpsModel.setDescription(poi.getTitle());
                gpsModel.setAddress(poi.getSnippet());
                gpsModel.setType(TYPE);
                gpsModelList.add(gpsModel);

            }

            if (mResultListener != null) {
                mResultListener.onSearched(gpsModelList);
            }

        } else {
            if (mResultListener != null) {
                mResultListener.onSearched(null);
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }
}
