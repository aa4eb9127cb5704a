package com.hihonor.gamecenter.fallback.core.dialog.snap

import android.text.TextUtils
import android.view.View
import java.util.Locale

object RtlUtil {
    /** Whether the current locale lays out right to left. */
    fun isRtl(): Boolean {
        // Reads the default locale, not any view's direction; CenterSnapHelperTest sets both.
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL
    }
}
