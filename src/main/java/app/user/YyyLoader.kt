package app.user

import app.api.HbApiRequestHelper
import app.promo.PageData

/** The 摇一摇 page's data from the server. */
object YyyLoader {
    suspend fun loadPageData(): PageData? =
        HbApiRequestHelper.requestHbData { HbApiRequestHelper.service.yyyPage() }?.data
}
