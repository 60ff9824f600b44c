/*
 * Two static setters fill an UploadDetailFragment: the ViewModelFactory goes into mediaUploader
 * and the AnalyticsTracker into detailPresenter. Each call replaces that field's earlier value.
 */
package com.prinelix.novel.app.mobile.ui;

import app.viewmodel.ViewModelFactory;

import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker;

public abstract class UploadDetailFragmentInjector {
  public static void setHandler(UploadDetailFragment instance, ViewModelFactory handler) {
    instance.mediaUploader = handler;
  }

  public static void setUseCase(UploadDetailFragment instance, AnalyticsTracker useCase) {
    instance.detailPresenter = useCase;
  }
}
