/*
 * Shows a description string in a bottom sheet dialog whose close icon dismisses it. newInstance
 * puts the string into the fragment arguments, and onViewCreated reads it back into the body text.
 * The binding is created in onCreateView and is read through viewBinding after that.
 */
package ui.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.databinding.LongTextBottomSheetBinding

class DescriptionBottomSheet : BottomSheetDialogFragment() {

    private var binding: LongTextBottomSheetBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView assigns binding.
     */
    val viewBinding: LongTextBottomSheetBinding
        get() = binding!!

    companion object {
        fun newInstance(description: String): DescriptionBottomSheet {
            val args = Bundle().apply {
                putString("description", description)
            }
            return DescriptionBottomSheet().apply {
                arguments = args
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LongTextBottomSheetBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing arguments bundle or description key leaves the text empty.
        viewBinding.bodyText.text = arguments?.getString("description")

        viewBinding.closeIcon.setOnClickListener { dismissSheet(it) }
    }
    private fun dismissSheet(view: View){
        dismiss()
    }
}
