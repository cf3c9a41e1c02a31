package com.bralevo.wpl.wplwrapper.push;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

/**
 * Takes GCM's RECEIVE broadcast and hands it to PushService, holding a wake lock until the
 * service calls completeWakefulIntent.
 */
public final class PushBroadcastReceiver extends WakefulBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        intent.setComponent(new ComponentName(context, PushService.class));
        startWakefulService(context, intent);
        setResultCode(Activity.RESULT_OK);
    }

}
