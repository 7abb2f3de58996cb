package com.dorvovan.zms.cz.service.config.dialogs.physical.zedge;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.BaseResponseElement;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.PotsFxsConfigHandle;
import com.dorvovan.zms.common.handles.PotsPhysicalHandle;
import com.dorvovan.zms.cs.CsData.CSPotsFxsConfigData;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWApplyCloseButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.zedge.panels.CZSPotsRingPhonePanel;

import java.util.Map;

import javax.swing.JFrame;

/**
 * Config dialog that sets ring cadence and ring timer on a POTS port, then starts the ringing test
 * by showing the busy dialog.
 */
public class CZSPotsRingPhoneDialog extends CZSimpleConfigDialog
{

    public CZSPotsRingPhoneDialog(CZFWContext context,JFrame parent)
    {
        super(context,parent,CZFWBaseDialog.MOD,"properties.zedgePotsPort",DIALOG_PREFERENCES);
    }

    public BaseData createFakeData()
    {
        return new CSPotsFxsConfigData(new PotsFxsConfigHandle());

    }

    protected CZFWBasePanel createPanel(Map attrList) {
        
        return new CZSPotsRingPhonePanel(attrList,
                                         getDialogType(),
                                         this,
                                         getContext());
    }

    protected String getDialogTitleKey() {
        
        return "PotsRingPhone";
    }

    protected BaseData createDataObject()
    {
        return new CSPotsFxsConfigData((PotsFxsConfigHandle)createHandle());
    }

    protected BaseHandle createHandle()
    {
        PotsPhysicalHandle physicalHandle = (PotsPhysicalHandle) context.getSelection(0).getHandle();
        
        return new PotsFxsConfigHandle(physicalHandle.getGroup(),
                                       physicalHandle.getPhysicalId().getCurrentValue(),
                                       physicalHandle);
    }
    
    /**
     * Ring phone uses "Apply","Close"
     */
    
    protected CZFWStandardButtonSet createModifyButtonSet() {
        
        CZFWApplyCloseButtonSet buttonSet = new CZFWApplyCloseButtonSet(this,getHelpID());
        
        // we need apply but not help
        
        buttonSet.removeHelpButton();
        
        return buttonSet;
    }
    
    /**
     * After a successful modify request, start the ringing test
     * by showing the busy dialog.
     */
    
    protected void processDataFromResponse(CZSServiceResponse response) {
        
        super.processDataFromResponse(response);
        
        CZSServiceRequest req = response.getInvokingRequest();
       
        
        // after setting the attributes, initiate a ringing test.
        if (req.getRequestType() == ZMSRequestTypes.MODIFY) {		
	        
        	// check for good response
	        BaseResponseElement rsp;
	        rsp = response.getResponse().getResponseElement(0);
	        
	        // Reads the first response element without a null check, so a missing element would
	        // throw here.
	        if (rsp.getStatus().isSuccess()) {
	                	
		        // Retrieve ring timer to see in how long to check for ringing completion.
		        // Set when base config data retreived.
		
		        CSPotsFxsConfigData fxsData = (CSPotsFxsConfigData)req.getDataFromCommonRequest(0);        
		        
		        // display dlog telling them the ringing is in process and let them cancel it.
		
		        CZSPotsRingPhoneBusyDialog busyDlg = new CZSPotsRingPhoneBusyDialog(this,
		                context,
		                fxsData.getRingTimer().getCurrentValue());
		        
		        // This dialog is hidden, not closed; the busy dialog later closes it through
		        // closeTheDialog.
		        this.setVisible(false);
		
		        busyDlg.setVisible(true);
	        }
        }
    }
    
    protected BaseData getDataObject() {
        
        CSPotsFxsConfigData fxsData = (CSPotsFxsConfigData)super.getDataObject();
        
        // Since the empty dialog being used presents the opportunity to leave both 'values' empty,
        // force ring cadence and ring timer to both be entered.
        
        fxsData.getRingCadence().setTypeValueHasChanged();
        // Both values are marked as changed so they are always sent, even if the user left a field
        // unedited.
        fxsData.getRingTimer().setTypeValueHasChanged();
        
        return fxsData;
    }
    
    public static void main(String[] args)
    {
        new CZSPotsRingPhoneDialog(null,null);
    }

    protected static final CZBaseConfigDialog.Preferences DIALOG_PREFERENCES = new CZBaseConfigDialog.Preferences(false,
            false,false, false, false,false);
}
