package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

import androidx.core.content.ContextCompat;

import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.APIResponseHandler;
import com.syvatix.buyapp.model.DataProvider;
import com.syvatix.buyapp.model.ServerAPI;
import com.syvatix.buyapp.model.gson.ServerError;
import com.syvatix.buyapp.model.gson.UnreadCount;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * Fetches the unread counts from the server and posts them as an UnreadCountEvent; MainActivity
 * shows them as badges and stores whether anything is unread, which the drawer icon then shows
 * as a dot.
 */
public class UnreadBadgeHelper {

    public static final int TYPE_NEWS = 0;
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_EMAIL = 2;
    public static final int TYPE_SETTING = 3;
    public static final int TYPE_SUBSCRIBED_NOTIFICATION = 5;

    private UnreadBadgeHelper() {
    }

    public static void refreshUnreadCount(Context context) {
        refreshUnreadBadge(context);
    }

    /**
     * Asks the server for the counts; nothing is posted when the request fails.
     */
    public static void refreshUnreadBadge(Context context) {
        if (context == null) {
            return;
        }
        ServerAPI serverAPI = DataProvider.getInstance().getServerAPI();
        if (serverAPI == null) {
            return;
        }
        serverAPI.getUnread().enqueue(new APIResponseHandler<UnreadCount>(context.getApplicationContext()) {
            @Override
            public void success(UnreadCount result) {
                if (result != null) {
                    EventBus.getDefault().post(new UnreadCountEvent(toCounts(result)));
                }
            }

            @Override
            public void failure(ServerError error) {
            }
        });
    }

    /**
     * Every kind MainActivity reads is present in the map.
     */
    public static Map<Integer, Integer> toCounts(UnreadCount unreadCount) {
        Map<Integer, Integer> counts = new HashMap<>();
        counts.put(TYPE_NEWS, unreadCount.getNews());
        counts.put(TYPE_VIDEO, unreadCount.getVideo());
        counts.put(TYPE_EMAIL, unreadCount.getEmail());
        counts.put(TYPE_SETTING, unreadCount.getSetting());
        counts.put(TYPE_SUBSCRIBED_NOTIFICATION, unreadCount.getSubscribedNotification());
        return counts;
    }

    /**
     * The drawer icon, with a dot at its top right when the last stored counts had anything
     * unread.
     */
    public static Drawable getNavigationIcon(Context context) {
        Drawable menu = ContextCompat.getDrawable(context, R.drawable.ic_navigation_menu);
        boolean unread = context.getSharedPreferences("PREFERENCE_NAME_SYVATIX", Context.MODE_PRIVATE)
                .getBoolean("PREFERENCE_KEY_TOTAL_UNREAD_BOOLEAN", false);
        if (!unread || menu == null) {
            return menu;
        }

        int dotSize = Math.round(8 * context.getResources().getDisplayMetrics().density);
        ShapeDrawable dot = new ShapeDrawable(new OvalShape());
        dot.getPaint().setColor(ContextCompat.getColor(context, R.color.unread_badge_dot));
        dot.setIntrinsicWidth(dotSize);
        dot.setIntrinsicHeight(dotSize);

        int width = Math.max(menu.getIntrinsicWidth(), dotSize);
        int height = Math.max(menu.getIntrinsicHeight(), dotSize);
        LayerDrawable layers = new LayerDrawable(new Drawable[]{menu, dot});
        layers.setLayerInset(1, width - dotSize, 0, 0, height - dotSize);
        return layers;
    }
}
