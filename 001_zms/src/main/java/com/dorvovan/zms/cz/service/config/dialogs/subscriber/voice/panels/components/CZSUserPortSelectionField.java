/*
 * Provides a tree selection text field for choosing a V52 user port beneath a device's V52
 * interface groups. It shows the port's IG name and keeps its address as the attribute value. The
 * hierarchy factory builds a UserPortContainer and stores it in portContainer. Property change
 * events carry a user type as a numeric string, and when that type changes the container rewrites
 * its inUse and userPortType query elements and refreshes.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels.components;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.cs.CsData.CSV52UserPortData;
import com.dorvovan.zms.cz.framework.components.CZFWTreeSelectionTextField;
import com.dorvovan.zms.cz.framework.components.tree.CZTTreeSelectionFilter;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.framework.model.CZFWModelFactory;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;
import com.dorvovan.zms.cz.framework.model.CZFWV52UserPortContainer;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JDialog;

/**
 * A tree selection field used to select a V52 user port.  Displays the IG name
 * of the selected user port; the available ports depend on the current user type.
 */
public class CZSUserPortSelectionField extends CZFWTreeSelectionTextField implements PropertyChangeListener
{

    /**
     * Read by UserPortContainer.updateFilter; it starts at 0, which takes the fallback branch
     * there (inUse 1, port type 3).
     */
    private int userType;


	/**
     * Creates a new <code>CZSUserPortSelectionField</code>.
     *
     * @param owner The dialog that contains this <code>CZSUserPortSelectionField</code>
     * @param device Containing device.
     */
    public CZSUserPortSelectionField(JDialog owner, CZFWBaseDevice device)
    {
        // createFilter and getTitle are static because they run inside the super call, before the
        // instance exists.
        super(owner, 3, 10, 10, 30, device, createFilter(), null, getTitle());
        // Set after super because the factory is an inner class that needs this field.
        setHierarchy( createHierarchy() );
        setRootVisible(false);
        showActionsOnTree(true);
    }
    
    /**
     * Creates a new <code>CZSUserPortSelectionField</code>.
     *
     * @param that The template.
     */
    public CZSUserPortSelectionField(CZSUserPortSelectionField that)
    {
        // Only base class state is copied, so userType starts at 0 and portContainer stays null
        // until this field's factory creates a container.
        super(that);
        showActionsOnTree(true);
    }
    
    /**
     * Returns the ig name of the currently selected user port.
     * 
     * @return The ig name of the currently selected user port.
     */
    public String getIgName()
    {	
        return getDisplayTextField().getText();
    }
    
    /* 	(non-Javadoc)
     * @see java.beans.PropertyChangeListener#propertyChange(java.beans.PropertyChangeEvent)
     */
    public void propertyChange(PropertyChangeEvent e)
    {
    	int newUserType;
    	try
    	{
    		// A null value also throws NumberFormatException and is ignored; for example, the
    		// string "2" yields user type 2.
    		newUserType = Integer.parseInt((String) e.getNewValue());
    	}
    	catch (NumberFormatException nfe)
    	{
    		// Values that are not numbers leave userType and the current port filter unchanged.
    		return;
    	}
    	
		// An unchanged type skips the filter rewrite and refresh.
		if (newUserType != this.userType)
		{
			this.userType = newUserType;
			// Before the factory builds a container, only userType is stored; the container's
			// constructor then reads it in updateFilter.
			if (portContainer != null)
			{
				portContainer.userTypeChanged();
			}
		}
    }
    
	 protected String getAttrString(Object object)
	 {
	 	CSV52UserPortData up = (CSV52UserPortData) ((CZFWBaseObject)object).getData();
        // The address is the attribute value, while the IG name below is what the user sees.
        return up.getAddress().getCurrentValueAsString();
	 }
	
	 protected String getDisplayString(Object object)
	 {
        CSV52UserPortData up = (CSV52UserPortData) ((CZFWBaseObject)object).getData();
	    return up.getIgName().getCurrentValueAsString();
	 }
       
    private CZFWModelHierarchy createHierarchy()
	{	
		CZFWModelHierarchy hierarchy = new CZFWModelHierarchy(new UserPortModelFactory());
		// Device expands to V52 interface groups, and each V52_Ig expands to its user ports.
		hierarchy.addChildContainer("Device", "V52IG");
		hierarchy.addChildContainer("V52_Ig", "V52UserPort");		
		
		return hierarchy;
	} 
     
   private static CZTTreeSelectionFilter createFilter()
   {
   	CZTTreeSelectionFilter filter = new CZTTreeSelectionFilter();
   	// Only objects whose super type is V52UserPort can be selected.
   	filter.addValidSuperType("V52UserPort");
   	return filter;
   }
   
   
   private class UserPortModelFactory extends CZFWModelFactory
	{
		public CZFWContainer getV52UserPortContainer(CZFWBaseObject parent)
		{
			// Keeping the reference lets propertyChange reach the container; each newly built
			// container replaces the previous reference.
			portContainer = new UserPortContainer(CZSUserPortSelectionField.this, parent);
			return portContainer;
		}
	}
    
    private static class UserPortContainer extends CZFWV52UserPortContainer
    {
        private final CZSUserPortSelectionField field;

        public UserPortContainer(CZSUserPortSelectionField field, CZFWBaseObject parent)
        {
            super(parent);
            this.field = field;
            // Applying the filter here means the first listing already matches the current
            // userType.
            updateFilter();
        }
        
        public void userTypeChanged()
        {
        	updateFilter();
        	// The refresh reloads the ports so the new query elements take effect.
        	refresh();
        }
        
        private void updateFilter()
        {
        	int inUse;
        	int v52PortType;
        	// Type 1 gives inUse 2 and port type 2, type 2 gives inUse 2 and port type 3, and any
        	// other value gives inUse 1 and port type 3.
        	if (field.userType == 1)
        	{
        		inUse = 2;
        		v52PortType = 2;
        	}
        	else if (field.userType == 2)
        	{
        		inUse = 2;
        		v52PortType = 3;
        	}
        	else
        	{
        		inUse = 1;
        		v52PortType = 3;
        	}
        	
        	// The container's filter is changed in place and then set back; numbers become
        	// strings, so inUse 2 is stored as "2".
        	BaseFilter filter = getFilter();
        	filter.setQueryElement("inUse", inUse + "");
        	filter.setQueryElement("userPortType", v52PortType + "");
        	setFilter(filter);
        }
    }
    
    /**
     * Resolved when the class loads, so getTitle can supply it to the constructor's super call.
     */
    private static final String TITLE =  CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
    		"properties.subscriber", "Select_User_Port");
    
    private static String getTitle(){
        return TITLE;
    }

    private UserPortContainer portContainer;
}
