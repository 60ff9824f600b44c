package app.gallelio.compose;

import com.prinelix.novel.app.gallelio.ui.activity.FolioActivity;
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker;

import ui.viewmodel.CommentRepository;

import app.viewmodel.ViewModelFactory;

import wallet.WalletUseCase;

public abstract class FolioActivityInjector {

    /**
     * Each method only assigns the given object to one activity field. Nothing is checked for
     * null.
     */
    public static void injectPreferences(FolioActivity instance, CommentRepository preferences){
        instance.commentsEventsLogger = preferences;
    }

    /**
     * The parameter names differ from the fields they set. The field name is the one that matters.
     */
    public static void injectAnalytics(FolioActivity instance, ViewModelFactory dataLoader){
        instance.appViewModelFactory = dataLoader;
    }
    public static void injectSubscriptionUseCase(FolioActivity instance, AnalyticsTracker dataLoader){
        instance.bookUseCase = dataLoader;
    }
    public static void injectRepository(FolioActivity instance, WalletUseCase walletUseCase){
        instance.settingsStore = walletUseCase;
    }
}
