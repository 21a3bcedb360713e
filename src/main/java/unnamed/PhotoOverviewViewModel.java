/*
 * Holds the LiveData for a photo overview screen: texts, the page index, a count, photo URLs, a
 * loading flag, a message result and an error event. Setters push values with setValue, which
 * LiveData requires on the main thread. getVisibility works out the banner visibility from the
 * description and the showBanner flag. setPhotoUrls turns a list of URLs into positioned list
 * items.
 */
package unnamed;

import android.app.Application;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.gson.PhotoOverViewItem;
import com.syvatix.buyapp.model.gson.ServerError;
import com.syvatix.buyapp.model.gson.buy.MultipleMessagesResult;

import java.util.ArrayList;
import java.util.List;

public class PhotoOverviewViewModel extends BaseViewModel{
    public MutableLiveData<String> title = new MutableLiveData<>();
    public MutableLiveData<String> subtitle = new MutableLiveData<>();
    public MutableLiveData<String> description = new MutableLiveData<>();
    public MutableLiveData<String> footer = new MutableLiveData<>();
    public MutableLiveData<Boolean> showBanner = new MutableLiveData<>();
    public MutableLiveData<Integer> pageIndex = new MutableLiveData<>();
    public MutableLiveData<Integer> count = new MutableLiveData<>();

    public MutableLiveData<List<String>> urls = new MutableLiveData<>();
    public MutableLiveData<Boolean> loading2 = new MutableLiveData<>();
    public MutableLiveData<Integer> visibility = new MutableLiveData<>();

    public MutableLiveData<MultipleMessagesResult> messagesResult = new MutableLiveData<>();

    public MutableLiveData<Pair<Integer, ServerError> > errorEvent = new MutableLiveData<>();

    public MutableLiveData<List<PhotoOverViewItem>> photoItems = new MutableLiveData<>();

    public PhotoOverviewViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public boolean compareItems(Object oldItem, Object newItem){
        return false;
    }

    @Override
    public boolean compareContents(Object oldItem, Object newItem){
        return false;
    }

    public void setPageIndex(int position){
        this.pageIndex.setValue(position);
    }

    public MutableLiveData<Integer> getVisibility(){
        // Visibility is recomputed only once a page index has been set; before that, the stored
        // value is returned unchanged, and it starts as null.
        if (this.pageIndex.getValue() != null){
            // VISIBLE needs a non-empty description and showBanner exactly TRUE, where null counts
            // as false. For example, description "abc" with showBanner null gives GONE.
            boolean visibility = (this.description.getValue() != null
                    && !this.description.getValue().equals("")
                    && Boolean.TRUE.equals(this.showBanner.getValue()));

            this.visibility.setValue( ( visibility ? View.VISIBLE : View.GONE));
        }
        return this.visibility;
    }

    public MutableLiveData<String> getDescription() {
        return this.description;
    }

    public MutableLiveData<String> getTitle() {
        return title;
    }
    public MutableLiveData<Pair<Integer, ServerError>> getErrorEvent() {
        return errorEvent;
    }
    public MutableLiveData<List<PhotoOverViewItem>> getPhotoItems(){
        return this.photoItems;
    }

    public MutableLiveData<List<String>> getUrls() {
        return urls;
    }

    public MutableLiveData<Integer> getCount() {
        return count;
    }

    public MutableLiveData<String> getSubtitle() {
        return subtitle;
    }

    public MutableLiveData<String> getFooter() {
        return footer;
    }

    public MutableLiveData<MultipleMessagesResult> getMessagesResult() {
        return messagesResult;
    }

    public MutableLiveData<Boolean> getLoading2() {
        return loading2;
    }

    public void setDescription(String value) {
        this.description.setValue(value);
    }

    public void setCount(int value) {
        this.count.setValue(value);
    }


    public void setTitle(String value) {
        this.title.setValue(value);
    }

    public void setShowBanner(Boolean value){
        this.showBanner.setValue(value);
    }
    public void setPhotoUrls(List<String> value){
        // value must not be null, because the for-each loop dereferences it. An empty list posts
        // an empty item list.
        List<PhotoOverViewItem> photoItems = new ArrayList<>();
        int i = 0;

        for (String url : value) {
            PhotoOverViewItem item = new PhotoOverViewItem();
            // Positions are zero-based in list order, so ["a", "b"] gives items at positions 0 and
            // 1.
            item.setPosition(i);
            item.setUrl(url);
            // Every item is tagged with the photo overview item layout as its recycler item type.
            item.setRecyclerItemType(R.layout.recyclerview_photo_overview_item);
            photoItems.add(item);
            i ++;
        }

        // The new list replaces any earlier items as a whole.
        this.photoItems.setValue(photoItems);
    }

    public void setUrls(List<String> value) {
        this.urls.setValue(value);
    }

    public void setSubtitle(String value) {
        this.subtitle.setValue(value);
    }

    public void setFooter(String value) {
        this.footer.setValue(value);
    }
}
