/*
 * Builds an explicit Intent that opens NoticeListActivity; the builder keeps only the Context used
 * as the intent's source and adds no extras or flags.
 */
package com.valrario.tipsterpro.ui.notice;

import android.content.Context;
import android.content.Intent;

public class NoticeListIntent {

    public static class Builder {
        private Context mContext;

        public Builder(Context context) {
            mContext = context;
        }

        public Intent build() {
            return new Intent(mContext, NoticeListActivity.class);
        }
    }
}
