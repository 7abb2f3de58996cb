/*
 * Adds the upstream line rate and the attainable upstream line rate of a DSL port as two
 * side-by-side numeric fields, but only when the card software version allows them. The
 * constructor that takes a container also gives the panel a titled border; the peer-panel
 * constructor does not.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Map;

import javax.swing.border.TitledBorder;

/***************************************************************************
 * The line rate panel displays UpLineRate and UpAttainLineRate 
 ***************************************************************************/

public class CZSDSLPortLineRatePanel extends CZConfigPanel
{
    private static final String PANEL_NAME_KEY = "LineRate";

    public CZSDSLPortLineRatePanel(Map applicability,
                                   int op,
                                   CZFWPanelContainer container)
    {
        super(PANEL_NAME_KEY,
              "properties.dslPort",
              applicability,
              op,
              container);
        setBorder(new TitledBorder(getString("LineRate")));
    }

    public CZSDSLPortLineRatePanel(CZAbstractObjectConfigPanel peerPanel)
    {
        super(PANEL_NAME_KEY, "properties.dslPort", peerPanel);
    }
  
    /**
     * This method is responsible for creating the attribute view components 
     * and setting up the Data view connections.  All components
     * should be created and added in this method. 
     *
     */
    protected void addAttributes()
    {    
        CZFWBaseObject obj = context.getSelection(0);
        // Templates have no running card, so for them the version stays empty and is not read from
        // the selection.
        String swRunningVersion = "";
        if (!isTemplate())
            swRunningVersion = CZFWVersion.getCardVersion(obj);

        // Both fields are added only when the card version is not below 1.5; otherwise the panel
        // gets no attributes at all.
        if(!CZFWVersion.isCardSwVersion_LessThan_1_5(swRunningVersion))
        {

            CZFWNumericTextField ntf = new CZFWNumericTextField(7);

            addAttribute(new CZFWTextAttribute(
                          new ZInteger("upLineRate"),
                          ntf, 
                          getPanelName(),
                          getDisplayString("UpLineRate"),
                          2));

            // Moves to the next column so that the attainable rate sits beside the current rate
            // rather than below it.
            nextColumn();

            // A fresh seven-column field is made for the second attribute instead of sharing the
            // first one.
            ntf = new CZFWNumericTextField(7);
            addAttribute(new CZFWTextAttribute(new ZInteger("upAttainLineRate"),
                                               ntf, 
                                               getPanelName(),
                                               getDisplayString("UpAttainLineRate"),
                                               2));
         }
    }
}
