/*
 * Data binding adapters that push model values into Android views: images loaded through Picasso
 * or Glide, styled text built from spans, RecyclerView, ViewPager and TabLayout setup, and scroll
 * listeners that report back to view models or callbacks. Several adapters create an adapter only
 * on the first binding and reuse the attached one afterwards, so settings such as layout manager
 * or start position come from the first call. Unannotated public static helpers run from lambdas
 * the adapters post or register, for example ellipsizeIfMultiline after layout and
 * updateArrowPosition from the chart listener.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;
import androidx.lifecycle.AndroidViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.RecyclerViewBase;
import com.syvatix.buyapp.model.gson.buy.houses.Badges;
import com.syvatix.buyapp.model.gson.community.AlbumObject;
import com.syvatix.buyapp.model.gson.community.CommunityDescription;
import com.syvatix.buyapp.model.gson.community.CommunitySearchResult;
import com.syvatix.buyapp.model.gson.community.CommunityTradeInfoResults;
import com.syvatix.buyapp.model.gson.community.CommunityTrendSummary;
import com.syvatix.buyapp.widget.LineChartManager;
import com.syvatix.buyapp.widget.WrapContentLinearLayoutManager;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import org.apache.commons.lang3.StringUtils;

public class ViewBindingAdapters {

    /**
     * requireAll=false lets either attribute be omitted. With a non-blank url Picasso shows
     * defaultImg until the download finishes. With a blank url the default is set directly, and if
     * it is also null the view keeps whatever image it had.
     */
    @BindingAdapter(value = {"image", "default"}, requireAll = false)
    public static void loadImageOrDefault(ImageView imageView, String url, Drawable defaultImg) {
        if (StringUtils.isNotBlank(url)) {
            Picasso.get().load(url).placeholder(defaultImg).into(imageView);
        } else if (defaultImg != null) {
            imageView.setImageDrawable(defaultImg);
        }
    }

    @BindingAdapter("indentString")
    public static void applyIndent(TextView textView, String text) {
        // The indent for wrapped lines equals the width of one bullet glyph in the view's own
        // paint, so it follows the text size. LeadingMarginSpan.Standard(0, width) leaves the
        // first line flush and shifts every following line by that width.
        float bulletSize = textView.getPaint().measureText("▪");

        Spannable spannable = new SpannableString(text);
        spannable.setSpan(
                new LeadingMarginSpan.Standard(0, (int) bulletSize),
                0,
                spannable.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        textView.setText(spannable);
    }

    /**
     * Shows keyword, not editTextValue, and colors white the part of it that matches what was
     * typed. A blank keyword returns before setText, leaving the old text in place.
     */
    @BindingAdapter({"editTextValue", "keyword"})
    public static void highlightKeyword(TextView textView, String editTextValue, String keyword) {
        if (StringUtils.isBlank(keyword)) {
            return;
        }

        Spannable spannable = new SpannableString(keyword);
        int start = -1, end = -1, index = -1, length = editTextValue.length();
        boolean isStrictly = true;

        // Highlight the typed text only if it appears as a contiguous run inside the keyword
        for (int i = 0; i < length; i++) {
            // The first typed character found in keyword fixes start at its first occurrence, and
            // typed characters not found before that are skipped. After that, each typed character
            // must equal the next keyword character. One mismatch, or running past the end of
            // keyword, clears isStrictly and stops the loop.
            if (index == -1) {
                for (int j = 0; j < keyword.length(); j++) {
                    if (keyword.charAt(j) == editTextValue.charAt(i)) {
                        index = j;
                        start = index;
                        break;
                    }
                }

            } else {
                index++;
                isStrictly = index < keyword.length()
                        && String.valueOf(editTextValue.charAt(i)).equals(String.valueOf(keyword.charAt(index)));
            }

            if (!isStrictly) {
                break;
            }
        }

        // Example: typing "ab" against keyword "cabd" finds 'a' at 1 and matches 'b' at index 2,
        // so the span covers 1 to 3. Typing "ax" fails on 'x' and nothing is colored.
        if (isStrictly && start != -1 && index != -1) {
            end = index + 1;
            spannable.setSpan(new ForegroundColorSpan(Color.WHITE), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        textView.setText(spannable);
    }

    @BindingAdapter("viewPager")
    public static void bindCircleIndicator(CircleIndicator circleIndicator, ViewPager viewPager) {
        circleIndicator.setViewPager(viewPager);
    }

    /**
     * The PinchPhotoAdapter and the starting position are set only while the pager has no adapter.
     * Later bindings call notifyDataSetChanged only when a PhotoPagerAdapter is attached, and the
     * photos argument is then not passed on.
     */
    @BindingAdapter(value = {"pinchPhotos", "position"})
    public static void bindPinchPhotos(ViewPager pager, List<String> photos, int position) {
        if (pager.getAdapter() == null && photos != null) {
            pager.setAdapter(new PinchPhotoAdapter(photos));
            pager.setCurrentItem(position);
        } else if (pager.getAdapter() instanceof PhotoPagerAdapter) {
            pager.getAdapter().notifyDataSetChanged();
        }
    }

    @BindingAdapter(requireAll = false,
            value = {"items", "viewModel", "maxCount", "orientation", "hasFixedSize"})
    public static <T extends RecyclerViewBase, V extends BaseViewModel> void bindRecyclerItems(
            RecyclerView recyclerView, List<T> items, final V viewModel, int maxCount, int orientation, boolean hasFixedSize) {
        ItemListAdapter<T, V> itemListAdapter = null;

        // Runs on the first binding only: builds the adapter, whose item and content comparisons
        // delegate to viewModel, and picks the layout manager. Because requireAll is false, an
        // omitted orientation arrives as 0, which is LinearLayoutManager.HORIZONTAL. Only an
        // explicit -1 selects the wrapping flexbox row layout.
        if (recyclerView.getAdapter() == null && items != null) {
            itemListAdapter = new ItemListAdapter<T, V>(viewModel) {
                @Override
                public boolean areItemsSame(T oldItem, T newItem) {
                    return viewModel.areItemsSame(oldItem, newItem);
                }

                @Override
                public boolean areContentsSame(T oldItem, T newItem) {
                    return viewModel.areContentsSame(oldItem, newItem);
                }
            };

            recyclerView.setAdapter(itemListAdapter);
            recyclerView.setHasFixedSize(hasFixedSize);

            if (orientation != -1) {
                WrapContentLinearLayoutManager linear = new WrapContentLinearLayoutManager(
                        recyclerView.getContext(), orientation, false);
                recyclerView.setLayoutManager(linear);
            } else {
                FlexboxLayoutManager flexBox = new FlexboxLayoutManager(recyclerView.getContext());
                flexBox.setFlexDirection(FlexDirection.ROW);
                flexBox.setFlexWrap(FlexWrap.WRAP);
                recyclerView.setLayoutManager(flexBox);
            }

        } else if (recyclerView.getAdapter() instanceof ItemListAdapter) {
            // Later bindings reuse the attached adapter, so orientation, hasFixedSize and
            // viewModel from the first call stay in effect.
            itemListAdapter = (ItemListAdapter<T, V>) recyclerView.getAdapter();
        }

        if (itemListAdapter != null && items != null) {
            // The cap is the smaller of list size and maxCount: 12 items with maxCount 5 give 5,
            // and 3 items give 3. A maxCount of 0 or less leaves the adapter's cap as it was.
            if (maxCount > 0) {
                int itemLength = Math.min(items.size(), maxCount);
                itemListAdapter.setMaxCount(itemLength);
            }

            itemListAdapter.setItems(items);
        }
    }

    @BindingAdapter("showHideExtendedFloating")
    public static void toggleExtendedFloatingButton(ExtendedFloatingActionButton floatingActionButton,
                                                    boolean show) {
        if (show) {
            floatingActionButton.show();
        } else {
            floatingActionButton.hide();
        }
    }

    @BindingAdapter("showSubscribedPrompt")
    public static void showSubscribedHint(TextView textView, String key) {
        // Acts as a one-shot flag. A true value under key is reset to false before the prompt is
        // shown, so the prompt appears once each time something sets the flag again. A missing key
        // reads as false and nothing happens.
        SharedPreferences sharedPreferences = textView.getContext().getSharedPreferences(
                "PREFERENCE_NAME_SYVATIX", Context.MODE_PRIVATE);

        if (sharedPreferences.getBoolean(key, false)) {
            sharedPreferences.edit().putBoolean(key, false).apply();
            textView.setVisibility(View.VISIBLE);

            TypedValue typedValue = new TypedValue();
            if (textView.getContext().getTheme().resolveAttribute(android.R.attr.actionBarSize,
                    typedValue, true)) {
                final int actionBarHeight = TypedValue.complexToDimensionPixelOffset(typedValue.data,
                        textView.getContext().getResources().getDisplayMetrics());

                // New RelativeLayout params replace the view's own, so the TextView is expected
                // inside a RelativeLayout. It is pinned to the parent's end with a top margin of
                // three quarters of the action bar height, so 168 px gives 126 px. If the theme
                // cannot resolve actionBarSize, the layout is left as it was.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.ALIGN_PARENT_END);
                params.setMargins(0, (actionBarHeight * 3) / 4, 0, 0);

                textView.setLayoutParams(params);
            }

            // After 3 seconds the prompt fades out over 2 seconds through fadeOutView. The Handler
            // uses the looper of the thread that runs the binding.
            new Handler().postDelayed(() -> fadeOutView(textView), 3000);
        }
    }

    @BindingAdapter("mapUrl")
    public static void loadMapImage(ImageView imageView, String url) {
        // The bitmap is wrapped in a BitmapDrawable built with the view's resources so it takes
        // the display density. The failure and prepare callbacks do nothing, so in those cases the
        // view keeps its previous content.
        final Target bitmapTarget = new Target() {
            @Override
            public void onBitmapFailed(Exception e, Drawable placeholderDrawable) {
            }

            @Override
            public void onPrepareLoad(Drawable placeholderDrawable) {
            }

            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                Drawable mapDrawable = new BitmapDrawable(imageView.getResources(), bitmap);
                imageView.setImageDrawable(mapDrawable);
            }
        };

        if (StringUtils.isNotBlank(url)) {
            Picasso.get().load(url).placeholder(R.drawable.list_default_img).into(bitmapTarget);
        }
    }

    public static void fadeOutView(TextView view) {
        // A view that is invisible or gone is left alone. The animation changes only alpha, so the
        // view stays VISIBLE and keeps its space after fading.
        if (view.getVisibility() == View.VISIBLE) {
            ObjectAnimator fadeOut = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
            fadeOut.setDuration(2000);
            fadeOut.start();
        }
    }

    @BindingAdapter("strikeThru")
    public static void applyStrikeThrough(TextView textView, boolean apply) {
        if (apply) {
            Paint paint = textView.getPaint();
            // setFlags replaces every paint flag with strike-through alone, which drops
            // anti-aliasing, so the next line switches it back on. Passing false leaves the paint
            // unchanged and does not remove an earlier strike-through.
            paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            paint.setAntiAlias(true);
        }
    }

    @BindingAdapter("tabList")
    public static void bindTabs(final TabLayout tabLayout, List<String> tabNames) {
        // Existing tabs are removed first so a rebind replaces the list instead of appending to
        // it. A null or empty list leaves the layout with no tabs.
        tabLayout.removeAllTabs();

        // Add tabs dynamically
        if (tabNames != null && !tabNames.isEmpty()) {
            for (String name : tabNames) {
                tabLayout.addTab(tabLayout.newTab().setText(name));
            }

            // Set first tab as selected
            final TabLayout.Tab tab = tabLayout.getTabAt(0);
            if (tab != null) {
                // Selection of the first tab is posted to the layout's queue, so it runs after the
                // current binding call has returned.
                tabLayout.post(() -> selectTab(tab));
            }
        }

    }

    @BindingAdapter("countColor")
    public static void setCountColor(TextView textView, int color) {
        textView.setTextColor(color);
    }

    @BindingAdapter(value = {"agreementLabel", "handler"})
    public static void applyAgreementLink(TextView textView, String agreementLabel,
                                          AgentModel handler) {
        // Needs at least two whitespace-separated words. The span starts at the end of the first
        // word and covers one separator character plus the second word. For "Agree Terms of use",
        // start is 5 and end is 5 + 5 + 1 = 11, covering " Terms".
        final String[] parts = agreementLabel.split("\\s+");
        int startIndex = parts[0].length();
        int endIndex = parts[0].length() + parts[1].length() + 1;

        // Make the second word a clickable, underlined link
        Spannable spannable = new SpannableString(agreementLabel);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (handler != null) {
                    handler.onAgreementClick();
                }
            }
        };
        spannable.setSpan(clickableSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new UnderlineSpan(), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#9e9e9e")), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod lets the ClickableSpan receive taps. Without it the link is drawn but
        // onClick never fires.
        textView.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());
        textView.setText(spannable);
    }

    @BindingAdapter("typeBadgeDescription")
    public static void applyTypeBadge(TextView textView, Badges badges) {
        int color, start, end;
        SpannableStringBuilder ssb = new SpannableStringBuilder(badges.getDescription());

        // Badges with id "5" get a fixed color range from 17 to 23, so their description must be
        // at least 23 characters long. Other badges with a value color the first space plus the
        // value: description "Price 300 total" with value "300" gives start 5 and end 9, covering
        // " 300". A blank value leaves the text uncolored.
        if (badges.getId().equals("5")) {
            start = 17;
            end = 23;
            color = badges.getColor();
            ssb.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_POINT_MARK);
        } else if (StringUtils.isNotBlank(badges.getValue())) {
            String[] values = badges.getDescription().split(" ");
            start = values[0].length();
            end = start + badges.getValue().length() + 1;
            color = badges.getColor();
            ssb.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        textView.setText(ssb);
    }

    @BindingAdapter("width")
    public static void observeWidth(ViewGroup viewGroup, AndroidViewModel communityDetailViewModel) {
        // Once laid out, pass twice the view group's width to communityDetailViewModel
        viewGroup.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removing the listener on its first callback makes this run once per
                        // binding, after a layout pass has assigned the width. Only a
                        // CommunityDetailViewModel receives the value.
                        viewGroup.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        if (communityDetailViewModel instanceof CommunityDetailViewModel) {
                            ((CommunityDetailViewModel) communityDetailViewModel).setPopupWidth(viewGroup.getWidth() * 2);
                        }
                    }
                });
    }

    public static void ellipsizeIfMultiline(TextView desTv, TextView buttonView) {
        // Reads the line count, so it must run after layout has wrapped the text, which is why
        // bindDescription posts it. More than four lines are cut to four with an end ellipsis and
        // the button is shown. Otherwise the button is set to GONE and takes no space.
        if (desTv.getLineCount() > 4) {
            // If TextView has more than four lines
            desTv.setLines(4);
            desTv.setEllipsize(TextUtils.TruncateAt.END);
            buttonView.setVisibility(View.VISIBLE);
        } else {
            buttonView.setVisibility(View.GONE);
        }
    }

    public static void updateArrowPosition(ImageView markerOnView, float arrowPositionX) {
        if (markerOnView == null) {
            return;
        }

        // An x of exactly 0 is treated as no position and hides the marker. Any other value moves
        // the marker there and shows it.
        if (arrowPositionX == 0) {
            markerOnView.setVisibility(View.GONE);
        } else {
            markerOnView.setX(arrowPositionX);
            markerOnView.setVisibility(View.VISIBLE);
        }
    }

    public static void notifyLineChartSelected(CommunityDetailViewModel viewModel,
                                               double x, double y, String monthKey) {
        if (viewModel != null) {
            viewModel.setLocation(x, y, monthKey);
        }
    }

    /**
     * A String url loads through Picasso with the detail placeholder, and an Integer is used as a
     * drawable resource id. Any other type, or a blank string, yields an empty ImageView.
     * defaultResId stays -1 unless url is a String, which limits the first branch to strings.
     */
    public static ImageView createPhotoView(ViewPager viewPager, ImageView.ScaleType scaleType, Object url) {
        String cover = "";
        int defaultResId = -1;

        if (url instanceof String) {
            cover = (String) url;
            defaultResId = R.drawable.detail_default_img;
        }

        ImageView coverImage = new ImageView(viewPager.getContext());
        coverImage.setScaleType(scaleType);

        if (StringUtils.isNotBlank(cover) && defaultResId != -1) {
            Picasso.get().load(cover).placeholder(defaultResId).into(coverImage);
        } else if (url instanceof Integer){
            coverImage.setImageResource((int) url);
        }

        return coverImage;
    }

    public static void invokeCallback(GalleryModel handler) {
        if (handler != null) {
            handler.onCoverClick();
        }
    }

    public static void selectTab(TabLayout.Tab tab) {
        tab.select();
    }

    @BindingAdapter("loadMore")
    public static void bindLoadMore(RecyclerView recyclerView, PagedListener callback) {
        // Acts only when scrolling stops, and the cast requires a LinearLayoutManager. onLoadMore
        // fires when the last visible position is the last index, for example 19 of 20 items. With
        // an empty list, findLastVisibleItemPosition returns NO_POSITION (-1), which equals 0 - 1,
        // so onLoadMore fires as well. Without a layout manager both values stay 0 and nothing
        // fires.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                int totalItemCount = 0, lastVisible = 0;
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    if (layoutManager != null) {
                        lastVisible = layoutManager.findLastVisibleItemPosition();
                        totalItemCount = layoutManager.getItemCount();
                    }

                    if (callback != null && lastVisible == totalItemCount - 1) {
                        callback.onLoadMore();
                    }

                }
            }
        });
    }

    @BindingAdapter("scrollChanged")
    public static void bindScrollListener(RecyclerView recyclerView, RecyclerItemCallback callback) {
        // clearOnScrollListeners drops every scroll listener on this RecyclerView, including any
        // added here by other adapters such as loadMore, so this listener is left alone. State
        // changes go to onItemRemoved and scroll deltas go to onItemMoved unchanged.
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (callback != null) {
                    callback.onItemRemoved(recyclerView, newState);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (callback != null) {
                    callback.onItemMoved(recyclerView, dx, dy);
                }
            }
        });
    }

    @BindingAdapter("searchHandler")
    public static void bindSearchHandler(RecyclerView recyclerView, ListEventListener suggestHandler) {
        if (suggestHandler == null) {
            return;
        }

        // Loading is reported as shown at once. The listener below then turns it off or on from
        // scroll position and list size.
        suggestHandler.onLoadingChanged(true);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Holds the dy of the previous onScrolled call, kept per listener and starting at 0.
            public int previousDy;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (recyclerView.getAdapter() != null) {

                    // Reaching the end of a list longer than two items turns loading off: with 10
                    // items, a last completely visible position of 9 gives 9 + 1 == 10. Otherwise
                    // loading is turned on when scrolling settles or the list is empty.
                    if (recyclerView.getLayoutManager() != null
                            && (((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition() + 1)
                            == recyclerView.getAdapter().getItemCount()
                            && recyclerView.getAdapter().getItemCount() > 2) {
                        suggestHandler.onLoadingChanged(false);

                    } else if (newState == RecyclerView.SCROLL_STATE_IDLE
                            || (recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemCount() == 0)) {
                        suggestHandler.onLoadingChanged(true);
                    }

                }

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // An empty list keeps loading on. Otherwise any change in dy from the previous
                // call turns it off, so two equal deltas in a row leave it as it was.
                if (recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemCount() == 0) {
                    // Empty list
                    suggestHandler.onLoadingChanged(true);

                } else if (previousDy != dy) { // Scrolling
                    suggestHandler.onLoadingChanged(false);
                }

                previousDy = dy;
            }
        });

    }

    @BindingAdapter(value = {"circleImage", "circleDefault"}, requireAll = false)
    public static void bindCircleImage(ImageView imageView, String imageUrl, Drawable defaultDrawable) {
        // A blank url loads nothing, not even the default drawable, so the view keeps its current
        // image. CircleTransform is applied to the loaded bitmap before it is shown.
        if (StringUtils.isNotBlank(imageUrl)) {
            Picasso.get().load(imageUrl).placeholder(defaultDrawable).transform(new CircleTransform()).into(imageView);
        }
    }

    @BindingAdapter(value = {"searchViewModel", "communityResults"})
    public static void bindCommunityResults(RecyclerView recyclerView,
                                            BindingViewModel searchViewModel,
                                            CommunitySearchResult communityResults) {

        // A new adapter is built on every binding. Item and content equality both compare only the
        // URL, so two albums with the same URL count as unchanged.
        final ItemListAdapter<AlbumObject, BindingViewModel> adapter =
                new ItemListAdapter<AlbumObject, BindingViewModel>(searchViewModel) {
                    @Override
                    public boolean areItemsSame(AlbumObject oldItem, AlbumObject newItem) {
                        return oldItem.getUrl().equals(newItem.getUrl());
                    }

                    @Override
                    public boolean areContentsSame(AlbumObject oldItem, AlbumObject newItem) {
                        return oldItem.getUrl().equals(newItem.getUrl());
                    }
                };

        // Other scroll listeners on this view are cleared first. When scrolling stops, the first
        // completely visible position is saved into communityResults, and scrollToPosition below
        // restores it on the next binding.
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && recyclerView.getLayoutManager() != null) {
                    int lastVisiblePosition = ((LinearLayoutManager)
                            recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();

                    communityResults.setScrollPosition(lastVisiblePosition);
                }
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(
                recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));

        recyclerView.setAdapter(adapter);
        recyclerView.scrollToPosition(communityResults.getScrollPosition());

        List<AlbumObject> albumObjects = new ArrayList<>();

        if (communityResults.getPreviewAlbum() != null) {

            // At most five previews are shown, and the fifth (i == 4) is blurred only when more
            // than five exist. With 8 URLs, items 0 to 4 are built and item 4 is blurred; with
            // exactly 5, none is blurred. A null preview list leaves the new adapter without
            // items.
            for (int i = 0; i < Math.min(communityResults.getPreviewAlbum().size(), 5); i++) {
                AlbumObject albumObject = new AlbumObject();
                albumObject.setUrl(communityResults.getPreviewAlbum().get(i));
                albumObject.setRecyclerItemType(R.layout.recyclerview_community_covers_item);
                albumObject.setBlur(i == 4 && communityResults.getPreviewAlbum().size() > 5);
                albumObject.setCommunityItem(communityResults);

                albumObjects.add(albumObject);
            }

            adapter.setMaxCount(5);
            adapter.setItems(albumObjects);
        }
    }

    @BindingAdapter(value = {"imageUrl", "defaultImg", "blur", "view"})
    public static void bindImageWithBlur(ImageView imageView, String imageUrl, Drawable defaultImg,
                                         boolean enableBlur, ViewGroup container) {
        // With enableBlur, the container becomes visible only after a successful load and stays
        // hidden on error. The unblurred branch does not touch it again, so there it remains GONE.
        container.setVisibility(View.GONE); // Hidden until the blurred image has loaded

        if (enableBlur) {
            Picasso.get().load(imageUrl)
                    .transform(new BlurTransform(imageView.getContext()))
                    .placeholder(defaultImg).into(imageView, new Callback() {

                @Override
                public void onSuccess() {
                    container.setVisibility(View.VISIBLE);
                }

                @Override
                public void onError(Exception e) {
                }
            });

        } else {
            Picasso.get().load(imageUrl).placeholder(defaultImg).into(imageView);
        }

    }

    @BindingAdapter(value = {"description", "buttonView"})
    public static void bindDescription(TextView desTv, Object description, TextView buttonView) {
        if (description == null) {
            return;
        }

        String text = "";
        // A CommunityDescription is formatted into the label string with five values, in the order
        // feature, traffic, valuable, infrastructure, design. Any other non-String object gives
        // empty text, and a null description returns early without changing the view.
        if (description instanceof CommunityDescription) {
            text = String.format(desTv.getResources().getString(R.string.community_feature_label),
                    ((CommunityDescription) description).getFeature(),
                    ((CommunityDescription) description).getTraffic(),
                    ((CommunityDescription) description).getValuable(),
                    ((CommunityDescription) description).getInfrastructure(),
                    ((CommunityDescription) description).getDesign());

        } else if (description instanceof String) {
            text = (String) description;
        }

        desTv.setText(text);
        // Posting lets the view lay out the new text first, so ellipsizeIfMultiline sees the real
        // line count.
        desTv.post(() -> ellipsizeIfMultiline(desTv, buttonView));
    }

    @BindingAdapter(value = {"communityTrend", "detailViewModel", "arrow"})
    public static void bindCommunityTrend(ViewGroup container,
                                          CommunityTrendSummary trendSummary,
                                          CommunityDetailViewModel communityDetailViewModel,
                                          ImageView arrow) {
        if (trendSummary == null) {
            return;
        }

        // A fresh chart is built on every binding. Its arrow callback moves the arrow ImageView,
        // and its selection callback passes the coordinates and month key to the view model.
        final LineChartManager lineChartManager = new LineChartManager(container.getContext(), trendSummary);
        lineChartManager.setArrowPositionListener((arrowPositionX) -> updateArrowPosition(arrow, arrowPositionX));
        lineChartManager.setOnLineChartSelectedListener((x, y, monthKey) ->
                notifyLineChartSelected(communityDetailViewModel, x, y, monthKey));

        // A chart view added by an earlier binding is replaced. Other children of container are
        // not removed.
        for (int i = container.getChildCount() - 1; i >= 0; i--) {
            // Iterating from the last child down keeps the indices of children not yet visited
            // valid after removeViewAt.
            if (container.getChildAt(i) instanceof LineChartManager) {
                container.removeViewAt(i);
            }
        }
        container.addView(lineChartManager);
    }

    @BindingAdapter(requireAll = false, value = {"coverPhotos", "coverClickedHandler", "position", "scaleType"})
    public static <T> void bindCoverPhotos(ViewPager viewPager, List<T> photos, GalleryModel handler,
                                           int position, ImageView.ScaleType scaleType) {
        // The pager adapter is created only once. Its page factory builds each page with
        // createPhotoView using scaleType, and a page tap calls invokeCallback with handler. Later
        // bindings only notify an attached PhotoPagerAdapter, so their position, scaleType and
        // handler are not applied.
        if (viewPager.getAdapter() == null && photos != null) {
            PhotoPagerAdapter<T> productAdapter = new PhotoPagerAdapter<>(photos);
            productAdapter.setPageFactory(url -> createPhotoView(viewPager, scaleType, url));
            productAdapter.setOnPageClick(() -> invokeCallback(handler));

            viewPager.setAdapter(productAdapter);
            viewPager.setCurrentItem(position);

        } else if (viewPager.getAdapter() instanceof PhotoPagerAdapter) {
            viewPager.getAdapter().notifyDataSetChanged();
        }
    }

    @BindingAdapter("communityTradeFloor")
    public static void bindTradeFloor(TextView tradeView, CommunityTradeInfoResults tradeInfoResults) {
        if (tradeInfoResults == null) {
            return;
        }

        StringBuilder stringBuilder = new StringBuilder();
        // Produces floor, floor plus slash plus total, or total alone, adding the slash resource
        // only when both parts are non-blank; null parts become empty. For example, floor "5" with
        // total "" gives "5", and when both are blank the no-value string is used.
        stringBuilder.append(StringUtils.defaultString(tradeInfoResults.getFloor()));

        if (StringUtils.isNotBlank(tradeInfoResults.getFloor()) &&
                StringUtils.isNotBlank(tradeInfoResults.getTotalFloor())) {
            stringBuilder.append(tradeView.getResources().getString(R.string.label_buy_search_slash));
        }

        stringBuilder.append(StringUtils.defaultString(tradeInfoResults.getTotalFloor()));

        // Default
        String floor = tradeView.getResources().getString(R.string.community_trade_no_value);

        if (StringUtils.isNotBlank(stringBuilder.toString())) {
            floor = stringBuilder.toString();
        }

        tradeView.setText(floor);
    }

    @BindingAdapter("glide")
    public static void bindGlideImage(ImageView imageView, String url) {
        // A blank url loads nothing and leaves the current image in place.
        if (StringUtils.isNotBlank(url)) {
            Glide.with(imageView.getContext()).load(url).into(imageView);
        }
    }

}
