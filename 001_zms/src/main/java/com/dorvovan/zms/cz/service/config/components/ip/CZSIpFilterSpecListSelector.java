package com.dorvovan.zms.cz.service.config.components.ip;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.components.CZSBaseListSelector;
import com.dorvovan.zms.cz.service.config.utils.translator.CZSIpFilterSpecTranslator;

import javax.swing.JDialog;

/**
 * CZSIpFilterSpecListSelector provides a list selector for IpFilterSpec.<br><br>
 *
 * @see CZSBaseListSelector
 */
public class CZSIpFilterSpecListSelector extends CZSBaseListSelector
{
  /**
   * @param deviceHandle the devices handle
   * @param parentDialog the dialog to use for the parent
   * @param type the base type
   * @param category the category
   * @param attributeName the name of the attribute to set
   */
  public CZSIpFilterSpecListSelector(DeviceHandle deviceHandle,
                                     JDialog parentDialog,
                                     ZAnyType type,
                                     String category,
                                     String attributeName) 
  {
    // The type name, the selection label and the translator are fixed here. The remaining
    // arguments are passed through from the caller unchanged.
    super(deviceHandle,
          "IpFilterSpec",
          SEL_STMT,
          parentDialog,
          15,
          32,
          type,
          category,
          attributeName,
          new CZSIpFilterSpecTranslator());
  }

  /** What to list IpFilterSpec  instances by. */
  private static final String SEL_STMT =
      CZRResBundle.getString(
         "com.dorvovan.zms.cz.service.config.",
         "properties.ipFilterSpec",
         "IP_Filter_Specification");

}
