/*
 * Shows a paged list of users who follow a given user (mode 0) or whom that user follows (any
 * other mode). onViewCreated asks LibraryViewModel for the first page with pointer 0, builds
 * FollowersAdapter on the result, and attaches a scroll listener. The listener requests later
 * pages with the stored nextPtr and appends them to users. paginatedWrapper, users and
 * isLoadingMore are the state that the fragment and its listeners share. A follow action from the
 * adapter opens a confirmation dialog, which posts the action through exploreViewModel and marks
 * the row as unfollowed.
 */
package com.prinelix.novel.app.mobile.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SubscriptionDetailFragmentBinding
import app.events.MiniPlayerCrossedEvent
import app.events.ScreenOpenedEvent
import app.viewmodel.ExploreViewModel
import app.viewmodel.LibraryViewModel
import com.prinelix.novel.R
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.mobile.adapters.FollowersAdapter
import com.prinelix.novel.app.models.PaginatedUserModelWrapper
import com.prinelix.novel.app.models.UserModel
import com.prinelix.novel.app.shared.CommonLib
import org.greenrobot.eventbus.EventBus

class FollowListFragment : BaseFragment(),FollowersAdapter.Listener {

    /**
     * Scoped to the activity; it serves both the first page and every later page request.
     */
    lateinit var genericViewModel: LibraryViewModel

    lateinit var userModel: UserModel
    /**
     * 0 means followers and anything else means following; the value is also passed to the adapter
     * and used as the dialog purpose.
     */
    private var mode = 0
    lateinit var followersAdapter: FollowersAdapter
    /**
     * Guards against overlapping page requests: it is set true when a request starts and set back
     * to false only when a non-empty page arrives.
     */
    var isLoadingMore = false
    /**
     * The wrapper of the first page; its nextPtr moves forward as pages arrive, and -1 means there
     * are no more pages.
     */
    var paginatedWrapper: PaginatedUserModelWrapper? = null
        private set
    /**
     * Refers to the same list object that is handed to FollowersAdapter; the scroll listeners
     * append later pages to it.
     */
    var users: ArrayList<UserModel>? = null
        private set
    private var _binding: SubscriptionDetailFragmentBinding? = null
    val binding: SubscriptionDetailFragmentBinding
        get() = _binding!!

    /**
     * A purpose of 0 shows the message about updates, and any other value shows the one about
     * posts. Tapping leave posts the given action for the user, sets that model to not followed,
     * and refreshes the row at position each time the returned LiveData emits.
     */
    private fun showUnfollowDialog(context: Context, purpose: Int, userModel: UserModel, action: Int, position: Int) {
        val dialogView = LayoutInflater.from(context)
            .inflate(R.layout.unfollow_confirmation_dailog, null)
        val builder = AlertDialog.Builder(context)
            .setCancelable(true)
        builder.setView(dialogView)
        val stay = dialogView.findViewById<View>(R.id.stay)
        val leave = dialogView.findViewById<View>(R.id.leave)
        val subscribeText = dialogView.findViewById<TextView>(R.id.textView13)
        if (purpose == 0) {
            subscribeText.text = "Once unfollowed, you will not get any update from this user."
        } else {
            subscribeText.text = "You won’t be able to see their posts"
        }
        val dialog = builder.create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        stay.setOnClickListener { dialog.dismiss() }
        leave.setOnClickListener {
            val unfollowLiveData = exploreViewModel.postUserAction(userModel,
                "user",
                action)
            // The hosting context is cast to LifecycleOwner, so this throws if the fragment is
            // attached to a context that is not one, such as a non-activity context.
            unfollowLiveData.observe(this@FollowListFragment.context as LifecycleOwner) {
                if (followersAdapter != null) {
                    userModel.isFollowed = false
                    followersAdapter.notifyItemChanged(position)
                }
            }
            dialog.dismiss()
            // The application-wide flag is set as soon as leave is tapped, without waiting for the
            // response.
            RadioLyApplication.Companion.getInstance().followStateChanged = true
        }
        dialog.show()
    }

    override fun onMiniPlayerStateChanged(miniPlayerCrossedEvent: MiniPlayerCrossedEvent) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both providers use the activity, so these ViewModels are shared with other fragments in
        // the same activity.
        genericViewModel = ViewModelProvider(activity)[LibraryViewModel::class.java]
        exploreViewModel = ViewModelProvider(activity)[ExploreViewModel::class.java]
        // Both values come from newInstance; the cast throws if user_model is missing, and
        // requireArguments throws if no arguments were set.
        userModel = arguments?.getSerializable("user_model") as UserModel
        mode = requireArguments().getInt("mode")
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SubscriptionDetailFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val fl = binding

        fl.followSwpr.setColorSchemeColors(resources.getColor(R.color.crimson500))
        // A pull to refresh only hides the spinner after 1000 ms; no data is requested again.
        fl.followSwpr.setOnRefreshListener {
            fl.followSwpr.postDelayed({ fl.followSwpr.isRefreshing = false }, 1000L)
        }

        fl.backButton.setOnClickListener { activity.onBackPressed() }

        fl.followRv.layoutManager = LinearLayoutManager(activity)

        if(mode == 0){

            fl.followToolbarText.text = "Followers"
            // Pointer 0 requests the first page, and "subscribe" selects the followers list.
            genericViewModel.updateUserAction(
                userModel.uid ?: "",
                "subscribe",
                0,
            ).observe(
                requireActivity()
            ) {
                // Stored so that the scroll listener can move nextPtr forward on this same object.
                paginatedWrapper = it as PaginatedUserModelWrapper
                this.users = it.result as ArrayList<UserModel>
                if (paginatedWrapper != null && !it.result.isNullOrEmpty()) {
                    followersAdapter = FollowersAdapter(activity, it.result, exploreViewModel, mode,this,userModel)
                    fl.followRv.adapter = followersAdapter
                } else {
                    // An empty or missing first page swaps the list for the empty-state view; the
                    // detail text stays visible only on the current user's own profile.
                    fl.followRv.visibility = View.GONE
                    fl.noFollowerView.visibility = View.VISIBLE
                    fl.followingText.text = "Followers"
                    if (!CommonLib.isCurrentUser(userModel.uid))
                        fl.followingTextDetail.visibility = View.GONE
                }
                EventBus.getDefault().post(ScreenOpenedEvent())
                // The listener is added even when the first page was empty; it receives the same
                // object that is held in paginatedWrapper.
                fl.followRv.addOnScrollListener(FollowersScrollListener(it, this))
            }
        }
        else{
            fl.followToolbarText.text = "Following"
            // "subscriptions" selects the following list; this branch is observed on the
            // fragment's lifecycle, while the followers branch uses the activity's.
            genericViewModel.updateUserAction(
                userModel.uid ?: "",
                "subscriptions",
                0,
            ).observe(this) {
                paginatedWrapper = it as PaginatedUserModelWrapper
                this.users = it.result as ArrayList<UserModel>
                if (paginatedWrapper != null && !it.result.isNullOrEmpty()) {
                    followersAdapter = FollowersAdapter(activity, it.result, exploreViewModel, mode, this,userModel)
                    fl.followRv.adapter = followersAdapter
                } else {
                    fl.followRv.visibility = View.GONE
                    fl.noFollowerView.visibility = View.VISIBLE
                    if (!CommonLib.isCurrentUser(userModel.uid))
                        fl.followingTextDetail.visibility = View.GONE
                }
                EventBus.getDefault().post(ScreenOpenedEvent())
                fl.followRv.addOnScrollListener(FollowingScrollListener(it, this))
            }
        }
    }

    /**
     * Pages through the followers list ("subscribe") as the user scrolls down, and appends each
     * page to the fragment's shared users list.
     */
    class FollowersScrollListener(private val wrapper: PaginatedUserModelWrapper, private val fragment: FollowListFragment) :
        RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // For example, 10 visible children starting at position 30 with 44 items give 10 + 30
            // + 5 = 45 ≥ 44, so a page is requested; scrolling up (dy ≤ 0) never triggers one.
            if ((wrapper.nextPtr > -1) && dy > 0 && !fragment.isLoadingMore) {
                // Load the next page once the user is within 5 items of the end
                if ((recyclerView.layoutManager!!.childCount + (recyclerView.layoutManager!! as LinearLayoutManager).findFirstVisibleItemPosition()) + 5 >= recyclerView.layoutManager!!.itemCount) {

                    // The flag is set before the request, so further scroll events during the load
                    // do not start a second request.
                    fragment.isLoadingMore = true
                    fragment.followersAdapter.setShowLoader(true)

                    if (wrapper.nextPtr != -1) {
                        fragment.genericViewModel.updateUserAction(
                            fragment.userModel.uid ?: "",
                            "subscribe",fragment.paginatedWrapper!!.nextPtr,
                        ).observe(
                            fragment.requireActivity()
                        ) { response -> val res = response as PaginatedUserModelWrapper
                                fragment.followersAdapter.setShowLoader(false)
                                // wrapper and paginatedWrapper are the same object, so the next
                                // onScrolled check and the next request both see the new pointer.
                                fragment.paginatedWrapper?.nextPtr = res.nextPtr
                                if (res.result.isNotEmpty()) {
                                    fragment.isLoadingMore = false
                                    fragment.users!!.addAll(res.result)
                                    fragment.followersAdapter.notifyDataSetChanged()
                                }
                                else{
                                    // An empty page ends paging: nextPtr becomes -1, and
                                    // isLoadingMore stays true, so no further request is made.
                                    fragment.paginatedWrapper?.nextPtr = -1
                                }
                        }
                    }
                }
            }
        }
    }

    /**
     * Does the same paging for the following list ("subscriptions"), but observes the responses on
     * the fragment's lifecycle.
     */
    class FollowingScrollListener(private val wrapper: PaginatedUserModelWrapper, private val fragment: FollowListFragment) :
        RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if ((wrapper.nextPtr > -1) && dy > 0 && !fragment.isLoadingMore) {
                // Load the next page once the user is within 5 items of the end
                if ((recyclerView.layoutManager!!.childCount + (recyclerView.layoutManager!! as LinearLayoutManager).findFirstVisibleItemPosition()) + 5 >= recyclerView.layoutManager!!.itemCount) {

                    fragment.isLoadingMore = true
                    fragment.followersAdapter.setShowLoader(true)

                    if (wrapper.nextPtr != -1) {
                        fragment.genericViewModel.updateUserAction(
                            fragment.userModel.uid ?: "",
                            "subscriptions",fragment.paginatedWrapper!!.nextPtr,
                        ).observe(
                            fragment
                        ) { response -> val res = response as PaginatedUserModelWrapper
                            fragment.followersAdapter.setShowLoader(false)
                            // Here the pointer is written through a non-null assertion, whereas
                            // the followers listener uses a safe call.
                            fragment.paginatedWrapper!!.nextPtr = res.nextPtr

                            if (res.result.isNotEmpty()) {
                                fragment.isLoadingMore = false
                                fragment.users!!.addAll(res.result)
                                fragment.followersAdapter.notifyDataSetChanged()
                            }
                            else{
                                fragment.paginatedWrapper?.nextPtr = -1
                            }
                        }
                    }
                }
            }
        }
    }

    companion object factory {

        /**
         * i becomes the mode; any value other than 0 opens the following list.
         */
        fun newInstance(userModel: UserModel, i: Int): FollowListFragment {
            val frag = FollowListFragment()
            val args = Bundle()
            args.putSerializable("user_model", userModel)
            args.putInt("mode", i)
            frag.arguments = args
            return frag
        }

    }

    /**
     * Called by FollowersAdapter; the fragment's mode becomes the dialog purpose, which chooses
     * the message that is shown.
     */
    override fun onFollowAction(userModel: UserModel, action: Int, position: Int) {
        showUnfollowDialog(activity,mode,userModel,action,position)
    }
}
