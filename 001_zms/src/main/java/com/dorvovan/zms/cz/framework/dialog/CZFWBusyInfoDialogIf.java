/*
 * Callback notified when a busy dialog's OK or Cancel button is pressed.
 */
package com.dorvovan.zms.cz.framework.dialog;

public interface CZFWBusyInfoDialogIf {
    public void okSelected(CZFWBusyInfoDialog dlg);
    public void cancelSelected(CZFWBusyInfoDialog dlg);
}
