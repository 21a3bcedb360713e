/*
 * Sends house and community search, recommendation, event and follow requests to the server API,
 * and returns for each call a new LiveData that later receives a pair holding either the response
 * or the server error, never both. The search methods turn a SearchParams into the API's long
 * positional argument list, choosing a search mode from which criteria are filled in and blanking
 * fields that mode does not use. The two toggle methods track IDs whose follow or unfollow request
 * is still in flight, so a repeated request for the same item is dropped until the server answers.
 * These pending lists are instance fields, so every caller using the shared instance sees the same
 * lists.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import com.syvatix.buyapp.model.APIResponseHandler;
import com.syvatix.buyapp.model.DataProvider;
import com.syvatix.buyapp.model.gson.InformationEventResult;
import com.syvatix.buyapp.model.gson.ServerError;
import com.syvatix.buyapp.model.gson.buy.houses.HouseForSell;
import com.syvatix.buyapp.model.gson.buy.houses.HousesForSell;
import com.syvatix.buyapp.model.gson.buy.pricecuts.PriceCut;
import com.syvatix.buyapp.model.gson.buy.pricecuts.PriceCutCreateResult;
import com.syvatix.buyapp.model.gson.buy.pricecuts.PriceCuts;
import com.syvatix.buyapp.model.gson.community.CommunityIdObject;
import com.syvatix.buyapp.model.gson.community.CommunityIdResult;
import com.syvatix.buyapp.model.gson.community.CommunitySearchCriteriaObject;
import com.syvatix.buyapp.model.gson.community.CommunitySearchResult;
import com.syvatix.buyapp.model.internal.SearchParams;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HouseSearchRepository {

    public static HouseSearchRepository instance;

    /**
     * Lazily creates the shared instance on the first call and returns that same object on later
     * calls.
     */
    public static HouseSearchRepository getInstance() {
        if (instance == null) instance = new HouseSearchRepository();
        return instance;
    }

    /**
     * Community IDs whose subscribe or unsubscribe request has been sent but not answered; while
     * an ID is here, toggleCommunitySubscription returns an empty LiveData without calling the
     * server.
     */
    public List<Long> subscribedCommunityIds = new ArrayList<>();// 請求中的 ID
    /**
     * House HFIDs with a price-cut follow or unfollow request in flight, used the same way by
     * togglePriceCutSubscription.
     */
    public List<Long> subscribedPriceCutIds = new ArrayList<>();// 請求中的 ID

    // 找社區
    public MutableLiveData<Pair<CommunitySearchCriteriaObject, ServerError>> searchCommunities(
            final Context context, SearchParams params, int pageIndex, int pageSize, int filterIndex) {
        // Returned at once and empty; it gets (result, null) on success or (null, error) on
        // failure once the enqueued request finishes.
        final MutableLiveData<Pair<CommunitySearchCriteriaObject, ServerError>> result = new MutableLiveData<>();

        // building
        StringBuilder areaList = new StringBuilder();
        // Joins the area IDs with commas and no trailing comma: IDs 3, 7 and 12 give "3,7,12", and
        // an empty list gives "".
        for (int i = 0; i < params.getAreaIDs().size(); i++) {
            if (i == params.getAreaIDs().size() - 1) {
                areaList.append(params.getAreaIDs().get(i));
            } else {
                areaList.append(params.getAreaIDs().get(i));
                areaList.append(",");
            }
        }

        // With no building types selected, a one-element array holding 0 is sent instead of an
        // empty array; otherwise the list is copied into an int array of the same size.
        int[] buildingTypes = new int[1];
        if (!params.getCommunityBuildingTypes().isEmpty()) {
            buildingTypes = new int[params.getCommunityBuildingTypes().size()];
            for (int i = 0; i < params.getCommunityBuildingTypes().size(); i++) {
                buildingTypes[i] = params.getCommunityBuildingTypes().get(i);
            }
        }

        // 抓搜尋方式
        int searchType = 1;
        // Chooses the mode by priority: a non-empty keyword gives 5, else a non-empty school ID
        // gives 3, else a nonzero MRT station gives 2, else 1. A keyword of "park" together with a
        // selected station still searches by keyword.
        if (params.getKeyword() != null && !params.getKeyword().isEmpty()) {
            searchType = 5;
        } else if (params.getSchoolID() != null && !params.getSchoolID().isEmpty()) {
            searchType = 3;
        } else if (params.getMRTStationID() != 0L) {
            searchType = 2;
        } else {
            searchType = 1;
        }

        // Mode 2 sends empty city and area strings plus the MRT line and station; mode 3 sends the
        // school's city, area, type and ID; modes 1 and 5 send the params' city and joined area
        // list. The keyword is passed in every mode, the four 0.0 values are constants, and the
        // price and age bounds are cast to int.
        DataProvider.getInstance().getServerAPI().getCommunitySearch(
                pageIndex, pageSize, filterIndex,
                searchType,
                (searchType == 2 ? "" :
                        searchType == 3 ? params.getSchoolCityId() : params.getCityID()),
                (searchType == 2 ? "" :
                        searchType == 3 ? String.valueOf(params.getSchoolAreaId()) : areaList.toString()),
                (searchType == 2 ? params.getMRTLineID() : ""),
                (searchType == 2 ? (int) params.getMRTStationID() : 0),
                (searchType == 3 ? (int) params.getSchoolTypeID() : 0),
                (searchType == 3 ? params.getSchoolID() : ""),
                0.0d, 0.0d, 0.0d, 0.0d, params.getKeyword(),
                buildingTypes, (int) params.getUnitPriceL(), (int) params.getUnitPriceH(),
                (int) params.getAgeL(), (int) params.getAgeH())
                .enqueue(new APIResponseHandler<CommunitySearchCriteriaObject>(context) {
                    @Override
                    public void success(CommunitySearchCriteriaObject obj) {
                        result.setValue(new Pair<>(obj, null));
                    }

                    @Override
                    public void failure(ServerError error) {
                        result.setValue(new Pair<>(null, error));
                    }
                });

        return result;
    }

    // 抓物件
    public MutableLiveData<Pair<HousesForSell, ServerError>> searchHouses(
            final Context context, SearchParams params, int pageIndex, int pageSize, int filterIndex, boolean isMapSearch) {

        // Same empty-then-filled LiveData contract as searchCommunities.
        final MutableLiveData<Pair<HousesForSell, ServerError>> result = new MutableLiveData<>();

        // Same comma join as in searchCommunities, used here for the house query's area argument.
        StringBuilder building = new StringBuilder();
        for (int i = 0; i < params.getAreaIDs().size(); i++) {
            if (i == params.getAreaIDs().size() - 1) {
                building.append(params.getAreaIDs().get(i));
            } else {
                building.append(params.getAreaIDs().get(i));
                building.append(",");
            }
        }

        // prepare some array
        int[] purpose = new int[1];
        // Each filter list becomes an int array, leaving a one-element 0 array when the list is
        // empty; map searches replace all three arrays with empty ones when the request is built.
        if (!params.getUsageTypes().isEmpty()) {
            purpose = new int[params.getUsageTypes().size()];
            for (int i = 0; i < params.getUsageTypes().size(); i++) {
                purpose[i] = params.getUsageTypes().get(i);
            }
        }

        // Building types go into caseType with the same empty-list fallback to a single 0.
        int[] caseType = new int[1];
        if (!params.getBuildingTypes().isEmpty()) {
            caseType = new int[params.getBuildingTypes().size()];
            for (int i = 0; i < params.getBuildingTypes().size(); i++) {
                caseType[i] = params.getBuildingTypes().get(i);
            }
        }

        // Feature types use the same conversion and fallback.
        int[] featuredType = new int[1];
        if (!params.getFeatureTypes().isEmpty()) {
            featuredType = new int[params.getFeatureTypes().size()];
            for (int i = 0; i < params.getFeatureTypes().size(); i++) {
                featuredType[i] = params.getFeatureTypes().get(i);
            }
        }

        // 判斷搜尋類型。 1:行政區(default), 3:學校, 4:捷運, 8:關鍵字
        int searchType = 1;
        // Priority differs from the community search: a school (3) wins over an MRT station (4),
        // and a keyword gives 8 only when this is not a map search and neither school nor station
        // is set. A map search with keyword "park" and no school or station stays at mode 1.
        if (params.getSchoolID() != null && !params.getSchoolID().isEmpty()) {
            searchType = 3;
        } else if (params.getMRTStationID() != 0L) {
            searchType = 4;
        } else if (!isMapSearch && params.getKeyword() != null &&
                !params.getKeyword().isEmpty()) {
            searchType = 8;
        }

        // Mode 4 blanks city and area and sends line and station; mode 3 sends the school fields.
        // In a map search the list filters become empty arrays, range bounds -1, keyword and case
        // number empty strings and parking 0, while level is sent instead of -1; the price bounds
        // and the two constant -1 values are sent in both cases.
        DataProvider.getInstance().getServerAPI().getHousesForSell(
                pageIndex, pageSize, filterIndex,
                searchType,
                (searchType == 4 ? "" :
                        searchType == 3 ? params.getSchoolCityId() : params.getCityID()),
                (searchType == 4 ? "" :
                        searchType == 3 ? String.valueOf(params.getSchoolAreaId()) : building.toString()),
                (searchType == 4 ? params.getMRTLineID() : ""),
                (searchType == 4 ? (int) params.getMRTStationID() : 0),
                (searchType == 3 ? (int) params.getSchoolTypeID() : 0),
                (searchType == 3 ? params.getSchoolID() : ""),
                0.0d, 0.0d, 0.0d, 0.0d, null,
                isMapSearch ? "" : params.getKeyword(),
                isMapSearch ? (int) params.getLevel() : -1,
                isMapSearch ? "" : params.getCaseNo(),
                isMapSearch ? new int[0] : purpose,
                params.getPriceL(),
                params.getPriceH(),
                isMapSearch ? new int[0] : caseType,
                isMapSearch ? -1 : (int) params.getStructureL(),
                isMapSearch ? -1 : (int) params.getStructureH(),
                isMapSearch ? -1 : (int) params.getFootageL(),
                isMapSearch ? -1 : (int) params.getFootageH(),
                -1, -1,
                isMapSearch ? new int[0] : featuredType,
                isMapSearch ? 0 : (int) params.getParkingSpace(),
                isMapSearch ? -1 : (int) params.getAgeL(),
                isMapSearch ? -1 : (int) params.getAgeH(),
                isMapSearch ? -1 : params.getFloorL(),
                isMapSearch ? -1 : params.getFloorH())
                .enqueue(new APIResponseHandler<HousesForSell>(context) {
                    @Override
                    public void success(HousesForSell houses) {
                        result.setValue(new Pair<>(houses, null));
                    }

                    @Override
                    public void failure(ServerError error) {
                        result.setValue(new Pair<>(null, error));
                    }
                });
        return result;
    }

    public MutableLiveData<Pair<HousesForSell, ServerError>> fetchLowPriceRecommend(
            final Context context, int kind, int cOrT, String acreageL, String acreageU) {
        // Passes the four arguments unchanged to the low-price recommendation call and reports
        // back through the same (value, error) pair form.
        MutableLiveData<Pair<HousesForSell, ServerError>> result = new MutableLiveData<>();

        DataProvider.getInstance().getServerAPI().getLowPriceRecommend(kind, cOrT, acreageL, acreageU)
                .enqueue(new APIResponseHandler<HousesForSell>(context) {
                    @Override
                    public void success(HousesForSell houses) {
                        result.setValue(new Pair<>(houses, null));
                    }

                    @Override
                    public void failure(ServerError error) {
                        result.setValue(new Pair<>(null, error));
                    }
                });
        return result;
    }

    // 猜你喜歡 list
    public MutableLiveData<Pair<HousesForSell, ServerError>> fetchGuessYouLikeList(
            final Context context, int kind, int cOrT, String id, String ip) {

        // The id and ip strings go to the server as given; no parameter building is done here.
        MutableLiveData<Pair<HousesForSell, ServerError>> result = new MutableLiveData<>();

        DataProvider.getInstance().getServerAPI().getGuessYouLikeList(kind, cOrT, id, ip)
                .enqueue(new APIResponseHandler<HousesForSell>(context) {
                    @Override
                    public void success(HousesForSell houses) {
                        result.setValue(new Pair<>(houses, null));
                    }

                    @Override
                    public void failure(ServerError error) {
                        result.setValue(new Pair<>(null, error));
                    }
                });
        return result;
    }


    // Event
    public SingleLiveEvent<Pair<InformationEventResult, ServerError>> fetchEvent2(
            final Context context) {

        // Same request and pair pattern as the fetches above, except that the holder is a
        // SingleLiveEvent instead of a MutableLiveData.
        SingleLiveEvent<Pair<InformationEventResult, ServerError>> result = new SingleLiveEvent<>();

        DataProvider.getInstance().getServerAPI().fetchEvent()
                .enqueue(new APIResponseHandler<InformationEventResult>(context) {
                    @Override
                    public void success(InformationEventResult houses) {
                        result.setValue(new Pair<>(houses, null));
                    }

                    @Override
                    public void failure(ServerError error) {
                        result.setValue(new Pair<>(null, error));
                    }
                });
        return result;
    }

    // 追蹤社區
    public MutableLiveData<Pair<CommunityIdResult, ServerError>> toggleCommunitySubscription(
            final Context context, final CommunitySearchResult communitySearchResult) {
        final MutableLiveData<Pair<CommunityIdResult, ServerError>> result = new MutableLiveData<>();
        // A null item yields a LiveData that never receives a value and no request is made.
        if (communitySearchResult == null) return result;
        // Drops a repeated toggle for a community whose earlier request is still pending; the
        // caller gets an empty LiveData.
        if (subscribedCommunityIds.contains(communitySearchResult.getId())) {
            return result;
        }

        // Marked pending before the request goes out; a success response removes the matching ID,
        // and a failure empties the whole list.
        subscribedCommunityIds.add(communitySearchResult.getId());

        CommunityIdObject obj = new CommunityIdObject();
        obj.setId(communitySearchResult.getId());

        // 訂閱
        if (communitySearchResult.getSubscribed() == 0) {
            // Reached when getSubscribed() is 0; any other value goes to the unsubscribe branch.
            DataProvider.getInstance().getServerAPI().communitySubscribed(obj)
                    .enqueue(new APIResponseHandler<CommunityIdResult>(context) {
                        @Override
                        public void success(CommunityIdResult communityIdResult) {
                            // The response is flagged subscribed, then the pending entry is found
                            // by parsing the response's process ID as a long and comparing it with
                            // each pending ID, so "42" removes 42; Long.parseLong throws
                            // NumberFormatException when that string is not numeric.
                            communityIdResult.setSubscribed(true);
                            Iterator<Long> listIterator = subscribedCommunityIds.iterator();
                            while(listIterator.hasNext()){
                                long item = listIterator.next();
                                if (item == Long.parseLong(communityIdResult.getProcessId())) {
                                    listIterator.remove();
                                }
                            }
                            result.setValue(new Pair<>(communityIdResult, null));
                        }

                        @Override
                        public void failure(ServerError error) {
                            // Clears every pending community ID, not just this one, then posts
                            // the error to observers.
                            subscribedCommunityIds.clear();
                            result.setValue(new Pair<>(null, error));
                        }
                    });
        } else {// 取消訂閱
            DataProvider.getInstance().getServerAPI().removeCommunitySubscribed(obj)
                    .enqueue(new APIResponseHandler<CommunityIdResult>(context) {
                        @Override
                        public void success(CommunityIdResult communityIdResult) {
                            // Mirror of the subscribe path: flags the response as not subscribed
                            // and removes the pending ID named by its process ID.
                            communityIdResult.setSubscribed(false);
                            Iterator<Long> listIterator = subscribedCommunityIds.iterator();
                            while(listIterator.hasNext()){
                                long item = listIterator.next();
                                if (item == Long.parseLong(communityIdResult.getProcessId())) {
                                    listIterator.remove();
                                }
                            }
                            result.setValue(new Pair<>(communityIdResult, null));
                        }

                        @Override
                        public void failure(ServerError error) {
                            // Same whole-list clear as on the subscribe failure.
                            subscribedCommunityIds.clear();
                            result.setValue(new Pair<>(null, error));
                        }
                    });
        }

        return result;
    }

    // 降價追蹤
    public MutableLiveData<Pair<PriceCutCreateResult, ServerError>> togglePriceCutSubscription(
            final Context context, final HouseForSell houseForSell) {
        final MutableLiveData<Pair<PriceCutCreateResult, ServerError>> result = new MutableLiveData<>();

        // Returns an empty LiveData if the public pending list has been set to null.
        if (subscribedPriceCutIds == null) {
            return result;
        }

        // Same duplicate guard as the community toggle, keyed by the house's HFID.
        if (subscribedPriceCutIds.contains(houseForSell.getHFID())) {
            return result;
        }

        // Stays pending until a response's process ID matches it or any failure clears the list.
        subscribedPriceCutIds.add(houseForSell.getHFID());


        // A value of 0 adds a price-cut follow with a single PriceCut; any other value removes it
        // through a PriceCuts list.
        if (houseForSell.getSubscribed() == 0) { // 未掛號


            PriceCut priceCut = new PriceCut();
            priceCut.setHFID(houseForSell.getHFID());

            DataProvider.getInstance().getServerAPI().addPriceCut(priceCut).enqueue(new APIResponseHandler<PriceCutCreateResult>(context) {
                @Override
                public void success(PriceCutCreateResult priceCutListResult) {
                    // hasSubscribed is set before the loop and set again on a match, so the
                    // response reports subscribed whether or not its process ID matched a pending
                    // HFID.
                    priceCutListResult.setHasSubscribed(true);

                    // 完成訂閱，從訂閱中移除
                    Iterator<Long> listIterator = subscribedPriceCutIds.iterator();
                    while (listIterator.hasNext()) {
                        long item = listIterator.next();
                        if (item == Long.parseLong(priceCutListResult.getProcessId())) {
                            listIterator.remove();
                            priceCutListResult.setHasSubscribed(true);
                        }
                    }
                    result.setValue(new Pair<>(priceCutListResult, null));
                }

                @Override
                public void failure(ServerError error) {
                    // The error is posted before the list is cleared, so an observer that toggles
                    // again from inside this callback still finds the old pending ID and is
                    // ignored.
                    result.setValue(new Pair<>(null, error));
                    subscribedPriceCutIds.clear();
                }
            });
        } else {
            // The removal call takes a list of HFIDs, so the single ID is wrapped in a one-element
            // list.
            PriceCuts priceCuts = new PriceCuts();
            List<Long> hfids = new ArrayList<>();
            hfids.add(houseForSell.getHFID());
            priceCuts.setHFIDs(hfids);

            // 已掛號，但要取消訂閱
            DataProvider.getInstance().getServerAPI().removePriceReductionSubscribed(priceCuts).enqueue(new APIResponseHandler<PriceCutCreateResult>(context) {
                @Override
                public void success(PriceCutCreateResult priceCutCreateResult) {
                    // Flags the response as unsubscribed and removes the pending HFID matching its
                    // parsed process ID.
                    priceCutCreateResult.setHasSubscribed(false);
                    Iterator<Long> listIterator = subscribedPriceCutIds.iterator();
                    while (listIterator.hasNext()) {
                        long item = listIterator.next();
                        if (item == Long.parseLong(priceCutCreateResult.getProcessId())) {
                            listIterator.remove();
                        }
                    }
                    result.setValue(new Pair<>(priceCutCreateResult, null));
                }

                @Override
                public void failure(ServerError error) {
                    // Empties every pending HFID, not only this house's, after notifying
                    // observers.
                    result.setValue(new Pair<>(null, error));
                    subscribedPriceCutIds.clear();
                }
            });
        }
        return result;
    }
}
