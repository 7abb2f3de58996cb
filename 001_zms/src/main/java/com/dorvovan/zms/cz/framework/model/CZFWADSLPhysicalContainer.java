/*
 * Container of "Adsl_Physical" ports that leaves out ports assigned to a bond group.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;

public class CZFWADSLPhysicalContainer extends CZFWPhysicalContainer {

  public CZFWADSLPhysicalContainer(CZFWBaseObject parent) {
    super("Adsl_Physical", parent);
  }

 public String getModelFactoryType() {
 	return "adslPhysical";
 }
 
/**
 * 
 * Not valid if the physical belongs to a bond group ("bondGroupIdxAttr" != 0).
 */
  public boolean validate(BaseData data) {
  	// The base result is kept only for unbonded ports; a missing bond index counts as unbonded,
  	// while index 3, for example, excludes the port.
  	boolean valid = super.validate(data);
    CSPhysicalData phy = (CSPhysicalData)data;
	if ( ( phy.getBondGroupIdxAttr()!=null ) &&
	     ( phy.getBondGroupIdxAttr().getCurrentValue() != 0 ) )
		 return false;
	return valid;
  }
  
}
