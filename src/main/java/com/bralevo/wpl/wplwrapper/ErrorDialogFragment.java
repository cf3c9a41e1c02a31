/*
 * Shows a dialog that the user cannot cancel, with a given message and Retry and Exit buttons, and
 * passes each click to the hosting activity. newInstance puts the message in the fragment's
 * arguments, and onCreateDialog reads it back from there, so the message is still there when the
 * framework recreates the fragment.
 */
package com.bralevo.wpl.wplwrapper;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

public class ErrorDialogFragment extends DialogFragment {

    /**
     * Implemented by the host activity, which gets the button clicks.
     */
    public interface Listener {

        void onErrorDialogRetryClick();

        void onErrorDialogExitClick();

    }

    private static final String ARG_MESSAGE = "message";

    public static ErrorDialogFragment newInstance(@NonNull String message) {
        ErrorDialogFragment fragment = new ErrorDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_MESSAGE, message);
        fragment.setArguments(args);
        // Back presses and taps outside do not dismiss it, so the user must pick one of the two
        // buttons.
        fragment.setCancelable(false);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cast throws ClassCastException if the host activity does not implement Listener. The
        // listener is read once, when the dialog is built.
        final Listener listener = (Listener) getActivity();
        return new AlertDialog.Builder(getActivity())
                .setMessage(getArguments().getString(ARG_MESSAGE))
                .setPositiveButton(R.string.retry, (dialog, which) -> listener.onErrorDialogRetryClick())
                .setNegativeButton(R.string.exit, (dialog, which) -> listener.onErrorDialogExitClick())
                .create();
    }

}
