/*
 * A popup action that opens the cross-connect list dialog for a device, a MALC, a cross-connect
 * list container, or a cross-connect capable card. validate first rules out several device and
 * card families by type. It then allows only a single selection, and greys out the entry when the
 * object is unreachable. When run, a cross-connect container is swapped for its parent in a new
 * context, so the dialog always works on the owning object.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.model.CZFWCrossConnListContainer;
import com.dorvovan.zms.cz.framework.model.CZFWDevice;
import com.dorvovan.zms.cz.framework.model.CZFWMalc;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.CZSCrossConnListDialog;
import com.dorvovan.zms.cz.user.CZUser;

import java.awt.event.ActionEvent;

import javax.swing.Icon;

public class CZSCCrossConnectsAction extends CZFWAction 
{
    public CZSCCrossConnectsAction (String a_sActionText, Icon a_icon, String a_sTooltip, CZSService a_service)
    {
        super (a_sActionText, a_icon, a_sTooltip, a_service);
        
        setNeedsValidation (true);
        setIncludeInPopup (true);
        setEnabled (false);
        setActionFactoryType ("CrossConnects");        
                          
    }

    
    protected void validate()
    {
        CZFWBaseObject obj = getContext().getSelection (0);

        // These families are turned away before setGrayOutPopup(false) runs, so for them the
        // grey-out flag keeps whatever value the last validate left.
        if ((TypeUtils.isGigaMuxDevice(obj.getType())) ||
                (TypeUtils.isGigaMuxCard(obj.getType())) ||
                (TypeUtils.isGM6400Device(obj.getType())) ||
                (TypeUtils.isGM6400Card(obj.getType())) ||
                (TypeUtils.isMxkObject(obj.getType())) || 
                (TypeUtils.isMx1uObject(obj.getType())) || 
                (TypeUtils.isMalcRaptorXP(obj.getType())) )
        {
            setEnabled (false);
            return;
        }

        // Device-level objects qualify on their class alone, with no user or data check.
        boolean device = (((obj instanceof CZFWMalc)        ||
                          (obj instanceof CZFWDevice)      ||
                          (obj instanceof CZFWCrossConnListContainer) ));
        
        // A card qualifies only when the current user is a NetVision user and its data is
        // cross-connect capable; all three tests must hold.
        boolean card = (obj instanceof CZFWCard) &&
                            CZUser.instance.isNetVisionUser() &&
                       CZFWModelUtils.isCrossConnectCapableCard (obj.getData());
        
        setGrayOutPopup (false);
        // This reads as (!device && !card) || !single: for example, a qualifying card chosen along
        // with a second item is still disabled.
        if (!device && !card || !getContext().isSingleItem())
        {
        	setEnabled (false);
        }
        else
        {
            setEnabled (!obj.isUnreachable());
            setGrayOutPopup (obj.isUnreachable());
        }
    }

    
    
    protected void handleAction (ActionEvent a_event)
    {                
        CZFWContext context = null;
        //for a cross-connect container, pass its parent on to the
        //cross-connect list dialog
        CZFWBaseObject obj = getContext().getSelection (0);        
        if (obj instanceof CZFWCrossConnListContainer)
        {
            // The new context holds only the container's parent; getContext() itself is left
            // unchanged.
            context = new CZFWContext();
            context.addSelection (obj.getParent());
        }
        else
        {
            context = getContext();
        }
        // Dialog type 0 allows editing and 2 is monitor-only, chosen from the user's equipment
        // write permission when the action runs.
        int dialogType;
        if (CZUser.instance.hasEquipmentWritePermission())
        {
            //user can modify equipment
            dialogType = 0;
        }
        else
        {
            //user can only monitor
            dialogType = 2;
        }
        // The dialog is created and not kept; it gets either the substitute context or the
        // original one.
        new CZSCrossConnListDialog (context, CZFWParentFrame.getFrame(), dialogType);        
    }               
}
