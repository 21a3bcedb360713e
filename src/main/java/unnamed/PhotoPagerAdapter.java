package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pager of photos (house pictures, community photos or URLs). Each page's view comes from the
 * video listener, else from the page factory; a tap on a page goes to the album listener, else to
 * the page-click callback. The list is held by reference, so callers change it in place and call
 * notifyDataSetChanged.
 */
public class PhotoPagerAdapter<T> extends PagerAdapter {

    /** Opens the album when a page is tapped. */
    public interface PhotoAlbumListener {
        default void onPhotoClick() {
            openPhotoAlbum();
        }

        default void openPhotoAlbum() {
        }
    }

    /** Builds the view of one page. */
    public interface PhotoVideoListener {
        ImageView createPhotoView(Object data);
    }

    public interface PageFactory {
        ImageView create(Object item);
    }

    public interface OnPageClick {
        void onClick();
    }

    public final List<T> items;
    public PhotoAlbumListener photoAlbumListener;
    public PhotoVideoListener photoVideoListener;
    public PageFactory pageFactory;
    public OnPageClick onPageClick;

    public PhotoPagerAdapter(List<T> items) {
        this.items = items;
    }

    public void setPhotoAlbumListener(PhotoAlbumListener photoAlbumListener) {
        this.photoAlbumListener = photoAlbumListener;
    }

    public void setPhotoVideoListener(PhotoVideoListener photoVideoListener) {
        this.photoVideoListener = photoVideoListener;
    }

    public void setPageFactory(PageFactory pageFactory) {
        this.pageFactory = pageFactory;
    }

    public void setOnPageClick(OnPageClick onPageClick) {
        this.onPageClick = onPageClick;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        T item = items.get(position);
        ImageView view = null;
        if (photoVideoListener != null) {
            view = photoVideoListener.createPhotoView(item);
        } else if (pageFactory != null) {
            view = pageFactory.create(item);
        }
        if (view == null) {
            view = new ImageView(container.getContext());
        }
        view.setOnClickListener(v -> {
            if (photoAlbumListener != null) {
                photoAlbumListener.onPhotoClick();
            } else if (onPageClick != null) {
                onPageClick.onClick();
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Pages are rebuilt after notifyDataSetChanged, since the list changes in place.
        return POSITION_NONE;
    }
}
