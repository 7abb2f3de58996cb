package com.dorvovan.zms.cz.framework.graphics.shelf;

import ilog.tgo.composite.IltcCompositeGraphic;
import ilog.tgo.graphic.IltShelfDrawer;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltShelfDrawerFactory;

/**
 * Shelf Drawer Factory used to create Shelf Drawers that do not draw slot numbers.
 */
class CZFWShelfDrawerFactory implements IltShelfDrawerFactory
{
    /**
     * Create a shelf drawer.
     *
     * @param item the shelf object
     * @param composite the graphic object that represents the item
     *
     * @return Always return a new shelf drawer.
     */
    public IltShelfDrawer create(IltObject item, IltcCompositeGraphic composite)
    {
        // A new drawer is created for each shelf, and the item and composite are not used.
        return new CZFWShelfDrawer(this);
    }
}
