/*
 * Hosts a tab strip over a swipeable pager that holds three child screens: now playing, coming
 * soon and theaters. When its view is created, it sets the host's toolbar title and bottom
 * navigation, fills the pager, then links the tabs to it. That setup needs the host to be a
 * HomepageActivity, or the cast throws ClassCastException. The viewPager and tabs fields are
 * filled from the layout by GroupMovieFragment_ViewBinding. The rest of the view interface hands
 * off to a progress dialog, a short Toast and the movie detail screen.
 */
package com.bravazo.film.view.group_movie;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DividerItemDecoration;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.bravazo.film.R;
import com.bravazo.film.data.local.PreferencesHelper;
import com.bravazo.film.data.model.item.NowPlayingListItem;
import com.bravazo.film.util.AdapterFragment;
import com.bravazo.film.util.ProgressDialog;
import com.bravazo.film.view.base.BaseFragment;
import com.bravazo.film.view.comingsoon.ComingsoonAdapter;
import com.bravazo.film.view.comingsoon.ComingsoonFragment;
import com.bravazo.film.view.home_page.HomepageActivity;
import com.bravazo.film.view.movie_detail.MovieDetailActivity;
import com.bravazo.film.view.now_playing.NowPlayingFragment;
import com.bravazo.film.view.theater.TheaterFragment;
import com.google.android.gms.ads.AdRequest;

import java.util.List;

public class GroupMovieFragment extends BaseFragment implements GroupMovieMvpView {

    private static final int ITEM_SPAN = 3;
    private DividerItemDecoration dividerOne;
    private DividerItemDecoration dividerTwo;
    private ComingsoonAdapter mAdapter;
    private PreferencesHelper mSharedPref;
    private AdRequest adRequest;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.result_tabs)
    TabLayout tabs;


    /**
     * Makes a fragment with no arguments bundle; the tabs are built later in onViewCreated, not
     * from arguments.
     */
    public static GroupMovieFragment newInstance() {
        return new GroupMovieFragment();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mSharedPref = PreferencesHelper.getInstance(getContext());

        //set title
        ((HomepageActivity) getActivity()).setToolbarTitle("Movie");
        ((HomepageActivity) getActivity()).navigationBottomShow("OPEN");

        // The pager gets its adapter before the tabs are linked, so setupWithViewPager builds one
        // tab per page title straight away.
        setupViewPager(viewPager);
        tabs.setupWithViewPager(viewPager);

    }

    private void setupViewPager(ViewPager viewPager) {
        // Uses this fragment's own manager, so the tab fragments come and go with it and a later
        // visit gets new tabs inside its new pager.
        AdapterFragment adapter = new AdapterFragment(getChildFragmentManager());
        // Each call builds three new child fragments rather than reusing earlier ones.
        NowPlayingFragment nowPlayingFragment = new NowPlayingFragment();
        ComingsoonFragment comingsoonFragment = new ComingsoonFragment();
        TheaterFragment theaterFragment = new TheaterFragment();
        // The order of addFragment sets the tab order: now playing is page 0, coming soon is page
        // 1 and theater is page 2, each titled from string resources.
        adapter.addFragment(nowPlayingFragment, getString(R.string.title_now_playing));
        adapter.addFragment(comingsoonFragment, getString(R.string.title_comingsoon));
        adapter.addFragment(theaterFragment, getString(R.string.title_theater_group));
        viewPager.setAdapter(adapter);
    }


    @Override
    public void updateViews(List<NowPlayingListItem> data) {

    }

    @Override
    protected void attachView() {

    }

    @Override
    protected int getFragmentLayout() {
        // This layout must hold views with ids viewPager and result_tabs, since the binding class
        // requires both.
        return R.layout.fragment_group_movie;

    }

    @Override
    protected void detachView() {

    }

    @Override
    public void showProgressDialog() {
        // Needs an attached fragment, because getContext() supplies the context the dialog is
        // shown in.
        ProgressDialog.getInstance().show(getContext());
    }

    @Override
    public void dismissProgressDialog() {
        ProgressDialog.getInstance().dismiss();
    }

    @Override
    public void showErrorMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void goToDetailScreen(Bundle data) {
        // Passes the bundle unchanged, together with this fragment's context, to
        // MovieDetailActivity.start.
        MovieDetailActivity.start(getContext(), data);

    }


}
