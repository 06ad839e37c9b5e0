/*
 * Turns off the shifting behaviour of a support-library bottom navigation view. It writes false
 * into the menu view's private mShiftingMode field through reflection, then switches shifting off
 * on each item and re-applies its checked state.
 */
package com.valrario.tipsterpro.common.util;

import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;
import android.util.Log;

import java.lang.reflect.Field;

public class BottomNavigationUtils {

    public static void disableShiftMode(BottomNavigationView view) {
        // Assumes the first child is the menu view; any other child type throws
        // ClassCastException.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) view.getChildAt(0);
        try {
            Field shiftingMode = menuView.getClass().getDeclaredField("mShiftingMode");
            shiftingMode.setAccessible(true);
            shiftingMode.setBoolean(menuView, false);
            // Restores the accessible flag once the value is written.
            shiftingMode.setAccessible(false);
            for (int i = 0; i < menuView.getChildCount(); i++) {
                // Each child is cast to an item view, so this relies on the menu view holding only
                // item views.
                BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
                item.setShiftingMode(false);
                // set once again checked value, so view will be updated
                item.setChecked(item.getItemData().isChecked());
            }
        } catch (NoSuchFieldException e) {
            // A missing field aborts before the item loop runs, so the items keep shifting; the
            // failure is only logged.
            Log.e("BNVHelper", "Unable to get shift mode field", e);
        } catch (IllegalAccessException e) {
            Log.e("BNVHelper", "Unable to change value of shift mode", e);
        }
    }
}
