/*
 * A view model with no state of its own. Both comparisons always return false, so a diff using it
 * treats every pair as different items with changed contents.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;

public class EmptyViewModel extends BaseViewModel {

    public EmptyViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public boolean compareItems(@NonNull Object item1, @NonNull Object item2) {
        return false;
    }

    @Override
    public boolean compareContents(@NonNull Object content1, @NonNull Object content2) {
        return false;
    }
}
