/*
 * Holds one FAQ entry as loaded, plus an expanded flag that starts false and that only
 * toggleExpanded changes; Serializable so the activity can keep the list in its saved state.
 */
package com.valrario.tipsterpro.ui.faq;

import java.io.Serializable;

class FaqModel implements Serializable {

    private String mQuestion;
    private String mDetail;
    private boolean mIsExpand;

    FaqModel(String question, String detail) {
        mQuestion = question;
        mDetail = detail;
        mIsExpand = false;
    }

    String getQuestion() {
        return mQuestion;
    }

    String getDetail() {
        return mDetail;
    }

    boolean isExpanded() {
        return mIsExpand;
    }

    void toggleExpanded() {
        mIsExpand = !mIsExpand;
    }

}
