/*
 * Adds a link aggregation group. It finds the owning card the same way as CZSAddBondGroupDialog,
 * but the handle is always a LinkAggPhysicalHandle and the data is always CSLinkAggPhysicalData.
 * The panel is not kept, so no panel choice affects the handle. The dialog uses an Add/Close
 * button set, and update closes it on a successful service response after reporting that response
 * to the request manager.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.bondGroups;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.LinkAggPhysicalHandle;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSLinkAggPhysicalData;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWAddCloseButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.model.CZFW1UProduct;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.bondGroups.panels.CZSAddLinkAggPanel;

import java.awt.Point;
import java.util.Map;

import javax.swing.JFrame;

/**
 * Dialog to add a Link Aggregation group
 */
public class CZSAddLinkAggDialog extends CZSimpleConfigDialog {


	/**
	 * Layout preferences for this dialog
	 */
	protected static final CZBaseConfigDialog.Preferences DIALOG_PREFERENCES = 
			new CZBaseConfigDialog.Preferences(false, false, false, true, false, false);
	
	
	/**
	 * Shares the properties.bondGroup key and ADD mode with the bond group dialog, and asks the
	 * base dialog to close once an add has been made.
	 */
	public CZSAddLinkAggDialog(CZFWContext context,JFrame parent) {
		super(context,parent,CZFWBaseDialog.ADD,"properties.bondGroup", DIALOG_PREFERENCES);
		setCloseAfterAdd(true);
	}

	/**
	 * Each call builds and records a new handle through createDataObject.
	 */
	public BaseData createFakeData() {
		return createDataObject();
	}
	
	/**
	 * Unlike the bond group dialog, the panel is returned without being stored, because nothing
	 * here reads it again.
	 */
	protected CZFWBasePanel createPanel(Map attrList) {
		return new CZSAddLinkAggPanel(attrList,this, getContext());
	}
	
	protected void addWasChosen() {
		super.addWasChosen();
		// After the base add handling, the dialog is shifted one pixel right of its current
		// location.
		Point p = getLocation();
		setLocation(p.x + 1, p.y);
	}

	protected String getDialogTitleKey() {
		return "LinkAgg";
	}

	protected BaseData createDataObject() {
		BaseHandle handle = createHandle();
		// The cast always succeeds, because createHandle only ever builds a LinkAggPhysicalHandle.
		return new CSLinkAggPhysicalData((LinkAggPhysicalHandle)handle);
	}

	protected BaseHandle createHandle() {

		CardHandle cardH = null;
		
		EntityHandle parentH = 
			(EntityHandle) getContext().getFirst().getData().getHandle();
		// If the first context node is a Card, its handle is used directly. Otherwise the card
		// comes from the enclosing Device.
		if (parentH.getSuperType().equals("Card")) {
			// handle sub cards hierarchy
			cardH = (CardHandle) parentH;
		} else {
			// Standard hierarchy
			CZFWBaseObject dev = getContext().getFirst().getParentInstance("Device");
			
			// A 1U product gives its card through its card data.
			if(dev instanceof CZFW1UProduct){
				CSCardData cardData = ((CZFW1UProduct)dev).getCardData();
				cardH = (CardHandle)cardData.getHandle();
				
			}
			else{
									
				// Other devices give the card through the Card handle of a Physical child inside
				// their Physical container.
				CZFWBaseObject phyContainer = dev.getChildOfType("Physical");
				CZFWBaseObject anyPhysical  = phyContainer.getChild("Physical");		
			
				EntityHandle phyH = 
					(EntityHandle) anyPhysical.getData().getHandle();
			
				cardH = (CardHandle)phyH.getHandle("Card");
			}
			
		}
		// The handle gets the card, the card's group and 0, and setHandle makes it the dialog's
		// current handle.
		LinkAggPhysicalHandle handle = new LinkAggPhysicalHandle(cardH, cardH.getGroup(), 0);
		setHandle(handle);
		return handle;
	}
	
    protected CZFWStandardButtonSet createAddButtonSet() {
        // Swaps the base add buttons for an Add/Close set bound to this dialog's help ID.
        return new CZFWAddCloseButtonSet(this,getHelpID());
    }
    
    /**
     * The response is first reported to the request manager, then checked for success. The dialog
     * closes only when the request succeeded.
     */
    public void update(CZSServiceResponse response) {
        getRequestManager().receivedResponse(this);  
        if (isSuccessful(response)) {
            closeWasChosen();
        }
    }
}
