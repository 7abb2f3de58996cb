/*
 * Builds the NCP panel as a peer configuration panel. The constructor fetches a cached
 * applicability table built from CSPppNcpData, and createHandle makes a PppNcpHandle under the
 * peer device. createTestData supplies an empty CSPppNcpData, and addAttributes registers nine
 * attributes before calling addingComplete.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ppp.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.PppNcpHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSPppNcpData;
import com.dorvovan.zms.cz.framework.attributes.CZFWCheckBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWCheckBox;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZPeerConfigPanel;

import java.util.Hashtable;

/**
 * This class provides the CZConfigPanel for NcpData
 */
public class CZSPppNcpConfigPanel extends CZPeerConfigPanel
{
    /**
     * Filled once by getApplicability and then shared by every instance of this panel.
     */
    private static Hashtable APPLICABILITY;

    // ------------------------------------------------------------------------

    public CZSPppNcpConfigPanel(int op, CZConfigPanelContainer container)
    {
	// getApplicability is static, so it can run inside the super call; the first construction
	// builds the table and later ones reuse it.
	super("NCP", "properties.ppp", getApplicability(), op, container);
    }

    protected BaseHandle createHandle()
    {
		PppNcpHandle ncpHandle = new PppNcpHandle();
		
		// The cast throws ClassCastException if the peer handle is not a DeviceHandle; the new
		// handle is returned with only its parent set.
		ncpHandle.setParentHandle((DeviceHandle)getPeerHandle());
		
		return ncpHandle;

    }

    protected BaseData createTestData()
    {
		// Returns a new, empty object on each call; nothing is filled in before it is returned.
		return new CSPppNcpData();
    }

    // ------------------------------------------------------------------------
    /**
     * Adds the attributes to the panel.
     */
    protected void addAttributes()
    {
		CZFWNumericTextField ntf;
		CZFWTextAttribute ntfa;
		CZFWCheckBox chb;
		CZFWCheckBoxAttribute chba;
		CZFWComboBox cb;
		CZFWComboBoxAttribute cba;
		Hashtable ht;

		ntf = new CZFWNumericTextField(8, 10);
		ntfa = new CZFWTextAttribute(new ZInteger("maxSlotId"),
			ntf, getPanelName(), getString("NCPMaxSlotId"));
		addAttribute(ntfa);

		// Both checkboxes on this panel store their attribute as one of the integers 1 or 2.
		chb = new CZFWCheckBox(1, 2);
		chba = new CZFWCheckBoxAttribute(new ZInteger("compSlotId"),
						   chb, getPanelName(), getString("NCPCompSlotIdEnable"));
		addAttribute(chba);

		ntf = new CZFWNumericTextField(15);
		// ipIfIndex is held as a string even though its field is numeric, and it is hidden from
		// the panel while staying registered.
		ntfa = new CZFWTextAttribute(new ZString("ipIfIndex"),ntf, getPanelName(), getString("NCPIpIfIndex"), 1);
		ntfa.getDisplayMode().setDisplayOnPanel(false);
		addAttribute(ntfa);

		chb = new CZFWCheckBox(1, 2);
		chba = new CZFWCheckBoxAttribute(new ZInteger("ipAddrEnable"), chb, getPanelName(), getString("NCPIpAddrEnable"));
		addAttribute(chba);

		// The restart timer and the three retry counts each get a fresh numeric field built with
		// the same arguments, 4 and 3.
		ntf = new CZFWNumericTextField(4, 3);
		ntfa = new CZFWTextAttribute(new ZInteger("restartTimer"),
						ntf, getPanelName(), getString("NCPRestartTimer"));
		addAttribute(ntfa);

		ntf = new CZFWNumericTextField(4, 3);
		ntfa = new CZFWTextAttribute(new ZInteger("maxConfigRetries"),
			ntf, getPanelName(), getString("NCPMaxConfigRetries"));
		addAttribute(ntfa);

		ntf = new CZFWNumericTextField(4, 3);
		ntfa = new CZFWTextAttribute(new ZInteger("maxTermRetries"),
						ntf, getPanelName(), getString("NCPMaxTermRetries"));
		addAttribute(ntfa);

		ntf = new CZFWNumericTextField(4, 3);
		ntfa = new CZFWTextAttribute(new ZInteger("maxFailRetries"),
							ntf, getPanelName(), getString("NCPMaxFailRetries"));
		addAttribute(ntfa);

		// Code 1 maps to the None label and code 2 to VJTcp; the attribute stores the chosen key.
		ht = new Hashtable();
		ht.put(new Integer(1), getString("None"));
		ht.put(new Integer(2), getString("VJTcp"));
		cb = new CZFWComboBox(ht);
		cba = new CZFWComboBoxAttribute(new ZInteger("compProtocol"), cb,
									  getPanelName(), getString("NCPComponentProtocol"));
		addAttribute(cba);

		addingComplete();

    } // end of addAttributes() method

    // ------------------------------------------------------------------------
    // static applicability
    // ------------------------------------------------------------------------

    /**
     * Returns the hashtable of attributes and platform features
     * for the role represented by this panel.
     */
    private static Hashtable getApplicability()
    {
		// The first call builds the table from a CSPppNcpData with all attributes created; there
		// is no reset, so the table lasts for the life of the class.
		if (APPLICABILITY == null)
		{
			CSPppNcpData d = new CSPppNcpData();
			d.createAllAttributes();
			APPLICABILITY = d.makeAttrList();
		}
	
		return APPLICABILITY;
    }



} // end of CZSPppNcpConfigPanel class
