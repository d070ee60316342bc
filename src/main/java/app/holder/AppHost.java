/*
 * A host that names its channel, puts its views into a given ViewGroup and switches to a page
 * chosen by index.
 */
package app.holder;

import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;

public interface AppHost {

	@NotNull
	String getChannel();

	void attachTo(@NotNull ViewGroup viewGroup);

	void showPage(int pageIndex);
}
