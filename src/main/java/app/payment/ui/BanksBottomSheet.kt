/*
 * Shows a bank list in a bottom sheet and reports a tap back to the checkout. The list is either
 * the one handed to newInstance or one fetched from the repository. newInstance keeps the banks in
 * a field and the gateway in the arguments. onViewCreated resolves the activity's
 * PurchaseViewModel, which both the fetch and onBankSelected use, so it has to run before a bank
 * can be tapped.
 */
package app.payment.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.checkout.PurchaseViewModel
import app.databinding.NetbankingBanksBinding
import app.plans.BankAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.payments.models.NetBankingBankDetailModel
import com.prinelix.novel.app.payments.models.PaymentAllBanksResponseWrapper
import retrofit2.Response

/**
 * Every bank of the current order's gateway. The bank picked is handed to the checkout through
 * the activity's PurchaseViewModel as (bank code, gateway), and the sheet closes.
 */
class BanksBottomSheet : BottomSheetDialogFragment(), BankAdapter.BankListener {

    private lateinit var binding: NetbankingBanksBinding
    private lateinit var checkoutViewModel: PurchaseViewModel
    /**
     * Set only by newInstance and kept outside the arguments, so a sheet the system recreates has
     * null here and goes to the fetch.
     */
    private var banks: List<NetBankingBankDetailModel>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = NetbankingBanksBinding.inflateView(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        checkoutViewModel = ViewModelProvider(requireActivity())[PurchaseViewModel::class.java]
        binding.toolbarTitle.text = "All banks"
        binding.allBanksRv.layoutManager = LinearLayoutManager(requireContext())
        // Copied to a local so that the null check smart-casts.
        val banks = this.banks
        if (banks != null) {
            showBanks(banks)
            return
        }
        // Without banks given, the order's gateway is asked for them; no order, no list.
        val orderId = checkoutViewModel.obfuscatedProfileId ?: return
        val txnToken = checkoutViewModel.userName ?: return
        binding.allBanksPg.visibility = View.VISIBLE
        RadioLyApplication.appInstance.repository.getNetBanksList(orderId, txnToken)
            .observe(viewLifecycleOwner) { response ->
                binding.allBanksPg.visibility = View.GONE
                // A response of another type, a null body or a null allBanks all show an empty
                // list.
                @Suppress("UNCHECKED_CAST")
                showBanks((response as? Response<PaymentAllBanksResponseWrapper>)?.body()?.allBanks.orEmpty())
            }
    }

    private fun showBanks(banks: List<NetBankingBankDetailModel>) {
        binding.allBanksRv.adapter = BankAdapter(requireContext(), banks, this)
    }

    override fun onBankSelected(code: String) {
        // A sheet made without a gateway sends an empty string as the pair's second value.
        checkoutViewModel.purchaseStateFlow.value = Pair(code, arguments?.getString(ARG_GATEWAY).orEmpty())
        dismiss()
    }

    companion object {
        private const val ARG_TYPE = "arg_type"
        private const val ARG_GATEWAY = "arg_gateway"

        /** [type] 0 lists banks; [banks] null fetches them for the order. */
        fun newInstance(type: Int, banks: List<NetBankingBankDetailModel>?, preferredGateway: String?) =
            BanksBottomSheet().apply {
                this.banks = banks
                arguments = bundleOf(ARG_TYPE to type, ARG_GATEWAY to preferredGateway)
            }
    }
}
