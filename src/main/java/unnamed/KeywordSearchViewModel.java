/*
 * Backs a keyword search screen. Hot and recent keyword lists from KeywordSearchRepository feed
 * one results LiveData, while typed text drives auto-complete requests into suggestions. Loading
 * starts only when observeHotSearch and observeRecentSearch are called. Each delivery sets the
 * item layouts, publishes the list and caches it, so loadKeywords can later republish a copy and
 * track a screen view. Taps and typed input go out through the inherited events LiveData as
 * numeric codes paired with an item. At most one auto-complete observer is attached at a time,
 * held in two fields that detachAutoComplete resets.
 */
package unnamed;

import android.app.Application;
import android.text.Editable;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.gson.HistoryDatabase;
import com.syvatix.buyapp.model.gson.ServerError;
import com.syvatix.buyapp.model.gson.buy.criteria.KeywordHotSearch;
import com.syvatix.buyapp.model.gson.buy.criteria.SearchCriteriaAutoCompleteObject;
import com.syvatix.buyapp.model.gson.buy.criteria.SearchCriteriaAutoCompleteResult;
import com.syvatix.buyapp.model.internal.SearchParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class KeywordSearchViewModel extends BaseViewModel {

    /**
     * Set only by setKeyword, together with keywordText.
     */
    public String currentKeyword;
    /**
     * Cached copies of the last hot and recent lists, which loadKeywords republishes without
     * asking the repository again.
     */
    public List<SearchCriteriaAutoCompleteObject> hotSearchList = new ArrayList<>();
    public List<SearchCriteriaAutoCompleteObject> recentSearchList = new ArrayList<>();
    public KeywordSearchRepository repository;

    public int searchType;
    public SearchParams searchParams;

    public MutableLiveData<String> keywordText = new MutableLiveData<>();
    public MutableLiveData<List<SearchCriteriaAutoCompleteObject>> suggestions = new MutableLiveData<>();
    /**
     * Shared by the hot and recent lists, so whichever delivery or loadKeywords call ran last
     * decides what is shown.
     */
    public MutableLiveData<List<SearchCriteriaAutoCompleteObject>> results = new MutableLiveData<>();

    /**
     * Kept as a pair so detachAutoComplete removes exactly the observer attached to the current
     * request. Both are null when no request is attached.
     */
    private LiveData<Pair<SearchCriteriaAutoCompleteResult, ServerError>> autoCompleteSource;
    private Observer<Pair<SearchCriteriaAutoCompleteResult, ServerError>> autoCompleteObserver;

    public KeywordSearchViewModel(@NonNull Application application, int searchType, SearchParams searchParams) {
        super(application);
        repository = new KeywordSearchRepository(application, HistoryDatabase.getInstance(application));
        this.searchType = searchType;
        this.searchParams = searchParams;
    }

    public void observeHotSearch() {
        // observeForever delivers regardless of any lifecycle, so every later emission of the hot
        // list rewrites results and hotSearchList.
        repository.getHotSearch().observeForever(this::onHotSearchLoaded);
    }

    /**
     * A null pair, an error-only pair or a null search list leaves everything unchanged, and the
     * error is not passed on.
     */
    private void onHotSearchLoaded(Pair<KeywordHotSearch, ServerError> pair) {
        if (pair == null) {
            return;
        }

        if (pair.first != null) {
            KeywordHotSearch search = pair.first;
            if (search.getSearchList() != null) {

                for (SearchCriteriaAutoCompleteObject item : search.getSearchList()) {
                    // Hot items use the pager layout with the clear button hidden. Recent items
                    // use the same layout with it shown, and compareItems relies on that flag to
                    // tell the two apart.
                    item.setRecyclerItemType(R.layout.recyclerview_keyword_pager_item);
                    item.setShowClear(false);
                }

                // results gets the repository's list instance itself, while hotSearchList holds
                // its own list of the same item references.
                results.setValue(search.getSearchList());

                hotSearchList.clear();
                hotSearchList.addAll(search.getSearchList());
            }
        }
    }

    public void observeRecentSearch() {
        repository.getRecentSearch().observeForever(this::onRecentSearchLoaded);
    }

    private void onRecentSearchLoaded(List<SearchCriteriaAutoCompleteObject> list) {
        if (list != null) {

            // Sorts the delivered list in place by keywordOrder, highest first; orders 1, 3 and 2
            // come out as 3, 2, 1.
            Collections.sort(list, (o1, o2) -> o2.getKeywordOrder().compareTo(o1.getKeywordOrder()));

            for (SearchCriteriaAutoCompleteObject item : list) {
                item.setRecyclerItemType(R.layout.recyclerview_keyword_pager_item);
                item.setShowClear(true);
            }

            results.setValue(list);

            recentSearchList.clear();
            recentSearchList.addAll(list);
        }
    }

    @Override
    public boolean compareItems(Object obj1, Object obj2) {
        if (obj1 instanceof SearchCriteriaAutoCompleteObject &&
                obj2 instanceof SearchCriteriaAutoCompleteObject) {
            SearchCriteriaAutoCompleteObject spec1 = (SearchCriteriaAutoCompleteObject) obj1;
            SearchCriteriaAutoCompleteObject spec2 = (SearchCriteriaAutoCompleteObject) obj2;
            return spec1.getKeyword().equals(spec2.getKeyword()) &&
                    spec1.isShowClear() == spec2.isShowClear();
        }
        return false;
    }

    @Override
    public boolean compareContents(Object obj1, Object obj2) {
        if (obj1 instanceof SearchCriteriaAutoCompleteObject &&
                obj2 instanceof SearchCriteriaAutoCompleteObject) {
            SearchCriteriaAutoCompleteObject spec1 = (SearchCriteriaAutoCompleteObject) obj1;
            SearchCriteriaAutoCompleteObject spec2 = (SearchCriteriaAutoCompleteObject) obj2;
            return spec1.getKeyword().equals(spec2.getKeyword()) &&
                    spec1.getRecyclerItemType() == spec2.getRecyclerItemType();
        }
        return false;
    }

    public MutableLiveData<String> getKeywordText() {
        return keywordText;
    }

    public MutableLiveData<List<SearchCriteriaAutoCompleteObject>> getSuggestions() {
        return suggestions;
    }

    public MutableLiveData<List<SearchCriteriaAutoCompleteObject>> getResults2() {
        return results;
    }

    public void selectKeyword(SearchCriteriaAutoCompleteObject item) {
        // Code 0 carries the tapped entry. addKeywordFromInput posts the same code, so observers
        // handle a typed keyword and a tapped one the same way.
        events.setValue(new Pair<>(0, item));
    }

    public void removeKeyword(SearchCriteriaAutoCompleteObject item) {
        // Code 2 carries the entry to remove.
        events.setValue(new Pair<>(2, item));
    }

    public void clearSuggestions() {
        // Empties suggestions and the input, then posts code 3 with no payload.
        suggestions.setValue(new ArrayList<>());
        keywordText.setValue("");
        events.setValue(new Pair<>(3, null));
    }

    public void addKeywordFromInput() {
        // A null input becomes an empty keyword instead of being skipped, so code 0 is posted even
        // for empty input.
        String keyword = keywordText.getValue() != null ? keywordText.getValue() : "";

        SearchCriteriaAutoCompleteObject object = new SearchCriteriaAutoCompleteObject();
        object.setKeyword(keyword);

        events.setValue(new Pair<>(0, object));
    }

    public void loadKeywords(int loadType) {
        if (loadType == 0) {
            // The Gson round trip gives results new objects, so changes to the shown items leave
            // the cached entries untouched. A loadType other than 0 or 1 does nothing.
            String json = new Gson().toJson(hotSearchList);
            List<SearchCriteriaAutoCompleteObject> list =
                    new Gson().fromJson(json, new TypeToken<List<SearchCriteriaAutoCompleteObject>>() {}.getType());
            results.setValue(list);

            // searchType 0 tracks the buy path; any other value, including 2, tracks the community
            // path.
            ScreenTracker.trackScreen(getApplication().getApplicationContext(),
                    searchType == 0 ? "/buy/search/keyword_hot" : "/community/search/keyword_hot");

        } else if (loadType == 1) {
            String json = new Gson().toJson(recentSearchList);
            List<SearchCriteriaAutoCompleteObject> list =
                    new Gson().fromJson(json, new TypeToken<List<SearchCriteriaAutoCompleteObject>>() {}.getType());
            results.setValue(list);
            ScreenTracker.trackScreen(getApplication().getApplicationContext(),
                    searchType == 0 ? "/buy/search/keyword_recently" : "/community/search/keyword_recently");
        }
    }

    public void onKeywordTextChanged(Editable s) {
        // These defaults send no location filter. They stay in place when searchType is neither 0
        // nor 2, or when the unit check below skips filling them.
        String cityID = "";
        long areaID = 0;

        switch (searchType) {
            case 0:
                // For type 0, unit 4 sends no location; for type 2, the excluded unit is 2.
                // Otherwise the city and only the first area are sent, so areas 12 and 15 send 12.
                boolean isGroundSearch = searchParams.getSearchDataUnit() == 4;
                if (!isGroundSearch) {
                    cityID = searchParams.getCityID();
                    if (!searchParams.getAreaIDs().isEmpty()) {
                        areaID = searchParams.getAreaIDs().get(0);
                    }
                }
                break;
            case 2:

                if (searchParams.getSearchDataUnit() != 2) {
                    cityID = searchParams.getCityID();
                    if (!searchParams.getAreaIDs().isEmpty()) {
                        areaID = searchParams.getAreaIDs().get(0);
                    }
                }
                break;
        }

        // Cleared on every change, so old suggestions disappear even when no new request is made.
        suggestions.setValue(new ArrayList<>());

        // Auto-complete only once the input has at least two characters and contains CJK, letters or digits
        boolean should = false;
        // One accepted character is enough. For example, "a-" qualifies, while "--" and a lone "a"
        // do not.
        for (int i = 0; i < s.length(); i++) {
            char ch = s.charAt(i);

            if (Character.UnicodeBlock.of(ch) == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                    || PriceFormatter.isAlphabet(String.valueOf(ch))
                    || PriceFormatter.isNumeric(String.valueOf(ch))) {

                if (s.length() >= 2) {
                    should = true;
                }
            }
        }

        // Detaching runs before the should check, so shortening the input below two characters
        // also stops delivery of a request still pending.
        detachAutoComplete();

        if (should) {
            // The query reads keywordText, not s. Each change first detaches the previous
            // observer, so only the latest request can update suggestions.
            autoCompleteSource = repository.fetchAutoComplete(cityID, areaID, keywordText.getValue());
            autoCompleteObserver = new Observer<Pair<SearchCriteriaAutoCompleteResult, ServerError>>() {
                @Override
                public void onChanged(Pair<SearchCriteriaAutoCompleteResult, ServerError> pair) {

                    if (pair == null) {
                        return;
                    }

                    // An error-only pair leaves suggestions at the empty list set above.
                    if (pair.first != null) {
                        SearchCriteriaAutoCompleteResult result = pair.first;

                        for (SearchCriteriaAutoCompleteObject object : result.getResults()) {
                            // Suggestions use the auto-complete layout, which compareContents
                            // tells apart from the pager items.
                            object.setRecyclerItemType(R.layout.recyclerview_auto_complete_item);
                        }

                        suggestions.setValue(result.getResults());
                    }
                }
            };
            autoCompleteSource.observeForever(autoCompleteObserver);
        }
    }

    /**
     * Does nothing when no request is attached, so calling it before any input or twice in a row
     * has no effect.
     */
    private void detachAutoComplete() {
        if (autoCompleteSource != null) {
            autoCompleteSource.removeObserver(autoCompleteObserver);
            autoCompleteSource = null;
            autoCompleteObserver = null;
        }
    }

    @Override
    protected void onCleared() {
        // Removes the pending auto-complete observer, so the source stops holding this ViewModel
        // through it after clearing.
        detachAutoComplete();
        super.onCleared();
    }

    public void setKeyword(String keyword) {
        // The next auto-complete request reads keywordText, so this value is what gets sent, not
        // the Editable passed in.
        this.currentKeyword = keyword;
        keywordText.setValue(keyword);
    }
}
