/*
 * Channel table panel for protection settings: its cells show protection status, and its stack
 * holds the protection panel plus an empty panel, which is made visible at start.
 */
package com.dorvovan.zms.cz.service.config.dialogs.v52.ig.workflow.components.cchan;

import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;

public class CZSCChanProtectionTablePanel extends CZSCChanTablePanel
{
    public CZSCChanProtectionTablePanel(CZFWComponentContainer container, CZSCChanContainer cchanContainer)
    {
        super(container, cchanContainer);
    }
    
    public CZSCChanRenderer getTableCellRenderer()
    {
        CZSCChanRenderer r = new CZSCChanRenderer();
        r.renderProtGroup();
        return r;
    } 
     
    protected void addPanels(CZSCChanTableSelectionStack stack)
    {
        stack.add(new CZSProtCChanPanel(getContainer(), getCChanContainer()));

        // The empty panel keeps its default setting here, since setEnforceNoLink is never called.
        CZSEmptyCChanPanel emptyPanel = new CZSEmptyCChanPanel(getContainer(), getCChanContainer());
        stack.add(emptyPanel);
        stack.ensureVisible(emptyPanel);

    }

    
    protected String getTableDescription()
    {
        return "Protection_Legend";
    }
}
