package com.dorvovan.zms.cz.nv.framework.components;

/** Any class that wants to be part of the Tabbed Pane component
 *  must implement this interface.
 *
 *
 */

public interface NVFWTabbedPaneItf
{
  public void populate();
  public void dispose();
}
