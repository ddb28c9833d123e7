package com.fenvitro.unified.antiaddiction.api.agetip

/** Events of the age-tips icon and page. */
interface AgeTipsListener {
    fun onAgeTipsOpen()
    fun onAgeTipsClose()
    fun onIconClick()
    fun onIconShowSuccess()
    fun onIconShowFail(message: String?)
}
