/*
 * Builds an explicit Intent that opens PaymentHistoryActivity from the given context; the
 * adapter's see-all row uses it.
 */
package com.valrario.tipsterpro.ui.earning.history;

import android.content.Context;
import android.content.Intent;

public class PaymentHistoryIntent {
    public static class Builder {
        private Context mContext;

        public Builder(Context context) {
            mContext = context;
        }

        public Intent build() {
            return new Intent(mContext, PaymentHistoryActivity.class);
        }
    }
}
