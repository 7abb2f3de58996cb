/*
 * Builds the T3 TDM port configuration panel. It has the same circuit ID, line coding, clock
 * source, trap and line length attributes as the T3 ATM panel, but has no ATM framing or
 * scrambling and offers four line types. The line length attribute is kept in a field so that
 * getDisplayedLineLength can read the typed value.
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
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Hashtable;
import java.util.Map;

public class CZST3TDMPortConfigurationPanel extends CZConfigPanel
{

	/**
	 * Null until addAttributes runs; getDisplayedLineLength reads its editable component.
	 */
	private CZFWTextAttribute lineLengthTfa;

	public CZST3TDMPortConfigurationPanel(Map applicability, int op, CZFWPanelContainer container)
	{
		super("Configuration", "properties.t3TdmPort", applicability, op, container);
	}

	/**
	 * Returns the line length as typed; an empty or unparsable field gives 0 rather than an error,
	 * so a caller cannot tell 0 from bad input.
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
		addAttribute(new CZFWTextAttribute(new ZString("circuitId"), tf, getPanelName(), getString("NameCircuitID")));
		Hashtable ht = new Hashtable();
		// Only one line coding entry, key 2, is offered.
		ht.put(new Integer(2), getString("DSX3B3ZS"));
		CZFWComboBox cb = new CZFWComboBox(ht);
		CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("lineCoding"), cb, getPanelName(), getString("LineCoding"));
		addAttribute(cba);
		// Line types use keys 2 to 5, two more than the ATM panel's framing list, which has only
		// keys 2 and 4.
		ht = new Hashtable();
		ht.put(new Integer(2), getString("DSX3M23"));
		ht.put(new Integer(3), getString("DSX3Syntran"));
		ht.put(new Integer(4), getString("DSX3CbitParity"));
		ht.put(new Integer(5), getString("DSX3ClearChannel"));
		cb = new CZFWComboBox(ht);
		addAttribute(new CZFWComboBoxAttribute(new ZInteger("lineType"), cb, getPanelName(), getString("LineType")));
		ht = new Hashtable();
		ht.put(new Integer(1), getString("LoopTiming"));
		ht.put(new Integer(2), getString("LocalTiming"));
		ht.put(new Integer(3), getString("ThroughTiming"));
		cb = new CZFWComboBox(ht);
		cba = new CZFWComboBoxAttribute(new ZInteger("transClockSource"), cb, getPanelName(), getString("TransmitClockSource"));
		addAttribute(cba);
		// The trap check box passes explicit values 1 and 2, unlike a default-constructed check
		// box.
		CZFWCheckBox chb = new CZFWCheckBox(1, 2);
		CZFWCheckBoxAttribute chba = new CZFWCheckBoxAttribute(new ZInteger("lineTrapEnable"), chb, getPanelName(), getString("LineTrapEnable"));
		addAttribute(chba);
		 tf = new CZFWNumericTextField(10, 6);
	     // This label key is LineLength, while the ATM panel uses LineLengthT3 for the same
	     // attribute.
	     lineLengthTfa = new CZFWTextAttribute(new ZInteger("lineLength"), tf, getPanelName(), getString("LineLength"));
		 lineLengthTfa.setConversionUnits(0, 1);
		 addAttribute(lineLengthTfa);
	}
}
