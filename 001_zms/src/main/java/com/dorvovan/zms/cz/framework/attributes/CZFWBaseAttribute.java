/*
 * Binds one typed value (a ZAnyType) to several Swing views: an editor placed on a panel, a clone
 * of it for a table row, a read-only text field that renders the table cell, and, in quick-config
 * mode, a further clone with its own label. The constructors link these components with cloned
 * listeners so an edit in one reaches the others. They also register change listeners that copy
 * the component value back into the type. Subclasses supply the two transfer directions; setValue
 * stores a value and notifies listeners, validate reports failures to the error listeners, and
 * dispose releases every component and reference.
 */
package com.dorvovan.zms.cz.framework.attributes;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.cz.framework.components.CZFWComponentIfc;
import com.dorvovan.zms.cz.framework.components.CZFWDisplayComponent;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.components.table.CZFWTable;
import com.dorvovan.zms.cz.framework.components.table.CZFWTableAttribute;
import com.dorvovan.zms.cz.framework.components.table.CZFWTableRow;
import com.dorvovan.zms.cz.framework.components.table.CZFWTableRowIfc;
import com.dorvovan.zms.cz.framework.dialog.CZFWErrorListenerIfc;
import com.dorvovan.zms.cz.framework.utils.CZFWDispose;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.framework.utils.CZFWViewModeIfc;
import com.dorvovan.zms.cz.resources.CZRImageLoader;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.UIManager;

public abstract class CZFWBaseAttribute
implements CZFWTableAttribute, CZFWTableRowIfc, PropertyChangeListener, CZFWViewModeIfc
{   
    /**
     * Listener that copies the component value back into the attribute
     * whenever a change event arrives.
     */
    private class AttributeChangeListener implements PropertyChangeListener
    {   
        private CZFWBaseAttribute attribute;        

        public AttributeChangeListener(CZFWBaseAttribute attr)
        {
            attribute = attr;
        }

        /**
         * Passes true only for a null event. Events built by firePropertyChanged are never null,
         * so a change this attribute fires itself is copied back into the type without being fired
         * again, which keeps the listener from re-entering itself.
         */
        public void propertyChange(PropertyChangeEvent e)
        {   attribute.setAttributeValueFromComponent(e == null);
        }

    }

    /**
     * Constructor
     *
     */
    public CZFWBaseAttribute(ZAnyType type,
    						 CZFWComponentIfc component,
                    		 String category,
                    		 String attributeName)
    {
    	// Uses access level 3 when the caller gives none, as does the renderer-text constructor
    	// below.
    	initialize(type, component, category, attributeName, 3);
    }    
    
    /**
     * Constructor
     *
     */
    public CZFWBaseAttribute(ZAnyType type,
    		 				 CZFWComponentIfc component,
                       		 String category,
                       		 String attributeName,
               		 		 int access)
    {
    	initialize(type, component, category, attributeName, access);
    }    

    /**
     * Constructor
     *
     */
    public CZFWBaseAttribute(ZAnyType type,
    		 				 CZFWComponentIfc component,
    		 				 String rendererText)
    {
    	initialize(type, component, rendererText, 3);
    }    
    
    /**
     * Constructor
     *
     */
    public CZFWBaseAttribute(ZAnyType type,
                       		 CZFWComponentIfc component,
 	 						 String rendererText,
               		 		 int access)
    {
    	initialize(type, component, rendererText, access);
    }    

    /**
     * Constructor (intended for use with sub-classes that set up their own components)  
     */
    public CZFWBaseAttribute(ZAnyType type)
    { 	this.type = type;
        // Only the type, access and display mode are built here; the listener list, components,
        // renderer and label stay null for the subclass to provide.
        listeners = null;
        tableComponent = null;
        renderer = null;
        panelComponent = null;
        category = null;
        attributeName = null;
    	access = new CZFWAttributeAccess(CZFWAttributeAccess.READ_WRITE);
		dispMode = new CZFWAttributeDisplayMode(access);
    	// With no components yet, setReadOnly here only records the flag; the null checks in it
    	// skip every component.
    	setComponentEditability();
    }
    
    /**
     * Constructor (intended for use with sub-classes that set up their own components)
     */
    public CZFWBaseAttribute(ZAnyType type,
    						 int access)
    { 	this.type = type;
        listeners = null;
        tableComponent = null;
        renderer = null;
        panelComponent = null;
        category = null;
        attributeName = null;
    	this.access = new CZFWAttributeAccess(access);    	
		dispMode = new CZFWAttributeDisplayMode(this.access);
    	setComponentEditability();
    }
    
    /**
     * Initialize method for the category and attribute name constructors
     */
    private void initialize(ZAnyType type,
    						CZFWComponentIfc component,
                   	 		String category,
                   	 		String attributeName,
            	 			int accessInt)
    {   
    	access = new CZFWAttributeAccess(accessInt);
		dispMode = new CZFWAttributeDisplayMode(access);
    	// The given component goes on the panel and a clone of it goes into the table, so each can
    	// have its own Swing parent.
    	tableComponent = (JComponent) component.clone();
    	panelComponent = (JComponent) component;
        this.type = type;
        this.category = category;
        this.attributeName = attributeName;
        // The label shows the name followed by a colon, for example "Speed" becomes "Speed:".
        attributeLabel = new JLabel(attributeName + ":");
		// Must follow the access assignment, because the icon choice reads the access level.
		setIconLabel();
        // Initial capacity 5, growing by 5 as listeners are added.
        listeners = new Vector(5,5);
        isValid= true;
        renderer = new CZFWTextField("");
        renderer.setInvalidCharString("");
        renderer.setReadOnly(true);
        // Runs after both components exist, so a read-only access reaches the panel and table
        // editors.
        setComponentEditability();
    	
        // listen to the component on the panel and the component on the table
        ((CZFWComponentIfc)panelComponent).addClonedListener(((CZFWComponentIfc)tableComponent));
    	((CZFWComponentIfc)tableComponent).addClonedListener(((CZFWComponentIfc)panelComponent));
        ((CZFWComponentIfc)tableComponent).addClonedListener(renderer);
        ((CZFWComponentIfc)panelComponent).addClonedListener(renderer);
        // Two listeners write the component value into the type: one on this attribute's own
        // change events and one on the renderer's attribute changes.
        addPropertyChangeListener(new AttributeChangeListener(this));
    	((CZFWTextField) getCellRenderer()).addAttributeChangeListener(new AttributeChangeListener(this));    	
    }

    /**
     * Initialize method for the renderer text constructors
     */
    private void initialize(ZAnyType type,
    						CZFWComponentIfc component,
					 		String rendererText,
				 			int accessInt)
    {   
    	access = new CZFWAttributeAccess(accessInt);
		dispMode = new CZFWAttributeDisplayMode(access);
    	// The given component is used directly as the table component; no panel component, label
    	// or icon is made, so getPanelComponent falls back to the table component.
    	tableComponent = (JComponent) component;
        this.type = type;
        this.listeners = new Vector();
        renderer = new CZFWTextField(rendererText);
        renderer.setReadOnly(true);
        setComponentEditability();
    	
        ((CZFWComponentIfc)tableComponent).addClonedListener(renderer);
        addPropertyChangeListener(new AttributeChangeListener(this));
    	((CZFWTextField) getCellRenderer()).addAttributeChangeListener(new AttributeChangeListener(this));    	
    }
    
    private void setComponentEditability()
    {
    	// Only ever switches to read-only; a writable access leaves the current readOnly flag as
    	// it is.
    	if(getAttributeAccess().isReadOnly())
    		setReadOnly(true);    	    	
    }
 
    public abstract Object clone();
    
    /**
     * @return the zms object type related to this attribute
     */
    public String getZMSObjectType()
    {   return zmsObjectType;
    }
    
    /**
     * Set the zms object type related to this attribute
     */
    public void setZMSObjectType(String type)
    {   this.zmsObjectType = type;
    }    
    
    /**
     * Methods for TableRow attributes
     */
    public String getAttributeName()
    {   return attributeName;
    }
    
    public void setAttributeName(String name)
    {   
    	attributeName = name;
    	// Keeps the label and any existing table row in step with the new name.
    	getAttributeLabel().setText(name + ":");
    	if(getTableRow() != null )
    	{	
    		getTableRow().changeAttribute(name);
    	}
    }
    
    public String getCategory()
    {   return category;
    }

    /**
     * Does nothing when this attribute is displayed on a panel, because
     * the category can not be changed there.
     */
    public void setCategory(String category)
    {
    	// Panel display ignores the call, so neither the field nor the row changes.
    	if(getDisplayMode().displayOnPanel())
    		return;
    		
    	this.category = category;
    	if(getTableRow() != null )
    		getTableRow().setCategory(category);
    }
      
    public void setVisible(boolean visible)
    {   this.visible = visible;
    	getAttributeLabel().setVisible(visible);  
   		getPanelComponent().setVisible(visible);    
    	if(getTableRow() != null)
    	{
    		// Showing re-adds the table row and hiding removes it, so a hidden attribute has no
    		// row in the table.
    		if(visible)
    			getTableRow().add();
    		else
    			getTableRow().remove();    		
    	}
    	//Only in quick config mode
    	if(isQuickConfig())
    	{
    		// These clones exist only after setQuickConfig(true) has created them.
    		jClone.setVisible(visible);
    		jCloneLabel.setVisible(visible);
    	}          
    }
    
    public boolean isVisible()
    {
    	return visible;
    }
    
   /**
     * Tells this attribute whether the table component or the panel component
     * is the one returned as the editable component
     * 
     * @param using -> if true the table component is used, if false the panel component
     * */
    public void setUsingTableComponent(boolean using)
    {
    	this.usingTableComponent = using;
    }
    
    /**
     * @return if this attribute is using the tableComponent 
     */
    public boolean isUsingTableComponent()
    {
    	return usingTableComponent;
    }

    public JLabel getAttributeLabel()
    {   return attributeLabel;
    }

    public Component getCellRenderer()
    {  return renderer;
    }

    /**
     * This method is intended for other classes outside the framework
     * that want to do stuff with the component that has the edited values
     * of the attributes, no matter what accessors(getTableComponent(), getPanelComponent())
     * were used of it previously
     */
    public JComponent getEditableComponent()
    {
    	// usingTableComponent starts true, so the table component is returned until
    	// setUsingTableComponent(false) is called.
    	return isUsingTableComponent() ? tableComponent : panelComponent;
    }
    
    public JComponent getTableComponent()
    {
    	return tableComponent;
    }
    //QuickConfig Panel Methods
    public JComponent getQuickConfigPanelComponent()
    {	return jClone;
    }
    
    public JComponent getPanelComponent()
    {	if( panelComponent == null )
    		return tableComponent;
    	return panelComponent;
    }
        
    public void setTypeValue(String value)
    {
       // A null type is skipped, but the component is still refreshed and an event may still be
       // fired.
       if (type != null)
       {
        type.setCurrentValue(value);
       }

       setComponentValueFromAttribute();

       // Subclasses can override this hook to stop the event on type updates.
       if (isPropertyChangedEventFiredOnTypeSet())
       {
        firePropertyChanged(type.getCurrentValueAsString());
       }
    }

    public void setType(ZAnyType type)
    {
        this.type = type;
        setComponentValueFromAttribute();
        if (isPropertyChangedEventFiredOnTypeSet())
        {
            // Reads the new type's value, so the type passed in is expected to be non-null here.
            firePropertyChanged(type.getCurrentValueAsString());
        }
    }

    public ZAnyType getType()
    {
        return type;
    }

    public boolean getSelectCellOnDrag()
    {
        return true;
    }
    
	public CZFWTableRow getTableRow(CZFWTable table)
	{	if(tableRow == null)
			tableRow = new CZFWTableRow(attributeName, category, false, this, table);		
    	return tableRow;
    }
	
	public CZFWTableRow getTableRow()
	{
		return tableRow;
	}
	
	public String getValue()
	{
	    return type != null ? type.getCurrentValueAsString() : "";
	}

	public void setValue(String value)
	{
	    setValue(value, true);
	}

	public void setValue(String value, boolean firePropChanged)
	{
	    // Reset before each attempt. If setCurrentValue throws, the flag stays false until the
	    // next successful setValue, and no event is fired because the throw skips it.
	    isValid = true;

	    try
	    {
	        if (type != null)
	        {
	            type.setCurrentValue(value);
	        }

	        if (firePropChanged)
	        {
	            firePropertyChanged(value);
	        }
	    }
	    catch (Exception e)
	    {
	        isValid = false;
	    }
	}

	public String toString()
	{
	    return getValue();
	}

	public boolean validate()
	{
	    boolean valid = true;

	    if (type != null)
	    {
	        // All three checks must pass: the result of the last setValue, the subclass hook
	        // doValidation, and the type's own check.
	        valid = isValid && doValidation() && type.isValid();

	        if (!valid)
	        {
	            fireValidationError(getErrorString());
	        }
	    }

	    // With a null type the result is true and no error listener is called.
	    return valid;
	}
	
	public void resetAttr()
	{
		// Restores the type's old value and refreshes the component without firing a property
		// change.
		getType().setCurrentValue(getType().getOldValueAsString());
		setComponentValueFromAttribute();
	}
	
	public void setErrorListener(CZFWErrorListenerIfc errListener)
	{
		// Adds rather than replaces, so a listener registered twice is notified twice.
		errorListeners.add(errListener);		
	}

	public void setErrorString(String errorStr)
	{
	    errorString = errorStr;
	}
	
	public String getErrorString() 
	{   return errorString;
	}
	
	public void propertyChange(PropertyChangeEvent e)
	{	CZFWLog.level3Trace("Change event received in " + this.toString());
		StringBuffer buf = new StringBuffer(32);
		buf.append("event = ").append(e.getPropertyName()).append("-");
		buf.append(e.getOldValue()).append("-").append(e.getNewValue());
		CZFWLog.level3Trace(buf.toString());
	}
	
	public void setReadOnly(boolean value)
	{
		// Repeated calls with the same value do nothing, so components are only touched on a real
		// change.
		if (this.readOnly != value)
		{
			this.readOnly = value;
			try
			{
				// The flag is set before the casts; if one throws, the components after it in this
				// order are not updated and only an error is logged.
				if (this.panelComponent != null)
					((CZFWViewModeIfc) this.panelComponent).setReadOnly(value);
				if (this.tableComponent != null)
					((CZFWViewModeIfc) this.tableComponent).setReadOnly(value);
				if (this.jClone != null)
					((CZFWViewModeIfc) this.jClone).setReadOnly(value);
            }
			catch (ClassCastException e)
			{
		    	CZFWLog.addError(" CZFWBaseAttribute - setReadOnly : The component is not an instance of  CZFWViewModeIfc");
			}
		}
	}

	public boolean isReadOnly()
	{        
		return this.readOnly;
	}

	public void setForegroundColor(Color color)
	{        
		this.attributeLabel.setForeground(color);
        if(this.panelComponent != null)
			this.panelComponent.setForeground(color);
	}

	public void setDefaultForegroundColor()
	{
        // The label and the panel component use different UIManager keys.
        this.attributeLabel.setForeground(UIManager.getColor("Label.selectionForeground"));
        if(this.panelComponent != null)
        {
            this.panelComponent.setForeground(UIManager.getColor("Component.selectionForeground"));
        }
	}

	public abstract void setComponentValueFromAttribute();

	public abstract void setAttributeValueFromComponent();

	public void clearComponentValue()
	{}
	
	public abstract void addActionListener(ActionListener listener);
	
	public abstract void removeActionListener(ActionListener listener);
	
	public abstract String getComponentText();
	
	public void setAccess(int accessInt)
	{
		this.setAccess(new CZFWAttributeAccess(accessInt));
	}
	
	public void setAccess(CZFWAttributeAccess access)
	{
		this.access = access;
		setComponentEditability();
	}

	public int getAccess()
	{
		return this.access.getAccess();
	}
	
	public CZFWAttributeAccess getAttributeAccess()
	{
		return this.access;
	}
	
	public void setDisplayMode(CZFWAttributeDisplayMode mode)
	{
	    this.dispMode = mode;
	}

	public CZFWAttributeDisplayMode getDisplayMode()
	{
	    return this.dispMode;
	}	
	
	public void setActionAttribute(boolean value)
	{
		this.actionAttribute = value;
		setIconLabel();	
	}

	public boolean isActionAttribute()
	{
		return this.actionAttribute;
	}


    public void setAttributeValueFromComponent(boolean firePropChanged)
    {
        // The base version throws. AttributeChangeListener calls this overload, so a subclass that
        // leaves it unchanged fails on every change event.
        throw new RuntimeException("Not implemented");
    }

    public void addPropertyChangeListener(PropertyChangeListener listener)
    {
        listeners.addElement(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener)
    {
        listeners.removeElement(listener);
    }
    
    public Vector getPropertyChangeListeners()
    {
        return listeners;
    }

    /**
     * Hook used by setTypeValue and setType; returning false stops their events.
     */
    protected boolean isPropertyChangedEventFiredOnTypeSet()
    {
        return true;
    }
    
    public void fireValidationError(String errorString)
    {   
    	for(int i = 0; i < errorListeners.size(); i++)
    	{
    		CZFWErrorListenerIfc listener = (CZFWErrorListenerIfc)errorListeners.get(i);
    		if(listener != null)
    		{   Vector errList = new Vector();
    			errList.add(errorString);
    			listener.errorNotify(errList, attributeName);
    		}
    	}
    }
  
    private void firePropertyChanged(String newValue)
    {
        // The old value is read from the type at the moment of firing. Listeners run synchronously
        // in registration order, and both AttributeChangeListeners registered in initialize are
        // among them.
        PropertyChangeEvent event = new PropertyChangeEvent(this,
                                                            type.getAttrName(),
                                                            type.getCurrentValueAsString(),
                                                            newValue);

        for (int i = 0; i < listeners.size(); i++)
        {
            ((PropertyChangeListener) listeners.elementAt(i)).propertyChange(event);
        }
    }	

	/**
	 * Disposes the table and panel components, the renderer, the label,
	 * the table row and the listeners, and releases every reference this
	 * attribute keeps.
	 *
	 */
	public void dispose() 
	{
		
		// Each component is disposed through its own interface, then emptied of children, then
		// dropped, so a second dispose call skips it.
		if(tableComponent != null)
		{
			((CZFWComponentIfc)tableComponent).dispose();			
			tableComponent.removeAll();
			tableComponent = null;
		}

		if(panelComponent != null)
		{
			((CZFWComponentIfc)panelComponent).dispose();
			panelComponent.removeAll();
			panelComponent = null;
		}
				
		if(renderer != null)
		{
			renderer.removeAll();
			renderer = null;
		}
		
		if(attributeLabel != null)
		{
			attributeLabel.removeAll();
			attributeLabel = null;
		}
		
		if(tableRow != null)
		{
			// Removes the row from its table before the reference is cleared.
			tableRow.remove();			
			tableRow = null;
		}

		// Both listener lists are handed to CZFWDispose before the remaining fields are nulled.
		CZFWDispose.dispose(listeners);
		CZFWDispose.dispose(errorListeners);
		
		category = null;
    	attributeName = null;
	
	    jClone = null;
	    displayClone = null;
	    access = null;
	    dispMode = null;
	    jCloneLabel = null;
	    type = null;
	     	
	    errorString = null;
	}

	protected boolean doValidation() 
	{
		return true;	
	}
	
	private void setIconLabel()
	{ 
		// Priority order: a pollable read-only attribute shows the refresh icon even if it is also
		// an action attribute; otherwise the action icon, else the blank icon.
		if(access.getAccess() == CZFWAttributeAccess.READ_ONLY_POLLABLE)
    	{
    		attributeLabel.setIcon(refreshIcon);				
    	}
		else if(isActionAttribute())
		{
    		attributeLabel.setIcon(actionIcon);				
		}
		else
		{
			attributeLabel.setIcon(blankIcon);						
		} 
	}

	public boolean isQuickConfig() 
	{   return quickConfig;
	}
	
	public void setQuickConfig(boolean quickConfig) 
	{   this.quickConfig = quickConfig;
	    // The clone is made only the first time quick config is switched on; switching it off
	    // keeps the clone.
	    if( jClone == null && quickConfig == true )
	        createDisplayClone();
	}
	/**
	 * Create the Clone to Display on QuickConfig Panel
	 */
	public void createDisplayClone()
	{	if( jClone == null )
		{	jClone = (JComponent)((CZFWComponentIfc)panelComponent).sameComponentClone();
            jCloneLabel = new JLabel(getAttributeLabel().getText());	    
            jCloneLabel.setIcon(getAttributeLabel().getIcon());	    	    
            displayClone = new CZFWDisplayComponent(jCloneLabel, jClone);	    
	        ((CZFWComponentIfc)tableComponent).addClonedListener((CZFWComponentIfc)jClone);
	        ((CZFWComponentIfc)jClone).addClonedListener((CZFWComponentIfc)tableComponent);
			((CZFWComponentIfc)panelComponent).addClonedListener((CZFWComponentIfc)jClone);
			((CZFWComponentIfc)jClone).addClonedListener((CZFWComponentIfc)panelComponent);
			((CZFWComponentIfc)jClone).addClonedListener(renderer);
			
		}
	}
	
	/**
	 * @return CZFWDisplayComponent [JLabel, JCloneComponent]
	 */	
	public CZFWDisplayComponent getDisplayClone()
	{
	    return displayClone;
    }

	public void setEnabled(boolean enabled)
	{
		if (this.enabled != enabled)
		{
			this.enabled = enabled;
			if (this.panelComponent != null)
				this.panelComponent.setEnabled(enabled);
			if (this.jClone != null)
				this.jClone.setEnabled(enabled);
			if (this.jCloneLabel != null)
				this.jCloneLabel.setEnabled(enabled);
			if (this.tableComponent != null)
				this.tableComponent.setEnabled(enabled);
			// A row with no data is not enabled or disabled.
			if ((this.getTableRow() != null) && (this.getTableRow().getData().size() > 0))
				this.getTableRow().setEnabled(enabled);
			this.getAttributeLabel().setEnabled(enabled);
			if (this.renderer != null)
				this.renderer.setEnabled(enabled);
		}
	}

	public boolean isEnabled() 
	{   return enabled;
	}			

	private boolean quickConfig=false;
	private boolean usingTableComponent = true;
	
    private JComponent panelComponent;
    private JLabel attributeLabel;
    private ZAnyType type;
    private String category;
    private String attributeName;
    private Vector listeners;   
        
	private CZFWTableRow tableRow;
	
	private CZFWAttributeAccess access;
	private CZFWAttributeDisplayMode dispMode;
	private JComponent jClone;
	private JLabel jCloneLabel;
	private CZFWDisplayComponent displayClone;
    
    private ArrayList errorListeners = new ArrayList();
    
	private boolean enabled = true; 
    
	/**
	 * The string constants below are compile-time constants, so these initializers can use them
	 * although they are declared later.
	 */
	private static ImageIcon refreshIcon = CZRImageLoader.getImageIcon(
											CZFWBaseAttribute.RESOURCE_DIR, 
											CZFWBaseAttribute.REFRESH_ICON);
	private static ImageIcon blankIcon = CZRImageLoader.getImageIcon(
											CZFWBaseAttribute.RESOURCE_DIR, 
											CZFWBaseAttribute.NOTHING_ICON);
	private static ImageIcon actionIcon = CZRImageLoader.getImageIcon(
					CZFWBaseAttribute.RESOURCE_DIR, 
					CZFWBaseAttribute.ACTION_ICON);
	
    private static final String RESOURCE_DIR = "com/dorvovan/zms/cz/resources/images/";
    private static final String NOTHING_ICON = "nothing.gif";
    private static final String REFRESH_ICON = "refresh.gif";
    private static final String ACTION_ICON = "action.gif";
    
    private boolean readOnly = false;
	
	private boolean actionAttribute = false;

	private boolean visible = true;

	private String zmsObjectType;
    
    protected String errorString;
    protected JComponent tableComponent;
    protected CZFWTextField renderer;
    /**
     * Set by setValue; validate reads it as the outcome of the last stored value.
     */
    protected boolean isValid;
}
