/*
 * An AlertDialog whose dismissImmediately just calls dismiss, giving listeners a way to close it.
 */
package com.hihonor.gamecenter.fallback.core.dialog.business.base;

import android.app.AlertDialog;
import android.content.Context;

public class BaseDialog extends AlertDialog {
    public BaseDialog(Context context) {
        super(context);
    }

    public void dismissImmediately() {
        dismiss();
    }
}
