/*
 * Shows one movie and drives its actions. onCreate fills the screen at once from whichever extra
 * arrived (readExtras), then asks the presenter for the full detail and the first reviews;
 * onSuccess, updateReviews and asFirstReview later refresh the same views. The fields movieId,
 * title, genre, synopsis, thumb and youtube are shared state: readExtras and onSuccess write them,
 * and the click listeners read them only when tapped, so a tap uses the latest values. The heart
 * reads and writes a local FavoriteHandler store keyed by the numeric movie id, and onSuccess
 * replaces the stored theater rows of this movie and city.
 */
package com.bravazo.film.view.movie_detail;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.balysv.materialripple.MaterialRippleLayout;
import com.bravazo.film.R;
import com.bravazo.film.app.Config;
import com.bravazo.film.data.db.Favorite;
import com.bravazo.film.data.db.FavoriteHandler;
import com.bravazo.film.data.db.Movie;
import com.bravazo.film.data.db.MovieHandler;
import com.bravazo.film.data.db.TheaterMovie;
import com.bravazo.film.data.db.TheaterMovieHandler;
import com.bravazo.film.data.local.PreferencesHelper;
import com.bravazo.film.data.model.item.MovieListItem;
import com.bravazo.film.data.model.item.MovieTheaterItem;
import com.bravazo.film.data.model.item.NowPlayingListItem;
import com.bravazo.film.data.model.item.ParcelNotifMovie;
import com.bravazo.film.data.model.item.ReviewDetailItem;
import com.bravazo.film.data.model.item.TheaterDetailItem;
import com.bravazo.film.data.model.response.MovieListingResponse;
import com.bravazo.film.data.model.response.MovieReviewResponse;
import com.bravazo.film.util.CommonUtils;
import com.bravazo.film.util.GPSTracker;
import com.bravazo.film.util.ImageLoader;
import com.bravazo.film.util.OnItemClickListener;
import com.bravazo.film.util.ProgressDialog;
import com.bravazo.film.util.TimeAgoLampau;
import com.bravazo.film.view.base.BaseActivity;
import com.bravazo.film.view.chat.ForumRoom;
import com.bravazo.film.view.movie_review.MovieReviewActivity;
import com.bravazo.film.view.movie_theater.MovieTheaterActivity;
import com.bravazo.film.view.theater_detail.TheaterDetailActivity;
import com.bravazo.film.view.youtube.YoutubeActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.List;

import butterknife.BindView;

/**
 * One movie: its information, the theaters showing it today, its reviews and the user's own,
 * the favorite heart, the trailer, sharing, its schedule and its forum. Any of four senders may
 * open it: a movie of a list, a stored movie id, a schedule row of a theater, or a banner.
 */
public class MovieDetailActivity extends BaseActivity implements MovieDetailMvpView {

    /**
     * readExtras checks the keys in the order ARG_MOVIE_ITEM, ARG_MOVIE_ITEM_THEATER,
     * ARG_NOTIFICATION_MOVIE_ITEM, ARG_MOVIE_ITEM_DATABASE; the first parcelable present decides
     * where the first data comes from.
     */
    public static final String ARG_MOVIE_ITEM = "arg_movie_item";
    /**
     * A plain movie id string, read only when none of the three parcelable extras is present.
     */
    public static final String ARG_MOVIE_ITEM_DATABASE = "arg_movie_item_database";
    public static final String ARG_MOVIE_ITEM_THEATER = "arg_movie_item_theater";
    public static final String ARG_NOTIFICATION_MOVIE_ITEM = "arg_notification_movie_item";

    /**
     * Bound by ButterKnife to the views of activity_movie_detail, which onCreate sets before any
     * of them is used.
     */
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.movie_detail_recycler_view)
    RecyclerView mRecyclerView;
    /**
     * The review summary list, filled by updateReviews and emptied by asFirstReview.
     */
    @BindView(R.id.review_summary_recycle)
    RecyclerView reviewSummary;
    @BindView(R.id.text_synopsis)
    TextView sinopsis;
    @BindView(R.id.text_genre)
    TextView tGenre;
    @BindView(R.id.text_producer)
    TextView tProducer;
    @BindView(R.id.text_production)
    TextView tProduction;
    @BindView(R.id.text_cast)
    TextView tCast;
    /**
     * Shares one trailer listener with btnMoviePlayer.
     */
    @BindView(R.id.btnTrailerPlay)
    Button btnTrailerPlay;
    @BindView(R.id.movie_title)
    TextView titleT;
    @BindView(R.id.loveButton)
    FloatingActionButton loveButton;
    @BindView(R.id.layout_more)
    MaterialRippleLayout layoutMore;
    @BindView(R.id.layout_more_give)
    MaterialRippleLayout layoutMoreGive;
    @BindView(R.id.share_movie)
    RelativeLayout shareMovie;
    @BindView(R.id.layout_my_review)
    LinearLayout layoutMyReview;
    @BindView(R.id.mini_poster)
    ImageView miniPoster;
    @BindView(R.id.btnGiveReview)
    TextView btnGiveReview;
    @BindView(R.id.layoutBottom)
    LinearLayout layoutBottom;
    /**
     * Shows the user's own rating found by updateReviews and also supplies the rating that askNote
     * sends.
     */
    @BindView(R.id.myRatingBar)
    RatingBar myRatingBar;
    @BindView(R.id.myReviewMovie)
    TextView myReviewMovie;
    /**
     * A tap sets editing, so the next review dialog starts from the shown review and is sent as an
     * edit.
     */
    @BindView(R.id.edit_mode)
    ImageView editMode;
    @BindView(R.id.my_review_time)
    TextView myReviewTime;
    /**
     * The card for writing a review; openReview shows it, and updateReviews hides it when the
     * user's own review is found.
     */
    @BindView(R.id.cardReview)
    CardView cardReview;
    @BindView(R.id.close_more)
    TextView closeMore;
    @BindView(R.id.read_more)
    TextView readMore;
    @BindView(R.id.btnMovieSchedule)
    RelativeLayout btnMovieSchedule;
    @BindView(R.id.btnMovieCheckin)
    RelativeLayout btnMovieCheckin;
    @BindView(R.id.btnMoviePlayer)
    RelativeLayout btnMoviePlayer;
    @BindView(R.id.text_review_all)
    TextView textReviewAll;
    @BindView(R.id.relatedMovieView)
    RecyclerView relatedMovieView;
    /**
     * Kept hidden: onCreate and onSuccessModel both set it to GONE.
     */
    @BindView(R.id.relatedLayout)
    CardView relatedLayout;
    @BindView(R.id.garis_atas2)
    View garisAtas2;

    /**
     * Created in attachView; onCreate calls it at the end, so attachView must have run by then.
     */
    private MovieDetailPresenter mPresenter;
    private PreferencesHelper mSharedPref;
    private MovieDetailAdapter mAdapter;
    private ReviewMovieAdapter mReviewAdapter;
    private FavoriteHandler favoriteHandler;
    /**
     * Shared state that the listeners read at tap time; the empty defaults stay when neither the
     * extras nor the API supply a value, and movieId has no default.
     */
    private String movieId, title = "", genre = "", synopsis = "", thumb = "", youtube = "";
    /**
     * True from a tap on editMode until the dialog's finish button; it picks both the prefilled
     * note and the review id sent. Only that button resets it.
     */
    private boolean editing;

    /**
     * NEW_TASK is added because two callers pass the application context.
     */
    public static void start(Context context, Bundle extras) {
        Intent intent = new Intent(context, MovieDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The bundle should carry one of the ARG_ keys above, which readExtras reads back.
        intent.putExtras(extras);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_detail);
        mSharedPref = PreferencesHelper.getInstance(getApplicationContext());
        favoriteHandler = new FavoriteHandler(this);

        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            // The custom mToolbarTitle view shows the title, so the action bar's own title is
            // turned off.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        }
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation simply finishes, which brings back whatever screen opened this one.
                finish();
            }
        });

        // Must run before showFavorite and the presenter calls below, which all depend on movieId.
        readExtras();

        mAdapter = new MovieDetailAdapter(this);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void OnItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The clicked theater row travels as a parcelable to TheaterDetailActivity through
                // goToDetailTheaterScreen.
                bundle.putParcelable("arg_theater_item_movie", mAdapter.getItem(position));
                goToDetailTheaterScreen(bundle);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // With nested scrolling off, the list does not scroll as a nested child, so the enclosing
        // page scrolls as one.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(mAdapter);

        mReviewAdapter = new ReviewMovieAdapter(this);
        reviewSummary.setLayoutManager(new LinearLayoutManager(this));
        reviewSummary.setNestedScrollingEnabled(false);
        reviewSummary.setAdapter(mReviewAdapter);
        relatedLayout.setVisibility(View.GONE);

        setListeners();
        // Draws the heart from the store for movieId, which readExtras has just set.
        showFavorite();

        // A smart banner is added under the content and a fresh ad is requested on each create.
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(Config.AD_BANNER);
        layoutBottom.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());

        GPSTracker gpsTracker = new GPSTracker(this);
        // The position is "lat,lng" when the tracker can locate, otherwise "0,0"; for example
        // latitude -6.2 and longitude 106.8 give "-6.2,106.8".
        String position = gpsTracker.canGetLocation() ? gpsTracker.getLatitude() + "," + gpsTracker.getLongitude() : "0,0";
        // Only onSuccess or showErrorMessage dismisses this dialog.
        showProgressDialog();
        // "all" asks for the whole detail with its theaters; onSuccess shows the answer.
        mPresenter.getDetailMovie(movieId, position, "all");
        mPresenter.getReviewMovie(movieId, "0", "5");
    }

    /**
     * Sets movieId and a first view of the movie from the first extra present. Only the list item
     * and the stored movie carry a trailer id, and the notification carries only the title, so the
     * rest waits for onSuccess.
     */
    private void readExtras() {
        NowPlayingListItem item = getIntent().getParcelableExtra(ARG_MOVIE_ITEM);
        TheaterDetailItem theaterItem = getIntent().getParcelableExtra(ARG_MOVIE_ITEM_THEATER);
        ParcelNotifMovie notif = getIntent().getParcelableExtra(ARG_NOTIFICATION_MOVIE_ITEM);
        String stored = getIntent().getStringExtra(ARG_MOVIE_ITEM_DATABASE);
        if (item != null) {
            movieId = item.id;
            youtube = item.youtube;
            showMovie(item.movie, item.genre, item.producer, item.production, item.cast, item.synopsis, item.thumb);
        } else if (theaterItem != null) {
            // A theater row has no trailer id, so youtube stays "" until onSuccess supplies one.
            movieId = theaterItem.movieId;
            showMovie(theaterItem.title, theaterItem.genre, theaterItem.producer, theaterItem.production,
                    theaterItem.cast, theaterItem.synopsis, theaterItem.thumb);
        } else if (notif != null) {
            // Only the title is known here; genre, synopsis and thumb keep "" until onSuccess.
            movieId = notif.id;
            titleT.setText(notif.title);
            mToolbarTitle.setText(notif.title);
            title = notif.title;
        } else {
            // The stored id is looked up in the local movie table for the saved city (default
            // "JKT"), first with the flag true and then with false when that finds no row. If
            // neither finds it, the views stay empty until onSuccess.
            movieId = stored;
            String city = mSharedPref.getString("PREF_MOVIE_CITY_ID", "JKT");
            List<Movie> movies = new MovieHandler(this).getAllData(city, true, stored);
            if (movies.isEmpty()) movies = new MovieHandler(this).getAllData(city, false, stored);
            if (!movies.isEmpty()) {
                Movie movie = movies.get(0);
                youtube = movie.getYoutube();
                showMovie(movie.getTitle(), movie.getGenre(), movie.getProducer(), movie.getProduction(),
                        movie.getCast(), movie.getSynopsis(), movie.getPoster());
            }
        }
    }

    /**
     * Writes the shared fields that the favorite, share and forum actions read, then the views;
     * producer, production and cast are only displayed, not kept.
     */
    private void showMovie(String title, String genre, String producer, String production, String cast,
                           String synopsis, String thumb) {
        this.title = title;
        this.genre = genre;
        this.synopsis = synopsis;
        this.thumb = thumb;
        titleT.setText(title);
        mToolbarTitle.setText(title);
        tGenre.setText(genre);
        tProducer.setText(producer);
        tProduction.setText(production);
        tCast.setText(cast);
        sinopsis.setText(synopsis);
        // With PREF_IMAGE_VIEW off (the default), the built-in movie image is shown and thumb is
        // not loaded.
        if (mSharedPref.getBoolean("PREF_IMAGE_VIEW", false)) {
            new ImageLoader(this).loadImage(thumb, miniPoster, R.drawable.movie);
        } else {
            new ImageLoader(this).loadImage(R.drawable.movie, miniPoster);
        }
    }

    /**
     * Each listener reads the shared fields when tapped, not when it is set, so values that
     * onSuccess updates later are used.
     */
    private void setListeners() {
        readMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expands the synopsis to full length and swaps the read-more link for the close
                // link.
                sinopsis.setMaxLines(Integer.MAX_VALUE);
                readMore.setVisibility(View.GONE);
                closeMore.setVisibility(View.VISIBLE);
            }
        });
        closeMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collapses the synopsis back to three lines.
                sinopsis.setMaxLines(3);
                closeMore.setVisibility(View.GONE);
                readMore.setVisibility(View.VISIBLE);
            }
        });
        // Both trailer buttons open YoutubeActivity with the current youtube id, which is still ""
        // when no source gave one; YoutubeActivity.start adds NEW_TASK, so the application context
        // works.
        View.OnClickListener trailer = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString(YoutubeActivity.ARG_YOUTUBE_ID, youtube);
                YoutubeActivity.start(getApplicationContext(), bundle);
            }
        };
        btnTrailerPlay.setOnClickListener(trailer);
        btnMoviePlayer.setOnClickListener(trailer);
        shareMovie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, title);
                sharingIntent.putExtra(Intent.EXTRA_TEXT, "https://films.example/movie/" + movieId + "/" + CommonUtils.parseUrl(title) + ".html");
                // The chooser lets the user pick the target app on every share.
                startActivity(Intent.createChooser(sharingIntent, "Share via"));
            }
        });
        btnMovieSchedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString(MovieTheaterActivity.ARG_MOVIE_ID, movieId);
                bundle.putString(MovieTheaterActivity.ARG_MOVIE_TITLE, title);
                // The schedule screen gets the id and title; per onSuccess's note, it reads the
                // theater rows that onSuccess stores.
                MovieTheaterActivity.start(MovieDetailActivity.this, bundle);
            }
        });
        btnMovieCheckin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The forum room is named by the movie id and uses the poster URL as its image.
                Intent intent = new Intent(MovieDetailActivity.this, ForumRoom.class);
                intent.putExtra("room_name", movieId);
                intent.putExtra("title_room", title);
                intent.putExtra("user_image", thumb);
                startActivity(intent);
            }
        });
        textReviewAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MovieDetailActivity.this, MovieReviewActivity.class);
                intent.putExtra(MovieReviewActivity.ARG_MOVIE_ID, movieId);
                intent.putExtra(MovieReviewActivity.ARG_MOVIE_TITLE, title);
                startActivity(intent);
            }
        });
        btnGiveReview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                askNote();
            }
        });
        editMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // editing is set before the card is shown, so the next dialog runs as an edit.
                editing = true;
                openReview();
            }
        });
        loveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same Favorite, built from the shared fields, is deleted or added;
                // showErrorMessage serves only as a toast here, and the heart is then redrawn from
                // the store.
                if (isFavorite()) {
                    favoriteHandler.deleteFavorite(new Favorite(movieId, title, genre, synopsis, thumb));
                    showErrorMessage(getString(R.string.removed_favorite));
                } else {
                    favoriteHandler.addFavorite(new Favorite(movieId, title, genre, synopsis, thumb));
                    showErrorMessage(getString(R.string.added_favorite));
                }
                showFavorite();
            }
        });
    }

    private boolean isFavorite() {
        // movieId must be a decimal integer string, since parseInt throws NumberFormatException
        // otherwise; for example "42" looks up the favorites of 42.
        return !favoriteHandler.getAllFavorites(Integer.parseInt(movieId)).isEmpty();
    }

    private void showFavorite() {
        loveButton.setImageResource(isFavorite() ? R.drawable.ic_heart_on : R.drawable.ic_heart_off);
    }

    /**
     * The note of the review, then the rating and note go to the API; an edit names the user's
     * review as "movie_user".
     */
    private void askNote() {
        final EditText note = new EditText(this);
        note.setHint(R.string.review_note);
        // An edit starts from the review text on screen; a new review starts empty.
        if (editing) note.setText(myReviewMovie.getText());
        new AlertDialog.Builder(this)
                .setTitle(R.string.give_review)
                .setView(note)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.finish, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // For movie "42" and user "7", an edit sends "42_7" and a new review sends
                        // "42"; with no stored user id, an edit sends "42_0".
                        String pid = editing ? movieId + "_" + mSharedPref.getString("PREF_USER_ID", "0") : movieId;
                        // The cast drops any fraction, so 3.5 stars is sent as "3".
                        mPresenter.giveReviewMovie(pid, String.valueOf((int) myRatingBar.getRating()),
                                note.getText().toString(), editing);
                        editing = false;
                    }
                })
                .show();
    }

    @Override
    protected void attachView() {
        // The presenter is created here rather than in onCreate, and it must exist before
        // onCreate's requests.
        mPresenter = new MovieDetailPresenter(this);
        mPresenter.attachView(this);
    }

    @Override
    protected void detachView() {
        mPresenter.detachView();
    }

    @Override
    public void updateViews(List<MovieListItem> data) {
        mAdapter.setItems(data);
    }

    /**
     * The movie and its theaters; the theaters are also stored for today, where the movie's
     * schedule screen reads them.
     */
    @Override
    public void onSuccess(MovieListingResponse.Data item) {
        dismissProgressDialog();
        // A null trailer id from the API keeps the id taken from the extras.
        if (item.youtube != null) youtube = item.youtube;
        // The API's values overwrite the fields and views that readExtras set.
        showMovie(item.title, item.genre, item.producer, item.production, item.cast, item.synopsis, item.thumb);
        updateViews(MovieListItem.parse(item));

        String city = mSharedPref.getString("PREF_MOVIE_CITY_ID", "JKT");
        TheaterMovieHandler database = new TheaterMovieHandler(this);
        // Deleting first leaves only this answer's theaters stored for the movie and city, with no
        // rows kept from earlier loads.
        database.deleteData(movieId, city, true);
        for (MovieTheaterItem theater : MovieTheaterItem.parse(item)) {
            // Each row is dated with CommonUtils.tglNow() and tagged with the saved city.
            database.addData(new TheaterMovie(theater.theater_id, theater.movie_id, theater.title, theater.address,
                    theater.time, theater.thumb, theater.latitude, theater.longitude, CommonUtils.tglNow(), city, "0"));
        }
    }

    @Override
    public void showProgressDialog() {
        // One shared ProgressDialog instance, shown and dismissed through the same getInstance()
        // call.
        ProgressDialog.getInstance().show(this);
    }

    @Override
    public void dismissProgressDialog() {
        ProgressDialog.getInstance().dismiss();
    }

    @Override
    public void showErrorMessage(String msg) {
        // Dismissing first ends the loading that onCreate started; the favorite toasts also pass
        // through here.
        dismissProgressDialog();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * The first reviews with the count and rating; the user's own review, when among them, shows
     * apart and can be edited.
     */
    @Override
    public void updateReviews(MovieReviewResponse reviews) {
        List<ReviewDetailItem> items = ReviewDetailItem.parse(reviews);
        mReviewAdapter.setItems(items);
        // all_reviews formats the response's total and rating into the link text.
        textReviewAll.setText(getString(R.string.all_reviews, reviews.data.total, reviews.data.rating));
        String userId = mSharedPref.getString("PREF_USER_ID", "0");
        for (ReviewDetailItem review : items) {
            // Matched by PREF_USER_ID; only these fetched reviews are searched, so an own review
            // outside them leaves the writing card open.
            if (userId.equals(review.user_id)) {
                myReviewMovie.setText(review.review);
                myReviewTime.setText(new TimeAgoLampau(this).timeLampau(review.created));
                // Float.valueOf parses the rating string, so "4" shows four stars.
                myRatingBar.setRating(Float.valueOf(review.rating));
                layoutMyReview.setVisibility(View.VISIBLE);
                cardReview.setVisibility(View.GONE);
                // Returning skips the fallback below and keeps the writing card hidden.
                return;
            }
        }
        // No own review among these, so the own-review block is hidden and the writing card is
        // shown.
        layoutMyReview.setVisibility(View.GONE);
        openReview();
    }

    @Override
    public void goToDetailTheaterScreen(Bundle data) {
        TheaterDetailActivity.start(this, data);
    }

    /**
     * Only the whole detail ("all") is asked for, so there are no related movies to show.
     */
    @Override
    public void onSuccessModel(MovieListingResponse.Data itemList, String idRelated) {
        relatedLayout.setVisibility(View.GONE);
    }

    @Override
    public void openReview() {
        // Only shows the card; updateReviews is the only place that hides it again.
        cardReview.setVisibility(View.VISIBLE);
    }

    @Override
    public void asFirstReview() {
        // Replaces any earlier list with an empty one, so the summary shows no reviews.
        mReviewAdapter.setItems(new java.util.ArrayList<ReviewDetailItem>());
        textReviewAll.setText(R.string.be_first_review);
        layoutMyReview.setVisibility(View.GONE);
        openReview();
    }

    @Override
    public void selesai() {
        finish();
    }
}
