/*
 * Shows one row per alarm from the list it is given. It reads that list but never changes it, so
 * its owner must notify it after each change. Row taps, long taps and switch flips are passed back
 * together with the row's alarm.
 */
package com.zenreria.zdzq.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vbjdtnqjn.uobbveqhjxb.raukeiw.R
import com.zenreria.zdzq.entity.AlarmClock

class AlarmClockAdapter(
    private val alarms: List<AlarmClock>,
    private val onClick: (AlarmClock) -> Unit,
    private val onLongClick: (AlarmClock) -> Unit,
    private val onToggle: (AlarmClock, Boolean) -> Unit,
) : RecyclerView.Adapter<AlarmClockAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val time: TextView = view.findViewById(R.id.tv_time)
        val repeat: TextView = view.findViewById(R.id.tv_repeat)
        val label: TextView = view.findViewById(R.id.tv_label)
        val enabled: Switch = view.findViewById(R.id.switch_enabled)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_alarm, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val alarm = alarms[position]
        holder.time.text = alarm.timeText()
        holder.repeat.text = alarm.repeatText()
        holder.label.text = alarm.label
        // Clearing the listener first keeps a recycled row's old listener, which is bound to
        // another alarm, from firing when isChecked is set for this one.
        holder.enabled.setOnCheckedChangeListener(null)
        holder.enabled.isChecked = alarm.isEnabled
        holder.enabled.setOnCheckedChangeListener { _, isChecked -> onToggle(alarm, isChecked) }
        holder.itemView.setOnClickListener { onClick(alarm) }
        // Returning true consumes the long tap, so no click follows it.
        holder.itemView.setOnLongClickListener { onLongClick(alarm); true }
    }

    override fun getItemCount() = alarms.size
}
