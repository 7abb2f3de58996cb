package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSAdslPhysicalData;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSDS1ATMPhysicalData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSGponOltPhysicalData;
import com.dorvovan.zms.cs.CsData.CSGponOnuPhysicalData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.Vector;

/**
 * Tree node for one physical port. Its display name depends on how many siblings of the same type
 * the container holds, which the container pushes in through setInstanceTypeCount once loading
 * ends.
 */
public class CZFWPhysical extends CZFWBasePhysical {

	/**
	 * Starts at 1 so a port is named without its port number until the container reports a larger
	 * count.
	 */
	private int instanceTypeCount = 1;

	/**
	 * Constructor
	 * 
	 * @param data
	 *          the communication object data. Must be a CSPhysicalData!
	 */
	public CZFWPhysical(BaseData data, CZFWBaseObject parent) {
		super(data, parent);
		// A wrong data class is only logged, never thrown, so construction still completes and
		// later casts to CSPhysicalData fail instead.
		if (data != null) {
			if (!(data instanceof CSPhysicalData)) {
				try {
					throw (new Exception("Error: Not a CSPhysicalData"));
				} catch (Exception ex) {
					CZFWLog.addException(ex);
				}
			}
		}
		// Each physical counts itself into the parent container's per-type tally. The tally is
		// read back in finishedLoading to set instanceTypeCount.
		if (parent instanceof CZFWPhysicalContainer)
			((CZFWPhysicalContainer)parent).registerInstanceType(getType());
	}

	/**
	 * Constructor
	 */
	public CZFWPhysical() {
	}

	/**
	 * Sets the data instance for the object The data instance just needs to be
	 * updated, not rebuilt
	 * 
	 * @param data
	 *          the new data instance
	 */
	public void setData(BaseData data) {
		// The parent data is replaced first. The type check below only logs and never rejects the
		// new data.
		super.setData(data);

		if (data != null) {
			if (!(data instanceof CSPhysicalData)) {
				try {
					throw (new Exception("Error: Not a CSPhysicalData"));
				} catch (Exception ex) {
					CZFWLog.addException(ex);
				}
			}
		}
	}

	/**
	 * Stats are refused for zEdge, most ZRG devices, and POTS, RS232 and GPON port types. On a
	 * redundant card they follow whether the card is active. On BAN devices only certain card and
	 * port pairings qualify.
	 */
	public boolean areStatsApplicable() {
		CZFWBaseObject device = getParentInstance("Device");
		CZFWBaseObject card = getParentInstance("Card");
		// Assumes a Device ancestor always exists. A physical with no device parent throws
		// NullPointerException here.
		String devSubType = ((CSDeviceData)device.getData()).getDeviceSubType().getCurrentValue();
		
		// no stats for zEdge devices, or certain ZRG devices
        if (TypeUtils.isZEdge(device.getObjectType()) ||
                (TypeUtils.isZRG(device.getObjectType()) && !(TypeUtils.isZRG8xx(devSubType) || TypeUtils.isZRG6xx(devSubType)))) {
            return false;
        }

		// don't allow stats for physical pots ports and rs232 ports
		if(this.getObjectType().equals("RS232_Physical")) return false;

		if (this.getObjectType().equals("Pots_Physical")) return false;

		if (this.getObjectType().equals("OltOnu_Physical") ||
			this.getObjectType().equals("Olt_Physical") ||
			this.getObjectType().equals("Onu_Physical") ||        
	        this.getObjectType().equals("GponPort_Physical"))
            return false;
		
		// A redundant card decides here, before the BAN card checks below are reached.
		if (card != null && ((CZFWCard)card).isRedundant())
			return ((CZFWCard)card).isActive();
			
		// The BAN checks call card.getObjectType() without a null check, so a BAN physical outside
		// a card throws here.
		if (CZFWModelUtils.isBAN(device.getObjectType())) {
			if (this.getObjectType().equals("Ether_Physical"))
				if (!card.getObjectType().equals("Ether_Card")) return false;

			if (this.getObjectType().equals("T1ATM_Physical"))
				if (!card.getObjectType().equals("T1Atm24Port_Card")) return false;

			if (this.getObjectType().equals("E1ATM_Physical"))
				if (!card.getObjectType().equals("E1Atm24Port_Card")) return false;

			if (this.getObjectType().equals("T3Unchannelized_Physical"))
				if (!card.getObjectType().equals("T3Atm4PortPoly_Card") &&
						!card.getObjectType().equals("T3Aal5Atm4Port_Card"))
					return false;

			if (this.getObjectType().equals("E3Unchannelized_Physical"))
				if (!card.getObjectType().equals("E3Atm4PortPoly_Card") &&
						!card.getObjectType().equals("E3Aal5Atm4Port_Card"))
					return false;
		}
		
		return true;
	}

	/**
	 * Check if the given type is a valid child container for the object. Includes
	 * pound and plus containers.
	 * 
	 * @param type
	 *          the type of container
	 * @return boolean true if it is a valid container, otherwise false
	 */
	public boolean isValidContainerType(String type) {
		// only show logical interfaces if this isn't an ADSL physical with non-zero bond group
		boolean validContainer = super.isValidContainerType(type);
		
		// Only the "logical" container is narrowed. Every other type keeps the superclass answer.
		if (validContainer && type.equals("logical")) {
			//get the handle for the physical
			EntityHandle phyH = (EntityHandle)getData().getHandle();
			
			// The bonded GSHDSL card check comes before the ADSL and T1/E1 checks and overrides
			// them.
			EntityHandle cardH = phyH.getHandle("Card");
			if (cardH != null &&
				(cardH.getTypeAsString().equals("MalcGshdslBonded_Card") ||
				(cardH.getTypeAsString().equals("MxBondedGshdsl_Card")))) {
					//turn off logicals under bonded GSHDSL cards
					validContainer = false;			    
			}
			else if (phyH.getTypeAsString().equals("Adsl_Physical")) {
		        //check if the physical is ADSL
				if (((CSAdslPhysicalData)getData()).getBondGroupIdx() != 0)
					validContainer = false;
			}
			else
				validContainer = showLgclUnderE1T1Physical();
			
		}
		
		return validContainer;
	}

	public boolean isLeaf() {
		
		CSPhysicalData phyData = (CSPhysicalData) getData();
		if (phyData != null) {
			// A secondary hybrid DSL line is always a leaf, whatever children the hierarchy
			// defines.
			if (phyData.getLineRedIsSecondaryFlag() == true) {
				// We don't care about sub-objects for the secondary hybridDsl line.
				return true;

			}
		}
	
        boolean isLeaf = super.isLeaf();

        if (!isLeaf) {
            // The hierarchy may list child containers that isValidContainerType filters out. The
            // node is a leaf when none of them pass.
            CZFWModelHierarchy hier = getListRequestMgr().getHierarchy();
            Vector vec = hier.getChildContainers(getType());
            if (vec != null) {
            	boolean hasChildren = false;
                for (int i=0; i<vec.size(); i++) {
                    String containerType = (String) vec.get(i);
                    boolean valid = isValidContainerType(containerType);
                    if (valid) {
                    	hasChildren = true;
                    }
                }
                isLeaf = !hasChildren;
                return isLeaf;
            }
        }
        return isLeaf;
	}

	/**
	 * Check if logicals should be shown under the Physical. Currently avoid showing
	 * logicals under T1/E1 PUNI ports since they are logcals themselves.
	 */
	private boolean showLgclUnderE1T1Physical() {
		String hType = getData().getHandle().getTypeAsString();
		// T1/E1 ATM physicals get logicals only when they are UNI ports. Every other physical type
		// always does.
		if (hType.equals("E1ATM_Physical") || hType.equals("T1ATM_Physical"))
			// Only show if it is UNI
			return ((CSDS1ATMPhysicalData)getData()).getIsUni().getCurrentValue();
		else
			// There are logicals under other physicals
			return true;
	}
	
	/**
	 * Set the instance type count - called at the end of loading.
	 */
	public void setInstanceTypeCount(int count) {
		// Only a count above 1 fires a modify event, because only then does createName add a port
		// suffix.
		instanceTypeCount = count;
		if (instanceTypeCount > 1)
			fireModifyEvent();
	}
	
	/**
	 * Get label for the display of the object in the view
	 * @return the label
	 */
	public String getLabel() {
		CSPhysicalData data = (CSPhysicalData) getData();
		String portLabel = CZRResBundle.getString("properties.framework", "Physical");
		// Reads the port id without a null check, unlike createName.
		return getDisplayStringForPhysicalType() + " - " + portLabel + " " + data.getIfTypePortId().getCurrentValueAsString();
	}

	/**
	 * Create a Display Name for this object.
	 * @return the name
	 */
	public String createName() {
		CSPhysicalData data = (CSPhysicalData) getData();
		// Null data gives an empty name. Missing ifType, port or extension values are traced and
		// default to 0.
		if (data == null) return "";
		String name;
		int ifType = 0;
		int port = 0;
		int ifTypeExt = 0;

		name = getDisplayStringForPhysicalType(); // Get the version of this string
												  // used for Tree and Form headings.

		if (data.getIfType() != null)
			ifType = data.getIfType().getCurrentValue();
		else {
			Debug.trace("ConfigService", 1, "createName called for " +
					"CZFWPhysical with ifType=null." +
					"Physical=\n" + data);
		}

		if (data.getIfTypePortId() != null)
			port = data.getIfTypePortId().getCurrentValue();
		else {
			Debug.trace("ConfigService", 1, "createName called for " +
					"CZFWPhysical with ifTypePortId=null." +
					"Physical=\n" + data);
		}

		if (data.getIfTypeExtension() != null)
			ifTypeExt = data.getIfTypeExtension().getCurrentValue();
		else {
			Debug.trace("ConfigService", 1, "createName called for " +
					"CZFWPhysical with ifTypeExt=null." +
					"Physical=\n" + data);
		}

		CZFWBaseObject device = getParentInstance("Device");
		CZFWBaseObject card = getParentInstance("Card");
		
		String cardType = "";
		if (card != null && card.getHandle() != null) {
			cardType = card.getHandle().getTypeAsString();
		}
		
		// Ports on ULC cards are named "ULC"
		if(TypeUtils.isULCCard(cardType)) {
			name = "ULC";
		}

		// When the card interface type is 5099, ifType 245 and ifType 102 both read "POTS / EBS".
		// This overrides the ULC name set above.
		if (ifType == 245) {
			if (card != null && ((CSCardData)card.getData()).getCardInterfaceType().getCurrentValue() == 5099)
				name = "POTS / EBS";
			else
				name = "EBS";
		}
		else if (ifType == 102) {
			if (card != null && ((CSCardData)card.getData()).getCardInterfaceType().getCurrentValue() == 5099)
				name = "POTS / EBS";
			else
				name = "POTS";
		}
		else if (ifType == 225)
			name = CZRResBundle.getString("properties.framework", "Rpr_Physical");
		else if (ifType == 161)
			name = CZRResBundle.getString("properties.framework", "LinkAgg_Physical");


		// The naming depends on the sw running version of the device.
		String swRunningVersion = null;

		if (device != null)
		{
			swRunningVersion = CZFWVersion.getCardVersion(device);
		}

		// With no device or no version, the newer naming rules below apply.
		if(swRunningVersion != null && CZFWVersion.isCardSwVersion_LessThan_1_8(swRunningVersion))
		{
			// For software earlier than 1.8, add the port label and number
			// if there is more than one physical of this type.
			if (instanceTypeCount > 1) {
				String portLabel = CZRResBundle.getString("properties.framework", "Physical");
				// Example: a type label "Ethernet" with port 3 and several siblings becomes
				// "Ethernet Physical 3".
				name += ' ' + portLabel + ' ' + port;
			}
		}
		else
		{

			// A port suffix is added only when the card holds more than one physical of this type.
			// ONU and GPON ports take the handle id; other ports take the port number.
			if (instanceTypeCount > 1)
			{
			if (			
				this.getObjectType().equals("OltOnu_Physical") ||
				this.getObjectType().equals("GponOnu_Physical") ||
                this.getObjectType().equals("GponPort_Physical"))
				{
					name += " " + this.getHandle().getHandleId();
				}
			else if ((ifType != 225) && (ifType != 161) &&
					// Avoid putting the port number on the GigE ports of an RPR card
					!((ifType == 6) && (instanceTypeCount == 2) &&
						(cardType.equals("RprGigE_Card") || cardType.equals("RprGigEG2_Card") ||
                         cardType.equals("RprFastGige_Card") || cardType.equals("RprFastGigeNt_Card"))))
				name += ' ' + "" + port;
			}
			
			
			// Add "(GigE)" to the physical if it can be identified as a gigabit port
			if (TypeUtils.is10GigePort(data))
			{
				String gig10GigE = " (10 GigE)";
				name += gig10GigE;
			}
			if (TypeUtils.isGigePort(data))
			{
				String gigE = " (GigE)";
				name += gigE;
			}

			if (data.getName() != null)
			{
				name += " : " + data.getName().getCurrentValue();
			}

			if (ifTypeExt == 25)
			{
				name += getOntInfo(data);
			}
			
			 if (ifTypeExt == 26) {
				 name += getOltInfo(data);
			 }
			 
			// A positive CPE key appends the CPE description in parentheses.
			if (data.getCpeKey() > 0) {
				name += " (" + data.getCpeDescription() + ')';
			}
				

			// Appended with no separating space, for example "Adsl 4(Secondary)".
			if (data.getLineRedIsSecondaryFlag() == true) {
				name = name + "(Secondary)";
			}

		}

		return name;
	}

	public CZFWBaseDialog popupStatisticsDlg(CZFWContext context) {
		return null;
	}

	public CZFWBaseDialog popupDiagnosticsDlg(CZFWContext context) {	
		return null;
	}

	
	/**
	 * Checks if Bulk Modify request can be sent for this object
	 * @return boolean true if the modify command is applicable for this object - false otherwise
	 */
	public boolean isBulkModifyApplicable() {
		String type = getType();
		return  (type.equals("Adsl_Physical")			||
				type.equals("DSL_Physical")				||
				type.equals("BondedDsl_Physical")		||
				type.equals("BondedT1_Physical")		||
				type.equals("BondedE1_Physical")		||
				type.equals("Vdsl_Physical")			||
				type.equals("Pots_Physical") 			||
				type.equals("IsdnBri_Physical")			||
				type.equals("T1_Physical") 				||
				type.equals("E1_Physical") 				||
				type.equals("T1ATM_Physical") 			||
				type.equals("E1ATM_Physical") 			||
				type.equals("T3Unchannelized_Physical") ||
				type.equals("E3Unchannelized_Physical") ||
				type.equals("GponOlt_Physical") ||	
				type.equals("GponOnu_Physical") ||
				type.equals("Ether_Physical"));
	}
	
	/**
	 * Refresh all the data for the subtree of the object.
	 * A GponOlt physical also refreshes its number of unassigned SNs.
	 */
	public void refreshSubtree() {
		// The flag is set before super.refreshSubtree so that the refresh also fetches the OLT's
		// unassigned SN count.
		if (getType().equals("GponOlt_Physical")) {
			CSGponOltPhysicalData olt = (CSGponOltPhysicalData)getData();
			olt.setRefreshNumUnassignedSN(true);
		}

		super.refreshSubtree();
	}

	public String getAlarmEventString() {
		return "Physical_AlarmEvent";
	}
	
	private String getOntInfo (CSPhysicalData data){
		try {
			// Non-ONU data yields "". Any exception is traced and also yields "".
			if (data instanceof CSGponOnuPhysicalData) {
				CSGponOnuPhysicalData onu = (CSGponOnuPhysicalData)data;

				ZString zVendorId = onu.getSerialNoVendorId();

				if(zVendorId==null)
					return "";
				
				String vendorId=zVendorId.getCurrentValue();
				String serialNo = "";

				if (CZRResBundle.getUseOnuFsanSN()) {
					serialNo = onu.getSerialNoVendorSpecificHex().getCurrentValue();  // this is hex
				}
				else
					serialNo = onu.getSerialNoVendorSpecific().getCurrentValue();  // this is ascii

				// An empty serial, a null serial or the serial "0" shows as " (Unassigned)".
				// Otherwise the vendor id and serial are concatenated, for example " (XXXX1234)".
				if (serialNo == null || serialNo.length() == 0 || serialNo.equals("0"))
					return  " (Unassigned)";

				StringBuffer buf =  new StringBuffer(18);
				buf.append(" (");
				buf.append(vendorId).append(serialNo);
				buf.append(")");

				return buf.toString();
			}					
		}
		catch (Exception e) {
			Debug.trace("ConfigService", 2,	e + " occurred while appending ONT info to " + data);
		}

		return "";
	}
	
    // append number of Unassigned SNs (if any)
    private String getOltInfo (CSPhysicalData data){
        try {
            // A ClassCastException for non-OLT data is caught below and yields "".
            ZInteger zNumUnassignedSN = ((CSGponOltPhysicalData)data).getNumOfUnassignedSN();

            if (zNumUnassignedSN == null)
                return "";

            int numUnassignedSN = ((CSGponOltPhysicalData)data).getNumOfUnassignedSN().getCurrentValue();
            // A zero count adds nothing, so the suffix appears only while unassigned SNs exist.
            if (numUnassignedSN == 0)
                return "";
            
            StringBuffer buf = new StringBuffer(18);
            buf.append(" (");
            buf.append(numUnassignedSN).append(" unassigned SNs)");
            
            return buf.toString();
        } catch (Exception e) {
            Debug.trace("ConfigService", 2, e
                    + " occurred while appending unassigned SN info to " + data);
        }
        return "";
    }	

	private String getDisplayStringForPhysicalType() {
		String type = getType();
		if (type != null) { 
		// The type string is used as a resource key in properties.framework.
		return 	CZRResBundle.getString("properties.framework", getType());
		}
		else {
			Debug.trace("ConfigService", 1, "In CZFWPhysical.getDisplayStringForPhysicalType(), " +
					"getType() returned null for \n" + getData());
			return "";
		}
			
	}
}
