/*
 * Drives the 摇一摇 tab. The view model's page data sets up the current task as a ShakeRecord,
 * accelerometer events add shakes to it while the tab is visible, and reaching the limit shows the
 * red-packet dialog. Opening the packet clears the record, claims the task on the server and
 * reloads the page, which supplies the next task through showData. record and redPacketShown are
 * the shared state: with no record, shakes count only for the day, and a shown packet stops
 * counting altogether.
 */
package com.hb.ddfg.ui.yyy

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.promo.CountStore
import app.promo.PageData
import app.promo.ShakeRecord
import app.state.LoadState
import app.state.dispatchLoad
import com.hb.ddfg.databinding.HbFragmentYyyBinding
import com.solroto.base.loading.LoadingFragment
import kotlinx.coroutines.launch
import kotlin.math.sqrt
import user.UserRepository

/**
 * 摇一摇: the page data from the server, its description, the current task with its progress, and whether a withdrawal
 * is open. While the tab is in view, each shake of the device counts for the day and for the current task; once the
 * task's shakes are reached its red packet shows, and opening it claims the task's gift.
 */
class HBYYYFragment : LoadingFragment<HBYYYVM, HbFragmentYyyBinding>(), SensorEventListener {

    companion object {
        /** A shake: the acceleration (gravity included) above twice gravity... */
        private const val SHAKE_ACCELERATION = SensorManager.GRAVITY_EARTH * 2
        /** ...and at least this long (ns) after the last one. */
        private const val SHAKE_INTERVAL = 500_000_000L
    }

    /**
     * Event timestamp (ns) of the last counted shake; rejected events leave it unchanged.
     */
    private var lastShakeAt = 0L
    /**
     * True from the moment the packet dialog is asked for until its callback runs; it blocks both
     * a second dialog and shake counting.
     */
    private var redPacketShown = false
    /** The current task with its shakes, as last read from the server and counted on since. */
    private var record: ShakeRecord? = null

    override fun initViews() {
        super.initViews()
        observeLiveData(viewModel.data) { outcome -> outcome.onSuccess(::showData) }
        dispatchLoad(LoadState.defaultState(), viewModel)
    }

    private fun showData(data: PageData?) {
        data ?: return
        binding.tvDesc.text = data.getDescription()
        // A page without a task leaves record null, so later shakes only increment the day's
        // count.
        record = data.getTaskBean()?.let { task -> ShakeRecord(task, data.getProgressCount()).also(::showRecord) }
        binding.tvWithdraw.isVisible = data.isWithdrawable()
    }

    private fun showRecord(record: ShakeRecord) {
        binding.tvTask.text = record.getShakeLabel()
        binding.tvGift.text = record.getGiftValueText()
        binding.pbTask.max = record.getLimitValue()
        binding.pbTask.progress = record.getShakeNumber()
        // The check also runs on load, so a task read back with 10 of 10 shakes shows the packet
        // without any new shake.
        if (record.getShakeNumber() >= record.getLimitValue()) showRedPacket(record)
    }

    /** Opening claims the task's gift and reads the page again (the next task); closing leaves the task as it is. */
    private fun showRedPacket(record: ShakeRecord) {
        if (redPacketShown) return
        redPacketShown = true
        // The callback uses the record passed in, so the claimed id is the task that filled up,
        // even though this.record is cleared.
        HBYYYHBDialog.show(requireContext()) { opened ->
            redPacketShown = false
            // Closing keeps the full record, so the next counted shake, at 11 of 10, shows the
            // packet again.
            if (opened) {
                // Clearing first stops shakes from adding to a task being claimed until the reload
                // brings the next one.
                this.record = null
                lifecycleScope.launch {
                    UserRepository.claimTask(null, record.getTaskId())
                    dispatchLoad(LoadState.defaultState(), viewModel)
                }
            }
        }
    }

    override fun onVisibleChanged(visible: Boolean) {
        super.onVisibleChanged(visible)
        // Without a context, nothing is registered or removed.
        val sensors = context?.getSystemService(SensorManager::class.java) ?: return
        if (visible) {
            // A device without an accelerometer gets no listener, so the page shows its data but
            // never counts shakes.
            sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
                ?.let { sensors.registerListener(this, it, SensorManager.SENSOR_DELAY_UI) }
        } else {
            // Unregistering while hidden keeps shakes made on other tabs from counting.
            sensors.unregisterListener(this)
        }
    }

    override fun onSensorChanged(event: SensorEvent) {
        val (x, y, z) = event.values
        // This is the magnitude of the acceleration vector: about 9.8 at rest against a threshold
        // of about 19.6; values (15, 10, 9.8) give about 20.5 and pass.
        if (redPacketShown || sqrt(x * x + y * y + z * z) < SHAKE_ACCELERATION) return
        // Events within 500 ms of the last counted one are dropped: after a shake counted at 1.0
        // s, one at 1.3 s is ignored and one at 1.6 s counts.
        if (event.timestamp - lastShakeAt < SHAKE_INTERVAL) return
        lastShakeAt = event.timestamp
        CountStore.incrementCount()
        // A new ShakeRecord with one more shake replaces the old one and is shown, which may open
        // the packet.
        record = record?.let { ShakeRecord(it.getTask(), it.getShakeNumber() + 1).also(::showRecord) }
    }

    /**
     * Accuracy changes do not affect shake detection.
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit
}
