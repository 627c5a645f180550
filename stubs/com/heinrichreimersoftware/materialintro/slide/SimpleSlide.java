/*
 * Keeps the builder and turns it into a page built in code: an optional 120dp image, white title
 * and description, a call-to-action button only when a label is set, a ScrollView wrapper if
 * scrollable, and the background colour resource.
 */
package com.heinrichreimersoftware.materialintro.slide;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Stand-in for material-intro's simple slide (see app.IntroActivity): a title, a description, an
 * optional image and an optional call-to-action button on a coloured background, built in code.
 */
public class SimpleSlide {
    private final Builder builder;

    private SimpleSlide(Builder builder) {
        this.builder = builder;
    }

    /** The slide's view, made by IntroActivity for its page. */
    public View createView(Context context) {
        float dp = context.getResources().getDisplayMetrics().density;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = (int) (24 * dp);
        layout.setPadding(padding, padding, padding, padding);
        if (builder.image != 0) {
            ImageView image = new ImageView(context);
            image.setImageResource(builder.image);
            layout.addView(image, new LinearLayout.LayoutParams((int) (120 * dp), (int) (120 * dp)));
        }
        TextView title = new TextView(context);
        title.setText(builder.title);
        title.setTextSize(24);
        title.setTextColor(Color.WHITE);
        title.setGravity(Gravity.CENTER);
        layout.addView(title);
        TextView description = new TextView(context);
        description.setText(builder.description);
        description.setTextSize(16);
        description.setTextColor(Color.WHITE);
        description.setGravity(Gravity.CENTER);
        description.setPadding(0, (int) (12 * dp), 0, (int) (12 * dp));
        layout.addView(description);
        if (builder.ctaLabel != null) {
            Button cta = new Button(context);
            cta.setText(builder.ctaLabel);
            cta.setOnClickListener(builder.ctaListener);
            layout.addView(cta);
        }
        View page = layout;
        if (builder.scrollable) {
            ScrollView scroll = new ScrollView(context);
            scroll.addView(layout);
            page = scroll;
        }
        if (builder.background != 0) page.setBackgroundColor(ContextCompat.getColor(context, builder.background));
        return page;
    }

    public static class Builder {
        private CharSequence title, description, ctaLabel;
        private int image, background;
        private boolean scrollable;
        private View.OnClickListener ctaListener;

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder description(CharSequence description) {
            this.description = description;
            return this;
        }

        public Builder image(int drawableRes) {
            this.image = drawableRes;
            return this;
        }

        public Builder background(int colorRes) {
            this.background = colorRes;
            return this;
        }

        public Builder scrollable(boolean scrollable) {
            this.scrollable = scrollable;
            return this;
        }

        public Builder buttonCtaLabel(CharSequence label) {
            this.ctaLabel = label;
            return this;
        }

        public Builder buttonCtaClickListener(View.OnClickListener listener) {
            this.ctaListener = listener;
            return this;
        }

        /**
         * Builds even with no background set, leaving the page uncoloured, whereas the library's
         * build() throws when the background is missing.
         */
        public SimpleSlide build() {
            return new SimpleSlide(this);
        }
    }
}
