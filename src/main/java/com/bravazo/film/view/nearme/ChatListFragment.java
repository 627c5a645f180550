/*
 * Lists chat conversations from the local ChatListHandler store through a ChatListAdapter, as one
 * tab of the near-me screen. onViewCreated builds the store, the adapter and a vertical list. It
 * registers OnAjak and OnPoke callbacks that call NearmePresenter.poke with "go" or "poke", then
 * loads rows with getAll(0). The presenter is created in attachView and released in detachView,
 * and its poke result comes back through onPokeSuccess as a toast.
 */
package com.bravazo.film.view.nearme;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.bravazo.film.R;
import com.bravazo.film.data.db.ChatData;
import com.bravazo.film.data.db.ChatListHandler;
import com.bravazo.film.data.model.item.NearmeItem;
import com.bravazo.film.util.ProgressDialog;
import com.bravazo.film.view.base.BaseFragment;

import java.util.List;

public class ChatListFragment extends BaseFragment implements NearmeMvpView {
    RecyclerView recycleNotif;
    private ChatListAdapter chatListAdapter;
    private NearmePresenter mPresenter;
    private List<ChatData> chats;
    private ChatListHandler chatDb;
    private ChatData chat;


    public static ChatListFragment newInstance() {
        return new ChatListFragment();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        chatDb = new ChatListHandler(getContext());

        recycleNotif = view.findViewById(R.id.recycleNotif);
        chatListAdapter = new ChatListAdapter(getContext());
        chatListAdapter.setOnItemClickListener(new OnListingClickListener() {
            @Override
            public void OnAjak(View v, int position) {
                final ChatData item = chatListAdapter.getItem(position);
                // Sends the contact's name with action "go"; OnPoke below differs only in sending
                // "poke".
                mPresenter.poke(item.getName(), "go");
            }

            @Override
            public void OnPoke(View v, int position) {
                final ChatData item = chatListAdapter.getItem(position);
                mPresenter.poke(item.getName(), "poke");
            }
        });

        LinearLayoutManager llm = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recycleNotif.setLayoutManager(llm);
        // A fixed size lets the list skip its own relayout when adapter contents change.
        recycleNotif.setHasFixedSize(true);
        recycleNotif.setNestedScrollingEnabled(false);
        recycleNotif.setAdapter(chatListAdapter);

        // Only a non-empty result replaces the adapter's list; with no stored chats the adapter
        // keeps its initial empty list and shows no rows.
        chats = chatDb.getAll(0);
        if (chats.size() > 0) {
            chatListAdapter.setItems(chats);
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_on_listing;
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

    /**
     * This tab ignores near-me listings, so the callback does nothing.
     */
    @Override
    public void onSuccess(List<NearmeItem> listings) {

    }

    @Override
    public void onPokeSuccess(String message) {
        // Poke confirmations reuse the toast path of showErrorMessage.
        showErrorMessage(message);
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
    public void showErrorMessage(String error) {
        Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
    }
}
