/*
 * Base dialog that runs one action against the pseudo device (CPE) of the first selected physical
 * entity. Subclasses supply the help ID, the title prefix and the action handle that wraps a
 * pseudo device handle. This class builds the edited data from that handle, a button row without
 * Refresh, and a title made of the prefix plus the CPE description. Apply validates the
 * attributes, shows modify warnings, may register for action notifications, and then sends a
 * MODIFY request. update reports a successful non-GET response before the superclass processes it.
 */
package com.dorvovan.zms.cz.service.config.dialogs.pseudoDevice;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.common.handles.PseudoDevice.PseudoDevActionHandle;
import com.dorvovan.zms.common.handles.PseudoDevice.PseudoDeviceHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWButtonPanel;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWRefreshApplyCloseButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public abstract class CZSAbstractPDevActionDialog extends CZSimpleConfigDialog {


    public CZSAbstractPDevActionDialog(CZFWContext context, JFrame parent) {
        // The dialog type is fixed to MOD, and the shared all-false PREFERENCES are passed to the
        // base dialog.
        super(context, parent, CZFWBaseDialog.MOD, "properties.pseudoDevice", PREFERENCES);

        setCloseAfterModify(true);
        // The base dialog is widened by 50 pixels and keeps its height.
        setSize(getWidth() + 50, getHeight());

        // The dialog is made visible inside the constructor, so subclass constructor code that
        // follows super() runs after it is already shown.
        setVisible(true);
    }


    /**
     * Same setup as the public constructor, but lets a subclass choose the dialog type instead of
     * MOD.
     */
    protected CZSAbstractPDevActionDialog(CZFWContext context, JFrame parent, int dialogType) {
        super(context, parent, dialogType, "properties.pseudoDevice", PREFERENCES);

        setCloseAfterModify(true);
        setSize(getWidth() + 50, getHeight());

        setVisible(true);
    }


    public BaseData createFakeData() {

        return createDataObject();
    }


    protected abstract String getHelpID();
    
    protected abstract String getTitlePrefix();


    protected BaseData createDataObject() {

        // The data object is produced by the action handle returned from createHandle, so its type
        // is decided by the subclass's createPseudoDevActionHandle.
        return ((PseudoDevActionHandle)createHandle()).createData();
    }


    protected BaseHandle createHandle() {

        // Only the first selected object is used, and its data must be a CSPhysicalData or the
        // cast throws ClassCastException.
        CZFWBaseObject obj = getContext().getSelection(0);
        CSPhysicalData phy = (CSPhysicalData)obj.getData();

        // A CPE key of 0L is treated as "no CPE". The user gets an error box and null is returned
        // instead of a handle.
        if (phy.getCpeKey() == 0L) {

            JOptionPane.showMessageDialog(null, "No CPE defined", 
                    "Action Error", JOptionPane.ERROR_MESSAGE);
            return null;
        }

    	// The pseudo device handle is derived from the physical handle and the CPE object type
    	// stored on the physical data. The subclass then wraps it in its action handle.
    	PseudoDeviceHandle pDevH =  TypeUtils.createCpeHandle((PhysicalHandle)phy.getHandle(), phy.getCpeObjType());
        return createPseudoDevActionHandle(pDevH);
    }
    
    protected abstract PseudoDevActionHandle createPseudoDevActionHandle(PseudoDeviceHandle pDevH);


    protected JPanel createButtonPanel() {

        CZFWRefreshApplyCloseButtonSet buttonSet = 
            new CZFWRefreshApplyCloseButtonSet(this, getHelpID());
        JButton btn = buttonSet.getButton("CZFWStdBtn-Apply");
        // The null check keeps the button set usable when it has no Apply button.
        if (btn != null) {
            btn.setText(getApplyButtonLabel());
        }
        
        buttonSet.removeButton("CZFWStdBtn-Refresh");
        
        buttonPanel = new CZFWButtonPanel(buttonSet);
        return buttonPanel;
    }


    /**
     * Called when the Apply button is pressed. Server request will not be sent
     * if validation fails. Override for different behavior.
     */
    protected void applyWasChosen() {

        boolean attrsAreValid = validateAttrs();

        if (attrsAreValid) {

            // If showModifyWarnings returns false, nothing is sent and the dialog stays as it is.
            boolean ret = showModifyWarnings();

            if (ret) {
                // Registration needs both conditions true and is done before the MODIFY request is
                // sent.
                if (isActionNotificationEnabled() && hasActionOrientedAttributes()) {
                    registerForNotification(getNotificationHandle(), 
                                            getNotificationSubject(), 
                                            getNotificationListener());
                }

                makeServerRequest(ZMSRequestTypes.MODIFY, this);
            }
        } else {

            popupValidationErrors();
        }
    }
    
    
    public void update(CZSServiceResponse response) {
        
        BaseResponse rsp = response.getResponse();
        // The success box appears only for non-GET requests whose overall status is SUCCESS.
        // super.update runs in every case.
        if (response.getInvokingRequest().getRequestType() != ZMSRequestTypes.GET &&
        		rsp.getOverallStatus().getStatus() == OperationStatus.SUCCESS) {
           	JOptionPane.showMessageDialog(this, "The operation completed successfully.");
        }
        
    	super.update(response);
    }
   


    protected String getDialogTypeKey() {

        // Dialog Type is not applicable. Return blank.
        return "Dialog_Title_Empty";
    }


    protected String getTitleString() {
        String title = "";

        // retrieve the selection and get its data instance
        BaseData selected = context.getSelection(0).getData();

        // If the selection's handle super type is "Physical", the CPE description is appended to
        // the prefix. For example, prefix "P: " and description "D" give "P: D". Any other
        // selection gets the prefix alone.
        if (selected.getHandle().getSuperType().equals("Physical")) {
            CSPhysicalData phy = (CSPhysicalData) selected;

            title = getTitlePrefix() + phy.getCpeDescription();
        } else {
            title = getTitlePrefix();
        }

        return title;
    }


    protected String getApplyButtonLabel() {

        return "Apply";
    }


    /**
     * All six preference flags are false.
     */
    protected static final Preferences PREFERENCES = new Preferences(false, 
                                                                     false, 
                                                                     false, 
                                                                     false, 
                                                                     false, 
                                                                     false);

}
