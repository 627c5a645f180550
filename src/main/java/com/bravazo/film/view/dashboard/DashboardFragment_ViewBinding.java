/*
 * Connects DashboardFragment to the views in its inflated layout. The constructor looks up
 * twenty-five views by resource id in the source view and stores each one in a field of the
 * fragment. Those views include several RecyclerViews, a slider ViewPager with its dots panel,
 * location and reward cards, and a swipe-refresh container. unbind() nulls the same fields and may
 * be called only once for each binding.
 */
package com.bravazo.film.view.dashboard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravazo.film.R;

public class DashboardFragment_ViewBinding implements Unbinder {
  private DashboardFragment target;

  @UiThread
  public DashboardFragment_ViewBinding(DashboardFragment target, View source) {
    this.target = target;

    // Each lookup throws as soon as its id is missing from the layout or the view there has a
    // different type. So the fragment's layout must contain all twenty-five ids, and construction
    // fails as a whole if any one lookup fails.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.timeline, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerViewComingsoon = Utils.findRequiredViewAsType(source, R.id.comingsoon_recycler_view, "field 'mRecyclerViewComingsoon'", RecyclerView.class);
    target.mRecyclerViewPromo = Utils.findRequiredViewAsType(source, R.id.promo_recycler_view, "field 'mRecyclerViewPromo'", RecyclerView.class);
    target.mRecyclerViewTv = Utils.findRequiredViewAsType(source, R.id.tv_recycler_view, "field 'mRecyclerViewTv'", RecyclerView.class);
    target.layoutPromo = Utils.findRequiredViewAsType(source, R.id.promo_layout, "field 'layoutPromo'", LinearLayout.class);
    target.mComingsoon = Utils.findRequiredViewAsType(source, R.id.see_comingsoon, "field 'mComingsoon'", TextView.class);
    target.mplaying = Utils.findRequiredViewAsType(source, R.id.see_playing, "field 'mplaying'", TextView.class);
    // The field seeTv is bound to the id see_tv_2, not see_tv. A layout edit has to keep this
    // exact id.
    target.seeTv = Utils.findRequiredViewAsType(source, R.id.see_tv_2, "field 'seeTv'", TextView.class);
    target.seeApp = Utils.findRequiredViewAsType(source, R.id.see_app, "field 'seeApp'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.sliderPager, "field 'viewPager'", ViewPager.class);
    target.sliderDotspanel = Utils.findRequiredViewAsType(source, R.id.SliderDots, "field 'sliderDotspanel'", LinearLayout.class);
    target.titleCity = Utils.findRequiredViewAsType(source, R.id.title_city, "field 'titleCity'", TextView.class);
    target.reviewRecyclerView = Utils.findRequiredViewAsType(source, R.id.review_recycler_view, "field 'reviewRecyclerView'", RecyclerView.class);
    target.favoriteRecycle = Utils.findRequiredViewAsType(source, R.id.favorite_recycler_view, "field 'favoriteRecycle'", RecyclerView.class);
    target.progressEnd = Utils.findRequiredViewAsType(source, R.id.progress_end, "field 'progressEnd'", ProgressBar.class);
    // locationAccess and rewardLayout are bound as CardView. btnGPS and btnReward, bound next, are
    // Button fields, and the layout must use these same types for them.
    target.locationAccess = Utils.findRequiredViewAsType(source, R.id.location_access, "field 'locationAccess'", CardView.class);
    target.rewardLayout = Utils.findRequiredViewAsType(source, R.id.reward_layout, "field 'rewardLayout'", CardView.class);
    target.btnGPS = Utils.findRequiredViewAsType(source, R.id.btnGPS, "field 'btnGPS'", Button.class);
    target.layoutTV = Utils.findRequiredViewAsType(source, R.id.layout_tv, "field 'layoutTV'", LinearLayout.class);
    target.layoutAds = Utils.findRequiredViewAsType(source, R.id.layout_ads, "field 'layoutAds'", RelativeLayout.class);
    target.favoriteLayout = Utils.findRequiredViewAsType(source, R.id.favorite_layout, "field 'favoriteLayout'", LinearLayout.class);
    target.layoutBanner = Utils.findRequiredViewAsType(source, R.id.layoutBanner, "field 'layoutBanner'", RelativeLayout.class);
    target.btnReward = Utils.findRequiredViewAsType(source, R.id.btnReward, "field 'btnReward'", Button.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swiper, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.textReward = Utils.findRequiredViewAsType(source, R.id.text_reward, "field 'textReward'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DashboardFragment target = this.target;
    // Clearing this.target before the fields are nulled means that a second call, or a re-entrant
    // one, hits the null check and throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the fragment's references to the old view tree. The fragment
    // then no longer holds those views once they are torn down, and any later field access returns
    // null rather than a stale view.
    target.mRecyclerView = null;
    target.mRecyclerViewComingsoon = null;
    target.mRecyclerViewPromo = null;
    target.mRecyclerViewTv = null;
    target.layoutPromo = null;
    target.mComingsoon = null;
    target.mplaying = null;
    target.seeTv = null;
    target.seeApp = null;
    target.viewPager = null;
    target.sliderDotspanel = null;
    target.titleCity = null;
    target.reviewRecyclerView = null;
    target.favoriteRecycle = null;
    target.progressEnd = null;
    target.locationAccess = null;
    target.rewardLayout = null;
    target.btnGPS = null;
    target.layoutTV = null;
    target.layoutAds = null;
    target.favoriteLayout = null;
    target.layoutBanner = null;
    target.btnReward = null;
    target.swipeLayout = null;
    target.textReward = null;
  }
}
