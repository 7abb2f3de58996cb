/*
 * Identity panel for an Ethernet port that works on two objects at once. createHandles takes the
 * Ethernet physical handle from the first context selection and derives a MAU physical handle from
 * its group and physical IDs. createTestDataObjects supplies empty MAU and Ethernet data objects.
 * addAttributes registers ifIndex, ifType, ifPhysAddress and the MAU default type, and hides every
 * one of them from the panel display.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.handles.EtherPhysicalHandle;
import com.dorvovan.zms.common.handles.MAUPhysicalHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSEtherPhysicalData;
import com.dorvovan.zms.cs.CsData.CSMAUPhysicalData;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWPair;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZMultiObjectConfigPanel;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

public class CZSEtherPortTableIdentityPanel extends CZMultiObjectConfigPanel {

	public CZSEtherPortTableIdentityPanel( Map applicability, int op, CZFWPanelContainer container)
	{
		super("Identity", "properties.ethernetPort", op, container);
	}

	protected Vector createHandles() {
		Vector handles = new Vector();
		// Casts the handle of the first selected object, so the selection at index 0 must be an
		// EtherPhysicalHandle, or a ClassCastException is thrown.
		EtherPhysicalHandle etherPhyHandle = (EtherPhysicalHandle)context.getSelection(0).getHandle();
		handles.add(etherPhyHandle);
		// The MAU handle is built from the Ether handle plus its current group and physical ID
		// values. It is also stored in the inherited handle field, so after this call handle
		// refers to the MAU handle, not the Ether one.
		handle = new MAUPhysicalHandle(etherPhyHandle,
								etherPhyHandle.getGroupId().getCurrentValue(),
								etherPhyHandle.getPhysicalId().getCurrentValue());
		handles.add(handle);
		return handles;
	}

	protected Vector createTestDataObjects() {
		// Returns new, empty CSMAUPhysicalData and CSEtherPhysicalData objects, in that order.
		Vector dataVector = new Vector();
		CSMAUPhysicalData d = new CSMAUPhysicalData();
		dataVector.add(d);
		dataVector.add(new CSEtherPhysicalData());
		return dataVector;
	}

	protected void addAttributes() {

		// Each attribute gets a trailing integer, 1 for ifIndex and ifType and 2 for ifPhysAddress
		// and mauDefaultType. Each is also passed to setDisplayOnPanel(false), so none of them is
		// drawn on this panel.
		CZFWNumericTextField ifTxt = new CZFWNumericTextField(15);
		CZFWTextAttribute tfa = new CZFWTextAttribute(new ZString("ifIndex"),
			ifTxt, getPanelName(), getString("IfIndex"), 1);
		tfa.getDisplayMode().setDisplayOnPanel(false);
		addAttribute(tfa);

		CZFWNumericTextField typeTxt = new CZFWNumericTextField(10);
		tfa = new CZFWTextAttribute(new ZInteger("ifType"),
			typeTxt, getPanelName(), getString("Type"), 1);
		tfa.getDisplayMode().setDisplayOnPanel(false);
		addAttribute(tfa);

		CZFWTextField tf = new CZFWTextField(15);
		tfa = new CZFWTextAttribute(new ZString("ifPhysAddress"),
			tf, getPanelName(), getString("PhysAddress"), 2);
		tfa.getDisplayMode().setDisplayOnPanel(false);
		addAttribute(tfa);

		Hashtable ht = new Hashtable();
		// Values 1, 5, 10, 11, 15 and 16 map to labels from getDisplayString rather than
		// getString; the table has no other keys.
		ht.put(new Integer(1), getDisplayString("Other"));
		ht.put(new Integer(5), getDisplayString("10BaseT"));
		ht.put(new Integer(10), getDisplayString("10BaseTHD"));
		ht.put(new Integer(11), getDisplayString("10BaseTFD"));
		ht.put(new Integer(15), getDisplayString("100BaseTXHD"));
		ht.put(new Integer(16), getDisplayString("100BaseTXFD"));

		CZFWEnumValueTextField etf = new CZFWEnumValueTextField(ht);
		CZFWEnumValueTextAttribute etfa = new CZFWEnumValueTextAttribute
			(new ZInteger("mauDefaultType"), etf, getPanelName(), getDisplayString("MauDefaultType"), 2);
		etfa.getDisplayMode().setDisplayOnPanel(false);
		addAttribute(etfa);
	}

	/**
	 * Adds properties.interface, under the same bundle path, alongside properties.ethernetPort
	 * named in the constructor; the list holds only this one pair.
	 */
	protected ArrayList getAdditionalResBundles() {
		ArrayList list = new ArrayList(1);
		list.add(new CZFWPair(getResBundlePath(), "properties.interface"));
		return list;
	}
}
