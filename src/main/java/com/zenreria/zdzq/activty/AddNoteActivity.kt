/*
 * Edits the stored note whose id extra matches, or a new note when none does, and writes it back
 * only on save. The note is loaded in setupViews before any button can open the image picker, and
 * the picker's result sets the note's picture URI.
 */
package com.zenreria.zdzq.activty

import android.net.Uri
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import com.vbjdtnqjn.uobbveqhjxb.raukeiw.R
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.databinding.ActivityNoteAddBinding
import com.zenreria.zdzq.entity.NoteModel
import org.litepal.LitePal

class AddNoteActivity : AdActivity<ActivityNoteAddBinding>() {

    private lateinit var note: NoteModel

    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            note.img = uri.toString()
            binding.img.setImageURI(uri)
        }
    }

    override fun setupViews() {
        note = LitePal.find(NoteModel::class.java, intent.getLongExtra("id", 0))
            ?: NoteModel().apply { edittime = System.currentTimeMillis() }
        binding.topBar.setTitle("记事")
        binding.topBar.addLeftBackImageButton().setOnClickListener { finish() }
        binding.topBar.addRightTextButton("保存", R.id.btn_save).setOnClickListener { save() }
        binding.content.setText(note.content)
        binding.time.text = note.editTimeText()
        if (note.img.isNotEmpty()) binding.img.setImageURI(Uri.parse(note.img))
        binding.addImg.setOnClickListener { pickImage.launch("image/*") }
    }

    private fun save() {
        val text = binding.content.text.toString()
        // Text that is blank or only spaces and line breaks keeps the screen open and leaves the
        // stored note as it was.
        if (text.isBlank()) {
            Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show()
            return
        }
        note.content = text
        // Each save stamps the time again, also when the text is unchanged.
        note.edittime = System.currentTimeMillis()
        note.save()
        finish()
    }
}
