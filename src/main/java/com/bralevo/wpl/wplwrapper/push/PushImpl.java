/*
 * Forwards push events to an optional EzPush backend. initialize must run first: it fills ezPush
 * through the component and registers the device. Every method does nothing while ezPush is null.
 * notifyUserData sends the user name as the user id and builds tags from each UserInfo constant.
 */
package com.bralevo.wpl.wplwrapper.push;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.bralevo.wpl.wplwrapper.di.ApplicationComponent;
import com.bralevo.wpl.wplwrapper.model.UserData;
import com.bralevo.wpl.wplwrapper.model.UserInfo;
import com.bralevo.wpl.wplwrapper.push.ezpush.EzPush;

import java.util.Map;

import javax.inject.Inject;

public final class PushImpl implements Push {

    @Inject
    @Nullable
    EzPush ezPush;

    @Override
    public void initialize(@NonNull ApplicationComponent component) {
        component.inject(this);
        if (ezPush != null) {
            ezPush.registerDevice();
        }
    }

    @Override
    public void handleMessage(@NonNull String from, @Nullable Bundle data) {
        // A null bundle is dropped because EzPush.handleMessage requires a non-null Bundle.
        if (ezPush != null && data != null) {
            ezPush.handleMessage(data);
        }
    }

    @Override
    public void notifyOpened(@NonNull Intent intent) {
        if (ezPush != null) {
            ezPush.notificationOpened(intent);
        }
    }

    @Override
    public void notifyUserData(@NonNull UserData userData) {
        if (ezPush != null) {
            String userId = UserInfo.USER_NAME.getValue(userData);
            // An empty user name skips only the id update. Tags are still sent, and only non-empty
            // values become entries, keyed by getName(). With none, an empty map is sent.
            if (!TextUtils.isEmpty(userId)) {
                ezPush.updateUserId(userId);
            }
            Map<String, String> userTagMap = new ArrayMap<>();
            for (UserInfo userInfo : UserInfo.values()) {
                String value = userInfo.getValue(userData);
                if (!TextUtils.isEmpty(value)) {
                    userTagMap.put(userInfo.getName(), value);
                }
            }
            ezPush.updateUserTags(userTagMap);
        }
    }

}
