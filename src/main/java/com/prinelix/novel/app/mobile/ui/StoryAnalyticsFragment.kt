/*
 * Shows listening analytics for one story. The story arrives as the "model" argument and is read
 * in onCreate; onCreateView inflates the binding and hides the player, and onViewCreated fills the
 * header fields and starts fetchAnalytics. Each analytics result goes through bindAnalytics to
 * setupChart and then populateChart, which draws percent against progress, and bindAnalytics also
 * fills the summary fields. setupChart must assign xAxis and yAxis before populateChart reads
 * them. The binding exists only between onCreateView and onDestroyView.
 */
package com.prinelix.novel.app.mobile.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.share.DropMarkerView
import com.github.mikephil.charting.data.Entry
import com.prinelix.novel.R
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.models.EpisodeAnalyticsModel
import com.prinelix.novel.app.models.StoryModel
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.model.EpisodeAnalyticsPlayData
import app.databinding.EpisodeAnalyticsBinding
import app.events.MiniPlayerCrossedEvent
import app.events.PlayerVisibilityEvent
import app.events.ScreenOpenedEvent
import org.greenrobot.eventbus.EventBus
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter

class StoryAnalyticsFragment() : BaseFragment() {

    /**
     * Set in onCreate from the "model" argument that newInstance writes.
     */
    private var story: StoryModel? = null
    /**
     * Non-null only between onCreateView and onDestroyView, so getBinding and the other !! reads
     * throw outside that span.
     */
    private var binding:EpisodeAnalyticsBinding? = null
    /**
     * Assigned only in setupChart after its null-data check; populateChart is the only reader and
     * runs after that assignment.
     */
    private lateinit var xAxis: XAxis
    private lateinit var yAxis: YAxis


    /**
     * Fixes the X range to 0..storyDuration and the Y range to 0..100, then turns each point into
     * an Entry with x = progress and y = percent. For example, progress 30 with percent 80 plots
     * at (30, 80).
     */
    private fun populateChart(
        datum: List<EpisodeAnalyticsPlayData>?,
        storyDuration: Int,
        sampleRate: Int
    ) {
        // A null list leaves the chart without data, so the no-data text set in setupChart stays
        // visible.
        if (datum == null) return
        
        xAxis.setAxisMinimum(0F)
        xAxis.setAxisMaximum((storyDuration).toFloat())
        yAxis.setAxisMaximum(100F)
        yAxis.setAxisMinimum(0F)


        val values = ArrayList<Entry>()

        for (chartData in datum) {
            // Entries keep the order of the incoming list.
            val entry = Entry(chartData.progress.toFloat(), chartData.percent.toFloat())
            values.add(entry)
        }

        // The label is empty because setupChart disables the legend.
        val lineDataSet = LineDataSet(values, "")

        lineDataSet.setValueTextColor(resources.getColor(R.color.text500)    )
        lineDataSet.setDrawValues(false)
        lineDataSet.enableDashedLine((10f),(5f), 0f)

        lineDataSet.setColor(resources.getColor(R.color.crimson500))
        lineDataSet.setCircleColor(resources.getColor(R.color.crimson500))
        lineDataSet.setDrawFilled(true)
        lineDataSet.setFillDrawable(resources.getDrawable(R.drawable.chart_fill_bg))
        lineDataSet.setLineWidth(0.5f)
        lineDataSet.setCircleRadius(8f)
        lineDataSet.setDrawCircleHole(true)
        lineDataSet.setColor(resources.getColor(R.color.crimson500))
        lineDataSet.setFormSize(15F)
        lineDataSet.setValueTextSize(9f)
        lineDataSet.enableDashedHighlightLine(10f, 5f, 0f)
        lineDataSet.setDrawFilled(true)
        lineDataSet.notifyDataSetChanged()

        val dataSets = ArrayList<LineDataSet>()
        dataSets.add(lineDataSet) // add the data sets

        // create a data object with the data sets
        val data = LineData(dataSets)
        data.setValueFormatter(PercentFormatter())

        // The data and the chart are both notified so the chart recomputes its ranges before the
        // animation redraws it.
        getBinding().lineChart.data = data
        getBinding().lineChart.data.notifyDataChanged()
        getBinding().lineChart.notifyDataSetChanged()
        // Animates both axes over 500 ms each, which also triggers the redraw.
        getBinding().lineChart.animateXY(500, 500)

    }

    /**
     * Returning true swallows every touch, so the seek bar only shows the progress that
     * bindAnalytics sets and cannot be dragged.
     */
    private fun consumeTouch(v: View, event: MotionEvent): Boolean {
        return true
    }

    private fun replaceWithFragment(
        mCurrentFragment: StoryAnalyticsFragment,
        it: View,
    ) {
        // Does nothing when the fragment has no activity. Otherwise the back stack entry lets Back
        // return to these analytics.
        activity
            ?.supportFragmentManager
            ?.beginTransaction()
            ?.replace(R.id.container, WebPageFragment.newInstance(4))
            ?.addToBackStack(null)
            ?.commit()
    }

    /**
     * Styling and the no-data text are applied before the null check, so an empty result still
     * shows a configured chart with its message.
     */
    private fun setupChart(
        data: List<EpisodeAnalyticsPlayData>?,
        storyDuration: Int,
        sampleRate: Int
    ) {
        val binding = binding!!
        binding.lineChart.setBackgroundColor(resources.getColor(R.color.dove))
        binding.lineChart.description.setEnabled(false)
        binding.lineChart.setTouchEnabled(true)
        binding.lineChart.setDrawGridBackground(false)

        // create a custom MarkerView (extend MarkerView) and specify the layout
        // to use for it
        val mv = DropMarkerView(activity, R.layout.analytics_chart_marker)
        mv.setChartView(binding.lineChart) // For bounds control
        binding.lineChart.setMarker(mv) // Set the marker to the chart

        // enable touch gestures
        binding.lineChart.setDragEnabled(true)
        binding.lineChart.setScaleEnabled(true)
        binding.lineChart.setNoDataText("no analytics data available for this episode yet")

        // Returning here leaves xAxis and yAxis unassigned, which is why populateChart is called
        // only below this point.
        if (data == null) return

        binding.lineChart.setNoDataTextColor(resources.getColor(R.color.crimson500))
        binding.lineChart.setPinchZoom(true)

        // Configure X and Y Axis
        binding.lineChart.xAxis.setDrawGridLines(false)
        binding.lineChart.axisLeft.setDrawGridLines(false)
        binding.lineChart.axisRight.setEnabled(false)
        binding.lineChart.legend.setEnabled(false)

        yAxis = binding.lineChart.axisLeft
        xAxis = binding.lineChart.xAxis

        xAxis.setTextColor(resources.getColor(R.color.text500))
        yAxis.setTextColor(resources.getColor(R.color.text500))

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxis.setDrawAxisLine(false)
        yAxis.setDrawAxisLine(false)

        populateChart(data, storyDuration, sampleRate)
    }


    /**
     * Each emission is cast to EpisodeAnalyticsModel and rebuilds the chart and the summary
     * fields. The observer is tied to this fragment's lifecycle.
     */
    private fun fetchAnalytics() {

        RadioLyApplication.instance.userUseCase
            .getEpisodeAnalytics(story?.storyId, story?.showId).observe(this) {
                bindAnalytics(this,it as EpisodeAnalyticsModel)
            }
    }

    override fun onMiniPlayerStateChanged(miniPlayerCrossedEvent: MiniPlayerCrossedEvent?) {

    }

    /**
     * Average play time under 60 is shown as whole seconds, so 45.4 becomes "45" with "secs".
     * Larger values go through CommonLib.formatElapsedTime with "min". The drop-off figure is
     * average*100/duration, so 120 and 600 give "20". The performance score is truncated to Int
     * for both the text and the seek bar.
     */
    private fun bindAnalytics(mcurrentFragment: StoryAnalyticsFragment, it : EpisodeAnalyticsModel) {

        mcurrentFragment.setupChart(it.data, it.storyDuration.toInt(), it.sampleRate)
        // setupChart has already run, so a null data list still gets the no-data chart but leaves
        // the summary fields untouched.
        if (it.data != null){
            val binding = binding!!
            if (it.averagePlayTime < 60) {
                binding.titleText.text = String.format("%.0f",it.averagePlayTime)
                binding.textEighteen.text = "secs"
            } else {
                binding.titleText.text = CommonLib.formatElapsedTime((it.averagePlayTime ).toLong())
                binding.textEighteen.text = "min"
            }
            binding.textSixteen.text = it.perfomanceScore.toInt().toString()
            val dropOff = String.format("%.0f", (it.averagePlayTime * 100) / it.storyDuration)
            binding.textNineteen.text = dropOff
            binding.seekBar.progress = it.perfomanceScore.toInt()

            if (it.showInfoModel != null){
                // The title is replaced only when it is non-empty; otherwise the layout's text
                // stays.
                if (!TextUtils.isEmpty(it.showInfoModel?.title)) binding.textTwentySeven.text = it.showInfoModel?.title
                binding.textTwentyOne.text = "${it.showInfoModel?.showDuration} minutes"
                binding.textTwentyFive.text = "${it.showInfoModel?.totalPlaytime} minutes"
                // The play count is set only when storyStats is present.
                if (it.showInfoModel != null && it.showInfoModel!!.storyStats != null) binding.textTwentyThree.text = CommonLib.formatCount( it.showInfoModel!!.storyStats!!.totalPlays)

            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // sourceName is assigned before super.onCreate runs.
        sourceName = "48"
        story = arguments?.getSerializable("model") as StoryModel
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = EpisodeAnalyticsBinding.inflate(inflater, container, false)
        // These events are posted on every view creation, while the matching
        // PlayerVisibilityEvent(true) is posted only once, in onDestroy.
        EventBus.getDefault().post(ScreenOpenedEvent())
        EventBus.getDefault().post(PlayerVisibilityEvent(false))
        return getBinding().root
    }

    fun getBinding(): EpisodeAnalyticsBinding {
        return binding!!
    }

    override fun onDestroy() {
        // The player is shown again when the fragment itself is destroyed, not when only its view
        // goes away.
        EventBus.getDefault().post(PlayerVisibilityEvent(true))
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference stops the fragment from holding views after they are destroyed,
        // for example while it sits on the back stack.
        binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = getBinding()
        binding.seekBar.setOnTouchListener { v, event -> consumeTouch(v, event) }

        story?.let {
            binding.textNine.text = it.title
            binding.textThree.text = CommonLib.formatElapsedTime(it.duration)
            binding.textFive.text = "${it.storyStats?.totalPlays}"
            binding.textEleven.text = it.createdAt
            binding.textSeven.text = "${it.storyStats?.shareCount}"
            // fetchAnalytics runs only when story is non-null, so the ids it passes come from a
            // present story.
            fetchAnalytics()
        }

        binding.textThirteen.setOnClickListener {
            replaceWithFragment(this, it)
        }
    }

    companion object Factory {

        fun newInstance(
            storyModel: StoryModel,
        ): StoryAnalyticsFragment {
            val args = Bundle()
            // "model" is the key that onCreate reads back.
            args.putSerializable("model", storyModel)
            val fragment = StoryAnalyticsFragment()
            fragment.arguments = args
            return fragment
        }
    }

}

/**
 * Truncates toward zero before adding the percent sign, so 87.9 becomes "87%".
 */
class PercentFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        return "${value.toInt()}%"
    }
}
