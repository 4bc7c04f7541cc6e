/*
 * Each load() call starts a thread that creates a uniquely named temporary file in the cache
 * directory, streams the image into it through Utils.download, and hands its absolute path to the
 * listener. On failure it reports code 2 together with the url.
 */
package com.veldanix.promotion;

import android.app.Activity;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Downloads an image on a thread of its own into a file of the app's cache; the listener is
 * called on that thread.
 */
public class PhotoLoader {

    public interface Listener {
        public void onPhotoLoaded(String url, String path);
        public void onPhotoFailedToLoad(String url, int errorCode);
    }

    private final Activity activity;
    private final String url;
    private final Listener listener;

    public PhotoLoader(Activity activity, String url, Listener listener) {
        this.activity = activity;
        this.url = url;
        this.listener = listener;
    }

    public void load() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                File file = null;
                try {
                    file = File.createTempFile("promotion", ".img", activity.getCacheDir());
                    // try-with-resources closes the stream before either callback runs, so the
                    // path handed on names a file whose bytes are fully written.
                    try (OutputStream out = new FileOutputStream(file)) {
                        Utils.download(url, out);
                    }
                } catch (IOException e) {
                    Log.w("Promotion", "image " + url + ": " + e);
                    // file is still null when createTempFile itself failed. Otherwise the partly
                    // downloaded file is deleted, so a failure leaves nothing in the cache.
                    if (file != null)
                        file.delete();
                    listener.onPhotoFailedToLoad(url, 2);
                    return;
                }
                listener.onPhotoLoaded(url, file.getAbsolutePath());
            }
        }).start();
    }
}
