/*
 * Shows a full-screen dialog with a title, body text, a reset area and a close button. The chained
 * setters only store the title and content, which show() copies into the views, so they must be
 * called before showing. Reset runs the onReset callback and then dismisses, while close only
 * dismisses.
 */
package com.ralterix.android.humming.ui.song

import android.content.Context
import android.view.ViewGroup
import com.ralterix.android.humming.R
import com.ralterix.android.humming.databinding.DialogEmptyResultBinding
import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog
import util.onPress

class EmptyResultDialog(
    context: Context,
    private val onReset: () -> Unit = {}
) : QMUIBaseDialog(context, R.style.dialog) {

    private val binding = DialogEmptyResultBinding.inflate(layoutInflater)

    private var title: CharSequence? = null
    private var content: CharSequence? = null

    init {
        setContentView(binding.root, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ))

        binding.llReset.onPress {
            onReset()
            dismiss()
        }
        binding.ivClose.onPress { dismiss() }
    }

    fun setTitleText(title: CharSequence) = apply { this.title = title }

    fun setContent(content: CharSequence) = apply { this.content = content }

    override fun show() {
        // A null field leaves whatever text the layout inflated with.
        title?.let { binding.tvTitle.text = it }
        content?.let { binding.tvContent.text = it }
        super.show()
    }
}
