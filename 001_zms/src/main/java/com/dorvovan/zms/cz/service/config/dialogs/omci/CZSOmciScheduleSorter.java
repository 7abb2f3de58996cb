/*
 * Sorts OMCI data objects, with "schTime" as the default sort key. createHashTableToSort places
 * every object in one inner table under the key "First". Each object is keyed there by its
 * scheduled time string, a space and its task description.
 */
package com.dorvovan.zms.cz.service.config.dialogs.omci;

import com.dorvovan.zms.cs.CsData.omci.CSOmciData;
import com.dorvovan.zms.cz.framework.utils.CZFWDataObjectSorter;

import java.util.Hashtable;
import java.util.Vector;

public class CZSOmciScheduleSorter extends CZFWDataObjectSorter
{


public CZSOmciScheduleSorter ()
{
	// The no-argument form sorts by "schTime".
	super("schTime");
}

public CZSOmciScheduleSorter ( String defaultSortBy )
{
	super(defaultSortBy);
}



/**
 * Puts all objects into a single group, keyed by scheduled time and task description.
 */
protected Hashtable createHashTableToSort(Vector objectsToSort)
{
	Hashtable firstHashTable = new Hashtable();
	Hashtable secondHashTable = new Hashtable();
	
	firstHashTable.put("First", secondHashTable);
		
	for ( int i = 0; i < objectsToSort.size(); i++ )
	{		
		// Every element must be a CSOmciData, or the cast throws.
		CSOmciData data = (CSOmciData) objectsToSort.get(i);
		
		String key = new StringBuffer()
			.append(data.getScheduledTimeString()).append(" ")
			.append(data.getTaskDescription()).toString();
		
		// Two objects with the same time and description share a key, so the later one replaces
		// the earlier.
		secondHashTable.put ( key, data );
	}

	return firstHashTable;
}
}
