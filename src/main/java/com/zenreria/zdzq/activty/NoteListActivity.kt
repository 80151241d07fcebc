/*
 * Lists saved notes with the most recently edited first and sends both adding and editing through
 * an ad step. A click first records in pendingAction whether to create (0) or edit (1), plus the
 * tapped position, and then calls showAd. launchEditor later reads those fields and opens
 * AddNoteActivity, passing the note id when editing. Notes are reloaded from LitePal on every
 * resume.
 */
package com.zenreria.zdzq.activty

import androidx.recyclerview.widget.LinearLayoutManager
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.adapter.NoteListAdapter
import com.zenreria.zdzq.databinding.ActivityNoteListBinding
import com.zenreria.zdzq.entity.NoteModel
import com.vbjdtnqjn.uobbveqhjxb.raukeiw.R
import navigation.ActivityNavigator
import org.litepal.LitePal

class NoteListActivity : AdActivity<ActivityNoteListBinding>() {

    private lateinit var madapter: NoteListAdapter
    /**
     * Stays -1 until an item click sets it to the tapped position.
     */
    private var selectedIndex: Int = -1
    private var pendingAction: Int = -1

    private fun launchEditor() {
        // Any value other than 0 or 1, including the initial -1, starts nothing.
        when (pendingAction) {
            0 -> ActivityNavigator.startActivity(this, AddNoteActivity::class.java, arrayOf())
            1 -> {
                val model = madapter.getItem(selectedIndex)
                ActivityNavigator.startActivity(this, AddNoteActivity::class.java, arrayOf("id" to model.id))
            }
        }
    }

    private fun loadNotes() {
        // Ordered by edittime descending, so the latest edit comes first; an empty result shows
        // the empty_ui layout.
        madapter.setList(LitePal.order("edittime desc").find(NoteModel::class.java))
    }

    override fun setupViews() {
        binding.back.setOnClickListener { finish() }
        binding.btnAdd.setOnClickListener { pendingAction = 0; showAd() }

        binding.rvNotes.layoutManager = LinearLayoutManager(context)
        madapter = NoteListAdapter()
        binding.rvNotes.adapter = madapter
        madapter.setOnItemClickListener { _, _, position ->
            pendingAction = 1
            selectedIndex = position
            showAd()
        }
        madapter.setEmptyView(R.layout.empty_ui)
    }

    override fun onPostCreate() {
        super.onPostCreate()
        binding.rvNotes.post(this::launchEditor)
    }

    override fun onResume() {
        super.onResume()
        // Runs 500 ms after each resume, so the list is read again whenever the user returns to
        // this screen.
        binding.rvNotes.postDelayed(this::loadNotes, 500L)
    }
}
