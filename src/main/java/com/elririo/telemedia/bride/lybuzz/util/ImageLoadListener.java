/*
 * Crops the image to its centred square and paints that square through a shader into a new
 * ARGB_8888 bitmap as a filled circle. It then recycles the inputs and returns the new bitmap to
 * Picasso.
 */
package com.elririo.telemedia.bride.lybuzz.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Picasso transformation for list avatars: cuts the centre square of the image into a circle, or
 * leaves the image as it is when built with circle set to false.
 */
public class ImageLoadListener implements com.squareup.picasso.Transformation {
    final Resources resources;
    final boolean circle;

    public ImageLoadListener(Resources resources) {
        this(resources, true);
    }

    public ImageLoadListener(Resources resources, boolean circle) {
        this.resources = resources;
        this.circle = circle;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        if (!circle) return source;

        int size = Math.min(source.getWidth(), source.getHeight());
        // Centres the crop. A 300×200 image gives a size of 200, x = 50 and y = 0.
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        // When the image is already square, createBitmap may return source itself, which is why
        // the check below compares before recycling.
        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // CLAMP tiling is used, but the shader bitmap is exactly the size of the canvas, so no
        // pixels outside it are drawn.
        paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);

        // Picasso requires the source to be recycled when a new bitmap is returned.
        if (squared != source) squared.recycle();
        source.recycle();
        return result;
    }

    @Override
    public String key() {
        // Picasso uses this key to tell cached results apart, so circular and unmodified outputs
        // of the same image are cached separately.
        return "circle=" + circle;
    }
}
