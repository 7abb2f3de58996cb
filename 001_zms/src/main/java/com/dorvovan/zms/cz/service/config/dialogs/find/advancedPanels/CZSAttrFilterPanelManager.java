/*
 * Finds the advanced filter panel class for an object type by reflection. The class name is built
 * as the package, plus "CZS", plus a name taken from the type, plus "FilterPanel". For example,
 * "Aal2Vcl_AtmEndPoint" first tries CZSAal2VclAtmEndPointFilterPanel. If that fails, it falls back
 * to the text after the first underscore, which here gives CZSAtmEndPointFilterPanel.
 */
package com.dorvovan.zms.cz.service.config.dialogs.find.advancedPanels;

import java.util.Hashtable;

public class CZSAttrFilterPanelManager {

	/**
	 * Checks panelTable by object type first; on a miss, it builds a new panel through
	 * createPanel, which may return null.
	 */
	public CZSBaseAdvancedFilterPanel getPanel(String objectType) {
		CZSBaseAdvancedFilterPanel panel =	
			(CZSBaseAdvancedFilterPanel)panelTable.get(objectType);
    
		if(panel == null) 
			panel = createPanel(objectType);

		return panel;
	}

	/**
	 * Any exception triggers the fallback, whether the class is missing, the cast fails, or the
	 * panel's constructor (which runs addAttributes) throws. If the fallback also fails, the
	 * method returns null. For a type with no underscore, both attempts use the same class name.
	 */
	private CZSBaseAdvancedFilterPanel createPanel(String objType) {
		CZSBaseAdvancedFilterPanel panel = null;
		String className = new StringBuffer()
		.append(PACKAGE)
		.append("CZS")
		.append(getObjectName(objType))
		.append("FilterPanel")
		.toString();

		try{
			panel = (CZSBaseAdvancedFilterPanel)Class.forName(className).newInstance();
		}
		catch(Exception e){
			// use the super type
			className = new StringBuffer()
			.append(PACKAGE)
			.append("CZS")
			.append(getSuperType(objType))
			.append("FilterPanel")
			.toString();

			try{
				panel = (CZSBaseAdvancedFilterPanel)Class.forName(className).newInstance();
			}catch(Exception ex){
				// exceptions are suppressed; no panel is returned
			}
		}
		return panel;
	}

	/**
	 * Only the first underscore counts: "a_b_c" gives "b_c", and a type without an underscore is
	 * returned unchanged.
	 */
	private String getSuperType(String type) {
		String superType;
		int i = type.indexOf("_");
		
		if(i < 0) {
			superType = type;
		}else{
			superType = type.substring(i+1);
		}

		return superType;
	}

	/**
	 * Removes only the first underscore: "a_b_c" becomes "ab_c". A null type throws
	 * NullPointerException at indexOf.
	 */
	public String getObjectName(String type) {
		String objectName;
		int i = type.indexOf("_");

		if(i < 0) {
			objectName = type;
		}
		else{
     	objectName = new StringBuffer()
			.append(type.substring(0,i))
			.append(type.substring(i+1))
			.toString();
		}

		return objectName;
	}
	
	/**
	 * Cache of panels keyed by object type string.
	 */
	private Hashtable panelTable = new Hashtable();
	/**
	 * Ends with a dot so the class name can be appended directly.
	 */
	private static final String PACKAGE =
	"com.dorvovan.zms.cz.service.config.dialogs.find.advancedPanels.";

}
