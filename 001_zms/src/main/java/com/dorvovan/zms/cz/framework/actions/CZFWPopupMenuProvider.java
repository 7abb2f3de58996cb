/*
 * Implemented by components that supply a popup menu on request.
 */
package com.dorvovan.zms.cz.framework.actions;

import com.dorvovan.zms.cz.framework.components.CZFWPopupMenu;

/**
 * 
 * Title:<code>CZFWPopupMenuProvider</code><br>Description:
 */
public interface CZFWPopupMenuProvider
{
  public CZFWPopupMenu getPopup();
}
