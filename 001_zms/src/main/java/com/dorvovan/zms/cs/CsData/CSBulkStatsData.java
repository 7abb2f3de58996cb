package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.BulkStatsHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.cs.CsData.CsContainer.StatsAttrInfo;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSBulkStatsBL;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Data object holding the performance stats attributes of an entity and its children.
 */

public class CSBulkStatsData extends CSEntityData
{
	/**
	 * This class keeps no typed attributes (size 0); all of its state lives in these plain fields.
	 */
	private EntityHandle parentHandle;

	private String childType;

	private Hashtable statsTable;

	static final long serialVersionUID = -4663316593664605476L;

	// ------------------------ CONSTRUCTORS ------------------------
	/**
	 * Default constructor
	 */
	public CSBulkStatsData()
	{
		super(new BulkStatsHandle(), 0);
		iniMembers();
	}
	public CSBulkStatsData(BulkStatsHandle handle)
	{
		super(handle, 0);
		iniMembers();
	}
	/**
	 * Copy Constructor
	 */
	public CSBulkStatsData(CSBulkStatsData copy)
	{
		super(copy);
		// The copy constructor resets these fields to null, so clone() copies them again by hand.
		iniMembers();
	}
	protected void iniMembers()
	{
		parentHandle = null;
		childType = null;
		statsTable = null;
	}

	public EntityHandle getParentHandle()
	{
		return parentHandle;
	}
	public void setParentHandle(EntityHandle h)
	{
		parentHandle = h;
	}
	public String getChildType()
	{
		return childType;
	}
	public void setChildType(String type)
	{
		childType = type;
	}
	public Hashtable getStatsTable()
	{
		return statsTable;
	}
	public void setStatsTable(Hashtable h)
	{
		statsTable = h;
	}

	public Vector getStatsAttr(CSEntityData csed)
	{
		// The table is keyed by the entity data object itself; this throws a NullPointerException
		// if no table has been set.
		return (Vector) statsTable.get(csed);
	}
	/*
	 * return StatsAttr entities that needs to be added. Rule: Add Entity if it's statsEnabled
	 * flag changed or children are included, and the flag is "Enabled"
	 */
	public Vector getStatsAttrForAdd(CSEntityData csed, int includeChildren)
	{
		Vector addList = new Vector();
		Vector attrList = getStatsAttr(csed);
		if (attrList != null && attrList.size() > 0)
		{
			for (int i=0; i<attrList.size(); i++)
			{
				StatsAttrInfo attr = (StatsAttrInfo) attrList.elementAt(i);
				// With includeChildren == 1, every enabled attribute is added, whether or not it
				// changed; the other branch returns the same empty list.
				if (attr.getStatsEnabled().hasChanged() || includeChildren == 1)
				{
					if (attr.getStatsEnabled().getCurrentValue() == 1)
						addList.add(attr);
				}
			}
			return addList;
		}
		else
		{
			return addList;
		}
	}

	/*
	 * return StatsAttr entities that needs to be deleted Rule: Delete Entity if it's statsEnabled
	 * flag changed to "Disabled"
	 */
	public Vector getStatsAttrForDelete(CSEntityData csed)
	{
		Vector deleteList = new Vector();
		Vector attrList = getStatsAttr(csed);
		if (attrList != null && attrList.size() > 0)
		{
			for (int i=0; i<attrList.size(); i++)
			{
				StatsAttrInfo attr = (StatsAttrInfo) attrList.elementAt(i);
				if (attr.getStatsEnabled().hasChanged())
				{
					// 2 means disabled: only attributes that changed and are now disabled are
					// deleted.
					if (attr.getStatsEnabled().getCurrentValue() == 2)
						deleteList.add(attr);
				}
			}
			return deleteList;
		}
		else
		{
			return deleteList;
		}
	}

	/*
	 * determine whether the new datapoint's children should be collected determine criteria: if the
	 * statInstance is disabled, all its descendant should be prohibited
	 */
	public int shouldIncludeChildren(CSEntityData csed)
	{
		// If any attribute is disabled (2), children are excluded; a missing or empty list also
		// gives 2.
		int includeChildren = 1;
		Vector attrList = getStatsAttr(csed);
		if (attrList != null && attrList.size() > 0)
		{
			for (int i=0; i<attrList.size(); i++)
			{
				StatsAttrInfo attr = (StatsAttrInfo) attrList.elementAt(i);
				if (attr.getStatsEnabled().getCurrentValue() == 2)
				{
					includeChildren = 2;
					break;
				}
			}
			return includeChildren;
		}
		else
		{
			includeChildren = 2;
			return includeChildren;
		}
	}

	public CSBLOper createBL()
	{
		return new CSBulkStatsBL();
	}

	public Object clone()
	{
		CSBulkStatsData newdata = new CSBulkStatsData(this);
		// The parent handle is copied only if one has been set.
		EntityHandle ph = getParentHandle();
		if (ph != null)
			newdata.setParentHandle((EntityHandle) ph.clone());
		newdata.setChildType(getChildType());
		Hashtable ht = getStatsTable();
		if (ht != null)
			newdata.setStatsTable((Hashtable) ht.clone());
		return newdata;
	}
}
