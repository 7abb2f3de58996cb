/*
 * Builds a two-choice radio group for a DHCP true/false setting: code 1 is the localized True
 * label and code 2 is False.
 */
package com.dorvovan.zms.cz.service.config.components.ip;

import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

/**
 * CZSDhcpRB 
 */
public class CZSDhcpRB extends CZFWRadioButtonGroup 
{

  /** Constructor */
  public CZSDhcpRB() 
  {
    super(getItems());
  }

  /** get items */
  private static Map getItems () 
  {
    // Unlike the other lists, no map is cached here, so each construction makes a fresh map and
    // looks both labels up again.
    Map types = new HashMap();
    types.put(new Integer(1), 
       CZRResBundle.getString(
       "com.dorvovan.zms.cz.service.config.",
       "properties.components",
       "True"));
    types.put(new Integer(2), 
       CZRResBundle.getString(
       "com.dorvovan.zms.cz.service.config.",
       "properties.components",
       "False"));
     return types;
  } 


} // end CZSDhcpRB class
