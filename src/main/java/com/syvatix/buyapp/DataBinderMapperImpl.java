/*
 * Turns a layout resource id and the tag on an inflated root view into a new binding object for
 * that layout, and supplies the reverse lookups that go with it. getDataBinder maps the R.layout
 * id to a dense internal id through INTERNAL_LAYOUT_ID_LOOKUP and rejects a root view that has no
 * tag. It then uses the internal id to pick one of two helper methods, and each helper is a switch
 * that checks the tag string and constructs the matching binding class. getLayoutId goes the other
 * way, from a tag string to an R.layout id through InnerLayoutIdLookup, and convertBrIdToString
 * names binding variable ids through InnerBrLookup. All three tables are static and filled once in
 * static initializers, and they must agree with the switch cases for a layout to round-trip.
 */
package com.syvatix.buyapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.FragmentBuySearchMapBinding;
import unnamed.ViewMoreBinding;
import unnamed.MainBinding;
import unnamed.FragmentSearchConditionUnitPriceBinding;
import unnamed.HistoryCommunityItemBinding;
import unnamed.NeighbourhoodFilterItemBinding;
import unnamed.BuyHouseItemBinding;
import unnamed.HouseInfoEventBinding;
import unnamed.ConstraintWebViewBinding;
import unnamed.LinearWebViewBinding;
import unnamed.FragmentSearchListBinding;
import unnamed.MapInformationBinding;
import unnamed.HouseForSellItemBinding;
import unnamed.CommunityDoorplateZoneBinding;
import unnamed.HouseItemBinding;
import unnamed.FragmentBuyTvProgrammeBinding;
import unnamed.ActivityBuyKeywordBinding;
import unnamed.FragmentWalkthroughBinding;
import unnamed.RecyclerviewCommunityRecommendItemBinding;
import unnamed.RecyclerviewNeighbourhoodCommunityRecommendBinding;
import unnamed.RecyclerviewSearchListRecommendLayoutBinding;
import unnamed.FragmentHouseSubscribedListBinding;
import unnamed.ViewMoreCommunityFeatureBinding;
import unnamed.ActivityBuyVractivityBinding;
import unnamed.CommunityTradeInfoBindingImpl;
import unnamed.DoorplateDealHistoryBindingImpl;
import unnamed.SearchCriteriaModeItemBinding;
import unnamed.ViewMoreCommunityPriceDescriptionBinding;
import unnamed.DoorplateDealsBinding;
import unnamed.FragmentSearchConditionAgeBinding;
import unnamed.RecyclerviewDetailBadgeItemBinding;
import unnamed.RecyclerviewNeighbourhoodDoorplateFilterBinding;
import unnamed.RecyclerviewSubscribedNotificationItemBinding;
import unnamed.ActivityPhotoOverviewBinding;
import unnamed.ViewMoreHouseInformationBinding;
import unnamed.NeighbourhoodDetailBinding;
import unnamed.SearchConditionAreaBindingImpl;
import unnamed.RecyclerviewHouseDetailBadgeBinding;
import unnamed.RecyclerviewNeighbourhoodLandInfoBinding;
import unnamed.RecyclerviewSubscribedNotificationListItemBinding;
import unnamed.ActivityPhotoViewPagerBinding;
import unnamed.ViewMoreHouseIntroductionBinding;
import unnamed.ActivityBuyCommunityDetailBinding;
import unnamed.FragmentSearchConditionBaseBindingImpl;
import unnamed.RecyclerviewHouseHistoryItemBinding;
import unnamed.CommunityDoorplateDealsBinding;
import unnamed.TvProgrammeListBinding;
import unnamed.ActivityRecommendViewMoreBinding;
import unnamed.TranscriptInfoBinding;
import unnamed.ActivityBuyCommunityOnSaleBinding;
import unnamed.FragmentSearchConditionBinding;
import unnamed.HouseInformationBinding;
import unnamed.NewsItemBinding;
import unnamed.ViewMoreStructurePhotoBinding;
import unnamed.ActivityBuyCommunityTradeInfoBinding;
import unnamed.FragmentSearchConditionLowerRealPriceBinding;
import unnamed.RecyclerviewHouseRecommendItemBindingImpl;
import unnamed.PhotoOverviewItemBindingImpl;
import unnamed.FragmentBuyHistoryBinding;
import unnamed.HouseForSellBinding;
import unnamed.FragmentSearchConditionMoreBinding;
import unnamed.ViewDetailEmptyAlertBinding;
import unnamed.ViewNeighbourhoodFilterDialogBinding;
import unnamed.RecyclerviewItemLabelWithBindingBinding;
import unnamed.HouseSellItemBinding;
import unnamed.AgreementBinding;
import unnamed.FragmentBuyHistoryListBindingImpl;
import unnamed.ActivityBuyHouseAgreementBinding;
import unnamed.SearchConditionFragmentBinding;
import unnamed.ViewNeighbourhoodSpecialTradeDialogBinding;
import unnamed.ItemTitleBinding;
import unnamed.HouseReservationItemBinding;
import unnamed.ActivityHouseReserveRemmondationBinding;
import unnamed.FragmentBuyKeywordPagerBinding;
import unnamed.PlainRowBinding;
import unnamed.ActivityBuyHouseDetailBadgeBinding;
import unnamed.FragmentSearchConditionPriceBindingImpl;
import unnamed.SearchAutoCompleteBinding;
import unnamed.RecyclerviewKeywordPagerItemBinding;
import unnamed.RecyclerviewSaleHighlightItemBinding;
import unnamed.HouseTabsBinding;
import unnamed.FragmentBuyNewsBindingImpl;
import unnamed.ActivityBuyHouseDetailBinding;
import unnamed.FragmentSearchConditionTypeBinding;
import unnamed.CommunityAlbumViewMoreBinding;
import unnamed.SearchLookMoreBinding;
import unnamed.ItemCommunitySearchBinding;
import unnamed.ActivitySearchCriteriaBinding;
import unnamed.ActivitySearchModeBinding;
import unnamed.RecyclerviewSearchBinding;
import unnamed.ViewSearchConditionBinding;
import unnamed.ViewSearchCriteriaPriceDialogBinding;
import unnamed.ViewSearchCycleWheelBinding;

/**
 * Subclass of the androidx DataBinderMapper. Every table it reads is static, so all instances
 * share the same data and creating more instances adds no state. The class holds no mutable fields
 * of its own after class initialization, and the static blocks run once, before the first call to
 * any of its methods. collectDependencies adds the base-adapters mapper next to this one.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 because the lookup returns 0 for unknown layouts. They run without
   * gaps to 95, in the same order as the static block and the helper-method cases. The value also
   * chooses the helper method. Inserting a layout in the middle shifts every later id and can move
   * one across the 50/51 boundary, so the cases in both helpers must be moved to match.
   */
  private static final int LAYOUT_ACTIVITYBUYCOMMUNITYDETAIL = 1;

  private static final int LAYOUT_ACTIVITYBUYCOMMUNITYONSALE = 2;

  private static final int LAYOUT_ACTIVITYBUYCOMMUNITYTRADEINFO = 3;

  /**
   * Id 4. Its case builds HouseForSellBinding, a class whose name does not follow the layout name
   * activity_buy_condition_notification. To find the case for a binding class, search by the
   * constant, not by the class name.
   */
  private static final int LAYOUT_ACTIVITYBUYCONDITIONNOTIFICATION = 4;

  private static final int LAYOUT_ACTIVITYBUYHOUSEAGREEMENT = 5;

  private static final int LAYOUT_ACTIVITYBUYHOUSEDETAIL = 6;

  private static final int LAYOUT_ACTIVITYBUYHOUSEDETAILBADGE = 7;

  /**
   * Id 8. activity_buy_house_detail_more builds ViewMoreBinding, which is a different class from
   * the view_more_* bindings further down. Each of those has its own id in the 82 to 87 range.
   */
  private static final int LAYOUT_ACTIVITYBUYHOUSEDETAILMORE = 8;

  /**
   * Id 9. activity_buy_house_detail_video builds ConstraintWebViewBinding. The member agreement
   * layout at id 18 builds the separate LinearWebViewBinding, so the two web-view classes are not
   * interchangeable.
   */
  private static final int LAYOUT_ACTIVITYBUYHOUSEDETAILVIDEO = 9;

  private static final int LAYOUT_ACTIVITYBUYKEYWORD = 10;

  private static final int LAYOUT_ACTIVITYBUYVRACTIVITY = 11;

  private static final int LAYOUT_ACTIVITYCOMMUNITYNEIGHBOURHOODPRICE = 12;

  private static final int LAYOUT_ACTIVITYCOMMUNITYNEIGHBOURHOODPRICEDETAIL = 13;

  /**
   * Id 14. activity_house_reservation builds AgreementBinding, while activity_buy_house_agreement
   * at id 5 builds ActivityBuyHouseAgreementBinding. Going by the layout name alone would pair the
   * wrong class with each layout.
   */
  private static final int LAYOUT_ACTIVITYHOUSERESERVATION = 14;

  private static final int LAYOUT_ACTIVITYHOUSERESERVEREMMONDATION = 15;

  private static final int LAYOUT_ACTIVITYHOUSESUBSCRIBED = 16;

  private static final int LAYOUT_ACTIVITYMAIN = 17;

  private static final int LAYOUT_ACTIVITYMEMBERAGREEMENTWEBVIEW = 18;

  private static final int LAYOUT_ACTIVITYPHOTOOVERVIEW = 19;

  private static final int LAYOUT_ACTIVITYPHOTOVIEWPAGER = 20;

  /**
   * Id 21 closes the run of activity layouts that begins at 1. The two other activity layouts,
   * activity_search_criteria and activity_search_mode, sit apart at 90 and 91 and are handled by
   * the second helper, not the first.
   */
  private static final int LAYOUT_ACTIVITYRECOMMENDVIEWMORE = 21;

  /**
   * Ids 22 to 41 are the fragment layouts. Every one of them is at most 50, so all fragment
   * layouts are dispatched to internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FRAGMENTBUYHISTORY = 22;

  private static final int LAYOUT_FRAGMENTBUYHISTORYLIST = 23;

  private static final int LAYOUT_FRAGMENTBUYKEYWORDPAGER = 24;

  private static final int LAYOUT_FRAGMENTBUYNEWS = 25;

  private static final int LAYOUT_FRAGMENTBUYSEARCHMAP = 26;

  private static final int LAYOUT_FRAGMENTBUYSUBSCRIBEDNOTIFICATION = 27;

  private static final int LAYOUT_FRAGMENTBUYTVPROGRAMME = 28;

  private static final int LAYOUT_FRAGMENTHOUSESUBSCRIBEDLIST = 29;

  private static final int LAYOUT_FRAGMENTSEARCHCONDITION = 30;

  private static final int LAYOUT_FRAGMENTSEARCHCONDITIONAGE = 31;

  private static final int LAYOUT_FRAGMENTSEARCHCONDITIONAREA = 32;

  private static final int LAYOUT_FRAGMENTSEARCHCONDITIONBASE = 33;

  private static final int LAYOUT_FRAGMENTSEARCHCONDITIONLOWERREALPRICE = 34;

  private static final int LAYOUT_FRAGMENTSEARCHCONDITIONMORE = 35;

  private static final int LAYOUT_FRAGMENTSEARCHCONDITIONPATTERN = 36;

  private static final int LAYOUT_FRAGMENTSEARCHCONDITIONPRICE = 37;

  private static final int LAYOUT_FRAGMENTSEARCHCONDITIONTYPE = 38;

  private static final int LAYOUT_FRAGMENTSEARCHCONDITIONUNITPRICE = 39;

  private static final int LAYOUT_FRAGMENTSEARCHLIST = 40;

  private static final int LAYOUT_FRAGMENTWALKTHROUGH = 41;

  /**
   * Ids 42 to 76 are the recyclerview layouts. This group straddles the helper split: 42 to 50
   * give (id - 1) / 50 = 0 and go to the first helper, and 51 to 76 give 1 and go to the second.
   */
  private static final int LAYOUT_RECYCLERVIEWAUTOCOMPLETEITEM = 42;

  private static final int LAYOUT_RECYCLERVIEWCOMMUNITYCOVERSITEM = 43;

  private static final int LAYOUT_RECYCLERVIEWCOMMUNITYHISTORYITEM = 44;

  private static final int LAYOUT_RECYCLERVIEWCOMMUNITYONSALEITEM = 45;

  private static final int LAYOUT_RECYCLERVIEWCOMMUNITYRECOMMENDITEM = 46;

  private static final int LAYOUT_RECYCLERVIEWCOMMUNITYTRADEITEM = 47;

  private static final int LAYOUT_RECYCLERVIEWDETAILBADGEITEM = 48;

  private static final int LAYOUT_RECYCLERVIEWHOUSEDETAILBADGE = 49;

  private static final int LAYOUT_RECYCLERVIEWHOUSEHISTORYITEM = 50;

  private static final int LAYOUT_RECYCLERVIEWHOUSEINFORMATIONITEM = 51;

  private static final int LAYOUT_RECYCLERVIEWHOUSERECOMMENDITEM = 52;

  private static final int LAYOUT_RECYCLERVIEWITEMLABELWITHBINDING = 53;

  private static final int LAYOUT_RECYCLERVIEWITEMLABELWITHTIME = 54;

  private static final int LAYOUT_RECYCLERVIEWKEYWORDPAGERITEM = 55;

  private static final int LAYOUT_RECYCLERVIEWLOOKMOREITEM = 56;

  private static final int LAYOUT_RECYCLERVIEWNEIGHBOURHOODADDRESSFILTER = 57;

  private static final int LAYOUT_RECYCLERVIEWNEIGHBOURHOODBUILDINGINFO = 58;

  private static final int LAYOUT_RECYCLERVIEWNEIGHBOURHOODCOMMUNITYRECOMMEND = 59;

  private static final int LAYOUT_RECYCLERVIEWNEIGHBOURHOODDEALHISTORYITEM = 60;

  private static final int LAYOUT_RECYCLERVIEWNEIGHBOURHOODDOORPLATEFILTER = 61;

  private static final int LAYOUT_RECYCLERVIEWNEIGHBOURHOODLANDINFO = 62;

  private static final int LAYOUT_RECYCLERVIEWNEIGHBOURHOODPRICEITEM = 63;

  private static final int LAYOUT_RECYCLERVIEWNEWSITEM = 64;

  private static final int LAYOUT_RECYCLERVIEWPHOTOOVERVIEWITEM = 65;

  private static final int LAYOUT_RECYCLERVIEWRECOMMENDVIEWITEM = 66;

  private static final int LAYOUT_RECYCLERVIEWRESERVATIONRECOMMENDITEM = 67;

  private static final int LAYOUT_RECYCLERVIEWSALEHIGHLIGHTITEM = 68;

  private static final int LAYOUT_RECYCLERVIEWSEARCHCOMMUNITYITEM = 69;

  private static final int LAYOUT_RECYCLERVIEWSEARCHHOUSEITEM = 70;

  private static final int LAYOUT_RECYCLERVIEWSEARCHLISTRECOMMENDITEM = 71;

  private static final int LAYOUT_RECYCLERVIEWSEARCHLISTRECOMMENDLAYOUT = 72;

  private static final int LAYOUT_RECYCLERVIEWSEARCHMODEITEM = 73;

  private static final int LAYOUT_RECYCLERVIEWSUBSCRIBEDNOTIFICATIONITEM = 74;

  private static final int LAYOUT_RECYCLERVIEWSUBSCRIBEDNOTIFICATIONLISTITEM = 75;

  private static final int LAYOUT_RECYCLERVIEWTVPROGRAMMEITEM = 76;

  /**
   * Ids 77 to 89 are the view_* layouts, all in the second helper. Ids 77, 78 and 80 all construct
   * PlainRowBinding, and each keeps its own tag check.
   */
  private static final int LAYOUT_VIEWBANNERWITHBINDING = 77;

  private static final int LAYOUT_VIEWBOTTOMWITHDATABINDING = 78;

  private static final int LAYOUT_VIEWDETAILEMPTYALERT = 79;

  private static final int LAYOUT_VIEWLOADINGWITHBINDING = 80;

  private static final int LAYOUT_VIEWMAPBOTTOMSHEET = 81;

  private static final int LAYOUT_VIEWMORECOMMUNITYFEATURE = 82;

  private static final int LAYOUT_VIEWMORECOMMUNITYPRICEDESCRIPTION = 83;

  private static final int LAYOUT_VIEWMOREHOUSEINFORMATION = 84;

  private static final int LAYOUT_VIEWMOREHOUSEINTRODUCTION = 85;

  private static final int LAYOUT_VIEWMOREHOUSETRANSCRIPT = 86;

  private static final int LAYOUT_VIEWMORESTRUCTUREPHOTO = 87;

  private static final int LAYOUT_VIEWNEIGHBOURHOODFILTERDIALOG = 88;

  private static final int LAYOUT_VIEWNEIGHBOURHOODSPECIALTRADEDIALOG = 89;

  /**
   * The criteria editor's layouts (SearchCriteriaActivity, SearchModeActivity) follow as 90 to 95.
   */
  private static final int LAYOUT_ACTIVITYSEARCHCRITERIA = 90;

  private static final int LAYOUT_ACTIVITYSEARCHMODE = 91;

  private static final int LAYOUT_RECYCLERVIEWSEARCH = 92;

  private static final int LAYOUT_VIEWSEARCHCONDITION = 93;

  private static final int LAYOUT_VIEWSEARCHCRITERIAPRICEDIALOG = 94;

  /**
   * Highest internal id. It equals the entry count of INTERNAL_LAYOUT_ID_LOOKUP and of
   * InnerLayoutIdLookup, and both are 95.
   */
  private static final int LAYOUT_VIEWSEARCHCYCLEWHEEL = 95;

  /**
   * Keys are R.layout ids and values are the internal ids 1 to 95. The 95 is an initial capacity
   * equal to the number of entries put below. SparseIntArray grows if more are added, so it is not
   * a limit.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(95);

  static {
    // SparseIntArray keeps its keys sorted and finds them by binary search, so the order of these
    // puts has no effect on get. Only the value put for each R.layout id decides which helper and
    // which case handles that layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_buy_community_detail, LAYOUT_ACTIVITYBUYCOMMUNITYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_buy_community_on_sale, LAYOUT_ACTIVITYBUYCOMMUNITYONSALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_buy_community_trade_info, LAYOUT_ACTIVITYBUYCOMMUNITYTRADEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_buy_condition_notification, LAYOUT_ACTIVITYBUYCONDITIONNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_buy_house_agreement, LAYOUT_ACTIVITYBUYHOUSEAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_buy_house_detail, LAYOUT_ACTIVITYBUYHOUSEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_buy_house_detail_badge, LAYOUT_ACTIVITYBUYHOUSEDETAILBADGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_buy_house_detail_more, LAYOUT_ACTIVITYBUYHOUSEDETAILMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_buy_house_detail_video, LAYOUT_ACTIVITYBUYHOUSEDETAILVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_buy_keyword, LAYOUT_ACTIVITYBUYKEYWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_buy_vractivity, LAYOUT_ACTIVITYBUYVRACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_community_neighbourhood_price, LAYOUT_ACTIVITYCOMMUNITYNEIGHBOURHOODPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_community_neighbourhood_price_detail, LAYOUT_ACTIVITYCOMMUNITYNEIGHBOURHOODPRICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_house_reservation, LAYOUT_ACTIVITYHOUSERESERVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_house_reserve_remmondation, LAYOUT_ACTIVITYHOUSERESERVEREMMONDATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_house_subscribed, LAYOUT_ACTIVITYHOUSESUBSCRIBED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_member_agreement_web_view, LAYOUT_ACTIVITYMEMBERAGREEMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_overview, LAYOUT_ACTIVITYPHOTOOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_view_pager, LAYOUT_ACTIVITYPHOTOVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recommend_view_more, LAYOUT_ACTIVITYRECOMMENDVIEWMORE);
    // The fragment layouts start here with id 22. Each value must be the constant whose case
    // compares the tag for the same layout name, or getDataBinder would check the root view
    // against another layout's tag and throw.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_buy_history, LAYOUT_FRAGMENTBUYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_buy_history_list, LAYOUT_FRAGMENTBUYHISTORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_buy_keyword_pager, LAYOUT_FRAGMENTBUYKEYWORDPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_buy_news, LAYOUT_FRAGMENTBUYNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_buy_search_map, LAYOUT_FRAGMENTBUYSEARCHMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_buy_subscribed_notification, LAYOUT_FRAGMENTBUYSUBSCRIBEDNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_buy_tv_programme, LAYOUT_FRAGMENTBUYTVPROGRAMME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_house_subscribed_list, LAYOUT_FRAGMENTHOUSESUBSCRIBEDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_condition, LAYOUT_FRAGMENTSEARCHCONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_condition_age, LAYOUT_FRAGMENTSEARCHCONDITIONAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_condition_area, LAYOUT_FRAGMENTSEARCHCONDITIONAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_condition_base, LAYOUT_FRAGMENTSEARCHCONDITIONBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_condition_lower_real_price, LAYOUT_FRAGMENTSEARCHCONDITIONLOWERREALPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_condition_more, LAYOUT_FRAGMENTSEARCHCONDITIONMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_condition_pattern, LAYOUT_FRAGMENTSEARCHCONDITIONPATTERN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_condition_price, LAYOUT_FRAGMENTSEARCHCONDITIONPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_condition_type, LAYOUT_FRAGMENTSEARCHCONDITIONTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_condition_unit_price, LAYOUT_FRAGMENTSEARCHCONDITIONUNITPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_list, LAYOUT_FRAGMENTSEARCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_walkthrough, LAYOUT_FRAGMENTWALKTHROUGH);
    // The recyclerview puts start here with id 42. The ids are assigned in alphabetical order of
    // layout name within each group, which keeps the put order, the constants and the case order
    // aligned.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recyclerview_auto_complete_item, LAYOUT_RECYCLERVIEWAUTOCOMPLETEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recyclerview_community_covers_item, LAYOUT_RECYCLERVIEWCOMMUNITYCOVERSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recyclerview_community_history_item, LAYOUT_RECYCLERVIEWCOMMUNITYHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recyclerview_community_on_sale_item, LAYOUT_RECYCLERVIEWCOMMUNITYONSALEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recyclerview_community_recommend_item, LAYOUT_RECYCLERVIEWCOMMUNITYRECOMMENDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recyclerview_community_trade_item, LAYOUT_RECYCLERVIEWCOMMUNITYTRADEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recyclerview_detail_badge_item, LAYOUT_RECYCLERVIEWDETAILBADGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recyclerview_house_detail_badge, LAYOUT_RECYCLERVIEWHOUSEDETAILBADGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recyclerview_house_history_item, LAYOUT_RECYCLERVIEWHOUSEHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recyclerview_house_information_item, LAYOUT_RECYCLERVIEWHOUSEINFORMATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recyclerview_house_recommend_item, LAYOUT_RECYCLERVIEWHOUSERECOMMENDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recyclerview_item_label_with_binding, LAYOUT_RECYCLERVIEWITEMLABELWITHBINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recyclerview_item_label_with_time, LAYOUT_RECYCLERVIEWITEMLABELWITHTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recyclerview_keyword_pager_item, LAYOUT_RECYCLERVIEWKEYWORDPAGERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recyclerview_look_more_item, LAYOUT_RECYCLERVIEWLOOKMOREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recyclerview_neighbourhood_address_filter, LAYOUT_RECYCLERVIEWNEIGHBOURHOODADDRESSFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recyclerview_neighbourhood_building_info, LAYOUT_RECYCLERVIEWNEIGHBOURHOODBUILDINGINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recyclerview_neighbourhood_community_recommend, LAYOUT_RECYCLERVIEWNEIGHBOURHOODCOMMUNITYRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recyclerview_neighbourhood_deal_history_item, LAYOUT_RECYCLERVIEWNEIGHBOURHOODDEALHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recyclerview_neighbourhood_doorplate_filter, LAYOUT_RECYCLERVIEWNEIGHBOURHOODDOORPLATEFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recyclerview_neighbourhood_land_info, LAYOUT_RECYCLERVIEWNEIGHBOURHOODLANDINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recyclerview_neighbourhood_price_item, LAYOUT_RECYCLERVIEWNEIGHBOURHOODPRICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recyclerview_news_item, LAYOUT_RECYCLERVIEWNEWSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recyclerview_photo_overview_item, LAYOUT_RECYCLERVIEWPHOTOOVERVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recyclerview_recommend_view_item, LAYOUT_RECYCLERVIEWRECOMMENDVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recyclerview_reservation_recommend_item, LAYOUT_RECYCLERVIEWRESERVATIONRECOMMENDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recyclerview_sale_highlight_item, LAYOUT_RECYCLERVIEWSALEHIGHLIGHTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recyclerview_search_community_item, LAYOUT_RECYCLERVIEWSEARCHCOMMUNITYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recyclerview_search_house_item, LAYOUT_RECYCLERVIEWSEARCHHOUSEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recyclerview_search_list_recommend_item, LAYOUT_RECYCLERVIEWSEARCHLISTRECOMMENDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recyclerview_search_list_recommend_layout, LAYOUT_RECYCLERVIEWSEARCHLISTRECOMMENDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recyclerview_search_mode_item, LAYOUT_RECYCLERVIEWSEARCHMODEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recyclerview_subscribed_notification_item, LAYOUT_RECYCLERVIEWSUBSCRIBEDNOTIFICATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recyclerview_subscribed_notification_list_item, LAYOUT_RECYCLERVIEWSUBSCRIBEDNOTIFICATIONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recyclerview_tv_programme_item, LAYOUT_RECYCLERVIEWTVPROGRAMMEITEM);
    // The view_* puts start here with id 77. view_banner_with_binding,
    // view_bottom_with_databinding and view_loading_with_binding have separate keys and ids even
    // though all three cases build the same PlainRowBinding class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_banner_with_binding, LAYOUT_VIEWBANNERWITHBINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_bottom_with_databinding, LAYOUT_VIEWBOTTOMWITHDATABINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_detail_empty_alert, LAYOUT_VIEWDETAILEMPTYALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_loading_with_binding, LAYOUT_VIEWLOADINGWITHBINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_map_bottom_sheet, LAYOUT_VIEWMAPBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_more_community_feature, LAYOUT_VIEWMORECOMMUNITYFEATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_more_community_price_description, LAYOUT_VIEWMORECOMMUNITYPRICEDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_more_house_information, LAYOUT_VIEWMOREHOUSEINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_more_house_introduction, LAYOUT_VIEWMOREHOUSEINTRODUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_more_house_transcript, LAYOUT_VIEWMOREHOUSETRANSCRIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_more_structure_photo, LAYOUT_VIEWMORESTRUCTUREPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_neighbourhood_filter_dialog, LAYOUT_VIEWNEIGHBOURHOODFILTERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_neighbourhood_special_trade_dialog, LAYOUT_VIEWNEIGHBOURHOODSPECIALTRADEDIALOG);
    // These six puts break the alphabetical run of layout names above. That does not matter for
    // lookups, because the key is the R.layout id and the value is the constant. The constants 90
    // to 95 all land in the second helper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_criteria, LAYOUT_ACTIVITYSEARCHCRITERIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_mode, LAYOUT_ACTIVITYSEARCHMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recyclerview_search, LAYOUT_RECYCLERVIEWSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_search_condition, LAYOUT_VIEWSEARCHCONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_search_criteria_price_dialog, LAYOUT_VIEWSEARCHCRITERIAPRICEDIALOG);
    // Last put, internal id 95. Each of the 95 R.layout ids above appears once, so no put
    // overwrites an earlier one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_search_cycle_wheel, LAYOUT_VIEWSEARCHCYCLEWHEEL);
  }

  /**
   * Called with the root view of an inflated layout and that layout's R.layout id. It returns a
   * new binding on each call, null when this mapper does not know the layout, and throws when the
   * layout is known but the root's tag is missing or different. Example: R.layout.activity_main
   * maps to 17, and (17 - 1) / 50 = 0, so internalGetViewDataBinding1 runs. With the tag
   * "layout/activity_main_0" it returns a new MainBinding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any layout id not put in the static block yields 0 here. The method then returns null
    // without reading view, so an unknown layout never touches the view, and a null view only
    // causes a NullPointerException when the layout is known.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so the helper compares the same object that was
      // tested for null. The view itself goes on only to be handed to the binding constructor.
      final Object tag = view.getTag();
      // A known layout with an untagged root throws a plain RuntimeException here, before any
      // helper runs. A tag that is present but does not match is caught later in a helper as an
      // IllegalArgumentException, so the two failure types tell the two cases apart.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split across two methods of up to 50 cases each
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked split: ids 1 to 50 give (id - 1) / 50 = 0 and go to the first helper, and ids 51 to
      // 95 give 1 and go to the second. Id 50 (house history item) is the last in the first helper
      // and id 51 (house information item) is the first in the second. An id above 100 would give
      // 2, match no case and fall through to null. A third helper and a third case are needed once
      // the table grows past 100.
      switch(methodIndex) {
        // For every id in its range, each helper either returns a binding or throws. The null at
        // the end of this method is therefore reached only for unknown layouts, or for a
        // methodIndex of 2 or more, which the current 95 ids cannot produce.
        case 0: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP. Returning null rather than
    // throwing reports that this mapper has no binding for the layout.
    return null;
  }

  /**
   * Handles internal ids 1 to 50. Each case accepts one tag string and builds a new binding from
   * component and view. Any other tag, including a non-String object, fails the equals check and
   * throws IllegalArgumentException naming the layout and the received tag. The literal is the
   * receiver of equals, so a null tag passed straight into this public method throws that
   * IllegalArgumentException rather than a NullPointerException.
   */
  public final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // internalId must already be the dense id from INTERNAL_LAYOUT_ID_LOOKUP, not an R.layout id.
    // The getDataBinder methods in this class do that translation before calling.
    switch(internalId) {
      case  LAYOUT_ACTIVITYBUYCOMMUNITYDETAIL: {
        // Example of a rejected call: a root tagged "layout/activity_buy_community_on_sale_0",
        // passed with R.layout.activity_buy_community_detail, maps to id 1. It fails this equals
        // and throws with that tag in the message, even though the same tag would be accepted
        // under id 2.
        if ("layout/activity_buy_community_detail_0".equals(tag)) {
          return new ActivityBuyCommunityDetailBinding(component, view);
        }
        // The message concatenates tag, so a non-String tag appears through its toString. The
        // exception leaves the switch immediately, so no later case is tried.
        throw new IllegalArgumentException("The tag for activity_buy_community_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBUYCOMMUNITYONSALE: {
        if ("layout/activity_buy_community_on_sale_0".equals(tag)) {
          return new ActivityBuyCommunityOnSaleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_buy_community_on_sale is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBUYCOMMUNITYTRADEINFO: {
        if ("layout/activity_buy_community_trade_info_0".equals(tag)) {
          return new ActivityBuyCommunityTradeInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_buy_community_trade_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBUYCONDITIONNOTIFICATION: {
        if ("layout/activity_buy_condition_notification_0".equals(tag)) {
          // activity_buy_condition_notification builds HouseForSellBinding. A caller that casts
          // the result must cast to this class, not to a class named after the layout.
          return new HouseForSellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_buy_condition_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBUYHOUSEAGREEMENT: {
        if ("layout/activity_buy_house_agreement_0".equals(tag)) {
          return new ActivityBuyHouseAgreementBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_buy_house_agreement is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBUYHOUSEDETAIL: {
        if ("layout/activity_buy_house_detail_0".equals(tag)) {
          return new ActivityBuyHouseDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_buy_house_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBUYHOUSEDETAILBADGE: {
        if ("layout/activity_buy_house_detail_badge_0".equals(tag)) {
          return new ActivityBuyHouseDetailBadgeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_buy_house_detail_badge is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBUYHOUSEDETAILMORE: {
        if ("layout/activity_buy_house_detail_more_0".equals(tag)) {
          // activity_buy_house_detail_more builds ViewMoreBinding. No other case in either helper
          // constructs this class.
          return new ViewMoreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_buy_house_detail_more is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBUYHOUSEDETAILVIDEO: {
        if ("layout/activity_buy_house_detail_video_0".equals(tag)) {
          // activity_buy_house_detail_video builds ConstraintWebViewBinding.
          // activity_member_agreement_web_view builds LinearWebViewBinding at id 18, so the two
          // web-view layouts return different classes.
          return new ConstraintWebViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_buy_house_detail_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBUYKEYWORD: {
        if ("layout/activity_buy_keyword_0".equals(tag)) {
          return new ActivityBuyKeywordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_buy_keyword is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBUYVRACTIVITY: {
        if ("layout/activity_buy_vractivity_0".equals(tag)) {
          return new ActivityBuyVractivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_buy_vractivity is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMMUNITYNEIGHBOURHOODPRICE: {
        if ("layout/activity_community_neighbourhood_price_0".equals(tag)) {
          // activity_community_neighbourhood_price builds DoorplateDealsBinding.
          // recyclerview_neighbourhood_price_item in the second helper builds the differently
          // named CommunityDoorplateDealsBinding.
          return new DoorplateDealsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_community_neighbourhood_price is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMMUNITYNEIGHBOURHOODPRICEDETAIL: {
        if ("layout/activity_community_neighbourhood_price_detail_0".equals(tag)) {
          // activity_community_neighbourhood_price_detail builds NeighbourhoodDetailBinding. The
          // class name omits the price part of the layout name, and no other case shares it.
          return new NeighbourhoodDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_community_neighbourhood_price_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOUSERESERVATION: {
        if ("layout/activity_house_reservation_0".equals(tag)) {
          // activity_house_reservation builds AgreementBinding. The layout named for an agreement,
          // activity_buy_house_agreement, builds ActivityBuyHouseAgreementBinding at id 5 instead.
          return new AgreementBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_house_reservation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOUSERESERVEREMMONDATION: {
        if ("layout/activity_house_reserve_remmondation_0".equals(tag)) {
          return new ActivityHouseReserveRemmondationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_house_reserve_remmondation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOUSESUBSCRIBED: {
        if ("layout/activity_house_subscribed_0".equals(tag)) {
          // activity_house_subscribed builds HouseTabsBinding. The subscribed list fragment at id
          // 29 builds FragmentHouseSubscribedListBinding, a separate class.
          return new HouseTabsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_house_subscribed is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          // activity_main builds MainBinding. Its id of 17 places it in the first helper, as the
          // worked example on getDataBinder shows.
          return new MainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEMBERAGREEMENTWEBVIEW: {
        if ("layout/activity_member_agreement_web_view_0".equals(tag)) {
          // activity_member_agreement_web_view builds LinearWebViewBinding. This class is distinct
          // from the ConstraintWebViewBinding returned for the house detail video layout.
          return new LinearWebViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_member_agreement_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHOTOOVERVIEW: {
        if ("layout/activity_photo_overview_0".equals(tag)) {
          return new ActivityPhotoOverviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_photo_overview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHOTOVIEWPAGER: {
        if ("layout/activity_photo_view_pager_0".equals(tag)) {
          return new ActivityPhotoViewPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_photo_view_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECOMMENDVIEWMORE: {
        if ("layout/activity_recommend_view_more_0".equals(tag)) {
          return new ActivityRecommendViewMoreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recommend_view_more is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBUYHISTORY: {
        if ("layout/fragment_buy_history_0".equals(tag)) {
          return new FragmentBuyHistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_buy_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBUYHISTORYLIST: {
        if ("layout/fragment_buy_history_list_0".equals(tag)) {
          // This builds FragmentBuyHistoryListBindingImpl, not the FragmentBuyHistoryBinding used for
          // fragment_buy_history just above.
          return new FragmentBuyHistoryListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_buy_history_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBUYKEYWORDPAGER: {
        if ("layout/fragment_buy_keyword_pager_0".equals(tag)) {
          return new FragmentBuyKeywordPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_buy_keyword_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBUYNEWS: {
        if ("layout/fragment_buy_news_0".equals(tag)) {
          return new FragmentBuyNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_buy_news is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBUYSEARCHMAP: {
        if ("layout/fragment_buy_search_map_0".equals(tag)) {
          return new FragmentBuySearchMapBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_buy_search_map is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBUYSUBSCRIBEDNOTIFICATION: {
        if ("layout/fragment_buy_subscribed_notification_0".equals(tag)) {
          // fragment_buy_subscribed_notification builds HouseInfoEventBinding. No other layout
          // maps to this class.
          return new HouseInfoEventBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_buy_subscribed_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBUYTVPROGRAMME: {
        if ("layout/fragment_buy_tv_programme_0".equals(tag)) {
          return new FragmentBuyTvProgrammeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_buy_tv_programme is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOUSESUBSCRIBEDLIST: {
        if ("layout/fragment_house_subscribed_list_0".equals(tag)) {
          return new FragmentHouseSubscribedListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_house_subscribed_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHCONDITION: {
        if ("layout/fragment_search_condition_0".equals(tag)) {
          // fragment_search_condition builds FragmentSearchConditionBinding.
          // fragment_search_condition_price further down builds the similarly named
          // FragmentSearchConditionPriceBindingImpl, and the two must not be swapped.
          return new FragmentSearchConditionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_condition is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHCONDITIONAGE: {
        if ("layout/fragment_search_condition_age_0".equals(tag)) {
          return new FragmentSearchConditionAgeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_condition_age is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHCONDITIONAREA: {
        if ("layout/fragment_search_condition_area_0".equals(tag)) {
          return new SearchConditionAreaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_condition_area is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHCONDITIONBASE: {
        if ("layout/fragment_search_condition_base_0".equals(tag)) {
          return new FragmentSearchConditionBaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_condition_base is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHCONDITIONLOWERREALPRICE: {
        if ("layout/fragment_search_condition_lower_real_price_0".equals(tag)) {
          return new FragmentSearchConditionLowerRealPriceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_condition_lower_real_price is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHCONDITIONMORE: {
        if ("layout/fragment_search_condition_more_0".equals(tag)) {
          return new FragmentSearchConditionMoreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_condition_more is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHCONDITIONPATTERN: {
        if ("layout/fragment_search_condition_pattern_0".equals(tag)) {
          // fragment_search_condition_pattern builds SearchConditionFragmentBinding. This is not
          // FragmentSearchConditionBinding, which belongs to fragment_search_condition at id 30,
          // even though the two names differ only by word order.
          return new SearchConditionFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_condition_pattern is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHCONDITIONPRICE: {
        if ("layout/fragment_search_condition_price_0".equals(tag)) {
          // This builds FragmentSearchConditionPriceBindingImpl, a different class from the
          // FragmentSearchConditionBinding used for fragment_search_condition.
          return new FragmentSearchConditionPriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_condition_price is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHCONDITIONTYPE: {
        if ("layout/fragment_search_condition_type_0".equals(tag)) {
          return new FragmentSearchConditionTypeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_condition_type is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHCONDITIONUNITPRICE: {
        if ("layout/fragment_search_condition_unit_price_0".equals(tag)) {
          return new FragmentSearchConditionUnitPriceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_condition_unit_price is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHLIST: {
        if ("layout/fragment_search_list_0".equals(tag)) {
          return new FragmentSearchListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWALKTHROUGH: {
        if ("layout/fragment_walkthrough_0".equals(tag)) {
          return new FragmentWalkthroughBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_walkthrough is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERVIEWAUTOCOMPLETEITEM: {
        if ("layout/recyclerview_auto_complete_item_0".equals(tag)) {
          // recyclerview_auto_complete_item builds SearchAutoCompleteBinding. It is the first
          // recyclerview layout, id 42, and still falls in this first helper.
          return new SearchAutoCompleteBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recyclerview_auto_complete_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERVIEWCOMMUNITYCOVERSITEM: {
        if ("layout/recyclerview_community_covers_item_0".equals(tag)) {
          // recyclerview_community_covers_item builds CommunityAlbumViewMoreBinding. A caller
          // expecting a class named after the covers item will not find one.
          return new CommunityAlbumViewMoreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recyclerview_community_covers_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERVIEWCOMMUNITYHISTORYITEM: {
        if ("layout/recyclerview_community_history_item_0".equals(tag)) {
          // recyclerview_community_history_item builds HistoryCommunityItemBinding.
          // recyclerview_house_history_item at id 50 builds RecyclerviewHouseHistoryItemBinding,
          // so the two history items use unrelated classes.
          return new HistoryCommunityItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recyclerview_community_history_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERVIEWCOMMUNITYONSALEITEM: {
        if ("layout/recyclerview_community_on_sale_item_0".equals(tag)) {
          // This builds HouseForSellItemBinding. recyclerview_house_recommend_item builds the
          // separate RecyclerviewHouseRecommendItemBindingImpl.
          return new HouseForSellItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recyclerview_community_on_sale_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERVIEWCOMMUNITYRECOMMENDITEM: {
        if ("layout/recyclerview_community_recommend_item_0".equals(tag)) {
          return new RecyclerviewCommunityRecommendItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recyclerview_community_recommend_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERVIEWCOMMUNITYTRADEITEM: {
        if ("layout/recyclerview_community_trade_item_0".equals(tag)) {
          // recyclerview_community_trade_item builds CommunityTradeInfoBindingImpl. The activity
          // layout activity_buy_community_trade_info builds ActivityBuyCommunityTradeInfoBinding
          // at id 3, so "trade info" names two different classes.
          return new CommunityTradeInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recyclerview_community_trade_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERVIEWDETAILBADGEITEM: {
        if ("layout/recyclerview_detail_badge_item_0".equals(tag)) {
          return new RecyclerviewDetailBadgeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recyclerview_detail_badge_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERVIEWHOUSEDETAILBADGE: {
        if ("layout/recyclerview_house_detail_badge_0".equals(tag)) {
          return new RecyclerviewHouseDetailBadgeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recyclerview_house_detail_badge is invalid. Received: " + tag);
      }
      // Last case of this helper, id 50. A layout inserted before it would push this case to 51,
      // and it would then have to move into internalGetViewDataBinding2.
      case  LAYOUT_RECYCLERVIEWHOUSEHISTORYITEM: {
        if ("layout/recyclerview_house_history_item_0".equals(tag)) {
          return new RecyclerviewHouseHistoryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recyclerview_house_history_item is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId is outside 1 to 50. getDataBinder never sends such an id here,
    // so this null matters only to direct callers of this public method.
    return null;
  }

  /**
   * Handles internal ids 51 to 95, the ones for which (id - 1) / 50 is 1. Ids outside that range
   * return null at the end.
   */
  public final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Case order inside a switch has no effect on dispatch. The 90 to 95 cases at the end work the
    // same as if they were placed elsewhere, as long as each constant appears once across the two
    // helpers.
    switch(internalId) {
      case  LAYOUT_RECYCLERVIEWHOUSEINFORMATIONITEM: {
        if ("layout/recyclerview_house_information_item_0".equals(tag)) {
          // recyclerview_house_information_item builds HouseInformationBinding.
          // view_more_house_information at id 84 builds the separate
          // ViewMoreHouseInformationBinding.
          return new HouseInformationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recyclerview_house_information_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERVIEWHOUSERECOMMENDITEM: {
        if ("layout/recyclerview_house_recommend_item_0".equals(tag)) {
          // This builds RecyclerviewHouseRecommendItemBindingImpl, distinct from the HouseForSellItemBinding used
          // for the community on-sale item.
          return new RecyclerviewHouseRecommendItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recyclerview_house_recommend_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERVIEWITEMLABELWITHBINDING: {
        if ("layout/recyclerview_item_label_with_binding_0".equals(tag)) {
          // recyclerview_item_label_with_binding builds RecyclerviewItemLabelWithBindingBinding,
          // while the neighbouring recyclerview_item_label_with_time builds ItemTitleBinding. The
          // two label layouts return unrelated classes.
          return new RecyclerviewItemLabelWithBindingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recyclerview_item_label_with_binding is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERVIEWITEMLABELWITHTIME: {
        if ("layout/recyclerview_item_label_with_time_0".equals(tag)) {
          return new ItemTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recyclerview_item_label_with_time is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERVIEWKEYWORDPAGERITEM: {
        if ("layout/recyclerview_keyword_pager_item_0".equals(tag)) {
          return new RecyclerviewKeywordPagerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recyclerview_keyword_pager_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERVIEWLOOKMOREITEM: {
        if ("layout/recyclerview_look_more_item_0".equals(tag)) {
          // recyclerview_look_more_item builds SearchLookMoreBinding. No other case constructs
          // this class.
          return new SearchLookMoreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recyclerview_look_more_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERVIEWNEIGHBOURHOODADDRESSFILTER: {
        if ("layout/recyclerview_neighbourhood_address_filter_0".equals(tag)) {
          // recyclerview_neighbourhood_address_filter builds NeighbourhoodFilterItemBinding.
          // view_neighbourhood_filter_dialog at id 88 builds ViewNeighbourhoodFilterDialogBinding,
          // and recyclerview_neighbourhood_doorplate_filter builds
          // RecyclerviewNeighbourhoodDoorplateFilterBinding, so three filter layouts give three
          // different classes.
          return new NeighbourhoodFilterItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recyclerview_neighbourhood_address_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERVIEWNEIGHBOURHOODBUILDINGINFO: {
        if ("layout/recyclerview_neighbourhood_building_info_0".equals(tag)) {
          // recyclerview_neighbourhood_building_info builds CommunityDoorplateZoneBinding. The
          // class name does not follow the layout name.
          return new CommunityDoorplateZoneBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recyclerview_neighbourhood_building_info is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERVIEWNEIGHBOURHOODCOMMUNITYRECOMMEND: {
        if ("layout/recyclerview_neighbourhood_community_recommend_0".equals(tag)) {
          return new RecyclerviewNeighbourhoodCommunityRecommendBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recyclerview_neighbourhood_community_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERVIEWNEIGHBOURHOODDEALHISTORYITEM: {
        if ("layout/recyclerview_neighbourhood_deal_history_item_0".equals(tag)) {
          // recyclerview_neighbourhood_deal_history_item builds DoorplateDealHistoryBindingImpl.
          // This is separate from both DoorplateDealsBinding at id 12 and
          // CommunityDoorplateDealsBinding at id 63.
          return new DoorplateDealHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recyclerview_neighbourhood_deal_history_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERVIEWNEIGHBOURHOODDOORPLATEFILTER: {
        if ("layout/recyclerview_neighbourhood_doorplate_filter_0".equals(tag)) {
          return new RecyclerviewNeighbourhoodDoorplateFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recyclerview_neighbourhood_doorplate_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERVIEWNEIGHBOURHOODLANDINFO: {
        if ("layout/recyclerview_neighbourhood_land_info_0".equals(tag)) {
          return new RecyclerviewNeighbourhoodLandInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recyclerview_neighbourhood_land_info is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERVIEWNEIGHBOURHOODPRICEITEM: {
        if ("layout/recyclerview_neighbourhood_price_item_0".equals(tag)) {
          // recyclerview_neighbourhood_price_item builds CommunityDoorplateDealsBinding. The
          // activity_community_neighbourhood_price layout builds DoorplateDealsBinding instead.
          return new CommunityDoorplateDealsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recyclerview_neighbourhood_price_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERVIEWNEWSITEM: {
        if ("layout/recyclerview_news_item_0".equals(tag)) {
          return new NewsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recyclerview_news_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERVIEWPHOTOOVERVIEWITEM: {
        if ("layout/recyclerview_photo_overview_item_0".equals(tag)) {
          // recyclerview_photo_overview_item builds PhotoOverviewItemBindingImpl.
          // activity_photo_overview at id 19 builds ActivityPhotoOverviewBinding.
          return new PhotoOverviewItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recyclerview_photo_overview_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERVIEWRECOMMENDVIEWITEM: {
        if ("layout/recyclerview_recommend_view_item_0".equals(tag)) {
          // recyclerview_recommend_view_item builds HouseSellItemBinding. This is not the
          // HouseForSellItemBinding built for recyclerview_community_on_sale_item at id 45, though
          // the names differ only by one word.
          return new HouseSellItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recyclerview_recommend_view_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERVIEWRESERVATIONRECOMMENDITEM: {
        if ("layout/recyclerview_reservation_recommend_item_0".equals(tag)) {
          // recyclerview_reservation_recommend_item builds HouseReservationItemBinding. No other
          // case shares this class.
          return new HouseReservationItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recyclerview_reservation_recommend_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERVIEWSALEHIGHLIGHTITEM: {
        if ("layout/recyclerview_sale_highlight_item_0".equals(tag)) {
          return new RecyclerviewSaleHighlightItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recyclerview_sale_highlight_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERVIEWSEARCHCOMMUNITYITEM: {
        if ("layout/recyclerview_search_community_item_0".equals(tag)) {
          // recyclerview_search_community_item builds ItemCommunitySearchBinding. The class name
          // reverses the word order of the layout name.
          return new ItemCommunitySearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recyclerview_search_community_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERVIEWSEARCHHOUSEITEM: {
        if ("layout/recyclerview_search_house_item_0".equals(tag)) {
          // recyclerview_search_house_item builds BuyHouseItemBinding, while
          // recyclerview_search_list_recommend_item just below builds HouseItemBinding. The two
          // house item layouts return different classes.
          return new BuyHouseItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recyclerview_search_house_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERVIEWSEARCHLISTRECOMMENDITEM: {
        if ("layout/recyclerview_search_list_recommend_item_0".equals(tag)) {
          return new HouseItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recyclerview_search_list_recommend_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERVIEWSEARCHLISTRECOMMENDLAYOUT: {
        if ("layout/recyclerview_search_list_recommend_layout_0".equals(tag)) {
          return new RecyclerviewSearchListRecommendLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recyclerview_search_list_recommend_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERVIEWSEARCHMODEITEM: {
        if ("layout/recyclerview_search_mode_item_0".equals(tag)) {
          // recyclerview_search_mode_item builds SearchCriteriaModeItemBinding.
          // activity_search_mode at id 91 builds ActivitySearchModeBinding.
          return new SearchCriteriaModeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recyclerview_search_mode_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERVIEWSUBSCRIBEDNOTIFICATIONITEM: {
        if ("layout/recyclerview_subscribed_notification_item_0".equals(tag)) {
          return new RecyclerviewSubscribedNotificationItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recyclerview_subscribed_notification_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERVIEWSUBSCRIBEDNOTIFICATIONLISTITEM: {
        if ("layout/recyclerview_subscribed_notification_list_item_0".equals(tag)) {
          return new RecyclerviewSubscribedNotificationListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recyclerview_subscribed_notification_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERVIEWTVPROGRAMMEITEM: {
        if ("layout/recyclerview_tv_programme_item_0".equals(tag)) {
          // recyclerview_tv_programme_item builds TvProgrammeListBinding.
          // fragment_buy_tv_programme at id 28 builds FragmentBuyTvProgrammeBinding.
          return new TvProgrammeListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recyclerview_tv_programme_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWBANNERWITHBINDING: {
        if ("layout/view_banner_with_binding_0".equals(tag)) {
          // view_banner_with_binding is one of three layouts, together with
          // view_bottom_with_databinding and view_loading_with_binding, that build
          // PlainRowBinding. Each keeps its own tag literal, so PlainRowBinding comes back for a
          // root only when that root carries the tag of the layout requested.
          return new PlainRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_banner_with_binding is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWBOTTOMWITHDATABINDING: {
        if ("layout/view_bottom_with_databinding_0".equals(tag)) {
          // Second of the three PlainRowBinding layouts, id 78. Because the tag check is per
          // layout, a root tagged for view_banner_with_binding is still rejected here.
          return new PlainRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_bottom_with_databinding is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDETAILEMPTYALERT: {
        if ("layout/view_detail_empty_alert_0".equals(tag)) {
          return new ViewDetailEmptyAlertBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_detail_empty_alert is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLOADINGWITHBINDING: {
        if ("layout/view_loading_with_binding_0".equals(tag)) {
          // Third PlainRowBinding layout, id 80. It sits after view_detail_empty_alert at 79, so
          // the three shared cases are not adjacent.
          return new PlainRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_loading_with_binding is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMAPBOTTOMSHEET: {
        if ("layout/view_map_bottom_sheet_0".equals(tag)) {
          // view_map_bottom_sheet builds MapInformationBinding. The class name does not follow the
          // layout name.
          return new MapInformationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_map_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMORECOMMUNITYFEATURE: {
        if ("layout/view_more_community_feature_0".equals(tag)) {
          return new ViewMoreCommunityFeatureBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_more_community_feature is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMORECOMMUNITYPRICEDESCRIPTION: {
        if ("layout/view_more_community_price_description_0".equals(tag)) {
          return new ViewMoreCommunityPriceDescriptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_more_community_price_description is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMOREHOUSEINFORMATION: {
        if ("layout/view_more_house_information_0".equals(tag)) {
          return new ViewMoreHouseInformationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_more_house_information is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMOREHOUSEINTRODUCTION: {
        if ("layout/view_more_house_introduction_0".equals(tag)) {
          return new ViewMoreHouseIntroductionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_more_house_introduction is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMOREHOUSETRANSCRIPT: {
        if ("layout/view_more_house_transcript_0".equals(tag)) {
          // view_more_house_transcript builds TranscriptInfoBinding. It is the only view_more_*
          // layout whose class does not begin with ViewMore.
          return new TranscriptInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_more_house_transcript is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMORESTRUCTUREPHOTO: {
        if ("layout/view_more_structure_photo_0".equals(tag)) {
          return new ViewMoreStructurePhotoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_more_structure_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWNEIGHBOURHOODFILTERDIALOG: {
        if ("layout/view_neighbourhood_filter_dialog_0".equals(tag)) {
          return new ViewNeighbourhoodFilterDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_neighbourhood_filter_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWNEIGHBOURHOODSPECIALTRADEDIALOG: {
        if ("layout/view_neighbourhood_special_trade_dialog_0".equals(tag)) {
          return new ViewNeighbourhoodSpecialTradeDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_neighbourhood_special_trade_dialog is invalid. Received: " + tag);
      }
      // First of the six layouts numbered 90 to 95. Like every id above 50, it reaches this helper
      // through (id - 1) / 50 = 1.
      case  LAYOUT_ACTIVITYSEARCHCRITERIA: {
        if ("layout/activity_search_criteria_0".equals(tag)) {
          return new ActivitySearchCriteriaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_criteria is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHMODE: {
        if ("layout/activity_search_mode_0".equals(tag)) {
          return new ActivitySearchModeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_mode is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERVIEWSEARCH: {
        if ("layout/recyclerview_search_0".equals(tag)) {
          return new RecyclerviewSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recyclerview_search is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSEARCHCONDITION: {
        if ("layout/view_search_condition_0".equals(tag)) {
          return new ViewSearchConditionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_condition is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSEARCHCRITERIAPRICEDIALOG: {
        if ("layout/view_search_criteria_price_dialog_0".equals(tag)) {
          return new ViewSearchCriteriaPriceDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_criteria_price_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSEARCHCYCLEWHEEL: {
        if ("layout/view_search_cycle_wheel_0".equals(tag)) {
          return new ViewSearchCycleWheelBinding(component, view);
        }
        // Last case overall. An internal id above 95 has no case in either helper and returns null
        // from getDataBinder.
        throw new IllegalArgumentException("The tag for view_search_cycle_wheel is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 51 to 95, or for an id in that range that has no case.
    return null;
  }

  /**
   * Overload that takes several root views. A null or empty array returns null before the lookup.
   * Otherwise only views[0] supplies the tag, and a known layout with an untagged first view
   * throws RuntimeException. A known layout with a tagged first view passes through a switch with
   * no case labels and also returns null, so no layout in this table gets a binding through this
   * overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Check for a null or empty array of views before processing
    if (views == null || views.length == 0) {
      return null;
    }
    // The same translation as the single-view overload. An unknown layout gives 0 and returns null
    // without reading any element of views.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read, and the other elements are not checked. A null element
      // at index 0 throws NullPointerException here, because the length check above does not look
      // inside the array.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case labels are present, so every known layout leaves the switch with no result and
      // reaches the final null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check, from a root tag string to its R.layout id, with 0 meaning unknown.
   * Example: "layout/activity_main_0" gives R.layout.activity_main. "layout/activity_main" without
   * the suffix, or any string not put in InnerLayoutIdLookup, gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value as an unknown tag, so callers cannot tell the two apart
    // from the result.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null test. Unboxing a missing entry directly would
    // throw NullPointerException instead of returning 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a binding variable id through InnerBrLookup. For example, 6 gives "item" and 18 gives
   * "viewModel". SparseArray.get returns null for a key that was never put, so 19 or any negative
   * id returns null rather than throwing.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added. A new list and a new mapper instance are created
    // on every call, and nothing is cached.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding variable ids 0 to 18 and their names, with a capacity of 19 equal to the entry count.
   * The ids are dense, and after "_all" at 0 the names follow alphabetical order, so a new name
   * would shift the ids of every name after it.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(19);

    static {
      // Id 0 holds "_all". Every other name starts at 1, which keeps the ids dense and matches the
      // capacity of 19.
      sKeys.put(0, "_all");
      sKeys.put(1, "background");
      sKeys.put(2, "constants");
      sKeys.put(3, "coverClickedHandler");
      sKeys.put(4, "handler");
      sKeys.put(5, "id");
      sKeys.put(6, "item");
      sKeys.put(7, "label");
      sKeys.put(8, "list");
      sKeys.put(9, "loadMoreHandler");
      sKeys.put(10, "mainActivity");
      sKeys.put(11, "mode");
      sKeys.put(12, "note");
      sKeys.put(13, "recyclerViewScrollHandler");
      sKeys.put(14, "reserveHandler");
      sKeys.put(15, "scrollHandler");
      sKeys.put(16, "searchMode");
      sKeys.put(17, "showCommunityLink");
      sKeys.put(18, "viewModel");
    }
  }

  /**
   * Maps each root tag string to its R.layout id. The keys must stay identical to the literals
   * compared in the two helper methods. Otherwise getLayoutId would report a layout that
   * getDataBinder then rejects, or the reverse. The 95 is an initial capacity equal to the entry
   * count.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Built as a HashMap, so getLayoutId costs one hash lookup of the tag string rather than a
     * scan over the 95 layouts.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(95);

    static {
      // Each key is the layout name written as "layout/<name>_0", the same string that layout's
      // helper case compares. Each value is the R.layout id that INTERNAL_LAYOUT_ID_LOOKUP turns
      // into the dense id. Example: "layout/activity_buy_community_detail_0" gives
      // R.layout.activity_buy_community_detail, which the forward table maps to 1. HashMap rounds
      // the capacity of 95 up to 128, and with a load factor of 0.75 the resize threshold is 96,
      // so all 95 puts fit without a resize.
      sKeys.put("layout/activity_buy_community_detail_0", R.layout.activity_buy_community_detail);
      sKeys.put("layout/activity_buy_community_on_sale_0", R.layout.activity_buy_community_on_sale);
      sKeys.put("layout/activity_buy_community_trade_info_0", R.layout.activity_buy_community_trade_info);
      sKeys.put("layout/activity_buy_condition_notification_0", R.layout.activity_buy_condition_notification);
      sKeys.put("layout/activity_buy_house_agreement_0", R.layout.activity_buy_house_agreement);
      sKeys.put("layout/activity_buy_house_detail_0", R.layout.activity_buy_house_detail);
      sKeys.put("layout/activity_buy_house_detail_badge_0", R.layout.activity_buy_house_detail_badge);
      sKeys.put("layout/activity_buy_house_detail_more_0", R.layout.activity_buy_house_detail_more);
      sKeys.put("layout/activity_buy_house_detail_video_0", R.layout.activity_buy_house_detail_video);
      sKeys.put("layout/activity_buy_keyword_0", R.layout.activity_buy_keyword);
      sKeys.put("layout/activity_buy_vractivity_0", R.layout.activity_buy_vractivity);
      sKeys.put("layout/activity_community_neighbourhood_price_0", R.layout.activity_community_neighbourhood_price);
      sKeys.put("layout/activity_community_neighbourhood_price_detail_0", R.layout.activity_community_neighbourhood_price_detail);
      sKeys.put("layout/activity_house_reservation_0", R.layout.activity_house_reservation);
      sKeys.put("layout/activity_house_reserve_remmondation_0", R.layout.activity_house_reserve_remmondation);
      sKeys.put("layout/activity_house_subscribed_0", R.layout.activity_house_subscribed);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_member_agreement_web_view_0", R.layout.activity_member_agreement_web_view);
      sKeys.put("layout/activity_photo_overview_0", R.layout.activity_photo_overview);
      sKeys.put("layout/activity_photo_view_pager_0", R.layout.activity_photo_view_pager);
      sKeys.put("layout/activity_recommend_view_more_0", R.layout.activity_recommend_view_more);
      sKeys.put("layout/fragment_buy_history_0", R.layout.fragment_buy_history);
      sKeys.put("layout/fragment_buy_history_list_0", R.layout.fragment_buy_history_list);
      sKeys.put("layout/fragment_buy_keyword_pager_0", R.layout.fragment_buy_keyword_pager);
      sKeys.put("layout/fragment_buy_news_0", R.layout.fragment_buy_news);
      sKeys.put("layout/fragment_buy_search_map_0", R.layout.fragment_buy_search_map);
      sKeys.put("layout/fragment_buy_subscribed_notification_0", R.layout.fragment_buy_subscribed_notification);
      sKeys.put("layout/fragment_buy_tv_programme_0", R.layout.fragment_buy_tv_programme);
      sKeys.put("layout/fragment_house_subscribed_list_0", R.layout.fragment_house_subscribed_list);
      sKeys.put("layout/fragment_search_condition_0", R.layout.fragment_search_condition);
      sKeys.put("layout/fragment_search_condition_age_0", R.layout.fragment_search_condition_age);
      sKeys.put("layout/fragment_search_condition_area_0", R.layout.fragment_search_condition_area);
      sKeys.put("layout/fragment_search_condition_base_0", R.layout.fragment_search_condition_base);
      sKeys.put("layout/fragment_search_condition_lower_real_price_0", R.layout.fragment_search_condition_lower_real_price);
      sKeys.put("layout/fragment_search_condition_more_0", R.layout.fragment_search_condition_more);
      sKeys.put("layout/fragment_search_condition_pattern_0", R.layout.fragment_search_condition_pattern);
      sKeys.put("layout/fragment_search_condition_price_0", R.layout.fragment_search_condition_price);
      sKeys.put("layout/fragment_search_condition_type_0", R.layout.fragment_search_condition_type);
      sKeys.put("layout/fragment_search_condition_unit_price_0", R.layout.fragment_search_condition_unit_price);
      sKeys.put("layout/fragment_search_list_0", R.layout.fragment_search_list);
      sKeys.put("layout/fragment_walkthrough_0", R.layout.fragment_walkthrough);
      sKeys.put("layout/recyclerview_auto_complete_item_0", R.layout.recyclerview_auto_complete_item);
      sKeys.put("layout/recyclerview_community_covers_item_0", R.layout.recyclerview_community_covers_item);
      sKeys.put("layout/recyclerview_community_history_item_0", R.layout.recyclerview_community_history_item);
      sKeys.put("layout/recyclerview_community_on_sale_item_0", R.layout.recyclerview_community_on_sale_item);
      sKeys.put("layout/recyclerview_community_recommend_item_0", R.layout.recyclerview_community_recommend_item);
      sKeys.put("layout/recyclerview_community_trade_item_0", R.layout.recyclerview_community_trade_item);
      sKeys.put("layout/recyclerview_detail_badge_item_0", R.layout.recyclerview_detail_badge_item);
      sKeys.put("layout/recyclerview_house_detail_badge_0", R.layout.recyclerview_house_detail_badge);
      sKeys.put("layout/recyclerview_house_history_item_0", R.layout.recyclerview_house_history_item);
      sKeys.put("layout/recyclerview_house_information_item_0", R.layout.recyclerview_house_information_item);
      sKeys.put("layout/recyclerview_house_recommend_item_0", R.layout.recyclerview_house_recommend_item);
      sKeys.put("layout/recyclerview_item_label_with_binding_0", R.layout.recyclerview_item_label_with_binding);
      sKeys.put("layout/recyclerview_item_label_with_time_0", R.layout.recyclerview_item_label_with_time);
      sKeys.put("layout/recyclerview_keyword_pager_item_0", R.layout.recyclerview_keyword_pager_item);
      sKeys.put("layout/recyclerview_look_more_item_0", R.layout.recyclerview_look_more_item);
      sKeys.put("layout/recyclerview_neighbourhood_address_filter_0", R.layout.recyclerview_neighbourhood_address_filter);
      sKeys.put("layout/recyclerview_neighbourhood_building_info_0", R.layout.recyclerview_neighbourhood_building_info);
      sKeys.put("layout/recyclerview_neighbourhood_community_recommend_0", R.layout.recyclerview_neighbourhood_community_recommend);
      sKeys.put("layout/recyclerview_neighbourhood_deal_history_item_0", R.layout.recyclerview_neighbourhood_deal_history_item);
      sKeys.put("layout/recyclerview_neighbourhood_doorplate_filter_0", R.layout.recyclerview_neighbourhood_doorplate_filter);
      sKeys.put("layout/recyclerview_neighbourhood_land_info_0", R.layout.recyclerview_neighbourhood_land_info);
      sKeys.put("layout/recyclerview_neighbourhood_price_item_0", R.layout.recyclerview_neighbourhood_price_item);
      sKeys.put("layout/recyclerview_news_item_0", R.layout.recyclerview_news_item);
      sKeys.put("layout/recyclerview_photo_overview_item_0", R.layout.recyclerview_photo_overview_item);
      sKeys.put("layout/recyclerview_recommend_view_item_0", R.layout.recyclerview_recommend_view_item);
      sKeys.put("layout/recyclerview_reservation_recommend_item_0", R.layout.recyclerview_reservation_recommend_item);
      sKeys.put("layout/recyclerview_sale_highlight_item_0", R.layout.recyclerview_sale_highlight_item);
      sKeys.put("layout/recyclerview_search_community_item_0", R.layout.recyclerview_search_community_item);
      sKeys.put("layout/recyclerview_search_house_item_0", R.layout.recyclerview_search_house_item);
      sKeys.put("layout/recyclerview_search_list_recommend_item_0", R.layout.recyclerview_search_list_recommend_item);
      sKeys.put("layout/recyclerview_search_list_recommend_layout_0", R.layout.recyclerview_search_list_recommend_layout);
      sKeys.put("layout/recyclerview_search_mode_item_0", R.layout.recyclerview_search_mode_item);
      sKeys.put("layout/recyclerview_subscribed_notification_item_0", R.layout.recyclerview_subscribed_notification_item);
      sKeys.put("layout/recyclerview_subscribed_notification_list_item_0", R.layout.recyclerview_subscribed_notification_list_item);
      sKeys.put("layout/recyclerview_tv_programme_item_0", R.layout.recyclerview_tv_programme_item);
      // The three PlainRowBinding layouts keep three distinct keys here, so getLayoutId still
      // tells them apart even though getDataBinder returns the same class for each.
      sKeys.put("layout/view_banner_with_binding_0", R.layout.view_banner_with_binding);
      sKeys.put("layout/view_bottom_with_databinding_0", R.layout.view_bottom_with_databinding);
      sKeys.put("layout/view_detail_empty_alert_0", R.layout.view_detail_empty_alert);
      sKeys.put("layout/view_loading_with_binding_0", R.layout.view_loading_with_binding);
      sKeys.put("layout/view_map_bottom_sheet_0", R.layout.view_map_bottom_sheet);
      sKeys.put("layout/view_more_community_feature_0", R.layout.view_more_community_feature);
      sKeys.put("layout/view_more_community_price_description_0", R.layout.view_more_community_price_description);
      sKeys.put("layout/view_more_house_information_0", R.layout.view_more_house_information);
      sKeys.put("layout/view_more_house_introduction_0", R.layout.view_more_house_introduction);
      sKeys.put("layout/view_more_house_transcript_0", R.layout.view_more_house_transcript);
      sKeys.put("layout/view_more_structure_photo_0", R.layout.view_more_structure_photo);
      sKeys.put("layout/view_neighbourhood_filter_dialog_0", R.layout.view_neighbourhood_filter_dialog);
      sKeys.put("layout/view_neighbourhood_special_trade_dialog_0", R.layout.view_neighbourhood_special_trade_dialog);
      // HashMap hashes the key, so the put order has no effect on lookups. These last six entries
      // follow the same order as the constants 90 to 95 only to keep the three tables easy to
      // compare line by line.
      sKeys.put("layout/activity_search_criteria_0", R.layout.activity_search_criteria);
      sKeys.put("layout/activity_search_mode_0", R.layout.activity_search_mode);
      sKeys.put("layout/recyclerview_search_0", R.layout.recyclerview_search);
      sKeys.put("layout/view_search_condition_0", R.layout.view_search_condition);
      sKeys.put("layout/view_search_criteria_price_dialog_0", R.layout.view_search_criteria_price_dialog);
      // Last of 95 entries, matching the count in INTERNAL_LAYOUT_ID_LOOKUP and the highest
      // internal id.
      sKeys.put("layout/view_search_cycle_wheel_0", R.layout.view_search_cycle_wheel);
    }
  }
}
