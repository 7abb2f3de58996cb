package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

/**
 *
 * CZFW Shelf Container class
 *
 */

public class CZFWShelfContainer extends CZFWContainer
{


    /**
     * Constructor that takes the parent instance as argument.
     *
     * @param regInst the parent CZFWRegion instance
     */
    public CZFWShelfContainer(CZFWBaseObject regInst)
    {
        // Type string must match the permission key below.
        super("Shelf",regInst);
    }

    public String getPermissionKey()
    {
        return "Shelf";
    }

    /**
     * Creates and initializes the CZFWShelf instance.
     *
     * @param shelfData the data representing the Shelf whose instance we're creating
     */
    public CZFWBaseObject createInstance(BaseData shelfData)
    {
        // Each shelf gets this container as its parent.
        return new CZFWShelf(shelfData, this);
    }

    /**
     * Returns String representation of this object.
     *
     * @return the String representation of this object
     */
    public String createName()
    {
        return CZRResBundle.getString("properties.framework","Shelves");
    }
	/**
	 * Returns the string key used to identify alarms for this object
	 * @return the String for the alarm properties key
	 */
	public String getAlarmStateString()
	{
			// Key for looking up the shelf alarm state text.
			return "Shelf_AlarmState";
	}

    /**
     * Small icon initializer
     */
    protected ImageIcon initSmallIcon()
    {
        // Small and large icons use the same image.
        ImageIcon img;
        img = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "shelf.gif");
        return img;
    }

    /**
     * large icon initializer
     */
    protected ImageIcon initLargeIcon()
    {
        ImageIcon img;
        img = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "shelf.gif");
        return img;
    }

    /**
     * No templates and no adding; shelves come only from the device.
     */
    public String getTemplateType() {
		return null;
	}

    public boolean isAddApplicable() {
		return  false;
	}

}//end of class CZFWShelfContainer
