/*
 * Runs one history maintenance step against HistoryDatabase on a background thread. The steps are
 * pruning old house and community visits, inserting an entry and trimming its list to a cap,
 * emptying a list, or deleting a single entry. The constructor that is used sets the operation, a
 * kind number that picks the list, and the entry to act on; doInBackground reads these fields and
 * switches on them. Visit dates are stored as Calendar values serialized to JSON strings by Gson.
 * The loadSorted helpers sort newest first, so trimming removes entries from the tail of the list.
 */
package com.syvatix.buyapp;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.syvatix.buyapp.model.gson.HistoryDatabase;
import com.syvatix.buyapp.model.gson.buy.criteria.SearchCriteriaAutoCompleteObject;
import com.syvatix.buyapp.model.gson.buy.houses.HouseForSellDetail;
import com.syvatix.buyapp.model.gson.community.CommunityDetailResult;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class HistoryUpdateTask extends AsyncTask<Void, Void, Void> {

    /**
     * The action doInBackground performs; all() builds a fresh array on each call, so a caller
     * that changes it affects no one else.
     */
    public enum Operation {
        FETCH,
        INSERT,
        DELETE,
        CLEAR;

        public static Operation[] all() {
            return new Operation[] {FETCH, INSERT, DELETE, CLEAR};
        }
    }

    public Context context;
    public Operation operation;
    /**
     * Picks the list: 0 and 1 mean houses, 2 communities, 3 keywords. Any other value makes
     * INSERT, CLEAR and DELETE do nothing, and FETCH ignores it.
     */
    public int kind;
    /**
     * The entries to insert or delete; a null entry skips only the single-entry step, and the
     * trimming after an insert still runs.
     */
    public HouseForSellDetail houseDetail;
    public CommunityDetailResult communityDetail;
    public SearchCriteriaAutoCompleteObject keywordObject;

    /**
     * For FETCH, which reads no kind or entry; kind keeps its default 0.
     */
    public HistoryUpdateTask(Context context, Operation operation) {
        this.context = context;
        this.operation = operation;
    }

    public HistoryUpdateTask(Context context, Operation operation, int kind) {
        this.context = context;
        this.operation = operation;
        this.kind = kind;
    }

    public HistoryUpdateTask(Context context, Operation operation, int kind, HouseForSellDetail houseDetail, CommunityDetailResult communityDetail) {
        this.context = context;
        this.operation = operation;
        this.kind = kind;
        this.houseDetail = houseDetail;
        this.communityDetail = communityDetail;
    }

    public HistoryUpdateTask(Context context, Operation operation, int kind, SearchCriteriaAutoCompleteObject keywordObject) {
        this.context = context;
        this.operation = operation;
        this.kind = kind;
        this.keywordObject = keywordObject;
    }

    /**
     * Parses both JSON date strings back into Calendar objects and compares b to a, which reverses
     * the order so later visits sort first: if a is newer than b the result is negative.
     */
    public static int compareHousesByVisitDate(HouseForSellDetail a, HouseForSellDetail b) {
        String aDateStr = a.getVisitDate();
        String bDateStr = b.getVisitDate();
        Calendar aDate = new Gson().fromJson(aDateStr, Calendar.class);
        Calendar bDate = new Gson().fromJson(bDateStr, Calendar.class);
        return bDate.compareTo(aDate);
    }

    /**
     * Same newest-first rule as the house comparator, applied to community visit dates.
     */
    public static int compareCommunitiesByVisitDate(CommunityDetailResult a, CommunityDetailResult b) {
        String aDateStr = a.getVisitDate();
        String bDateStr = b.getVisitDate();
        Calendar aDate = new Gson().fromJson(aDateStr, Calendar.class);
        Calendar bDate = new Gson().fromJson(bDateStr, Calendar.class);
        return bDate.compareTo(aDate);
    }

    /**
     * Reads every house row and sorts the list in place, newest first; the trim in INSERT relies
     * on this order so that the oldest entries sit at the end.
     */
    public final List<HouseForSellDetail> loadSortedHouses(HistoryDatabase database) {
        List<HouseForSellDetail> items = database.getHistoryDao().getAll();
        Collections.sort(items, (HouseForSellDetail a, HouseForSellDetail b) -> compareHousesByVisitDate(a, b));
        return items;
    }

    public final List<CommunityDetailResult> loadSortedCommunities(HistoryDatabase database) {
        List<CommunityDetailResult> items = database.getCommunityDao().getAll();
        Collections.sort(items, (CommunityDetailResult a, CommunityDetailResult b) -> compareCommunitiesByVisitDate(a, b));
        return items;
    }

    /**
     * The comparison is reversed, so larger keywordOrder values come first and the trim keeps
     * those.
     */
    public static int compareKeywordsByOrder(SearchCriteriaAutoCompleteObject a, SearchCriteriaAutoCompleteObject b) {
        return b.getKeywordOrder().compareTo(a.getKeywordOrder());
    }

    public final List<SearchCriteriaAutoCompleteObject> loadSortedKeywords(HistoryDatabase database) {
        List<SearchCriteriaAutoCompleteObject> items = database.getKeywordDao().getAll();
        Collections.sort(items, (SearchCriteriaAutoCompleteObject a, SearchCriteriaAutoCompleteObject b) -> compareKeywordsByOrder(a, b));
        return items;
    }

    @Override
    public Void doInBackground(Void ... voids) {
        HistoryDatabase db = HistoryDatabase.getInstance(context);
        Calendar currDate;
        switch (operation) {
            case FETCH: {
                //Remove anything older than 90 days
                currDate = Calendar.getInstance();
                //Handle houses
                List<HouseForSellDetail> houses = loadSortedHouses(db);
                // Old rows are collected first and then removed in one batch call, instead of
                // deleting while the list is being iterated.
                List<HouseForSellDetail> housesToDelete = new ArrayList<>();
                for (HouseForSellDetail house : houses) {
                    String visitDateStr = house.getVisitDate();
                    Calendar visitDateCal = new Gson().fromJson(visitDateStr, Calendar.class);
                    // 86400000 is the number of milliseconds in a day. Fractional days count: a
                    // visit 90.5 days ago gives 90.5 > 90 and is deleted, while exactly 90.0 days
                    // is kept.
                    float daysAgo = (currDate.getTimeInMillis() - visitDateCal.getTimeInMillis()) / 86400000f;
                    if (daysAgo > 90) {
                        housesToDelete.add(house);
                    }
                }
                db.getHistoryDao().deleteAllHouse(housesToDelete);

                //Handle communities
                List<CommunityDetailResult> communities = loadSortedCommunities(db);
                List<CommunityDetailResult> communitiesToDelete = new ArrayList<>();
                for (CommunityDetailResult community : communities) {
                    String visitDateStr = community.getVisitDate();
                    Calendar visitDateCal = new Gson().fromJson(visitDateStr, Calendar.class);
                    float daysAgo = (currDate.getTimeInMillis() - visitDateCal.getTimeInMillis()) / 86400000f;
                    if (daysAgo > 90) {
                        communitiesToDelete.add(community);
                    }
                }
                db.getCommunityDao().deleteAllCommunity(communitiesToDelete);
                break;
            }
            case INSERT:
                switch (kind) {
                    // Kinds 0 and 1 both act on the house list.
                    case 0:
                    case 1:
                        // Houses
                        if (houseDetail != null) {
                            // The insert happens before the trim, so the new entry counts toward
                            // the cap of 30.
                            db.getHistoryDao().insertHouse(houseDetail);
                        }
                        //Keep only the 30 most recent
                        List<HouseForSellDetail> houses = loadSortedHouses(db);
                        List<HouseForSellDetail> housesToDelete = new ArrayList<>();
                        // Walks back from the end of the newest-first list. With 33 houses, i
                        // takes 33, 32, 31 and indices 32, 31, 30 are deleted, leaving the 30
                        // newest; with 30 or fewer the loop does not run.
                        for (int i = houses.size(); i > 30; i--) {
                            housesToDelete.add(houses.get(i - 1));
                        }
                        db.getHistoryDao().deleteAllHouse(housesToDelete);
                        break;
                    case 2:
                        // Communities
                        if (communityDetail != null) {
                            db.getCommunityDao().insertCommunity(communityDetail);
                        }
                        //Keep only the 30 most recent
                        List<CommunityDetailResult> communities = loadSortedCommunities(db);
                        List<CommunityDetailResult> communitiesToDelete = new ArrayList<>();
                        // Same tail trim as the house list: with 31 communities only index 30, the
                        // oldest, is removed.
                        for (int i = communities.size(); i > 30; i--) {
                            communitiesToDelete.add(communities.get(i - 1));
                        }
                        db.getCommunityDao().deleteAllCommunity(communitiesToDelete);
                        break;
                    case 3:
                        // Keywords
                        if (keywordObject != null && StringUtils.isNotBlank(keywordObject.getKeyword())) {
                            db.getKeywordDao().insertKeywordHistory(keywordObject);
                        }
                        //Keep only the 6 most recent
                        List<SearchCriteriaAutoCompleteObject> keywords = loadSortedKeywords(db);
                        // Deletes one row per call instead of in a batch; with 8 keywords, indices
                        // 7 and 6 go and the 6 with the highest order remain.
                        for (int i = keywords.size(); i > 6; i--) {
                            db.getKeywordDao().deleteKeywordHistory(keywords.get(i - 1));
                        }
                        break;
                }
                break;
            case CLEAR:
                switch (kind) {
                    case 0:
                    case 1:
                        // Loads every row and passes the whole list to the batch delete, which
                        // empties the house history.
                        List<HouseForSellDetail> houses = db.getHistoryDao().getAll();
                        db.getHistoryDao().deleteAllHouse(houses);
                        break;
                    case 2:
                        List<CommunityDetailResult> communities = db.getCommunityDao().getAll();
                        db.getCommunityDao().deleteAllCommunity(communities);
                        break;
                }
                // Falls through: CLEAR also removes the given house or keyword
            case DELETE:
                // Kind 2 matches no case here, so CLEAR with kind 2 ends after emptying
                // communities and DELETE with kind 2 removes nothing.
                switch (kind) {
                    case 0:
                    case 1:
                        if (houseDetail != null) {
                            db.getHistoryDao().deleteHouse(houseDetail);
                        }
                        break;
                    case 3:
                        if (keywordObject != null) {
                            db.getKeywordDao().deleteKeywordHistory(keywordObject);
                        }
                        break;
                }
                break;
        }
        // The task has no result to pass on; Void requires returning null.
        return null;
    }

}
