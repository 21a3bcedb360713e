package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Base of the fragments MainActivity hosts in its container. The activity asks it whether a back
 * press or the drawer button may go ahead; the other hooks say how the fragment wants the screen
 * around it (toolbar, bottom bar, refresh) and are overridden where a fragment differs.
 */
public abstract class MainScreenFragment extends Fragment {

    public MainScreenFragment() {
        super();
    }

    /**
     * False swallows the back press. A fragment that handles the back key itself decides through
     * onBackKeyPressed; any other lets the activity go ahead.
     */
    public boolean isBackAllowed() {
        return !isBackKeyHandled() || onBackKeyPressed();
    }

    /**
     * True when onBackKeyPressed should be asked on a back press.
     */
    public boolean isBackKeyHandled() {
        return false;
    }

    /**
     * Handles a back press; returns false when it was used up here (e.g. to close a sheet).
     */
    public boolean onBackKeyPressed() {
        return true;
    }

    /**
     * False keeps the drawer closed when the toolbar's menu button is pressed.
     */
    public boolean isMenuAllowed() {
        return true;
    }

    public boolean isRootFragment() {
        return false;
    }

    public boolean isNavigable() {
        return false;
    }

    public boolean isSearchable() {
        return false;
    }

    public boolean showsToolbar() {
        return true;
    }

    public boolean showsBottomBar() {
        return true;
    }

    public boolean showsBottomNav() {
        return showsBottomBar();
    }

    public boolean showsBottomNavigation() {
        return showsBottomNav();
    }

    public boolean isScrollEnabled() {
        return false;
    }

    public boolean isRefreshEnabled() {
        return false;
    }

    /**
     * Called to reload the fragment's content from the start.
     */
    public void onRefresh() {
    }

    /**
     * Called when the search filters were reset to their defaults.
     */
    public void onFiltersReset() {
    }
}
