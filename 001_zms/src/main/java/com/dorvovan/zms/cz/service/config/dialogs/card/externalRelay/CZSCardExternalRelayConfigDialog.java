/*
 * Provides the configuration dialog for one card external relay, using the "properties.card"
 * bundle and the shared DIALOG_PREFERENCES. Its panel is a CZSCardExternalRelayConfigPanel built
 * from the attribute map. Its data object wraps the handle of the first selected object, while the
 * placeholder data wraps a new empty handle.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.externalRelay;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.CardExternalRelayHandle;
import com.dorvovan.zms.cs.CsData.CSCardExternalRelayData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.service.config.dialogs.card.externalRelay.panels.CZSCardExternalRelayConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;

import java.awt.Point;
import java.util.Map;

import javax.swing.JFrame;

public class CZSCardExternalRelayConfigDialog extends CZSimpleConfigDialog {
    public CZSCardExternalRelayConfigDialog(CZFWContext context,
            JFrame parent, int dialogType) {
        super(context, parent, dialogType, "properties.card", DIALOG_PREFERENCES);
    }

    /**
     * Builds the relay data on a newly made handle rather than the selection's handle, so it works
     * even with nothing selected.
     */
    public BaseData createFakeData() {
        CSCardExternalRelayData cn = new CSCardExternalRelayData(
                new CardExternalRelayHandle());
        return cn;
    }

    protected CZFWBasePanel createPanel(Map attrList) {
        return new CZSCardExternalRelayConfigPanel(attrList, getDialogType(),
                this, getContext());
    }

    /**
     * After the base add handling, moves the dialog one pixel to the right. Each further add moves
     * it one more pixel, so x 200 becomes 201 and then 202.
     */
    protected void addWasChosen() {
        super.addWasChosen();
        Point p = getLocation();
        setLocation(p.x + 1, p.y);
    }

    protected String getDialogTitleKey() {
        return "CardExternalRelay";
    }

    protected BaseData createDataObject() {
        return new CSCardExternalRelayData(
                (CardExternalRelayHandle) createHandle());
    }

    /**
     * Casts the handle of selection index 0. If that handle is not a CardExternalRelayHandle, the
     * cast throws ClassCastException here, and createDataObject makes the same cast again.
     */
    protected BaseHandle createHandle() {
        return (CardExternalRelayHandle) context.getSelection(0).getHandle();
    }

    public static void main(String[] args) {
        new CZSCardExternalRelayConfigDialog(null, new JFrame(), CZFWBaseDialog.MOD);
    }

    /**
     * Six flags passed by position; only the fourth is true.
     */
    protected static final CZBaseConfigDialog.Preferences DIALOG_PREFERENCES = new CZBaseConfigDialog.Preferences(
            false, false, false, true, false, false);


}
