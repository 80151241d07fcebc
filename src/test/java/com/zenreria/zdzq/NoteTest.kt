/*
 * Checks the note screens under Robolectric, with notes kept through the LitePal stub's SQLite
 * store. Notes are written by filling AddNoteActivity and clicking save, then read back as the row
 * texts of NoteListActivity's RecyclerView. Each test has one list controller, which is created
 * before any note exists but set up only after the saves. After an edit the controller is paused
 * and resumed, and the list must then show the edited note first.
 */
package com.zenreria.zdzq

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.vbjdtnqjn.uobbveqhjxb.raukeiw.R
import com.zenreria.zdzq.activty.AddNoteActivity
import com.zenreria.zdzq.activty.NoteListActivity
import com.zenreria.zdzq.entity.NoteModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class NoteTest {

    private val list = Robolectric.buildActivity(NoteListActivity::class.java)

    private fun edit(text: String, intent: Intent? = null): AddNoteActivity {
        val editor = Robolectric.buildActivity(AddNoteActivity::class.java, intent).setup().get()
        editor.binding.content.setText(text)
        editor.findViewById<View>(R.id.btn_save).performClick()
        // Keeps two saves in a row from landing in the same millisecond, which the
        // last-edited-first order relies on.
        Thread.sleep(2)
        return editor
    }

    private fun listed(): List<String> {
        // Lets up to a second of posted main-thread work run, so the rows are laid out before they
        // are counted.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val rows = list.get().binding.rvNotes
        // A row without a tv_content child is read as a TextView itself; any other row type makes
        // the cast throw ClassCastException.
        return (0 until rows.childCount).map { i ->
            rows.getChildAt(i).let { it.findViewById(R.id.tv_content) ?: it as TextView }.text.toString()
        }
    }

    @Test
    fun notesAreListedLastEditedFirstAndEditedFromTheList() {
        edit("买菜\n鸡蛋")
        edit("开会")
        list.setup()
        assertEquals(listOf("开会", "买菜"), listed())

        // Index 1 is the older note, 买菜. Its two-line text must come back whole in the editor.
        list.get().binding.rvNotes.getChildAt(1).performClick()
        ShadowLooper.idleMainLooper()
        val opened = shadowOf(list.get()).nextStartedActivity
        assertEquals(AddNoteActivity::class.java.name, opened.component!!.className)
        val editor = Robolectric.buildActivity(AddNoteActivity::class.java, opened).setup().get()
        assertEquals("买菜\n鸡蛋", editor.binding.content.text.toString())
        editor.binding.addImg.performClick()
        val picker = shadowOf(editor).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT to "image/*", picker.action to picker.type)
        // Answers the picker with a file URI. After the next save, that exact string must be
        // stored in the note's img field.
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.parse("file:///sdcard/1.png")))
        editor.binding.content.setText("买水果")
        editor.findViewById<View>(R.id.btn_save).performClick()
        assertTrue(editor.isFinishing)

        list.pause().resume()
        assertEquals(listOf("买水果", "开会"), listed())
        // The id extra of the intent the list started is used as the row id of the edited note.
        assertEquals("file:///sdcard/1.png", LitePal.find(NoteModel::class.java, opened.getLongExtra("id", 0))!!.img)
    }

    @Test
    fun emptyNoteIsRefusedAndTheListShowsItsEmptyView() {
        // A note of only whitespace is refused: the editor stays open and shows a toast.
        assertFalse(edit(" ").isFinishing)
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast())
        list.setup()
        assertEquals(listOf("暂无内容"), listed())
    }
}
