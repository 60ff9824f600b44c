/*
 * Static setters that write dependencies straight into FolioActivity fields, one field per method,
 * with no null checks. Each call overwrites whatever that field held before.
 */
package app.gallelio.compose;

import com.prinelix.novel.app.gallelio.ui.activity.FolioActivity;
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker;

import ui.viewmodel.CommentRepository;

import app.viewmodel.ViewModelFactory;

import wallet.WalletUseCase;

public abstract class FolioActivityInjector {

    /**
     * The argument is stored by reference; a later call on the same instance replaces it.
     */
    public static void injectCommentsEventsLogger(FolioActivity instance, CommentRepository commentRepository){
        instance.commentsEventsLogger = commentRepository;
    }

    public static void injectAppViewModelFactory(FolioActivity instance, ViewModelFactory viewModelFactory){
        instance.appViewModelFactory = viewModelFactory;
    }
    public static void injectBookUseCase(FolioActivity instance, AnalyticsTracker analyticsTracker){
        instance.bookUseCase = analyticsTracker;
    }
    public static void injectSettingsStore(FolioActivity instance, WalletUseCase walletUseCase){
        instance.settingsStore = walletUseCase;
    }
}
