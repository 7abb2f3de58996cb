package com.dorvovan.zms.cz.framework.graphics.shelf;

import ilog.tgo.model.IltShelf;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;

import java.awt.Graphics;

/**
 * Standard shelf drawer that does not draw slot numbers.
 */
class CZFWShelfDrawer extends IltShelf.StandardDrawer
{
  /** A reference to the factory */
  private final CZFWShelfDrawerFactory factory;
  
  /**
   * A constructor.
   */
  CZFWShelfDrawer(CZFWShelfDrawerFactory factory)
  {
    // The factory is stored, but this class does not read it.
    this.factory = factory;
  }

  /**
   * Slot numbers are not drawn.
   */
  protected void drawSlotNumbers(Graphics g, IlvTransformer t, IlvRect drawRect)
  {
	  // left blank
  }
}
