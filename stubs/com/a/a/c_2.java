// Stand-in for the image loader (obfuscated as com.a.a.c_2): shows the placeholder at once, then
// the image at the URL, fetched off the main thread, or the error drawable when that fails.
package com.a.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.a.a.g.e;

import java.io.InputStream;
import java.net.URL;

public final class c_2 {
    private String url;
    private e options = new e();

    public static c_2 b(Context context) {
        return new c_2();
    }

    public c_2 a(String url) {
        this.url = url;
        return this;
    }

    public c_2 a(e options) {
        this.options = options;
        return this;
    }

    public void a(final ImageView view) {
        view.setImageResource(options.h);
        new Thread(() -> {
            Bitmap bitmap = null;
            try (InputStream in = new URL(url).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception ignored) {
            }
            final Bitmap loaded = bitmap;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (loaded != null) {
                    view.setImageBitmap(loaded);
                } else {
                    view.setImageResource(options.f);
                }
            });
        }).start();
    }
}
