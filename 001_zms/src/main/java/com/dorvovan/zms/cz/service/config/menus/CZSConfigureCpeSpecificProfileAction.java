/*
 * Context-menu action that configures the CPE-specific profile of a single selected GPON ONU
 * instance. handleAction() reads the ONU's parent generic value. If there is none, or it is empty,
 * it opens the add-profile dialog. Otherwise it sends an asynchronous GET for the ONU's specific
 * profile and registers this action as the response listener. update() then builds a profile model
 * under the selected ONU and opens the profile configuration dialog in modify mode, or shows the
 * failure status in a message box.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.GponOnuPhysicalHandle;
import com.dorvovan.zms.common.handles.GponOnuSpecProfileHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.cs.CsData.CSGponOnuPhysicalData;
import com.dorvovan.zms.cs.CsData.CSGponOnuSpecProfileData;
import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWGponOnuSpecProfile;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.config.dialogs.physical.omci.CZSAddSpecificProfileDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.omci.CZSGponOnuSpecProfileConfigDialog;

import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JOptionPane;

public class CZSConfigureCpeSpecificProfileAction extends CZFWAction implements CZSServiceResponseListener {

    public CZSConfigureCpeSpecificProfileAction(String name, CZSService service) {
        this(name, null, null, service);
    }

    public CZSConfigureCpeSpecificProfileAction(String name, Icon icon, String tooltip, CZSService service) {
        super(name, icon, tooltip, service);
        setNeedsValidation(true);
        setIncludeInPopup(true);
        setEnabled(false); // always start out disabled
        setActionFactoryType("ConfigureSpecific");
    }

    protected void validate() {
        // The selection must be a single GponOnu_Physical instance. Whether the ONU is reachable
        // is not checked here.
        if (!getContext().isSingleItem()) {
            setGrayOutPopup(false);
            setEnabled(false);
            return;
        }
 
        CZFWBaseObject obj = getContext().getSelection(0);
        if (obj == null || !obj.isInstance() || !obj.getType().equals("GponOnu_Physical")) {
            setGrayOutPopup(false);
            setEnabled(false);
            return;
        }

        setGrayOutPopup(false);
        setEnabled(true);
    }

    /**
     * This method determines whether a specific profile had been created by user.
     */
    protected void handleAction(ActionEvent e) {
        CZFWBaseObject obj = getContext().getSelection(0);
        // Get onu data and query its link handle.
        CSGponOnuPhysicalData onu = (CSGponOnuPhysicalData) obj.getData();

        ZAnyType anyGeneric = onu.getParentGeneric();

        // Check to see if there is a parent generic
        if (anyGeneric == null) {
            new CZSAddSpecificProfileDialog(getContext(), CZFWParentFrame.getFrame(), CZFWBaseDialog.ADD);
            return;
        }

        // The value is compared as a string, so a null result and "" are both treated as having no
        // parent generic.
        String parentGeneric = anyGeneric.getCurrentValueAsString();

        // See if the parent generic has a value.
        if (parentGeneric == null || parentGeneric.length() == 0) {
            new CZSAddSpecificProfileDialog(getContext(), CZFWParentFrame.getFrame(), CZFWBaseDialog.ADD);
            return;
        }

        popUpConfigProfileDialog(onu);
    }

    private void popUpConfigProfileDialog(CSGponOnuPhysicalData onu) {
        CZSServiceRequest request;

        GponOnuPhysicalHandle onuH = (GponOnuPhysicalHandle) onu.getHandle();
        // The profile handle is built from the ONU's handle and its current ifIndex, so
        // getIfIndex() must not be null.
        GponOnuSpecProfileHandle spH = new GponOnuSpecProfileHandle(onuH, onu.getIfIndex().getCurrentValue());
        CSGponOnuSpecProfileData spData = new CSGponOnuSpecProfileData(spH);

        // The request carries a single, mostly empty profile data object that identifies what to
        // fetch.
        Vector dataList = new Vector(1);
        dataList.add(spData);

        request = new CZSServiceRequest(dataList);

        // The call passes this action as the listener, so the result arrives later through
        // update() rather than as a return value.
        CZSConfigService.instance().makeRequest(request, this, ZMSRequestTypes.GET);
    }

    /**
     *  Open the CZSGponOnuSpecProfileConfigDialog with the retrieved specific profile.
     */
    public void update(CZSServiceResponse response) {
        CommonResponse rsp = (CommonResponse) response.getResponse();
        if (rsp.getOverallStatus().getStatus() == OperationStatus.SUCCESS) {
            // Only the first response element is read, matching the single item sent in the
            // request.
            CSGponOnuSpecProfileData spData = (CSGponOnuSpecProfileData) rsp.getCommonResponseElement(0).getData();

            CZFWContext spContext;
            // The profile model is attached to whatever item is first in the selection when the
            // response arrives.
            CZFWGponOnuSpecProfile spProf = new CZFWGponOnuSpecProfile(spData, getContext().getSelection(0));

            spContext = new CZFWContext(spProf);

            Dialog dlg = new CZSGponOnuSpecProfileConfigDialog(spContext, CZFWParentFrame.getFrame(), CZFWBaseDialog.MOD);
            dlg.setVisible(true);

        } else {
            // The message includes the overall status so the reason for the failure is visible.
            JOptionPane.showMessageDialog(null,
                "Unable to retrieve specific profile information.\n" + rsp.getOverallStatus());
        }
    }

}
