/*
 * Turns a loaded bitmap into one whose top two corners are rounded and whose bottom two are
 * square, for use as a Glide transformation. Glide calls transform, which first center-crops the
 * source to the requested output size and then hands the cropped bitmap to roundCrop. roundCrop
 * paints that bitmap into a pooled or newly created ARGB_8888 bitmap of the same size through a
 * BitmapShader. The corner radius is fixed at construction, in pixels derived from a dp value.
 */
package com.project.jxc.app.image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class GlideRoundTransform extends BitmapTransformation {
    /**
     * Corner radius in pixels, not dp; it is set once by the constructor and read by both drawing
     * steps in roundCrop.
     */
    private float radius = 0f;

    public GlideRoundTransform() {
        // The no-argument form uses a 4 dp radius.
        this(4);
    }

    public GlideRoundTransform(float dp) {
        super();
        // Converts dp to pixels with the system display density; for example, a density of 2.0 and
        // dp 4 give a radius of 8 px.
        radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first makes the bitmap exactly outWidth by outHeight, so roundCrop can draw it
        // 1:1 without scaling.
        Bitmap bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return roundCrop(pool, bitmap);
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null)
            return null;

        // Tries to reuse a pooled bitmap of the cropped size, and creates a new one only when the
        // pool yields null.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        // The shader maps source pixels 1:1 because result and source share a size; CLAMP only
        // matters outside the source bounds. This call rounds all four corners.
        canvas.drawRoundRect(rectF, radius, radius, paint);

        /**
         * 下面的代码则是用来去掉圆角，实现上半部分圆角下半部分直角的效果
         * 如果需要全部圆角则不需要这一段代码
         */
        RectF rect = new RectF(0f, radius, source.getWidth(), source.getHeight());
        // Paints the rectangle from y = radius down to the bottom with the same shader. This
        // squares off the rounded bottom corners while the top stays rounded.
        canvas.drawRect(rect, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }
}
