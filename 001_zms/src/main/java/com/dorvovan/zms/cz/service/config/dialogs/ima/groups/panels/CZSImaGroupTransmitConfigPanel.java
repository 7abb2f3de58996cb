/*
 * Builds the transmit-side counterpart of the receive panel as an auxiliary panel. It has a
 * non-negative transmit IMA id, a frame length picked from a combo box and a minimum transmit link
 * count labeled by device type. It also has display fields for active links and cell rate, plus
 * near-end and far-end transmit clock modes.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ima.groups.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWRadioButtonGroupAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Hashtable;

/**
 * The GUI component that is based on CZConfigPanel and provides the transmit
 * configuration UI for an IMA Group component
 */
public class CZSImaGroupTransmitConfigPanel  extends CZConfigPanel
{

    private static final String PANEL_NAME_KEY = "TransmitConfiguration";

    public CZSImaGroupTransmitConfigPanel( CZAbstractObjectConfigPanel auxiliaryPanelTo )
    {
        super( PANEL_NAME_KEY, "properties.imaGroup", auxiliaryPanelTo);
    }

    public boolean isMainDataObjectPanel()
    {
       return false;
    }
   
    /**
     * Used to create attribute classes and add it to the list of attributes
     */
    protected void addAttributes()
    {
        
        CZFWNumericTextField ntf = new CZFWNumericTextField(5,3);
        ntf.setAllowNegativeNum( false );
        addAttribute(new CZFWTextAttribute(new ZInteger("txImaId"), ntf, getPanelName(), getString("TxImaId"), 1));
        
        // This is the same frame-length table as on the receive panel, but here it feeds a combo
        // box, so txFrameLength is chosen from the four values rather than only displayed.
        Hashtable ht = new Hashtable();
        ht.put(new Integer(64), getString("M64"));
        ht.put(new Integer(32), getString("M32"));
        ht.put(new Integer(128), getString("M128"));
        ht.put(new Integer(256), getString("M256"));

        CZFWComboBox cb= new CZFWComboBox(ht);
        addAttribute(new CZFWComboBoxAttribute(new ZInteger("txFrameLength"), cb, getPanelName(), getString("TxFrameLength")));        
      
        // Single-card Raptor devices use a different label for this field
        String deviceType = context
                .getSelection(0).getParentInstance("Device").getType();
        // As on the receive panel, the label key switches to MinNumTxLinksRaptor100 for a
        // single-card Raptor, found through the Device ancestor of the first selection, while the
        // bound attribute stays minNumTxLinks.
        String attrName = "MinNumTxLinks";
        if ( TypeUtils.isSingleCardRaptor(deviceType))
            attrName = "MinNumTxLinksRaptor100";
        ntf = new CZFWNumericTextField(5,2);
        ntf.setAllowNegativeNum( false );
        addAttribute(new CZFWTextAttribute(new ZInteger("minNumTxLinks"), ntf, getPanelName(), getString(attrName)));
        
        // numTxActLinks and txAvailCellRate are bound as ZString attributes even though they sit
        // in numeric fields.
        ntf = new CZFWNumericTextField(15);
        addAttribute(new CZFWTextAttribute(new ZString("numTxActLinks"), ntf, getPanelName(), getString("TxActiveLinks"), 2));
        
        ntf = new CZFWNumericTextField(15);
        addAttribute(new CZFWTextAttribute(new ZString("txAvailCellRate"), ntf, getPanelName(), getString("TxCellRate"), 2));
            
        // Reassigning ht to a new clock-mode table leaves the frame-length combo box holding its
        // own table.
        ht = new Hashtable();     
        ht.put(new Integer(1), getString("Ctc"));     
        ht.put(new Integer(2), getString("Itc"));

        CZFWRadioButtonGroup rb = new CZFWRadioButtonGroup(ht);
        addAttribute(new CZFWRadioButtonGroupAttribute(new ZInteger("neTxClkMode"), rb, getPanelName(), getString("NeTxClkMode")));
                
        // The near-end radio group and this far-end display field share one table, so both map 1
        // and 2 to the same Ctc and Itc labels.
        CZFWEnumValueTextField etf = new CZFWEnumValueTextField(ht);
        addAttribute(new CZFWEnumValueTextAttribute(new ZInteger("feTxClkMode"), etf, getPanelName(), getString("FeTxClkMode"), 2));
    }
}
