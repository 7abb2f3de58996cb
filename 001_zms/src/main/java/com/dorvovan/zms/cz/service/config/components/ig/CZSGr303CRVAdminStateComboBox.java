/*
 * Builds a combo box of GR-303 CRV admin states from a class-wide map of integer codes to
 * localized labels, and offers a static lookup that turns a code into its label. The map is built
 * on first use and shared by the constructor and translate.
 */
package com.dorvovan.zms.cz.service.config.components.ig;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

/**
 * CZSGr303CRVAdminStateComboBox 
 */
public class CZSGr303CRVAdminStateComboBox extends CZFWComboBox 
{

  /** Constructor */
  public CZSGr303CRVAdminStateComboBox() 
  {
    super(getItems());
  }

  /** translate gr303CrvAdminState, defaults to "Unknown" */
  public static String translate(int gr303CrvAdminStateValue){
    // The int is boxed to an Integer key, so translate(2) returns the OutOfService label, while a
    // code with no entry, such as 0 or 3, gives null and falls to the next line.
    String gr303CrvAdminStatek = (String)getItems().get(new Integer(gr303CrvAdminStateValue));
    // The "Unknown" fallback is a literal, not a resource-bundle string.
    if(gr303CrvAdminStatek == null)gr303CrvAdminStatek = "Unknown";
    return gr303CrvAdminStatek;
  } 

  /** get items */
  public static Map getItems () 
  {
    // Only the first call builds the map. Later calls, including those from translate, return that
    // same object.
    if (itemMap != null) return itemMap;
    itemMap = new HashMap();
    itemMap.put(new Integer(1),
        CZRResBundle.getString(
            "com.dorvovan.zms.cz.service.config.",
            "properties.gr303Crv",
            "InService"));
    itemMap.put(new Integer(2),
        CZRResBundle.getString(
            "com.dorvovan.zms.cz.service.config.",
            "properties.gr303Crv",
            "OutOfService"));
    return itemMap;
  } 

  /** Map with itemType id as key, description as value */
  private static Map itemMap;

}
