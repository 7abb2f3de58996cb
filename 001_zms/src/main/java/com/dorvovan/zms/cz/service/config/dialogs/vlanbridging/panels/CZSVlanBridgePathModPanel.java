/*
 * Builds the bridge path modify panel's attributes once, at construction. It picks which fields to
 * show from the selected bridge path's type and from the selected device's card software version
 * and subtype. On validation it checks the custom IGMP IP. addAttrs reads the context's first
 * selection and adds aging, flap control, loop prevention and static bridge flag attributes as
 * each version gate allows. The joinAndLeave and igmpCustomIpField fields carry state from
 * addAttrs to validateAttrs.
 */
package com.dorvovan.zms.cz.service.config.dialogs.vlanbridging.panels;

import com.dorvovan.zms.common.types.ZBitSet;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSBridgePathData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cz.framework.attributes.CZFWBitSetAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWIPAddressAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWIPTextField;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWHashtable;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Hashtable;
import java.util.Map;

/**
 * Panel that allows the user to modify the aging, flap control, loop prevention
 * and static bridge flag settings of a Bridge Path, depending on the device version.
 */
public class CZSVlanBridgePathModPanel extends CZConfigPanel 
{

	/**
	 * Set only when the custom IGMP IP attribute is added; validateAttrs uses null to tell that
	 * the field is absent.
	 */
	private CZFWIPTextField igmpCustomIpField;
	/**
	 * Bound to bit 0 of staticBridgeFlags; validateAttrs reads the whole flag value through this
	 * attribute.
	 */
	private CZFWBitSetAttribute joinAndLeave;

	private CZFWBitSetAttribute respondToQuery;

	public CZSVlanBridgePathModPanel(Map oprcHT, int MTCE_mode, CZFWPanelContainer container) 
	{
		super("BridgePathModify", "properties.bridgeLogical",oprcHT, MTCE_mode, container);

		// All attributes are built by this call once the superclass constructor has run, since
		// addAttributes is left empty.
		addAttrs();

	} // constructor


	protected String getPanelTitle() 
	{
		return getString("BridgingType");
	} // getPanelTitle

	public boolean displayIfNoAttributes() 
	{
		return true;
	}

	protected boolean initializeSize() 
	{
		return false;
	}
	/**
	 * Left empty; the constructor calls addAttrs instead.
	 */
	protected void addAttributes() {};

	protected void addAttrs()
	{
		//================ +multicastAging

		CSBridgePathData bpData = ((CSBridgePathData)context.getSelection(0).getData());
		int addrType = bpData.getPathType().getCurrentValue();
		boolean isIpOrMac = false;

		// Path types 1 and 2 hide multicast aging and both the flap control and loop prevention
		// combos.
		if(addrType == 2 || addrType == 1){
			isIpOrMac = true;
		} 
		
		// Multicast aging

		CZFWNumericTextField ntf = new CZFWNumericTextField ( 10, 10);
		CZFWTextAttribute ta = new CZFWTextAttribute (new ZInteger("multicastAging"),ntf,getPanelName(),getString("MulticastAging"));
		if(!isIpOrMac){
			addAttribute (ta);
		}
		//================ +flapControl
		// Flap Control

		CZFWBaseObject dev = getContainer().getContext().getSelection(0).getInstance("Device");
		
		// Stays null when no device is selected; the gates that add attributes test dev for null
		// first.
		String devVersion=null;
		if (dev != null) {
			devVersion = CZFWVersion.getDeviceVersion(dev);
		}

		//	 Initialize our hash tables
		CZFWHashtable flapControlMap = new CZFWHashtable();
		CZFWHashtable loopPreventionMap = new CZFWHashtable();

		if (!isIpOrMac) {
			// Sub-card Flap Control not supported on versions less than 1.11.4.0209
			if (dev == null || CZFWVersion.isCardSwVersion_LessThan_1_11_4_209(devVersion)) {
				// empty block
			}
			else {
				boolean isLoopPrevention = false;
				flapControlMap.put( new Integer( 1 ), "Default" );
				flapControlMap.put( new Integer( 2 ), "Dis-allow learned MAC to move");
				flapControlMap.put( new Integer( 3 ), "Allow learned MAC to move after 60 second hold time");
				// Example: a device at 1.14 or above but below 2.0 gets four flap choices, keys 1
				// to 4.
				if (dev != null && !CZFWVersion.isCardSwVersion_LessThan_1_14(devVersion)) {
					flapControlMap.put( new Integer( 4 ), "Allow learned MAC to move without a hold time");
				}

				// From 2.0 up, the block choices go either into the flap list or into the separate
				// loop prevention map, where 0 means None.
				if (dev != null && !CZFWVersion.isCardSwVersion_LessThan_2_0(devVersion) ) {
					if (dev != null && CZFWVersion.isCardSwVersion_LessThan_2_2_1_138(devVersion)) {
						flapControlMap.put( new Integer( 5 ), "Block Asymmetrical" );
						flapControlMap.put( new Integer( 6 ), "Block All");            	
					}
					else {
						// 2.2.1.138 or greater introduces the Loop Prevention Manager
						isLoopPrevention = true;
						loopPreventionMap.put( new Integer( 1 ), "Block Asymmetrical" );
						loopPreventionMap.put( new Integer( 2 ), "Block All");
						loopPreventionMap.put( new Integer( 0 ), "None");            	
					}
				}

				// setup the combo box
				CZFWComboBox cb = new CZFWComboBox( flapControlMap );
				CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute ( new ZInteger( "flapControl" ), cb, getPanelName(), getString( "FlapControl") );
				addAttribute( cba );

				if (isLoopPrevention) {
					// setup the loop prevention combo box
					CZFWComboBox cb2 = new CZFWComboBox( loopPreventionMap );
					CZFWComboBoxAttribute cba2 = new CZFWComboBoxAttribute ( new ZInteger( "loopPrevention" ), cb2, getPanelName(), getString( "LoopPrevention") );
					addAttribute( cba2 );
				}
			}
		}

		//================ +unicastAging
		// Unicast aging


		String devSubType = "";
		// The subtype is read only when a device exists.
		if(dev != null){
			devSubType = ((CSDeviceData)dev.getData()).getDeviceSubType().getCurrentValue();
		}
		boolean isRaptorXP170 = TypeUtils.isRaptorXP170(devSubType);
		// Unicast aging needs a device at 1.13 or above, and the query interval is also skipped
		// for the subtype matched by isRaptorXP170.
		if (dev == null || CZFWVersion.isCardSwVersion_LessThan_1_13(devVersion)) {
			// empty block
		}
		else
		{
			ntf = new CZFWNumericTextField ( 10, 10);
			ta = new CZFWTextAttribute (new ZInteger("unicastAging"),ntf,getPanelName(),getString("UnicastAging"));
			addAttribute (ta);


			// IGMP Query Interval
			if(!isRaptorXP170) {
				ntf = new CZFWNumericTextField ( 10, 10);
				ta = new CZFWTextAttribute (new ZInteger("igmpQueryInterval"),ntf,getPanelName(),getString("IGMPQueryInterval"));
				addAttribute (ta);
			}
		}

		//================ +staticBridgeFlags
		// Static Bridge Flags



		boolean isDevLessThan_2_1 = CZFWVersion.isCardSwVersion_LessThan_2_1(devVersion);

		// Static bridge flags need a device at 1.15 or above and a subtype not matched by
		// isRaptorXP170.
		if (isRaptorXP170 || dev == null || CZFWVersion.isCardSwVersion_LessThan_1_15(devVersion)) {
			// we dont support this
		}
		else {
			// Joins & Leaves
			Hashtable yesNoHt = new Hashtable();
			yesNoHt.put(new Integer(0), getString("Disabled"));
			yesNoHt.put(new Integer(1), getString("Enabled"));

			CZFWRadioButtonGroup rb = new CZFWRadioButtonGroup(yesNoHt);

			// Several bit set attributes share the staticBridgeFlags name, each bound to one bit
			// index: 0 here, 1 for respond-to-query and 2 for use-bridge-IP.
			joinAndLeave = new CZFWBitSetAttribute(new ZBitSet("staticBridgeFlags"), 0, rb, getPanelName(), getDisplayString("joinAndLeave"));
			addAttribute(joinAndLeave);

			// Respond-to-Query
			rb = new CZFWRadioButtonGroup(yesNoHt);

			respondToQuery = new CZFWBitSetAttribute(new ZBitSet("staticBridgeFlags"), 1, rb, getPanelName(), getDisplayString("respondToQuery"));
			addAttribute(respondToQuery);

			//	IGMP Network Interface
			boolean isMxK = TypeUtils.isMxK(dev.getData().getTypeAsString());
			// Below 2.1 a use-bridge-IP bit is offered. From 2.1 only devices matched by isMxK get
			// the custom IP field, and other devices get neither.
			if (isDevLessThan_2_1) {
				// Use-bridge-IP flag before 2.1
				rb = new CZFWRadioButtonGroup(yesNoHt);
				CZFWBitSetAttribute bsa = new CZFWBitSetAttribute(new ZBitSet("staticBridgeFlags"), 2, rb, getPanelName(), getDisplayString("useBridgeIP"));
				addAttribute(bsa);
			}
			else if (isMxK) {
				// Custom IP on MxK as of 2.1 or greater
				igmpCustomIpField = new CZFWIPTextField();
				CZFWIPAddressAttribute igmpCustomIpAttr = new CZFWIPAddressAttribute(new ZIPAddress("igmpCustomIP"),
						igmpCustomIpField, getPanelName(), getString("IgmpCustomIP"));
				igmpCustomIpAttr.setTypeValue("0.0.0.0");
				addAttribute(igmpCustomIpAttr);
			}
		}
	}

	public boolean validateAttrs() 
	{
		// The extra checks run only when the superclass checks pass, and the error list is cleared
		// first so that earlier messages do not remain.
		boolean valid = super.validateAttrs();

		if(valid) {

			clearErrorList();

			CZFWBaseObject dev = getContainer().getContext().getSelection(0).getInstance("Device");
			String devVersion = null;
			if (dev != null) {
				devVersion = CZFWVersion.getDeviceVersion(dev);
			}

			// The custom IP field only exists when it was added in addAttrs
			if (igmpCustomIpField != null && !CZFWVersion.isCardSwVersion_LessThan_2_1(devVersion)) {
				String igmpCustomIP = igmpCustomIpField.getText();
				
				int firstOctet = Integer.parseInt(igmpCustomIP.substring(0,igmpCustomIP.indexOf(".")));
				if(firstOctet >= 224){
					valid = false;
					addErrorToList("IGMP Custom IP cannot be a multi-cast IP address.");
				}
				

				// A nonzero custom IP needs the staticBridgeFlags value, read through
				// joinAndLeave, to equal the string "11", which the error text ties to the
				// join/leave and respond-to-query bits.
				if(valid == true && !igmpCustomIP.equals("0.0.0.0")) {
					String bridgeFlags = joinAndLeave.getType().getCurrentValueAsString();
					if((bridgeFlags == null) || (!bridgeFlags.equals("11"))) {
						valid = false;
						addErrorToList("Both IGMP Join and Leave and Respond To Query bits must be set when IGMP Custom IP is non-zero.");
					}
				}
			}
		}

		return valid;
	}
}// end class CZSVlanBridgePathModPanel
