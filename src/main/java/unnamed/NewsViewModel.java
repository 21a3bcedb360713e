package unnamed;

import android.app.Application;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.APIResponseHandler;
import com.syvatix.buyapp.model.DataProvider;
import com.syvatix.buyapp.model.InformationEventResultObject;
import com.syvatix.buyapp.model.SyvaTixErrorHandler;
import com.syvatix.buyapp.model.gson.InformationEventResult;
import com.syvatix.buyapp.model.gson.ServerError;
import com.syvatix.buyapp.model.gson.news.News;
import com.syvatix.buyapp.model.gson.news.NewsResult;

import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Backs the news page. It loads the news from the server a page at a time, keeps the items loaded
 * so far for the list, and loads the current event shown as a banner above them. A tapped news
 * item or banner goes to the view as a navigation event: 201 with the News, 200 with the event.
 */
public class NewsViewModel extends BaseViewModel {

    public static final String TAG = "NewsViewModel";
    public static final int FIRST_PAGE_SIZE = 25;
    public static final int EVENT_INFORMATION = 200;
    public static final int EVENT_NEWS = 201;

    public final List<News> loadedNews = new ArrayList<>();

    // Every item loaded so far, for the list.
    public MutableLiveData<List<News>> newsList = new MutableLiveData<>();
    // Each page as it arrives, once, for the view's paging counts.
    public SingleLiveEvent<NewsResult> newsResult = new SingleLiveEvent<>();
    // The event with a banner, or null when there is none.
    public MutableLiveData<InformationEventResultObject> eventBanner = new MutableLiveData<>();

    public NewsViewModel(@NonNull Application application) {
        super(application);
        loadNews(0, FIRST_PAGE_SIZE);
        loadEventBanner();
    }

    public MutableLiveData<List<News>> getNewsList() {
        return newsList;
    }

    public SingleLiveEvent<NewsResult> getNewsResult() {
        return newsResult;
    }

    public MutableLiveData<InformationEventResultObject> getEventBanner() {
        return eventBanner;
    }

    public SingleLiveEvent<Pair<Integer, Object>> getNavigationEvent() {
        return events;
    }

    /**
     * Loads count items starting at offset start and appends them to the list.
     */
    public void loadNews(int start, int count) {
        loading.setValue(true);
        DataProvider.getInstance().getServerAPI().getNews(start, count)
                .enqueue(new APIResponseHandler<NewsResult>(getApplication()) {
                    @Override
                    public void success(NewsResult result) {
                        loading.setValue(false);
                        if (result.getResults() == null) {
                            result.setResults(new ArrayList<>());
                        }
                        for (News news : result.getResults()) {
                            news.setRecyclerItemType(R.layout.recyclerview_news_item);
                        }
                        loadedNews.addAll(result.getResults());
                        newsList.setValue(new ArrayList<>(loadedNews));
                        newsResult.setValue(result);
                    }

                    @Override
                    public void failure(ServerError error) {
                        loading.setValue(false);
                        new SyvaTixErrorHandler(getApplication(), TAG, false).handled(error);
                    }
                });
    }

    /**
     * Takes the first current event that has both a banner and a link.
     */
    public void loadEventBanner() {
        DataProvider.getInstance().getServerAPI().fetchEvent()
                .enqueue(new APIResponseHandler<InformationEventResult>(getApplication()) {
                    @Override
                    public void success(InformationEventResult result) {
                        InformationEventResultObject banner = null;
                        if (result.getResults() != null) {
                            for (InformationEventResultObject event : result.getResults()) {
                                if (StringUtils.isNotBlank(event.getBannerUrls())
                                        && StringUtils.isNotBlank(event.getUrl())) {
                                    banner = event;
                                    break;
                                }
                            }
                        }
                        eventBanner.setValue(banner);
                    }

                    @Override
                    public void failure(ServerError error) {
                        // The page works without a banner.
                        eventBanner.setValue(null);
                    }
                });
    }

    public void openNews(News news) {
        postEvent(EVENT_NEWS, news);
    }

    public void openEvent() {
        postEvent(EVENT_INFORMATION, eventBanner.getValue());
    }

    @Override
    public boolean compareItems(Object oldItem, Object newItem) {
        if (oldItem instanceof News && newItem instanceof News) {
            return StringUtils.equals(((News) oldItem).getId(), ((News) newItem).getId());
        }
        return false;
    }

    @Override
    public boolean compareContents(Object oldItem, Object newItem) {
        if (oldItem instanceof News && newItem instanceof News) {
            News oldNews = (News) oldItem;
            News newNews = (News) newItem;
            return StringUtils.equals(oldNews.getTitle(), newNews.getTitle())
                    && StringUtils.equals(oldNews.getAuthor(), newNews.getAuthor())
                    && StringUtils.equals(oldNews.getPublicDate(), newNews.getPublicDate())
                    && StringUtils.equals(oldNews.getCutPic(), newNews.getCutPic())
                    && StringUtils.equals(oldNews.getLink(), newNews.getLink());
        }
        return false;
    }
}
