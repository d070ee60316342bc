/*
 * Starts the BDConvert SDK from a context and activity, then writes a debug log line.
 */
package com.obrato.app_convert

import android.app.Activity
import android.content.Context
import android.util.Log

import androidx.annotation.Keep

import com.bytedance.ads.convert.BDConvert

import codec.StringDecoder

@Keep
class AppConvertWrapper {
    /**
     * Accepts app identifiers but ignores them, so calling it initializes nothing.
     */
    fun init(context: Context, appId:String, appName:String) {
        // do nothing
    }

    fun initV2(context: Context, activity: Activity) {
        BDConvert.init(context, activity);
        Log.d(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }
}
