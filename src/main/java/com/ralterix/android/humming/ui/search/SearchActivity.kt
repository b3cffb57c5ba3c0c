/*
 * Runs the search screen, with one container that holds either a recommendation fragment or a
 * result fragment. The two are swapped by replace transactions, and each gets a tag so back
 * handling can find it later. When the activity starts with a searchKeyword extra, onCreate fills
 * the box, shows the result fragment and runs the view model search on the IO dispatcher. With no
 * keyword it shows recommendations. Pressing back while results are visible goes back to
 * recommendations instead of closing the screen.
 */
package com.ralterix.android.humming.ui.search

import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.humming.R
import com.ralterix.android.humming.databinding.ActivitySearchBinding
import com.ralterix.android.humming.ui.BaseActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listener.DebounceClickListener
import app.search.SearchEditorActionListener
import kotlinx.coroutines.CoroutineScope

class SearchActivity : BaseActivity() {

    /**
     * The synchronized lazy yields a single instance even though its first access may come from
     * the IO coroutine launched in onCreate rather than the main thread.
     */
    val viewModel: SearchViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ViewModelProvider(this)[SearchViewModel::class.java]
    }

    lateinit var binding: ActivitySearchBinding

    @JvmField
    var isEnabled = true

    override fun doOnBackPressed() {
        // The tag must match the one that showSearchResult passes to replace, or results are never
        // detected and back always falls through.
        val searchResultFragment = supportFragmentManager.findFragmentByTag("SearchResultFragment")

        // 如果存在searchResultFragment且未隐藏
        if (searchResultFragment != null && !searchResultFragment.isHidden) {
            binding.etSearch.setText("") // 清空搜索框
            // Putting recommendations back in the container keeps the activity open, so a second
            // back press reaches the else branch.
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl_search_result, SearchRecommendFragment(), "SearchRecommendFragment")
                .commit()
        } else {
            super.doOnBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 初始化视图绑定。
        binding = ActivitySearchBinding.inflate(layoutInflater)
        // The binding is assigned here, before SearchEditorActionListener receives it below.
        setContentView(binding.root)
        // 设置状态栏。
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarView(R.id.status_bar_view)
        // The status bar view is configured first, and init applies that configuration.
        immersionBar.init()
        // 为清空搜索按钮设置点击监听器。
        binding.ivClear.setOnClickListener { binding.etSearch.setText("") }
        // 为取消按钮设置点击监听器，并添加防抖功能。
        binding.tvCancel.setOnClickListener(
            DebounceClickListener(500L) { finish() }
        )
        // 设置编辑器动作监听器以处理搜索动作。
        binding.etSearch.setOnEditorActionListener(SearchEditorActionListener(binding, this))


        // 检查 Intent 是否包含特定的搜索关键字。
        val searchKeyword = intent.getStringExtra("searchKeyword")
        // Both null and "" take the recommendation branch, so a caller that puts a null extra gets
        // the same result as passing none.
        if (!searchKeyword.isNullOrEmpty()) {
            binding.etSearch.setText(searchKeyword)
            showSearchResult(binding.etSearch.text.toString())
            // The keyword is read back from the edit text, so the search uses exactly what the box
            // shows.
            val keyword = binding.etSearch.text.toString()
            // Runs off the main thread, in the activity's lifecycle scope.
            lifecycleScope.launch(Dispatchers.IO) {
                viewModel.search(keyword)
            }
        }else {
            // Without a keyword the screen opens on recommendations, tagged for the lookup in
            // doOnBackPressed.
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl_search_result, SearchRecommendFragment(), "SearchRecommendFragment")
                .commit()
        }
    }

    // 显示搜索结果的方法，根据关键字创建并显示 SearchResultFragment。
    fun showSearchResult(keyword: String) {
        // 使用 FragmentTransaction 替换搜索结果视图（fl_search_result），
        // 将其替换为新的 SearchResultFragment 实例，并传递关键字作为参数。
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.fl_search_result, // 目标容器视图 ID。
                SearchResultFragment().apply {
                    // 为 SearchResultFragment 设置参数。
                    arguments = Bundle().apply {
                        // SearchResultFragment reads its query from this argument key.
                        putString("keyword", keyword) // 将关键字传递给片段。
                    }
                },
                "SearchResultFragment" // 为片段设置标识，以便后续可以通过这个标识找到它。
            )
            .commit() // 提交事务。

        // 隐藏键盘。
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(window.decorView.windowToken, 0)

        // Keeps the box in step when this method is called from outside onCreate, for example by
        // the editor action listener.
        binding.etSearch.setText(keyword)
    }
}
