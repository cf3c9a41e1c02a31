/*
 * Implements EzPush with REST calls and the system notification manager. The constructor reads
 * ANDROID_ID and the ezpush_key string once, and every request body carries both as the device
 * identity. registerDevice checks Play Services, fetches a GCM token on the io scheduler and posts
 * it. handleMessage shows a notification whose intent carries the message's id, which
 * notificationOpened reads back and reports. The user id and tag updates subscribe at once and
 * only log the outcome.
 */
package com.bralevo.wpl.wplwrapper.push.ezpush.rest;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;
import com.bralevo.wpl.wplwrapper.R;
import com.bralevo.wpl.wplwrapper.push.ezpush.EzPush;
import com.bralevo.wpl.wplwrapper.util.Utils;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import ua.pp.ihorzak.alog.ALog;

public final class EzPushRest implements EzPush {

    /**
     * Vibration timing: wait 0 ms, then vibrate 500 ms.
     */
    private static final long[] VIBRATE_PATTERN = {0, 500};

    private final Context context;
    private final EzPushRestApi restApi;

    private final String hwid;
    private final String applicationId;

    /**
     * With lights set, the LED is on 1000 ms, then off 3000 ms, repeating.
     */
    private static final int LED_ON_MS = 1000;
    private static final int LED_OFF_MS = 3000;

    @SuppressLint("HardwareIds")
    public EzPushRest(@NonNull Context context, @NonNull EzPushRestApi restApi) {
        this.context = context;
        this.restApi = restApi;
        // Read once; together with applicationId it identifies this device in every request body.
        this.hwid =
                Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        this.applicationId = context.getResources().getString(R.string.ezpush_key);
    }

    @Override
    public void registerDevice() {
        int status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        // Any status other than SUCCESS only logs; nothing here retries registration.
        if (status == ConnectionResult.SUCCESS) {
            performDeviceRegistration();
        } else {
            ALog.e("Cannot register device: Google Play Services are not available.");
        }
    }

    @Override
    public void handleMessage(@NonNull Bundle data) {

        Resources resources = context.getResources();
        String packageName = context.getPackageName();
        ApplicationInfo applicationInfo = context.getApplicationInfo();

        // Private extras
        Intent intent = new Intent();
        // A fixed package and action let the PendingIntent reach this app's activity for that
        // action. All original extras are copied before the named ones are added.
        intent.setPackage(packageName);
        intent.setAction("com.bralevo.wpl.wplwrapper.PUSH_OPEN");
        intent.putExtras(data);
        // Absent id or message keys yield null extras; the URL extra is added only when non-empty.
        String notificationId = data.getString(EXTRA_NID);
        intent.putExtra(NOTIFICATION_ID, notificationId);
        String message = data.getString(EXTRA_MESSAGE);
        intent.putExtra(NOTIFICATION_MESSAGE, message);
        String urlString = data.getString(EXTRA_URL);
        if (!TextUtils.isEmpty(urlString)) {
            intent.putExtra(NOTIFICATION_URL, urlString);
        }

        // Notification title
        String title = data.getString(EXTRA_HEADER);
        // Falls back to the application label when the header key is absent.
        if (title == null) {
            title = resources.getString(applicationInfo.labelRes);
        }

        // Notification sound
        int soundResId = 0;
        if (data.containsKey(EXTRA_SOUND)) {
            Object sound = data.get(EXTRA_SOUND);
            // The value is used as a raw resource name, e.g. "chime" becomes "raw/chime". If no
            // such resource exists, getIdentifier returns 0 and the default notification sound is
            // chosen.
            soundResId = resources.getIdentifier("raw/" + sound, null, packageName);
        }
        Uri soundUri = soundResId != 0 ?
                Uri.parse("android.resource://" + packageName + "/" + soundResId) :
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // Notification icons
        Bitmap largeIcon = null;
        // Uses the bitmap from the icon URL when loadBitmap returns one. If the key is absent or
        // nothing loads, the application icon is decoded instead.
        if (data.containsKey(EXTRA_ICON)) {
            String iconUrl = data.getString(EXTRA_ICON);
            Bitmap loadedBitmap = iconUrl != null ? Utils.loadBitmap(iconUrl) : null;
            if (loadedBitmap != null) {
                largeIcon = loadedBitmap;
            }
        }
        if (largeIcon == null) {
            largeIcon = BitmapFactory.decodeResource(resources, applicationInfo.icon);
        }

        // LED color
        int ledColor = 0;
        // Unparsable text throws IllegalArgumentException and leaves 0. A parsed "#00000000" is
        // also 0, so it likewise sets no lights.
        if (data.containsKey(EXTRA_LED)) {
            try {
                ledColor = Color.parseColor(data.getString(EXTRA_LED));
            } catch (IllegalArgumentException ignored) {
                // Just ignore, ledColor is already 0
            }
        }

        // Pending intent
        PendingIntent contentIntent = PendingIntent.getActivity(context,
                intent.hashCode(),
                intent,
                PendingIntent.FLAG_ONE_SHOT);

        // Notification
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle()
                .setBigContentTitle(title)
                .bigText(message);
        // The content intent above uses the intent's hashCode as its request code with
        // FLAG_ONE_SHOT, so it can be sent only once. setAutoCancel removes the notification when
        // tapped.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context)
                .setContentTitle(title)
                .setContentText(message)
                .setSmallIcon(android.R.drawable.ic_dialog_email)
                .setLargeIcon(largeIcon)
                .setSound(soundUri)
                .setStyle(bigTextStyle)
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        if (ledColor != 0) {
            notificationBuilder.setLights(ledColor, LED_ON_MS, LED_OFF_MS);
        }
        // Only the key's presence counts; even a value of "false" turns vibration on.
        if (data.containsKey(EXTRA_VIBRATION)) {
            notificationBuilder.setVibrate(VIBRATE_PATTERN);
        }
        Notification notification = notificationBuilder.build();

        // Show notification
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // Using the notification's hashCode as id normally gives each message its own entry
            // instead of replacing an earlier one.
            notificationManager.notify(notification.hashCode(), notification);
        }

    }

    @Override
    public void notificationOpened(@NonNull Intent intent) {
        String notificationId = intent.getStringExtra(NOTIFICATION_ID);
        // A missing or empty id reports nothing.
        if (!TextUtils.isEmpty(notificationId)) {
            // The returned Disposable is not kept, so the report cannot be cancelled and its
            // result is only logged.
            restApi.notificationOpened(new EzPushNotificationOpenedRequest(hwid, applicationId, notificationId))
                    .subscribe(() -> ALog.i("Opened notification was reported successfully."),
                            throwable -> ALog.e(throwable, "Opened notification reporting has failed."));
        }
    }

    @Override
    public void updateUserId(@NonNull String userId) {
        restApi.updateUserId(new EzPushUpdateUserIdRequest(hwid, applicationId, userId))
                .subscribe(() -> ALog.i("User ID was updated successfully."),
                        throwable -> ALog.e("User ID update has failed."));
    }

    @Override
    public void updateUserTags(@NonNull Map<String, String> userTagMap) {
        // Each entry becomes a tag with a null type, in the map's iteration order; an empty map
        // sends an empty list.
        List<EzPushUserTag> userTagList = new ArrayList<>(userTagMap.size());
        for (Map.Entry<String, String> entry : userTagMap.entrySet()) {
            userTagList.add(new EzPushUserTag(entry.getKey(), entry.getValue(), null));
        }
        restApi.updateUserTags(new EzPushUpdateUserTagsRequest(hwid, applicationId, userTagList))
                .subscribe(() -> ALog.i("User tags were updated successfully."),
                        throwable -> ALog.e("User tags update has failed."));
    }

    /**
     * InstanceID.getToken blocks, so subscribeOn moves it to the io scheduler. flatMapCompletable
     * posts registration only after a token arrives, and a failure in either step goes to the
     * error log.
     */
    private void performDeviceRegistration() {
        requestCloudServiceToken()
                .subscribeOn(Schedulers.io())
                .flatMapCompletable(this::sendDeviceRegistrationRequest)
                .subscribe(() -> ALog.i("Device was registered successfully."),
                        throwable -> ALog.e(throwable, "Device registration has failed."));
    }

    private Single<String> requestCloudServiceToken() {
        // fromCallable defers the token call until subscription; the sender id comes from the
        // ezpush_gcm_id string.
        return Single.fromCallable(() -> {
            final String senderId = context.getResources().getString(R.string.ezpush_gcm_id);
            return InstanceID.getInstance(context).getToken(senderId, GoogleCloudMessaging.INSTANCE_ID_SCOPE);
        });
    }

    private Completable sendDeviceRegistrationRequest(@NonNull String token) {
        // Sends the current default language code, e.g. "en", and ANDROID_PLATFORM (2).
        return restApi.registerDevice(
                new EzPushRegisterDeviceRequest(hwid, applicationId, token, Locale.getDefault().getLanguage(),
                        ANDROID_PLATFORM));
    }

}
