/*
 * Callback contract notified when a viewport is activated, deactivated or closed, each call
 * passing the affected viewport.
 */
package com.dorvovan.zms.cz.app.viewport.event;

import com.dorvovan.zms.cz.app.viewport.CZAViewport;

/**
 * 
 * Title:<code>CZAViewportListener</code><br>Description:
 */
public interface CZAViewportListener
{

  public void viewportActivated(CZAViewport viewport);

  public void viewportDeactivated(CZAViewport viewport);

  public void viewportClosed(CZAViewport viewport);

}
