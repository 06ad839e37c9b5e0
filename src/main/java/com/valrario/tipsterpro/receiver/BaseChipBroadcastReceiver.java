/*
 * Defines the action and extra key for chip-amount broadcasts, and builds the filter and intent
 * from them so that senders and receivers use the same strings.
 */
package com.valrario.tipsterpro.receiver;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;

public abstract class BaseChipBroadcastReceiver extends BroadcastReceiver {

    public static final String ACTION_CHIP_UPDATE = "com.valrario.tipster.action.chip_update";

    public static final String EXTRA_CHIP_AMOUNT = "com.valrario.tipster.extra.chip";

    public static IntentFilter createIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_CHIP_UPDATE);
        return intentFilter;
    }

    /**
     * The amount is stored as a float extra, so receivers must read it as a float under
     * EXTRA_CHIP_AMOUNT.
     */
    public static Intent createChipUpdateBroadcastIntent(float chipAmount) {
        Intent intent = new Intent(ACTION_CHIP_UPDATE);
        intent.putExtra(EXTRA_CHIP_AMOUNT, chipAmount);
        return intent;
    }

}
