package app.event

import cn.solroto.api.model.TrackEventParam
import cn.solroto.api.model.TrackEventParam.OptExtra
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object EventConverter {
    @JvmStatic
    fun toTrackEventParam(event: TrackEvent): TrackEventParam {
        val extra: OptExtra? = try {
            Gson().fromJson<OptExtra>(event.optExtra, object : TypeToken<OptExtra?>() {}.type)
        } catch (t: Throwable) {
            t.printStackTrace()
            null
        }
        val param = TrackEventParam(
            category = event.category, action = event.action,
            opt_label = event.optLabel, opt_value = event.optValue, opt_extra = extra
        )
        return param
    }

    @JvmStatic
    fun toRawEvent(param: TrackEventParam): TrackEvent {
        val extra: String? = try {
            Gson().toJson(param.opt_extra)
        } catch (t: Throwable) {
            t.printStackTrace()
            null
        }
        val event = TrackEvent(
            id = 0L, category = param.category, action = param.action,
            optLabel = param.opt_label, optValue = param.opt_value, optExtra = extra
        )
        return event
    }
}
