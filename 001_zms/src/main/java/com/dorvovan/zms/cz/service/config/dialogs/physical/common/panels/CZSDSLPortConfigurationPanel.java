package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cz.framework.attributes.CZFWCheckBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWRadioButtonGroupAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWCheckBox;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWHashtable;
import com.dorvovan.zms.cz.framework.utils.CZFWPair;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;

/**
 * Configuration panel for a DSL port. The line types offered depend on whether this is a template
 * and on the device and card types.
 */
public class CZSDSLPortConfigurationPanel extends CZConfigPanel
{
	private static final String PANEL_NAME_KEY = "Configuration";
	private CZFWComboBoxAttribute lineTypeAttr;
	
	/**
	 * Constructor.
	 * @param op Operation of the dialog
	 * @param container Panel container
	 * @param attrList Hashtable containing attribute applicatbility to operation type
	 **/
	public CZSDSLPortConfigurationPanel(int op, CZFWPanelContainer container, Map attrList)
	{
		super(PANEL_NAME_KEY, "properties.dslPort", attrList, op, container);
	}

	/**
	 * Constructor designed for when the panel is created as a member of 
	 * a tabbed panel.  This constructor copies all of the contents
	 * from the peer panel.
	 * @param peerPanel The peer panel
	 **/
	public CZSDSLPortConfigurationPanel(CZAbstractObjectConfigPanel peerPanel)
	{
		super(PANEL_NAME_KEY, "properties.dslPort", peerPanel);
	}
	
	/**
	 * Adds a propertyChangeListener to the line type attribute
	 * @param l The propertyChangeListener
	 **/
	public void addLineTypePropertyChangeListener(PropertyChangeListener l)
	{
		// Valid only after addAttributes has run; before that lineTypeAttr is null and this throws
		// NullPointerException.
		lineTypeAttr.addPropertyChangeListener(l);
	}
	
	/**
	 * Adds all attributes to the panel.
	 **/
	protected void addAttributes()
	{
		CZFWBaseObject obj = context.getSelection(0);
		CZFWBaseObject device = obj.getParentInstance("Device");
		CZFWBaseObject card = obj.getParentInstance("Card");
		
		boolean isRaptorXP170 = false;		
		// In order to support different devices which these panels support,
		// we will check for the device, although if not found, we
		// will assume that we have a card.
		if(device != null && TypeUtils.isMalcRaptorXP(device.getType()))
		{
			CSDeviceData devData = (CSDeviceData) device.getData();
			String devSubType = devData.getDeviceSubType().getCurrentValueAsString();
			if(TypeUtils.isRaptorXP170(devSubType))
			{
				isRaptorXP170 = true;
			}
		}
		
		if (!isTemplate())
		{
			// Templates have no card, so the card version is read only for real objects. For
			// templates the version stays null, and a null version enables the admin alarm
			// checkbox below.
			swRunningVersion = CZFWVersion.getCardVersion(obj);
		}

		CZFWHashtable czHt = new CZFWHashtable();

		// The branches are exclusive, checked in this order: a template gets every line type, and
		// a Raptor XP170 gets only SHDSL_2BTL even if a later branch would also match it.
		if (isTemplate())
		{
			czHt.put(new Integer(1),
				getDisplayString("HDSL2"));		
			czHt.put(new Integer(2),		
				getDisplayString("SHDSL"));	
			czHt.put(new Integer(3),		
				getDisplayString("SDSL"));
			czHt.put(new Integer(6),		
					getDisplayString("SDSL_LATEST"));	
			czHt.put(new Integer(5),		
				getDisplayString("SHDSL_LATEST"));
			czHt.put(new Integer(7),		
					getDisplayString("VDSL"));
			czHt.put(new Integer(8),		
					getDisplayString("SHDSL_2BTL"));
		}
		else if(isRaptorXP170)
		{
			czHt.put(new Integer(8),		
					getDisplayString("SHDSL_2BTL"));
		}
		else if ((device != null && TypeUtils.isZRG(device.getData()))
			|| (card != null && card.getType().equals("Vdsl_Card")))
		{
			czHt.put(new Integer(7),		
					getDisplayString("VDSL"));
		}
		else if ((card != null && (card.getType().equals("MalcGshdslBonded_Card") || card.getType().equals("MxBondedGshdsl_Card"))) 
				|| (device != null && device.getType().equals("EtherXtend_Device")) )
		{
				czHt.put(new Integer(8),		
						getDisplayString("SHDSL_2BTL"));
		}
		else
		{
			// HDSL2 is offered only when a device is known and it is neither MALC nor ZEdge.
			if (device != null && !CZFWModelUtils.isMALC(device.getData()) && !CZFWModelUtils.isZEdge(device.getData()))
			{
				czHt.put(new Integer(1),		
					getDisplayString("HDSL2"));
			}

			czHt.put(new Integer(2),		
				getDisplayString("SHDSL"));
			czHt.put(new Integer(5),		
				getDisplayString("SHDSL_LATEST"));
			
			// The 48-port GSHDSL card gets no SDSL types, and neither does a null card.
			if (card != null && !card.getType().equals("MalcGshdsl48Port_Card"))
			{
				czHt.put(new Integer(3),		
					getDisplayString("SDSL"));
				czHt.put(new Integer(6),		
					getDisplayString("SDSL_LATEST"));
			}
		}
			
		CZFWComboBox cb = new CZFWComboBox(czHt);
		// Access 3 is the default; Raptor 100 and 50 devices, other than the XP170, get access 1
		// for line type.
		int lineTypeAttrAccess = 3;

		if(device != null && (!isRaptorXP170) &&
		   ( (CZFWModelUtils.isRaptor100(device.getData())) || (CZFWModelUtils.isRaptor50(device.getData())) ) )
		{
			lineTypeAttrAccess = 1;	
		}
		lineTypeAttr = new CZFWComboBoxAttribute(new ZInteger("lineType"), cb, getPanelName(), getDisplayString("LineType"), lineTypeAttrAccess);
		addAttribute(lineTypeAttr);

		Hashtable ht = new Hashtable();
		ht.put(new Integer(1), getDisplayString("CO"));

		// CPE mode is left out for the 48-port GSHDSL card and when no card is known; CO is always
		// offered.
		if (isTemplate() || (card != null && !card.getType().equals("MalcGshdsl48Port_Card")))
		{
			ht.put(new Integer(2), getDisplayString("CPE"));
		}

		CZFWRadioButtonGroup rb = new CZFWRadioButtonGroup(ht);
		CZFWRadioButtonGroupAttribute rba = new CZFWRadioButtonGroupAttribute(new ZInteger("configUnitMode"), rb, getPanelName(), getDisplayString("UnitMode"));
		addAttribute(rba);

		if (device != null && !CZFWModelUtils.isZEdge(device.getData()) && !TypeUtils.isZRG(device.getData())){
			// This reserved/free/provisioned table is built but never attached to any attribute.
			ht = new Hashtable();
			ht.put(new Integer(2), this.getString("Reserved"));
			ht.put(new Integer(1), this.getString("Free"));
			ht.put(new Integer(3), this.getString("Provisioned"));
		}
		
		CZFWCheckBox chb = new CZFWCheckBox(1,2);
		CZFWCheckBoxAttribute chba = new CZFWCheckBoxAttribute(new ZInteger("lineStatusChangeTrapEnable"), chb, getPanelName(), this.getString("LineTrapEnable"));
		addAttribute(chba);

		// The admin-up alarm checkbox is shown unless the card software version is below 1.10.
		if (swRunningVersion == null || !CZFWVersion.isCardSwVersion_LessThan_1_10(swRunningVersion))
		{	
			chb = new CZFWCheckBox(1,2);
			chba = new CZFWCheckBoxAttribute(new ZInteger("adminUpAlarmEnable"), chb, getPanelName(), this.getString("AdminUpAlarmEnable"));
			addAttribute(chba);
		}
	}

	/**
	 * 	Overrides the base class method to add the physical resource bundle.  This is required
	 * because some of the display properties this panel requires exist in the physical resource 
	 * bundle as opposed to just the panels resource bundle.
	 * @return List of resource bundle paths
	 **/
	protected ArrayList getAdditionalResBundles()
	{
		// Starts from an empty list, not from the parent's bundles, so only the physical bundle is
		// returned.
		ArrayList superList = new ArrayList();
		ArrayList list = new ArrayList(superList.size() + 1);
		list.addAll(superList);
		list.add(new CZFWPair(getResBundlePath(), "properties.physical"));
		return list;
	}
	
	protected String swRunningVersion = null;
}
