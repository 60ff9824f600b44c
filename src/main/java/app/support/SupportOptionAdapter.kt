/*
 * Binds each support option to a row that shows its icon and title, and gives the row a click
 * handler. Taps on rows whose option has no onClickUrl are ignored. For the other rows, the launch
 * configuration's account-deletion flag chooses between posting AccountDeletionFlowEvent(true) and
 * posting a CheckoutEvent that carries the option's URL, both over EventBus.
 */
package app.support

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.prinelix.novel.app.AnalyticsConfig
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import com.prinelix.novel.model.SupportOption
import app.databinding.SupportSectionBinding
import events.AccountDeletionFlowEvent
import app.events.CheckoutEvent
import app.share.isNotNull
import app.share.makeInvisible
import app.share.show
import app.util.isTrue
import org.greenrobot.eventbus.EventBus

class SupportOptionAdapter(
    private val options: List<SupportOption>,
    private val fireBaseEventUseCase: AnalyticsTracker
) : RecyclerView.Adapter<SupportOptionAdapter.OptionViewHolder>() {

    inner class OptionViewHolder(
        val binding: SupportSectionBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = options.size
    /**
     * Throws IndexOutOfBoundsException for a position outside 0 until itemCount.
     */
    fun getOption(position: Int): SupportOption =
        options[position]

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val binding = SupportSectionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return OptionViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: OptionViewHolder,
        position: Int
    ) = with(holder.binding) {
        val option = getOption(position)

        // Load icon or hide if missing/empty
        if (option.iconUrl.isNullOrEmpty()) {
            iconImage.makeInvisible()
        } else {
            Glide.with(iconImage)
                .load(option.iconUrl)
                .into(iconImage)
            // Rows are recycled, so a row whose icon was hidden for an earlier option has to be
            // shown again here.
            iconImage.show()
        }

        titleText.text = option.title

        // The listener is set on each bind and replaces the previous one, so a tap always acts on
        // the option that was bound last.
        root.setOnClickListener { _ ->
            // Only handle the click if a URL is present
            if (!option.onClickUrl.isNullOrEmpty()) {
                option.viewIdEvent?.let {
                    fireBaseEventUseCase.trackEmptyEvent(it)
                }
                // A null or false flag takes the checkout branch. The flag does not depend on
                // which option was tapped, so while it is true every option with a URL posts the
                // deletion event.
                if (AnalyticsConfig.launchConfig?.isEligibleForNewAccDeletionFlow.isNotNull() &&
                    AnalyticsConfig.launchConfig?.isEligibleForNewAccDeletionFlow.isTrue == true
                ) {
                    EventBus.getDefault().post(AccountDeletionFlowEvent(true))
                } else {
                    // Fire the checkout event with the provided URL
                    EventBus.getDefault().post(
                        CheckoutEvent(
                            option.onClickUrl
                        )
                    )
                }
            }
        }
    }
}
