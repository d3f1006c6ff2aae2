/* Stand-in for MVPArms' ImageConfigImpl (com.jess.arms, not served): what to load into which view. */
package com.jess.arms.http.imageloader.glide;

import android.widget.ImageView;

/**
 * Unlike MVPArms' ImageConfigImpl, only the URL, target view, corner radius and views to clear are
 * kept here, and the placeholder, error image, cache strategy and other options are absent.
 */
public class ImageConfigImpl {
    private final String url;
    private final ImageView imageView;
    private final int imageRadius;
    private final ImageView[] imageViews;

    private ImageConfigImpl(Builder builder) {
        this.url = builder.url;
        this.imageView = builder.imageView;
        this.imageRadius = builder.imageRadius;
        this.imageViews = builder.imageViews;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getUrl() {
        return url;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public int getImageRadius() {
        return imageRadius;
    }

    public ImageView[] getImageViews() {
        return imageViews;
    }

    public static final class Builder {
        private String url;
        private ImageView imageView;
        private int imageRadius;
        private ImageView[] imageViews;

        private Builder() {
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder imageView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        /** Rounded corners, in pixels. */
        public Builder imageRadius(int imageRadius) {
            this.imageRadius = imageRadius;
            return this;
        }

        /** The views whose pending loads clear() cancels. */
        public Builder imageViews(ImageView... imageViews) {
            this.imageViews = imageViews;
            return this;
        }

        public ImageConfigImpl build() {
            return new ImageConfigImpl(this);
        }
    }
}
