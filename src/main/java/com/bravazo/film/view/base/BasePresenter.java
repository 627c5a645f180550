/*
 * Keeps one reference to the attached view: attachView sets it, detachView sets it to null, and
 * checkViewAttached throws MvpViewNotAttachedException while it is null, so callers can guard work
 * that would report to a view that is gone.
 */
package com.bravazo.film.view.base;

/**
 * Holds the view a presenter reports to while it is attached.
 */
public class BasePresenter<V extends MvpView> {
    private V mMvpView;

    public void attachView(V mvpView) {
        mMvpView = mvpView;
    }

    public void detachView() {
        mMvpView = null;
    }

    public boolean isViewAttached() {
        return mMvpView != null;
    }

    public V getMvpView() {
        return mMvpView;
    }

    public void checkViewAttached() {
        if (!isViewAttached()) throw new MvpViewNotAttachedException();
    }

    public static class MvpViewNotAttachedException extends RuntimeException {
        public MvpViewNotAttachedException() {
            super("Please call Presenter.attachView(MvpView) before requesting data to the Presenter");
        }
    }
}
