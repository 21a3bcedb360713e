/*
 * Declares the HTTP endpoints of the buy service as a Retrofit interface, plus a nested block of
 * constant codes used to fill request parameters and to read server error codes. Retrofit builds
 * each request from a method's annotations and returns a Call whose body is converted into the
 * named gson model type. Nothing is sent until the caller runs execute() or enqueue(), and a Call
 * runs only once, so a retry needs clone(). The house search, count and map-search methods share
 * one parameter list and take their sort, unit and filter values from the Parameters constants.
 * Several paths are reused with different HTTP methods, so the method, not the path alone, picks
 * the server action.
 */
package com.syvatix.buyapp.model;

import com.syvatix.buyapp.model.gson.GeoLocationInformation;
import com.syvatix.buyapp.model.gson.Information;
import com.syvatix.buyapp.model.gson.InformationEventResult;
import com.syvatix.buyapp.model.gson.InformationUpdateEvent;
import com.syvatix.buyapp.model.gson.PushToken;
import com.syvatix.buyapp.model.gson.Result;
import com.syvatix.buyapp.model.gson.Settings;
import com.syvatix.buyapp.model.gson.SettingsUpdateMassNotification;
import com.syvatix.buyapp.model.gson.UnreadCount;
import com.syvatix.buyapp.model.gson.buy.CaseStatus;
import com.syvatix.buyapp.model.gson.buy.HouseReservationRecommend;
import com.syvatix.buyapp.model.gson.buy.MultipleMessages;
import com.syvatix.buyapp.model.gson.buy.MultipleMessagesResult;
import com.syvatix.buyapp.model.gson.buy.VersionCheck;
import com.syvatix.buyapp.model.gson.buy.criteria.KeywordHotSearch;
import com.syvatix.buyapp.model.gson.buy.criteria.SearchCriteriaAutoCompleteResult;
import com.syvatix.buyapp.model.gson.buy.houses.HouseDetailPOIResults;
import com.syvatix.buyapp.model.gson.buy.houses.HouseForSellDetail;
import com.syvatix.buyapp.model.gson.buy.houses.HousesForSell;
import com.syvatix.buyapp.model.gson.buy.pricecuts.PriceCut;
import com.syvatix.buyapp.model.gson.buy.pricecuts.PriceCutCreateResult;
import com.syvatix.buyapp.model.gson.buy.pricecuts.PriceCuts;
import com.syvatix.buyapp.model.gson.community.CommunityDetailResult;
import com.syvatix.buyapp.model.gson.community.CommunityDoorplateAddressResult;
import com.syvatix.buyapp.model.gson.community.CommunityDoorplateDealDetailResult;
import com.syvatix.buyapp.model.gson.community.CommunityDoorplateDealResult;
import com.syvatix.buyapp.model.gson.community.CommunityIdObject;
import com.syvatix.buyapp.model.gson.community.CommunityIdResult;
import com.syvatix.buyapp.model.gson.community.CommunityLeaveMessageResult;
import com.syvatix.buyapp.model.gson.community.CommunityMessage;
import com.syvatix.buyapp.model.gson.community.CommunityOnSaleResult;
import com.syvatix.buyapp.model.gson.community.CommunityRecommend;
import com.syvatix.buyapp.model.gson.community.CommunitySearchCriteriaObject;
import com.syvatix.buyapp.model.gson.community.CommunityTradeInfoResult;
import com.syvatix.buyapp.model.gson.community.CommunityTrendSummary;
import com.syvatix.buyapp.model.gson.logs.CallLogs;
import com.syvatix.buyapp.model.gson.logs.LoanLogs;
import com.syvatix.buyapp.model.gson.logs.LoanLogsCreateResult;
import com.syvatix.buyapp.model.gson.logs.PageCallLogsCreateResult;
import com.syvatix.buyapp.model.gson.logs.PatternShowLogs;
import com.syvatix.buyapp.model.gson.member.MemberAnonymousLoginResult;
import com.syvatix.buyapp.model.gson.member.MemberChangePassword;
import com.syvatix.buyapp.model.gson.member.MemberLoginInformation;
import com.syvatix.buyapp.model.gson.member.MemberLoginResult;
import com.syvatix.buyapp.model.gson.member.MemberLogoutResult;
import com.syvatix.buyapp.model.gson.member.MemberRegisterInformation;
import com.syvatix.buyapp.model.gson.member.MemberRegisterResult;
import com.syvatix.buyapp.model.gson.member.MemberSaveVersionResult;
import com.syvatix.buyapp.model.gson.member.MemberUpdateInformation;
import com.syvatix.buyapp.model.gson.member.MemberVerificationCodeCreateObject;
import com.syvatix.buyapp.model.gson.news.NewsResult;
import com.syvatix.buyapp.model.gson.status.CountiesResult;
import com.syvatix.buyapp.model.gson.status.MRTResult;
import com.syvatix.buyapp.model.gson.status.SchoolResult;
import com.syvatix.buyapp.model.gson.status.SyncDataResult;
import com.syvatix.buyapp.model.gson.subscribedNotification.RemoveOrSubscribedNotificationResult;
import com.syvatix.buyapp.model.gson.subscribedNotification.RemoveSubscribedObject;
import com.syvatix.buyapp.model.gson.subscribedNotification.SubscribedConditionObject;
import com.syvatix.buyapp.model.gson.subscribedNotification.SubscribedNotificationConditionResult;
import com.syvatix.buyapp.model.gson.subscribedNotification.SubscribedNotificationItemResult;
import com.syvatix.buyapp.model.gson.subscribedNotification.SubscribedNotificationResult;
import com.syvatix.buyapp.model.gson.tv.TVChatCreate;
import com.syvatix.buyapp.model.gson.tv.TVChatCreateResult;
import com.syvatix.buyapp.model.gson.tv.TVDetailResult;
import com.syvatix.buyapp.model.gson.tv.TVProgrammeResult;
import com.syvatix.buyapp.model.gson.tv.TVRelativeVideo;
import com.syvatix.buyapp.model.gson.tv.TVResult;

import retrofit2.http.Body;
import retrofit2.http.Query;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Header;
import retrofit2.http.HTTP;
import retrofit2.Call;

/**
 * Holds no state of its own; an implementation comes from Retrofit.create. Every path here starts
 * with "/", which resolves against the host root of the base URL and drops any path the base URL
 * carries. Primitive arguments are always sent, so an int filter left at 0 still goes out, for
 * example as MRTStationID=0. A null String or array argument is left out of the query entirely. An
 * array argument becomes one repeated key per element: CaseTypes {1, 3} is sent as
 * CaseTypes=1&CaseTypes=3.
 */
public interface ServerAPI {

    /**
     * Holds constants only. As a class nested in an interface it is implicitly public and static,
     * so callers reach it as ServerAPI.Parameters without any instance. Each group is typed for
     * the way it is sent: int codes for int parameters, and String codes such as POI and MRT for
     * String parameters.
     */
    class Parameters {

        /**
         * Sort codes for the Order query parameter of the house search methods. From 1 to 8 and at
         * 13–14, each ascending code is odd and its descending partner is the next even number. 16
         * and 17 break that pattern, and 9 to 12 and 15 are not assigned here, so send these names
         * rather than computing a code from a direction.
         */
        public static class Order {
            /**
             * Zero is also the value of an int that was never set, so a search built without
             * choosing a sort ends up sending this default.
             */
            public static final int BY_DEFAULT = 0;    //依排序
            public static final int BY_PRICE_ASC = 1;    //依總價由低到高
            public static final int BY_PRICE_DESC = 2;    //依總價由高到低
            public static final int BY_GROUND_PRICE_ASC = 3;   //依單坪價由低到高
            public static final int BY_GROUND_PRICE_DESC = 4;    //依單坪價由高到低
            public static final int BY_GROUND_ASC = 5;    //依坪數由低到高
            public static final int BY_GROUND_DESC = 6;    //依坪數由高到低
            public static final int BY_POPULAR_ASC = 7;    //依熱門由低到高
            public static final int BY_POPULAR_DESC = 8;    //依熱門由高到低

            /**
             * Resumes the odd-ascending, even-descending pairing after the unassigned gap from 9
             * to 12.
             */
            public static final int BY_REFRESH_TIME_ASC = 13;    //依更新時間由低到高
            public static final int BY_REFRESH_TIME_DESC = 14;    //依更新時間由高到低

            /**
             * Has no ascending partner in this group; 15 is left unassigned.
             */
            public static final int BY_LAUNCH_DATE_DESC = 16;   //物件上架時間由高到低
            /**
             * Only an ascending reduction sort is defined here, with no descending counterpart.
             */
            public static final int BY_REDUCTION_RATE_ASC = 17;   //依降幅由小到大
        }

        // 地圖/搜尋條件的參數內容
        public static class Search {
            /**
             * Codes for the SearchDataUnit query parameter of the house search, count and
             * map-search methods. The values are neither contiguous nor in declaration order. 2
             * and 5 are unused, SCHOOL (3) is numerically below METRO (4), and HFID (7) sits
             * between COORDINATES (6) and KEYWORD (8). Always compare and send these by name.
             */
            public static class SearchDataUnit {
                /**
                 * Zero doubles as the unset int value, so a search object whose unit was never
                 * chosen already holds DEFAULT.
                 */
                public static final int DEFAULT = 0;
                /**
                 * The only unit code below 3, because 2 is skipped, so a switch over these units
                 * must not assume an unbroken range.
                 */
                public static final int CITY_AREA = 1;
                public static final int METRO = 4;
                public static final int SCHOOL = 3;
                public static final int COORDINATES = 6;
                public static final int CASE_NO = 10;
                /**
                 * Declared after CASE_NO (10) but numerically between COORDINATES (6) and KEYWORD
                 * (8).
                 */
                public static final int HFID = 7;
                public static final int KEYWORD = 8;
                public static final int DISCOUNT = 9;
            }

            /**
             * Unit codes for community searches, numbered separately from SearchDataUnit. METRO is
             * 2 here but 4 there, and KEYWORD is 5 here but 8 there, while SCHOOL is 3 in both.
             * Passing a SearchDataUnit constant where a community unit is expected sends a
             * different unit: SearchDataUnit.METRO (4) reads here as MAP.
             */
            public static class CommunitySearchDataUnit {
                public static final int DEFAULT = 0;
                public static final int DISTRICT = 1; //(行政區ID)
                public static final int METRO = 2; //(捷運站ID)
                public static final int SCHOOL = 3; //(學校ID)
                /**
                 * The coordinate unit, named MAP here but COORDINATES, with value 6, in
                 * SearchDataUnit.
                 */
                public static final int MAP = 4; //(座標)
                public static final int KEYWORD = 5; //(關鍵字)
            }

            /**
             * Reduction-size thresholds. DEFAULT is -1 rather than 0, so "no threshold chosen"
             * lies outside the 5 to 20 range and cannot be mistaken for a zero threshold. The four
             * levels hold the same numbers as LEVEL.
             */
            public static class Discount {   //降幅
                public static final int DEFAULT = -1;
                /**
                 * Each level adds 5 to the previous one, giving 5, 10, 15 and 20.
                 */
                public static final int LEVEL1 = 5;
                public static final int LEVEL2 = 10;
                public static final int LEVEL3 = 15;
                public static final int LEVEL4 = 20;
            }

            /**
             * Usage codes run contiguously from 1 to 9 after DEFAULT 0. Being plain ints, several
             * of them can be sent together through an int array query parameter, with one repeated
             * key per code.
             */
            public static class UsageID { //用途
                public static final int DEFAULT = 0;
                public static final int HOUSE = 1;
                public static final int SHOP = 2;
                public static final int OFFICE = 3;
                public static final int FACTORY = 4;
                public static final int PARKING = 5;
                public static final int LAND = 6;
                public static final int FARMHOUSE = 7;
                public static final int WAREHOUSE = 8;
                /**
                 * The highest usage code at 9; any larger value has no name in this group.
                 */
                public static final int OTHER = 9;
            }

            /**
             * House-type codes from 1 to 5 after DEFAULT 0. They are numbered differently from
             * CommunityBuildingType: APARTMENT is 2 here and 3 there, and VILLA is 3 here and 4
             * there. The two groups therefore cannot be swapped for one another.
             */
            public static class BuildingType {  // 房屋型態
                public static final int DEFAULT = 0;
                public static final int MANSION = 1;  //豪宅
                public static final int APARTMENT = 2; //華廈
                public static final int VILLA = 3;  //別墅
                public static final int TOWNHOUSE = 4;  //透天
                /**
                 * Holds 5, a number that has no constant in CommunityBuildingType, whose highest
                 * value is VILLA (4).
                 */
                public static final int STUDIO_APARTMENT = 5; //公寓
            }

            /**
             * Special-condition codes, with 3 left unassigned. Although 1, 2 and 4 look like bits,
             * they are not flags to be OR-ed together: 1 | 4 gives 5, which is PUBLISH_MYSELF.
             * Several conditions have to be sent as a list of separate codes.
             */
            public static class Feature {  //房屋特別條件
                public static final int DEFAULT = 0;
                public static final int PRICE_CUT_HOUSE = 1;  //降價屋
                public static final int NEW_HOUSE = 2;  //新屋上架
                public static final int MAJOR_HOUSE = 4;  //大戶出售
                public static final int PUBLISH_MYSELF = 5;  //屋主自售
                public static final int FORECLOSURE = 6;  //法拍
                public static final int ISTAGING = 7;
                /**
                 * The highest feature code at 8; 3 is the only gap below it.
                 */
                public static final int COMMUNITY_PRICE_REDUCE = 8;  //社區降價
            }

            //社區房屋主題
            public static class CommunityBuildingType {
                /**
                 * DEFAULT 0 matches an unset int, so an untouched community filter still sends 0
                 * for the building type.
                 */
                public static final int DEFAULT = 0;
                /**
                 * The same number means a different type in each group. Here 1 is BUILDING, while
                 * in BuildingType 1 is MANSION, so values must never be copied between the two.
                 */
                public static final int BUILDING = 1;       //大樓
                public static final int BUILDING_UNDER_12_FLOOR = 2;       //華廈(12樓以下)
                public static final int APARTMENT = 3;          //公寓
                public static final int VILLA = 4;          //別墅
            }

            /**
             * Three states rather than a boolean. DEFAULT 0 is the untouched value of an int
             * field, while YES and NO are both explicit non-zero choices, so NO does not mean "not
             * chosen".
             */
            public static class ParkingSpace {  //停車空間
                public static final int DEFAULT = 0;
                public static final int YES = 1;
                public static final int NO = 2;
            }

            /**
             * Only a default is defined; this group names no floor values.
             */
            public static class FLOOR {   //樓層
                public static final int DEFAULT = 0;
            }

            /**
             * Its -1 default lies outside the non-negative values, like the defaults of ROOM,
             * LEVEL and Discount.
             */
            public static class EditField {
                public static final int DEFAULT = -1;
            }

            //房數
            public static class ROOM {
                /**
                 * Room counts equal the numbers in their names, from ONE = 1 to SIX = 6, so a
                 * count can be sent as it is. DEFAULT is -1 rather than 0, unlike FLOOR and
                 * ParkingSpace. A check for "not chosen" must therefore compare with DEFAULT, not
                 * with 0.
                 */
                public static final int DEFAULT = -1;
                public static final int ONE = 1;
                public static final int TWO = 2;
                public static final int THREE = 3;
                public static final int FOUR = 4;
                public static final int FIVE = 5;
                /**
                 * The highest room count named here; larger counts have no constant.
                 */
                public static final int SIX = 6;
            }

            /**
             * Holds the same numbers as Discount, including the -1 default, and each named value
             * equals the number in its name.
             */
            public static class LEVEL {
                public static final int DEFAULT = -1;
                public static final int FIVE = 5;
                public static final int TEN = 10;
                public static final int FIFTEEN = 15;
                /**
                 * The top level; no value above 20 is named.
                 */
                public static final int TWENTY = 20;
            }

            /**
             * Facility categories are kept as Strings "1" to "6" rather than ints. This matches
             * the String type of the PoiType query parameter of getHousePOI.
             */
            public static class POI {   //附近設施條件
                public static final String TRANSPORTATION = "1";
                public static final String MEDICAL = "2";
                public static final String EDUCATION = "3";
                public static final String LIFE_FUNCTION = "4";
                public static final String SHOPPING = "5";
                /**
                 * The last category. Because categories are compared as text, a value such as "06"
                 * would not equal this constant.
                 */
                public static final String DISGUSTING_FACILITY = "6";
            }

            /**
             * A String, like the MRTLineID query parameter of the search methods. It must be
             * compared with equals, not ==.
             */
            public static class MRT {
                public static final String DEFAULT_LINE = "A0";
            }

            /**
             * Starts at 1, not 0: DEFAULT shares its place at the bottom of the range, and no
             * constant here holds 0. An int field that was never set therefore does not equal
             * DEFAULT.
             */
            public static class SchoolType {
                public static final int DEFAULT = 1;
                public static final int SECONDARY = 2;
                public static final int HIGH_SCHOOL = 3;
                /**
                 * School types run from 1 to 4 with no zero entry.
                 */
                public static final int COLLEGE = 4;
            }

            /**
             * A plain 0/1 flag, with UN_SUBSCRIBED as the zero value that an unset int field
             * already holds.
             */
            public static class SubscribedStatus {
                public static final int UN_SUBSCRIBED = 0;
                public static final int SUBSCRIBED = 1;
            }
        } // end of class "Search"

        /**
         * Sort codes for community listings. Most pairs put ascending on the odd code, but the age
         * pair is the other way round: BY_HOUSE_AGE_DESC is 7 and BY_HOUSE_AGE_ASC is 8. Choose
         * codes by name, never by parity.
         */
        public static class CommunityOrder {
            public static final int BY_DEFAULT = 0;    //依排序
            public static final int BY_ON_SALE_ASC = 1;    //依上架時間由低到高
            public static final int BY_ON_SALE_DESC = 2;    //依上架時間由高到低
            public static final int BY_HOUSE_COUNT_ASC = 3;   //依屋量由低到高
            public static final int BY_HOUSE_COUNT_DESC = 4;    //依屋量由高到低
            public static final int BY_HOUSE_SQUARE_ASC = 5;    //依建物坪數由低到高
            public static final int BY_HOUSE_SQUARE_DESC = 6;    //依建物坪數由高到低
            public static final int BY_HOUSE_AGE_ASC = 8;    //依屋齡由低到高
            public static final int BY_HOUSE_AGE_DESC = 7;    //依屋齡由高到低
            public static final int BY_AVERAGE_PRICE_ASC = 9;    //依平均單價由低到高
            /**
             * The average-price pair returns to ascending odd (9) and descending even (10).
             */
            public static final int BY_AVERAGE_PRICE_DESC = 10;    //依平均單價由高到低
        }

        /**
         * Sort codes for community deal records. Here every pair puts descending on the odd code
         * and ascending on the even one, the reverse of Order. For example, 1 means descending
         * deal time here but ascending price in Order. A helper that flips direction by adding or
         * subtracting 1 must know which group it is handling.
         */
        public static class CommunityTradeOrder {
            public static final int BY_DEAL_TIME_DESC = 1;    //依成交時間由高到低
            public static final int BY_DEAL_TIME_ASC = 2;    //依成交時間由低到高
            public static final int BY_DEAL_PRICE_DESC = 3;   //依成交總價由高到低
            public static final int BY_DEAL_PRICE_ASC = 4;    //依成交總價由低到高
            public static final int BY_UNIT_PRICE_DESC = 5;    //依成交單價由高到低
            public static final int BY_UNIT_PRICE_ASC = 6;    //依成交單價由低到高
            public static final int BY_BUILDING_AGE_DESC = 7;    //依屋齡由高到低
            /**
             * Both community groups give age the same numbers, descending 7 and ascending 8, even
             * though their other pairs run in opposite directions.
             */
            public static final int BY_BUILDING_AGE_ASC = 8;    //依屋齡由低到高
        }

        /**
         * Server error codes are kept as zero-padded Strings. They must be compared with equals
         * against the code text from the response, not parsed as numbers: "001" and "1" would not
         * match. Together they cover 001 to 010, one constant each.
         */
        public static class ErrorCode {
            public static final String PARAM_MISSING = "001";
            public static final String PARAM_EMPTY = "002";
            public static final String PARAM_SIZE_OVER_LIMIT = "003";
            /**
             * TOKEN_EMPTY (004) and TOKEN_EXPIRED (006) both concern the header token but are
             * distinct strings, so each needs its own comparison.
             */
            public static final String TOKEN_EMPTY = "004"; // Header 需要 Token 認證
            public static final String TOKEN_EXPIRED = "006";
            public static final String PARAM_INCORRECT = "007";
            public static final String PARAM_TYPE_INCORRECT = "008";
            public static final String COORDINATES_INCORRECT = "009";
            /**
             * Declared after 009, but its value 005 lies between TOKEN_EMPTY and TOKEN_EXPIRED, so
             * declaration order is not numeric order.
             */
            public static final String OS_TYPE_INCORRECT = "005";
            /**
             * The highest of the three-digit general codes.
             */
            public static final String LOGIN_REQUIRED = "010";

            /**
             * Five-digit codes, grouped by a two-digit prefix per action. This group starts with
             * 75; below, sending a code uses 73, checking it 74, login 70, registering 72 and
             * house detail 11. The general three-digit codes above never collide with these.
             */
            public static class MemberInformationCode {
                public static final String ERROR_CODE_INPUT_INVALID = "75008";                  // 輸入不合法
                public static final String ERROR_CODE_WRONG_MEMBER_ACCOUNT_FORMAT = "75002";    // 會員資訊格式有誤
                /**
                 * Its 753xx value sits apart from the 750xx codes of this group.
                 */
                public static final String ERROR_CODE_INPUT_INVALID_EMAIL_TYPE = "75309";                  // Email輸入不合法
            }

            /**
             * FAILED (73302) is declared after NO_INFORMATION (73303), so the order here is not
             * numeric either.
             */
            public static class SendVerificationCode {
                public static final String ERROR_CODE_SEND_VERIFICATION_OVER_THREE_TIMES = "73108";    // 當日上限
                public static final String ERROR_CODE_SEND_VERIFICATION_NOT_REGISTERED = "73109";      // 尚未輸入註冊資料
                public static final String ERROR_CODE_SEND_VERIFICATION_NO_INFORMATION = "73303";      // 沒有該會員編號
                public static final String ERROR_CODE_SEND_VERIFICATION_FAILED = "73302";              // 傳送驗證碼失敗
                public static final String ERROR_CODE_SEND_VERIFICATION_CANNOT_RESET_PASSWORD = "73307";   // 未完成驗證無法重設密碼
                /**
                 * Consecutive with CANNOT_RESET_PASSWORD (73307), although the two cover different
                 * situations.
                 */
                public static final String ERROR_CODE_SEND_VERIFICATION_ALREADY_MEMBER = "73308";           // 您已是會員
            }

            public static class CheckVerificationCode {
                public static final String ERROR_CODE_VERIFICATION_INPUT_WRONG = "74304";   // 驗證碼輸入有誤
                public static final String ERROR_CODE_VERIFICATION_WRONG = "74305";         // 驗證碼錯誤
            }

            /**
             * Each unverified channel has its own code, 70104 to 70106 in a row, so a caller can
             * tell from the code alone which verification to ask for.
             */
            public static class Login {
                public static final String ERROR_CODE_WRONG_ACCOUNT = "70103"; // 帳號錯誤
                public static final String ERROR_CODE_EMAIL_UNVERIFIED = "70104"; // Email unverified
                public static final String ERROR_CODE_MOBILE_UNVERIFIED = "70105"; // Mobile unverified
                public static final String ERROR_CODE_FACEBOOK_UNVERIFIED = "70106"; // Facebook unverified
            }

            public static class Register {
                public static final String ACCOUNT_FORMAT_WRONG = "72101"; // 帳號格式錯誤
                public static final String ACCOUNT_WRONG_PHONE_NUMBER_FORMAT = "72102"; // 電話號碼格式錯誤
                public static final String ACCOUNT_CANNOT_REGISTERED = "72308"; // 無法使用該帳號註冊
                /**
                 * Holds the same string as ACCOUNT_CANNOT_REGISTERED. A response with code 72308
                 * therefore equals both constants, and a check on one name also matches the other.
                 */
                public static final String ACCOUNT_HAS_BEEN_REGISTERED = "72308"; // 該帳號已被註冊

            }

            /**
             * Five digits here against three in the general group, so a code string of one length
             * can match only constants of the same length.
             */
            public static class HouseDetailError {
                public static final String ERROR_CODE_NOT_ON_THE_SHELF = "11110";   // 該物件已下架
                public static final String ERROR_CODE_OFF_LINE_ITEM = "11001";      // 離線物件
            }
        }

        /**
         * The widths differ: WEBMAXUID_UNASSIGNED is an int, while the login types and the gender
         * marker are longs. Assigning the int constant to a long field widens it silently.
         */
        public static class MemberLogin {
            /**
             * Zero marks the identifier as not yet assigned, the same value an unset numeric field
             * holds.
             */
            public static final int WEBMAXUID_UNASSIGNED = 0;
            /**
             * Login types start at 1, so 0 never names a login type here.
             */
            public static final long LOGIN_TYPE_SYVATIX = 1;
            public static final long LOGIN_TYPE_FACEBOOK = 2;
            public static final long GENDER_UNASSIGNED = 0; // 性別未填
        }
    }

    // 搜尋條件的auto complete
    @GET("/buy/v1/autocomplete_keyword")
    Call<SearchCriteriaAutoCompleteResult> getKeyword(@Query(value = "Addr_CityID") String cityID,
                                                      @Query(value = "Addr_AreaID") long areaID,
                                                      @Query(value = "Keyword") String keyword);

    // 用 HFID 取得物件清單
    @GET("/buy/v1/houses/")
    Call<HousesForSell> getHouse(@Query(value = "hfids") String[] hfids);

    // 使用版本號碼查詢是否需要更新版本
    @GET("/buy/v1/check_version")
    Call<VersionCheck> checkVersion(@Query(value = "version") String version);

    // 會員註冊-取得認證碼
    @POST("/buy/v1/member/send_certification")
    Call<MemberRegisterResult> sendMemberCertification(@Body MemberVerificationCodeCreateObject memberVerificationCodeCreateObject);

    // 會員註冊-驗證認證碼
    @POST("/buy/v1/member/certification")
    Call<MemberLoginResult> memberCertification(@Body MemberVerificationCodeCreateObject memberVerificationCodeCreateObject);

    // 一般會員註冊
    @POST("/buy/v1/member/register/")
    Call<MemberRegisterResult> memberRegister(@Body MemberRegisterInformation memberRegisterInformation);

    // 一般會員登入
    @POST("/buy/v1/login/")
    Call<MemberLoginResult> login(@Body MemberLoginInformation memberLoginInformation);


    // 一般登出
    @POST("/buy/v1/logout/")
    Call<MemberLogoutResult> logout();

    // 匿名登入
    @POST("/buy/v1/anonymous_login")
    Call<MemberAnonymousLoginResult> anonymousLoginMember(@Header("X-HF-Application-Id") String application_id,
                                                          @Header("X-HF-Device-Id") String device_ud);

    // 掛單登入
    @POST("/buy/v1/hold_login")
    Call<MemberLoginResult> holdLogin(@Header("X-HF-Application-Id") String application_id,
                                      @Header("X-HF-Device-Id") String device_ud);

    // 區域下拉
    @GET("/{path}")
    Call<CountiesResult> getCounties(@Path("path") String path);

    // 捷運資訊
    @GET("/{path}")
    Call<MRTResult> getMRT(@Path("path") String path);

    @GET("/{path}")
    Call<SchoolResult> getSchools(@Path("path") String path, @Query(value = "CityID") String cityID);

    // Follow the case status when get the house detail
    @GET("/buy/v1/follow_case_status/")
    Call<CaseStatus> getCaseStatus(@Query(value = "HFID") long caseNO);

    //Go to the detail of the house for sell
    @GET("/buy/v1/houses_for_sell/{HFID}")
    Call<HouseForSellDetail> getHouseDetail(@Path(value = "HFID") long houseID);

    //Get the house on saling list
    @GET("/buy/v1/houses_for_sell")
    Call<HousesForSell> getHousesForSell(@Query(value = "Start") int startIndex,
                                         @Query(value = "Count") int count,
                                         @Query(value = "Order") int order,
                                         @Query(value = "SearchDataUnit") int SearchDataUnit,
                                         @Query(value = "Addr_CityID") String cityID,
                                         @Query(value = "Addr_AreaID") String areaID,
                                         @Query(value = "MRTLineID") String MRTLineID,
                                         @Query(value = "MRTStationID") int MRTStationID,
                                         @Query(value = "SchoolType") int SchoolType,
                                         @Query(value = "SchoolID") String SchoolID,
                                         @Query(value = "NE_Longitude") double NE_Longitude,
                                         @Query(value = "NE_Latitude") double NE_Latitude,
                                         @Query(value = "SW_Longitude") double SW_Longitude,
                                         @Query(value = "SW_Latitude") double SW_Latitude,
                                         @Query(value = "HFIDs") int HFIDs[],
                                         @Query(value = "Keyword") String Keyword,
                                         @Query(value = "Level") int Level,
                                         @Query(value = "CaseNo") String CaseNo,
                                         @Query(value = "PurposeIDs") int PurposeIDs[],
                                         @Query(value = "PriceL") long PriceL,
                                         @Query(value = "PriceH") long PriceH,
                                         @Query(value = "CaseTypes") int CaseTypes[],
                                         @Query(value = "RoomL") int RoomL,
                                         @Query(value = "RoomH") int RoomH,
                                         @Query(value = "PinL") int PinL,
                                         @Query(value = "PinH") int PinH,
                                         @Query(value = "UnitPinL") int UnitPinL,
                                         @Query(value = "UnitPinH") int UnitPinH,
                                         @Query(value = "Flags") int Flags[],
                                         @Query(value = "ParkingSpace") int ParkingSpace,
                                         @Query(value = "BuildAgeL") int BuildAgeL,
                                         @Query(value = "BuildAgeH") int BuildAgeH,
                                         @Query(value = "FloorL") int FloorL,
                                         @Query(value = "FloorH") int FloorH);

    // Count the house on saling list if it were changed by searh
    @GET("/buy/v1/houses_for_sell_count")
    Call<HousesForSell> getHousesForSellCount(@Query(value = "Start") int startIndex,
                                              @Query(value = "Count") int count,
                                              @Query(value = "Order") int order,
                                              @Query(value = "SearchDataUnit") int SearchDataUnit,
                                              @Query(value = "Addr_CityID") String cityID,
                                              @Query(value = "Addr_AreaID") String areaID,
                                              @Query(value = "MRTLineID") String MRTLineID,
                                              @Query(value = "MRTStationID") int MRTStationID,
                                              @Query(value = "SchoolType") int SchoolType,
                                              @Query(value = "SchoolID") String SchoolID,
                                              @Query(value = "NE_Longitude") double NE_Longitude,
                                              @Query(value = "NE_Latitude") double NE_Latitude,
                                              @Query(value = "SW_Longitude") double SW_Longitude,
                                              @Query(value = "SW_Latitude") double SW_Latitude,
                                              @Query(value = "HFIDs") int HFIDs[],
                                              @Query(value = "Keyword") String Keyword,
                                              @Query(value = "Level") int Level,
                                              @Query(value = "CaseNo") String CaseNo,
                                              @Query(value = "PurposeIDs") int PurposeIDs[],
                                              @Query(value = "PriceL") long PriceL,
                                              @Query(value = "PriceH") long PriceH,
                                              @Query(value = "CaseTypes") int CaseTypes[],
                                              @Query(value = "RoomL") int RoomL,
                                              @Query(value = "RoomH") int RoomH,
                                              @Query(value = "PinL") int PinL,
                                              @Query(value = "PinH") int PinH,
                                              @Query(value = "UnitPinL") int UnitPinL,
                                              @Query(value = "UnitPinH") int UnitPinH,
                                              @Query(value = "Flags") int Flags[],
                                              @Query(value = "ParkingSpace") int ParkingSpace,
                                              @Query(value = "BuildAgeL") int BuildAgeL,
                                              @Query(value = "BuildAgeH") int BuildAgeH,
                                              @Query(value = "FloorL") int FloorL,
                                              @Query(value = "FloorH") int FloorH);

    // Get houses that meets with the customer's guessing.
    @GET("/buy/v1/GuessedRecommend")
    Call<HousesForSell> getGuessYouLikeList(@Query(value = "Start") int startIndex,
                                            @Query(value = "Count") int count,
                                            @Query(value = "Addr_CityID") String cityID,
                                            @Query(value = "Addr_AreaID") String areaID);

    // 低價推薦
    @GET("/buy/v1/LowPriceRecommend")
    Call<HousesForSell> getLowPriceRecommend(@Query(value = "Start") int startIndex,
                                             @Query(value = "Count") int count,
                                             @Query(value = "Addr_CityID") String cityID,
                                             @Query(value = "Addr_AreaID") String areaID);

    // 物件地圖模式搜尋
    @GET("/buy/v1/houses_mapSearch/")
    Call<HousesForSell> fetchMapSearchData(@Query(value = "Start") int startIndex,
                                           @Query(value = "Count") int count,
                                           @Query(value = "Order") int order,
                                           @Query(value = "SearchDataUnit") int SearchDataUnit,
                                           @Query(value = "Addr_CityID") String cityID,
                                           @Query(value = "Addr_AreaID") String areaID,
                                           @Query(value = "MRTLineID") String MRTLineID,
                                           @Query(value = "MRTStationID") int MRTStationID,
                                           @Query(value = "SchoolType") int SchoolType,
                                           @Query(value = "SchoolID") String SchoolID,
                                           @Query(value = "NE_Longitude") double NE_Longitude,
                                           @Query(value = "NE_Latitude") double NE_Latitude,
                                           @Query(value = "SW_Longitude") double SW_Longitude,
                                           @Query(value = "SW_Latitude") double SW_Latitude,
                                           @Query(value = "HFIDs") int HFIDs[],
                                           @Query(value = "Keyword") String Keyword,
                                           @Query(value = "Level") int Level,
                                           @Query(value = "CaseNo") String CaseNo,
                                           @Query(value = "PurposeIDs") int PurposeIDs[],
                                           @Query(value = "PriceL") long PriceL,
                                           @Query(value = "PriceH") long PriceH,
                                           @Query(value = "CaseTypes") int CaseTypes[],
                                           @Query(value = "RoomL") int RoomL,
                                           @Query(value = "RoomH") int RoomH,
                                           @Query(value = "PinL") int PinL,
                                           @Query(value = "PinH") int PinH,
                                           @Query(value = "UnitPinL") int UnitPinL,
                                           @Query(value = "UnitPinH") int UnitPinH,
                                           @Query(value = "Flags") int Flags[],
                                           @Query(value = "ParkingSpace") int ParkingSpace,
                                           @Query(value = "BuildAgeL") int BuildAgeL,
                                           @Query(value = "BuildAgeH") int BuildAgeH,
                                           @Query(value = "FloorL") int FloorL,
                                           @Query(value = "FloorH") int FloorH);
    // Get houses POI
    @GET("/buy/v1/poi_coordinates")
    Call<HouseDetailPOIResults> getHousePOI(@Query(value = "Latitude") double latitude,
                                            @Query(value = "Longitude") double longitude,
                                            @Query(value = "PoiType") String poiType);


    // Get houses recommend
    @GET("/buy/v1/houseRecommend/{HFID}")
    Call<HousesForSell> getHouseRecommend(@Path(value = "HFID") long hfid);


    // Get houses reservation recommend
    @GET("/buy/v1/houseReserveRecommend/{HFID}")
    Call<HouseReservationRecommend> getHouseReservationRecommend(@Path(value = "HFID") long hfid);

    // Add priceCut
    @POST("/buy/v1/member_pricecuts/")
    Call<PriceCutCreateResult> addPriceCut(@Body PriceCut priceCut);

    // Get POI short cut
    @GET("/buy/v1/nearestPoi")
    Call<HouseDetailPOIResults> getHouseNearbyPOI(@Query(value = "Latitude") double latitude,
                                                  @Query(value = "Longitude") double longitude);

    // Get News
    @GET("/buy/v1/news")
    Call<NewsResult> getNews(@Query(value = "Start") int startIndex,
                             @Query(value = "Count") int count);

    // Get Geo location Information
    @GET("/buy/v1/geo_location")
    Call<GeoLocationInformation> getGeoLocationInformation(@Query(value = "Latitude") double latitude,
                                                           @Query(value = "Longitude") double longitude);

    //修改會員資料
    @PUT("/buy/v1/member/")
    Call<MemberLoginResult> updateMemberInformation(@Body MemberUpdateInformation memberUpdateInformation);

    //GET event
    @GET("/buy/v1/event/")
    Call<InformationEventResult> fetchEvent();

    //GET community data
    @GET("/buy/v1/community_search/")
    Call<CommunitySearchCriteriaObject> getCommunitySearch(@Query(value = "Start") int startIndex,
                                                           @Query(value = "Count") int count,
                                                           @Query(value = "Order") int order,
                                                           @Query(value = "SearchDataUnit") int SearchDataUnit,
                                                           @Query(value = "Addr_CityID") String cityID,
                                                           @Query(value = "Addr_AreaID") String areaID,
                                                           @Query(value = "MRTLineID") String MRTLineID,
                                                           @Query(value = "MRTStationID") int MRTStationID,
                                                           @Query(value = "SchoolType") int SchoolType,
                                                           @Query(value = "SchoolID") String SchoolID,
                                                           @Query(value = "NE_Longitude") double NE_Longitude,
                                                           @Query(value = "NE_Latitude") double NE_Latitude,
                                                           @Query(value = "SW_Longitude") double SW_Longitude,
                                                           @Query(value = "SW_Latitude") double SW_Latitude,
                                                           @Query(value = "Keyword") String Keyword,
                                                           @Query(value = "CaseTypes") int CaseTypes[],
                                                           @Query(value = "UnitPriceL") int UnitPriceL,
                                                           @Query(value = "UnitPriceH") int UnitPriceH,
                                                           @Query(value = "BuildAgeL") int BuildAgeL,
                                                           @Query(value = "BuildAgeH") int BuildAgeH);

    //GET Community search count
    @GET("/buy/v1/community_search_count/")
    Call<CommunitySearchCriteriaObject> getCommunitySearchCount(@Query(value = "Start") int startIndex,
                                                                @Query(value = "Count") int count,
                                                                @Query(value = "Order") int order,
                                                                @Query(value = "SearchDataUnit") int SearchDataUnit,
                                                                @Query(value = "Addr_CityID") String cityID,
                                                                @Query(value = "Addr_AreaID") String areaID,
                                                                @Query(value = "MRTLineID") String MRTLineID,
                                                                @Query(value = "MRTStationID") int MRTStationID,
                                                                @Query(value = "SchoolType") int SchoolType,
                                                                @Query(value = "SchoolID") String SchoolID,
                                                                @Query(value = "NE_Longitude") double NE_Longitude,
                                                                @Query(value = "NE_Latitude") double NE_Latitude,
                                                                @Query(value = "SW_Longitude") double SW_Longitude,
                                                                @Query(value = "SW_Latitude") double SW_Latitude,
                                                                @Query(value = "Keyword") String Keyword,
                                                                @Query(value = "CaseTypes") int CaseTypes[],
                                                                @Query(value = "UnitPriceL") int UnitPriceL,
                                                                @Query(value = "UnitPriceH") int UnitPriceH,
                                                                @Query(value = "BuildAgeL") int BuildAgeL,
                                                                @Query(value = "BuildAgeH") int BuildAgeH);

    //GET price reduction list
    @GET("/buy/v2/member_pricecuts_list/")
    Call<HousesForSell> getPriceReductionList(@Query(value = "Start") int startIndex,
                                              @Query(value = "Count") long count);

    // 移除降價物件
    @HTTP(method = "DELETE", path = "/buy/v1/member_pricecuts_remove/", hasBody = true)
    Call<PriceCutCreateResult> removePriceReductionSubscribed(@Body PriceCuts priceCuts);

    // 版本二客戶訊息
    @POST("/buy/v2/multipleMessages/")
    Call<MultipleMessagesResult> leaveMessages(@Body MultipleMessages multipleMessages);

    // 版本二客戶訊息
    @POST("/buy/v2/messages")
    Call<MultipleMessagesResult> leaveMessage(@Body MultipleMessages multipleMessages);

    // Community Detail
    @GET("/buy/v1/community_detail/")
    Call<CommunityDetailResult> getCommunityDetail(@Query(value = "id") long communityID);

    // Community Price Summary
    @GET("/buy/v1/community_price_summary/")
    Call<CommunityTrendSummary> getCommunityPriceSummary(@Query(value = "id") long communityID);

    //Community_dealaddress
    @GET("/buy/v1/community_dealaddress")
    Call<CommunityDoorplateAddressResult> getCommunityDoorplateAddress(@Query(value = "id") long communityID);

    //Community_dealdoorplate
    @GET("/buy/v1/community_dealdoorplate")
    Call<CommunityDoorplateDealResult> getCommunityDealDoorplate(@Query(value = "id") long communityID,
                                                                 @Query(value = "address") String address);

    //Community_price_dealdetail
    @GET("/buy/v1/community_price_dealdetail/")
    Call<CommunityTradeInfoResult> getCommunityPriceDealDetail(@Query(value = "Id") long communityID,
                                                               @Query(value = "Start") int startIndex,
                                                               @Query(value = "Count") int count,
                                                               @Query(value = "Order") int order);

    //Community_doorplate_dealdetail
    @GET("/buy/v1/community_doorplate_dealdetail/")
    Call<CommunityDoorplateDealDetailResult> getCommunityDoorplateDealDetail(@Query(value = "id") long communityID);

    //Community_Recommend
    @GET("/buy/v1/community_recommend/")
    Call<CommunityRecommend> getCommunityRecommend(@Query(value = "Id") String id);

    //Community house on sale
    @GET("/buy/v1/communityHouseOnSale/")
    Call<CommunityOnSaleResult> getCommunityHouseOnSale(@Query(value = "ID") long communityID,
                                                        @Query(value = "Start") int startIndex,
                                                        @Query(value = "Count") int count);

    // 社區留言
    @POST("/buy/v1/community_messages")
    Call<CommunityLeaveMessageResult> communityLeaveMessage(@Body CommunityMessage communityMessage);

    // 熱搜
    @GET("/buy/v1/keyword_for_trend")
    Call<KeywordHotSearch> fetchKeywordTrend();

    // 建案訂閱
    @POST("/buy/v1/community_subscribe")
    Call<CommunityIdResult> communitySubscribed(@Body CommunityIdObject communityIdObject);

    // 刪除建案訂閱
    @HTTP(method = "DELETE", path = "/buy/v1/community_subscribe", hasBody = true)
    Call<CommunityIdResult> removeCommunitySubscribed(@Body CommunityIdObject communityIdObject);

    /**
     * Sends the same TVChatCreate body as tvChatNickName, to its own path.
     */
    @POST("/buy/v1/tvchat_message")
    Call<TVChatCreateResult> tvChatMessage(@Body TVChatCreate tvChatCreate);

    // 聊天暱稱
    @POST("/buy/v1/tvchat_nickname")
    Call<TVChatCreateResult> tvChatNickName(@Body TVChatCreate tvChatCreate);

    // Community Call Logs
    @POST("/buy/v1/community_calllogs")
    Call<CommunityIdResult> communityCallLogs(@Body CommunityIdObject communityIdObject);

    // Call Logs
    @POST("/buy/v1/calllogs")
    Call<Result> sendCallLogs(@Body CallLogs callLogs);

    // Loan Logs
    @POST("/buy/v1/loanlogs/")
    Call<LoanLogsCreateResult> sendLoanLogs(@Body LoanLogs loanLogs);

    // Patter Show Logs
    @POST("/buy/v1/PatternShow/")
    Call<Result> sendPatterShowLogs(@Body PatternShowLogs patternShowLogs);

    // House publish page call logs
    @POST("/buy/v1/page_calllogs/")
    Call<PageCallLogsCreateResult> sendPageCallLogs(@Body CallLogs callLogs);

    // 訂閱的條件
    @GET("/buy/v1/subscription/condition")
    Call<SubscribedNotificationConditionResult> getSubscribedCondition(@Query("SID") long searchId);

    // 訂閱條件(物件)的清單
    @GET("/buy/v1/subscription/condition/notification")
    Call<SubscribedNotificationItemResult> getConditionSubscribedNotification(@Query("SID") long searchId,
                                                                              @Query("start") int startIndex,
                                                                              @Query("count") int every_page_amount);

    // 訂閱社區的物件清單
    @GET("/buy/v1/subscription/community/notification")
    Call<SubscribedNotificationItemResult> getCommunityNotification(@Query("SID") long searchId,
                                                                    @Query("start") int startIndex,
                                                                    @Query("count") int every_page_amount);

    /**
     * Creates a saved search condition. The path is shared with getSubscribedCondition (GET) and
     * deleteSubscribedCondition (DELETE), so only the HTTP method tells the server which action is
     * meant. The body object is serialized by the converter that the Retrofit instance was built
     * with.
     */
    @POST("/buy/v1/subscription/condition")
    Call<RemoveOrSubscribedNotificationResult> subscribedCondition(@Body SubscribedConditionObject object);

    // 刪除訂閱條件
    @HTTP(method = "DELETE", path = "/buy/v1/subscription/condition", hasBody = true)
    Call<RemoveOrSubscribedNotificationResult> deleteSubscribedCondition(@Body RemoveSubscribedObject removeSubscribedObject);

    // 刪除訂閱條件的物件
    @HTTP(method = "DELETE", path = "/buy/v1/subscription/condition/notification", hasBody = true)
    Call<RemoveOrSubscribedNotificationResult> deleteConditionNotification(@Body RemoveSubscribedObject removeSubscribedObject);

    // 刪除訂閱社區的物件
    @HTTP(method = "DELETE", path = "/buy/v1/subscription/community/notification", hasBody = true)
    Call<RemoveOrSubscribedNotificationResult> deleteCommunityNotification(@Body RemoveSubscribedObject removeSubscribedObject);

    // 訂閱物件的清單
    @GET("/buy/v1/subscription/menu/")
    Call<SubscribedNotificationResult> getSubscribedInfo();

    // House subscribed
    @GET("/buy/v1/subscription/house/notification")
    Call<SubscribedNotificationItemResult> getSubscribedNotificationHouse(@Query("start") int startIndex,
                                                                          @Query("count") int count);

    // 刪除 下架物件
    @HTTP(method = "DELETE", path = "/buy/v1/subscription/house/notification/downCase", hasBody = true)
    Call<RemoveOrSubscribedNotificationResult> deleteOffSelfNotification();

    // 刪除 所有物件
    @HTTP(method = "DELETE", path = "/buy/v1/subscription/house/notification/all", hasBody = true)
    Call<RemoveOrSubscribedNotificationResult> deleteAllNotification();

    //TV programmes
    @GET("/buy/v1/tv_programmes")
    Call<TVProgrammeResult> getTVProgramme();

    // 影片清單
    @GET("/buy/v1/video")
    Call<TVResult> getTV(@Query(value = "Start") int startIndex,
                         @Query(value = "Count") int count,
                         @Query(value = "Programme") String Programme);

    // 影片訂閱
    @POST("/buy/v1/member_hfnewstv")
    Call<TVResult> sendTVSubscribed(@Body TVRelativeVideo tvRelativeVideo);

    // 移除影片訂閱
    @HTTP(method = "DELETE", path = "/buy/v1/member_hfnewstv_remove", hasBody = true)
    Call<TVResult> removeTVSubscribed(@Body TVRelativeVideo tvRelativeVideo);

    /**
     * Fetches one video's detail, keyed by programme and the Mid string. Both are Strings, so a
     * null value drops its key from the query rather than sending an empty one. Programme is the
     * same key that getTV uses to filter its list.
     */
    @GET("/buy/v1/video_detail")
    Call<TVDetailResult> getTVDetail(@Query(value = "Programme") String programme,
                                     @Query(value = "Mid") String mid);

    // 客戶通知設定
    @GET("/buy/v2/setting")
    Call<Settings> getSettings();

    // 客戶通知設定
    @PUT("/buy/v2/setting")
    Call<Result> updateSettingsMassNotification(@Body SettingsUpdateMassNotification settingsUpdateMassNotification);

    /**
     * Shares /buy/v1/information with getInformation. This PUT sends an update and reads back the
     * generic Result, while the GET returns the full Information body.
     */
    @PUT("/buy/v1/information")
    Call<Result> updateInformationEvent(@Body InformationUpdateEvent informationUpdateEvent);

    /**
     * Reads the resource that updateInformationEvent writes, and takes no arguments.
     */
    @GET("/buy/v1/information")
    Call<Information> getInformation();

    /**
     * Sends the device and version only as headers, with no body. Retrofit skips a header whose
     * value is null, so a null version gives a request without X-HF-Version rather than one with
     * an empty header. The device header name matches the one that anonymousLoginMember and
     * holdLogin send.
     */
    @POST("/buy/v1/save_version")
    Call<MemberSaveVersionResult> saveVersion(@Header("X-HF-Device-Id") String device_ud,
                                              @Header("X-HF-Version") String version);

    // 會員變更密碼
    @POST("/buy/v1/change_password/")
    Call<MemberRegisterResult> memberChangePassword(@Body MemberChangePassword memberChangePassword);

    // 未讀數量
    @GET("/buy/v1/unread")
    Call<UnreadCount> getUnread();

    /**
     * Takes no arguments and keeps its trailing slash, which Retrofit sends exactly as written.
     * The reply is read into the sync data model rather than the generic Result.
     */
    @GET("/buy/v1/status/")
    Call<SyncDataResult> syncData();

    /**
     * Posts the push token object as the body. The reply is read as the generic Result, the same
     * type that sendCallLogs and updateSettingsMassNotification return.
     */
    @POST("/buy/v1/push_token/")
    Call<Result> pushToken(@Body PushToken info);

}
