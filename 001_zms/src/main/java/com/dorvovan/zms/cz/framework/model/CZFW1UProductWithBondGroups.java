/*
 * Variant of the 1U product used for XP170 subtypes, which narrows the child containers further.
 * Its container check replaces the parent's instead of extending it, and its list of new
 * containers builds on the parent's list and then removes more types.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSDeviceData;

import java.util.Vector;

public class CZFW1UProductWithBondGroups extends CZFW1UProduct{

  public CZFW1UProductWithBondGroups() {

  }

  public CZFW1UProductWithBondGroups(BaseData data,  CZFWBaseObject parent){
    super(data,parent);
  }


  /**
   * Four physical container types are always refused, and the parent's subtype rules are not
   * consulted.
   */
  protected boolean isValidContainerType(String containerType){
    if(containerType.equals("malc100Physical") ||
       containerType.equals("imaPhysicalGroup") ||
       containerType.equals("adslPhysical")  ||
       containerType.equals("potsPhysical")){
      return false;
    }

	// check XP products
    CSDeviceData device = (CSDeviceData) getData();
	// subType stays null when there is no device data; the device != null test then skips the
	// XP170 rule, so every remaining type is accepted.
	String subType = null;
    if (device!=null) subType = device.getDeviceSubType().getCurrentValue();

    // no traffic descriptor and x-connects for XP products 
    if (device != null && TypeUtils.isRaptorXP170(subType) && 
        (containerType.equals("TrafficDescriptor") || containerType.equals("CrossConnectsList")) )
		return false;
    else
	    return true;
  }

  
 /**
  * For XP170 the parent has already removed the physical types, and this also drops
  * TrafficDescriptor and CrossConnectsList; for any other subtype, bond groups are removed even
  * for 1U MX.
  */
 public Vector getNewContainers(CZFWModelHierarchy hier) {
	 Vector childTypes = super.getNewContainers(hier);
	 CSDeviceData  device = (CSDeviceData) getData();
	 String subType = device.getDeviceSubType().getCurrentValue();
	 if (TypeUtils.isRaptorXP170(subType) ) {
		 childTypes.remove("EtherPhysical");
		 childTypes.remove("malc100Physical");
		 childTypes.remove("imaPhysicalGroup");
		 childTypes.remove("adslPhysical");
		 childTypes.remove("potsPhysical");
		 childTypes.remove("TrafficDescriptor");
		 childTypes.remove("CrossConnectsList");
	}
	else {
		childTypes.remove("BondGroup");
		childTypes.remove("unbondedPhysical");
	}
	 return childTypes;
 }
  
}
