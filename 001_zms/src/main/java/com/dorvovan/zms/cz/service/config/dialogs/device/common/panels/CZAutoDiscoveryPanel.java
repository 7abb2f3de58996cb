/*
 * Collects auto-discovery settings: an IP start and end range, a preferred community name, an SNMP
 * timeout and a device-type filter. The device-type text field is read-only and changes only
 * through the "..." button. That button opens a multi-select dialog over deviceTypes, and the
 * dialog calls notify back with the chosen items. notify writes them comma-joined into the
 * deviceType attribute. addAttributes must run before the button is pressed, because it builds
 * deviceTypes and creates the button.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.common.panels;

import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWIPAddressAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWIPTextField;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWMultiListSelectionDialog;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.CZAutoDiscoveryDialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Map;
import java.util.Vector;

import javax.swing.JButton;

public class CZAutoDiscoveryPanel extends CZConfigPanel implements CZFWNotifyListener
{
	private static final String PANEL_NAME_KEY = "IPAddressRange";
	private JButton deviceTypeSelButton;
	/**
	 * The choices offered by the selection dialog; each run of addAttributes replaces this list.
	 */
	public Vector deviceTypes;
	/**
	 * The last selection received by notify; null until the dialog reports one.
	 */
	public Object[] selDeviceTypes;

	public CZAutoDiscoveryPanel(Map applicability, int op,
			CZAutoDiscoveryDialog container)
	{
		super(PANEL_NAME_KEY, "properties.device", applicability, op, container);
	}

	protected void addAttributes()
	{
		CZFWIPTextField ipField = new CZFWIPTextField();
		CZFWIPAddressAttribute startRangeAttr = new CZFWIPAddressAttribute(
				new ZIPAddress("StartRange"), ipField, getPanelName(),
				getString("StartAddress"));
		startRangeAttr.setTypeValue("0.0.0.0");
		addAttribute(startRangeAttr);

		ipField = new CZFWIPTextField();
		CZFWIPAddressAttribute endRangeAttr = new CZFWIPAddressAttribute(
				new ZIPAddress("EndRange"), ipField, getPanelName(),
				getString("EndAddress"));
		endRangeAttr.setTypeValue("0.0.0.0");
		addAttribute(endRangeAttr);

		CZFWTextField tf = new CZFWTextField(16, 255);
		CZFWTextAttribute ta = new CZFWTextAttribute(
				new ZString("prefCommName"), tf, getPanelName(),
				getString("PrefCommName"));
		ta.setTypeValue("DorvovanPrivate");
		addAttribute(ta);

		CZFWNumericTextField ntf = new CZFWNumericTextField(16, 4);
		ta = new CZFWTextAttribute(new ZInteger("snmpTimeout"), ntf,
				getPanelName(), getString("SNMPTimeout"));
		ta.setTypeValue("3000");
		addAttribute(ta);

		deviceTypes = new Vector();
		deviceTypes.addElement("ALL");
		deviceTypes.addElement("CPE");
		deviceTypes.addElement("Fault Management Devices");
		deviceTypes.addElement("GigaMux 1600/3200");
		deviceTypes.addElement("GigaMux 6400");
		deviceTypes.addElement("MALCs/MXKs");
		deviceTypes.addElement("1U Products");
		deviceTypes.addElement("Raptors");
		deviceTypes.addElement("Sechtor 100s");
		tf = new CZFWTextField(16);
		ta = new CZFWTextAttribute(new ZString("deviceType"), tf,
				getPanelName(), getString("DeviceType"));
		ta.setTypeValue("ALL");
		// Made read-only so the filter comes only from the selection dialog, and always holds
		// either "ALL" or names from deviceTypes.
		tf.setEditable(false);
		addAttribute(ta);

		// add a button to select the device types
		CZFWAttributeLayout layout = (CZFWAttributeLayout) getLayout();

		deviceTypeSelButton = new JButton("...");

		deviceTypeSelButton.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent e)
			{
				deviceTypeSelButton_actionPerformed(e);
			}
		});

		layout.addComponent(deviceTypeSelButton, 3, 4);
	}

	/**
	 * Looks the key up in the framework resource bundle; a null key gives an empty string instead
	 * of a lookup.
	 */
	public static String getContainerName(String containerName)
	{
		if (containerName != null)
		{
			return CZRResBundle.getString("properties.framework", containerName);
		}
		else
		{
			return "";
		}
	}

	void deviceTypeSelButton_actionPerformed(java.awt.event.ActionEvent e)
	{
		// This panel is passed as the listener, so the user's choice comes back through notify.
		new CZFWMultiListSelectionDialog(CZFWParentFrame.getFrame(),
				"device types", true, true, deviceTypes, this, null,
				"AutoDiscovery");
	}

	/**
	 * Joins the selection with commas, e.g. {"CPE","Raptors"} gives "CPE,Raptors". The "ALL" test
	 * is a substring search on the joined text, so any selection holding ALL, such as
	 * {"CPE","ALL"}, is reduced to just "ALL". An empty array sets an empty string.
	 */
	public void notify(Object obj)
	{
		selDeviceTypes = (Object[]) obj;
		StringBuffer selDevices = new StringBuffer();

		for (int i = 0; i < selDeviceTypes.length; i++)
		{
			selDevices.append(selDeviceTypes[i]);
			if (i != (selDeviceTypes.length - 1))
			{
				selDevices.append(",");
			}
		}

		if (selDevices.toString().indexOf("ALL") == -1) // "ALL" not selected
		{
			getAttribute("deviceType").setTypeValue(selDevices
					.toString());
		}
		else
		{
			getAttribute("deviceType")
					.setTypeValue("ALL");
		}
	}
}
