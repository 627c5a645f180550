package com.bravazo.film.util;

/**
 * Constants sent with API calls.
 */
public class GeneralConstant {
    /**
     * Sent as the device type with API calls.
     */
    public static final String DEVICE = "android";
}
