/*
 * Bottom sheet that lists cover image URLs, read as a JSON string list from the remote config key
 * "cover_images", and reports the choice through the activity-scoped SearchViewModel's
 * commentLiveData. A tapped cover posts its URL, the end frame posts the literal "custom", and the
 * image view only dismisses; each path dismisses the sheet. newInstance passes in the current
 * choice, which the adapter receives as preSelected.
 */
package com.prinelix.novel.app.mobile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.SelectCoverFragmentBinding
import app.viewmodel.SearchViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.mobile.adapters.CoverImageAdapter

class SelectCoverImageFragment : BottomSheetDialogFragment(), CoverImageAdapter.CoverSelectionListener {
    private var binding: SelectCoverFragmentBinding? = null
    lateinit var userViewModel: SearchViewModel
    /**
     * Stays empty unless newInstance was given a non-null value.
     */
    private var preSelected: String = ""
    lateinit var selectCoverImageAdapter: CoverImageAdapter

    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    fun getBinding(): SelectCoverFragmentBinding {
        return binding!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null && requireArguments().getString("pre-selected") != null) {
            preSelected = requireArguments().getString("pre-selected")!!
        }

        // Scoped to the activity, so observers there see the value set just before the sheet
        // closes.
        userViewModel =
            ViewModelProvider(requireActivity())[SearchViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        SelectCoverFragmentBinding.inflate(inflater, container, false).also {
            binding = it
        }.root

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Shown and hidden within the same synchronous call, with the list built in between.
        binding!!.progressBar.visibility = View.VISIBLE

        binding!!.recyclerView.layoutManager = LinearLayoutManager(activity)
        // Gson throws JsonSyntaxException if the remote config string is not a JSON array of
        // strings.
        val coverList: ArrayList<String> = RadioLyApplication.instance.gson.fromJson(
            RadioLyApplication.instance.firebaseRemoteConfig.getString("cover_images"),
            CoverListTypeToken().type
        )
        selectCoverImageAdapter =
            CoverImageAdapter(requireActivity(), coverList, preSelected, this)
        binding!!.recyclerView.adapter = selectCoverImageAdapter

        binding!!.progressBar.visibility = View.GONE

        binding!!.frameEnd.setOnClickListener {
            // Posts the literal "custom" instead of a URL, so observers can tell this choice apart
            // from a listed cover.
            userViewModel.commentLiveData.setValue("custom")
            dismiss()
        }

        binding!!.imageView.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Called by CoverImageAdapter when a row is chosen; the URL replaces the current LiveData
     * value, and the sheet then closes.
     */
    override fun onCoverSelected(url: String) {
        userViewModel.commentLiveData.setValue(url)
        dismiss()
    }

    companion object {

        fun newInstance(preSelect: String?): SelectCoverImageFragment {
            val args = Bundle()
            args.putString("pre-selected", preSelect)
            val fragment = SelectCoverImageFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
