/*
 * Feeds a ViewPager2 from a list of fragments: the page count is the list size, and each position
 * returns the very instance added at that index.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/** The keyword pages (hot keywords, history), in the order they are added. */
public class KeywordPagerAdapter extends FragmentStateAdapter {

    public final List<Fragment> fragments = new ArrayList<>();

    public KeywordPagerAdapter(@NonNull FragmentActivity activity) {
        super(activity);
    }

    /**
     * Sends no change notice, so pages should be added before the pager first reads the count.
     */
    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
