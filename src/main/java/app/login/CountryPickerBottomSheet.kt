/*
 * Shows the given countries in a vertical list inside a bottom sheet. Picking a country stores it
 * through PhoneNumberFragment.setSelectedCountry, passes it to the listner callback and then
 * dismisses the sheet; the back button only dismisses. The binding is created in onCreateView and
 * the list is wired in onViewCreated, so binding can only be used after onCreateView has run.
 */
package app.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.databinding.CountryPickerSheetBinding
import com.prinelix.novel.app.mobile.adapters.CountryListAdapter
import com.prinelix.novel.app.models.CountryModel

class CountryPickerBottomSheet(
    private val countryModelList: ArrayList<CountryModel>,
    private val listner: (CountryModel) -> Unit
) : BottomSheetDialogFragment() {
    private var _binding: CountryPickerSheetBinding? = null
    val binding get() = _binding!!

    private fun setupRecyclerView() {
        binding.backButton.setOnClickListener { onCloseClicked(it) }
        binding.rvCountry.adapter = CountryListAdapter(countryModelList, listener = { onCountrySelected(it) })
        binding.rvCountry.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    private fun onCloseClicked(view: View) {
        this.dismiss()
    }

    /**
     * The choice is stored and the caller notified before dismiss, so the sheet never closes
     * through this path without the selection being delivered.
     */
    private fun onCountrySelected(country: CountryModel) {
        PhoneNumberFragment.setSelectedCountry(country)
        listner.invoke(country)
        this.dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = CountryPickerSheetBinding.inflate(inflater, null, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
    }
}
