/*
 * Asks the home-screen launcher to add a shortcut by broadcasting an install request that carries
 * the target intent, a label and an icon.
 */
package com.valrario.tipsterpro.common.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.DrawableRes;

public class ShortcutUtils {

    public static void addWidgetShortcut(Context context,
                                         Intent intent,
                                         String shortcutText,
                                         Bitmap shortcutIcon,
                                         @DrawableRes int shortcutIconRes) {
        // The caller's intent travels as an extra; the launcher, not this app, fires it when the
        // shortcut is tapped.
        Intent i = new Intent();
        i.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);
        i.putExtra(Intent.EXTRA_SHORTCUT_NAME, shortcutText);

        // A supplied bitmap wins; shortcutIconRes is read only when shortcutIcon is null.
        if (shortcutIcon != null) {
            i.putExtra(Intent.EXTRA_SHORTCUT_ICON, shortcutIcon);
        } else {
            Intent.ShortcutIconResource iconResource = Intent.ShortcutIconResource.fromContext(
                    context, shortcutIconRes);
            i.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconResource);
        }
        // Launcher install action; only launchers that listen for it will add the shortcut.
        i.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
        context.sendBroadcast(i);
    }

}
