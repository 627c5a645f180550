package com.bravazo.film.view.custom;

import android.content.Context;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;
import android.util.AttributeSet;
import android.util.Log;

import java.lang.reflect.Field;

/**
 * The home's bottom navigation. With more than three items the library's view shifts and hides
 * the labels of the items not selected; this one keeps every label showing.
 */
public class CustomBottomNavigationView extends BottomNavigationView {

    public CustomBottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        disableShiftMode();
    }

    private void disableShiftMode() {
        // The menu view is the first child the library's navigation view adds.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) getChildAt(0);
        try {
            // mShiftingMode is a private field of the support library's menu view, reached by
            // reflection. If it is absent, the error is logged and only the per-item switch below
            // applies.
            Field shiftingMode = menuView.getClass().getDeclaredField("mShiftingMode");
            shiftingMode.setAccessible(true);
            shiftingMode.setBoolean(menuView, false);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            Log.e("BottomNavigation", "shift mode stays", e);
        }
        for (int i = 0; i < menuView.getChildCount(); i++) {
            BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
            item.setShiftingMode(false);
            // Re-applies the checked state so each item redraws its label with shifting off.
            item.setChecked(item.getItemData().isChecked());
        }
    }
}
