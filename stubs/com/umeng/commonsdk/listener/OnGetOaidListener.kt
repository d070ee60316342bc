package com.umeng.commonsdk.listener

/** Stand-in for Umeng's OAID callback (com.umeng.commonsdk.listener.OnGetOaidListener). */
interface OnGetOaidListener {
    fun onGetOaid(oaid: String?)
}
