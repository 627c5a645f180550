/*
 * Gives each screen activity a presenter hook and view binding: attachView runs right after the
 * platform's onCreate, before a subclass sets its layout, views are bound whenever a layout is
 * set, and on destroy the presenter is detached before the bindings are released.
 */
package com.bravazo.film.view.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Attaches the screen's presenter on create and binds its views when the layout is set.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachView();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        mUnbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        detachView();
        // Null when no layout was ever set.
        if (mUnbinder != null) mUnbinder.unbind();
        super.onDestroy();
    }

    protected abstract void attachView();

    protected abstract void detachView();
}
