package textinput

/** A change of a text field: the field's new text. */
class TextChange(val text: CharSequence)
