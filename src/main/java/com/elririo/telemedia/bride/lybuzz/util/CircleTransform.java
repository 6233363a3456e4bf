/*
 * Crops a loaded image to a circle for Glide. The centered square of the source is cut out, then
 * painted through a clamped shader onto a square bitmap, which is taken from the pool or newly
 * allocated. Only the inscribed disk is drawn.
 */
package com.elririo.telemedia.bride.lybuzz.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

public class CircleTransform extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation {
    boolean enabled=true;

    public CircleTransform(Context ctx) {
        super(ctx);
    }

    private static Bitmap circleCrop(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        // The side is the shorter edge and the offsets center it: a 300x200 source gives size 200,
        // x 50, y 0.
        int size = Math.min(source.getWidth(), source.getHeight());
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);

        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        return result;
    }

    @Override
    protected Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        // outWidth and outHeight are not used, so the result's size always follows the source's
        // shorter edge.
        return circleCrop(pool, source);
    }

    @Override
    public String getId() {
        return getClass().getName();
    }
}
