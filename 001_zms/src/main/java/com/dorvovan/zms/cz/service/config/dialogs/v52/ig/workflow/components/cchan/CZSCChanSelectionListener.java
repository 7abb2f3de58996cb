package com.dorvovan.zms.cz.service.config.dialogs.v52.ig.workflow.components.cchan;

/**
 * Called with the selected cell, or with null when none applies.
 */
public interface CZSCChanSelectionListener
{
    public void cchanTableCellSelected(CZSCChanTableCell cell);
}
