/*
 * Supplies the popup menu for an object at a location in a view.
 */
package com.dorvovan.zms.cz.map.view;

import com.dorvovan.zms.cz.framework.graphics.base.CZFWLocation;

import ilog.tgo.model.IltObject;

import javax.swing.JPopupMenu;

public interface CZMPopupMenuProvider {
  
  public JPopupMenu getPopupMenu(IltObject model, CZFWLocation location);
  
}
