/* Stand-in for MVPArms' ImageLoader (com.jess.arms, not served): hands image loads on to Glide. */
package com.jess.arms.http.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

/**
 * MVPArms' ImageLoader hands each call to a swappable loading strategy, while this stub always
 * calls Glide directly.
 */
public class ImageLoader {

    public void loadImage(Context context, ImageConfigImpl config) {
        RequestOptions options = new RequestOptions();
        if (config.getImageRadius() > 0) {
            options = options.transform(new RoundedCorners(config.getImageRadius()));
        }
        Glide.with(context).load(config.getUrl()).apply(options).into(config.getImageView());
    }

    public void clear(Context context, ImageConfigImpl config) {
        if (config.getImageViews() == null) {
            return;
        }
        RequestManager manager = Glide.with(context);
        for (ImageView imageView : config.getImageViews()) {
            if (imageView != null) {
                manager.clear(imageView);
            }
        }
    }
}
