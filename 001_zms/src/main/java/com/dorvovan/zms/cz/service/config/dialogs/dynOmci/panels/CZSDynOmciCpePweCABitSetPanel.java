/*
 * Builds a configuration panel of 32 two-choice radio groups, one for each bit index 0 through 31
 * of a bit set named "channelAssign", labelled "Channel 0" to "Channel 31". Both constructors pass
 * the same panel key and the "properties.dynOmci" string to CZConfigPanel. One takes an
 * applicability map, an operation code and a container, and the other takes a peer panel.
 * addAttributes then builds each channel the same way. It makes a radio group over one shared
 * Disabled/Enabled table and stores it in its field. It wraps that group with a fresh ZBitSet, the
 * bit index, the name from getPanelName and a label in a CZFWBitSetAttribute, and registers it
 * through addAttribute, going from bit 0 up to bit 31.
 */
package com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels;

import com.dorvovan.zms.common.types.ZBitSet;
import com.dorvovan.zms.cz.framework.attributes.CZFWBitSetAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Hashtable;
import java.util.Map;

/**
 * Channel assignment bits for up to 32 channels.
 */

public class CZSDynOmciCpePweCABitSetPanel extends CZConfigPanel {
	
	/**
	 * Both constructors pass this key first to the superclass, while each attribute in
	 * addAttributes receives the name returned by the inherited getPanelName.
	 */
	private static final String PANEL_NAME_KEY = "CABits";
	
	/**
	 * The number in each field name matches the bit index and the "Channel N" label it is built
	 * with, so channelAssignRadio0 drives bit 0. These fields stay null until addAttributes runs.
	 */
	private CZFWRadioButtonGroup	channelAssignRadio0,channelAssignRadio1,channelAssignRadio2,channelAssignRadio3,channelAssignRadio4,channelAssignRadio5,channelAssignRadio6,
									channelAssignRadio7,channelAssignRadio8,channelAssignRadio9,channelAssignRadio10,channelAssignRadio11,channelAssignRadio12,channelAssignRadio13;
	
	/**
	 * These fields cover bits 14 through 27 and follow the same numbering rule.
	 */
	private CZFWRadioButtonGroup	channelAssignRadio14,channelAssignRadio15,channelAssignRadio16,channelAssignRadio17,channelAssignRadio18,channelAssignRadio19,channelAssignRadio20,
									channelAssignRadio21,channelAssignRadio22,channelAssignRadio23,channelAssignRadio24,channelAssignRadio25,channelAssignRadio26,channelAssignRadio27;
	
	/**
	 * These fields cover bits 28 through 31, which completes the indices 0 to 31.
	 */
	private CZFWRadioButtonGroup	channelAssignRadio28,channelAssignRadio29,channelAssignRadio30,channelAssignRadio31;
		

	/**
	 * The applicability map, operation code and container are forwarded unchanged, together with
	 * the fixed key and the "properties.dynOmci" string.
	 */
	public CZSDynOmciCpePweCABitSetPanel(Map applicability, int op,	CZFWPanelContainer cpa) {
		super(PANEL_NAME_KEY, "properties.dynOmci", applicability, op, cpa);
	}


	/**
	 * This constructor builds the panel from a peer panel and forwards the same key and string, so
	 * both ways of building it use them.
	 */
	public CZSDynOmciCpePweCABitSetPanel(CZAbstractObjectConfigPanel peerPanel) {
		super(PANEL_NAME_KEY, "properties.dynOmci", peerPanel);
	}


	/**
	 * Nothing in this class calls this method. If it ran twice, every field would get a new group
	 * and addAttribute would be called 32 more times.
	 */
	protected void addAttributes() {
		
		// Disabled | Enabled choices
		Hashtable yesNoHt = new Hashtable();
		// All 32 radio groups receive this one table, so changing a label here changes it for
		// every channel.
		yesNoHt.put(new Integer(0), "Disabled");
		yesNoHt.put(new Integer(1), "Enabled");
		
		// The group is stored in its field first, and that same object is then handed to the
		// attribute.
		channelAssignRadio0 = new CZFWRadioButtonGroup(yesNoHt);	
		// Each attribute gets its own new ZBitSet named "channelAssign", not a shared instance.
		// The second argument is the bit index and the fifth is the visible label. The last
		// argument is 3 for every channel.
		CZFWBitSetAttribute bsa = new CZFWBitSetAttribute(new ZBitSet("channelAssign"), 0, channelAssignRadio0, getPanelName(), "Channel 0", 3);
		addAttribute(bsa);
		
		channelAssignRadio1 = new CZFWRadioButtonGroup(yesNoHt);	
		// bsa is reused: after addAttribute has received the previous attribute, the variable is
		// pointed at the next one.
		bsa = new CZFWBitSetAttribute(new ZBitSet("channelAssign"), 1, channelAssignRadio1, getPanelName(), "Channel 1", 3);
		addAttribute(bsa);
		
		channelAssignRadio2 = new CZFWRadioButtonGroup(yesNoHt);	
		bsa = new CZFWBitSetAttribute(new ZBitSet("channelAssign"), 2, channelAssignRadio2, getPanelName(), "Channel 2", 3);
		addAttribute(bsa);
		
		channelAssignRadio3 = new CZFWRadioButtonGroup(yesNoHt);	
		bsa = new CZFWBitSetAttribute(new ZBitSet("channelAssign"), 3, channelAssignRadio3, getPanelName(), "Channel 3", 3);
		addAttribute(bsa);
		
		channelAssignRadio4 = new CZFWRadioButtonGroup(yesNoHt);	
		bsa = new CZFWBitSetAttribute(new ZBitSet("channelAssign"), 4, channelAssignRadio4, getPanelName(), "Channel 4", 3);
		addAttribute(bsa);
		
		channelAssignRadio5 = new CZFWRadioButtonGroup(yesNoHt);	
		bsa = new CZFWBitSetAttribute(new ZBitSet("channelAssign"), 5, channelAssignRadio5, getPanelName(), "Channel 5", 3);
		addAttribute(bsa);
		
		channelAssignRadio6 = new CZFWRadioButtonGroup(yesNoHt);	
		bsa = new CZFWBitSetAttribute(new ZBitSet("channelAssign"), 6, channelAssignRadio6, getPanelName(), "Channel 6", 3);
		addAttribute(bsa);
		
		channelAssignRadio7 = new CZFWRadioButtonGroup(yesNoHt);	
		bsa = new CZFWBitSetAttribute(new ZBitSet("channelAssign"), 7, channelAssignRadio7, getPanelName(), "Channel 7", 3);
		addAttribute(bsa);
		
		channelAssignRadio8 = new CZFWRadioButtonGroup(yesNoHt);	
		bsa = new CZFWBitSetAttribute(new ZBitSet("channelAssign"), 8, channelAssignRadio8, getPanelName(), "Channel 8", 3);
		addAttribute(bsa);
		
		channelAssignRadio9 = new CZFWRadioButtonGroup(yesNoHt);	
		bsa = new CZFWBitSetAttribute(new ZBitSet("channelAssign"), 9, channelAssignRadio9, getPanelName(), "Channel 9", 3);
		addAttribute(bsa);
		
		channelAssignRadio10 = new CZFWRadioButtonGroup(yesNoHt);	
		bsa = new CZFWBitSetAttribute(new ZBitSet("channelAssign"), 10, channelAssignRadio10, getPanelName(), "Channel 10", 3);
		addAttribute(bsa);
		
		channelAssignRadio11 = new CZFWRadioButtonGroup(yesNoHt);	
		bsa = new CZFWBitSetAttribute(new ZBitSet("channelAssign"), 11, channelAssignRadio11, getPanelName(), "Channel 11", 3);
		addAttribute(bsa);
		
		channelAssignRadio12 = new CZFWRadioButtonGroup(yesNoHt);	
		bsa = new CZFWBitSetAttribute(new ZBitSet("channelAssign"), 12, channelAssignRadio12, getPanelName(), "Channel 12", 3);
		addAttribute(bsa);
		
		channelAssignRadio13 = new CZFWRadioButtonGroup(yesNoHt);	
		bsa = new CZFWBitSetAttribute(new ZBitSet("channelAssign"), 13, channelAssignRadio13, getPanelName(), "Channel 13", 3);
		addAttribute(bsa);
		
		// From here on, the fields on the second field line are filled, covering bits 14 to 27.
		channelAssignRadio14 = new CZFWRadioButtonGroup(yesNoHt);	
		bsa = new CZFWBitSetAttribute(new ZBitSet("channelAssign"), 14, channelAssignRadio14, getPanelName(), "Channel 14", 3);
		addAttribute(bsa);
		
		channelAssignRadio15 = new CZFWRadioButtonGroup(yesNoHt);	
		bsa = new CZFWBitSetAttribute(new ZBitSet("channelAssign"), 15, channelAssignRadio15, getPanelName(), "Channel 15", 3);
		addAttribute(bsa);
		
		channelAssignRadio16 = new CZFWRadioButtonGroup(yesNoHt);	
		bsa = new CZFWBitSetAttribute(new ZBitSet("channelAssign"), 16, channelAssignRadio16, getPanelName(), "Channel 16", 3);
		addAttribute(bsa);
		
		channelAssignRadio17 = new CZFWRadioButtonGroup(yesNoHt);	
		bsa = new CZFWBitSetAttribute(new ZBitSet("channelAssign"), 17, channelAssignRadio17, getPanelName(), "Channel 17", 3);
		addAttribute(bsa);
		
		channelAssignRadio18 = new CZFWRadioButtonGroup(yesNoHt);	
		bsa = new CZFWBitSetAttribute(new ZBitSet("channelAssign"), 18, channelAssignRadio18, getPanelName(), "Channel 18", 3);
		addAttribute(bsa);
		
		channelAssignRadio19 = new CZFWRadioButtonGroup(yesNoHt);	
		bsa = new CZFWBitSetAttribute(new ZBitSet("channelAssign"), 19, channelAssignRadio19, getPanelName(), "Channel 19", 3);
		addAttribute(bsa);
		
		channelAssignRadio20 = new CZFWRadioButtonGroup(yesNoHt);	
		bsa = new CZFWBitSetAttribute(new ZBitSet("channelAssign"), 20, channelAssignRadio20, getPanelName(), "Channel 20", 3);
		addAttribute(bsa);
		
		channelAssignRadio21 = new CZFWRadioButtonGroup(yesNoHt);	
		bsa = new CZFWBitSetAttribute(new ZBitSet("channelAssign"), 21, channelAssignRadio21, getPanelName(), "Channel 21", 3);
		addAttribute(bsa);
		
		channelAssignRadio22 = new CZFWRadioButtonGroup(yesNoHt);	
		bsa = new CZFWBitSetAttribute(new ZBitSet("channelAssign"), 22, channelAssignRadio22, getPanelName(), "Channel 22", 3);
		addAttribute(bsa);
		
		channelAssignRadio23 = new CZFWRadioButtonGroup(yesNoHt);	
		bsa = new CZFWBitSetAttribute(new ZBitSet("channelAssign"), 23, channelAssignRadio23, getPanelName(), "Channel 23", 3);
		addAttribute(bsa);
		
		// The index and the label must change together. Changing one without the other would put a
		// channel's label on a different bit.
		channelAssignRadio24 = new CZFWRadioButtonGroup(yesNoHt);	
		bsa = new CZFWBitSetAttribute(new ZBitSet("channelAssign"), 24, channelAssignRadio24, getPanelName(), "Channel 24", 3);
		addAttribute(bsa);
		
		channelAssignRadio25 = new CZFWRadioButtonGroup(yesNoHt);	
		bsa = new CZFWBitSetAttribute(new ZBitSet("channelAssign"), 25, channelAssignRadio25, getPanelName(), "Channel 25", 3);
		addAttribute(bsa);
		
		channelAssignRadio26 = new CZFWRadioButtonGroup(yesNoHt);	
		bsa = new CZFWBitSetAttribute(new ZBitSet("channelAssign"), 26, channelAssignRadio26, getPanelName(), "Channel 26", 3);
		addAttribute(bsa);
		
		channelAssignRadio27 = new CZFWRadioButtonGroup(yesNoHt);	
		bsa = new CZFWBitSetAttribute(new ZBitSet("channelAssign"), 27, channelAssignRadio27, getPanelName(), "Channel 27", 3);
		addAttribute(bsa);
		
		// From here on, the fields on the last field line are filled, covering bits 28 to 31.
		channelAssignRadio28 = new CZFWRadioButtonGroup(yesNoHt);	
		bsa = new CZFWBitSetAttribute(new ZBitSet("channelAssign"), 28, channelAssignRadio28, getPanelName(), "Channel 28", 3);
		addAttribute(bsa);
		
		channelAssignRadio29 = new CZFWRadioButtonGroup(yesNoHt);	
		bsa = new CZFWBitSetAttribute(new ZBitSet("channelAssign"), 29, channelAssignRadio29, getPanelName(), "Channel 29", 3);
		addAttribute(bsa);
		
		channelAssignRadio30 = new CZFWRadioButtonGroup(yesNoHt);	
		bsa = new CZFWBitSetAttribute(new ZBitSet("channelAssign"), 30, channelAssignRadio30, getPanelName(), "Channel 30", 3);
		addAttribute(bsa);
		
		// Bit 31 is the last one. Adding a channel would need a new field, a radio group and an
		// attribute, each with the next index and label.
		channelAssignRadio31 = new CZFWRadioButtonGroup(yesNoHt);	
		// After this call the panel has registered 32 attributes, one per bit, in order from 0 to
		// 31.
		bsa = new CZFWBitSetAttribute(new ZBitSet("channelAssign"), 31, channelAssignRadio31, getPanelName(), "Channel 31", 3);
		addAttribute(bsa);

	}
}
