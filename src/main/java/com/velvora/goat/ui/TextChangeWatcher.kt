/*
 * Updates the description's character counter after each edit, showing the current length out of
 * 300; the other two callbacks are empty.
 */
package com.velvora.goat.ui

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.velvora.goat.databinding.FeedbackHalfDailogfragmentBinding

class TextChangeWatcher(private val binding: FeedbackHalfDailogfragmentBinding, private val editText: EditText) :
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(editable: Editable?) {
        // Length of the current text; e.g. 42 characters shows 42/300.
        binding.etProblemDescCount.text = "${editText.text.toString().length}/300"
    }
}
