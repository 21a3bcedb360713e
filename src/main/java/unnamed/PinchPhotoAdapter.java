/*
 * Builds one ImageView for each page when the pager asks for it, adds it to the container at full
 * size and removes it when the pager drops that page. The page view is itself the key object, so
 * isViewFromObject compares by identity.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Picasso;
import com.syvatix.buyapp.R;

import java.util.List;

/**
 * Full-screen pager of photo URLs: each page shows the whole photo, fitted to the screen.
 */
public class PinchPhotoAdapter extends PagerAdapter {

    public final List<String> photos;

    public PinchPhotoAdapter(List<String> photos) {
        this.photos = photos;
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        String url = photos.get(position);
        // A null or empty URL skips Picasso and shows the default image at once; otherwise the
        // same image stands in while the photo loads.
        if (url != null && !url.isEmpty()) {
            Picasso.get().load(url).placeholder(R.drawable.detail_default_img).into(imageView);
        } else {
            imageView.setImageResource(R.drawable.detail_default_img);
        }
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager rebuild every page after notifyDataSetChanged, so changes
        // made in place to the list are shown.
        return POSITION_NONE;
    }
}
