/*
 * Shows card groups as a two-column table, with the card group ID first and the card type second,
 * one row per CSCardGroupData. createTableRowVector builds all rows, modifyRow rewrites one row
 * from a data object, and addColumnsToTable declares the headers. All three must keep the same
 * column order. The add and delete buttons are removed, so the table only holds existing groups.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.cardgroup.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSCardGroupData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;

import java.util.Vector;

public class CZSCardGroupListPanel extends CZListConfigPanel {

    private static final String PANEL_NAME_KEY = "CardGroup";
    private static final String CARDGROUPID_KEY = "CardGroup_ID";
    private static final String CARDTYPE_KEY = "CardType";




    /**
     *  Creates a new <code>CZSCardGroupListPanel</code>.
     *
     *  @param op             the type of operation to perform (<code>ADD</code>,
     *    <code>MODIFY</code>, or <code>VIEW</code>)
     *  @param context        the context of the panel
     *  @param container      the panel container to hold this panel
     */
    public CZSCardGroupListPanel(
        int op,
        CZFWContext context,
        CZFWPanelContainer container) {
        super(
            PANEL_NAME_KEY,
            "com.dorvovan.zms.cz.service.config.",
            "properties.cardGroup",
            op,
            PANEL_NAME_KEY,
            context,
            container);
            // Dropping both buttons leaves a list in which groups cannot be created or removed
            // from this panel.
            removeAddButton();
		    removeDeleteButton();
    }


    /**
     * Writes column 0 as the ID and column 1 as the card type, the same order as
     * createTableRowVector. Passing anything other than a CSCardGroupData makes the cast throw.
     */
    public void modifyRow(int row, BaseData data) {
        CSCardGroupData cardGrp = (CSCardGroupData)data;

        setValueAt(row, 0, cardGrp.getCGId().getCurrentValueAsString());
        setValueAt(row, 1, cardGrp.getCardType().getCurrentValueAsString());

    }

    protected Vector createTableRowVector(Vector dataList) {
        // Presized to the input, with one inner Vector of two strings per data item. An empty list
        // yields an empty table.
        Vector objects = new Vector(dataList.size());

        for (int i = 0; i < dataList.size(); i++) {
            CSCardGroupData cardGrp = (CSCardGroupData)dataList.get(i);

            Vector fields = new Vector();

            fields.add(cardGrp.getCGId().getCurrentValueAsString());
            fields.add(cardGrp.getCardType().getCurrentValueAsString());

            objects.add(fields);
        }

        return objects;
    }


    /**
     * Returns the same string as the panel name.
     */
    protected String getModelFactoryType() {
        return PANEL_NAME_KEY;
    }


    /**
     * Header indices 0 and 1 must line up with the positions filled in createTableRowVector and
     * modifyRow.
     */
    protected void addColumnsToTable() {
        table.addColumn(getString(CARDGROUPID_KEY), 0);
        table.addColumn(getString(CARDTYPE_KEY), 1);
    }

 
}
