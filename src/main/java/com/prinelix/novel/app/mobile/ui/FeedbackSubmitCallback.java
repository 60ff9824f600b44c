/*
 * Adapts the feedback dialog's three-argument Kotlin function to ExploreFragment. invoke casts its
 * arguments to a rating, text and result callback, passes them through forwardFeedback to
 * submitFeedback, and returns null.
 */
package com.prinelix.novel.app.mobile.ui;

import feedback.FeedbackResultCallback;
import kotlin.jvm.functions.Function3;

import kotlin.Unit;

class FeedbackSubmitCallback implements Function3 {
    final ExploreFragment fragment;

    FeedbackSubmitCallback(ExploreFragment fragment) {
        this.fragment = fragment;
    }

    public Unit onFeedbackSubmit(Integer rating, String feedback, FeedbackResultCallback resultCallback) {
        ExploreFragment.forwardFeedback(fragment, rating, feedback, resultCallback);
        return null;
    }

    @Override
    public Object invoke(Object rating, Object feedback, Object resultCallback) {
        return onFeedbackSubmit((Integer) rating, (String) feedback, (FeedbackResultCallback) resultCallback);
    }
}
