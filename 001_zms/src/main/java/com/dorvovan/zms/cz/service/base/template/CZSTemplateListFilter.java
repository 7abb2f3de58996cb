package com.dorvovan.zms.cz.service.base.template;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.filters.VersioningFilter;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cz.framework.filter.CZFWFilterItf;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * Narrows template lists for one base object: by the object's own rules and by the platform of its
 * parent device.
 */
public class CZSTemplateListFilter implements CZFWFilterItf
{
	private BaseHandle templateFilterHandle;
	private CZFWBaseObject baseObject;

	public CZSTemplateListFilter(CZFWBaseObject baseObject)
	{
		this.baseObject = baseObject;
		// The filter handle is read once here, so later changes to the base object's handle are
		// not seen by this filter.
		templateFilterHandle = baseObject.getTemplateFilterHandle();
	}
	

	//*************************************************
	// BEGIN
	// public Vector filterTemplateList(Vector templateDataList)
	//*************************************************
	/**
	 * Filter the Template List.
	 * 
	 */
	public Vector filterTemplateList(Vector templateDataList)
	{
		Vector filteredList = new Vector();
		
		// The base object decides which templates remain; the empty Vector created above is always
		// replaced by this result.
		filteredList = baseObject.filterTemplates(templateDataList);
		
		return filteredList;
	}
	//*************************************************
	// END
	// public Vector filterTemplateList(Vector templateDataList)
	//*************************************************
	
	//*************************************************
	// BEGIN
	// public Vector applyPlatformFilter(Vector templateData)
	//*************************************************
	/**
	 * Apply platform filter the templateData.  If selected template not
	 * supported, it is removed from the list.  NOTE:  a new Vector is
	 * created, so that if the return Vector is modified, the original list
	 * will not be affected.
	 * 
	 */
	public Vector applyPlatformFilter(Vector templateData)
	{
		Vector filteredTemplateVector = new Vector();
		
		// POPULATE A HASHTABLE FROM THE VECTOR.
		Hashtable attrList = makeAttrList(templateData);
		
		// APPLY THE FILTER.
		attrList = applyPlatformFilter(attrList);
		
		// CREATE A NEW VECTOR WITH THE REMAINING ELEMENTS.
		filteredTemplateVector = makeTemplateVector(attrList); 
		
		return filteredTemplateVector;
	}
	//*************************************************
	// END
	// public Vector applyPlatformFilter(Vector templateData)
	//*************************************************

	//*************************************************
	// BEGIN
	// public Hashtable applyPlatformFilter(Hashtable attrList)
	//*************************************************
	/**
	 * Apply platform filter the templateData.  If selected template not
	 * supported, it is removed from the list.
	 * 
	 */
	public Hashtable applyPlatformFilter(Hashtable attrList)
	{
		// Throws ClassCastException when the filter handle is not an EntityHandle; a null handle
		// passes the cast unchanged.
		attrList = VersioningFilter.filterTemplateList(
				(EntityHandle)templateFilterHandle, attrList);
		
		return attrList;
	}
	//*************************************************
	// END
	// public Hashtable applyPlatformFilter(Hashtable attrList)
	//*************************************************
	
	//*************************************************
	// BEGIN
	// public boolean needsPlatformFiltering()
	//*************************************************
	/**
	 * Platform filtering is only needed when there is an object that has a
	 * Device as a parent.  True is returned in that case, otherwise false.
	 * 
	 */
	public boolean needsPlatformFiltering()
	{
		// A null base object, or one with no "Device" parent, needs no platform filtering.
		if (baseObject != null && 
				baseObject.getParentInstance("Device") != null)
		{
			return true;
		}
		
		return false;
	}
	//*************************************************
	// END
	// public boolean needsPlatformFiltering()
	//*************************************************
	
	//*************************************************
	// BEGIN
	// public Hashtable makeAttrList(Vector templateVector)
	//*************************************************
	/**
	 * Place the templateVector into a hashtable, so that filtering can be
	 * done on the entire vector in a single call.
	 * 
	 */
	public Hashtable makeAttrList(Vector templateVector)
	{
		// Keys are the template objects, so duplicates that are equal collapse into one entry and
		// the later name wins.
		Hashtable attrList = new Hashtable();
		CSTemplateData data = null;
		Iterator iter = null;
		
		// A null input gives an empty table rather than an exception.
		if (templateVector != null)
		{
			iter = templateVector.iterator();
			
			while (iter.hasNext())
			{
				data = (CSTemplateData)iter.next();
				// Hashtable rejects null values, so a template whose object name is null throws
				// NullPointerException here.
				attrList.put(data, data.getObjectName());
			}
		}
				
		return attrList;
	}
	//*************************************************
	// END
	// public Hashtable makeAttrList(Vector templateVector)
	//*************************************************

	//*************************************************
	// BEGIN
	// public Vector makeTemplateVector(Hashtable ht)
	//*************************************************
	/**
	 * Place the vector contents of the hashtable into a vector.
	 * 
	 */
	public Vector makeTemplateVector(Hashtable ht)
	{
		Vector vec = new Vector();
		CSTemplateData data = null;
		Enumeration e = null;
		
		// A null table gives an empty Vector.
		if (ht != null)
		{
			// Only the keys are copied out; they are the template objects placed by makeAttrList.
			e = ht.keys();
			
			while (e.hasMoreElements())
			{
				data = (CSTemplateData)e.nextElement();
				vec.add(data);
			}
		}
				
		return vec;
	}
	//*************************************************
	// END
	// public Vector makeTemplateVector(Hashtable ht)
	//*************************************************

	//*************************************************
	// BEGIN
	// public static void print(Hashtable ht, String prependedMsg)
	//*************************************************
	/**
	 * Print out Hashtable elements.
	 * 
	 */
	public static void print(Hashtable ht, String prependedMsg)
	{
		CSTemplateData data = null;
		Iterator iter = null;
		
		// The message is logged even when the table is null or empty.
		CZFWLog.level1Trace(prependedMsg);
		
		if (ht != null)
		{
			// Logs the values; for tables built by makeAttrList these are object names, not
			// template data.
			iter = ht.values().iterator();
			
			while (iter.hasNext())
			{
				data = (CSTemplateData)iter.next();
				CZFWLog.level1Trace("data = " + data);
			}
		}
		
	}
	//*************************************************
	// END
	// public static void print(Hashtable ht, String prependedMsg)
	//*************************************************

	//*************************************************
	// BEGIN
	// public static void printKeys(Hashtable ht, String prependedMsg)
	//*************************************************
	/**
	 * Print out Hashtable keys.
	 * 
	 */
	public static void printKeys(Hashtable ht, String prependedMsg)
	{
		CSTemplateData data = null;
		String attr = null;
		Enumeration e = null;
		
		// The message is logged even when the table is null.
		CZFWLog.level1Trace(prependedMsg);
		
		if (ht != null)
		{
			e = ht.keys();
			
			while (e.hasMoreElements())
			{
				// Each key is cast to String, so this only suits tables whose keys are strings.
				attr = (String)e.nextElement();
					
				CZFWLog.level1Trace("key = " + attr);
			}
		}
		
	}
	//*************************************************
	// END
	// public static void printKeys(Hashtable ht, String prependedMsg)
	//*************************************************	

	//*************************************************
	// BEGIN
	// public static void printVector(Vector vec, String prependedMsg)
	//*************************************************
	/**
	 * Print out Vector elements.
	 * 
	 */
	public static void printVector(Vector vec, String prependedMsg)
	{
		CSTemplateData data = null;
		Iterator iter = null;
		
		// The message is logged even when the Vector is null.
		CZFWLog.level1Trace(prependedMsg);
		
		if (vec != null)
		{
			iter = vec.iterator();
			
			while (iter.hasNext())
			{
				// Elements are logged with their own toString, with no cast, so any element type
				// is accepted.
				CZFWLog.level1Trace("element = " + iter.next());
			}
		}
	}
	//*************************************************
	// END
	// public static void printVector(Vector vec, String prependedMsg)
	//*************************************************	
}
