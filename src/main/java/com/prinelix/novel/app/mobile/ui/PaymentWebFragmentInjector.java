/*
 * Static setter that stores the given AnalyticsTracker in a PaymentWebFragment's
 * firebaseEventUseCase field.
 */
package com.prinelix.novel.app.mobile.ui;

import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker;

public abstract class PaymentWebFragmentInjector {
  public static void setUseCase(PaymentWebFragment instance, AnalyticsTracker useCase) {
    instance.firebaseEventUseCase = useCase;
  }
}
