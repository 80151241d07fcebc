/*
 * Keeping Longs as Long lets getLongExtra read them. An Int 5 would arrive as the text "5", and
 * getLongExtra would then return its default.
 */
package navigation

import android.content.Context
import android.content.Intent

object ActivityNavigator {

    /** Starts cls with each pair as an extra; a value that is not a Long is passed as text. */
    fun startActivity(context: Context, cls: Class<*>, extras: Array<Pair<String, Any?>>) {
        val intent = Intent(context, cls)
        for ((key, value) in extras) {
            if (value is Long) intent.putExtra(key, value) else intent.putExtra(key, value?.toString())
        }
        context.startActivity(intent)
    }
}
