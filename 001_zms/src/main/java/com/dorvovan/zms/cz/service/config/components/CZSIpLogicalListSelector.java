package com.dorvovan.zms.cz.service.config.components;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.utils.translator.CZSIpLogicalTranslator;

import javax.swing.JDialog;

/**
* Implementation of the search dialog for IP Logical.
* 
*/
public class CZSIpLogicalListSelector extends CZSBaseListSelector {

 /**
  * Constructor that accepts all need parameters
  * 
  * @param deviceHandle a DeviceHandle that is associated with this parameters
  * @param parent the parent dialog for the search dialog
  * @param attrColumnOrder order that attributes in a search setup are displayed
  * @param attrDisplayControlRights control rights to view the attributes in a search setup
  * @param attrControlRights control rights that allows the attribute to be written
  */
 public CZSIpLogicalListSelector(DeviceHandle deviceHandle, JDialog parent, 
   ZAnyType attrColumnOrder, String attrDisplayControlRights, String attrControlRights) {

  // Searches the "Ip_Logical" type; both size arguments are 15 and rows are turned into text by
  // CZSIpLogicalTranslator.
  super(deviceHandle, "Ip_Logical", SEL_STMT, parent, 
    15, 15, attrColumnOrder, attrDisplayControlRights, attrControlRights, new CZSIpLogicalTranslator());
  
 }

 /**
  * Read during static initialization, so it is set before the constructor passes it to the base
  * class.
  */
 private static final String SEL_STMT = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.ipLogical", "Ip_Logical");
 
}
