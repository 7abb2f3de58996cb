/*
 * A popup action that opens the file download dialog for a selected SLMS or Mx1U device. validate
 * enables the action only for a single selected instance with non-null data of one of those types
 * that is reachable. Unlike its sibling actions, it greys out the popup entry for any unreachable
 * selection, whatever its type. handleAction passes the context and the configuration service
 * frame to the dialog.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.config.dialogs.device.softwareImage.CZSDownloadFileDialog;

import java.awt.event.ActionEvent;

public class CZSCDownloadFileAction extends CZFWAction 
{   
    public CZSCDownloadFileAction (String a_sActionText, CZSService a_service)
    {
        super (a_sActionText, a_service);
        
        setNeedsValidation (true);
        setIncludeInPopup (true);
        setEnabled (false);
        setActionFactoryType ("DownloadFile");        
    }
    
    
    public byte getActionType()
    {
        return 91;
    }
    

    protected void validate()
    {
        CZFWBaseObject obj = getContext().getSelection (0);               
        setGrayOutPopup (false);
        // The null check on getData comes first, so the type tests never run on missing data;
        // those objects are simply disabled.
        setEnabled ((obj.getData() != null) && ((TypeUtils.isSLMSDevice(obj.getData().getTypeAsString())) ||
                (TypeUtils.isMx1U(obj.getData().getTypeAsString())))&& 
            getContext().isSingleItem() && 
            getContext().containsOnlyInstances() && 
            !obj.isUnreachable());
        
        // This grey-out depends only on reachability, so an unreachable object of any type, even
        // one this action never enables, shows a greyed-out entry.
        if (obj.isUnreachable())
        {
          setGrayOutPopup (true);            
        }
    }

    
    protected void handleAction (ActionEvent a_event)
    {
        // The dialog is created with the whole context and is not kept.
        new CZSDownloadFileDialog (getContext(), CZSConfigService.instance().getFrame());        
    }        
}
