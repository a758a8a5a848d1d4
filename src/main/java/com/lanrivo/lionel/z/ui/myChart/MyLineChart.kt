/*
 * Wraps an MPAndroidChart LineChart as a scrolling live line of the latest 100 integer values. The
 * constructor styles the chart and installs one empty data set. Each updateValue call runs on a
 * single background thread. It appends the value to a size-limited LruCache keyed by a rising
 * index and turns the cache contents into entries. It then hands those entries to runOnUi, which
 * calls setData to replace the line's values. The chart's y axis is fixed to valueScope. test
 * feeds random values into this path from a timer. endWork cancels the job behind this coroutine
 * scope.
 */
package com.lanrivo.lionel.z.ui.myChart

import android.graphics.Color
import android.util.LruCache
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.lanrivo.lionel.z.util.runOnUi
import com.lanrivo.lionel.z.util.toArrayList
import java.util.Random
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.timer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 本类用途：自定义一种MPAndroidChart图表LineChart。
 */
class MyLineChart constructor(val chart: LineChart) : CoroutineScope {


    /**
     * This job is the parent of every coroutine launched in this scope, so cancelling it in
     * endWork cancels them all.
     */
    @Suppress("RemoveExplicitTypeArguments")
    val job: CompletableJob = Job()
    @Suppress("RemoveExplicitTypeArguments")
    override val coroutineContext: CoroutineContext = Dispatchers.IO + job


    /**
     * This range sets the fixed y-axis limits in initChartParam.
     */
    private val valueScope = -100f..100f

    /**
     * 线条颜色
     */
    private var lineColor: Int = Color.parseColor("#B30ADC")

    enum class ELineColor(val colorInt:Int) {
        COLOR_1(Color.parseColor("#B30ADC")),
        COLOR_2(Color.parseColor("#C3234F"))
    }


    /**
     * Reads the data set at index 0, which init creates through setData. Nothing here redraws the
     * chart, so the new colour appears the next time the chart draws.
     */
    fun setLineColor(colorStyle:ELineColor){
        lineColor =colorStyle.colorInt
        val set: LineDataSet = chart.data.getDataSetByIndex(0) as LineDataSet
        set.color = lineColor
    }


    /**
     * Kotlin runs initialisers in the order they are declared, so this block runs before
     * viewPortCount, the cache and the thread pool below are set. The two steps only use the chart
     * and lineColor.
     */
    init {
        //1.初始化线
        initChartParam()
        //2.初始化数据
        setData(ArrayList())
    }


    /**
     * 展示多少个数据点
     */
    private val viewPortCount = 100
    /**
     * Holds the key of the newest cache entry. It starts at -1 so that the first fill uses keys 0
     * to viewPortCount - 1.
     */
    private val lastIndexOfCache = AtomicInteger(-1)
    val valueCache = LruCache<Int, Int>(viewPortCount).also {
        initLruCache(it)
    }
    private val threadPool: ExecutorService = Executors.newSingleThreadExecutor()


    /**
     * Appends viewPortCount zeros after the current last key. Starting from -1, this stores keys 0
     * to 99 and leaves lastIndexOfCache at 99.
     */
    fun initLruCache(cache: LruCache<Int, Int>) {
        for (i in 1..viewPortCount) {
            cache.put(lastIndexOfCache.get() + 1, 0)
            lastIndexOfCache.incrementAndGet()
        }
    }

    /**
     * 当前实时值
     */
    val currentValue: Int
        get() = valueCache.get(lastIndexOfCache.get())


    fun updateValue(value: Int) {
        threadPool.execute {
            // putCount counts every put ever made. After the initial fill it is already 100, so
            // this refill runs only if fewer puts have happened.
            if (valueCache.putCount() < viewPortCount)
                initLruCache(valueCache) //lru首次成员不够，就先填充一下
            // With last key 99, the value goes in at key 100. The cache is capped at 100 entries,
            // so it drops the least recently used entry, normally key 0, and the window becomes
            // keys 1 to 100.
            val addAndGet = lastIndexOfCache.get() + 1
            valueCache.put(addAndGet, value)
            lastIndexOfCache.set(addAndGet)
            // The snapshot lists entries from least to most recently accessed. Using each key as
            // the x position makes the line shift left as new keys arrive.
            val entryList = valueCache.snapshot().map { (k, v) ->
                Entry(k.toFloat(), v.toFloat())
            }.toArrayList()

            runOnUi {
                setData(entryList)
            }
        }

    }


    private fun initChartParam() {
        // background color
        chart.setDrawGridBackground(false)
        chart.setDrawBorders(false)
        chart.setBackgroundColor(Color.TRANSPARENT)
        // no description text
        chart.description.isEnabled = false
        chart.setTouchEnabled(false)
        chart.setPinchZoom(false)
        chart.getLegend().isEnabled = false


        val xAxis = chart.xAxis    //控制横坐标
        xAxis.axisLineColor = Color.parseColor("#0B6ED0")
        xAxis.axisLineWidth = 2f
        xAxis.isEnabled = true
        xAxis.position = XAxis.XAxisPosition.BOTH_SIDED
        xAxis.setLabelCount(0, true)
        xAxis.setDrawLabels(false)
        xAxis.isEnabled = true

        val leftAxis = chart.axisLeft     //控制纵坐标
        // Fixing both limits stops the chart from rescaling itself to fit each new batch of data.
        leftAxis.axisMaximum = valueScope.endInclusive
        leftAxis.axisMinimum = valueScope.start
        leftAxis.setLabelCount(3, true)
        leftAxis.setDrawLabels(false)
        leftAxis.gridColor = Color.parseColor("#B29D2D")
        leftAxis.setDrawGridLines(true)
        leftAxis.gridLineWidth = 1.5f
        leftAxis.setDrawAxisLine(false)
        chart.axisLeft.isEnabled = true
        chart.axisRight.isEnabled = false

        chart.invalidate()

    }


    fun test() = launch {
        // Every 30 ms the timer thread calls updateValue with nextInt(200) - 100, which falls in
        // -100..99, inside the axis range.
        timer("aaa", false, period = 30L) {
            updateValue(Random().nextInt(200) - 100)
        }
    }

    internal fun setData(entryList: ArrayList<Entry>) {


        // In the update path, notifyDataChanged recomputes the data's bounds, notifyDataSetChanged
        // recalculates the chart and invalidate redraws it. The first call, made from init, takes
        // the else branch instead.
        if (chart.data != null && chart.data.dataSetCount > 0) {
            val set = chart.data.getDataSetByIndex(0) as LineDataSet
            set.values = entryList
            chart.data.notifyDataChanged()
            chart.notifyDataSetChanged()
            chart.invalidate()
        } else {
            chart.data = initLindData(0, entryList)

        }
    }


    /**
     * 生命周期结束时，调用此方法，以结束协程。
     */
    fun endWork() {
        job.cancel()
    }


    /**
     * The index only appears in the label. The result is a single smooth curve on the left axis
     * with no circles, no fill and no value text.
     */
    private fun initLindData(index: Int, entryList: ArrayList<Entry>): LineData {
        val set1 = LineDataSet(ArrayList(), "DataSet $index")
        set1.mode = LineDataSet.Mode.CUBIC_BEZIER
        set1.isVisible = true

        set1.values = entryList
        set1.axisDependency = YAxis.AxisDependency.LEFT
        set1.color = lineColor
        set1.setDrawCircles(false)
        set1.setCircleRadius(3f)
        set1.fillAlpha = 180
        set1.setDrawFilled(false)
        set1.fillColor = Color.BLUE
        set1.highLightColor = Color.TRANSPARENT
        set1.valueTextSize = 9f
        val dataSets = ArrayList<ILineDataSet>()
        dataSets.add(set1) // add the data sets

        val data = LineData(dataSets)
        data.setDrawValues(false)
        return data
    }


    /**
     * Builds two sets of count points each. The first is all zeros, filled down to the axis
     * minimum. The second holds random values in [30, 30 + range), filled up to the axis maximum.
     * When data already exists, it expects data sets at indices 0 and 1.
     */
    private fun setData1(count: Int, range: Float) {
        val values1 = ArrayList<Entry>()
        for (i in 0 until count) {
            values1.add(Entry(i.toFloat(), 0f))
        }

        val values2 = ArrayList<Entry>()

        for (i in 0 until count) {
            val `val` = (Math.random() * range).toFloat() + 30
            values2.add(Entry(i.toFloat(), `val`))
        }

        val set1: LineDataSet
        val set2: LineDataSet

        if (chart.data != null && chart.data.dataSetCount > 0) {
            set1 = chart.data.getDataSetByIndex(0) as LineDataSet
            set2 = chart.data.getDataSetByIndex(1) as LineDataSet
            set1.values = values1
            set2.values = values2
            chart.data.notifyDataChanged()
            chart.notifyDataSetChanged()
        } else {
            // create a dataset and give it a type
            set1 = LineDataSet(values1, "DataSet 1")
            set1.axisDependency = YAxis.AxisDependency.LEFT
            set1.color = Color.rgb(255, 241, 46)
            set1.setDrawCircles(false)
            set1.lineWidth = 2f
            set1.setCircleRadius(3f)
            set1.fillAlpha = 255
            set1.setDrawFilled(true)
            set1.fillColor = Color.WHITE
            set1.highLightColor = Color.rgb(244, 117, 117)
            set1.setDrawCircleHole(false)

            set1.fillFormatter = IFillFormatter { _, _ -> chart.axisLeft.axisMinimum }

            // create a dataset and give it a type
            set2 = LineDataSet(values2, "DataSet 2")
            set2.axisDependency = YAxis.AxisDependency.LEFT
            set2.color = Color.rgb(255, 241, 46)
            set2.setDrawCircles(false)
            set2.lineWidth = 2f
            set2.setCircleRadius(3f)
            set2.fillAlpha = 255
            set2.setDrawFilled(true)
            set2.fillColor = Color.WHITE
            set2.setDrawCircleHole(false)
            set2.highLightColor = Color.rgb(244, 117, 117)
            set2.fillFormatter = IFillFormatter { _, _ -> chart.axisLeft.axisMaximum }
            val dataSets = ArrayList<ILineDataSet>()
            dataSets.add(set1) // add the data sets
            dataSets.add(set2) // add the data sets

            // create a data object with the data sets
            val data = LineData(dataSets)
            data.setDrawValues(false)

            // set data
            chart.data = data
        }
    }
}
