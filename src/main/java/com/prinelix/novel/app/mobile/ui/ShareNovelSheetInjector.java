/*
 * Static setter that stores the given ViewModelFactory in a ShareNovelSheet's factory field.
 */
package com.prinelix.novel.app.mobile.ui;

import app.viewmodel.ViewModelFactory;

public abstract class ShareNovelSheetInjector {
  public static void setHandler(ShareNovelSheet instance, ViewModelFactory handler) {
    instance.factory = handler;
  }
}
