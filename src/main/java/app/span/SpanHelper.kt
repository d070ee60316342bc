/*
 * Marks the first occurrence of a keyword in a Spannable with a KeywordSpan and returns the same,
 * mutated object.
 */
package app.span

import android.text.Spannable
import android.text.Spanned

fun applyRoundedBackground(spanInto: Spannable, keyword: String, bgColor: Int, paddingDp: Int): Spannable {
  // Later repeats of the keyword stay unmarked.
  val idx = spanInto.indexOf(keyword)
  // Nothing to mark when the keyword is absent
  if (idx < 0) {
    return spanInto
  }
  val span = KeywordSpan(idx, idx + keyword.length, bgColor, paddingDp)
  spanInto.setSpan(span, idx, idx + keyword.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
  return spanInto
}
