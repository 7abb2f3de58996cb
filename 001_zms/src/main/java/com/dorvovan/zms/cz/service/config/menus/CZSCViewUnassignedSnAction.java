/*
 * Device-level menu action that lists unassigned serial numbers. It is enabled only for a device
 * instance that reports a card capable of OMCI profiles. Its menu factory key is "GponSerialNo".
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.CZUnassignedSnListDialog;

import java.awt.event.ActionEvent;

public class CZSCViewUnassignedSnAction extends CZFWAction {

    public CZSCViewUnassignedSnAction(String name, CZSService service) {
        super(name, service);
        setNeedsValidation(true);
        setIncludeInPopup(true);
        setEnabled(false); // always start out disabled
        setActionFactoryType("GponSerialNo");
    }

    protected void validate() {
        CZFWBaseObject obj = getContext().getSelection(0);
        // The cast on the next line relies on the "Device" super type check. Non-instances fail
        // before getSuperType() is compared.
        if (obj.isInstance() && obj.getSuperType().equals("Device")) {
            CZFWBaseDevice dev = (CZFWBaseDevice) obj;
            if (dev.hasOmciProfileCapableCard()) {
                // A qualifying device that is unreachable stays disabled and gets the grey-out
                // flag, then the method returns early.
                setEnabled(!obj.isUnreachable());
                setGrayOutPopup(obj.isUnreachable());
                return;
            }
        }
        // Every other case disables the entry and clears the grey-out flag.
        setEnabled(false);
        setGrayOutPopup(false);
    }

    protected void handleAction(ActionEvent e) {
        new CZUnassignedSnListDialog(this.getContext(), CZFWParentFrame.getFrame());
    }

}
