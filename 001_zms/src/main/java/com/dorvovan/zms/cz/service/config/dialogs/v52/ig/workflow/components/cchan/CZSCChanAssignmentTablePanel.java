/*
 * Channel table panel for assigning logical channel ids: its cells show id status, and its
 * selection stack holds add, modify/delete and empty panels, with the empty panel visible at
 * start.
 */
package com.dorvovan.zms.cz.service.config.dialogs.v52.ig.workflow.components.cchan;

import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;

public class CZSCChanAssignmentTablePanel extends CZSCChanTablePanel
{
    public CZSCChanAssignmentTablePanel(CZFWComponentContainer container, CZSCChanContainer cchanContainer)
    {
        super(container, cchanContainer);
    }
    
    public CZSCChanRenderer getTableCellRenderer()
    {
        CZSCChanRenderer r = new CZSCChanRenderer();
        // This is set explicitly, although a new renderer already starts in this mode.
        r.renderLogChanId();
        return r;
    } 
     
    protected void addPanels(CZSCChanTableSelectionStack stack)
    {
        stack.add(new CZSAddCChanPanel(getContainer(), getCChanContainer()));
        stack.add(new CZSModDelCChanPanel(getContainer(), getCChanContainer()));

        CZSEmptyCChanPanel emptyPanel = new CZSEmptyCChanPanel(getContainer(), getCChanContainer());
        // Here the empty panel enforces that no link exists, unlike the one in the protection
        // table.
        emptyPanel.setEnforceNoLink(true);
        stack.add(emptyPanel);
        stack.ensureVisible(emptyPanel);

    }

    
    protected String getTableDescription()
    {
        return "Assignment_Legend";
    }
    
}
