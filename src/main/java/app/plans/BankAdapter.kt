/*
 * Shows net-banking banks in a RecyclerView, one row per list item, each with a logo and a name.
 * Every row is bound from the list held by the adapter. Tapping a row sends that bank's code to
 * the BankListener given at construction. A null list is treated as empty, so no rows are shown.
 */
package app.plans

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PaymentNetbankingRowBinding
import app.share.ImageLoader
import com.prinelix.novel.app.payments.models.NetBankingBankDetailModel

class BankAdapter(
    val context: Context,
    private val items: List<NetBankingBankDetailModel>?,
    val allBankActionListener: BankListener
) : RecyclerView.Adapter<BankAdapter.BankViewHolder>() {

    interface BankListener {
        fun onBankSelected(code: String)
    }

    inner class BankViewHolder(private val binding: PaymentNetbankingRowBinding) : RecyclerView.ViewHolder(binding.getRoot()) {
        fun bind(data: NetBankingBankDetailModel) {
            ImageLoader.loadSized(context, binding.bankLogo, data.imageUrl, 0, 0)
            binding.bankName.setText(data.name)
            // The click listener is set again on each bind, so a recycled row reports the bank it
            // currently shows and not an earlier one.
            binding.getRoot().setOnClickListener(View.OnClickListener { view: View? -> onBankClick(data, view) })
        }

        private fun onBankClick(model: NetBankingBankDetailModel, view: View?) {
            allBankActionListener.onBankSelected(model.code)
        }
    }

    override fun getItemCount(): Int {
        // With a null list the count is zero, so RecyclerView never asks to bind a row and the !!
        // in bindItem is not reached.
        if (items == null) return 0
        return items.size
    }

    private fun bindItem(holder: BankViewHolder, position: Int) {
        // The item is looked up by the holder's adapter position, not by the position argument
        // that is passed in.
        holder.bind(items!!.get(holder.getAdapterPosition()))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BankViewHolder {
        return BankViewHolder(
            PaymentNetbankingRowBinding.inflate(LayoutInflater.from(context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: BankViewHolder, position: Int) {
        bindItem(holder, position)
    }
}
