package com.hihonor.gamecenter.fallback.core.dialog.listener;

import com.hihonor.gamecenter.fallback.core.dialog.business.base.BaseDialog;

/** The buttons of a dialog that DialogManager shows. */
public interface DialogActionListener {
    void onConfirm(BaseDialog dialog);

    void onCancel();

    /**
     * Also called after either button, since a click closes the dialog.
     */
    void onDismiss();
}
