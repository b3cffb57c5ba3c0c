/*
 * Dialog shown when recognitions have run out, offering a free unlock when showFree is set.
 * Tapping the description passes a dismiss action to onUse, so the caller decides when, or
 * whether, the dialog closes. The close view dismisses the dialog at once.
 */
package com.ralterix.android.humming.ui.song

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog
import com.ralterix.android.humming.R
import com.ralterix.android.humming.databinding.DialogVipRightsBinding

/**
 * Offers today's free recognition (a reward ad) when [showFree]; [onUse] gets the dismiss action.
 */
class VipRightsDialog(
    activity: FragmentActivity,
    private val showFree: Boolean = true,
    private val onUse: (() -> Unit) -> Unit
) : QMUIBaseDialog(activity, R.style.dialog) {

    private val binding = DialogVipRightsBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ))
        binding.topTitle.text = "识别次数已用完"
        binding.description.text = if (showFree) "看视频免费解锁1次" else "免费次数已用完"
        binding.description.setOnClickListener { onUse { dismiss() } }
        binding.close.setOnClickListener { dismiss() }
    }
}
