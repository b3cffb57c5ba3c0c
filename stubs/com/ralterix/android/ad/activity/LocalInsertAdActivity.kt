// Stand-in for the maker's ad module: the interstitial ad screen. It shows a plain "广告" panel that a tap closes.
package com.ralterix.android.ad.activity

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.fragment.app.FragmentActivity

class LocalInsertAdActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            text = "广告 · 点击关闭"
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            setBackgroundColor(0xFF333333.toInt())
            setOnClickListener { finish() }
        })
    }
}
