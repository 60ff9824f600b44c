/*
 * Lists extra UPI apps in a RecyclerView and reuses the net-banking row layout for each app's name
 * and icon. Tapping a row sends the app's package name to the UpiAppListener given at
 * construction. A null list is treated as empty, so no rows are shown.
 */
package app.plans

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PaymentNetbankingRowBinding
import com.prinelix.novel.app.payments.models.UPIExtraAppDetailModel

class UpiAppAdapter(
    private val context: Context,
    private val items: List<UPIExtraAppDetailModel>?,
    val moreUPIAPPSListener: UpiAppListener
) : RecyclerView.Adapter<UpiAppAdapter.UpiViewHolder>() {

    interface UpiAppListener {
        fun onAppSelected(packageName: String)
    }

    inner class UpiViewHolder(private val binding: PaymentNetbankingRowBinding) : RecyclerView.ViewHolder(binding.getRoot()) {
        fun bind(data: UPIExtraAppDetailModel) {
            binding.bankName.setText(data.name)
            // iconUri is passed straight to setImageDrawable, so it must already be a drawable;
            // nothing is loaded here.
            binding.bankLogo.setImageDrawable(data.iconUri)
            binding.getRoot().setOnClickListener(View.OnClickListener { view: View? -> onAppClick(data, view) })
        }

        private fun onAppClick(model: UPIExtraAppDetailModel, view: View?) {
            // packageName must be non-null when the row is tapped, because !! throws at click time
            // otherwise.
            moreUPIAPPSListener.onAppSelected(model.packageName!!)
        }
    }

    override fun getItemCount(): Int {
        if (items == null) return 0
        return items.size
    }

    private fun bindItem(holder: UpiViewHolder, position: Int) {
        // The item is looked up by the holder's adapter position, not by the position argument
        // that is passed in.
        holder.bind(items!!.get(holder.getAdapterPosition()))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UpiViewHolder {
        return UpiViewHolder(
            PaymentNetbankingRowBinding.inflate(LayoutInflater.from(context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: UpiViewHolder, position: Int) {
        bindItem(holder, position)
    }
}
