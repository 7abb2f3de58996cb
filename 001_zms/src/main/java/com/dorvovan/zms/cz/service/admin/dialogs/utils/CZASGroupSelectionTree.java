/*
 * Sets up a tree selection text field for picking a group. The constructor limits the hierarchy to
 * "group" containers under "Root", and the filter to objects whose supertype is "Group". For a
 * picked object, getAttrString gives its handle id as a string and getDisplayString gives the
 * group name from its ADSGroupData.
 */
package com.dorvovan.zms.cz.service.admin.dialogs.utils;

import com.dorvovan.zms.ads.AdsData.ADSGroupData;
import com.dorvovan.zms.cz.framework.components.CZFWTreeSelectionTextField;
import com.dorvovan.zms.cz.framework.components.tree.CZTTreeSelectionFilter;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWGroup;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;

import javax.swing.JDialog;

/**
 ************************************************************************
 *
 * DESCRIPTION
 * 
 * Group Selection Tree.
 *
 ************************************************************************
 */

public class CZASGroupSelectionTree extends CZFWTreeSelectionTextField {
	/*
	 ***********************************************************************
	 * Public Methods
	 ***********************************************************************
	 */	
    public CZASGroupSelectionTree(JDialog parent, int attrLength, int attrMaxLength,
    								int descripLength, int descripMaxLength, CZFWBaseObject obj, String dlgTitle) {
    	
    	super(parent, attrLength, attrMaxLength, descripLength, descripMaxLength, obj, null, null, dlgTitle);
    	// initialize model hierarchy
    	CZFWModelHierarchy hierarchy = new CZFWModelHierarchy();
    	hierarchy.addChildContainer("Root", "group");
    	setHierarchy(hierarchy);
    	
    	// initialize filters
        CZTTreeSelectionFilter filter = new CZTTreeSelectionFilter();
    
        filter.addValidSuperType( "Group" );
        setFilter(filter);     
    }
    
    protected String getAttrString(Object obj) {
        // Stores the converted object in baseObj as well as returning its id string.
        baseObj = (CZFWBaseObject)obj;
        return baseObj.getHandle().getId().getCurrentValueAsString();
    }
    
   
    protected String getDisplayString(Object obj) {
        // The object must be a CZFWGroup whose data is ADSGroupData; any other type fails one of
        // the casts.
        CZFWGroup oper = (CZFWGroup)obj;
        ADSGroupData data = (ADSGroupData)oper.getData();
        return data.getGroupName().getCurrentValueAsString();
    }
    
    /**
     * Holds the object most recently passed to getAttrString.
     */
    private CZFWBaseObject baseObj;
}
