/*
 * Holds typed references to the views of a listing-detail screen, plus six observable model
 * variables, on top of the androidx data binding base class. A subclass supplies every view
 * through the single constructor, which forwards the first three arguments to ViewDataBinding and
 * stores the rest in final fields. The model fields are public and @Bindable. The five abstract
 * setters are the path through which models are handed to the subclass. Callers read the view
 * fields directly instead of searching the view tree.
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
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.syvatix.buyapp.widget.NotifyingScrollView;

/**
 * Abstract: it declares state and setter signatures only, so instances come from a subclass that
 * implements all five setters.
 */
public abstract class ListingDetailBinding extends ViewDataBinding {
	
	/**
	 * Observable model variable, null until a setter or a direct write supplies one. Because it is
	 * public and non-final, writing it directly bypasses setDetailModel and whatever refresh the
	 * subclass performs there.
	 */
	@Bindable
	public CommunityDetailViewModel detailModel;
	
	@Bindable
	public CommunityCallback listingModel;
	
	/**
	 * Supplied through setAgentModel; a direct field write skips that setter's work in the
	 * subclass.
	 */
	@Bindable
	public AgentModel agentModel;
	
	/**
	 * Supplied through setOwnerModel; a direct field write skips that setter's work in the
	 * subclass.
	 */
	@Bindable
	public OwnerModel ownerModel;
	
	/**
	 * Typed RecyclerItemCallback and supplied through setTradeModel; the field name and the type
	 * name differ, so trace it by the setter.
	 */
	@Bindable
	public RecyclerItemCallback tradeModel;
	
	/**
	 * This class declares no abstract setter for galleryModel, so within it the only way to change
	 * the value is to assign the public field.
	 */
	@Bindable
	public GalleryModel galleryModel;
	
	@NonNull
	public final LinearLayout footerActions;
	
	@NonNull
	public final LinearLayout contactLayout;
	
	@NonNull
	public final LinearLayout footerContainer;
	
	@NonNull
	public final LinearLayout sideBar;
	
	@NonNull
	public final TextView titleText;
	
	@NonNull
	public final TextView priceText;
	
	/**
	 * A CardView rather than a plain layout, so card-specific properties such as elevation and
	 * corner radius are reachable through this field.
	 */
	@NonNull
	public final CardView summaryCard;
	
	@NonNull
	public final TextView ownerText;
	
	@NonNull
	public final ImageView photoImage;
	
	@NonNull
	public final ImageView heartIcon;
	
	@NonNull
	public final ImageView shareIcon;
	
	@NonNull
	public final ImageView callIcon;
	
	@NonNull
	public final ImageView mapIcon;
	
	@NonNull
	public final ImageView floorImage;
	
	@NonNull
	public final ImageView logoImage;
	
	@NonNull
	public final CardView detailCard;
	
	@NonNull
	public final ImageView badgeImage;
	
	@NonNull
	public final ImageView menuIcon;
	
	@NonNull
	public final TextView phoneText;
	
	@NonNull
	public final TextView agentText;
	
	@NonNull
	public final TextView companyText;
	
	@NonNull
	public final TextView areaText;
	
	@NonNull
	public final TextView typeText;
	
	@NonNull
	public final TextView statusText;
	
	@NonNull
	public final TextView addressText;
	
	@NonNull
	public final TextView parkingText;
	
	@NonNull
	public final TextView dateText;
	
	@NonNull
	public final TextView feeText;
	
	@NonNull
	public final TextView rentText;
	
	@NonNull
	public final TextView ageText;
	
	@NonNull
	public final TextView roomText;
	
	@NonNull
	public final TextView bathText;
	
	@NonNull
	public final TextView floorText;
	
	@NonNull
	public final TextView yearText;
	
	@NonNull
	public final TextView noteText;
	
	@NonNull
	public final TextView hintText;
	
	@NonNull
	public final TextView depositText;
	
	@NonNull
	public final TextView pingText;
	
	@NonNull
	public final TextView unitText;
	
	/**
	 * valueLabel1 through valueLabel49 are told apart only by number. Their constructor parameters
	 * sit in separate runs: 1 after unitText, 2 and 3 after parkingLayout, and 4 onward after
	 * scrollContainer. Check positions carefully when editing the argument list.
	 */
	@NonNull
	public final TextView valueLabel1;
	
	@NonNull
	public final LinearLayout photoContainer;
	
	@NonNull
	public final LinearLayout headerContainer;
	
	@NonNull
	public final RelativeLayout bottomBar;
	
	/**
	 * Despite its name this is a RelativeLayout, not an ImageView, so image methods such as
	 * setImageResource are not available on it.
	 */
	@NonNull
	public final RelativeLayout backIcon;
	
	/**
	 * A ShimmerFrameLayout; its animation is started and stopped through that class's own methods,
	 * since this binding adds none.
	 */
	@NonNull
	public final ShimmerFrameLayout loadingShimmer;
	
	@NonNull
	public final LinearLayout featureLayout;
	
	@NonNull
	public final RelativeLayout bottomSheet;
	
	@NonNull
	public final RelativeLayout dialogLayout;
	
	/**
	 * Typed as RelativeLayout. Showing or hiding this and the neighbouring state containers is
	 * left to callers, because this class holds no visibility logic.
	 */
	@NonNull
	public final RelativeLayout emptyLayout;
	
	@NonNull
	public final RelativeLayout errorLayout;
	
	@NonNull
	public final RelativeLayout retryLayout;
	
	/**
	 * A second ShimmerFrameLayout, independent of loadingShimmer; each one must be controlled
	 * separately.
	 */
	@NonNull
	public final ShimmerFrameLayout listShimmer;
	
	/**
	 * A RelativeLayout despite the name, so it has no setText; the same holds for captionText and
	 * emailText.
	 */
	@NonNull
	public final RelativeLayout directionText;
	
	@NonNull
	public final RelativeLayout loadingLayout;
	
	@NonNull
	public final RelativeLayout offlineLayout;
	
	@NonNull
	public final RelativeLayout blankLayout;
	
	@NonNull
	public final RelativeLayout captionText;
	
	@NonNull
	public final RelativeLayout topLayout;
	
	@NonNull
	public final RelativeLayout nearbyLayout;
	
	@NonNull
	public final RelativeLayout emailText;
	
	@NonNull
	public final RelativeLayout priceLayout;
	
	@NonNull
	public final RelativeLayout historyLayout;
	
	@NonNull
	public final RelativeLayout trendLayout;
	
	/**
	 * A LinearLayout among mostly RelativeLayout neighbours. Its constructor slot expects that
	 * type, so a RelativeLayout passed here will not compile.
	 */
	@NonNull
	public final LinearLayout amenityLayout;
	
	@NonNull
	public final RelativeLayout compareLayout;
	
	@NonNull
	public final RelativeLayout favoriteLayout;
	
	@NonNull
	public final RelativeLayout reviewLayout;
	
	@NonNull
	public final LinearLayout tagLayout;
	
	@NonNull
	public final LinearLayout contactContainer;
	
	@NonNull
	public final LinearLayout detailContainer;
	
	@NonNull
	public final RelativeLayout bannerLayout;
	
	@NonNull
	public final RelativeLayout promoLayout;
	
	@NonNull
	public final RelativeLayout loanLayout;
	
	@NonNull
	public final RelativeLayout mapLayout;
	
	@NonNull
	public final RelativeLayout floorPlanLayout;
	
	@NonNull
	public final RelativeLayout roomLayout;
	
	@NonNull
	public final RelativeLayout bathLayout;
	
	@NonNull
	public final RelativeLayout parkingLayout;
	
	@NonNull
	public final TextView valueLabel2;
	
	@NonNull
	public final TextView valueLabel3;
	
	@NonNull
	public final RelativeLayout schoolLayout;
	
	/**
	 * Plain ProgressBar; its visibility is not tied to either shimmer container by this class.
	 */
	@NonNull
	public final ProgressBar spinner;
	
	/**
	 * A RecyclerView shows nothing until it is given a LayoutManager and an adapter, and this
	 * class sets neither.
	 */
	@NonNull
	public final RecyclerView photoList;
	
	/**
	 * The same rule as photoList applies here and to similarList and nearbyList.
	 */
	@NonNull
	public final RecyclerView featureList;
	
	@NonNull
	public final RecyclerView similarList;
	
	@NonNull
	public final RecyclerView nearbyList;
	
	/**
	 * Typed as NotifyingScrollView from the app's widget package rather than as a platform type,
	 * so callers can use that class's own API without a cast.
	 */
	@NonNull
	public final NotifyingScrollView scrollContainer;
	
	@NonNull
	public final TextView valueLabel4;
	
	@NonNull
	public final TextView valueLabel5;
	
	@NonNull
	public final TextView valueLabel6;
	
	@NonNull
	public final TextView valueLabel7;
	
	@NonNull
	public final TextView valueLabel8;
	
	@NonNull
	public final TextView valueLabel9;
	
	@NonNull
	public final TextView valueLabel10;
	
	@NonNull
	public final TextView valueLabel11;
	
	@NonNull
	public final TextView valueLabel12;
	
	@NonNull
	public final TextView valueLabel13;
	
	@NonNull
	public final TextView valueLabel14;
	
	@NonNull
	public final TextView valueLabel15;
	
	@NonNull
	public final TextView valueLabel16;
	
	@NonNull
	public final TextView valueLabel17;
	
	@NonNull
	public final TextView valueLabel18;
	
	@NonNull
	public final TextView valueLabel19;
	
	@NonNull
	public final TextView valueLabel20;
	
	@NonNull
	public final TextView valueLabel21;
	
	@NonNull
	public final TextView valueLabel22;
	
	@NonNull
	public final TextView valueLabel23;
	
	@NonNull
	public final TextView valueLabel24;
	
	@NonNull
	public final TextView valueLabel25;
	
	@NonNull
	public final TextView valueLabel26;
	
	@NonNull
	public final TextView valueLabel27;
	
	@NonNull
	public final TextView valueLabel28;
	
	@NonNull
	public final TextView valueLabel29;
	
	@NonNull
	public final TextView valueLabel30;
	
	@NonNull
	public final TextView valueLabel31;
	
	@NonNull
	public final TextView valueLabel32;
	
	@NonNull
	public final TextView valueLabel33;
	
	@NonNull
	public final TextView valueLabel34;
	
	@NonNull
	public final TextView valueLabel35;
	
	@NonNull
	public final TextView valueLabel36;
	
	@NonNull
	public final TextView valueLabel37;
	
	@NonNull
	public final TextView valueLabel38;
	
	@NonNull
	public final TextView valueLabel39;
	
	@NonNull
	public final TextView valueLabel40;
	
	@NonNull
	public final TextView valueLabel41;
	
	@NonNull
	public final TextView valueLabel42;
	
	@NonNull
	public final TextView valueLabel43;
	
	@NonNull
	public final TextView valueLabel44;
	
	@NonNull
	public final TextView valueLabel45;
	
	@NonNull
	public final TextView valueLabel46;
	
	@NonNull
	public final TextView valueLabel47;
	
	@NonNull
	public final TextView valueLabel48;
	
	@NonNull
	public final TextView valueLabel49;
	
	@NonNull
	public final TextView descriptionText;
	
	@NonNull
	public final TextView sizeText;
	
	@NonNull
	public final TextView priceUnitText;
	
	/**
	 * The AppCompat Toolbar imported from androidx.appcompat.widget, not android.widget.Toolbar.
	 * Code expecting the platform class cannot take it directly.
	 */
	@NonNull
	public final Toolbar actionBar;
	
	@NonNull
	public final ImageView closeIcon;
	
	/**
	 * Plain View references, so only View-level methods such as setVisibility apply. The eight
	 * separators are distinguished only by number.
	 */
	@NonNull
	public final View separator1;
	
	@NonNull
	public final View separator2;
	
	@NonNull
	public final View separator3;
	
	@NonNull
	public final View separator4;
	
	@NonNull
	public final View separator5;
	
	@NonNull
	public final View separator6;
	
	@NonNull
	public final View separator7;
	
	@NonNull
	public final View separator8;
	
	/**
	 * A ViewPager from androidx.viewpager; it displays pages only once a PagerAdapter is attached,
	 * which this class does not do.
	 */
	@NonNull
	public final ViewPager photoPager;
	
	/**
	 * Last view field and last constructor parameter; adding a view after it means extending the
	 * field list, the parameter list and the assignment block together.
	 */
	@NonNull
	public final RelativeLayout transitLayout;
	
	/**
	 * After the first three, the parameters follow the field declaration order one for one. Many
	 * share a type, such as the dozens of TextView and RelativeLayout slots. Swapping two
	 * same-typed arguments still compiles and silently binds the wrong view to a field.
	 */
	public ListingDetailBinding(
			Object bindingComponent
		,	View root
		,	int localFieldCount
		,	LinearLayout footerActions
		,	LinearLayout contactLayout
		,	LinearLayout footerContainer
		,	LinearLayout sideBar
		,	TextView titleText
		,	TextView priceText
		,	CardView summaryCard
		,	TextView ownerText
		,	ImageView photoImage
		,	ImageView heartIcon
		,	ImageView shareIcon
		,	ImageView callIcon
		,	ImageView mapIcon
		,	ImageView floorImage
		,	ImageView logoImage
		,	CardView detailCard
		,	ImageView badgeImage
		,	ImageView menuIcon
		,	TextView phoneText
		,	TextView agentText
		,	TextView companyText
		,	TextView areaText
		,	TextView typeText
		,	TextView statusText
		,	TextView addressText
		,	TextView parkingText
		,	TextView dateText
		,	TextView feeText
		,	TextView rentText
		,	TextView ageText
		,	TextView roomText
		,	TextView bathText
		,	TextView floorText
		,	TextView yearText
		,	TextView noteText
		,	TextView hintText
		,	TextView depositText
		,	TextView pingText
		,	TextView unitText
		,	TextView valueLabel1
		,	LinearLayout photoContainer
		,	LinearLayout headerContainer
		,	RelativeLayout bottomBar
		,	RelativeLayout backIcon
		,	ShimmerFrameLayout loadingShimmer
		,	LinearLayout featureLayout
		,	RelativeLayout bottomSheet
		,	RelativeLayout dialogLayout
		,	RelativeLayout emptyLayout
		,	RelativeLayout errorLayout
		,	RelativeLayout retryLayout
		,	ShimmerFrameLayout listShimmer
		,	RelativeLayout directionText
		,	RelativeLayout loadingLayout
		,	RelativeLayout offlineLayout
		,	RelativeLayout blankLayout
		,	RelativeLayout captionText
		,	RelativeLayout topLayout
		,	RelativeLayout nearbyLayout
		,	RelativeLayout emailText
		,	RelativeLayout priceLayout
		,	RelativeLayout historyLayout
		,	RelativeLayout trendLayout
		,	LinearLayout amenityLayout
		,	RelativeLayout compareLayout
		,	RelativeLayout favoriteLayout
		,	RelativeLayout reviewLayout
		,	LinearLayout tagLayout
		,	LinearLayout contactContainer
		,	LinearLayout detailContainer
		,	RelativeLayout bannerLayout
		,	RelativeLayout promoLayout
		,	RelativeLayout loanLayout
		,	RelativeLayout mapLayout
		,	RelativeLayout floorPlanLayout
		,	RelativeLayout roomLayout
		,	RelativeLayout bathLayout
		,	RelativeLayout parkingLayout
		,	TextView valueLabel2
		,	TextView valueLabel3
		,	RelativeLayout schoolLayout
		,	ProgressBar spinner
		,	RecyclerView photoList
		,	RecyclerView featureList
		,	RecyclerView similarList
		,	RecyclerView nearbyList
		,	NotifyingScrollView scrollContainer
		,	TextView valueLabel4
		,	TextView valueLabel5
		,	TextView valueLabel6
		,	TextView valueLabel7
		,	TextView valueLabel8
		,	TextView valueLabel9
		,	TextView valueLabel10
		,	TextView valueLabel11
		,	TextView valueLabel12
		,	TextView valueLabel13
		,	TextView valueLabel14
		,	TextView valueLabel15
		,	TextView valueLabel16
		,	TextView valueLabel17
		,	TextView valueLabel18
		,	TextView valueLabel19
		,	TextView valueLabel20
		,	TextView valueLabel21
		,	TextView valueLabel22
		,	TextView valueLabel23
		,	TextView valueLabel24
		,	TextView valueLabel25
		,	TextView valueLabel26
		,	TextView valueLabel27
		,	TextView valueLabel28
		,	TextView valueLabel29
		,	TextView valueLabel30
		,	TextView valueLabel31
		,	TextView valueLabel32
		,	TextView valueLabel33
		,	TextView valueLabel34
		,	TextView valueLabel35
		,	TextView valueLabel36
		,	TextView valueLabel37
		,	TextView valueLabel38
		,	TextView valueLabel39
		,	TextView valueLabel40
		,	TextView valueLabel41
		,	TextView valueLabel42
		,	TextView valueLabel43
		,	TextView valueLabel44
		,	TextView valueLabel45
		,	TextView valueLabel46
		,	TextView valueLabel47
		,	TextView valueLabel48
		,	TextView valueLabel49
		,	TextView descriptionText
		,	TextView sizeText
		,	TextView priceUnitText
		,	Toolbar actionBar
		,	ImageView closeIcon
		,	View separator1
		,	View separator2
		,	View separator3
		,	View separator4
		,	View separator5
		,	View separator6
		,	View separator7
		,	View separator8
		,	ViewPager photoPager
		,	RelativeLayout transitLayout
	) {
		// The super call must come first in Java. It hands the component, root view and local
		// field count to ViewDataBinding, which keeps the root for getRoot() and uses the count to
		// size its per-field observer slots.
		super(bindingComponent, root, localFieldCount);
		// Each assignment below copies a constructor argument into its final field. None is
		// checked, so a null passed despite @NonNull stays null and fails only when the field is
		// used.
		this.footerActions = footerActions;
		this.contactLayout = contactLayout;
		this.footerContainer = footerContainer;
		this.sideBar = sideBar;
		this.titleText = titleText;
		this.priceText = priceText;
		this.summaryCard = summaryCard;
		this.ownerText = ownerText;
		this.photoImage = photoImage;
		this.heartIcon = heartIcon;
		this.shareIcon = shareIcon;
		this.callIcon = callIcon;
		this.mapIcon = mapIcon;
		this.floorImage = floorImage;
		this.logoImage = logoImage;
		this.detailCard = detailCard;
		this.badgeImage = badgeImage;
		this.menuIcon = menuIcon;
		this.phoneText = phoneText;
		this.agentText = agentText;
		this.companyText = companyText;
		this.areaText = areaText;
		this.typeText = typeText;
		this.statusText = statusText;
		this.addressText = addressText;
		this.parkingText = parkingText;
		this.dateText = dateText;
		this.feeText = feeText;
		this.rentText = rentText;
		this.ageText = ageText;
		this.roomText = roomText;
		this.bathText = bathText;
		this.floorText = floorText;
		this.yearText = yearText;
		this.noteText = noteText;
		this.hintText = hintText;
		this.depositText = depositText;
		this.pingText = pingText;
		this.unitText = unitText;
		this.valueLabel1 = valueLabel1;
		this.photoContainer = photoContainer;
		this.headerContainer = headerContainer;
		this.bottomBar = bottomBar;
		this.backIcon = backIcon;
		this.loadingShimmer = loadingShimmer;
		this.featureLayout = featureLayout;
		this.bottomSheet = bottomSheet;
		this.dialogLayout = dialogLayout;
		this.emptyLayout = emptyLayout;
		this.errorLayout = errorLayout;
		this.retryLayout = retryLayout;
		this.listShimmer = listShimmer;
		this.directionText = directionText;
		this.loadingLayout = loadingLayout;
		this.offlineLayout = offlineLayout;
		this.blankLayout = blankLayout;
		this.captionText = captionText;
		this.topLayout = topLayout;
		this.nearbyLayout = nearbyLayout;
		this.emailText = emailText;
		this.priceLayout = priceLayout;
		this.historyLayout = historyLayout;
		this.trendLayout = trendLayout;
		this.amenityLayout = amenityLayout;
		this.compareLayout = compareLayout;
		this.favoriteLayout = favoriteLayout;
		this.reviewLayout = reviewLayout;
		this.tagLayout = tagLayout;
		this.contactContainer = contactContainer;
		this.detailContainer = detailContainer;
		this.bannerLayout = bannerLayout;
		this.promoLayout = promoLayout;
		this.loanLayout = loanLayout;
		this.mapLayout = mapLayout;
		this.floorPlanLayout = floorPlanLayout;
		this.roomLayout = roomLayout;
		this.bathLayout = bathLayout;
		this.parkingLayout = parkingLayout;
		this.valueLabel2 = valueLabel2;
		this.valueLabel3 = valueLabel3;
		this.schoolLayout = schoolLayout;
		this.spinner = spinner;
		this.photoList = photoList;
		this.featureList = featureList;
		this.similarList = similarList;
		this.nearbyList = nearbyList;
		this.scrollContainer = scrollContainer;
		this.valueLabel4 = valueLabel4;
		this.valueLabel5 = valueLabel5;
		this.valueLabel6 = valueLabel6;
		this.valueLabel7 = valueLabel7;
		this.valueLabel8 = valueLabel8;
		this.valueLabel9 = valueLabel9;
		this.valueLabel10 = valueLabel10;
		this.valueLabel11 = valueLabel11;
		this.valueLabel12 = valueLabel12;
		this.valueLabel13 = valueLabel13;
		this.valueLabel14 = valueLabel14;
		this.valueLabel15 = valueLabel15;
		this.valueLabel16 = valueLabel16;
		this.valueLabel17 = valueLabel17;
		this.valueLabel18 = valueLabel18;
		this.valueLabel19 = valueLabel19;
		this.valueLabel20 = valueLabel20;
		this.valueLabel21 = valueLabel21;
		this.valueLabel22 = valueLabel22;
		this.valueLabel23 = valueLabel23;
		this.valueLabel24 = valueLabel24;
		this.valueLabel25 = valueLabel25;
		this.valueLabel26 = valueLabel26;
		this.valueLabel27 = valueLabel27;
		this.valueLabel28 = valueLabel28;
		this.valueLabel29 = valueLabel29;
		this.valueLabel30 = valueLabel30;
		this.valueLabel31 = valueLabel31;
		this.valueLabel32 = valueLabel32;
		this.valueLabel33 = valueLabel33;
		this.valueLabel34 = valueLabel34;
		this.valueLabel35 = valueLabel35;
		this.valueLabel36 = valueLabel36;
		this.valueLabel37 = valueLabel37;
		this.valueLabel38 = valueLabel38;
		this.valueLabel39 = valueLabel39;
		this.valueLabel40 = valueLabel40;
		this.valueLabel41 = valueLabel41;
		this.valueLabel42 = valueLabel42;
		this.valueLabel43 = valueLabel43;
		this.valueLabel44 = valueLabel44;
		this.valueLabel45 = valueLabel45;
		this.valueLabel46 = valueLabel46;
		this.valueLabel47 = valueLabel47;
		this.valueLabel48 = valueLabel48;
		this.valueLabel49 = valueLabel49;
		this.descriptionText = descriptionText;
		this.sizeText = sizeText;
		this.priceUnitText = priceUnitText;
		this.actionBar = actionBar;
		this.closeIcon = closeIcon;
		this.separator1 = separator1;
		this.separator2 = separator2;
		this.separator3 = separator3;
		this.separator4 = separator4;
		this.separator5 = separator5;
		this.separator6 = separator6;
		this.separator7 = separator7;
		this.separator8 = separator8;
		this.photoPager = photoPager;
		// Omitting any assignment in this block fails compilation, because every final field must
		// be definitely assigned by the end of the constructor.
		this.transitLayout = transitLayout;
	}
	public abstract void setListingModel(@Nullable CommunityCallback listingModel);
	public abstract void setTradeModel(@Nullable RecyclerItemCallback tradeModel);
	public abstract void setAgentModel(@Nullable AgentModel agentModel);
	public abstract void setOwnerModel(@Nullable OwnerModel ownerModel);
	public abstract void setDetailModel(@Nullable CommunityDetailViewModel detailModel);
}
