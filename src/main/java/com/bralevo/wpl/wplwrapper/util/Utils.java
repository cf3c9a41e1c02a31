package com.bralevo.wpl.wplwrapper.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.InputStream;
import java.net.URL;

import ua.pp.ihorzak.alog.ALog;

public final class Utils {

    private Utils() {
    }

    /**
     * Downloads and decodes the image on the calling thread. Returns null on any failure.
     */
    @Nullable
    public static Bitmap loadBitmap(@NonNull String url) {
        try (InputStream input = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(input);
        } catch (Exception e) {
            ALog.e(e, "Cannot load bitmap from %s", url);
            return null;
        }
    }

}
