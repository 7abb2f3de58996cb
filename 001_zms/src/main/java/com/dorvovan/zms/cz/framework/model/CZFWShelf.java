package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cz.framework.graphics.shelf.CZFWShelfGDelegate;
import com.dorvovan.zms.cz.framework.graphics.shelf.CZFWShelfGDelegateFactory;
import com.dorvovan.zms.cz.resources.CZRResBundle;

/**
 *
 * CZFW Shelf Class
 *
 */

public class CZFWShelf extends CZFWInstance
{
	/**
	 * Built in initGraphics; null until then.
	 */
	private CZFWShelfGDelegate gDelegate;

	/**
	 * Constructor.
	 *
	 * @param dataRef the data
	 */
	public CZFWShelf(BaseData dataRef, CZFWBaseObject parent)
	{
		super(dataRef, parent);
	}

	public CZFWShelf()
	{
	}

	/**
	 * Returns String representation of this object.
	 * @return the String representation of this object
	 */
	public String createName()
	{
		String s = CZRResBundle.getString("properties.framework","Shelf");
		String shelfId=null;
		// Without a handle the name is just the localized word, with no shelf id.
		ShelfHandle tmpHandle = (ShelfHandle)getHandle();
		if (tmpHandle != null) {
			shelfId = tmpHandle.getShelfId().getCurrentValueAsString();
			// For example "Shelf 1" when the shelf id is 1.
			return new StringBuffer(s).append(" ").append(shelfId).toString();
		} else
			return s;
	}

	public CZFWShelfGDelegate getGDelegate()
	{
	    return gDelegate;
	}

	public String getServiceType() {
        return "Config";
    }


	/**
	 * Returns the string key used to identify alarms for this object
	 * @return the String for the alarm properties key
	 */
	public String getAlarmEventString()
	{
			return "Shelf_AlarmEvent";
	}
    //*************************************************************************
	//** PROTECTED
	//*************************************************************************

	/**
	 * Initialize the Graphics delegate for this device.
	 */
	protected void initGraphics()
	{
		// The delegate is kept here and also registered as the base delegate, so both getters
		// return the same object.
		gDelegate = CZFWShelfGDelegateFactory.instance().create(this,getObjectType());
		this.setBaseGDelegate(gDelegate);
	}

    /**
     * Returns whether this object automatically "expands" before delivering events or not.
     * For example, for a folder, the event will first get sent to all children under it before the
     * event gets sent to itself.
     *
     * @return true, if this object expands before delivering events to it
     */
    public boolean autoExpandMe(){
        // Events reach child objects before this shelf.
        return true;
    }

    /**
     * Shelves cannot be modified, deleted or viewed directly.
     */
    public boolean isModifyApplicable() {
		return  false;
	}

	public boolean isDeleteApplicable() {
		return  false;
	}


	public boolean isViewApplicable() {
		return  false;
	}

}//end of class CZFWShelf
