/*
 * Stand-in for Play services' connection result (com.google.android.gms, not served): the one
 * status the app reads.
 */
package com.google.android.gms.common;

public final class ConnectionResult {

    public static final int SUCCESS = 0;

    private ConnectionResult() {
    }

}
