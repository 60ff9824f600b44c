/*
 * Observes the explore repository's order-info LiveData only once. When a non-null OrderInfo
 * arrives, it posts an OpenBookEvent built from the order's fields with "explore_v2" as the
 * source, then clears AppSettings.isConsentGiven.
 */
package com.prinelix.novel;

import androidx.lifecycle.Observer;

import com.prinelix.novel.app.shared.AppSettings;

import org.greenrobot.eventbus.EventBus;
import app.events.OpenBookEvent;
import app.model2.OrderInfo;

class ExploreObserver implements Observer {
    final FeedActivity activity;

    ExploreObserver(FeedActivity feedActivity) {
        this.activity = feedActivity;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object obj) {
        onExploreResult((OrderInfo) obj);
    }

    public void onExploreResult(OrderInfo orderInfo) {
        if (orderInfo != null) {
            EventBus.getDefault().post(new OpenBookEvent(orderInfo.getOrderId(), orderInfo.getQuantity(), orderInfo.getStatus(), null, Boolean.TRUE, "explore_v2", orderInfo.getCouponCode(), orderInfo.getAmountText(), "0", "explore_v2", orderInfo.getCurrency(), Boolean.TRUE, "0", Boolean.FALSE, null));
            AppSettings.isConsentGiven = false;
        }
        // Removal runs for null values too, so the first emission of any kind ends the
        // observation; later order updates are not seen.
        FeedActivity.getExploreViewModel(this.activity).getRepository().getOrderInfoLiveData().removeObserver(this);
    }
}
