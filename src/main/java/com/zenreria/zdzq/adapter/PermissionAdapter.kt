/*
 * Shows one row per PermissionItem with its icon, its texts and one of two status labels chosen by
 * isGranted. A row tap reports only the position, so the owner maps it back to its item. The
 * labels change only when the owner tells the adapter to rebind.
 */
package com.zenreria.zdzq.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vbjdtnqjn.uobbveqhjxb.raukeiw.R
import com.zenreria.zdzq.entity.PermissionItem

class PermissionAdapter(
    private val items: List<PermissionItem>,
    private val onClick: (Int) -> Unit,
) : RecyclerView.Adapter<PermissionAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.iv_icon)
        val title: TextView = view.findViewById(R.id.tv_title)
        val description: TextView = view.findViewById(R.id.tv_desc)
        val status: TextView = view.findViewById(R.id.tv_status)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_permission, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.icon.setImageResource(item.icon)
        holder.title.text = item.title
        holder.description.text = item.description
        holder.status.text = if (item.isGranted) "已开启" else "去设置"
        // The position is read at tap time, not at bind time, so it stays right after rows move.
        holder.itemView.setOnClickListener { onClick(holder.adapterPosition) }
    }

    override fun getItemCount() = items.size
}
