/*
 * Turns Firebase data messages into system notifications. onMessageReceived takes the title and
 * message from the data map and passes the whole map to buildRemoteNotification. That method
 * builds one tap intent to EntryPointActivity carrying the map as JSON and picks a style: a big
 * picture loaded with Glide, a carousel built from insider_int_push slides, or plain text.
 * Carousel images are downloaded with Picasso and written to the cache directory, so RemoteViews
 * can load them through FileProvider URIs. Each path ends by posting on the "NOTIFY_ID" channel
 * and refreshing the unread badge.
 */
package com.syvatix.buyapp;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import unnamed.UnreadBadgeHelper;

public class FirebaseMessageServices extends FirebaseMessagingService {
    public NotificationManager notificationManager;

    /**
     * Fetched on first use and cached. The posting paths call this instead of reading the field,
     * which stays null until then.
     */
    public final NotificationManager getNotificationManager() {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        // Check if message contains a data payload.
        super.onMessageReceived(remoteMessage);
        // Messages without a data payload produce no notification here. Title or content is null
        // when its key is missing.
        if (remoteMessage.getData().size() > 0) {
            String title = remoteMessage.getData().get("title");
            String content = remoteMessage.getData().get("message");

            buildRemoteNotification(title, content, remoteMessage.getData());
        }
    }

    @Override
    public void onNewToken(@NonNull String s) {
        super.onNewToken(s);
        // do nothing
    }

    /**
     * Writes the bitmap as WEBP at quality 90 under cache/exported, using a random UUID name so
     * separate downloads never share a file. The bitmap is recycled in finally, even if
     * compression throws, so callers must not draw it afterwards. getUriForFile throws
     * IllegalArgumentException unless a FileProvider with the authority packageName + ".provider"
     * covers this directory.
     */
    public Uri cacheBitmapAsUri(Bitmap bitmap) throws IOException {
        File imagePath = new File(getApplicationContext().getCacheDir(), "exported");
        if (!imagePath.exists()) {
            imagePath.mkdirs();
        }
        File newFile = new File(imagePath, UUID.randomUUID().toString());
        try (FileOutputStream stream = new FileOutputStream(newFile)) {
            bitmap.compress(Bitmap.CompressFormat.WEBP, 90, stream);
        } finally {
            bitmap.recycle();
        }
        String authority = getApplicationContext().getPackageName() + ".provider";
        return FileProvider.getUriForFile(
                getApplicationContext(),
                authority,
                newFile
        );
    }

    public final void buildRemoteNotification(String title, String content, Map<String, String> remoteData) {
        long when = System.currentTimeMillis();

        // build intent
        Intent intent = new Intent(getApplicationContext(), EntryPointActivity.class);
        // If EntryPointActivity is already in the task, the activities above it are cleared when
        // the notification is tapped.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The whole data map goes into one JSON extra. When there is no deep link,
        // buildLaunchIntent forwards this same intent to MainActivity with all keys intact.
        String data = new JSONObject(remoteData).toString();
        intent.putExtra("BUNDLE_PARAMETER_NOTIFICATION_DATA", data);

        // build pending intent
        PendingIntent pendingIntent;
        // FLAG_IMMUTABLE exists only from API 23, so older versions use FLAG_UPDATE_CURRENT alone.
        // The request code comes from the truncated time, so each message gets its own
        // PendingIntent, and FLAG_UPDATE_CURRENT does not overwrite earlier notifications' extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntent = PendingIntent.getActivity(
                    getApplicationContext(),
                    (int) when,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
            );
        } else {
            pendingIntent = PendingIntent.getActivity(
                    getApplicationContext(),
                    (int) when,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT
            );
        }
        NotificationCompat.Builder defaultBuilder = new NotificationCompat.Builder(getApplicationContext(), "NOTIFY_ID");

        String imageURL;
        // image_url is checked first, so a message carrying both keys gets the image style. A
        // present but null or empty URL falls back to plain text, not to the carousel.
        if (remoteData.containsKey("image_url")) {
            imageURL = remoteData.get("image_url");
            int iconID = R.drawable.ic_launcher;
            if (imageURL != null && !imageURL.isEmpty()) {
                showImageNotification(defaultBuilder, title, content, imageURL, iconID, when, pendingIntent);
            } else {
                showPlainNotification(defaultBuilder, title, content, iconID, when, pendingIntent);
            }
        } else if (remoteData.containsKey("insider_int_push")) {
            int iconID = R.drawable.ic_launcher;
            showInsiderCarousel(defaultBuilder, title, content, remoteData, iconID, when, pendingIntent);
        } else {
            int iconID = R.drawable.ic_launcher;
            showPlainNotification(defaultBuilder, title, content, iconID, when, pendingIntent);
        }
    }

    /**
     * Sets the custom expanded layout, then showNotification adds the standard title, text and
     * icon and posts. The collapsed view stays the standard one.
     */
    public final void showCarouselNotification(
            NotificationCompat.Builder builder,
            String title,
            String content,
            int iconID,
            long when,
            PendingIntent pendingIntent,
            RemoteViews notificationLayout) {
        builder.setCustomBigContentView(notificationLayout);

        showNotification(
                builder,
                title,
                content,
                iconID,
                when,
                pendingIntent);
    }

    /** Since Android Oreo a notification channel is needed: named after the title, or the app label. */
    private void createNotificationChannel(String title) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence channelName = title != null ? title : getApplicationInfo().loadLabel(getPackageManager());
            NotificationChannel channel = new NotificationChannel("NOTIFY_ID", channelName, NotificationManager.IMPORTANCE_DEFAULT);
            getNotificationManager().createNotificationChannel(channel);
        }
    }

    /**
     * On Android 8+ the channel is recreated on every post and named after the title, or after the
     * app label when the title is null.
     */
    public final void showNotification(
            NotificationCompat.Builder builder,
            String title,
            String content,
            @DrawableRes int iconID,
            long when,
            PendingIntent pendingIntent) {
        Notification notification = builder.setContentIntent(pendingIntent)
                .setSmallIcon(iconID)
                .setContentTitle(title)
                .setContentText(content)
                .setWhen(when)
                .setAutoCancel(true)
                .build();

        createNotificationChannel(title);

        // The id is the current time truncated to int, so each message adds a new notification
        // instead of replacing the previous one. Two posts in the same millisecond share an id,
        // and the second replaces the first.
        getNotificationManager().notify((int) System.currentTimeMillis(), notification);

        UnreadBadgeHelper.refreshUnreadBadge(this);
    }

    public final void showInsiderCarousel(
            NotificationCompat.Builder builder,
            String title,
            String content,
            Map<String, String> remoteData,
            @DrawableRes int iconID,
            long when,
            PendingIntent pendingIntent) {
        try {
            List<Bitmap> bitmapList = new ArrayList<>();
            List<Uri> uriList = new ArrayList<>();

            // getJSONArray and getString throw JSONException when a key is missing. The catch
            // below turns that into a plain notification.
            JSONObject json = new JSONObject(remoteData.get("insider_int_push"));
            JSONArray slides = json.getJSONArray("slides");

            List<String> urls = new ArrayList<>();
            List<String> headline = new ArrayList<>();
            List<String> description = new ArrayList<>();
            for (int i = 0; i < slides.length(); i++) {
                JSONObject slide = slides.getJSONObject(i);
                String image_url = slide.getString("image_url");
                String _headline = slide.getString("headline");
                String _description = slide.getString("description");

                urls.add(image_url);
                headline.add(_headline);
                description.add(_description);
            }

            // An empty slides array gives a plain notification instead of an empty carousel.
            if (urls.isEmpty()) {
                showPlainNotification(builder, title, content, iconID, when, pendingIntent);
                return;
            }

            for (String url : urls) {
                // Picasso's get() downloads synchronously and throws on the main thread. It works
                // here because Firebase calls onMessageReceived on a background thread. Slides
                // load one after another, so the wait grows with the slide count.
                Bitmap bitmap = Picasso.get()
                        .load(url)
                        .get();
                uriList.add(cacheBitmapAsUri(bitmap));
                // cacheBitmapAsUri has already recycled this bitmap. Later code uses this list
                // only for its size, and each image is shown from its URI.
                bitmapList.add(bitmap);
            }

            RemoteViews notificationLayout = new RemoteViews(getPackageName(), R.layout.layout_remote_custom_carousel);
            notificationLayout.setTextViewText(R.id.notification_title, title);
            notificationLayout.setTextViewText(R.id.notification_text, content);

            // Each slide becomes one item layout showing its cached image. Tapping the item opens
            // the same PendingIntent as the notification body, and items go into view_flipper in
            // slide order.
            List<RemoteViews> carouselItemList = new ArrayList<>(bitmapList.size());
            for (int index = 0; index < bitmapList.size(); index++) {
                RemoteViews carouselItem = new RemoteViews(getApplicationContext().getPackageName(), R.layout.layout_remote_custom_carousel_item);
                carouselItem.setImageViewUri(R.id.image_view, uriList.get(index));
                carouselItem.setOnClickPendingIntent(R.id.root, pendingIntent);
                carouselItemList.add(carouselItem);
            }

            for (RemoteViews viewFlipper : carouselItemList) {
                notificationLayout.addView(R.id.view_flipper, viewFlipper);
            }

            showCarouselNotification(
                    builder,
                    title,
                    content,
                    iconID,
                    when,
                    pendingIntent,
                    notificationLayout);
        } catch (Exception e) {
            // Any failure while parsing, downloading or caching still shows the message, as plain
            // text.
            e.printStackTrace();
            showPlainNotification(builder, title, content, iconID, when, pendingIntent);
        }
    }

    public final void showImageNotification(
            NotificationCompat.Builder builder,
            String title,
            String content,
            String imageURL,
            @DrawableRes int iconID,
            long when,
            PendingIntent pendingIntent
    ) {
        // Glide loads asynchronously, so posting happens in a callback. The posted flag stops
        // onLoadCleared, which Glide can call when it releases the target, from posting a second
        // copy after success or failure has already posted.
        com.bumptech.glide.Glide.with(getApplicationContext())
                .asBitmap()
                .load(imageURL)
                .into(new CustomTarget<Bitmap>() {
                    private boolean posted;

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        if (posted) {
                            return;
                        }
                        posted = true;
                        showNotification(
                                builder,
                                title,
                                content,
                                iconID,
                                when,
                                pendingIntent);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // A failed download still posts the notification, without the picture.
                        posted = true;
                        showNotification(
                                builder,
                                title,
                                content,
                                iconID,
                                when,
                                pendingIntent);
                    }

                    @Override
                    public void onResourceReady(
                            @NonNull Bitmap resource,
                            @Nullable Transition<? super Bitmap> transition) {
                        posted = true;
                        // The downloaded image becomes the expanded big picture, and
                        // bigLargeIcon(null) removes the large icon from the expanded view.
                        NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle()
                                .bigPicture(resource)
                                .bigLargeIcon(null);
                        builder.setStyle(style);

                        showNotification(
                                builder,
                                title,
                                content,
                                iconID,
                                when,
                                pendingIntent);
                    }
                });
    }

    public final void showPlainNotification(
            NotificationCompat.Builder builder,
            String title,
            String content,
            @DrawableRes int iconID,
            long when,
            PendingIntent pendingIntent
    ) {
        // Builds and posts exactly as showNotification does. When title is null,
        // createNotificationChannel names the channel after the app label.
        Notification notification = builder.setContentIntent(pendingIntent)
                .setSmallIcon(iconID)
                .setContentTitle(title)
                .setContentText(content)
                .setWhen(when)
                .setAutoCancel(true)
                .build();

        createNotificationChannel(title);

        getNotificationManager().notify((int) System.currentTimeMillis(), notification);

        UnreadBadgeHelper.refreshUnreadBadge(this);
    }
}
