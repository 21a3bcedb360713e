package unnamed;

import com.syvatix.buyapp.model.gson.subscribedNotification.SubscribedNotificationPushObject;
import com.syvatix.buyapp.model.internal.SearchParams;

/**
 * What a notification, deep link or menu jump asks the opened tab to show. MainActivity hands it
 * to the tab's fragment as JSON (Gson) and the fragment reads it back; a payload with none of the
 * extra fields set just opens the tab.
 */
public class FcmPayload {

    private String buyId;
    private String subscribeId;
    private String subscribeName;
    private String statusId;
    private String recommendInfo;
    private SearchParams searchParams;
    private boolean locationSearch;
    private String newsUrl;
    /** The TV programme, from the deep-link path. */
    private String programme;
    /** The programme's episode id, from the deep-link detail. */
    private String mid;
    private SubscribedNotificationPushObject pushObject;

    public FcmPayload() {
    }

    public String getBuyId() {
        return buyId;
    }

    public String getSubscribeId() {
        return subscribeId;
    }

    public String getSubscribeName() {
        return subscribeName;
    }

    public String getStatusId() {
        return statusId;
    }

    public String getRecommendInfo() {
        return recommendInfo;
    }

    public SearchParams getSearchParams() {
        return searchParams;
    }

    public void setSearchParams(SearchParams searchParams) {
        this.searchParams = searchParams;
    }

    /**
     * True when the search should be centred on a location the payload carries.
     */
    public boolean isLocationSearch() {
        return locationSearch;
    }

    public String getNewsUrl() {
        return newsUrl;
    }

    public void setNewsUrl(String newsUrl) {
        this.newsUrl = newsUrl;
    }

    public String getProgramme() {
        return programme;
    }

    public String getMid() {
        return mid;
    }

    public void setTvPath(String tvPath) {
        this.programme = tvPath;
    }

    public void setTvDetail(String tvDetail) {
        this.mid = tvDetail;
    }

    public SubscribedNotificationPushObject getPushObject() {
        return pushObject;
    }

    /**
     * A push into the subscription screens: which list to open and the id it is about.
     */
    public void setPushObject(SubscribedNotificationPushObject pushObject) {
        this.pushObject = pushObject;
    }
}
