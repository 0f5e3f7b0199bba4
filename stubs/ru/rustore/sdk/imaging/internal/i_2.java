// Stand-in for RuStore imaging's result callback: b receives the request and its bitmap.
package ru.rustore.sdk.imaging.internal;

import android.graphics.Bitmap;

import ru.rustore.sdk.imaging.model.ImageRequest;

public abstract class i_2 {

    public static void a(ImageRequest request, i_2 callback, Bitmap bitmap) {
        callback.b(request, bitmap);
    }

    public abstract void b(ImageRequest request, Bitmap bitmap);
}
