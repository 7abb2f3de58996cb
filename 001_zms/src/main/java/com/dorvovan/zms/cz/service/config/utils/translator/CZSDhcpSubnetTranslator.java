/*
 * Turns DHCP subnet records into strings for the translator framework. getAttrValue picks a value
 * by attribute name and remembers the record it was last given, which getSelectedData then hands
 * back.
 */
package com.dorvovan.zms.cz.service.config.utils.translator;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSDHCPSubnetData;
import com.dorvovan.zms.cz.framework.utils.CZFWBaseDataTranslator;

import java.util.HashMap;

public class CZSDhcpSubnetTranslator extends CZFWBaseDataTranslator {

	BaseData selectedData;
	public CZSDhcpSubnetTranslator() {
		super("subnetGroup", "subnetGroup");
	}

	
    protected String getAttrValue(BaseData data, String attrName)
    {  
		CSDHCPSubnetData subnet = (CSDHCPSubnetData)data;
		selectedData = subnet;

		if(attrName.equals("name")){
			String ipAddress = subnet.getNetwork().getCurrentValueAsString();

			if(ipAddress.equals("0.0.0.0")){
				ipAddress = subnet.getExternalServer().getCurrentValueAsString();
			}

			return new StringBuffer().append(ipAddress).append("(").append(subnet.getSubnetGroup().getCurrentValueAsString()).append(")").toString();
		}
		else if(attrName.equals("subnetGroup")){
			return subnet.getSubnetGroup().getCurrentValueAsString();
		}
		else{
			// Any attribute other than name or subnetGroup yields the record's name.
			return subnet.getName().getCurrentValueAsString();
		}
    }
    
    public BaseData getSelectedData(){
		return selectedData;
	}
    
    public HashMap getTransMap(){
    	return map;
    }
    
    private HashMap map = new HashMap();
}
