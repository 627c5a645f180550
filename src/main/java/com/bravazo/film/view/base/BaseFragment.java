package com.bravazo.film.view.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Inflates the fragment's layout, binds its views and attaches its presenter before
 * onViewCreated; detaches while the fragment is still attached to its activity.
 */
public abstract class BaseFragment extends Fragment {
    private Unbinder mUnbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getFragmentLayout(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        // Runs after binding, so the presenter can reach bound views from the start. onViewCreated
        // then runs with the presenter already attached.
        attachView();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Detach before unbinding, so no presenter callback lands on released views.
        detachView();
        if (mUnbinder != null) mUnbinder.unbind();
        super.onDestroyView();
    }

    protected abstract int getFragmentLayout();

    protected abstract void attachView();

    protected abstract void detachView();
}
