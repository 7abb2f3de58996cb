package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.handles.EntityHandle;

import java.util.Vector;

/**
 * This is the base for entities that own child data items; a change in any child counts as a
 * change to the parent.
 */
public abstract class CSCompositeData extends CSEntityData
{
	static final long serialVersionUID = -4837607110890369359L;

	/**
	 * A constructor that does the same thing as the base class constructor. These are here just to make sure
	 * they are present.
	 */
	public CSCompositeData(EntityHandle handle, int expectedAttList)
	{
		super(handle, expectedAttList);
	}


	/**
	 * A copy constructor that just calls the base class constructor. This is mainly to make sure it exists.
	 */
	public CSCompositeData(CSCompositeData newInstance)
	{
		super(newInstance);
	}


	/**
	 * This abstract method should be implemented by the user (it cannot be implemented in the base class)
	 * and should set the list of components for this data item. The intent is that this is used just prior
	 * to writing the data to the database.
	 */
	public abstract void setComponents(Vector components);


	/**
	 * This abstract method should be implemented by the user (it cannot be implemented in the base class)
	 * and should return the list of components for this data item. The intent is that this is used just
	 * after reading this data from the database.
	 */
	public abstract Vector getComponents();


	/**
	 * Check to see if this instance has changed, and in turn check all of its components to see if any of
	 * them have changed. This method first runs the inherited check of the parent and combines its
	 * result with that of the components.
	 *
	 * @return A value of T (true) if any of the data in this object has changed. If all data is intact,
	 * 		   then returns false.
	 */
	public boolean hasChanged()
	{
		boolean dataChanged = super.hasChanged();			// do the standard check.

		// Now get the members of this data and check if any of them has changed.
		Vector components = getComponents();
		// Throws if getComponents returns null, so implementations must return an empty Vector
		// when there are no components.
		for (int i=0; i<components.size(); i++)
		{
			// Every component must be a BaseData, or this cast fails at run time.
			if (((BaseData)components.get(i)).hasChanged())
			{
				dataChanged = true;
				// One changed component is enough, so the remaining components are not checked.
				break;
			}
		}

		return(dataChanged);
	}
}
