/*
 * Builds a radio button group with two choices from a cached map: code 1 is the localized Active
 * label and code 2 is Passive.
 */
package com.dorvovan.zms.cz.service.config.components.ig;

import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

/**
 * CZSGr303IgWorkingMode 
 */
public class CZSGr303IgWorkingMode extends CZFWRadioButtonGroup 
{

  /** Constructor */
  public CZSGr303IgWorkingMode() 
  {
    // The map goes straight to the superclass. Which code is selected is read through the
    // superclass.
    super(getItems());
  }

  /** get items */
  private static Map getItems () 
  {
    // The map is built on the first construction and reused by every later one.
    if (itemMap != null) return itemMap;
    itemMap = new HashMap();
    itemMap.put(new Integer(1),
        CZRResBundle.getString(
            "com.dorvovan.zms.cz.service.config.",
            "properties.components",
            "Active"));
    itemMap.put(new Integer(2),
        CZRResBundle.getString(
            "com.dorvovan.zms.cz.service.config.",
            "properties.components",
            "Passive"));
    return itemMap;
  } 

  /** Map with itemType id as key, description as value */
  private static Map itemMap;

} // end CZSGr303IgWorkingMode class
