/*
 * Shows toasts with the given context: warnings use the long duration and successes the short one.
 * getInstance builds a fresh wrapper on each call.
 */
package com.app.azkar.azkarmuslim.helper.Toast;

import android.content.Context;
import android.widget.Toast;

public class ToastCoustom {

    private Context mContext;

    private ToastCoustom(Context context) {
        mContext = context;
    }

    public static ToastCoustom getInstance(Context context) {
        return new ToastCoustom(context);
    }

    public void ToastWarning(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
    }

    public void ToastSuccess(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }
}
