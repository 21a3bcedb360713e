/*
 * Base for view models that give the view a loading flag and a single event stream of (type,
 * content) pairs, and leave the checks for list-item identity and content to subclasses. It also
 * has a helper that reads a single result from a LiveData of (value, ServerError) pairs and then
 * stops listening.
 */
package unnamed;

import android.app.Application;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.syvatix.buyapp.model.gson.ServerError;

public abstract class BaseViewModel extends AndroidViewModel implements EventViewModel {

    // loading 的狀態
    public MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }


    // view 要更新 UI & 處理事件，統一經由此處傳遞
    public SingleLiveEvent<Pair<Integer, Object>> events = new SingleLiveEvent<>();
    public SingleLiveEvent<Pair<Integer, Object>> getEvents() {
        return events;
    }


    public BaseViewModel(@NonNull Application application) {
        super(application);
    }


    // 判斷兩筆資料是否為同一項目，由子類別實作
    //
    public abstract boolean compareItems(Object oldItem, Object newItem);
    public boolean areItemsSame(Object oldItem, Object newItem) {
        return compareItems(oldItem, newItem);
    }

    // 判斷兩筆資料的內容是否相同，由子類別實作
    //
    public abstract boolean compareContents(Object oldItem, Object newItem);
    public boolean areContentsSame(Object oldItem, Object newItem) {
        return compareContents(oldItem, newItem);
    }


    // viewModel 通知 view 推出事件
    public void postEvent(int type, Object content) {
        // LiveData.setValue must run on the main thread, so calling postEvent from a background
        // thread throws.
        events.setValue(new Pair<>(type, content));
    }

    /**
     * Subscribes with observeForever, which needs no lifecycle owner and must be called on the
     * main thread.
     */
    protected static <T> void observeOnce(final LiveData<Pair<T, ServerError>> source,
            final Observer<Pair<T, ServerError>> observer) {
        source.observeForever(new Observer<Pair<T, ServerError>>() {
            @Override
            public void onChanged(Pair<T, ServerError> value) {
                // The wrapper unsubscribes on the first emission before it checks the value, so a
                // null first value ends the subscription and the caller's observer is never
                // called.
                source.removeObserver(this);
                if (value != null) {
                    observer.onChanged(value);
                }
            }
        });
    }
}
