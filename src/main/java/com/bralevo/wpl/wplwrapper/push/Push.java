/*
 * Contract for push handling. WrapperApplication.onCreate initializes it once with the application
 * component. After that it handles incoming messages by sender and extras, reports opened
 * notification intents, and forwards the user's data after login.
 */
package com.bralevo.wpl.wplwrapper.push;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bralevo.wpl.wplwrapper.di.ApplicationComponent;
import com.bralevo.wpl.wplwrapper.model.UserData;

public interface Push {

    void initialize(@NonNull ApplicationComponent component);

    void handleMessage(@NonNull String from, @Nullable Bundle data);

    void notifyOpened(@NonNull Intent intent);

    void notifyUserData(@NonNull UserData userData);

}
