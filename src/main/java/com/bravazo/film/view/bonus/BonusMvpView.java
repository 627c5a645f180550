/*
 * Lists the calls BonusPresenter makes back into its screen: showing progress and messages,
 * showing the rewarded ad, and the results of saving points, loading the leaderboard and checking
 * points.
 */
package com.bravazo.film.view.bonus;

import com.bravazo.film.data.model.item.LeaderboardItem;
import com.bravazo.film.view.base.MvpView;

import java.util.List;

interface BonusMvpView extends MvpView{
    void showIklan();
    void showProgressDialog();

    void dismissProgressDialog();

    void showErrorMessage(String message);

    void onSuccess(String points);
    void onSuccessLeaderboard(List<LeaderboardItem> leaderboard);
    void onSuccessCheck(String point, String infoin, String infoen, String leaderboardin, String leaderboarden);
}
