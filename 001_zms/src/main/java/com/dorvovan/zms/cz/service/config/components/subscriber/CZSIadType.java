/*
 * Shows an IAD type code as text. Codes 1 to 8 map to eight labels held in static final strings
 * read from the resource bundle. Unlike the sibling classes, getItems builds a new map on every
 * call, so each instance gets its own copy. The label constants come after getItems in the source,
 * but they are set during class initialization, before any constructor can call getItems.
 */
package com.dorvovan.zms.cz.service.config.components.subscriber;

import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

/**
 * The text field for IAD types
 */
public class CZSIadType extends CZFWEnumValueTextField {
 
	// --------------------------------------------------------------------------------------------------
	// Constructor
	// --------------------------------------------------------------------------------------------------
 
	/**
	 * Constructor.
	 */
	public CZSIadType() {
		// 15 is passed to the superclass as given, together with a freshly built map.
		super(15, getItems());
	}
 
	// --------------------------------------------------------------------------------------------------
	// Item list
	// --------------------------------------------------------------------------------------------------
 
	/**
	 * Builds the list of displayable items.
	 *
	 * @return the Map containing the selectable items
	 */
	private static Map getItems() {
		// There is no cache, so each call reads the already-initialized constants into a new
		// HashMap.
		Map types = new HashMap();
 
		// Code 1 is the general "Other" entry; codes 2 to 8 are the specific models.
		types.put(new Integer(1), OTHER);
		types.put(new Integer(2),ZEDGE_64T);
		types.put(new Integer(3), ZEDGE_64S);
		types.put(new Integer(4), ZEDGE_65);
		types.put(new Integer(5), ZEDGE_100);
		types.put(new Integer(6), MATP);
		types.put(new Integer(7), ZEDGE_BH2A);
		types.put(new Integer(8), ZEDGE_H2A);
 
		return types;
	}
 
	/**
	 * Resolved once when the class loads; a missing bundle key would surface then, not when a
	 * field is constructed.
	 */
	private static final String ZEDGE_64T = CZRResBundle.getString(
			"com.dorvovan.zms.cz.service.config.", "properties.components", "IAD_ZEdge_64T");
 
	private static final String ZEDGE_64S = CZRResBundle.getString(
			"com.dorvovan.zms.cz.service.config.", "properties.components", "IAD_ZEdge_64S");
 
	private static final String ZEDGE_65 = CZRResBundle.getString(
			"com.dorvovan.zms.cz.service.config.", "properties.components", "IAD_ZEdge_65");
 
	private static final String ZEDGE_100 = CZRResBundle.getString(
			"com.dorvovan.zms.cz.service.config.", "properties.components", "IAD_ZEdge_100");
 
	private static final String MATP = CZRResBundle.getString(
			"com.dorvovan.zms.cz.service.config.", "properties.components", "IAD_MATP");
 
	private static final String OTHER = CZRResBundle.getString(
			"com.dorvovan.zms.cz.service.config.", "properties.components", "IAD_Other");
	 
	/**
	 * The two H2A labels take codes 7 and 8 in getItems.
	 */
	private static final String ZEDGE_BH2A = CZRResBundle.getString(
            "com.dorvovan.zms.cz.service.config.", "properties.components", "IAD_ZEdgeBH2A");
	 
	private static final String ZEDGE_H2A = CZRResBundle.getString(
            "com.dorvovan.zms.cz.service.config.", "properties.components", "IAD_ZEdgeH2A");
	} // end class CZSIadType.
