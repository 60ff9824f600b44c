/*
 * Onboarding screen where the user picks topics from a list read from the remote config key
 * onb_topics, shown in a two-column grid. onCreate loads and orders the topics, sets the minimum
 * count, then builds the views. The adapter reports the current selection count through
 * SelectionListener, which enables or disables the continue button and sets its label. On
 * continue, the selection is saved and tracked, and the screen opens profile editing with the user
 * model and finishes.
 */
package com.prinelix.novel.app

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.OrientationUtils
import app.util.NumberUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.prinelix.novel.FeedActivity
import com.prinelix.novel.ProfileEditActivity
import com.prinelix.novel.R
import com.prinelix.novel.app.mobile.adapters.TopicChooserAdapter
import com.prinelix.novel.app.models.UserModel
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import com.prinelix.novel.model.TopicChooserModel

class TopicChooser : AppCompatActivity() {


    /**
     * Implemented in setupViews; checks is compared against minCheckedTopics, so it must be the
     * current number of selected topics.
     */
    interface SelectionListener {

        fun onSelectionChanged(checks: Int)
    }

    private var topicsRecycler: RecyclerView? = null
    private var continueButton: Button? = null
    private var topicChooserModel: TopicChooserModel? = null
    /**
     * Read from remote config in onCreate and compared with selection counts both in the listener
     * and on click.
     */
    private var minCheckedTopics: Long = 0
    private var userModel: UserModel? = null
    private var adapter: TopicChooserAdapter? = null
    /**
     * Handed to the adapter in setupViews; arrangeTopics must run first so the fixed topic ids are
     * already in it.
     */
    private val selectedTopicIds = mutableSetOf<String>()
    /**
     * Filled by the DI inject call in onCreate; using it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fireBaseEventUseCase: AnalyticsTracker
    private fun initData() {
        val remoteString =
            RadioLyApplication.instance.firebaseRemoteConfig.getString("onb_topics")
        val listType = object : TypeToken<List<TopicChooserModel.Topic>>() {}.type
        // If Gson yields null, for example for a JSON null, an empty list is used; malformed JSON
        // throws instead.
        val list: MutableList<TopicChooserModel.Topic> =
            Gson().fromJson<MutableList<TopicChooserModel.Topic>>(remoteString, listType) ?: mutableListOf()
        // Reorders the list in place and records the fixed ids before the model wraps it.
        arrangeTopics(list)
        topicChooserModel = TopicChooserModel(list)
    }
    /**
     * Leaves the fixed topics first in their original order, followed by the unfixed ones in
     * random order; for example, [A fixed, B, C fixed, D] becomes [A, C, then B and D shuffled].
     */
    private fun arrangeTopics(topics: MutableList<TopicChooserModel.Topic>) {
        // Separate fixed and unfixed topics
        val fixedTopics = mutableListOf<TopicChooserModel.Topic>()
        val unfixedTopics = mutableListOf<TopicChooserModel.Topic>()

        for (topic in topics) {
            if (topic.isFixed) {
                // Add fixed topic to both the fixedTopics list and selectedTopicIds
                fixedTopics.add(topic)
                // Ids go into a set, so a duplicate id counts once.
                selectedTopicIds.add(topic.topicId)
            } else {
                // Add unfixed topic to the unfixedTopics list
                unfixedTopics.add(topic)
            }
        }

        // Clear the original list and add fixed topics first
        topics.clear()

        // The shuffle runs on every initData call, so the order of unfixed topics differs each
        // time the screen is created.
        unfixedTopics.shuffle()
        topics.addAll(fixedTopics)
        topics.addAll(unfixedTopics)

    }

    private fun setupViews() {
        val columns = 2
        // Must run after initData, since the adapter receives topicChooserModel and
        // selectedTopicIds as they are at this point.
        val gridLayoutManager = GridLayoutManager(this, columns)
        topicsRecycler?.layoutManager = gridLayoutManager
        adapter = TopicChooserAdapter(
            this,
            topicChooserModel,
            selectedTopicIds,
            object : SelectionListener {
                @SuppressLint("SetTextI18n")
                override fun onSelectionChanged(checks: Int) {
                    // With minCheckedTopics 3, one selection shows SELECT 2 MORE TO CONTINUE and
                    // keeps the button disabled, while three or more enable it.
                    if (checks >= minCheckedTopics) {
                        continueButton?.text = "CONTINUE"
                        continueButton?.isEnabled = true
                    } else {
                        continueButton?.isEnabled = false
                        continueButton?.text = "SELECT ${minCheckedTopics - checks} MORE TO CONTINUE"
                        continueButton?.isEnabled = false
                    }
                }
            })
        topicsRecycler?.adapter = adapter
        continueButton?.setOnClickListener {
            // Disabled first so repeated taps cannot open the next screen twice; if the count
            // check fails, the button stays disabled until the listener enables it again.
            continueButton?.isEnabled = false
            // Save the selected topics
            val selectedTopics = adapter?.getSelectedTopics()
            // Saving, tracking and navigation all happen only when this count check passes.
            if (NumberUtils.orZero(adapter?.getSelectedTopics()?.size) >= minCheckedTopics) {
                CommonLib.setSelectedTopics(selectedTopics)
                fireBaseEventUseCase.trackOnboardingCategories(selectedTopics)
                val i: Intent = if(NumberUtils.orZero(adapter?.getSelectedTopics()?.size) >= minCheckedTopics){
                    //next screen Profile Screen
                    Intent(this, ProfileEditActivity::class.java).apply {
                        // The user model received in onCreate is forwarded unchanged; it is null
                        // if the launching intent carried none.
                        putExtra("user_model", userModel)
                    }
                } else {
                    //Skip Profile Screen,go to Feed Activity
                    Intent(this, FeedActivity::class.java)
                }
                startActivity(i)
                // Finishing removes this screen from the back stack, so going back from the next
                // screen does not return here.
                this.finish()

            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        OrientationUtils.applyTabletOrientation(this)
        super.onCreate(savedInstanceState)
        userModel = intent.getSerializableExtra("user_model") as UserModel?
        setContentView(R.layout.topic_chooser)
        // Injection fills fireBaseEventUseCase and must come before the trackScreenView call.
        RadioLyApplication.instance.sharedDiComponent.inject(this)
        fireBaseEventUseCase.trackScreenView("35")
        CommonLib.onActivityNoop(this)
        initData()
        minCheckedTopics = RadioLyApplication.instance.firebaseRemoteConfig.getLong("min_checked_topics");
        // A zero from remote config, which is also what an unset key returns, falls back to 3.
        if (minCheckedTopics == 0L) {
            minCheckedTopics = 3L
        }
        topicsRecycler = findViewById(R.id.topics)
        continueButton = findViewById(R.id.continue_start)
        // This sets the initial label and disabled state before the adapter reports any count;
        // with the default minimum it reads SELECT 3 MORE TO CONTINUE.
        continueButton?.text = "SELECT $minCheckedTopics MORE TO CONTINUE"
        continueButton?.isEnabled = false
        setupViews()
    }

    override fun onResume() {
        super.onResume()
    }
}
