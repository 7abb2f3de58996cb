/*
 * Base dialog for GPON OLT physical ports. It adds an OLT configuration panel under the hierarchy
 * root after the superclass's entries. It also returns an OLT status panel that is built with the
 * context.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSOltPhysicalConfigurationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSOltPhysicalStatusPanel;

import java.util.Map;

import javax.swing.JFrame;

/**
 * Configuration dialog for gponOltPhysical.
 */
public abstract class CZSMalcOltPhysicalConfigDialog extends CZSPhysicalConfigDialog
{
    /**
     * Constructor
     * @param context context
     * @param parent parent frame
     * @param dialogType the dialog type (read-only or read/write)
     */
    public CZSMalcOltPhysicalConfigDialog(CZFWContext context, JFrame parent, int dialogType, String resBundleName)
    {
        super(context, parent, dialogType, resBundleName);
    }
    
    /**
     * @see com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog#getHierarchy(java.util.Map)
     */
    protected CZFWHierarchy getHierarchy(Map attrList)    
    {
        CZFWHierarchy h = super.getHierarchy(attrList);

        // Passes the inherited dialogType field, so the panel follows the read-only or read/write
        // type.
        h.addChild(CZFWHierarchy.root, new CZSOltPhysicalConfigurationPanel(attrList, dialogType,
            this));

        return h;
    }

    /**
     * @see com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog#getStatusPanel(java.util.Map)
     */
    protected CZConfigPanel getStatusPanel(Map attrList)
    {
        // Unlike the configuration panel, this panel also receives the context.
        return new CZSOltPhysicalStatusPanel(attrList, dialogType, getContext(), this);
    }
}
