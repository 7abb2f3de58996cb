/*
 * Holds a framework-wide constant whose text is read from the framework resource bundle when the
 * interface is initialized.
 */
package com.dorvovan.zms.cz.framework;

import com.dorvovan.zms.cz.resources.CZRResBundle;

/**
 * Title: <code>CZFWCommonConstants</code><br>
 * Description:
 */
public interface CZFWCommonConstants
{
  public static final String CLEAR_TEXT = CZRResBundle.getString(
    "properties.framework", "Clear_Text");
}
