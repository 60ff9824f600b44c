/*
 * Shows the VIP transaction history, one row per transaction with its title, time and either a
 * "free" label or a formatted amount. Each amount is built from the currency symbol given by
 * PlanAdapter and one DecimalFormat created lazily and shared by the adapter.
 */
package com.prinelix.novel.app.mobile.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TransactionHistoryRowBinding
import app.plans.PlanAdapter
import com.prinelix.novel.model.VipTransactionModel
import java.text.DecimalFormat

class TransactionAdapter(
    private val context: Context,
    private val listOfTransactions: ArrayList<VipTransactionModel>
) : RecyclerView.Adapter<TransactionAdapter.VipTransactionViewHolder>() {

    /**
     * Created on first use and reused for every row.
     */
    private val decimalFormat by lazy { createDecimalFormat() }

    override fun getItemCount(): Int {
        return listOfTransactions.size
    }

    fun bindItem(holder: VipTransactionViewHolder, position: Int) {
        val vipTransactionModel =
                listOfTransactions[holder.adapterPosition]

        holder.titleView.text = vipTransactionModel.title
        holder.timeView.text = vipTransactionModel.time

        // A free transaction hides the amount view; otherwise the free label is hidden.
        if (vipTransactionModel.isFree) {
            holder.freeView.visibility = View.VISIBLE
            holder.amountView.visibility = View.GONE
        } else {
            holder.amountView.visibility = View.VISIBLE
            holder.freeView.visibility = View.GONE
        }

        // With a null currency the amount text is left unchanged, so a recycled row keeps whatever
        // text it already had.
        vipTransactionModel.currency?.let { currency ->
            holder.amountView.text = PlanAdapter.getCurrencySymbol(currency) + decimalFormat.format(vipTransactionModel.amount.toDouble())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VipTransactionViewHolder {
        val binding = TransactionHistoryRowBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return VipTransactionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: VipTransactionViewHolder, position: Int) {
        bindItem(holder, position)

    }

    inner class VipTransactionViewHolder(itemView: TransactionHistoryRowBinding) : RecyclerView.ViewHolder(itemView.root) {
        val titleView: TextView = itemView.title
        val timeView: TextView = itemView.time
        val freeView: TextView = itemView.free
        val amountView: TextView = itemView.amount
    }

    /**
     * A DecimalFormat built without arguments follows the default locale's pattern; with a US
     * locale, 1234.5 becomes "1,234.5" and 10.0 becomes "10", with no trailing separator.
     */
    private fun createDecimalFormat(): DecimalFormat {
        val decimalFormatSymbols: DecimalFormat = DecimalFormat()
        decimalFormatSymbols.isDecimalSeparatorAlwaysShown = false
        return decimalFormatSymbols
    }
}
