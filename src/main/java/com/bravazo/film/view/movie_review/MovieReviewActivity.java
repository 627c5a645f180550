/*
 * Shows the reviews for one movie, whose title and id arrive as intent extras. It builds a
 * ContactAdapter over a list it keeps and asks the presenter for the first page at startup. Each
 * load-more request waits three seconds, then asks for the current page. Results come back through
 * updateReviews, which appends them, refreshes the adapter, rearms its trigger and advances the
 * page counter. onCreate relies on attachView having set mPresenter before its last line runs.
 */
package com.bravazo.film.view.movie_review;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bravazo.film.R;
import com.bravazo.film.data.local.PreferencesHelper;
import com.bravazo.film.data.model.item.ReviewDetailItem;
import com.bravazo.film.data.model.item.TheaterDetailItem;
import com.bravazo.film.util.ProgressDialog;
import com.bravazo.film.view.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MovieReviewActivity extends BaseActivity implements MovieReviewMvpView {
    public static final String ARG_MOVIE_TITLE = "arg_movie_title";
    public static final String ARG_MOVIE_ID = "arg_movie_id";

    PreferencesHelper mSharedPref;
    @BindView(R.id.toolbar_title) TextView mToolbarTitle;
    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.review_movie_listing) RecyclerView mRecyclerView;

    private String movieTitle;
    private String movieID;
    private MovieReviewPresenter mPresenter;
    private MovieReviewAdapter mAdapter;

    /**
     * page counts successful non-empty batches and is sent on each load-more; limit is the batch
     * size sent with it.
     */
    private int page = 0, limit = 5;
    private ContactAdapter contactAdapter;
    private List<ReviewDetailItem> contacts;
    private Random random;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity context start this screen; extras should carry
     * ARG_MOVIE_TITLE and ARG_MOVIE_ID.
     */
    public static void start(Context context, Bundle extras) {
        Intent starter = new Intent(context, MovieReviewActivity.class);
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        starter.putExtras(extras);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review_detail);
        // If the extras are missing, title and id stay null and are passed on as such.
        if (getIntent() != null) {
            movieTitle = getIntent().getStringExtra(ARG_MOVIE_TITLE);
            movieID = getIntent().getStringExtra(ARG_MOVIE_ID);
        }
        mToolbarTitle.setText(movieTitle);
        mToolbar.setBackground(getResources().getDrawable(R.drawable.bg_toolbar_transparent));

        mSharedPref = PreferencesHelper.getInstance(this.getApplicationContext());

        // Toolbar
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        }
        mToolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_back_white));
        // Tapping the back arrow simply closes this screen.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The same list instance goes to the adapter, so updateReviews appends straight into what
        // the adapter shows.
        contacts = new ArrayList<>();
        random = new Random();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        contactAdapter = new ContactAdapter(mRecyclerView, contacts, MovieReviewActivity.this);
        mRecyclerView.setAdapter(contactAdapter);
        contactAdapter
                .setOnLoadMoreListener(new OnLoadMoreListener() {

                    @Override
                    public void onLoadMore() {
                        // Stops requesting once the list exceeds 20 items; with batches of 5, the
                        // fifth batch brings it to 25, after which the next trigger shows the
                        // toast. That path never calls setLoaded, so the adapter's flag stays set
                        // and no later trigger fires.
                        if(contacts.size() <= 20){
                            // The Handler is created on the main thread, so run executes there;
                            // page is read when run executes three seconds later, not when posted.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mPresenter.getReviewMovie(movieID, String.valueOf(page), String.valueOf(limit));
                                }
                            }, 3000);
                        }else{
                            Toast.makeText(MovieReviewActivity.this.getApplicationContext(), "Loading data completed", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

        // First page sent as literal values matching page 0 and limit 5; after it succeeds page
        // becomes 1, so the first load-more asks for page 1.
        mPresenter.getReviewMovie(movieID, "0", "5");
    }

    private String phoneNumberGenerating() {
        // nextInt(899999999) gives 0 to 899999998, so the number is 100000000 to 999999998 and the
        // result is always ten characters starting with 0.
        return "0" + (100000000 + random.nextInt(899999999));
    }

    @Override
    protected void attachView() {
        mPresenter = new MovieReviewPresenter(this);
        mPresenter.attachView(this);
    }

    @Override
    protected void detachView() {
        mPresenter.detachView();
    }

    @Override
    public void showProgressDialog() {
        ProgressDialog.getInstance().show(this);
    }

    @Override
    public void dismissProgressDialog() {
        ProgressDialog.getInstance().dismiss();
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void updateViews(List<TheaterDetailItem> items) {
        mAdapter.setItems(items);
    }

    @Override
    public void updateReviews(List<ReviewDetailItem> items) {
        // An empty batch shows the toast, leaves page unchanged and leaves the adapter's loading
        // flag set, so scrolling asks for nothing more.
        if(items.size() > 0) {
            contacts.addAll(items);
            contactAdapter.notifyDataSetChanged();
            // Rearms the scroll trigger only after the new rows are in place.
            contactAdapter.setLoaded();
            page++;
        }else{
            Toast.makeText(MovieReviewActivity.this.getApplicationContext(), "Loading data completed", Toast.LENGTH_SHORT).show();
        }

    }
}
