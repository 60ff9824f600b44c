/*
 * Listens to one WalletUnlockSheet on behalf of a FeedActivity and forwards the sheet's callbacks
 * to it. onAction turns the chosen unlock into ChapterUnlockParams and hands them to the activity
 * together with the same sheet. onFaq starts a wallet purchase through the activity using the
 * stored context id. onSelect only asks for the novel details to refresh. The cancel, close,
 * dismiss and exit-recommendation callbacks do nothing.
 */
package com.prinelix.novel;

import com.prinelix.novel.app.common.BaseResponse;
import com.prinelix.novel.app.gallelio.model.event.RefreshNovelDetails;
import com.prinelix.novel.model.ChapterUnlockParams;
import com.prinelix.novel.model.ExitRecommendationData;

import org.greenrobot.eventbus.EventBus;
import app.gifting.DialogListener;
import app.gifting.WalletUnlockSheet;

class ChapterUnlockCallback implements DialogListener {
    final FeedActivity activity;
    final String contextId;
    final WalletUnlockSheet unlockSheet;

    ChapterUnlockCallback(FeedActivity feedActivity, String str, WalletUnlockSheet walletUnlockSheet) {
        this.activity = feedActivity;
        this.contextId = str;
        this.unlockSheet = walletUnlockSheet;
    }

    @Override // app.gifting.DialogListener
    public void onAction(int i, String str, int i2, String str2, String str3, String str4) {
        // The single string argument becomes both bookId and chapterId, and the entity type is
        // always "chapter"; i2 is the number of chapters to unlock.
        FeedActivity.accessOpenChapterUnlock(this.activity, new ChapterUnlockParams.Builder(i).bookId(str).chapterCountToUnlock(i2).chapterId(str).entityId(str2).entityType("chapter").build(), this.unlockSheet);
    }

    @Override // app.gifting.DialogListener
    public void onCancel() {
    }

    @Override // app.gifting.DialogListener
    public void onClose() {
    }

    @Override // app.gifting.DialogListener
    public void onDismiss() {
    }

    @Override // app.gifting.DialogListener
    public void onExitRecommendation(ExitRecommendationData exitRecommendationData) {
    }

    @Override // app.gifting.DialogListener
    public void onFaq(BaseResponse.FaqInfo faqInfo) {
        // Passes the stored contextId and unlockSheet with fixed values for every other argument;
        // the FaqInfo comes straight from the sheet.
        FeedActivity.dispatchWalletSheetPurchase(this.activity, faqInfo, this.contextId, 0, 0, "", true, 1000L, false, this.unlockSheet);
    }

    @Override // app.gifting.DialogListener
    public void onSelect(int i, Integer num, Integer num2) {
        // The selected values are ignored; a new RefreshNovelDetails is posted on the default
        // EventBus for its subscribers.
        EventBus.getDefault().post(new RefreshNovelDetails());
    }
}
