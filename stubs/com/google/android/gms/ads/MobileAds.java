package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

/**
 * Stand-in for the mobile ads service, which is not rebuilt here: a plain placeholder that shows
 * no ad network's content. It starts nothing and hands out the rewarded video stand-in.
 */
public class MobileAds {

    public static void initialize(Context context, String applicationId) {
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new PlaceholderRewardedVideoAd();
    }
}
