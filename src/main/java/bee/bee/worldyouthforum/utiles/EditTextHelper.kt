/*
 * Reads and checks EditText input for forms; the extensions delegate to the plain functions, and
 * isFromValid runs a list of EditTextModel rules through isEmpty and each validator.
 */
package bee.bee.worldyouthforum.utiles

import android.widget.EditText

/**
 * getTxt and isEmpty come in two forms, EditTextHelper.getTxt(et) and the imported extension
 * et.getTxt(); the extensions carry their own JVM names so the pairs do not clash.
 */
object EditTextHelper {

    /** The text with surrounding blanks trimmed; "" when there is none. */
    fun getTxt(editText: EditText): String = editText.text?.toString()?.trim() ?: ""

    @JvmName("getTxtExt")
    fun EditText.getTxt(): String = getTxt(this)

    /** True when the trimmed text is empty, so blanks alone count as empty. */
    fun isEmpty(editText: EditText): Boolean = getTxt(editText).isEmpty()

    @JvmName("isEmptyExt")
    fun EditText.isEmpty(): Boolean = isEmpty(this)

    /**
     * Checks the fields in order and returns the first failure's message, or "" when every field
     * passes; an empty field gives its emptyMessage, a rejected one its invalidMessage.
     */
    fun isFromValid(list: List<EditTextModel>): String {
        for (model in list) {
            // The empty check comes first, so a validator is only called on a field whose trimmed
            // text is not empty.
            if (isEmpty(model.editText)) return model.emptyMessage
            if (!model.validator(model.editText)) return model.invalidMessage
        }
        return ""
    }
}
