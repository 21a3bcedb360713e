/*
 * Three static entry points share one flow: makeCall chooses by searchMode between the community
 * path and the house path. Each path checks that an agent exists, then checks the permission, then
 * dials. The call log is sent only when dialing actually started an intent. No state is kept
 * between calls; only the request code is shared with the activity's permission callback.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import com.syvatix.buyapp.model.gson.buy.houses.HouseForSellDetail;
import com.syvatix.buyapp.model.gson.community.CommunityDetailResult;
import com.syvatix.buyapp.model.gson.community.CommunityIdObject;
import com.syvatix.buyapp.model.gson.logs.CallLogs;

import org.apache.commons.lang3.StringUtils;

/**
 * Calls the agent of a house or a community. Without the CALL_PHONE permission it asks for it
 * with request code 100 (the callers repeat the call when it is granted); with it, it dials the
 * agent and sends the call log (calllogs for a house, community_calllogs for a community).
 */
public class CallPermissionHelper {

    /**
     * The activity's permission result callback uses this value to tell this request apart from
     * others.
     */
    public static final int REQUEST_CALL_PHONE = 100;

    private CallPermissionHelper() {
    }

    // 物件詳細：撥打給經紀人
    public static void requestCall(Activity activity, int searchMode, HouseForSellDetail house, long houseId) {
        // The null checks run before the permission check, so a missing house or agent never
        // brings up a permission prompt.
        if (house == null || house.getAgent() == null || !hasCallPermission(activity)) {
            return;
        }
        // The log is sent only when dial really started a call, so a blank agent phone leaves no
        // log entry.
        if (dial(activity, house.getAgent().getPhone())) {
            CallLogs callLogs = new CallLogs();
            callLogs.setHFID(houseId);
            callLogs.setAgentNameShow(house.getAgent().getName());
            callLogs.setAgentPhone(house.getAgent().getPhone());
            callLogs.setHitID(0L);
            BuyRepository.getInstance().sendCallLogs2(activity.getApplicationContext(), callLogs);
        }
    }

    // 社區詳細：撥打給社區專員
    public static void callAgent(Activity activity, int searchMode, CommunityDetailResult community) {
        if (community == null || community.getAgent() == null || !hasCallPermission(activity)) {
            return;
        }
        // Unlike the house path, only the community id is logged here.
        if (dial(activity, community.getAgent().getPhone())) {
            CommunityIdObject communityIdObject = new CommunityIdObject();
            communityIdObject.setId(community.getID());
            BuyRepository.getInstance().sendCommunityCallLogs(activity.getApplicationContext(), communityIdObject);
        }
    }

    // 相簿：searchMode 2 撥給社區，其他撥給物件經紀人
    public static void makeCall(Activity activity, int searchMode, CommunityDetailResult community,
                                HouseForSellDetail house, long houseId) {
        // Any mode other than 2 takes the house path, so community may be null there but house
        // must be set for a call to happen.
        if (searchMode == 2) {
            callAgent(activity, searchMode, community);
        } else {
            requestCall(activity, searchMode, house, houseId);
        }
    }

    private static boolean hasCallPermission(Activity activity) {
        // Below Android 6.0 there are no runtime permissions, so the install-time grant is assumed
        // and true is returned. When the request is made, false is returned at once and the answer
        // arrives later through the activity callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && activity.checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL_PHONE);
            return false;
        }
        return true;
    }

    private static boolean dial(Activity activity, String phone) {
        // Null, empty and whitespace-only numbers all count as blank, and none of them starts an
        // intent.
        if (StringUtils.isBlank(phone)) {
            return false;
        }
        // ACTION_CALL places the call straight away without showing the dialer, which is why
        // CALL_PHONE has to be granted first.
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phone));
        activity.startActivity(intent);
        return true;
    }
}
