/*
 * Modes 0 and 1 write "1" or "2" into the fragment title and then run handleListenClick. Modes 2
 * and 3 run it with the title unchanged, and any other mode starts RecognizeSongActivity.
 */
package app.home.main

import android.content.Intent
import com.ralterix.android.humming.ui.main.HomeNewFragment
import com.ralterix.android.humming.ui.song.RecognizeSongActivity

/**
 * 按 mode 设置识曲类型并处理点击，或打开识曲页面
 */
class HomeSongTypeAction(private val fragment:HomeNewFragment, private val mode: Int): () -> Unit{
	override fun invoke(): Unit = perform()
	fun perform() {

			when(mode) {
				0 -> {
					fragment.title = "1"
					HomeNewFragment.handleListenClick(fragment)
				}

				1 -> {
					fragment.title = "2"
					HomeNewFragment.handleListenClick(fragment)
				}

				2 -> {
					HomeNewFragment.handleListenClick(fragment)
				}

				3 -> {
					HomeNewFragment.handleListenClick(fragment)
				}

				else -> {
					val context = fragment.requireActivity()
					val intent = Intent(context, RecognizeSongActivity::class.java)
					// The songType extra carries whatever title an earlier mode 0 or 1 stored on
					// the same fragment.
					intent.putExtra("songType", fragment.title)
					context.startActivity(intent)
				}
			}

	}
}
