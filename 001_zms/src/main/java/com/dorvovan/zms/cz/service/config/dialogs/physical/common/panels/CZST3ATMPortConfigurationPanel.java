/*
 * Builds the T3 ATM port configuration panel from a circuit ID text field, combo boxes for line
 * coding, T3 framing, ATM framing and transmit clock source, two check boxes and a numeric line
 * length field. Labels come from the properties.t3AtmPort bundle, and getAdditionalResBundles adds
 * properties.ds3AtmPort to it. The line length attribute is kept in a field so that
 * getDisplayedLineLength can read what the user has typed.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWCheckBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWCheckBox;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWPair;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;

public class CZST3ATMPortConfigurationPanel extends CZConfigPanel
{
	public CZST3ATMPortConfigurationPanel(Map applicability, int op, CZFWPanelContainer container)
	{
		super("Configuration", "properties.t3AtmPort", applicability, op, container);
	}

	/**
	 * Builds the panel as a peer of an existing panel, under the same panel name and bundle as the
	 * other constructor.
	 */
	public CZST3ATMPortConfigurationPanel(CZAbstractObjectConfigPanel peerPanel) {
        super("Configuration", "properties.t3AtmPort", peerPanel);
    }


	/**
	 * Reads the line length text as shown on screen rather than a stored value; any parse failure,
	 * including an empty or non-numeric field, yields 0. Depends on addAttributes having run,
	 * since lineLengthTfa is null until then.
	 */
	public int getDisplayedLineLength()
    {
        CZFWNumericTextField tf = (CZFWNumericTextField)lineLengthTfa.getEditableComponent();
        int val = 0;
        try
        {
            val = Integer.parseInt(tf.getText());
        }
        catch(Exception e)
        {
        }
        return val;
    }

	protected void addAttributes()
	{
		CZFWTextField tf = new CZFWTextField(15, 32);
		addAttribute(new CZFWTextAttribute(new ZString("circuitId"), tf, getPanelName(), getString("CircuitIDName")));
		Hashtable ht = new Hashtable();
		// Line coding offers a single entry, key 2, so the user has no other coding to pick.
		ht.put(new Integer(2), getString("DSX3B3ZS"));
		CZFWComboBox cb = new CZFWComboBox(ht);
		CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("lineCoding"), cb, getPanelName(), getString("LineCoding"));
		addAttribute(cba);
		// Each combo gets a fresh table, because the previous one is now owned by the combo built
		// from it.
		ht = new Hashtable();
		ht.put(new Integer(2), getString("DSX3M23"));
		ht.put(new Integer(4), getString("DSX3CbitParity"));
		cb = new CZFWComboBox(ht);
		addAttribute(new CZFWComboBoxAttribute(new ZInteger("lineType"), cb, getPanelName(), getString("T3Framing")));
		ht = new Hashtable();
		ht.put(new Integer(2), getString("PCLP"));
		ht.put(new Integer(3), getString("DirectCellMapped"));
		cb = new CZFWComboBox(ht);
		addAttribute(new CZFWComboBoxAttribute(new ZInteger("atmFraming"), cb, getPanelName(), getString("ATMFraming")));
		ht = new Hashtable();
		ht.put(new Integer(1), getString("LoopTiming"));
		ht.put(new Integer(2), getString("LocalTiming"));
		ht.put(new Integer(3), getString("ThroughTiming"));
		cb = new CZFWComboBox(ht);
		cba = new CZFWComboBoxAttribute(new ZInteger("transClockSource"), cb, getPanelName(), getString("TransmitClockSource"));
		addAttribute(cba);
		// Unlike lineTrapEnable, scrambleEnabled uses the no-argument check box, so the values it
		// reports are the CZFWCheckBox defaults.
		CZFWCheckBox chb = new CZFWCheckBox();
		CZFWCheckBoxAttribute chba = new CZFWCheckBoxAttribute(new ZInteger("scrambleEnabled"), chb, getPanelName(), getString("ScrambleEnabled"));
		addAttribute(chba);
		chb = new CZFWCheckBox(1, 2);
		chba = new CZFWCheckBoxAttribute(new ZInteger("lineTrapEnable"), chb, getPanelName(), getString("LineTrapEnable"));
		addAttribute(chba);
		tf = new CZFWNumericTextField(10, 6);
        // Stored in the field as well as added, so getDisplayedLineLength can reach its text
        // component later.
        lineLengthTfa = new CZFWTextAttribute(new ZInteger("lineLength"), tf, getPanelName(), getString("LineLengthT3"));
		
		lineLengthTfa.setConversionUnits(0, 1);
		addAttribute(lineLengthTfa);
	}
	
	/**
     * Adds the ds3AtmPort resource bundle so its messages are available to this panel.
     * @return ArrayList array list of ResourceBundle paths
     */
    protected ArrayList getAdditionalResBundles() {

        // Pairs this panel's bundle path with the ds3AtmPort name, so those keys resolve alongside
        // the t3AtmPort ones.
        ArrayList list = new ArrayList(1);
        list.add(new CZFWPair(getResBundlePath(), "properties.ds3AtmPort"));
        return list;
    }
	
	/**
	 * Set in addAttributes and read by getDisplayedLineLength.
	 */
	private CZFWTextAttribute lineLengthTfa;
}
