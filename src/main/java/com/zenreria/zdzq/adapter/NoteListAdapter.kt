/*
 * Holds its own copy of the notes, refilled by setList. It reports row taps with itself, the row
 * view and the position, so the listener can call getItem. Because getItemViewType returns layout
 * ids, onCreateViewHolder inflates the viewType directly, which serves both the note row and the
 * empty view.
 */
package com.zenreria.zdzq.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.vbjdtnqjn.uobbveqhjxb.raukeiw.R
import com.zenreria.zdzq.entity.NoteModel

/** Rows of notes; while there are none, the one row is the empty view, its layout id the view type. */
class NoteListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val notes = mutableListOf<NoteModel>()
    /**
     * Zero means there is no empty view, and an empty list then has no rows.
     */
    private var emptyLayout = 0
    private var onItemClick: ((NoteListAdapter, View, Int) -> Unit)? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setList(list: List<NoteModel>) {
        notes.clear()
        notes.addAll(list)
        notifyDataSetChanged()
    }

    fun getItem(position: Int) = notes[position]

    fun setOnItemClickListener(listener: (NoteListAdapter, View, Int) -> Unit) {
        onItemClick = listener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setEmptyView(@LayoutRes layoutRes: Int) {
        emptyLayout = layoutRes
        notifyDataSetChanged()
    }

    private fun showsEmpty() = notes.isEmpty() && emptyLayout != 0

    override fun getItemCount() = if (showsEmpty()) 1 else notes.size

    override fun getItemViewType(position: Int) = if (showsEmpty()) emptyLayout else R.layout.item_note

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The empty row has no note and gets no click handler.
        if (showsEmpty()) return
        val note = notes[position]
        // Only the first line is shown, so content of two lines shows the first, and empty content
        // shows an empty line.
        holder.itemView.findViewById<TextView>(R.id.tv_content).text = note.content.lineSequence().first()
        holder.itemView.findViewById<TextView>(R.id.tv_time).text = note.editTimeText()
        // The position is read when the row is tapped, so it follows any moves since binding.
        holder.itemView.setOnClickListener { onItemClick?.invoke(this, it, holder.adapterPosition) }
    }
}
