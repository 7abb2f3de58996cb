/*
 * A popup action that opens the card list dialog for a card container. It uses the same enabling
 * rule as the card state action: the first selection must be a card container that is not under a
 * CZFWS100A. It is enabled when reachable and greyed out when not. The dialog type passed to the
 * dialog depends on whether the current user has equipment write permission.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWCardContainer;
import com.dorvovan.zms.cz.framework.model.CZFWS100A;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.dialogs.card.common.CZSCardListDialog;
import com.dorvovan.zms.cz.user.CZUser;

import java.awt.event.ActionEvent;

public class CZSCConfigureCardsAction extends CZFWAction 
{   
    public CZSCConfigureCardsAction (String a_sActionText, CZSService a_service)
    {
        super (a_sActionText, a_service);
        
        setNeedsValidation (true);
        setIncludeInPopup (true);
        setEnabled (false);
        setActionFactoryType ("ConfigureCards");
    }
                
    
    protected void validate()
    {
        CZFWBaseObject obj = getContext().getSelection (0);
        
        setGrayOutPopup (false);
        // The parent test excludes card containers that belong to a CZFWS100A, whatever their
        // reachability.
        if (  (obj instanceof CZFWCardContainer) &&
              (!(obj.getParent() instanceof CZFWS100A)) )            
        {            
            setEnabled (!obj.isUnreachable());
            setGrayOutPopup (obj.isUnreachable());
        }
        else
        {
            setEnabled (false);
        }           
    }

    
    
    protected void handleAction (ActionEvent a_event)
    {
        int dialogType;
        // CZUser.instance is read when the action runs, not during validate, so a permission
        // change shows up the next time the dialog opens.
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
                       
        CZFWBaseObject obj = getContext().getSelection (0);
        // Checks the selection type again here; if the first selection is not a card container,
        // nothing opens.
        if ((obj instanceof CZFWCardContainer))
        {
            // The dialog gets the whole context, not only the first selection, and no reference to
            // it is kept.
            new CZSCardListDialog (this.getContext(), CZFWParentFrame.getFrame(), dialogType);
        }        
    }    
}
