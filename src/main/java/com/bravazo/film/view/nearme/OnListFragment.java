/*
 * Lists the nearby users stored in the local database. onViewCreated builds the adapter and sets
 * up the RecyclerView. It loads the records from NearmeHandler once, and nothing reloads them
 * later. Row actions OnAjak and OnPoke become presenter poke requests with status "go" or "poke".
 * Because mPresenter is only created in attachView, attachView must have run before such a click
 * arrives.
 */
package com.bravazo.film.view.nearme;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.bravazo.film.R;
import com.bravazo.film.data.db.Nearme;
import com.bravazo.film.data.db.NearmeHandler;
import com.bravazo.film.data.model.item.NearmeItem;
import com.bravazo.film.util.ProgressDialog;
import com.bravazo.film.view.base.BaseFragment;

import java.util.List;

public class OnListFragment extends BaseFragment implements NearmeMvpView {

    private NearmePresenter mPresenter;
    RecyclerView recycleNotif;
    private NearmeAdapter nearmeAdapter;
    protected NearmeHandler nearmeHandler;
    List<Nearme> list;


    public static OnListFragment newInstance() {
        return new OnListFragment();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        nearmeHandler = new NearmeHandler(getContext());

        recycleNotif = view.findViewById(R.id.recycleNotif);

        nearmeAdapter = new NearmeAdapter(getContext());
        nearmeAdapter.setOnItemClickListener(new OnListingClickListener() {
            @Override
            public void OnAjak(View view, int position) {
                // The position indexes the adapter's current list, and the record's name is sent
                // as the poke target.
                Nearme item = nearmeAdapter.getItem(position);
                mPresenter.poke(item.getName(),"go");
            }

            @Override
            public void OnPoke(View view, int position) {
                Nearme item = nearmeAdapter.getItem(position);
                mPresenter.poke(item.getName(),"poke");
            }
        });

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recycleNotif.setLayoutManager(mLayoutManager);
        // With a fixed size, item changes do not resize the RecyclerView. Turning off nested
        // scrolling leaves scrolling to any enclosing scroll container.
        recycleNotif.setHasFixedSize(true);
        recycleNotif.setNestedScrollingEnabled(false);
        recycleNotif.setAdapter(nearmeAdapter);

        list = nearmeHandler.getAll(0);

            // With no stored records, the adapter keeps its initial empty list.
            if(list.size()>0)
            {
                nearmeAdapter.setItems(list);
            }


    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_on_listing;
    }

    @Override
    public void onSuccess(List<NearmeItem> result) {

    }

    @Override
    protected void attachView() {
        mPresenter = new NearmePresenter(getContext());
        mPresenter.attachView(this);
    }

    @Override
    protected void detachView() {
        mPresenter.detachView();
    }

    @Override
    public void onPokeSuccess(String response) {

        // A poke reply is shown as the same short toast used for errors.
        showErrorMessage(response);
    }

    @Override
    public void showProgressDialog() {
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
