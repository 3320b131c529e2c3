package com.project.jxc.app.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.project.jxc.R;

public class LoadImage {

    /**
     * 带占位图的圆角
     */
    public static void roundImageView(Context context, String url, int drawable, ImageView view) {
        // RoundedCorners takes its radius in pixels, so the 10 here is 10 px on every screen. The
        // placeholder resource shows until the load completes.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(drawable)
                .skipMemoryCache(true)// 禁用缓存
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(new RoundedCorners(10));
        // With a plain ImageView target, Glide sizes the decode from the view's dimensions.
        Glide.with(context).load(url).apply(requestOptions).into(view);
    }

    /**
     * 普通加载
     */
    public static void loadImage(Context context, String path, ImageView view) {
        RequestOptions requestOptions = new RequestOptions()
                .skipMemoryCache(true)// 禁用缓存
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        // No transformation or placeholder; the image is shown as Glide scales it for the view.
        Glide.with(context).load(path).apply(requestOptions).into(view);
    }

    /**
     * 长图加载
     */
    public static void loadLongImage(Context context, String path, ImageView view) {
        RequestOptions requestOptions = new RequestOptions()
                .skipMemoryCache(true)// 禁用缓存
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        // The custom target replaces Glide's default handling, so the view's own scale settings do
        // not size this image; setResource adjusts the layout instead.
        Glide.with(context).load(path).apply(requestOptions).into(new ImageViewTarget<Drawable>(view) {
            @Override
            protected void setResource(Drawable resource) {
                // A null resource, which the target can receive when there is nothing to show,
                // leaves the view unchanged.
                if (resource == null)
                    return;
                // 宽度不变，高度按比例适配
                Bitmap bitmap = LoadImage.drawableToBitmap(resource);
                if (bitmap != null) {
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    // If the view has not been laid out yet, this width is 0, so the scale and the
                    // new height are both 0.
                    int vw = view.getWidth();
                    // The 0.1 factors cancel, so scale is view width over bitmap width; for
                    // example, a 1080 px view and a 540 px bitmap give 2.0.
                    float scale = (float) (vw * 0.1) / (float) (width * 0.1);
                    ViewGroup.LayoutParams params = view.getLayoutParams();
                    // Continuing the example, a 1200 px tall bitmap yields 2400 px; the cast
                    // truncates any fraction.
                    params.height = (int) ((float) height * scale);
                    // Setting the params again requests a new layout, so the changed height takes
                    // effect.
                    view.setLayoutParams(params);
                    view.setImageBitmap(bitmap);
                }
            }
        });
    }

    /**
     * 长图加载
     */
    public static void loadLongRoundImage(Context context, String path, ImageView view) {
        RequestOptions requestOptions = new RequestOptions()
                .skipMemoryCache(true)// 禁用缓存
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        // Uses the same width-fit height logic as the Context form of loadLongImage, with no
        // transformation added to the request.
        Glide.with(context).load(path).apply(requestOptions).into(new ImageViewTarget<Drawable>(view) {
            @Override
            protected void setResource(Drawable resource) {
                if (resource == null)
                    return;
                // 宽度不变，高度按比例适配
                Bitmap bitmap = LoadImage.drawableToBitmap(resource);
                if (bitmap != null) {
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    int vw = view.getWidth();
                    float scale = (float) (vw * 0.1) / (float) (width * 0.1);
                    ViewGroup.LayoutParams params = view.getLayoutParams();
                    params.height = (int) ((float) height * scale);
                    view.setLayoutParams(params);
                    view.setImageBitmap(bitmap);
                }
            }
        });
    }


    /**
     * Activity form of loadLongImage; the load is bound to the activity's lifecycle rather than a
     * generic Context.
     */
    public static void loadLongImage(Activity activity, String path, ImageView view) {
        RequestOptions requestOptions = new RequestOptions()
                .skipMemoryCache(true)// 禁用缓存
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(activity).load(path).apply(requestOptions).into(new ImageViewTarget<Drawable>(view) {
            @Override
            protected void setResource(Drawable resource) {
                if (resource == null)
                    return;
                // 宽度不变，高度按比例适配
                Bitmap bitmap = LoadImage.drawableToBitmap(resource);
                if (bitmap != null) {
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    int vw = view.getWidth();
                    float scale = (float) (vw * 0.1) / (float) (width * 0.1);
                    ViewGroup.LayoutParams params = view.getLayoutParams();
                    params.height = (int) ((float) height * scale);
                    view.setLayoutParams(params);
                    view.setImageBitmap(bitmap);
                }
            }
        });
    }

    /**
     * Fragment 按宽度等比加载
     */
    public static void loadImage(Fragment fragment, String path, ImageView view) {
        RequestOptions requestOptions = new RequestOptions()
                .skipMemoryCache(true)// 禁用缓存
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        // Same width-fit height adjustment, with the request bound to the fragment's lifecycle.
        Glide.with(fragment).load(path).apply(requestOptions).into(new ImageViewTarget<Drawable>(view) {
            @Override
            protected void setResource(Drawable resource) {
                if (resource == null)
                    return;
                // 宽度不变，高度按比例适配
                Bitmap bitmap = LoadImage.drawableToBitmap(resource);
                if (bitmap != null) {
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    int vw = view.getWidth();
                    float scale = (float) (vw * 0.1) / (float) (width * 0.1);
                    ViewGroup.LayoutParams params = view.getLayoutParams();
                    params.height = (int) ((float) height * scale);
                    view.setLayoutParams(params);
                    view.setImageBitmap(bitmap);
                }
            }
        });
    }

    /**
     * 顶部圆角图
     */
    public static void loadTopRoundCropImage(Fragment fragment, String path, ImageView view, float radius) {
        // The radius here is in dp, because GlideRoundTransform converts it with the display
        // density. customRoundImageView, by contrast, passes its radius straight to RoundedCorners
        // in pixels.
        RequestOptions requestOptions = new RequestOptions()
                .skipMemoryCache(true)// 禁用缓存
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(new GlideRoundTransform(radius));
        Glide.with(fragment).load(path).apply(requestOptions).into(view);
    }

    public static void loadTopRoundCropImage(Activity activity, String path, ImageView view, float radius) {
        RequestOptions requestOptions = new RequestOptions()
                .skipMemoryCache(true)// 禁用缓存
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(new GlideRoundTransform(radius));
        Glide.with(activity).load(path).apply(requestOptions).into(view);
    }

    /**
     * 普通Fragment本地加载
     */
    public static void loadNativeImage(Fragment fragment, int res, ImageView view) {
        RequestOptions requestOptions = new RequestOptions()
                .skipMemoryCache(true)// 禁用缓存
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        // Loads an app resource id rather than a path; the drawable is converted and rescaled
        // before display.
        Glide.with(fragment).load(res).apply(requestOptions).into(new ImageViewTarget<Drawable>(view) {
            @Override
            protected void setResource(Drawable resource) {
                if (resource == null)
                    return;
                if (resource != null) {
                    Bitmap bitmap = LoadImage.drawableToBitmap(resource);
                    // 得到原始的宽和高
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    // 设置想要的大小
                    int newWidth = width;
                    int newHeight = height;
                    // The target size equals the original size, so both scale factors are 1 and
                    // the bitmap keeps its dimensions.
                    bitmap = LoadImage.resizeImage(bitmap, newWidth, newHeight);
                    view.setImageBitmap(bitmap);
                }
            }
        });
    }

    /**
     * 普通Activity 本地加载
     */
    public static void loadNativeImage(Activity activity, int res, ImageView view) {
        RequestOptions requestOptions = new RequestOptions()
                .skipMemoryCache(true)// 禁用缓存
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        // Activity form of loadNativeImage, with the same convert-and-rescale steps.
        Glide.with(activity).load(res).apply(requestOptions).into(new ImageViewTarget<Drawable>(view) {
            @Override
            protected void setResource(Drawable resource) {
                if (resource == null)
                    return;
                if (resource != null) {
                    Bitmap bitmap = LoadImage.drawableToBitmap(resource);
                    // 得到原始的宽和高
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    // 设置想要的大小
                    int newWidth = width;
                    int newHeight = height;
                    bitmap = LoadImage.resizeImage(bitmap, newWidth, newHeight);
                    view.setImageBitmap(bitmap);
                }
            }
        });
    }

    /**
     * 按目标宽高缩放图片
     */
    public static Bitmap resizeImage(Bitmap bitmap, int width, int height) {
        // 获得图片的宽高
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // 计算缩放比例
        float sx = ((float) width / w);
        float sy = ((float) height / h);
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(sx, sy);
        // 得到新的图片
        return Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
    }

    /**
     * Renders any drawable at its intrinsic size. Drawables that report -1 (no intrinsic size),
     * such as colors, are rendered 1 px wide or high instead.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);

        // Drawables that are not fully opaque get ARGB_8888 to keep alpha; opaque ones use RGB_565
        // at 2 bytes per pixel instead of 4.
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE
                ? Bitmap.Config.ARGB_8888
                : Bitmap.Config.RGB_565;

        Bitmap bitmap = Bitmap.createBitmap(width, height, config);
        Canvas canvas = new Canvas(bitmap);
        // Bounds must cover the bitmap or draw paints nothing useful; this also overwrites the
        // drawable's own bounds.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * 固定圆角
     */
    public static void roundImageView(Context context, String url, ImageView view) {
        // Same 10 px rounding as the placeholder variant, but nothing is shown while loading.
        RequestOptions requestOptions = new RequestOptions()
                .skipMemoryCache(true)// 禁用缓存
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(new RoundedCorners(10));
        Glide.with(context).load(url).apply(requestOptions).into(view);
    }

    /**
     * 自定义Fragment加载圆角
     */
    public static void customRoundImageView(Fragment fragment, int radius, String Image_url, ImageView view) {
        // The radius is passed unchanged to RoundedCorners, so it is in pixels.
        RequestOptions requestOptions = new RequestOptions()
                .skipMemoryCache(true)// 禁用缓存
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(new RoundedCorners(radius));
        Glide.with(fragment).load(Image_url).apply(requestOptions).into(view);
    }

    /**
     * 自定义Context加载圆角
     */
    public static void customRoundImageView(Context context, int radius, String Image_url, ImageView view) {
        RequestOptions requestOptions = new RequestOptions()
                .skipMemoryCache(true)// 禁用缓存
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(new RoundedCorners(radius));
        Glide.with(context).load(Image_url).apply(requestOptions).into(view);
    }

    /**
     * 加载Fragment 圆形图
     */
    public static void circleImageView(Fragment fragment, String Image_url, ImageView view) {
        // The default avatar serves as both placeholder and error image, so a failed load still
        // shows a circular avatar slot.
        RequestOptions requestOptions = new RequestOptions()
                .transform(new CircleCrop())
                .skipMemoryCache(true)// 禁用缓存
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.mipmap.icon_default_avater)
                .error(R.mipmap.icon_default_avater);
        Glide.with(fragment).load(Image_url).apply(requestOptions).into(view);
    }

    /**
     * 加载Context 圆形图
     */
    public static void circleImageView(Context context, String Image_url, ImageView view) {
        RequestOptions requestOptions = new RequestOptions()
                .transform(new CircleCrop())
                .skipMemoryCache(true)// 禁用缓存
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.mipmap.icon_default_avater)
                .error(R.mipmap.icon_default_avater);
        Glide.with(context).load(Image_url).apply(requestOptions).into(view);
    }

    public static void defaultCircleIV(Fragment fragment, ImageView userLifeHeader) {
        RequestOptions requestOptions = new RequestOptions()
                .skipMemoryCache(true)// 禁用缓存
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(new CircleCrop());
        // Loads the bundled default avatar resource, cropped to a circle, into the given view.
        Glide.with(fragment).load(R.mipmap.icon_default_avater).apply(requestOptions).into(userLifeHeader);
    }


}
