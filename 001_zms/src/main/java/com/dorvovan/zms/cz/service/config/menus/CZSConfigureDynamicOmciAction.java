/*
 * Device menu action that opens dynamic OMCI management. Its factory key is passed to the shared
 * OMCI base class. validate() requires a single instance with data, finds the device from the
 * object itself or its parent, and rejects device versions below 2.2. It enables the action only
 * for MxK devices that are not Mx1U X6X or X8X models, and in that case sets the grey-out flag.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.CZSDynamicOmciMgmtDialog;

import java.awt.event.ActionEvent;

public class CZSConfigureDynamicOmciAction extends CZSOmciAbstractAction {

    public CZSConfigureDynamicOmciAction(String name, CZSService service) {
        super("ConfigureDynamicOmci", name, service);
    }

    protected void validate() {
        CZFWBaseObject obj = getContext().getSelection(0);
        boolean validObj = true;

        if (!getContext().isSingleItem() || !getContext().containsOnlyInstances() ||
            obj == null || obj.getData() == null) {
            setGrayOutPopup(false);
            setEnabled(false);
            return;
        }

        // For a device selection the device is the object itself. Otherwise it is the enclosing
        // Device instance.
        CZFWBaseDevice dev = (CZFWBaseDevice) (obj.getParentInstance("Device"));
        if (obj instanceof CZFWBaseDevice)
            dev = (CZFWBaseDevice) obj;
        String version = CZFWVersion.getDeviceVersion(dev);

        // enable only when valid and if supported.
        if ((obj.getData() == null) || (CZFWVersion.isCardSwVersion_LessThan_2_2(version))) {
            setEnabled(false);
            setGrayOutPopup(false);
            return;
        }

        // enable only when valid
        validObj = (obj.getData().getTypeAsString().indexOf("Device") > -1);
        // For example, an MxK device whose type is Mx1U X8X fails here and is disabled.
        if (validObj && TypeUtils.isMxK(obj.getData())
            && !(TypeUtils.isMx1UX6X(obj.getType()) || TypeUtils.isMx1UX8X(obj.getType()))) {
            setGrayOutPopup(true);
            setEnabled(true);
            return;
        }
        setEnabled(false);
        setGrayOutPopup(false);
    }

    protected void handleAction(ActionEvent e) {
        new CZSDynamicOmciMgmtDialog(getContext(), CZFWParentFrame.getFrame());
    }
}
