/*
 * Told when objects are selected or deselected, when the selection is updated, and when an object
 * is expanded.
 */
package com.dorvovan.zms.cz.map.view;

import ilog.tgo.model.IltObject;

public interface CZMViewSelectionListener {

  public void selectionChanged(IltObject object, boolean selected);

  public void selectionUpdated();
  
  public void objectExpanded(IltObject object);

}
