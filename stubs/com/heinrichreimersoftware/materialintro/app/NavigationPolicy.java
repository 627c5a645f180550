package com.heinrichreimersoftware.materialintro.app;

/**
 * Stand-in for material-intro's navigation policy (see IntroActivity): whether the user may move
 * on from, or back from, a slide.
 */
public interface NavigationPolicy {
    boolean canGoForward(int position);

    boolean canGoBackward(int position);
}
