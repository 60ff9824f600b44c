/*
 * Shows a bottom sheet that splits a number of episodes into numbered ranges in a three-column
 * grid and highlights the range holding a given item. newInstance stores the first item and the
 * count in the arguments, onCreate reads them back, and onViewCreated builds the ranges and then
 * fills the header. The callback from setListener is handed to EpisodeNavigationAdapter, so it
 * must be set before the view is created, or no adapter is built.
 */
package com.prinelix.novel.app.mobile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.EpisodeNavigationSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.prinelix.novel.app.mobile.adapters.EpisodeNavigationAdapter
import com.prinelix.novel.model.EpisodeNavigationModel

class EpisodeRangeSheet : BottomSheetDialogFragment(){

    /**
     * Holds the view binding only between onCreateView and onDestroyView; reading binding outside
     * that window throws.
     */
    private var _binding: EpisodeNavigationSheetBinding? = null
    val binding: EpisodeNavigationSheetBinding
        get() = _binding!!
    /**
     * The item whose range gets selected and scrolled to; it defaults to 0 when no argument is
     * present.
     */
    private var firstItem = 0
    private var episodeCount = 0
    private var listener: ((EpisodeNavigationModel) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            firstItem = it.getInt("first_item",0)
            episodeCount = it.getInt("count",0)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = EpisodeNavigationSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        buildRanges()
        setupViews()
    }

    // Splits the episodes into blocks of 20, with a last block for the remainder
    fun buildRanges(){
        // For example, 45 episodes give a quotient of 2, which yields (0,20) and (21,40), and the
        // remainder 5 adds (41,45); 7 episodes give no full block, so the only range is (0,7).
        val quotient = (episodeCount / 20)
        val list = mutableListOf<EpisodeNavigationModel>()
        for(i in 0 until quotient){
            // The first block starts at 0; each later block starts one past the previous block's
            // end.
            if(i == 0) list.add(EpisodeNavigationModel(i*20,i*20+20))
            else list.add(EpisodeNavigationModel(i*20 +1,i*20+20))
        }

        if(episodeCount % 20!=0){
            if(list.isNotEmpty()){
                list.add(EpisodeNavigationModel(list.last().end + 1,list.last().end+ episodeCount % 20))
            }
            else{
                list.add(EpisodeNavigationModel(0,episodeCount % 20))
            }
        }
        // A count of 0 builds no range, so the grid is left without an adapter.
        if(list.isNotEmpty()) {
            showRanges(list as ArrayList<EpisodeNavigationModel>)
        }
    }

    fun showRanges(list: ArrayList<EpisodeNavigationModel>){

        // With no listener set, the adapter is null and the selection calls below do nothing.
        val adapter = listener?.let { EpisodeNavigationAdapter(list, it) }

        val layoutManager = GridLayoutManager(context,3,RecyclerView.VERTICAL,false)

        binding.episodesList.layoutManager = layoutManager
        binding.episodesList.adapter = adapter

        // Select and scroll to the block that contains the first item
        list.forEachIndexed { index, episodeNavigationModel ->
            if(
                episodeNavigationModel.start <= firstItem
                && episodeNavigationModel.end >= firstItem){
                adapter?.setSelectedPosition(index)
                layoutManager.scrollToPositionWithOffset(index,0)
            }
        }

    }

    fun setListener(listener: (EpisodeNavigationModel) -> Unit){
        this.listener = listener
    }

    fun setupViews(){
        binding.closeIcon.setOnClickListener { dismiss() }
        binding.titleText.text = "$episodeCount Episodes"
    }

    companion object{
        /**
         * The keys must match the ones read in onCreate.
         */
        fun newInstance(firstItem: Int, count: Int) = EpisodeRangeSheet().apply {
            arguments = bundleOf(
                "first_item" to firstItem,
                "count" to count
            )
        }
    }
}
