/*
 * Keeps a character counter in step with a text field: after each edit it writes the field's
 * current length over 300 into etProblemDescCount.
 */
package com.velvora.goat.ui

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.velvora.goat.databinding.FeedbackFullFragmentBinding

class ContentCounterWatcher(
    private val binding: FeedbackFullFragmentBinding,
    private val editText: EditText
) : TextWatcher {
    /**
     * The length comes from editText, not from editable.
     */
    override fun afterTextChanged(editable: Editable) {
        val count = editText.text.toString().length
        binding.etProblemDescCount.text = "$count/300"
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
