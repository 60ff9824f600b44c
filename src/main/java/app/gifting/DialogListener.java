/*
 * Callback contract for a dialog, with one method per outcome: action, cancel, select, close, FAQ,
 * exit recommendation and dismiss.
 */
package app.gifting;

import com.prinelix.novel.app.common.BaseResponse;
import com.prinelix.novel.model.ExitRecommendationData;

public interface DialogListener {

    void onAction(int source, String seriesId, int position, String source2, String containerName, String tabIndex);

    void onCancel();

    void onSelect(int source, Integer position, Integer source2);

    void onClose();

    void onFaq(BaseResponse.FaqInfo source);

    void onExitRecommendation(ExitRecommendationData source);

    void onDismiss();

}
