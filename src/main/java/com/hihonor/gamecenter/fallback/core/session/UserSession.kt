package com.hihonor.gamecenter.fallback.core.session

import android.content.Context
import android.os.SystemClock
import com.hihonor.gamecenter.fallback.core.dialog.DialogManager
import com.hihonor.gamecenter.fallback.core.init.LoginCallback

/** The state of one login, filled by its steps and read by StepChain. */
class UserSession(context: Context, val dialogManager: DialogManager, val loginCallback: LoginCallback) {
    val spStore = SpStore(context)
    val tracker = Tracker()
    var token: String? = null
    var openId: String? = null
    var unionId: String? = null
    var nickName: String? = null
    var displayName: String? = null
    var headPictureId: String? = null
    var headPictureUrl: String? = null
    var isAdult = false
    /**
     * Java sees the getter as hasRealName() while the setter stays setRealName.
     */
    @get:JvmName("hasRealName")
    var realName = false
    /** A minor's play time for today in seconds; 0 for none set. */
    var addictionTime = 0L
    var addictionStatus = 0
    val loginType = 0
    val isNewUser = false
    val isLoginStateFlag = false
    val isAccountStateFlag = false
    val isSessionStateFlag = false
    val isAddictionStateFlag = false
    val extraStateFlag = 0
    var firstLogin = true

    /** Before the first success, now: a first login has used no play time yet. */
    val initSuccessTime: Long
        get() = if (firstSuccessTime != 0L) firstSuccessTime else SystemClock.uptimeMillis()

    /**
     * Shared by every session, so later logins in the process see the first success time.
     */
    companion object {
        /** Uptime in ms at which the SDK's init first succeeded in this process; 0 until then. */
        private var firstSuccessTime = 0L

        @JvmStatic
        fun markInitSuccess() {
            // Only the first success counts; later calls leave the time as it is.
            if (firstSuccessTime == 0L) {
                firstSuccessTime = SystemClock.uptimeMillis()
            }
        }
    }
}
