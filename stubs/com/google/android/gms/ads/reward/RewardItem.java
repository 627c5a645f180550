package com.google.android.gms.ads.reward;

/**
 * Stand-in for a rewarded video's reward (see com.google.android.gms.ads.MobileAds).
 */
public interface RewardItem {
    /**
     * The real interface also has getType.
     */
    int getAmount();
}
