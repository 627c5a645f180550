/*
 * Callbacks SettingPresenter uses to drive the settings screen's progress, messages and success.
 */
package com.bravazo.film.view.setting;

import com.bravazo.film.view.base.MvpView;

interface SettingMvpView extends MvpView {
    void showProgressDialog();

    void dismissProgressDialog();


    void showErrorMessage(String message);

    void onSuccess();
}
