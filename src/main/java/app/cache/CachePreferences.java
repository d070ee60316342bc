/*
 * Contract for supplying a SharedPreferences store and its editor, both annotated as never null.
 */
package app.cache;

import android.content.SharedPreferences;

import org.jetbrains.annotations.NotNull;

public interface CachePreferences {
  @NotNull SharedPreferences getPreferences();
  /**
   * Edits made through the returned editor are saved only after apply or commit is called.
   */
  @NotNull SharedPreferences.Editor getEditor();
}
