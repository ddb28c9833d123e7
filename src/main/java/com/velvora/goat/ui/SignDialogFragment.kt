/*
 * Centered, content-sized dialog that shows a sign-in calendar as a seven-column grid, with a hint
 * and a button whose texts depend on whether the user has already signed. SignDialogViewModel
 * supplies a LiveData list of SignRecord entries, which is pushed into a ListAdapter. After each
 * update, the view model's sign data decides the hint and the button label. An item decoration
 * paints a marker over the last laid-out cell, and each cell shows a weekday header only in the
 * first row. Creating the dialog and tapping the sign button each log an analytics event.
 */
package com.velvora.goat.ui

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velvora.goat.databinding.SignDialogfragmentBinding
import com.velvora.goat.databinding.SigndialogDateadapterBinding
import com.velvora.goat.utils.base.BaseDialogFragment
import com.velvora.goat.viewmodel.SignDialogViewModel
import com.sheep.wealth.ssab.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.Analytics
import unnamed.DpUtils
import unnamed.SignRecord

class SignDialogFragment : BaseDialogFragment() {

    private val viewModel: SignDialogViewModel by viewModels()

    private var _binding: SignDialogfragmentBinding? = null
    private val binding get() = _binding!!

    /**
     * Returns a centered window sized to its content to BaseDialogFragment.
     */
    override fun getGravity() = Gravity.CENTER
    override fun getWidth() = ViewGroup.LayoutParams.WRAP_CONTENT
    override fun getHeight() = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged in onCreate, so it fires once each time the fragment instance is created,
        // including re-creation after a configuration change.
        Analytics.logEvent("task_signin_dialog_show")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = SignDialogfragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding once the dialog view is gone, so the view can be collected.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Using let on the nullable field skips the whole setup, rather than throwing, when no
        // binding is present.
        _binding?.let { binding ->

            // 每行显示7天
            binding.list.layoutManager = GridLayoutManager(context, 7, GridLayoutManager.VERTICAL, false)
            binding.list.addItemDecoration(object : RecyclerView.ItemDecoration() {

                // The drawable is loaded on the first draw and then reused for every later frame.
                private val lastSymbol: Drawable by lazy {
                    requireActivity().resources.getDrawable(R.drawable.sign_dialog_last_day_symbol)
                }

                override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                    // Takes the last child currently attached, which is the last laid-out cell and
                    // not necessarily the last list item; with no children, getChildAt returns
                    // null and nothing is drawn.
                    val view = parent.getChildAt(parent.childCount - 1) ?: return
                    // Offsets are converted from dp so the marker keeps its physical size: right
                    // edge 6dp inside the cell, anchored 3dp below its top, 50dp wide and spanning
                    // 19dp vertically from that anchor.
                    val right = view.right - DpUtils.dp2px(6f)
                    val top = view.top + DpUtils.dp2px(3f)
                    val left = right - DpUtils.dp2px(50f)
                    val bottom = top - DpUtils.dp2px(19f)
                    lastSymbol.bounds = Rect(left, bottom, right, top)
                    lastSymbol.draw(c)
                }
            })

            // 初始化date listView
            val adapter = SignDialogDateAdapter()
            // Observing with viewLifecycleOwner stops updates once the view is destroyed, so
            // bindSignData never sees a nulled binding. LiveData delivers only after the view
            // reaches STARTED, and by then the adapter set below is attached.
            viewModel.getSignList().observe(viewLifecycleOwner) {
                bindSignData(adapter, binding, it)
            }
            binding.list.adapter = adapter

            // init date text
            binding.tvDate.text = getString(R.string.moth_suffix).format(SimpleDateFormat("M").format(System.currentTimeMillis()))

            // init button
            binding.bt.setOnClickListener { onSignClicked() }

            binding.ivBack.setOnClickListener { onCloseClicked() }
        }

        // disable outer area cancel dialog
        dialog?.setCanceledOnTouchOutside(false)
    }

    /**
     * Hint and button are recomputed on each list emission from viewModel.getSignData rather than
     * from the list, so they reflect whatever sign data the view model holds at that moment.
     */
    private fun bindSignData(adapter: SignDialogDateAdapter, binding: SignDialogfragmentBinding, data: List<SignRecord>) {
        // update data
        adapter.submitList(data)
        // update hint text
        val signData = viewModel.getSignData()
        // A null signData makes this false, so the not-signed hint and sign button are shown.
        val signed = signData?.isSigned == true
        binding.tvHint.text = if (signed) {
            // The award is put into the format placeholder as text, e.g. an award of 30 is
            // inserted as "30".
            getString(R.string.sign_dialog_hint_2).format("${signData?.signAwardCoin}")
        } else getString(R.string.sign_dialog_hint)
        // update btn text
        binding.bt.text = getString(if (signed) R.string.go_to_welfare_center else R.string.go_to_sign)
    }

    /**
     * submitList diffs each new list against the current one with DifferCallback, so only changed
     * cells are rebound.
     */
    class SignDialogDateAdapter : ListAdapter<SignRecord, RecyclerView.ViewHolder>(DifferCallback()) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = SigndialogDateadapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return MyHolder(binding)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The adapter position is passed on because the holder styles cells by row and index.
            val signRecord = getItem(position)
            (holder as MyHolder).bindItem(signRecord, position)
        }

        class DifferCallback : DiffUtil.ItemCallback<SignRecord>() {
            override fun areContentsTheSame(
                oldItem: SignRecord,
                newItem: SignRecord
            ): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(oldItem: SignRecord, newItem: SignRecord): Boolean {
                // Two records are the same cell only when their timestamps match exactly;
                // areContentsTheSame then uses equals to decide whether that cell is rebound.
                return oldItem.signStamp == newItem.signStamp
            }
        }

        class MyHolder(val binding: SigndialogDateadapterBinding) :
            RecyclerView.ViewHolder(binding.root) {

            fun bindItem(signRecord: SignRecord, position: Int) {
                val date = Date(signRecord.signStamp)
                // Holders are recycled, so the weekday label is reset on every bind. Only
                // positions 0 to 6, the first row of seven, show the localized short weekday with
                // 周 removed, e.g. 周一 becomes 一.
                binding.tvWeek.apply {
                    visibility = View.GONE // 需要设置再置为VISIBLE
                    // 第一行显示星期
                    if (position <= 6) {
                        text = SimpleDateFormat("E", Locale.getDefault()).format(date).replace("周", "", true)
                        visibility = View.VISIBLE
                    }
                }
                // Resource 0 clears the background, so an unsigned cell loses any highlight left
                // from an earlier binding.
                binding.ctParent.setBackgroundResource(if (signRecord.isSigned) R.drawable.dialog_sing_today_bg else 0)
                binding.tvContent.text = SimpleDateFormat("d").format(date)
                // Position 13 is the last cell of the second row in the seven-column grid; it
                // alone gets the accent color, and every other cell is black.
                binding.tvContent.setTextColor(Color.parseColor(if (position == 13) "#FF522D" else "#000000"))
                binding.ivSigned.visibility = if (signRecord.isSigned) View.VISIBLE else View.GONE
                // Day number and signed icon are mutually exclusive; this reads the visibility
                // just set above, so the two lines must stay in this order.
                binding.tvContent.visibility = if ( !binding.ivSigned.isVisible) View.VISIBLE else View.GONE

            }

        }
    }

    private fun onSignClicked() {
        Analytics.logEvent("task_signin_dialog_click")
        // The click event is logged before navigating to the sign screen.
        findNavController().navigate(R.id.signFragment)
    }

    private fun onCloseClicked() {
        // Touching outside the dialog does not dismiss it, so this back icon and the sign button
        // are the exits inside the dialog; popping removes this dialog destination.
        findNavController().popBackStack()
    }

}
