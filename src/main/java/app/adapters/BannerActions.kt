/*
 * Renders an invite banner row inside a binding-based list adapter. createBinding inflates the row
 * once and resizes and strips padding from its art view. bindItem casts the generic binding and
 * item to the invite types, then bindBanner fills in the text, loads the thumbnail and wires up
 * clicks. The call-to-action button and the whole row both forward the same button and banner to
 * the optional listener.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.databinding.ViewDataBinding
import app.base.BaseBindingAdapter
import app.databinding.InviteFriendBinding
import app.share.ImageLoader
import app.share.dimenToPx
import com.kusu.loadingbutton.LoadingButton
import com.prinelix.novel.app.common.model.InviteBanners.InviteBanner
import com.prinelix.novel.model.BaseAdapterViewType

class BannerActions(
    private val listener: Listener?,
) : BaseBindingAdapter() {

    interface Listener {
        /**
         * The default body is empty, so implementers may ignore it; the tapped button is passed
         * along with the banner so the receiver can work with that view.
         */
        fun onInviteAction(button: LoadingButton, inviteBanner: InviteBanner) {}
    }

    override fun getItemLayoutId(): Int {
        return 25
    }

    override fun createBinding(parent: ViewGroup): InviteFriendBinding {
        val binding = InviteFriendBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The fixed art size is applied once per inflated view, not per bind, so every recycled
        // row keeps 180 by 150 in the units dimenToPx converts from.
        binding.inviteArt.updateLayoutParams {
            height = 150.dimenToPx()
            width = 180.dimenToPx()
        }
        binding.inviteArt.setPadding(0, 0, 0, 0)
        // Keeps the root's existing left padding but zeroes the top, right and bottom.
        binding.rootLayout.setPadding(binding.rootLayout.paddingLeft, 0, 0, 0)
        binding.inviteArt.background = null
        return binding
    }

    override fun bindItem(
        binding: ViewDataBinding,
        type: BaseAdapterViewType,
        position: Int,
    ) {
        // The casts throw ClassCastException if this binder is handed any other binding or item
        // type, so it must only receive InviteBanner items.
        bindBanner(
            binding as InviteFriendBinding,
            type as InviteBanner,
            position,
        )
    }

    fun bindBanner(binding: InviteFriendBinding, data: InviteBanner, position: Int) {
        binding.titleText.text = data.heading
        binding.bodyText.text = data.subHeading
        binding.inviteCtaBtn.text = data.action
        ImageLoader.loadSized(
            binding.root.context,
            binding.inviteArt,
            data.thumbnail,
            0,
            0,
        )
        // Listeners are replaced on every bind, so a recycled view reports the banner it currently
        // shows, not an earlier one.
        binding.inviteCtaBtn.setOnClickListener {
            listener?.onInviteAction(binding.inviteCtaBtn, data)
        }
        binding.root.setOnClickListener {
            listener?.onInviteAction(binding.inviteCtaBtn, data)
        }
    }
}
