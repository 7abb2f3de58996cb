/*
 * A popup action that opens the card state list dialog for a card container. The action is enabled
 * only when the first selection is a card container whose parent is not a CZFWS100A and is
 * reachable. An unreachable container leaves the action disabled but greys out its popup entry. It
 * shares the "ConfigureCards" factory type with the configure-cards action.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWCardContainer;
import com.dorvovan.zms.cz.framework.model.CZFWS100A;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.dialogs.card.common.CZSCardStateListDialog;

import java.awt.event.ActionEvent;

public class CZSCCardStateAction extends CZFWAction 
{   
    public CZSCCardStateAction (String a_sActionText, CZSService a_service)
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
        obj.getParent();
        
        setGrayOutPopup (false);
        if ((obj instanceof CZFWCardContainer) &&
            (!(obj.getParent() instanceof CZFWS100A)   ) )            
        {            
            // Disabled and greyed out when unreachable; enabled and not greyed out otherwise.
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
        // The dialog gets the whole context rather than only the first selection, and no reference
        // to it is kept.
        new CZSCardStateListDialog (getContext(), CZFWParentFrame.getFrame());
    }    
}
