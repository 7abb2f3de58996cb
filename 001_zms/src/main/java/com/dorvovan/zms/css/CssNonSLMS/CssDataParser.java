/*
 * Contract for parsing CSS data into a CssDevice, reporting read or content failures by exception.
 */
package com.dorvovan.zms.css.CssNonSLMS;

import com.dorvovan.zms.css.CssNonSLMS.device.CssDevice;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

import java.io.IOException;

public interface CssDataParser
{
  public abstract CssDevice parseCssData() throws IOException, CSSException;
}
