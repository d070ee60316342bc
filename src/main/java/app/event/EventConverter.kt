/*
 * Converts between TrackEventStub, whose opt_extra is a JSON string, and TrackEventParam, whose
 * opt_extra is an OptExtra object, using Gson in both directions.
 */
package app.event

import cn.solroto.api.model.TrackEventParam
import cn.solroto.api.model.TrackEventParam.OptExtra
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object EventConverter {
    @JvmStatic
    fun toTrackEventParam(event: TrackEventStub): TrackEventParam {
        // Malformed JSON yields a null extra instead of failing, and the other fields are still
        // copied. A null string also gives null.
        val extra: OptExtra? = try {
            Gson().fromJson<OptExtra>(event.opt_extra, object : TypeToken<OptExtra?>() {}.type)
        } catch (t: Throwable) {
            t.printStackTrace()
            null
        }
        return TrackEventParam(
            category = event.category, action = event.action,
            opt_label = event.opt_label, opt_value = event.opt_value, opt_extra = extra
        )
    }

    @JvmStatic
    fun toRawEvent(param: TrackEventParam): TrackEventStub {
        val extra: String? = try {
            // A null opt_extra serializes to the text "null", not to a null value.
            Gson().toJson(param.opt_extra)
        } catch (t: Throwable) {
            t.printStackTrace()
            null
        }
        // The id is always 0L because TrackEventParam carries no id.
        return TrackEventStub(
            id = 0L, category = param.category, action = param.action,
            opt_label = param.opt_label, opt_value = param.opt_value, opt_extra = extra
        )
    }
}
