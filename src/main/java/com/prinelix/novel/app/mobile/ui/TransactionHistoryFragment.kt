/*
 * Lists the user's paid transactions. onCreate injects the analytics tracker, fetches the
 * activity-scoped LibraryViewModel, reads the from_sub flag and logs a screen view. onViewCreated
 * adjusts the header based on that flag, wires the back button, and observes fetchRewards. Each
 * result is mapped into VipTransactionModel rows for a fresh TransactionAdapter.
 */
package com.prinelix.novel.app.mobile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.mobile.adapters.TransactionAdapter
import com.prinelix.novel.app.models.UserReferralsModel
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker as FirebaseEventUseCase
import com.prinelix.novel.model.PaidTransactionModel
import com.prinelix.novel.model.VipTransactionModel
import app.databinding.TransactionHistoryLayoutBinding
import app.events.ScreenNameEvent
import app.share.hide
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import app.viewmodel.LibraryViewModel

class TransactionHistoryFragment : Fragment() {

    lateinit var genericViewModel: LibraryViewModel

    @Inject
    lateinit var firebaseEventUseCase: FirebaseEventUseCase

    private var fromSubscription: Boolean? = false

    private var _binding: TransactionHistoryLayoutBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    companion object {

        /**
         * Callers must pass a non-null flag, because the !! below throws on null.
         */
        fun newInstance(fromSubscription: Boolean?): TransactionHistoryFragment {
            var args: Bundle = Bundle()
            args.putBoolean("from_sub", fromSubscription!!)
            return TransactionHistoryFragment().apply {
                arguments = args
            }
        }
    }

    private fun onBackClick(it: View) {
        activity?.onBackPressed()
    }

    /**
     * A null or empty transaction list still installs an adapter, so the list shows as empty. A
     * missing amount is shown as "0", and the third constructor value is always false.
     */
    private fun populateTransactions(result: UserReferralsModel) {
        val userTransactions = result.transactions
        val transactions = ArrayList<VipTransactionModel>()
        if (!userTransactions.isNullOrEmpty()) {
            userTransactions.forEach {
                transactions.add(
                    VipTransactionModel(
                        it.planName,
                        it.createTime,
                        false,
                        it.amount ?: "0",
                        it.currency
                    )
                )
            }
        }
        val adapter = TransactionAdapter(requireActivity(), transactions)
        binding.transHistoryRv.adapter = adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come first, because trackScreenView below reads the lateinit field and
        // would throw if it were still unset.
        RadioLyApplication.getInstance().getAppComponent().inject(this)
        genericViewModel =
            ViewModelProvider(requireActivity()).get(LibraryViewModel::class.java)
        // getBoolean gives false when the key is absent. Null arguments leave the field null,
        // which makes the !! in onViewCreated throw.
        fromSubscription = arguments?.getBoolean("from_sub")
        firebaseEventUseCase.trackScreenView("vip_transaction_history")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflate the layout for this fragment
        _binding = TransactionHistoryLayoutBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // From the subscription flow, the screen title is posted as an event and frameLayout2 is
        // hidden. Otherwise the content is pushed down by 25dp of top padding.
        if (fromSubscription!!) {
            EventBus.getDefault().post(ScreenNameEvent("Transaction History"))
            binding.frameLayout2.hide()
        } else {
            binding.contentLayout.setPadding(0, CommonLib.dpToPx(25F).toInt(), 0, 0)
        }

        binding.transHistoryRv.layoutManager = LinearLayoutManager(activity)

        binding.backButton.setOnClickListener {
            onBackClick(it)
        }

        // Scoping the observer to viewLifecycleOwner means populateTransactions runs only while
        // the binding is non-null.
        genericViewModel.fetchRewards()
            .observe(viewLifecycleOwner) { result -> populateTransactions(result as UserReferralsModel) }

    }

}
