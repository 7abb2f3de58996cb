package com.dorvovan.zms.cz.service.config.dialogs.device.common;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWButtonPanel;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWRefreshResetModifyCloseButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseListPanelDialog;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWServiceResponseValidator;
import com.dorvovan.zms.cz.framework.utils.CZFWStatus;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequestElement;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.panels.CZSClockSourceListPanel;

import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * A list dialog that is used to configure the clock source.
 * 
 */
public class CZSClockSourceConfigDialog extends CZFWBaseListPanelDialog {

    /**
     * Construct the dialog with the parent dialog.
     * 
     * @param context
     * @param parent
     * @param dialogType
     */
    public CZSClockSourceConfigDialog(CZFWContext context, JDialog parent, int dialogType) {
        // The width is fixed at 425 and the height comes from getDialogHeight, so a subclass that
        // overrides the height still keeps this width.
        super(context, parent, "properties.clockSource", dialogType, DEF_PREFERENCES);
        setSize(425, getDialogHeight());
    }

    /**
     * Construct the dialog with the parent frame.
     * 
     * @param context
     * @param parent
     * @param dialogType
     */
    public CZSClockSourceConfigDialog(CZFWContext context, JFrame parent, int dialogType) {
        super(context, parent, "properties.clockSource", dialogType, DEF_PREFERENCES);
        setSize(425, getDialogHeight());
    }

    /**
     * Retrieve the title to display for the dialog header.
     * 
     * @return title to display for the dialog header.
     */
    protected String getTitleString() {
        String title = "";
        
        // Only dialog type 0 (configure) and type 2 (view) get a title; any other type leaves the
        // header as an empty string.
        if (getDialogType() == CZFWBaseDialog.MOD) {
            title = new StringBuffer().append(CZRResBundle.getString("com.dorvovan.zms.cz.resources.", 
                            "properties.framework", "Dialog_Title_Prefix")).
                            append(" ").append(getDisplayString("ConfigureClockSource")).toString();
        }
        else if (getDialogType() == CZFWBaseDialog.VIEW) {
            title = new StringBuffer().append(CZRResBundle.getString("com.dorvovan.zms.cz.resources.", 
                            "properties.framework", "Dialog_Title_Prefix")).
                            append(" ").append(getDisplayString("ViewClockSource")).toString();
        }
        return title;
    }

    
    /**
     * The list panel is a CZSClockSourceListPanel.
     */
    protected CZListConfigPanel getListConfigPanel()
    {
        // The panel is kept in a field because processDataFromResponse and getConfigServerRequest
        // both use it, so it must be built before either runs.
        csListPanel = new CZSClockSourceListPanel(getDialogType(), getContext(), this);
        return csListPanel;
    }
    
    /**
     * Returns the 'preferred' size of the dialog.
     * 
     * @return the 'preferred' size of the dialog.
     */
    protected int getDialogHeight()
    {
        return 700;
    }    
    
    /**
     * Returns the Object context from which the list needs to be refreshed.
     * In this case, the parent is the first selected object of the context.
     * 
     * @return the appropriate context of the parent object whose list of children are being edited.
     */
    protected CZFWBaseObject getActualParent()
    {
        return getContext().getSelection(0);
    }    
    
    /**
     * Behavior for when a modify is chosen.
     */
    protected void modifyWasChosen()
    {
        makeModifyRequest(false);
    }
 
    
    /**
     * This is the method that is used to process the information returned from the Config Server.<br>
     * Each returned data object is passed on to the list panel.
     *
     * @param response
     */
    protected void processDataFromResponse(CZSServiceResponse response)
    {  
        BaseData newData;
        // The loop bound comes from the size of the response itself, so every data object that
        // comes back is passed to the panel, and an empty response changes nothing.
        for(int j = 0; j < response.getResponse().size(); j++) {
            newData = response.getData(j);
            csListPanel.updateDataObject(newData);
        }
    }    

    /**
     * Retrieve the CZSServiceRequest that needs to be sent to the Config Server.
     * 
     * @param requestType
     * @return the CZSServiceRequest that needs to be sent to the Config Server.
     */
    protected CZSServiceRequest getConfigServerRequest(byte requestType)
    {
        CZSServiceRequest request = new CZSServiceRequest();
        CZSServiceRequestElement element;

        request.setRequestType(requestType);
        // The overwrite flag is copied from the dialog, so the server gets the same overwrite
        // setting as the dialog.
        request.setOverwrite(getOverwrite());

        // One request element is added for each element the panel hands back; if the panel returns
        // an empty vector, the request goes out with no elements.
        Vector requestElementList = csListPanel.getServiceRequestElements();
        for (int i = 0; i < requestElementList.size(); i++) {
            element = (CZSServiceRequestElement)requestElementList.get(i);
            request.add(element);
        }

        return request;
    }
 
   
    /**
     * Builds the request for the given request type; only request type 91
     * is supported, all others yield null.
     *
     * @param requestType
     * @return the CZSServiceRequest to complete the request.
     */
    protected CZSServiceRequest getServerRequest(byte requestType)
    {
        CZSServiceRequest request = null;

        // Request types other than 91 return null, so a caller must check for null before it sends
        // anything.
        if (requestType == ZMSRequestTypes.MODIFY) {
            return getConfigServerRequest(requestType);
        } else {
            return request;
        }
    }
    
    /**
     * This dialog has no single service request element.
     * 
     * @param requestType the request type
     * @return always null.
     */
    protected CZSServiceRequestElement getServiceRequestElement(byte requestType)
    {
        // Requests are built from the panel's list of elements, so no single element is ever
        // supplied here.
        return null;
    }
     

    /**
     * Creates the dialog's "button panel".  When not in view-only mode the dialog
     * displays Reset, Modify and Close buttons.<br>
     * The button set may be modified through the buttonSet object.
     * 
     * @return The CZFWButtonPanel that can be placed in a dialog.
     */
    protected JPanel createButtonPanel()
    {      
        
        CZFWButtonPanel buttonPanel;
        // Type 2 is view-only, so it takes the base class button panel, which has no Modify
        // button.
        if (getDialogType() == CZFWBaseDialog.VIEW) {
            buttonPanel = (CZFWButtonPanel)super.createButtonPanel();
        } else {
            CZFWStandardButtonSet buttonSet = new CZFWRefreshResetModifyCloseButtonSet(this, MODHELPTAG);
            if(isModal())
            {
                // A modal dialog has to be handed to the button set so that its buttons can close
                // or release this dialog.
                buttonSet.setModalDialog(this);
            }    
            // The Refresh button is taken out of the standard set, which leaves Reset, Modify and
            // Close.
            buttonSet.removeButton("CZFWStdBtn-Refresh");
            buttonPanel = new CZFWButtonPanel(buttonSet);
        }

        return buttonPanel;

    }
    
    /**
     * Retrieve the help filename (base name only) to be used to generate online help.<br>
     * The base name is one of the options specified in the context file associated
     * with the "online help".
     * 
     * @return the base name of the object.
     */
    protected String getHelpID()
    {
        if (getDialogType() == CZFWBaseDialog.VIEW) {
            return VIEWHELPTAG ;
        } else if (getDialogType() == CZFWBaseDialog.MOD) {
            return MODHELPTAG;
        }

	    // A dialog type other than 0 or 2 gets an empty help ID.
	    return "";
    }

    /**
     * Validates the response and shows an error message if it is not valid.
     *
     * @param response
     * @return true if the response is valid. 
     */
    public boolean isSuccessful(CZSServiceResponse response)
    {
        CZFWServiceResponseValidator validator = new CZFWServiceResponseValidator();
        CZFWStatus status = validator.validate(this, response);
        BaseResponse baseResp = response.getResponse();
        // The overall status is read before validation is checked, because the error message is
        // built from it.
        OperationStatus opStatus = baseResp.getOverallStatus();
        if (!status.isValid()) {
           CZFWOptionDialog.showError(this, status.getErrorMessage(opStatus));
        }
        return status.isValid();
    }
    

    protected static CZBaseConfigDialog.Preferences DEF_PREFERENCES =  new CZBaseConfigDialog.Preferences(true, true, false,  
            false, true, true);

    private static final String MODHELPTAG = "ConfigClockSource";
    private static final String VIEWHELPTAG = "ViewClockSource";
    private CZSClockSourceListPanel  csListPanel;
}
