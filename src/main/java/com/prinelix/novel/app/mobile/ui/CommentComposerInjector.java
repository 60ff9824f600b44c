/*
 * Static setter that stores the given AnalyticsTracker in a CommentComposer's fireBaseEventUseCase
 * field.
 */
package com.prinelix.novel.app.mobile.ui;

import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker;

public abstract class CommentComposerInjector {
  public static void setUseCase(CommentComposer instance, AnalyticsTracker useCase) {
    instance.fireBaseEventUseCase = useCase;
  }
}
