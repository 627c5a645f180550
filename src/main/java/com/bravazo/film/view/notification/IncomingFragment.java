/*
 * Shows one tab of notifications: once its view exists it builds a vertical list backed by a
 * NotificationAdapter and asks a NotificationPresenter for the "in" listing. The presenter answers
 * through the NotificationMvpView callbacks. onSuccessListing swaps the adapter's data, and every
 * message is shown as a short toast. Tapping a row sends that item's content to the hosting
 * activity's popup. attachView must have created mPresenter before onViewCreated runs, or the
 * listing request throws a NullPointerException.
 */
package com.bravazo.film.view.notification;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.bravazo.film.R;
import com.bravazo.film.data.model.item.NotificationItem;
import com.bravazo.film.util.OnItemClickListener;
import com.bravazo.film.util.ProgressDialog;
import com.bravazo.film.view.base.BaseFragment;

import java.util.List;

public class IncomingFragment extends BaseFragment implements NotificationMvpView {

    RecyclerView recycleView;

    private NotificationPresenter mPresenter;
    private NotificationAdapter mAdapter;

    public static IncomingFragment newInstance() {
        return new IncomingFragment();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The layout from getFragmentLayout must contain recycleNotif, or this lookup yields null
        // and the setup calls below fail.
        recycleView = view.findViewById(R.id.recycleNotif);

        final RecyclerView.LayoutManager mLayoutManager =
                new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

        // A new adapter is built each time the view is created, so any earlier list is dropped
        // until the new listing arrives.
        mAdapter = new NotificationAdapter(getContext());
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void OnItemClick(View view, int position) {
                // The position is the one captured when the row was bound. The cast needs the host
                // to be a NotificationActivity, or it throws ClassCastException.
                NotificationItem item = mAdapter.getItem(position);
                ((NotificationActivity) getActivity()).openPopup(item.content);

            }
        });

        recycleView.setLayoutManager(mLayoutManager);
        recycleView.setHasFixedSize(true);
        recycleView.setNestedScrollingEnabled(false);
        recycleView.setAdapter(mAdapter);

        // The reply arrives later through onSuccessListing, which writes into mAdapter, so the
        // adapter must be set up before this call.
        mPresenter.getListing("in");
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_outgoing;
    }

    @Override
    protected void attachView() {
        // The presenter reads the stored token from this fragment's context, so getContext() must
        // be non-null here.
        mPresenter = new NotificationPresenter(getContext());
        mPresenter.attachView(this);
    }

    @Override
    protected void detachView() {
        mPresenter.detachView();
    }

    @Override
    public void onSuccess(String message) {
        // The server message is formatted into the success_point string and shown through the same
        // toast path as errors.
        String info = getResources().getString(R.string.success_point, message);
        showErrorMessage(info);
    }

    @Override
    public void onSuccessListing(List<NotificationItem> data) {
        // The whole list is replaced and the view redrawn, so rows from an earlier request
        // disappear.
        mAdapter.setItems(data);
    }

    @Override
    public void showProgressDialog() {
        // The dialog is a shared instance, so showing it from any tab affects the same dialog.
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


}
