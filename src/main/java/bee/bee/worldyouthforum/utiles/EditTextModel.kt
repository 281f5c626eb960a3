package bee.bee.worldyouthforum.utiles

import android.widget.EditText

/**
 * One form field with its rules: emptyMessage when it is empty, invalidMessage when validator
 * returns false for it.
 */
data class EditTextModel(
    val editText: EditText,
    val emptyMessage: String,
    val invalidMessage: String,
    val validator: (EditText) -> Boolean
)
