/*
 * Fetches the shake page data and sends the locally stored count with the request. Returns null
 * when the request yields no data.
 */
package app.user

import app.api.HbApiRequestHelper
import app.promo.CountStore
import app.promo.PageData

/** The 摇一摇 page's data from the server, which reckons the current task's progress from the day's shakes. */
object YyyLoader {
    suspend fun loadPageData(): PageData? =
        HbApiRequestHelper.requestHbData { HbApiRequestHelper.service.yyyPage(CountStore.getCount()) }?.data
}
