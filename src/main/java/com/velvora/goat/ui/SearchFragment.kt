/*
 * Runs the search screen: a keyword from the text field, the search button or a history entry goes
 * through startSearch to SearchViewModel, and the fragment renders the view model's history,
 * results and loading LiveData. The loading flag also means a search is in progress: while it is
 * true the button reads cancel, and the button, the back icon and the system back press all cancel
 * the search before they leave the screen. The binding exists only between onCreateView and
 * onDestroyView, so later callbacks reach it through null checks.
 */
package com.velvora.goat.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionInflater
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.velvora.goat.databinding.SearchFragmentBinding
import com.velvora.goat.ui.adapters.SearchHistoryAdapter
import com.velvora.goat.ui.adapters.SearchResultAdapter
import com.velvora.goat.viewmodel.SearchViewModel
import com.bytedance.applog.tracker.Tracker
import com.sheep.wealth.ssab.R
import unnamed.Analytics
import unnamed.GameDownloadManager
import unnamed.GameDownloadTask
import unnamed.Logger
import unnamed.SearchHistory
import unnamed.SearchResult

class SearchFragment : BaseNavFragment() {

    private val viewModel: SearchViewModel by viewModels()

    /**
     * Set in onCreateView and cleared in onDestroyView so a destroyed view hierarchy is not kept
     * alive while the fragment sits on the back stack.
     */
    private var binding: SearchFragmentBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the shared-element transition is already set when the
        // navigation transition starts.
        sharedElementEnterTransition =
            TransitionInflater.from(requireContext()).inflateTransition(R.transition.enter_transition)
        Analytics.onEvent("search_page_show")
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = SearchFragmentBinding.inflate(inflater, container, false)
        // Tied to viewLifecycleOwner, so the callback is removed with the view and a recreated
        // view registers only one.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (cancelSearch()) return
                    // The callback is disabled before popping, so it no longer intercepts back
                    // presses while the fragment leaves.
                    isEnabled = false
                    findNavController().popBackStack()
                }
            },
        )
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Posting to the field defers the keyboard request until the view has been attached after
        // resume.
        binding?.etSearch?.post {
            showKeyboard()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val currentBinding = binding ?: return

        // 返回
        currentBinding.back.setOnClickListener {
            toggleSearch(it)
        }

        currentBinding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val keyword = currentBinding.etSearch.text.toString().trim()
                startSearch(keyword)
            }
            // Returning false leaves the action unconsumed, so the IME's default handling still
            // runs after the search starts.
            return@setOnEditorActionListener false
        }
        currentBinding.btSearch.setOnClickListener {
            onSearchClick(it)
        }

        val historyList = currentBinding.listHistory
        historyList.layoutManager = LinearLayoutManager(historyList.context)
        SearchHistoryAdapter().apply {
            // The delete icon removes an entry; a tap on the entry runs its key as a new search.
            setItemClickListener { item, view ->
                viewModel.delHistory(item.key)
            }
            setItemActionListener { item, view ->
                startSearch(item.key)
            }
            setFooterClickListener {
                viewModel.clearAllHistory()
            }
            historyList.adapter = this
        }
        viewModel.history.observe(viewLifecycleOwner) {
            updateHistory(currentBinding, historyList, it)
        }

        val resultList = currentBinding.listSearchResult
        resultList.layoutManager = LinearLayoutManager(resultList.context)
        SearchResultAdapter().apply {
            setClickListener { t, nav ->
                Logger.i("点击列表: " + t.title)
                // The nav argument is passed as navigator extras, which carries the shared
                // elements that the detail screen's enter transition uses.
                findNavController().navigate(
                    R.id.gameDetailFragment,
                    GameDetailFragmentArgs.Builder().setId(t.id).build().toBundle(),
                    null,
                    nav
                )
            }
            setActionListener { t ->
                if (!TextUtils.isEmpty(t.download_url)) {
                    GameDownloadManager.enqueue(
                        GameDownloadTask(
                            t.download_url!!,
                            t.id,
                            t.version_code,
                            t.title,
                            t.icon,
                            true,
                            true,
                            "搜索"
                        )
                    )
                } else {
                    ToastUtils.showShort("参数错误")
                }
            }
            resultList.adapter = this
        }
        viewModel.results.observe(viewLifecycleOwner) {
            updateResults(currentBinding, resultList, it)
        }
        viewModel.loading.observe(viewLifecycleOwner) {
            updateSearchState(currentBinding, it)
        }
    }

    private fun showKeyboard() {
        KeyboardUtils.showSoftInput(binding!!.etSearch)
    }

    private fun toggleSearch(it: View?) {
        Tracker.onClick(it)
        if (viewModel.loading.value == true) {
            cancelSearch()
        } else {
            navigateBack()
        }
    }

    private fun updateResults(
        currentBinding: SearchFragmentBinding,
        resultList: RecyclerView,
        list: List<SearchResult.Item>?
    ) {
        // Example: an empty result list while loading is true hides the list and shows the empty
        // view, so the analytics "result" value becomes "空". With loading false the empty view
        // stays hidden, and the trimmed keyword is sent instead.
        currentBinding.listSearchResult.isVisible = !list.isNullOrEmpty()
        currentBinding.llSearchEmpty.isVisible =
            !currentBinding.listSearchResult.isVisible && viewModel.loading.value == true
        val map = HashMap<String, String>()
        map["result"] = if (currentBinding.llSearchEmpty.isVisible) {
            "空"
        } else {
            currentBinding.etSearch.text.toString().trim()
        }
        Analytics.onEventWithParams("search_result_show", map)
        (resultList.adapter as SearchResultAdapter).submitList(list)
    }

    private fun updateSearchState(currentBinding: SearchFragmentBinding, b: Boolean) {
        // Case trace: with loading false both views are hidden, whatever results hold; with
        // loading true and non-empty results the list shows and the empty view hides.
        currentBinding.btSearch.text =
            if (b) getString(R.string.cancel) else getString(R.string.search)
        currentBinding.listSearchResult.isVisible = b && !viewModel.results.value.isNullOrEmpty()
        currentBinding.llSearchEmpty.isVisible = b && currentBinding.listSearchResult.isGone
    }

    private fun onSearchClick(it: View?) {
        Tracker.onClick(it)
        // The same button toggles, so a press during a search cancels it instead of starting
        // another.
        if (viewModel.loading.value == true) {
            cancelSearch()
        } else {
            startSearch(binding?.etSearch?.text.toString().trim())
        }
    }

    private fun updateHistory(currentBinding: SearchFragmentBinding, historyList: RecyclerView, list: List<SearchHistory>?) {
        // A null or empty list hides the history section entirely, which also hides its footer and
        // the clear-all action.
        currentBinding.listHistory.isGone = list.isNullOrEmpty()
        (historyList.adapter as SearchHistoryAdapter).submitList(list)
    }

    /**
     * Returns true only when it cancelled something; the back-press callback relies on this to
     * decide between consuming the press and popping.
     */
    private fun cancelSearch(): Boolean {
        if (viewModel.loading.value == true) {
            viewModel.resetLoading()
            return true
        }
        return false
    }

    private fun navigateBack() {
        findNavController().popBackStack()
    }

    private fun startSearch(keyword: String?) {
        // Null and blank input both stop here with a toast, so everything below can treat keyword
        // as non-null.
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.showShort("请先输入内容")
            return
        }
        binding?.etSearch?.let {
            KeyboardUtils.hideSoftInput(it)
            // The field is rewritten only when the keyword came from elsewhere, such as a history
            // tap, and the cursor then goes to its end; typed input that already matches is left
            // alone.
            if (!TextUtils.equals(keyword, it.text.toString().trim())) {
                it.setText(keyword)
                it.setSelection(keyword!!.length)
            }
        }
        viewModel.search(keyword!!)
    }
}
