/*
 * Keeps a placeholder drawable id and an error drawable id and hands them to a Glide request. with
 * creates a fresh loader for a context, placeholder and error store the ids, and load builds
 * Glide's request for the URL with both ids applied.
 */
package app;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

/**
 * Glide with the placeholder and error drawables given before the URL:
 * with(context).placeholder(id).error(id).load(url), then Glide's apply and into.
 */
public class ImageLoader {
    private final Context context;
    /**
     * Stays 0 until its setter runs; load passes on whatever is held at that moment.
     */
    private int placeholderId;
    private int errorId;

    private ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public ImageLoader placeholder(int drawableId) {
        placeholderId = drawableId;
        return this;
    }

    public ImageLoader error(int drawableId) {
        errorId = drawableId;
        return this;
    }

    /**
     * Reads both ids when called, so setters called after load do not reach the returned builder.
     */
    public RequestBuilder<Drawable> load(String url) {
        return Glide.with(context).load(url).placeholder(placeholderId).error(errorId);
    }
}
