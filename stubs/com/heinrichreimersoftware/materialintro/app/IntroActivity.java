/*
 * Shows each added SimpleSlide as one ViewPager page, with Back and Next/Finish buttons built in
 * code; the Next button and swipes consult the NavigationPolicy, and Next on the last slide
 * finishes the activity.
 */
package com.heinrichreimersoftware.materialintro.app;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.heinrichreimersoftware.materialintro.slide.SimpleSlide;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for material-intro's IntroActivity, which is not served here: one slide at a time in a
 * ViewPager, with back, next and finish buttons. The navigation policy is honoured by swipes and
 * buttons, and the activity finishes after the last slide. Views are built in code.
 */
public class IntroActivity extends AppCompatActivity {
    private final List<SimpleSlide> slides = new ArrayList<>();
    private NavigationPolicy policy;
    private IntroPager pager;
    private Button back;
    private Button next;

    private final PagerAdapter adapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return slides.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = slides.get(position).createView(IntroActivity.this);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        pager = new IntroPager(this);
        pager.setId(View.generateViewId());
        pager.setAdapter(adapter);
        root.addView(pager);

        LinearLayout buttons = new LinearLayout(this);
        back = new Button(this);
        back.setText("Back");
        next = new Button(this);
        buttons.addView(back);
        buttons.addView(new View(this), new LinearLayout.LayoutParams(0, 0, 1));
        buttons.addView(next);
        root.addView(buttons, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setContentView(root);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int current = pager.getCurrentItem();
                if (current > 0 && (policy == null || policy.canGoBackward(current))) pager.setCurrentItem(current - 1);
            }
        });
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextSlide();
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateButtons();
            }
        });
    }

    private void updateButtons() {
        next.setText(pager.getCurrentItem() >= slides.size() - 1 ? "Finish" : "Next");
    }

    /**
     * Takes only a SimpleSlide, where the library's addSlide accepts any Slide.
     */
    public void addSlide(SimpleSlide slide) {
        slides.add(slide);
        adapter.notifyDataSetChanged();
        updateButtons();
    }

    public List<SimpleSlide> getSlides() {
        return slides;
    }

    public void setButtonBackVisible(boolean visible) {
        back.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pager.addOnPageChangeListener(listener);
    }

    public void setNavigationPolicy(NavigationPolicy policy) {
        this.policy = policy;
    }

    /** The next slide, if the policy lets the user on; after the last one, the end. */
    public void nextSlide() {
        int current = pager.getCurrentItem();
        if (policy != null && !policy.canGoForward(current)) return;
        if (current >= slides.size() - 1) {
            finish();
        } else {
            pager.setCurrentItem(current + 1);
        }
    }

    /** A pager whose swipes stop where the navigation policy does. */
    private class IntroPager extends ViewPager {
        private float downX;

        IntroPager(Context context) {
            super(context);
        }

        /**
         * Swipe direction comes from the x offset since ACTION_DOWN: a leftward move (dx < 0) asks
         * canGoForward, a rightward one canGoBackward, and a refused move never reaches ViewPager.
         */
        private boolean allowed(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downX = event.getX();
            } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && policy != null) {
                float dx = event.getX() - downX;
                if (dx < 0 && !policy.canGoForward(getCurrentItem())) return false;
                if (dx > 0 && !policy.canGoBackward(getCurrentItem())) return false;
            }
            return true;
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            return allowed(event) && super.onInterceptTouchEvent(event);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return allowed(event) && super.onTouchEvent(event);
        }
    }
}
