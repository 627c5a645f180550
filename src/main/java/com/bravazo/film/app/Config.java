package com.bravazo.film.app;

/**
 * Ad unit ids the screens hand to the ad service.
 */
public class Config {
    /**
     * The app id. AD_BANNER and AD_REWARD are the unit ids for each ad format.
     */
    public static final String ADMOB_ID = "ca-app-pub-0000000000000000~0000000000";
    public static final String AD_BANNER = "ca-app-pub-0000000000000000/0000000001";
    public static final String AD_REWARD = "ca-app-pub-0000000000000000/0000000002";
}
