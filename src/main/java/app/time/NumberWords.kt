package app.time

/**
 * Singleton that maps integers 1–10 to the matching entry of a lazily built list;
 * other numbers fall back to their decimal form.
 */
object NumberWords {
  @JvmStatic
  fun number_to_word(n: Int) = if (n in 1..10) words[n - 1] else n.toString()

  val words: List<String> by lazy { listOf<String>() }
}
