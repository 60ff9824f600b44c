/*
 * Static setter that gives a SendActionWork the NetworkDataSource its doWork posts actions
 * through.
 */
package com.prinelix.novel.app.mobile.work_requests;

import app.repository.NetworkDataSource;

public abstract class SendActionWorkInjector {
  public static void injectActionRepository(
      SendActionWork instance, NetworkDataSource actionRepository) {
    instance.actionRepository = actionRepository;
  }
}
