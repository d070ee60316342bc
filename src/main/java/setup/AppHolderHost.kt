/*
 * Answers every AppHost call from the shared BaseApplication instance or a fresh AdBannerCallback,
 * so the host keeps no state of its own.
 */
package setup

import android.view.ViewGroup
import app.holder.AppHost
import app.setup.AdBannerCallback
import com.obrato.common_app.BaseApplication

/** The host that MyApp gives app.holder.AppHolder: the app's channel, and its banner in a page's ad container. */
object AppHolderHost : AppHost {
    override fun getChannel(): String = BaseApplication.instance.getChannel()

    /**
     * A new AdBannerCallback is created for every attach.
     */
    override fun attachTo(viewGroup: ViewGroup) = AdBannerCallback().showBanner(viewGroup)

    /** Nothing asks the host for a page. */
    override fun showPage(pageIndex: Int) {}
}
