package util.text

/** What DatabaseTask's kind 0 answers: a flag and a count, as its one caller builds it. */
class TextResult(val flag: Boolean, val count: Int)
