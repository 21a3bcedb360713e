/*
 * Pager adapter whose list items are themselves the page views: creating a page adds its item to
 * the container, and destroying the page removes that same view.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

// Class - 泛型類別
//
public class ListPagerAdapter<T> extends PagerAdapter {

    public List<T> items;

    public ListPagerAdapter(List<T> items) {

        super();
        this.items = items;
    }

    @Override
    public int getCount() {

        // A null list shows zero pages.
        return items == null ? 0 : items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View row, @NonNull Object object) {

        return row == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object o) {

        container.removeView((View) o);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        // The item is cast to View, so a list of anything other than views fails here with
        // ClassCastException.
        View row = (View) items.get(position);
        container.addView(row);

        return row;
    }
}
