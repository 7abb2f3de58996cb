/*
 * Context-menu action that opens a port-description viewer for a single selected physical
 * instance. validate() enables it only when the physical's type supports the feature and the port
 * description stored in its data passes the viewability check. handleAction() then opens the
 * physicals description dialog on the current selection context.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWPhysical;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.CZFWPhysicalsDescriptionDialog;

import java.awt.event.ActionEvent;

public class CZSCViewPortDescriptionAction extends CZFWAction
{
    public CZSCViewPortDescriptionAction(String name, CZSService service) {
        super(name, service);
        setNeedsValidation(true);
        setIncludeInPopup(true);
        setEnabled(false); // always start out disabled
        setActionFactoryType("ViewPortDescription");
    }

    protected void validate() {
        boolean valid = false;
        CZFWBaseObject obj = null;

        obj = getContext().getSelection(0);

        if (getContext().isSingleItem() && getContext().containsOnlyInstances()) {

            obj = getContext().getSelection(0);
            // The test indexOf > 0 needs "Physical" to appear after the first character, as in a
            // type ending in "_Physical". The cast to CZFWPhysical on the next line relies on this
            // check.
            if ((obj.getType().indexOf("Physical") > 0)) {
                CZFWPhysical physicalObj = (CZFWPhysical) obj;
                String physicalType = physicalObj.getType();
                if (TypeUtils.isViewPortDescriptionApplicable(physicalType)) {
                    // The description comes from the selected item's CSPhysicalData and is turned
                    // into a string, so getPortDesc() must return an object here.
                    String portDesc = ((CSPhysicalData) getContext().getSelection(0).getData()).getPortDesc().toString();
                    if (TypeUtils.isPortDescriptionViewable(portDesc)) {
                        valid = true;
                    }
                }
            }
        }

        // When the object is unreachable, the entry stays disabled and the grey-out flag is set.
        // When it is reachable, the entry is enabled and the flag is cleared.
        if (valid && (obj != null)) {
            setEnabled(!obj.isUnreachable());
            setGrayOutPopup(obj.isUnreachable());
        } else {
            setEnabled(false);
        }
    }

    protected void handleAction(ActionEvent e) {
        // The dialog receives the whole selection context rather than only the selected object.
        CZFWPhysicalsDescriptionDialog viewDialog = new CZFWPhysicalsDescriptionDialog(getContext(), CZFWParentFrame.getFrame());
        viewDialog.setVisible(true);
    }
}
