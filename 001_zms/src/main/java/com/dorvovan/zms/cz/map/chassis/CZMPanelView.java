/*
 * Base for chassis panel views that wrap a TGO shelf. setShelf asks the subclass for the shelf
 * that matches a graphics delegate and lays it out at the delegate's upper-left point. select and
 * isSelected then set or read item selection through the shared grapher, so setShelf must run
 * first.
 */
package com.dorvovan.zms.cz.map.chassis;

import com.dorvovan.zms.cz.framework.graphics.shelf.CZFWShelfGDelegate;
import com.dorvovan.zms.cz.map.view.CZMAbstractController;
import com.dorvovan.zms.cz.map.view.CZMEquipmentView;
import com.dorvovan.zms.cz.map.view.CZMViewType;

import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltShelf;

public abstract class CZMPanelView extends CZMEquipmentView
{
    private IltShelf tgoShelf;

    public CZMAbstractController createController()
    {
        return null;
    }

    public void setShelf(CZFWShelfGDelegate shelf)
    {
        this.tgoShelf = getTgoShelf(shelf);
        
        // When the subclass finds no shelf, the field stays null and no graphic is computed.
        if (this.tgoShelf == null)
        {
            return;
        }
        tgoShelf.computeGraphic(getTgoGrapher(), shelf.getUpperLeftPoint());
    }
    
    public void select(int slot, boolean select)
    {
        // Out-of-range or empty slots are ignored rather than raising an error; with 10 slots, for
        // example, a slot of -1 or 10 returns with no effect.
        if ((slot < 0) || (slot >= this.tgoShelf.getSlotCount())
                || (getItem(slot) == null))
        {
            return;
        }
        getItem(slot).setSelected(getTgoGrapher(), select);
    }
    
    public void select(int xSlot, int ySlot, boolean select)
    {
        // If either coordinate is out of range, or no item sits at that cell, the call does
        // nothing.
        if ((xSlot < 0) || (xSlot >= this.tgoShelf.getSlotCount())
                || (ySlot < 0) || (ySlot >= this.tgoShelf.getSlotCount())
                || (getItem(xSlot, ySlot) == null))
        {
            return;
        }
        getItem(xSlot, ySlot).setSelected(getTgoGrapher(), select);
    }

    public boolean isSelected(int slot)
    {
        // Returns false for any out-of-range or empty slot, matching the silent handling in
        // select.
        if ((slot >= 0) && (slot < this.tgoShelf.getSlotCount())
                && (getItem(slot) != null))
        {
            return getItem(slot).isSelected(getTgoGrapher());
        }
        return false;
    }

    public CZMViewType getType()
    {
        return null;
    }

    protected IltObject getItem(int slot)
    {
        return this.tgoShelf.getItem(slot);
    }

    protected IltObject getItem(int xSlot, int ySlot)
    {
        return this.tgoShelf.getItem(xSlot, ySlot);
    }

    protected IltShelf getTgoShelf()
    {
        return tgoShelf;
    }

    protected abstract IltShelf getTgoShelf(CZFWShelfGDelegate shelf);
}
