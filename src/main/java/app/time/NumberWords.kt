package app.time

/**
 * Singleton that maps integers from 1 to the size of a lazily built list to its matching entry;
 * other numbers fall back to their decimal form.
 */
object NumberWords {
  @JvmStatic
  fun numberToWord(n: Int) = if (n in 1..words.size) words[n - 1] else n.toString()

  val words: List<String> by lazy { listOf<String>() }
}
