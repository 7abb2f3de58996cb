package com.dorvovan.zms.cz.service.config.dialogs.physical.common;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSDS1PortLineStatusPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSDS1PortStatusPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSPweStdConfigListPanel;

import java.util.Hashtable;
import java.util.Map;

import javax.swing.JFrame;

/**
 * Configuration dialog for DS1 ports.
 */
public abstract class CZSDS1PortConfigDialog extends CZSPhysicalConfigDialog
{
    /**
     * Constructor
     * @param context context
     * @param parent parent frame
     * @param dialogType the dialog type (read-only or read/write)
     */
    public CZSDS1PortConfigDialog(CZFWContext context, JFrame parent, int dialogType)
    {
        super(context, parent, dialogType, "properties.ds1Port");
    }
    
    /**
     * Constructor
     * @param context context
     * @param parent parent frame
     * @param dialogType the dialog type (read-only or read/write)
     * @param resBundleName resource bundle name
     */
    public CZSDS1PortConfigDialog(CZFWContext context, JFrame parent, int dialogType, String resBundleName)
    {
        super(context, parent, dialogType, resBundleName);
    }
    
    /**
     * @see com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog#getPanelAttributes(java.util.Hashtable)
     */
    protected Hashtable getPanelAttributes(Hashtable hash)
    {
        // Both overloads add the status-tab attributes so either path exposes them.
        return updateHashtable(super.getPanelAttributes(hash));
    }
    
    /**
     * @see com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog#getPanelAttributes(int)
     */
    protected Hashtable getPanelAttributes(int access)
    {
        return updateHashtable(super.getPanelAttributes(access));
    }
    
    /**
     * Add in attributes that are used in the status tab
     * @param ht
     * @return hashtable w/ attributes used in status tab added
     */
    private Hashtable updateHashtable(Hashtable ht)
    {
        // Unconditionally puts the two status attributes into the table, replacing any entries
        // already there under the same names.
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
        
        // Order matters: the configuration tab is added ahead of the status tab.
        h.addChild(CZFWHierarchy.root, getConfigurationPanel(attrList));
        h.addChild(CZFWHierarchy.root, new CZSDS1PortStatusPanel(attrList, getDialogType(), 
            getContext(), this));
        
        return h;
    }
    
    /**
     * Get the configuration panel
     * @param attrList
     * @return configuration panel
     */
    protected abstract CZConfigPanel getConfigurationPanel(Map attrList);

    /**
     * @see com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog#getStatusPanel(java.util.Map)
     */
    protected CZConfigPanel getStatusPanel(Map attrList)
    {
        return new CZSDS1PortLineStatusPanel(attrList, getDialogType(), this);
    }

    /**
     * @see com.dorvovan.zms.cz.service.config.dialogs.physical.common.CZSPhysicalConfigDialog#getPweStdConfigListPanel()
     */
    public CZSPweStdConfigListPanel getPweStdConfigListPanel()
    {
        // DS1 ports have no PWE standard config list panel here; callers must handle null.
        return null;
    }
}
