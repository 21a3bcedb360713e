/*
 * Abstract data-binding base for one layout. It holds seven @Bindable variables and final
 * references to the layout's views. A concrete subclass passes every view, already looked up, into
 * the constructor, and it implements the six abstract setters through which callers supply the
 * variables.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.syvatix.buyapp.widget.NotifyingScrollView;

public abstract class HouseBinding extends ViewDataBinding {
  @Bindable
  public CommunityDetailViewModel viewModel;

  /**
   * This is a boxed Boolean, so it can hold null as well as true or false; code that reads it must
   * handle all three before unboxing.
   */
  @Bindable
  public Boolean loading;

  @Bindable
  public HouseDetailListener listener;

  @Bindable
  public AgentModel agentModel;

  @Bindable
  public OwnerModel ownerModel;

  @Bindable
  public GalleryModel galleryModel;

  /**
   * Also a boxed Boolean, so the same three-state rule as loading applies.
   */
  @Bindable
  public Boolean showRecommend;

  /**
   * From here on, each view reference is final and is assigned exactly once, in the constructor,
   * from the matching parameter.
   */
  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final LinearLayout linearLayout10;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final View view1;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final LinearLayout linearLayout11;

  @NonNull
  public final LinearLayout linearLayout12;

  @NonNull
  public final LinearLayout linearLayout13;

  @NonNull
  public final RelativeLayout relativeLayout4;

  @NonNull
  public final LinearLayout linearLayout14;

  @NonNull
  public final RelativeLayout relativeLayout5;

  @NonNull
  public final RelativeLayout relativeLayout6;

  @NonNull
  public final RelativeLayout relativeLayout7;

  @NonNull
  public final RelativeLayout relativeLayout8;

  @NonNull
  public final RelativeLayout relativeLayout9;

  @NonNull
  public final RelativeLayout relativeLayout10;

  @NonNull
  public final RelativeLayout relativeLayout11;

  @NonNull
  public final LinearLayout linearLayout15;

  @NonNull
  public final LinearLayout linearLayout16;

  @NonNull
  public final RelativeLayout relativeLayout12;

  @NonNull
  public final RelativeLayout relativeLayout13;

  @NonNull
  public final RelativeLayout relativeLayout14;

  @NonNull
  public final RelativeLayout relativeLayout15;

  @NonNull
  public final RelativeLayout relativeLayout16;

  @NonNull
  public final RelativeLayout relativeLayout17;

  @NonNull
  public final RelativeLayout relativeLayout18;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final RelativeLayout relativeLayout19;

  @NonNull
  public final LinearLayout linearLayout17;

  @NonNull
  public final RelativeLayout relativeLayout20;

  @NonNull
  public final LinearLayout linearLayout18;

  @NonNull
  public final LinearLayout linearLayout19;

  @NonNull
  public final LinearLayout linearLayout20;

  @NonNull
  public final LinearLayout linearLayout21;

  @NonNull
  public final RelativeLayout relativeLayout21;

  @NonNull
  public final RelativeLayout relativeLayout22;

  @NonNull
  public final RelativeLayout relativeLayout23;

  @NonNull
  public final RelativeLayout relativeLayout24;

  @NonNull
  public final RelativeLayout relativeLayout25;

  @NonNull
  public final RelativeLayout relativeLayout26;

  /**
   * Typed as the Facebook shimmer layout rather than a plain frame, so its own methods are
   * reachable without a cast.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final LinearLayout linearLayout22;

  @NonNull
  public final RelativeLayout relativeLayout27;

  @NonNull
  public final RelativeLayout relativeLayout28;

  @NonNull
  public final LinearLayout linearLayout23;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * These are the four RecyclerView references. A RecyclerView shows no items until it has both an
   * adapter and a layout manager, and this class sets neither.
   */
  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final RecyclerView recyclerView3;

  @NonNull
  public final RecyclerView recyclerView4;

  /**
   * Typed as the app's NotifyingScrollView rather than a plain ScrollView, so its own API is
   * reachable without a cast.
   */
  @NonNull
  public final NotifyingScrollView scrollView;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView textView37;

  @NonNull
  public final TextView textView38;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final TextView textView40;

  @NonNull
  public final TextView textView41;

  @NonNull
  public final TextView textView42;

  @NonNull
  public final TextView textView43;

  @NonNull
  public final TextView textView44;

  @NonNull
  public final TextView textView45;

  @NonNull
  public final TextView textView46;

  @NonNull
  public final TextView textView47;

  @NonNull
  public final TextView textView48;

  @NonNull
  public final TextView textView49;

  @NonNull
  public final TextView textView50;

  @NonNull
  public final TextView textView51;

  @NonNull
  public final TextView textView52;

  @NonNull
  public final TextView textView53;

  @NonNull
  public final TextView textView54;

  @NonNull
  public final TextView textView55;

  @NonNull
  public final TextView textView56;

  @NonNull
  public final TextView textView57;

  @NonNull
  public final TextView textView58;

  @NonNull
  public final TextView textView59;

  @NonNull
  public final TextView textView60;

  @NonNull
  public final TextView textView61;

  @NonNull
  public final TextView textView62;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View view2;

  /**
   * viewPager and photoViewPager are held as two separate ViewPager references. Neither gets an
   * adapter in this class.
   */
  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ImageView videoGuideButton;

  @NonNull
  public final ViewPager photoViewPager;

  @NonNull
  public final LinearLayout caseDescriptionLayout;

  @NonNull
  public final TextView caseDescriptionTitle;

  @NonNull
  public final LinearLayout salesHighlightsLayout;

  @NonNull
  public final TextView loanPaymentText;

  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * First it takes the binding component, the root view and the count of observed local fields for
   * ViewDataBinding. Then it takes every view in one fixed order, which the caller must follow
   * exactly. Long runs of parameters share a type (textView1 to textView62, for example), so a
   * swapped argument still compiles and binds the wrong view.
   */
  public HouseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout1, LinearLayout linearLayout2, LinearLayout linearLayout3,
      LinearLayout linearLayout4, LinearLayout linearLayout5, TextView textView1,
      TextView textView2, LinearLayout linearLayout6, LinearLayout linearLayout7,
      LinearLayout linearLayout8, LinearLayout linearLayout9, RelativeLayout relativeLayout1,
      LinearLayout linearLayout10, TextView textView3, RelativeLayout relativeLayout2, View view1,
      ImageView imageView1, ImageView imageView2, ImageView imageView3, ImageView imageView4,
      CardView cardView, ImageView imageView5, ImageView imageView6, ImageView imageView7,
      ImageView imageView8, ImageView imageView9, ImageView imageView10, TextView textView4,
      TextView textView5, TextView textView6, TextView textView7, TextView textView8,
      TextView textView9, TextView textView10, TextView textView11, TextView textView12,
      TextView textView13, RelativeLayout relativeLayout3, LinearLayout linearLayout11,
      LinearLayout linearLayout12, LinearLayout linearLayout13, RelativeLayout relativeLayout4,
      LinearLayout linearLayout14, RelativeLayout relativeLayout5, RelativeLayout relativeLayout6,
      RelativeLayout relativeLayout7, RelativeLayout relativeLayout8, RelativeLayout relativeLayout9,
      RelativeLayout relativeLayout10, RelativeLayout relativeLayout11, LinearLayout linearLayout15,
      LinearLayout linearLayout16, RelativeLayout relativeLayout12,
      RelativeLayout relativeLayout13, RelativeLayout relativeLayout14,
      RelativeLayout relativeLayout15, RelativeLayout relativeLayout16,
      RelativeLayout relativeLayout17, RelativeLayout relativeLayout18,
      ConstraintLayout constraintLayout, RelativeLayout relativeLayout19,
      LinearLayout linearLayout17, RelativeLayout relativeLayout20, LinearLayout linearLayout18,
      LinearLayout linearLayout19, LinearLayout linearLayout20, LinearLayout linearLayout21,
      RelativeLayout relativeLayout21, RelativeLayout relativeLayout22,
      RelativeLayout relativeLayout23, RelativeLayout relativeLayout24,
      RelativeLayout relativeLayout25, RelativeLayout relativeLayout26,
      ShimmerFrameLayout shimmerFrameLayout, LinearLayout linearLayout22,
      RelativeLayout relativeLayout27, RelativeLayout relativeLayout28,
      LinearLayout linearLayout23, ProgressBar progressBar, RecyclerView recyclerView1,
      RecyclerView recyclerView2, RecyclerView recyclerView3, RecyclerView recyclerView4,
      NotifyingScrollView scrollView, TextView textView14, TextView textView15,
      TextView textView16, TextView textView17, TextView textView18, TextView textView19,
      TextView textView20, TextView textView21, TextView textView22, TextView textView23,
      TextView textView24, TextView textView25, TextView textView26, TextView textView27,
      TextView textView28, TextView textView29, TextView textView30, TextView textView31,
      TextView textView32, TextView textView33, TextView textView34, TextView textView35,
      TextView textView36, TextView textView37, TextView textView38, TextView textView39,
      TextView textView40, TextView textView41, TextView textView42, TextView textView43,
      TextView textView44, TextView textView45, TextView textView46, TextView textView47,
      TextView textView48, TextView textView49, TextView textView50, TextView textView51,
      TextView textView52, TextView textView53, TextView textView54, TextView textView55,
      TextView textView56, TextView textView57, TextView textView58, TextView textView59,
      TextView textView60, TextView textView61, TextView textView62, Toolbar toolbar, View view2,
      ViewPager viewPager, ImageView videoGuideButton, ViewPager photoViewPager,
      LinearLayout caseDescriptionLayout, TextView caseDescriptionTitle, LinearLayout salesHighlightsLayout,
      TextView loanPaymentText, RelativeLayout contentLayout) {
    // This must run first, as Java requires. ViewDataBinding keeps the component, the root view
    // and the local field count.
    super(_bindingComponent, _root, _localFieldCount);
    // The assignments follow the parameter order one to one, so a missing or doubled line is easy
    // to spot against the signature.
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.linearLayout8 = linearLayout8;
    this.linearLayout9 = linearLayout9;
    this.relativeLayout1 = relativeLayout1;
    this.linearLayout10 = linearLayout10;
    this.textView3 = textView3;
    this.relativeLayout2 = relativeLayout2;
    this.view1 = view1;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.cardView = cardView;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.imageView10 = imageView10;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.relativeLayout3 = relativeLayout3;
    this.linearLayout11 = linearLayout11;
    this.linearLayout12 = linearLayout12;
    this.linearLayout13 = linearLayout13;
    this.relativeLayout4 = relativeLayout4;
    this.linearLayout14 = linearLayout14;
    this.relativeLayout5 = relativeLayout5;
    this.relativeLayout6 = relativeLayout6;
    this.relativeLayout7 = relativeLayout7;
    this.relativeLayout8 = relativeLayout8;
    this.relativeLayout9 = relativeLayout9;
    this.relativeLayout10 = relativeLayout10;
    this.relativeLayout11 = relativeLayout11;
    this.linearLayout15 = linearLayout15;
    this.linearLayout16 = linearLayout16;
    this.relativeLayout12 = relativeLayout12;
    this.relativeLayout13 = relativeLayout13;
    this.relativeLayout14 = relativeLayout14;
    this.relativeLayout15 = relativeLayout15;
    this.relativeLayout16 = relativeLayout16;
    this.relativeLayout17 = relativeLayout17;
    this.relativeLayout18 = relativeLayout18;
    this.constraintLayout = constraintLayout;
    this.relativeLayout19 = relativeLayout19;
    this.linearLayout17 = linearLayout17;
    this.relativeLayout20 = relativeLayout20;
    this.linearLayout18 = linearLayout18;
    this.linearLayout19 = linearLayout19;
    this.linearLayout20 = linearLayout20;
    this.linearLayout21 = linearLayout21;
    this.relativeLayout21 = relativeLayout21;
    this.relativeLayout22 = relativeLayout22;
    this.relativeLayout23 = relativeLayout23;
    this.relativeLayout24 = relativeLayout24;
    this.relativeLayout25 = relativeLayout25;
    this.relativeLayout26 = relativeLayout26;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.linearLayout22 = linearLayout22;
    this.relativeLayout27 = relativeLayout27;
    this.relativeLayout28 = relativeLayout28;
    this.linearLayout23 = linearLayout23;
    this.progressBar = progressBar;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.recyclerView3 = recyclerView3;
    this.recyclerView4 = recyclerView4;
    this.scrollView = scrollView;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView24 = textView24;
    this.textView25 = textView25;
    this.textView26 = textView26;
    this.textView27 = textView27;
    this.textView28 = textView28;
    this.textView29 = textView29;
    this.textView30 = textView30;
    this.textView31 = textView31;
    this.textView32 = textView32;
    this.textView33 = textView33;
    this.textView34 = textView34;
    this.textView35 = textView35;
    this.textView36 = textView36;
    this.textView37 = textView37;
    this.textView38 = textView38;
    this.textView39 = textView39;
    this.textView40 = textView40;
    this.textView41 = textView41;
    this.textView42 = textView42;
    this.textView43 = textView43;
    this.textView44 = textView44;
    this.textView45 = textView45;
    this.textView46 = textView46;
    this.textView47 = textView47;
    this.textView48 = textView48;
    this.textView49 = textView49;
    this.textView50 = textView50;
    this.textView51 = textView51;
    this.textView52 = textView52;
    this.textView53 = textView53;
    this.textView54 = textView54;
    this.textView55 = textView55;
    this.textView56 = textView56;
    this.textView57 = textView57;
    this.textView58 = textView58;
    this.textView59 = textView59;
    this.textView60 = textView60;
    this.textView61 = textView61;
    this.textView62 = textView62;
    this.toolbar = toolbar;
    this.view2 = view2;
    this.viewPager = viewPager;
    this.videoGuideButton = videoGuideButton;
    this.photoViewPager = photoViewPager;
    this.caseDescriptionLayout = caseDescriptionLayout;
    this.caseDescriptionTitle = caseDescriptionTitle;
    this.salesHighlightsLayout = salesHighlightsLayout;
    this.loanPaymentText = loanPaymentText;
    // This is the last assignment. The constructor does no view lookup and no null checks of its
    // own.
    this.contentLayout = contentLayout;
  }

  public abstract void setListener(@Nullable HouseDetailListener listener);

  public abstract void setAgentModel(@Nullable AgentModel agentModel);

  public abstract void setOwnerModel(@Nullable OwnerModel ownerModel);

  /**
   * Takes a boxed Boolean, so passing null is a different call from passing false.
   */
  public abstract void setLoading(@Nullable Boolean loading);

  public abstract void setViewModel(@Nullable CommunityDetailViewModel viewModel);

  public abstract void setShowRecommend(@Nullable Boolean showRecommend);
}
