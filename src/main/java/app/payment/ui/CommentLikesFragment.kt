package app.payment.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import app.base.BaseBottomSheetFragment
import app.databinding.SuperLikeSheetBinding

/**
 * Bottom sheet that lists who super-liked a comment, from names passed in at construction and kept
 * in its arguments, so the sheet the system makes again shows them too.
 */
class CommentLikesFragment() : BaseBottomSheetFragment<SuperLikeSheetBinding, ViewModel>() {

    constructor(superLikeBy: ArrayList<String>) : this() {
        arguments = Bundle().apply { putStringArrayList("super_like_by", superLikeBy) }
    }

    private val superLikeBy: ArrayList<String>
        get() = requireArguments().getStringArrayList("super_like_by")!!

    override fun getViewModelClass(): Class<ViewModel>? {
        return null
    }

    override fun createBinding(): SuperLikeSheetBinding {
        return SuperLikeSheetBinding.inflate(layoutInflater)
    }

    fun updateLikesText() {
        // Text is set only for one or two names. An empty list or three or more names leaves the
        // layout's own text.
        if(superLikeBy.isNotEmpty()){
            if(superLikeBy.size == 1){
                getBinding().likeText.text = "${superLikeBy[0]} Liked this comment"
            }
            else if(superLikeBy.size == 2){
                getBinding().likeText.text = "${superLikeBy[0]} and ${superLikeBy[1]} Liked this comment"
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateLikesText()
    }

}
