/*
 * Carries the constructor values into ViewModelProvider, which can only call create with a class;
 * the provider calls create when its owner has no instance yet and reuses that instance
 * afterwards.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.syvatix.buyapp.model.internal.SearchParams;

/**
 * Builds the SearchCriteriaViewModel of a screen with its search mode, params and page (101 the
 * criteria editor, 102 the mode page).
 */
public class SearchCriteriaViewModelFactory implements ViewModelProvider.Factory {

    public final Application application;
    public final int searchMode;
    public final SearchParams searchParams;
    public final int page;

    public SearchCriteriaViewModelFactory(Application application, int searchMode, SearchParams searchParams, int page) {
        this.application = application;
        this.searchMode = searchMode;
        this.searchParams = searchParams;
        this.page = page;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is never checked, so asking this factory for any other ViewModel type still
        // yields a SearchCriteriaViewModel and fails at the caller's cast.
        return (T) new SearchCriteriaViewModel(application, searchMode, searchParams, page);
    }
}
