package com.dorvovan.zms.cz.service.config.dialogs.device.common;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.cs.CsData.CSRegionData;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequestElement;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.panels.CZSMoveDeviceConfigPanel;

import java.util.Map;

import javax.swing.JButton;
import javax.swing.JFrame;

/**
 * Dialog used to show the moveable regions in the domain.
 *
 */
public class CZSMoveDeviceConfigDialog extends CZSimpleConfigDialog
{
    /**
     * @param context
     * @param parent
     */
    public CZSMoveDeviceConfigDialog(CZFWContext context, JFrame parent)
    {
        // Dialog type 0 is fixed here, so this dialog always opens in modify mode.
        super(context, parent, CZFWBaseDialog.MOD, "properties.device", DLG_PREFERENCES);
        setVisible(true);
        // Once the move request succeeds, the dialog closes itself.
        setCloseAfterModify(true);
    }
 
    /**
     * Create a fake data object that is needed for the CZSimpleConfigDialog.   Will not be used.
     * 
     * @return a fake data object.
     */
    public BaseData createFakeData()
    {
        return new CSRegionData();
    }    
    
    /**
     * Create the CZFWBasePanel object that the dialog will use.
     * 
     * @return the CZFWBasePanel object that was created.
     */
    protected CZFWBasePanel createPanel(Map attrList)
    {
        panel = new CZSMoveDeviceConfigPanel(attrList, getDialogType(), this);
        return panel;
    }    
    
    /**
     * Create a blank region data object for the dialog.
     *
     * @return data object to be used with the dialog.
     */
    protected BaseData createDataObject()
    {
        return new CSRegionData();
    }
    
    /**
     * Returns the region handle that is the parent of the selected device.
     *
     * @return handle object to be used with the dialog.
     */
    protected BaseHandle createHandle()
    {
        // The cast assumes that the first selected object's parent handle is a region handle; any
        // other handle type throws ClassCastException.
        return (RegionHandle) context.getFirst().getParentHandle();
    }

    /**
     * Get the value for the given key from the device resource file.
     * 
     * @param key
     * @return the value for the given key from the device resource file.
     */
    private String getString(String key)
    {
        return CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", 
                "properties.device", key);
    }
    
    
    /**
     * This method is called immediately before the request is sent to
     * the Config Server.  If a different region was selected, the user is
     * asked to confirm the move.<br>
     * 
     * @return true if the user has confirmed the move or no confirmation was needed.
     */
    protected boolean showModifyWarnings()
    {
        boolean retVal = true;
        // The data of the current region is compared with the region picked in the panel; the user
        // is only asked to confirm when the region has changed.
        if (!data.equals(panel.getSelectedRegionData()))  {
            retVal = CZFWOptionDialog.showYesNo(this, getString("MoveDevice_Warning"));
        }
        return retVal;
    }  
    
    /**
     * Override to return the string you wish to display in the dialog title.
     * 
     * @return the string that is to be used in the dialog title.
     */
    protected String getTitleString()
    {
        return getString("MoveDeviceRegion");
    }     
    
    /**
     * This method gets called whenever the [Ok] button is chosen.<br>
     * Nothing is done if the selected region is unchanged; otherwise it
     * validates the attributes, asks the user to confirm the move and then
     * makes the request.
     *
     */
    protected void modifyWasChosen()
    {
        BaseData newRegion = panel.getSelectedRegionData();
        // If the same region is picked again, Ok does nothing: no request is sent and the dialog
        // stays open.
        if (data.equals(newRegion)) {
            return;
        }
        // The new region is stored at index 0 of the composite data, and that data goes into the
        // request element.
        setCompositeDataObject(newRegion, 0);
        boolean attrIsValid = validateAttrs();
        if (attrIsValid) {
            boolean ret = showModifyWarnings();
            if (ret) {
                if ((isActionNotificationEnabled() && hasActionOrientedAttributes())) {
                    // This registers for notification before the request is sent, so that a
                    // notification arriving quickly is not missed.
                    registerForNotification(getNotificationHandle(), getNotificationSubject(), getNotificationListener());
                }
                // Passing type 1 ties together getServiceRequestElement, processServerResponse and
                // isSuccessful, which all branch on that same value.
                makeServerRequest(ZMSRequestTypes.MOVE, this);
            }       
        } else {
            popupValidationErrors();
        }
    }
    
    /**
     * For request type 1, returns an element built from the selected device's
     * data and the composite data objects; other types use the base class.<br>
     *
     * @return the service request element, or null if the selected object has no data.
     */
    protected CZSServiceRequestElement getServiceRequestElement(byte requestType)
    {     
        if (requestType == ZMSRequestTypes.MOVE) {
            
            // The request carries the selected device's own data; the new region travels as
            // composite data.
            BaseData reqData = context.getFirst().getData();
            if (reqData == null) {
                // If the device has no data, this returns null.
                return null;
            }
            CZSServiceRequestElement requestElement = 
                new CZSServiceRequestElement( reqData, getCompositeDataObjects());
            return requestElement;
        } else {
            return super.getServiceRequestElement(requestType);
        }
    }

    /**
     * This method gets called to actually make the request to the CZSService.
     * 
     * @param requestType
     * @param listener
     */
    protected void makeServerRequest(byte requestType, CZSServiceResponseListener listener) {
        
        CZFWLog.level2Trace("CZSMoveDeviceConfigDialog - makeServerRequest(...)");
        
        if(requestType == ZMSRequestTypes.MOVE)
        {
            CZSServiceRequest request = getServerRequest(requestType);
            // If there is no request, this returns quietly, and no request is registered with the
            // request manager.
            if(request == null)
                return;
            getService().makeRequest(request, listener, requestType);

            // The request manager is told about the request only after it has been handed to the
            // service.
            getRequestManager().sentRequest(this);
        }
        else
            super.makeServerRequest(requestType, listener);
    }
    
    /**
     * This is the what is used to set the data objects
     * within the dialog.  Will always be a "composite" dialog.  This
     * is a "hook" for subclasses.  
     * 
     * @param data
     * @param index
     */
    protected void setCompositeDataObject(BaseData data, int index)
    {
        // List.add(index, ...) inserts and shifts any existing entries; it does not replace them.
        // So every Ok that changes the region adds one more entry at index 0.
        compositeData.add(index, data);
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
        return "ConfigPerformMoveDevice";
    }   
    
    /**
     * Create the CZFWStandardButtonSet that will be used by the dialog when its 
     * mode is "modifiable".
     * 
     * @return the CZFWStandardButtonSet that will be used by the dialog
     * when its mode is "modifiable".
     */
    protected CZFWStandardButtonSet createModifyButtonSet()
    {
        CZFWStandardButtonSet buttonSet = super.createModifyButtonSet();
        
        // Reset is removed, Modify is relabelled Ok and Close is relabelled Cancel, so the dialog
        // reads as a plain confirm-or-cancel choice.
        buttonSet.removeButton("CZFWStdBtn-Reset");
        
        JButton btn = buttonSet.getButton("CZFWStdBtn-DlgModify");
        if (btn != null) {
            btn.setText(CZRResBundle.getString("properties.framework", "Ok"));
            
        }
        btn = buttonSet.getButton("CZFWStdBtn-Close");
        if (btn != null) {
            btn.setText(CZRResBundle.getString("properties.framework", "Cancel"));
            
        }
        return buttonSet;        
    }    
    
    /**
     * Handles the response from the server.<br>
     * clientData contains a byte identifying the type of request that was made;
     * request type 1 is passed to postModifyProcess, other responses
     * call the base class implementation.
     *
     * @param responseData
     */
    public void processServerResponse(BaseData responseData) {
        CZFWLog.level2Trace("CZSMoveDeviceConfigDialog - processServerResponse()");
        
        // If clientData is null, the response is dropped and no processing happens.
        if (clientData != null)
        {
            // clientData is expected to hold a Byte request type; anything else makes this cast
            // throw.
            if (((Byte)clientData).byteValue() == ZMSRequestTypes.MOVE)
            {
                postModifyProcess(responseData);
            }
            else
                super.processServerResponse(responseData);
        }
    }

    /**
     * @param response
     * @return true if the response was successful
     */
    public boolean isSuccessful(CZSServiceResponse response)    
    {
        if(clientData != null && ((Byte)clientData).byteValue() == ZMSRequestTypes.MOVE)
        {
            if(super.isSuccessful(response))
            {
                CZFWOptionDialog.showInfo(this, getString("moveSuccessfullNotification"));
                // After a successful move, the Move-Completed action is fired so that other views
                // can react to the device's new region.
                getContext().getActionHandler().handleAction("Move-Completed");
                return true;
            }
            return false;
        }
        else
            return super.isSuccessful(response);
    }
    
    public static void main(String[] args) {
        // A null context is passed here, and createHandle reads from the context.
        CZSMoveDeviceConfigDialog dlg = new CZSMoveDeviceConfigDialog(null, new JFrame());
        dlg.setVisible(true);
    }
    
    protected static final CZBaseConfigDialog.Preferences DLG_PREFERENCES = 
        new CZBaseConfigDialog.Preferences(false, false, false, true, false, false);
    private CZSMoveDeviceConfigPanel panel;
}
