/*
 * Singleton that starts asynchronous server requests and reports their results. Each fetch or send
 * method enqueues one API call and returns a new MutableLiveData at once. The handler's callbacks
 * later set it to a Pair of (result, null) on success or (null, error) on failure. Some
 * log-sending methods return nothing and ignore both outcomes. The two toggle methods keep lists
 * of ids whose request is still pending, so that a repeated toggle for the same id is dropped
 * until a response arrives.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import com.syvatix.buyapp.model.APIResponseHandler;
import com.syvatix.buyapp.model.DataProvider;
import com.syvatix.buyapp.model.gson.Result;
import com.syvatix.buyapp.model.gson.ServerError;
import com.syvatix.buyapp.model.gson.buy.CaseStatus;
import com.syvatix.buyapp.model.gson.buy.MultipleMessages;
import com.syvatix.buyapp.model.gson.buy.MultipleMessagesResult;
import com.syvatix.buyapp.model.gson.buy.houses.HouseDetailPOIResults;
import com.syvatix.buyapp.model.gson.buy.houses.HouseForSellDetail;
import com.syvatix.buyapp.model.gson.buy.houses.HousesForSell;
import com.syvatix.buyapp.model.gson.buy.pricecuts.PriceCut;
import com.syvatix.buyapp.model.gson.buy.pricecuts.PriceCutCreateResult;
import com.syvatix.buyapp.model.gson.buy.pricecuts.PriceCuts;
import com.syvatix.buyapp.model.gson.community.CommunityDetailResult;
import com.syvatix.buyapp.model.gson.community.CommunityIdObject;
import com.syvatix.buyapp.model.gson.community.CommunityIdResult;
import com.syvatix.buyapp.model.gson.community.CommunityRecommend;
import com.syvatix.buyapp.model.gson.community.CommunityTradeInfoResult;
import com.syvatix.buyapp.model.gson.community.CommunityTrendSummary;
import com.syvatix.buyapp.model.gson.logs.CallLogs;
import com.syvatix.buyapp.model.gson.logs.PageCallLogsCreateResult;
import com.syvatix.buyapp.model.gson.logs.PatternShowLogs;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BuyRepository {
    /**
     * Created on the first getInstance call, with no locking around the null check.
     */
    public static BuyRepository instance;

    /**
     * Ids of community subscription toggles that have been sent but not yet matched by a
     * successful response; the list is shared by every caller of the singleton.
     */
    public List<Long> communityIds = new ArrayList<>();
    /**
     * Pending price-cut subscription toggles, handled the same way as communityIds.
     */
    public List<Long> priceCutIds = new ArrayList<>();

    public static BuyRepository getInstance() {
        if (instance == null) {
            instance = new BuyRepository();
        }
        return instance;
    }

    public MutableLiveData<Pair<CommunityDetailResult, ServerError>> fetchCommunityDetail(Context context, long detailId) {
        MutableLiveData<Pair<CommunityDetailResult, ServerError>> liveData = new MutableLiveData<>();
        // The returned LiveData starts empty and observers only see a value once a callback runs;
        // setValue must be called on the main thread, so these callbacks have to arrive there.
        DataProvider.getInstance().getServerAPI().getCommunityDetail(detailId).enqueue(new APIResponseHandler<CommunityDetailResult>(context) {
            @Override
            public void success(CommunityDetailResult object) {
                liveData.setValue(new Pair<>(object, null));
            }

            @Override
            public void failure(ServerError serverError) {
                liveData.setValue(new Pair<>(null, serverError));
            }
        });
        return liveData;
    }

    public MutableLiveData<Pair<CommunityTrendSummary, ServerError>> fetchCommunityPriceSummary(Context context, long detailId) {
        MutableLiveData<Pair<CommunityTrendSummary, ServerError>> liveData = new MutableLiveData<>();
        DataProvider.getInstance().getServerAPI().getCommunityPriceSummary(detailId).enqueue(new APIResponseHandler<CommunityTrendSummary>(context) {
            @Override
            public void success(CommunityTrendSummary object) {
                liveData.setValue(new Pair<>(object, null));
            }

            @Override
            public void failure(ServerError serverError) {
                liveData.setValue(new Pair<>(null, serverError));
            }
        });
        return liveData;
    }

    public MutableLiveData<Pair<CommunityRecommend, ServerError>> fetchCommunityRecommend(Context context, long detailId) {
        MutableLiveData<Pair<CommunityRecommend, ServerError>> liveData = new MutableLiveData<>();
        // This endpoint takes the id as a string, so the long is converted with String.valueOf
        // before the call.
        DataProvider.getInstance().getServerAPI().getCommunityRecommend(String.valueOf(detailId)).enqueue(new APIResponseHandler<CommunityRecommend>(context) {
            @Override
            public void success(CommunityRecommend object) {
                liveData.setValue(new Pair<>(object, null));
            }

            @Override
            public void failure(ServerError serverError) {
                liveData.setValue(new Pair<>(null, serverError));
            }
        });
        return liveData;
    }

    public MutableLiveData<Pair<CommunityTradeInfoResult, ServerError>> fetchCommunityPriceDeals(Context context,
                                                                                                 int pageNo, int pageSize,
                                                                                                 int sort, long detailId) {
        MutableLiveData<Pair<CommunityTradeInfoResult, ServerError>> liveData = new MutableLiveData<>();
        // The arguments go to the API in the order detailId, pageNo, pageSize, sort, which differs
        // from this method's parameter order.
        DataProvider.getInstance().getServerAPI().getCommunityPriceDealDetail(detailId, pageNo, pageSize, sort).enqueue(new APIResponseHandler<CommunityTradeInfoResult>(context) {
            @Override
            public void success(CommunityTradeInfoResult object) {
                liveData.setValue(new Pair<>(object, null));
            }

            @Override
            public void failure(ServerError serverError) {
                liveData.setValue(new Pair<>(null, serverError));
            }
        });
        return liveData;
    }

    public MutableLiveData<Pair<CommunityTradeInfoResult, ServerError>> fetchCommunityFirstPriceDeals(Context context, long detailId) {
        MutableLiveData<Pair<CommunityTradeInfoResult, ServerError>> liveData = new MutableLiveData<>();
        // Same endpoint as fetchCommunityPriceDeals with the page fixed: page 0, size 25 and sort
        // 1.
        DataProvider.getInstance().getServerAPI().getCommunityPriceDealDetail(detailId, 0, 25, 1).enqueue(new APIResponseHandler<CommunityTradeInfoResult>(context) {
            @Override
            public void success(CommunityTradeInfoResult object) {
                liveData.setValue(new Pair<>(object, null));
            }

            @Override
            public void failure(ServerError serverError) {
                liveData.setValue(new Pair<>(null, serverError));
            }
        });
        return liveData;
    }

    public MutableLiveData<Pair<HouseForSellDetail, ServerError>> fetchHouseDetail(Context context, long detailId) {
        MutableLiveData<Pair<HouseForSellDetail, ServerError>> liveData = new MutableLiveData<>();
        DataProvider.getInstance().getServerAPI().getHouseDetail(detailId).enqueue(new APIResponseHandler<HouseForSellDetail>(context) {
            @Override
            public void success(HouseForSellDetail object) {
                liveData.setValue(new Pair<>(object, null));
            }

            @Override
            public void failure(ServerError serverError) {
                liveData.setValue(new Pair<>(null, serverError));
            }
        });
        return liveData;
    }

    public MutableLiveData<Pair<HouseDetailPOIResults, ServerError>> fetchHouseNearbyPoi(Context context, double longitude, double latitude) {
        MutableLiveData<Pair<HouseDetailPOIResults, ServerError>> liveData = new MutableLiveData<>();
        // The method receives longitude first, but the API call is given latitude first.
        DataProvider.getInstance().getServerAPI().getHouseNearbyPOI(latitude, longitude).enqueue(new APIResponseHandler<HouseDetailPOIResults>(context) {
            @Override
            public void success(HouseDetailPOIResults object) {
                liveData.setValue(new Pair<>(object, null));
            }

            @Override
            public void failure(ServerError serverError) {
                liveData.setValue(new Pair<>(null, serverError));
            }
        });
        return liveData;
    }

    public MutableLiveData<Pair<HousesForSell, ServerError>> fetchHouseRecommend(Context context, long detailId) {
        MutableLiveData<Pair<HousesForSell, ServerError>> liveData = new MutableLiveData<>();
        DataProvider.getInstance().getServerAPI().getHouseRecommend(detailId).enqueue(new APIResponseHandler<HousesForSell>(context) {
            @Override
            public void success(HousesForSell object) {
                liveData.setValue(new Pair<>(object, null));
            }

            @Override
            public void failure(ServerError serverError) {
                liveData.setValue(new Pair<>(null, serverError));
            }
        });
        return liveData;
    }

    public MutableLiveData<Pair<CaseStatus, ServerError>> fetchCaseStatus(Context context, long detailId) {
        MutableLiveData<Pair<CaseStatus, ServerError>> liveData = new MutableLiveData<>();
        DataProvider.getInstance().getServerAPI().getCaseStatus(detailId).enqueue(new APIResponseHandler<CaseStatus>(context) {
            @Override
            public void success(CaseStatus object) {
                liveData.setValue(new Pair<>(object, null));
            }

            @Override
            public void failure(ServerError serverError) {
                liveData.setValue(new Pair<>(null, serverError));
            }
        });
        return liveData;
    }

    public void sendCallLogs2(Context context, CallLogs callLogs) {
        // Fire and forget: both callbacks are empty and nothing is returned, so a caller cannot
        // learn whether the logs were sent.
        DataProvider.getInstance().getServerAPI().sendCallLogs(callLogs).enqueue(new APIResponseHandler<Result>(context) {
            @Override
            public void success(Result object) {
                // do nothing.
            }

            @Override
            public void failure(ServerError serverError) {
                // do nothing.
            }
        });
    }

    public void sendCommunityCallLogs(Context context, CommunityIdObject communityIdObject) {
        // Same fire-and-forget pattern: the CommunityIdResult response and any error are
        // discarded.
        DataProvider.getInstance().getServerAPI().communityCallLogs(communityIdObject).enqueue(new APIResponseHandler<CommunityIdResult>(context) {
            @Override
            public void success(CommunityIdResult object) {
            }

            @Override
            public void failure(ServerError serverError) {
            }
        });
    }

    public void sendPatternShowLogs(Context context, PatternShowLogs patternShowLogs) {
        // Also discards both outcomes, like sendCallLogs2.
        DataProvider.getInstance().getServerAPI().sendPatterShowLogs(patternShowLogs).enqueue(new APIResponseHandler<Result>(context) {
            @Override
            public void success(Result object) {
            }

            @Override
            public void failure(ServerError serverError) {

            }
        });
    }

    public MutableLiveData<Pair<PageCallLogsCreateResult, ServerError>> sendPageCallLogs2(Context context, CallLogs callLogs) {
        MutableLiveData<Pair<PageCallLogsCreateResult, ServerError>> liveData = new MutableLiveData<>();
        // Unlike sendCallLogs2, this returns a LiveData so the caller can observe the created page
        // log result or the error.
        DataProvider.getInstance().getServerAPI().sendPageCallLogs(callLogs).enqueue(new APIResponseHandler<PageCallLogsCreateResult>(context) {
            @Override
            public void success(PageCallLogsCreateResult object) {
                liveData.setValue(new Pair<>(object, null));
            }

            @Override
            public void failure(ServerError serverError) {
                liveData.setValue(new Pair<>(null, serverError));
            }
        });
        return liveData;
    }

    public MutableLiveData<Pair<MultipleMessagesResult, ServerError>> leaveMessages2(Context context, MultipleMessages multipleMessages) {
        MutableLiveData<Pair<MultipleMessagesResult, ServerError>> liveData = new MutableLiveData<>();
        // Sends all messages in one request and publishes the single combined result or error.
        DataProvider.getInstance().getServerAPI().leaveMessages(multipleMessages).enqueue(new APIResponseHandler<MultipleMessagesResult>(context) {
            @Override
            public void success(MultipleMessagesResult object) {
                liveData.setValue(new Pair<>(object, null));
            }

            @Override
            public void failure(ServerError serverError) {
                liveData.setValue(new Pair<>(null, serverError));
            }
        });
        return liveData;
    }

    /**
     * Example: two quick calls for id 42 both see hasSubscribed false. The first adds 42 and sends
     * the subscribe request. The second finds 42 pending and returns a LiveData that is never set.
     * After a success whose process id parses to 42, the id is removed and a new toggle can be
     * sent. hasSubscribed true sends an unsubscribe request instead.
     */
    public MutableLiveData<Pair<CommunityIdResult, ServerError>> toggleCommunitySubscription(Context context, long id, boolean hasSubscribed) {
        MutableLiveData<Pair<CommunityIdResult, ServerError>> liveData = new MutableLiveData<>();
        if (communityIds != null) {
            if (communityIds.contains(id)) return liveData;
            communityIds.add(id);
            CommunityIdObject communityIdObject = new CommunityIdObject();
            communityIdObject.setId(id);
            if (hasSubscribed) {
                DataProvider.getInstance().getServerAPI().removeCommunitySubscribed(communityIdObject).enqueue(new APIResponseHandler<CommunityIdResult>(context) {
                    @Override
                    public void success(CommunityIdResult object) {
                        // The response is marked with the new state before it is published, so
                        // observers can read the result directly.
                        object.setSubscribed(false);
                        for (Iterator<Long> it = communityIds.iterator(); it.hasNext(); ) {
                            // The Long from the list is unboxed, so == compares values. The
                            // pending id is removed only when the response's process id parses to
                            // it. A null or non-numeric process id makes parseLong throw.
                            if (it.next() == Long.parseLong(object.getProcessId())) it.remove();
                        }
                        liveData.setValue(new Pair<>(object, null));
                    }

                    @Override
                    public void failure(ServerError serverError) {
                        liveData.setValue(new Pair<>(null, serverError));
                        // A failure clears every pending id, not only this one, so any other
                        // toggle in flight can be sent again at once.
                        communityIds.clear();
                    }
                });
            } else {
                DataProvider.getInstance().getServerAPI().communitySubscribed(communityIdObject).enqueue(new APIResponseHandler<CommunityIdResult>(context) {
                    @Override
                    public void success(CommunityIdResult object) {
                        object.setSubscribed(true);
                        for (Iterator<Long> it = communityIds.iterator(); it.hasNext(); ) {
                            if (it.next() == (Long.parseLong(object.getProcessId()))) it.remove();
                        }
                        liveData.setValue(new Pair<>(object, null));
                    }

                    @Override
                    public void failure(ServerError serverError) {
                        liveData.setValue(new Pair<>(null, serverError));
                        communityIds.clear();
                    }
                });
            }
        }
        return liveData;
    }

    /**
     * Follows the same pending-id pattern as toggleCommunitySubscription. Unsubscribing sends a
     * PriceCuts object holding a one-element id list, and subscribing sends a PriceCut carrying
     * the id.
     */
    public MutableLiveData<Pair<PriceCutCreateResult, ServerError>>
    togglePriceCutSubscription(Context context, long id, boolean hasSubscribed) {
        MutableLiveData<Pair<PriceCutCreateResult, ServerError>> liveData = new MutableLiveData<>();
        if (priceCutIds != null) {
            if (priceCutIds.contains(id)) return liveData;
            priceCutIds.add(id);
            if (hasSubscribed) {
                PriceCuts removePriceCutsIdObject = new PriceCuts();
                List<Long> IDs = new ArrayList<>();
                IDs.add(id);
                removePriceCutsIdObject.setHFIDs(IDs);
                DataProvider.getInstance().getServerAPI().removePriceReductionSubscribed(removePriceCutsIdObject).enqueue(new APIResponseHandler<PriceCutCreateResult>(context) {
                    @Override
                    public void success(PriceCutCreateResult object) {
                        object.setHasSubscribed(false);
                        for (Iterator<Long> it = priceCutIds.iterator(); it.hasNext(); ) {
                            if (it.next() == Long.parseLong(object.getProcessId())) it.remove();
                        }
                        liveData.setValue(new Pair<>(object, null));
                    }

                    @Override
                    public void failure(ServerError serverError) {
                        liveData.setValue(new Pair<>(null, serverError));
                        // As with communities, a failure empties the whole pending list.
                        priceCutIds.clear();
                    }
                });
            } else {
                PriceCut priceCut = new PriceCut();
                priceCut.setHFID(id);
                DataProvider.getInstance().getServerAPI().addPriceCut(priceCut).enqueue(new APIResponseHandler<PriceCutCreateResult>(context) {
                    @Override
                    public void success(PriceCutCreateResult object) {
                        object.setHasSubscribed(true);
                        for (Iterator<Long> it = priceCutIds.iterator(); it.hasNext(); ) {
                            if (it.next() == (Long.parseLong(object.getProcessId()))) {
                                it.remove();
                                object.setHasSubscribed(true);
                            }
                        }
                        liveData.setValue(new Pair<>(object, null));
                    }

                    @Override
                    public void failure(ServerError serverError) {
                        liveData.setValue(new Pair<>(null, serverError));
                        priceCutIds.clear();
                    }
                });
            }
        }
        return liveData;
    }
}
