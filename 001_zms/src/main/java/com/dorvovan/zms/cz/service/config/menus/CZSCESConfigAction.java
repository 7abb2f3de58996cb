/*
 * Enables circuit-emulation configuration only when the selected objects are ATM VCLs on
 * CES-capable cards, and opens the CES dialog on the whole context. validate walks the selection
 * list and stops at the first object that fails a check. A wrong type or card disables the action
 * outright. An unreachable VCL disables it and also grays out the popup. handleAction does no
 * checks of its own and relies on validate having run.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWATMVcl;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.ces.CZSCESConfigDialog;

import java.awt.event.ActionEvent;
import java.util.Iterator;
import java.util.List;

import javax.swing.Icon;

public class CZSCESConfigAction extends CZFWAction {

    public CZSCESConfigAction(String name, CZSService service) {
    	
        // The short constructor delegates with no icon and no tooltip.
        this(name, null, null, service);
        
    } // eof CZSCESConfigAction()
	
	
	public byte getActionType() {
		return 91;
	}
	
	
    
    public CZSCESConfigAction(String name, Icon icon, String tooltip, CZSService service) {
    	
        super(name, icon, tooltip, service);

       setNeedsValidation(true);
       setIncludeInPopup(true);
       setEnabled(false);

       //perform CES config
       setActionFactoryType("CircuitEmulationService");
    }

    
    
    protected void validate() {
    	
    	boolean isContextValid 		= true;
        boolean isContextReachable 	= true;
        
        //assumption:  single or multiple selection
        
        List selectedList = getContext().getSelections();
        
        // Later objects are not examined once one fails; for [VCL on a CES card, non-VCL],
        // isContextValid turns false at the second element. An empty selection leaves both flags
        // true.
        for(Iterator iter = selectedList.iterator(); iter.hasNext();) {
        	
        	CZFWBaseObject obj = (CZFWBaseObject) iter.next();
        	
        	//only ATM VCLs are valid
        	if (!(obj instanceof CZFWATMVcl)){
        		isContextValid	= false;
        		break;
        	}
        	
        	//if this VCL's parent card does not support CES, invalid condition
        	CZFWCard parentCard = (CZFWCard)obj.getParentInstance("Card");
        	// A VCL with no parent Card instance is treated the same as one on a card that is not
        	// CES-capable.
        	if(parentCard == null || !(TypeUtils.isCESCapable(parentCard.getHandle())) ) {
        		isContextValid	= false;
        		break;
        	}
        	
        	//no action if any of the objects are unreachable
        	if(obj.isUnreachable()){
        		isContextReachable	= false;
        		break;
        	}
        	
        } // eo for
                
        // Both states are reset first, so a gray-out or enablement from an earlier selection does
        // not carry over when the context turns invalid.
        setGrayOutPopup(false);
        setEnabled(false);
        
        if( isContextValid ) {
        	
        	// isContextValid stays true when the loop stops at an unreachable VCL, so this branch
        	// also covers that case, with the action disabled and grayed out.
        	setEnabled(isContextReachable);
        	
        	//grey out the popup when any selected object is unreachable
            setGrayOutPopup( !isContextReachable );
        }
        
        
        
    }

    protected void handleAction(ActionEvent e) {
        
        new CZSCESConfigDialog(getContext(), CZFWParentFrame.getFrame(), CZFWBaseDialog.MOD);
    }

} // eof CZSCESConfigAction()
