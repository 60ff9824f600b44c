/*
 * Callback that receives one ShowLikeModelEntity through onShowLike.
 */
package app.showlike;

import com.prinelix.novel.model.ShowLikeModelEntity;

public interface ShowLikeListener {
    void onShowLike(ShowLikeModelEntity showLikeModelEntity);
}
