/*
 * Receives a click's coordinates together with the original mouse event.
 */
package com.dorvovan.zms.cz.map.view;

import java.awt.event.MouseEvent;

public interface CZMViewMouseListener {

  public void mouseClicked(int x, int y, MouseEvent e);
  
}
