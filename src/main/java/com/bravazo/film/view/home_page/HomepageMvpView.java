/*
 * Lets the home screen's presenter show or hide progress and report errors.
 */
package com.bravazo.film.view.home_page;

import com.bravazo.film.view.base.MvpView;

interface HomepageMvpView extends MvpView {

    void showProgressDialog();

    void dismissProgressDialog();

    void showErrorMessage(String msg);

}
