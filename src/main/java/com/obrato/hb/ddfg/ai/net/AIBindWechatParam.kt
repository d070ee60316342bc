/*
 * Holds one code string; @Keep stops code shrinking from renaming or removing the class.
 */
package com.obrato.hb.ddfg.ai.net

import androidx.annotation.Keep

@Keep
data class AIBindWechatParam(val code: String)
