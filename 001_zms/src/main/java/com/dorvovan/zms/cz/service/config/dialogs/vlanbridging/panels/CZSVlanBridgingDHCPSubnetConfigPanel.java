/*
 * Configuration panel for a DHCP subnet: it asks for a name, external and alternate server
 * addresses depending on the device software version, and a subnet group number. addAttributes
 * registers the fields through the framework attribute mechanism and then calls addingComplete.
 * validateAttrs adds its own checks to the base validation, and setSpecialAttributeValues writes a
 * fixed network and netmask into the CSDHCPSubnetData when the data is saved.
 */
package com.dorvovan.zms.cz.service.config.dialogs.vlanbridging.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSDHCPSubnetData;
import com.dorvovan.zms.cz.framework.attributes.CZFWIPAddressAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWIPTextField;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Map;

public class CZSVlanBridgingDHCPSubnetConfigPanel extends CZConfigPanel
{
	/**
	 *  Constructor.
	 *
	 * @param op      Indicates wizard operation, ex: Add, Modify, View
         * @param accessibility A Hashtable whose keys map the data objects to their applicability.
         * @param container Panel container
         */
    
    	public CZSVlanBridgingDHCPSubnetConfigPanel(int op, Map accessibility, CZFWPanelContainer container)
	{
		super("DHCPSubnet", "properties.dhcp", accessibility, op, container);
	}

	public boolean validateAttrs()
	{
		boolean valid = super.validateAttrs();
		
		String externalServer = getAttribute("externalServer") == null ? null : ((ZIPAddress)getAttribute("externalServer").getType()).getCurrentValue();

		if(externalServer != null && externalServer.equalsIgnoreCase( "0.0.0.0" ))
		{
			valid = false;
			addErrorToList( getString("externalServerErrorMsg") );
		}
		
		// subnetGroup is always registered, so no null check is needed. A value of 0 or below, for
		// example 0, adds subnetGroupErrorMsg.
		int subnetGroup = ((ZInteger)getAttribute("subnetGroup").getType()).getCurrentValue();

		if(subnetGroup <= 0)
		{
			valid = false;
			addErrorToList( getString("subnetGroupErrorMsg") );
		}
		return valid;
	}

	protected void addAttributes()
	{
		CZFWTextField			tf;
		CZFWTextAttribute		tattr;
		 
		 tf 	= new CZFWTextField(14, 32);
		 tattr 	= new CZFWTextAttribute(new ZString("name"), tf, getPanelName(), getString("Name"));
		 tattr.setTypeValue("DHCP Subnet");
		 addAttribute(tattr);

		 String version = null;
		
		 // The version comes from the Device parent of the first selection and stays null when no
		 // such parent is found.
		 CZFWBaseDevice deviceObj = (CZFWBaseDevice) context.getSelection(0).getParentInstance("Device");
		if (deviceObj != null)
			version = deviceObj.getSwRunningVersion();

		// Version 1.10 or later adds the external server and 1.15 or later also adds the alternate
		// server, both defaulting to 0.0.0.0. Only the external server is checked by
		// validateAttrs.
		if(!CZFWVersion.isCardSwVersion_LessThan_1_10( version))
		{
			CZFWIPTextField ipField = new CZFWIPTextField();
			
			CZFWIPAddressAttribute	ipattr 	= 
				new CZFWIPAddressAttribute( new ZIPAddress("externalServer"), ipField, getPanelName(), getString("OptionExternalServer"));
			ipattr.setTypeValue("0.0.0.0");
			addAttribute(ipattr);
		}
		if(!CZFWVersion.isCardSwVersion_LessThan_1_15( version))
		{
			CZFWIPTextField ipField = new CZFWIPTextField();
			
			CZFWIPAddressAttribute	ipattr 	= 
				new CZFWIPAddressAttribute( new ZIPAddress("alternateServer"), ipField, getPanelName(), getString("alternateExternalServer"));
			ipattr.setTypeValue("0.0.0.0");
			addAttribute(ipattr);
		}
		 CZFWNumericTextField numericField = 
			new CZFWNumericTextField(10,10);
		 addAttribute( new CZFWTextAttribute(new ZInteger("subnetGroup"), numericField, getPanelName(), getString("SubnetGroup")));
		 
		 
		// Called once, after the last addAttribute call.
		addingComplete();
	}
	/**
	*  Sets a fixed network of 0.0.0.0 and netmask of 255.255.255.255
	*  on the DHCP subnet data.
	*/

	public void setSpecialAttributeValues(BaseData dataObject)
	{
		CSDHCPSubnetData dhcpSubnetData = (CSDHCPSubnetData) dataObject;
		dhcpSubnetData.setNetwork("0.0.0.0");
		dhcpSubnetData.setNetmask("255.255.255.255");

	}
	
}
