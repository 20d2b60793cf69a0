/*
 * Posts a task to the main looper and returns at once, so the toast is created from the
 * application context and shown only when the main thread later runs that task.
 */
package com.zalvebex.declaree.util.toastModule;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * A toast that may be shown from any thread (the sync tasks run in the background): it is built
 * and shown on the main thread.
 */
public class ToastCompat {

    public static void makeText(Context context, CharSequence text, int duration) {
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context.getApplicationContext(), text, duration).show());
    }
}
