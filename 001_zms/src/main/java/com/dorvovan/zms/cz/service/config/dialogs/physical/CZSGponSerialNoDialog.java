/*
 * Dialog that lists serial numbers for ONTs under the selected GPON OLT physical port and sends
 * modify requests built from its panel. It records the OLT object at construction and builds an
 * assign-ONT handle from the OLT's handle. After a successful modify it refreshes the OLT's
 * subtree. The dialog closes after a modify, is fixed at 900 by 300, and uses an apply/close
 * button set.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.AssignOntHandle;
import com.dorvovan.zms.common.handles.GponOltPhysicalHandle;
import com.dorvovan.zms.cs.CsData.CSAssignOntData;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWApplyCloseButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.model.CZFWPhysical;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequestElement;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSGponSerialNoListPanel;

import java.util.Map;
import java.util.Vector;

import javax.swing.JFrame;

public class CZSGponSerialNoDialog extends CZSimpleConfigDialog {


    /**
     * The OLT selected when the dialog opened; refreshed after a successful modify, and skipped
     * when null.
     */
    CZFWPhysical oltObj = null;

 
    public CZSGponSerialNoDialog(CZFWContext context,
					     JFrame owner)
    {		
		// DIALOG_PREFERENCES is static, so it can be passed here before the instance exists.
		super(context, owner, CZFWBaseDialog.MOD, "properties.gponOltPhysical", DIALOG_PREFERENCES);
		
		// The dialog closes itself once a modify is done.
		setCloseAfterModify(true);
		setSize(900, 300);
		oltObj = (CZFWPhysical) context.getSelection(0);
		
    }


	public BaseData createFakeData() {
		return new CSAssignOntData((AssignOntHandle) createHandle());
	}
    
    
	/**
	 * The serial number list panel is built from the context and this dialog; the attribute map is
	 * not passed to it.
	 */
	protected CZFWBasePanel createPanel(Map attrs){
		return new CZSGponSerialNoListPanel(getContext(), this);
	}
	
	
	protected String getDialogTitleKey() {
		return "GponSerialNo";
	}
	
	
	protected CZFWStandardButtonSet createModifyButtonSet(){
        return new CZFWApplyCloseButtonSet(this, getHelpID());
	}
    
    /**
     * Wraps the selected OLT's handle in an assign-ONT handle carrying the same group, so the
     * selection must be an OLT physical port.
     */
    protected BaseHandle createHandle() {
		GponOltPhysicalHandle oltH = (GponOltPhysicalHandle)context.getSelection(0).getHandle();
		return new AssignOntHandle(oltH.getGroup(), 0, oltH);
    }
	
    
	protected String getHelpID() {
		return "GponSerialNo";
	}
	
	
	 /**
	  * Only MODIFY is handled here; every other request type goes to the parent. Elements are
	  * gathered from every panel in hierarchy order, skipping null vectors and null elements. If
	  * no panel contributes an element, null is returned instead of an empty request.
	  */
	 protected CZSServiceRequest getConfigServerRequest(byte requestType){
	    	
	    	if (requestType != ZMSRequestTypes.MODIFY){
	    		return super.getConfigServerRequest(requestType);
	    	}
	    	
	    	CZSServiceRequest request = new CZSServiceRequest();
			request.setRequestType(requestType);
			Vector elements = null;
	    	for (int i = 0; i < panelHierarchy.getPanels().size(); i++) {
				elements = ((CZFWBasePanel) panelHierarchy.getPanels().get(i)).getServiceRequestElements(requestType);
				if (elements != null) {
					for (int j = 0; j < elements.size(); j++) {
						CZSServiceRequestElement requestElement = (CZSServiceRequestElement) elements.get(j);
						if (requestElement != null) {
							request.add(requestElement);
						}
					}
				}
			}
			if(request.getRequestElements().size() == 0){
				return null;
			}
			return request;
	    	
	    }
    
    
	/**
	 * The parent's update runs first, and requestSuccess is read afterwards. Only a successful
	 * MODIFY triggers the OLT subtree refresh; other request types do nothing here.
	 */
	public void update(CZSServiceResponse response)
	{
		super.update(response);
		
		if(requestSuccess){
			byte requested = response.getInvokingRequest().getRequestType();
			switch( requested){
				case ZMSRequestTypes.MODIFY : 
				{
					if(oltObj != null){
						oltObj.refreshSubtree();
					}
					break;
				}
					
					
			}
		}
	}
    
    /**
     * Main method for test
     * @param args
     */
    public static void main(String[] args)
   {
       new CZSGponSerialNoDialog(null,null);
   }


	 /**
	  * A shared preferences object handed to the superclass constructor; the six flags are passed
	  * through unchanged.
	  */
	 protected static final CZBaseConfigDialog.Preferences DIALOG_PREFERENCES = new CZBaseConfigDialog.Preferences(false, false, false, false, true, true);
}
