/*
 * Base dialog for DS3 ATM ports. Subclasses supply the configuration panel. Both attribute
 * builders add the loopbackStatus and lineStatus attributes to what the superclass returns, so the
 * status panels have those fields. The hierarchy puts the subclass configuration panel and then a
 * DS3 ATM status panel under the root, after whatever the superclass builds. A separate
 * line-status panel is returned for the status view.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSDS3ATMPortLineStatusPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSDS3ATMPortStatusPanel;

import java.util.Hashtable;
import java.util.Map;

import javax.swing.JFrame;

/**
 * Configuration dialog for DS3 ATM ports.
 */
public abstract class CZSDS3ATMPortConfigDialog extends CZSPhysicalConfigDialog
{
    /**
     * Constructor
     * @param context context
     * @param parent parent frame
     * @param dialogType the dialog type (read-only or read/write)
     */
    public CZSDS3ATMPortConfigDialog(CZFWContext context, JFrame parent, int dialogType, String resBundleName)
    {
        super(context, parent, dialogType, resBundleName);
    }
    
    /**
     * @see com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog#getPanelAttributes
     */
    protected Hashtable getPanelAttributes(Hashtable hash)
    {
        // Attributes are keyed by their own attribute names, so an existing entry with the same
        // name is replaced.
        Hashtable ht = super.getPanelAttributes(hash);
        ZInteger i = new ZInteger("loopbackStatus");
        ZInteger j = new ZInteger("lineStatus");      
        ht.put(i.getAttrName(), i);
        ht.put(j.getAttrName(), j);
        
        return ht;
    }
    
    /**
     * @see com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog#getPanelAttributes(int)
     */
    protected Hashtable getPanelAttributes(int access)
    {
        // Same two additions as the Hashtable variant, so both lookup paths return these status
        // attributes.
        Hashtable ht = super.getPanelAttributes(access);

        ZInteger i = new ZInteger("loopbackStatus");
        ZInteger j = new ZInteger("lineStatus");
        ht.put(i.getAttrName(), i);
        ht.put(j.getAttrName(), j);

        return ht;
    }

    /**
     * @see com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog#getHierarchy(java.util.Map)
     */
    protected CZFWHierarchy getHierarchy(Map attrList)
    {
        CZFWHierarchy h = super.getHierarchy(attrList);
        // Order matters here: the configuration panel is added before the status panel, and both
        // go under the root.
        h.addChild(CZFWHierarchy.root, getConfigurationPanel(attrList));
        h.addChild(CZFWHierarchy.root, new CZSDS3ATMPortStatusPanel(attrList, getDialogType(), 
            getContext(), this));
        
        return h;
    }
    
    /**
     * get the config panel
     * @param attrList
     * @return config panel
     */
    protected abstract CZConfigPanel getConfigurationPanel(Map attrList);
    
    /**
     * @see com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog#getStatusPanel(java.util.Map)
     */
    protected CZConfigPanel getStatusPanel(Map attrList)
    {
        // Distinct from the status panel in the hierarchy: this one is the line-status panel.
        return new CZSDS3ATMPortLineStatusPanel(attrList, getDialogType(), this);
    }
}
