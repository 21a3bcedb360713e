package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Puts fragments into a container view. Every method commits its own transaction; the arguments
 * are set before the fragment is handed to the manager.
 */
public class FragmentSwitcher {

    /**
     * Adds the fragment on top of what the container holds, tagged with the id of the view that
     * asked for it, so it can be found again by that id.
     */
    public static void addFragment(int containerId, FragmentManager fragmentManager, Fragment fragment, int viewId) {
        fragmentManager.beginTransaction()
                .add(containerId, fragment, String.valueOf(viewId))
                .commit();
    }

    /**
     * Replaces whatever the container holds with the fragment. A null fragment leaves the
     * container as it is.
     */
    public static void replaceFragment(int containerId, FragmentManager fragmentManager, Fragment fragment, Bundle args) {
        if (fragment == null) {
            return;
        }
        showTaggedFragment(containerId, fragmentManager, fragment, null, args);
    }

    /**
     * Shows the fragment as the only content of the container, tagged with its class name.
     */
    public static void showFragment(int containerId, FragmentManager fragmentManager, Fragment fragment, Bundle args) {
        showTaggedFragment(containerId, fragmentManager, fragment, fragment.getClass().getSimpleName(), args);
    }

    /**
     * Shows the fragment as the only content of the container under the given tag. A fragment
     * already placed in the container (by a replace not yet run) just gets the tag, since the
     * manager keeps one instance once.
     */
    public static void showTaggedFragment(int containerId, FragmentManager fragmentManager, Fragment fragment, String tag, Bundle args) {
        if (args != null && !fragment.isAdded()) {
            fragment.setArguments(args);
        }
        fragmentManager.beginTransaction()
                .setReorderingAllowed(true)
                .replace(containerId, fragment, tag)
                .commit();
    }
}
