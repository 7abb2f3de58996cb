/*
 * Base dialog that starts one bulk action on every CPE under the selected entity and logs each
 * CPE's result live. Subclasses give the action type, display name, title prefix, help ID and
 * button label. The data object wraps a PseudoDevBulkActionHandle built from the action type and
 * the selected entity's handle. Apply opens a scrollable status window, subscribes this dialog to
 * "PDevAction" notifications on the selected entity, and sends a MODIFY request. Each notification
 * reaches onEvent, which appends a per-task line. update reports the final response and ends the
 * subscription before the superclass handles it.
 */
package com.dorvovan.zms.cz.service.config.dialogs.pseudoDevice;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.events.EventListenerItf;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.PseudoDevice.PseudoDevBulkActionHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSPDevSysOperationsData;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSPseudoDevActionData;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWButtonPanel;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWRefreshApplyCloseButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWScrollableTextDlg;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.config.notification.CZSCNotificationSubscriber;

import java.awt.Dimension;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public abstract class CZSAbstractPDevBulkActionDialog  extends CZSimpleConfigDialog  implements EventListenerItf, CZSServiceResponseListener {

    /**
     * The status window is created anew on each Apply and written to by onEvent. It is null until
     * Apply has been pressed.
     */
    private CZFWScrollableTextDlg statusDlg;
    /**
     * Holds the notification subscription made on Apply. update unsubscribes it.
     */
    private CZSCNotificationSubscriber statusListener;

    
    public CZSAbstractPDevBulkActionDialog(CZFWContext context, JFrame parent) {
        // The dialog uses the ADD type, unlike the single-action dialog's MOD, and sets no
        // close-after-modify behaviour.
        super(context, parent, CZFWBaseDialog.ADD, "properties.pseudoDevice", PREFERENCES);

        setSize(getWidth() + 50, getHeight());

        // The dialog is shown from the constructor, so subclass constructor code runs after it is
        // visible.
        setVisible(true);
    }


    public BaseData createFakeData() {

        return createDataObject();
    }


    protected abstract String getHelpID();


    protected BaseData createDataObject() {

        return new CSPDevSysOperationsData((PseudoDevBulkActionHandle)createHandle());
    }


    protected BaseHandle createHandle() {

        CZFWBaseObject obj = getContext().getSelection(0);
        // The first selection's handle must be an EntityHandle, which becomes the target of the
        // bulk action.
        EntityHandle entityH = (EntityHandle) obj.getData().getHandle();
        
        return new PseudoDevBulkActionHandle(getActionType(), entityH);
    }
    
    protected abstract String getActionType();


    protected JPanel createButtonPanel() {

        CZFWRefreshApplyCloseButtonSet buttonSet = 
            new CZFWRefreshApplyCloseButtonSet(this, getHelpID());
        JButton btn = buttonSet.getButton("CZFWStdBtn-Apply");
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
            // The status window reuses this dialog's title.
            statusDlg = new CZFWScrollableTextDlg(this, getTitleString(), false, null, null, false);
            // The status window's preferred content size is 750x300 pixels, set before initDialog.
            statusDlg.setContentPrefSize(new Dimension(750,300));
            statusDlg.initDialog();

            JTextArea area = statusDlg.getTextArea();
            // For example, with display name "File Download" this writes "Beginning File Download
            // for all CPEs." followed by blank lines.
            area.append("Beginning " + getActionDisplayName() + " for all CPEs.\n\n\n");
            statusDlg.setVisible(true);
            statusListener = new CZSCNotificationSubscriber();
            // The subscription is made before the request goes out and names this dialog as
            // listener, so "PDevAction" events on the entity are delivered to onEvent.
            statusListener.subscribe((EntityHandle) context.getSelection(0).getHandle(), "PDevAction", this);

            makeServerRequest(ZMSRequestTypes.MODIFY, this);
        } else {
            popupValidationErrors();
        }
    }


    public void update(CZSServiceResponse response) {

    	// Any exception while reading the response is logged through Debug.katch. This lets the
    	// unsubscribe and super.update steps still run.
    	try {
	        BaseResponse rsp = response.getResponse();
	
	        // Unlike the single-action dialog, the request type is not checked: any SUCCESS
	        // response shows the box.
	        if (rsp.getOverallStatus().getStatus() == OperationStatus.SUCCESS) {
	            JOptionPane.showMessageDialog(this, "The operation completed.\nSee Status dialog for detailed status.");
	        }
    	} catch (Exception e) {
    		Debug.katch("ConfigService",e);
	    }
    	
    	// statusListener stays null if Apply was never pressed.
    	if (statusListener != null) {
    		statusListener.unsubscribe();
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

        if (selected.getHandle().getSuperType().equals("Physical")) {
            CSPhysicalData phy = (CSPhysicalData)selected;

            title = getTitlePrefix() + phy.getCpeDescription();
        } else {
            title = getTitlePrefix();
        }

        return title;
    }
    
    protected abstract String getTitlePrefix();


    protected String getApplyButtonLabel() {

        return "Apply";
    }


    protected boolean isDataValid(BaseData newData) {

	// Every incoming data object is accepted as valid.
	return true;
    }


    public void onEvent(Object response) {

        // Only the first response element is read, and its data must be a CSPseudoDevActionData. A
        // wrong type or a null status window ends in the catch, which prints the stack trace.
        try {
            JTextArea textArea = statusDlg.getTextArea();
            CommonResponse eventRsp = (CommonResponse)response;
    
            CommonResponseElement eventRspElem = eventRsp.getCommonResponseElement(0);
            OperationStatus status = eventRspElem.getStatus();
            CSPseudoDevActionData actionData = (CSPseudoDevActionData)eventRspElem.getData();
    
            // On success one line is added, such as "Activate Software completed successfully for
            // T1".
            if (status.getStatus() == OperationStatus.SUCCESS) {
                textArea.append("\n" + getActionDisplayName() + " completed successfully for " + actionData.getTaskId() + "\n");
            } else {
                textArea.append("\n" + getActionDisplayName() + " failed for " + actionData.getTaskId() + ".  ");
                // A failure line shows the description, or the error name when the description is
                // null or empty. Non-empty details are added after " : ". For example, an empty
                // description, error name "E" and details "d" give "... failed for T1.  E : d".
                if (status.getDescription() == null || status.getDescription().length() == 0) {
                    textArea.append(status.getErrorName());
                } else {
                    textArea.append(status.getDescription());
                }
    
                if (status.getDetails() != null && status.getDetails().length() > 0) {
                    textArea.append(" : " + status.getDetails());
                }
    
                textArea.append("\n");
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
    
    protected abstract String getActionDisplayName();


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
