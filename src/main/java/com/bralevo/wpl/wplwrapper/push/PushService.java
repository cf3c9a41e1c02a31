/*
 * GCM listener service that passes each received message and its sender to the injected Push.
 * onCreate injects push right after super.onCreate, before any message callback can use it.
 * handleIntent lets the base class process the intent first, then calls
 * PushBroadcastReceiver.completeWakefulIntent on it.
 */
package com.bralevo.wpl.wplwrapper.push;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.gcm.GcmListenerService;
import com.bralevo.wpl.wplwrapper.WrapperApplication;

import javax.inject.Inject;

import ua.pp.ihorzak.alog.ALog;

public final class PushService extends GcmListenerService {

    @Inject
    Push push;

    @Override
    public void onCreate() {
        super.onCreate();
        ((WrapperApplication) getApplication()).getComponent().inject(this);
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        PushBroadcastReceiver.completeWakefulIntent(intent);
    }

    @Override
    public void onMessageReceived(String from, Bundle data) {
        ALog.d("from: %s", from);
        push.handleMessage(from, data);
    }

}
