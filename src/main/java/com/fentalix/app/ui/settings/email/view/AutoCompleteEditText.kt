/*
 * Rebuilds the drop-down's adapter on every text change from the part after the first '@'. A fixed
 * list of five domains is filtered by that prefix, and each match is joined to the typed name.
 */
package com.fentalix.app.ui.settings.email.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.ArrayAdapter
import androidx.appcompat.R
import androidx.appcompat.widget.AppCompatAutoCompleteTextView

/**
 * E-mail field that suggests completions of the address being typed: once an "@" is in, the
 * common mail domains that start with what follows it.
 */
class AutoCompleteEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.autoCompleteTextViewStyle
) : AppCompatAutoCompleteTextView(context, attrs, defStyleAttr) {

    private val domains = listOf("gmail.com", "yahoo.com", "hotmail.com", "outlook.com", "icloud.com")

    init {
        // With threshold 1 the drop-down can open once a single character is in.
        threshold = 1
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                val typed = s?.toString().orEmpty()
                val at = typed.indexOf('@')
                val suggestions = if (at <= 0) emptyList() else {
                    val name = typed.substring(0, at)
                    val part = typed.substring(at + 1)
                    domains.filter { it.startsWith(part) && it != part }.map { "$name@$it" }
                }
                // A new adapter on each change replaces the previous suggestions.
                setAdapter(ArrayAdapter(context, android.R.layout.simple_dropdown_item_1line, suggestions))
            }
        })
    }
}
