package com.dorvovan.zms.cz.service.config.dialogs.common;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.filters.VersioningFilter;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.utils.StringRangeParser;
import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.framework.attributes.CZFWAttributeAccess;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.filter.CZFWFilterItf;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.framework.utils.CZFWPositionalList;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.user.CZUser;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.net.InetAddress;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import javax.swing.JLabel;

/**
 * CZConfigPanel represents one panel in common config dialogs.
 */
public abstract class CZConfigPanel extends CZFWBasePanel implements CZFWFilterItf
{
    
    /**
     * Constructor required to declare composite attributes.
     */
    public CZConfigPanel()
    {
        super("");
    }

    /**
     * Construct one panel in common config dialogs.
     * @param panelNameKey       The string key which identifies the 
     *                           displayable panel name
     * @param resBundleName      The bundle name of the properties file to
     *                           look into for displayable Strings
     * @param applicabilityMap   A Map holding the applicable attributes,
     *                           keyed by object type.
     * @param op                 Defines if panel is in an add, modify or view
     *                           state.
     * @param container          The panel container in which this panel will be 
     *                           added
     */
    public CZConfigPanel(String panelNameKey,
						 String resBundleName,
						 Map applicabilityMap,
						 int op,
						 CZFWPanelContainer container)
    {
        this(panelNameKey, resBundleName, applicabilityMap, op, container,
	     null, null);
    }

    /**
     * Construct one panel in common config dialogs.
     * @param panelNameKey       The string key which identifies the 
     *                           displayable panel name
     * @param resBundleName      The bundle name of the properties file to
     *                           look into for displayable Strings
     * @param applicabilityMap   A Map holding the applicable attributes,
     *                           keyed by object type.
     * @param op                 Defines if panel is in an add, modify or view
     *                           state.
     * @param container          The panel container in which this panel will be 
     *                           added
     * @param auxiliaryPanelTo   The panel to which this panel is auxiliary.
     */
    public CZConfigPanel(String panelNameKey,
						 String resBundleName,
						 Map applicabilityMap,
						 int op,
						 CZFWPanelContainer container,
						 CZConfigPanel auxiliaryPanelTo)
    {
        this(panelNameKey, resBundleName, applicabilityMap, op, container,
			null, true, auxiliaryPanelTo);
    }

    /**
     * Construct one panel in common config dialogs.
     * @param panelNameKey       The string key which identifies the 
     *                           displayable panel name
     * @param resBundleName      The bundle name of the properties file to
     *                           look into for displayable Strings
     * @param applicabilityMap   A Map holding the applicable attributes,
     *                           keyed by object type.
     * @param op                 Defines if panel is in an add, modify or view
     *                           state.
     * @param container          The panel container in which this panel will be 
     *                           added
     * @param context            Panel context (includes selection), used
     *                           for filtering applicability map. Pass null for
     *                           context when not available
     */
    public CZConfigPanel(String panelNameKey,
						 String resBundleName,
						 Map applicabilityMap,
						 int op,
						 CZFWPanelContainer container,
						 CZFWContext context)
    {
        this(panelNameKey, resBundleName, applicabilityMap, op, container,
			context, true, null);
    }

    /**
     * Construct one panel in common config dialogs.
     * @param panelNameKey       The string key which identifies the 
     *                           displayable panel name
     * @param resBundleName      The bundle name of the properties file to
     *                           look into for displayable Strings
     * @param applicabilityMap   A Map holding the applicable attributes,
     *                           keyed by object type.
     * @param op                 Defines if panel is in an add, modify or view
     *                           state.
     * @param container          The panel container in which this panel will be 
     *                           added
     * @param context            Panel context (includes selection), used
     *                           for filtering applicability map. Pass null for
     *                           context when not available
     * @param auxiliaryPanelTo   The panel to which this panel is auxiliary.
     */
    public CZConfigPanel(String panelNameKey,
						 String resBundleName,
						 Map applicabilityMap,
						 int op,
						 CZFWPanelContainer container,
						 CZFWContext context,
						 CZConfigPanel auxiliaryPanelTo)
    {
        this(panelNameKey, resBundleName, applicabilityMap, op, container,
			context, true, auxiliaryPanelTo, null);
    }

    /**
     * Construct one panel in common config dialogs.
     * @param panelNameKey       The string key which identifies the 
     *                           displayable panel name
     * @param resBundleName      The bundle name of the properties file to
     *                           look into for displayable Strings
     * @param applicabilityMap   A Map holding the applicable attributes,
     *                           keyed by object type.
     * @param op                 Defines if panel is in an add, modify or view
     *                           state.
     * @param container          The panel container in which this panel will be 
     *                           added
     * @param context            Panel context (includes selection), used
     *                           for filtering applicability map. Pass null for
     *                           context when not available
     * @param auxiliaryPanelTo   The panel to which this panel is auxiliary.
     * @param panelToListenTo    The panel which should be listened to, for changes
     *                           to its values
     */
    public CZConfigPanel(	String panelNameKey,
    						String resBundleName,
							Map applicabilityMap,
							int op,
							CZFWPanelContainer container,
							CZFWContext context,
							CZConfigPanel auxiliaryPanelTo,
							CZConfigPanel panelToListenTo)
    {
        this(panelNameKey, resBundleName, applicabilityMap, op, container,
			context, true, auxiliaryPanelTo, panelToListenTo);
    }
    	
    /**
     * Construct one panel in common config dialogs.
     * @param panelNameKey       The string key which identifies the 
     *                           displayable panel name
     * @param resBundleName      The bundle name of the properties file to
     *                           look into for displayable Strings
     * @param applicabilityMap   A Map holding the applicable attributes,
     *                           keyed by object type.
     * @param op                 Defines if panel is in an add, modify or view
     *                           state.
     * @param container          The panel container in which this panel will be 
     *                           added
     * @param context            Panel context (includes selection), used
     *                           for filtering applicability map. Pass null for
     *                           context when not available
     * @param addTheAttributes   Indicates if the attributes of this panel
     *                           should be added to the panel.
     */
    public CZConfigPanel(String panelNameKey,
						 String resBundleName,
						 Map applicabilityMap,
						 int op,
						 CZFWPanelContainer container,
						 CZFWContext context,
						 boolean addTheAttributes)
    {
        this(panelNameKey, resBundleName, applicabilityMap, op, container,
			context, addTheAttributes, null, null);
    }

    /**
     * Construct one panel in common config dialogs.
     * @param panelNameKey       The string key which identifies the 
     *                           displayable panel name
     * @param resBundleName      The bundle name of the properties file to
     *                           look into for displayable Strings
     * @param applicabilityMap   A Map holding the applicable attributes,
     *                           keyed by object type.
     * @param op                 Defines if panel is in an add, modify or view
     *                           state.
     * @param container          The panel container in which this panel will be 
     *                           added
     * @param context            Panel context (includes selection), used
     *                           for filtering applicability map. Pass null for
     *                           context when not available
     * @param addTheAttributes   Indicates if the attributes of this panel
     *                           should be added to the panel.
     * @param auxiliaryPanelTo   The panel to which this panel is auxiliary.
     */
    public CZConfigPanel(String panelNameKey,
						 String resBundleName,
						 Map applicabilityMap,
						 int op,
						 CZFWPanelContainer container,
						 CZFWContext context,
						 boolean addTheAttributes,
						 CZConfigPanel auxiliaryPanelTo)
    {
        this(panelNameKey, resBundleName, applicabilityMap, op, container,
			context, addTheAttributes, auxiliaryPanelTo, null);
    }

    /**
     * Construct one panel as an auxiliary panel to the specified object panel,
     * taking the applicability, operation, container and context from it.
     * @param panelNameKey       The string key which identifies the 
     *                           displayable panel name
     * @param resBundleName      The bundle name of the properties file to
     *                           look into for displayable Strings
     * @param auxiliaryPanelTo   The panel to which this panel is auxiliary.
     */
    public CZConfigPanel(String panelNameKey,
						 String resBundleName,
						 CZAbstractObjectConfigPanel auxiliaryPanelTo)
    {
        this(panelNameKey, resBundleName, true, auxiliaryPanelTo);
    }

    /**
     * Construct one panel as an auxiliary panel to the specified object panel,
     * taking the applicability, operation, container and context from it.
     * The new panel is registered with the object panel.
     * @param panelNameKey       The string key which identifies the 
     *                           displayable panel name
     * @param resBundleName      The bundle name of the properties file to
     *                           look into for displayable Strings
     * @param addTheAttributes   Indicates if the attributes of this panel
     *                           should be added to the panel.
     * @param auxiliaryPanelTo   The panel to which this panel is auxiliary.
     */
    public CZConfigPanel(String panelNameKey,
						 String resBundleName,
						 boolean addTheAttributes,
						 CZAbstractObjectConfigPanel auxiliaryPanelTo)
    {
        this(panelNameKey, resBundleName, auxiliaryPanelTo.getAttrApplicability(),
			auxiliaryPanelTo.getOp(), auxiliaryPanelTo.getContainer(),
			auxiliaryPanelTo.context, addTheAttributes, auxiliaryPanelTo, null);
        auxiliaryPanelTo.addAuxiliaryPanel(this);
    }

    /**
     * Construct one panel in common config dialogs.
     * @param panelNameKey       The string key which identifies the 
     *                           displayable panel name
     * @param resBundleName      The bundle name of the properties file to
     *                           look into for displayable Strings
     * @param applicabilityMap   A Map holding the applicable attributes,
     *                           keyed by object type.
     * @param op                 Defines if panel is in an add, modify or view
     *                           state.
     * @param container          The panel container in which this panel will be 
     *                           added
     * @param context            Panel context (includes selection), used
     *                           for filtering applicability map. Pass null for
     *                           context when not available
     * @param addTheAttributes   Indicates if the attributes of this panel
     *                           should be added to the panel.
     * @param auxiliaryPanelTo   The panel to which this panel is auxiliary.
     * @param panelToListenTo    The panel which should be listened to, for changes
     *                           to its values
     */
    public CZConfigPanel(String panelNameKey,
						 String resBundleName,
						 Map applicabilityMap,
						 int op,
						 CZFWPanelContainer container,
						 CZFWContext context,
						 boolean addTheAttributes,
						 CZConfigPanel auxiliaryPanelTo,
						 CZConfigPanel panelToListenTo)
    {
    	// Both op fields get the same value; getOp() and isApplicable() read panelOperType, while
    	// isAdd/isMod/isView/isEditable read op, so a subclass that changes one must change the
    	// other.
    	this.panelOperType = op;
   	
        // The bundle path must be set before the bundle name and before getDisplayString()
        // resolves the panel name, or the lookup runs against the wrong resource.
        setResBundlePath(getResBundlePath());
        setResBundleName(resBundleName);
        setPanelName(getDisplayString(panelNameKey));
        this.container = container;
        this.op = op;
        // Context is set after the container so setContext() can fall back to the container's
        // context when null is passed.
        setContext(context);
        // The auxiliary link must exist before initPanel() and getApplicabilityMap(), since both
        // defer to the parent panel when this is auxiliary.
        if (auxiliaryPanelTo != null)
        {
            setAuxiliaryPanelTo(auxiliaryPanelTo);
            isAuxiliaryPanel(true);
        }
        this.panelToListenTo = panelToListenTo;
        if (panelToListenTo != null)
        {
        	// Taken from the listened-to panel's overridable hook, which returns null unless that
        	// panel's class overrides it.
        	attributeToListenTo = panelToListenTo.getAttributeToListenTo();
        }
        
        // initPanel() runs before the applicability map is resolved and before the layout exists,
        // so overrides must not call addAttribute() or touch the layout here.
        initPanel();
        
        applicability = applicabilityMap;
        // With no map passed in, getApplicabilityMap() returns the parent's map for an auxiliary
        // panel; for a top panel it returns the still-null field, so applicability stays null.
        if (applicability == null)
        {
            applicability = getApplicabilityMap();
        }

        // Filtering casts the map to Hashtable and rewrites the entry for the handle's type in
        // place, so a shared map passed in by the caller is changed for every panel using it.
        if (needsPlatformFiltering() && isPlatformObject())
        {
            applicability = applyPlatformFilter((Hashtable)applicability);
        }
        
        this.addTheAttributes = addTheAttributes;
        // The layout must exist before addPanelComponents(), because addAttribute() places
        // components through it.
        createLayout();
        addPanelComponents();
    }

    /**
     * This method should be overridden by derived classes to perform any
     * necessary initialization before the panel's display contents (ie
     * attributes) are built.
     */
    protected void initPanel()
    {
        // Any container that is not a CZFWBaseDialog, or a null container, throws here and is
        // treated as a non-template.
        try
        {
            isTemplate = ((CZFWBaseDialog)container).isTemplate();
        }
        catch(Exception e)
        {
            isTemplate = false;
        }
        // Quick config is off for templates and for operation 3.
        qConfigEnabled = (!isTemplate) && (getOp() != 3);
        addPanelObjectTypes();
        // Falls back to the handle's type only when the subclass added no object types.
        if ((getPanelObjectTypes() == null) || (getPanelObjectTypes().isEmpty()))
        {
        	setDefaultPanelObjectType();
        }
        
    }
    
    /**
     * This method sets the default panel object type used by this panel.
     */
    protected void setDefaultPanelObjectType()
    {
    	BaseHandle hndle = getHandle();
    	if (hndle == null)
    	{
    		return;
    	}
    	String objType = hndle.getTypeAsString();
    	// A template handle shares the applicability of its base type; for example "CardTemplate"
    	// becomes "Card".
    	if (objType.endsWith("Template"))
    	{
    		objType = objType.substring(0, (objType.length() - "Template".length()));
    	}
    	addToPanelObjectTypes(objType);
    }

    /**
     * This method should be overridden by derived classes to add any applicable
     * object types (so that the proper applicability map is used for
     * isCsAttrApplicable()). The object types should be added using the method
     * addToPanelObjectTypes().
     */
    protected void addPanelObjectTypes()
    {
    }

    /**
     * @return true if the selected object is a platform based object.
     */
    public boolean isPlatformObject()
    {
        // Only the first selection is checked; a platform object is one whose entity handle has a
        // "Device" handle.
        return ( context != null
              && context.getSelection(0).getHandle() != null
	        && ((EntityHandle)context.getSelection(0).getHandle()).getHandle("Device") != null );
    }
    
    /**
     * Returns the map containing the applicable attributes (and their access) for this panel.
     * For a standard top panel, this is the applicability map passed in to this panel.
     * For a panel which is an auxiliary panel to another panel, the applicability map used
     * in the auxiliary panel TO is used.
     * @return the map containing the applicable attributes
     */
    protected Map getApplicabilityMap()
    {
    	// Auxiliary panels always resolve to the top panel's map, following the chain of auxiliary
    	// links.
    	if (isAuxiliaryPanel())
    	{
    		return getAuxiliaryPanelTo().getApplicabilityMap();
    	}
    	else
    	{
    		return applicability;
    	}
    }
    
    /**
     * The handle indicating the object represented in this panel.
     * This handle is used for versioning determinations in the panel, and thus should represent the
     * object handle that is being configured by the panel.  If not already set, it is taken
     * from the panel this panel is auxiliary to, or from the config dialog.
     * @return The handle representing the object being configured by this panel
     */
    protected BaseHandle getHandle()
    {
    	// The resolved handle is cached; once non-null it is never looked up again until
    	// dispose().
    	if (handle == null)
    	{
    		if (isAuxiliaryPanel())
    		{
    			handle = getAuxiliaryPanelTo().getHandle();
    		}
    		else if ((container != null) && (	container instanceof CZBaseConfigDialog))
    		{
    			handle = ((CZBaseConfigDialog)container).getHandle();
    		}
    	}
    	return handle;
    }
    	
    /**
     * This method is used to add an empty new row in the panel
     */
    public void addEmptyRow()
    {
        // A new blank label is passed for sizing instead of the placed labels; computeSize sees
        // the same two-space width.
        layout.addAttribute(new JLabel("  "), new JLabel("   "));
        computeSize(new JLabel("  "), new JLabel("  "));
    }

    /**
     * Sets the specified panel as the panel to which this panel applies.
     * @param panel      The panel to which this panel applies
     */
    public void setAuxiliaryPanelTo(CZConfigPanel panel)
    {
        panelAuxiliaryTo = panel;
    }
    /**
     * Gets the panel to which this panel applies.
     * @return The panel to which this panel applies
     */
    public CZConfigPanel getAuxiliaryPanelTo()
    {
        return panelAuxiliaryTo;
    }

    /**
     * Sets this as an auxiliary panel to another panel that is not added to
     * the dialog.
     * @param value      True if this is an auxiliary panel, false if it will
     * 					 be added to the dialog
     */
    public void isAuxiliaryPanel(boolean value)
    {
        isAuxiliaryPanel = value;
    }
    /**
     * Determines if this panel is auxiliary to another panel.
     * @return True if this is an auxiliary panel (ie applies to another panel)
     */
    public boolean isAuxiliaryPanel()
    {
        return isAuxiliaryPanel;
    }
    
	/**
	 * This method returns the Panel to be listened to.
	 * @return A Config Panel that should  be listened to.
	 */
    protected CZConfigPanel getPanelToListenTo()
    {
    	return panelToListenTo;
    }
    
	/**
	 * This method returns the attribute to be listened to.
	 * @return A Base Attribute that should  be listened to.
	 */
    protected CZFWBaseAttribute getTheAttributeToListenTo()
    {
    	return attributeToListenTo;
    }
    
	/**
	 * This method returns the attribute to be listened to.
	 * @return A Base Attribute that should  be listened to.
	 */
    protected CZFWBaseAttribute getAttributeToListenTo()
    {
    	// Hook for subclasses; the constructor stores what the listened-to panel returns here.
    	return null;
    }
    
    /**
     * Sets the panel's data context (including panel selection, if any)
     * @param cxt The panel's data context, including any selection
     */
    protected void setContext(CZFWContext cxt)
    {
        context = cxt;
        // if the context was not set, fall back to the container's
        if ((context == null) && (container != null))
        {
            context = container.getContext();
        }
    }
    
    /**
	 * Applies the platform filtering to the specified list of attributes.
	 * Typically used only in panel, not attributes, such that the panel invokes the 
	 * filtering, passing in the list of attributes.
	 * @param attrHtList      The list of attributes to apply the filtering to
	 * @return A filtered list of the specified attributes (may contain the same data to 
	 *         the passed in arguments)
     */
    public Hashtable applyPlatformFilter(Hashtable attrHtList)
	{
        if (context != null)
        {
            attrHtList = applyPlatformFilter(attrHtList, (EntityHandle)getHandle());
        }
        else
        {
            CZFWLog.level3Trace( "Unable to filter the attribute list.  " +
           				 		"Missing context for panel " + getPanelName() );
        }
		return attrHtList;
	}
	
    /**
	 * Applies the platform filtering to the specified list of attributes.
	 * Typically used only in panel, not attributes, such that the panel invokes the 
	 * filtering, passing in the list of attributes.
	 * @param attrHtList      The list of attributes to apply the filtering to
	 * @param handle		  Handle associated with this config panel
	 * @return A filtered list of the specified attributes (may contain the same data to 
	 *         the passed in arguments)
     */
	protected Hashtable applyPlatformFilter(Hashtable attrHtList, EntityHandle handle)
	{
		// Only the entry for the handle's own type is replaced; other object types in the map are
		// left unfiltered.
		Hashtable filteredList = VersioningFilter.filterAttrList(handle, (Hashtable)attrHtList.get( handle.getTypeAsString() ) );
		attrHtList.put( handle.getTypeAsString(), filteredList );
		return attrHtList;
	}
	
    /**
	 * Applies the platform filtering to the specified list of attributes and platform type.
	 * Typically used only in panel, not attributes, such that the panel invokes the 
	 * filtering, passing in the list of attributes and device type.
	 * @param attrHtList      	The list of attributes to apply the filtering to
	 * @param handle		  	Handle associated with this config panel
	 * @param handleType	  	Platform type to use in checking attributes
	 * @return A filtered list of the specified attributes (may contain the same data to 
	 *         the passed in arguments)
     */
	protected Hashtable applyPlatformFilter(Hashtable attrHtList, EntityHandle handle, String handleType)
	{
		// Reads the list under handleType but stores the filtered result under the handle's own
		// type, so the entry for handleType itself is unchanged.
		Hashtable filteredList = VersioningFilter.filterAttrList(handle, (Hashtable)attrHtList.get( handleType ) );
		attrHtList.put( handle.getTypeAsString(), filteredList );
		return attrHtList;
	}
	
	
    /**
	 * Defines if platform filtering mechanism should be applied to this panel attributes.
	 * Return true if platform filtering should be applied to this panel, false otherwise.
	 * The default is true, except for auxiliary panels.
	 */
	public boolean needsPlatformFiltering()
	{
		// Unless overridden, all auxiliary panels do not require additional filtering
		if ( getAuxiliaryPanelTo() != null )
		{
			// An auxiliary panel uses its parent's map, which the parent has already filtered.
			return false;
		}
		else
		{
			return true;
		}
	}


    /**
     * Add the attribute to the panel
     * @param attr    The attribute to make visible in the panel
     */
    public void addAttribute(CZFWBaseAttribute attr)
    {
    	addAttribute(attr, 0., 0., GridBagConstraints.NONE);
    }

    /**
     * Add the attribute to the panel
     * @param attr    The attribute to make visible in the panel
     * @param weightx Specifies how to distribute extra horizontal space.
     *	              The GridBagConstraints.weightx value for the attribute's label and panel.
     * @param weighty Specifies how to distribute extra vertical space.
     *	              The GridBagConstraints.weighty value for the attribute's label and panel.
     */
    public void addAttribute(CZFWBaseAttribute attr, double weightx, double weighty)
    {
    	addAttribute(attr, weightx, weighty, GridBagConstraints.NONE);
    }

    /**
     * Add the attribute to the panel
     * @param attr    The attribute to make visible in the panel
     * @param weightx Specifies how to distribute extra horizontal space.
     *	              The GridBagConstraints.weightx value for the attribute's label and panel.
     * @param weighty Specifies how to distribute extra vertical space.
     *	              The GridBagConstraints.weighty value for the attribute's label and panel.
     * @param fill    Used when extra horizontal or vertical space exists.
     * 				  The GridBagConstraints.fill value for the attribute's label and panel.
     */
    public void addAttribute(CZFWBaseAttribute attr, double weightx,
							 double weighty, int fill)
    {
        if (addToAttributeListIfApplicable(attr) == true)
        {
            if (attr.getDisplayMode().displayOnPanel() == true)
            {
                layout.addAttribute(attr.getAttributeLabel(), attr.getPanelComponent(),
                					weightx, weighty, fill);
            }
            else
            {
                // Attributes not shown on the panel are still kept in the attribute list, tagged
                // so they appear only in tables.
                attr.setCategory(getString("TableOnly"));
            }
        }
    }

    /**
     * Check if the specified attribute is applicable.  If so, add it to the
     * attribute list.
     * @param  attr    The attribute to make visible in the panel
     * @return         True if the attribute was added, false if it was skipped
     */
    public boolean addToAttributeListIfApplicable(CZFWBaseAttribute attr)
    {
		// Read-only is set from access before the applicability check, so even skipped attributes
		// have their flag changed.
		attr.setReadOnly( !isEditable( attr.getAttributeAccess() ) );
		if (isApplicable(attr) == true)
        {
            addToAttributeList(attr);
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Add the attribute to the panel's attribute list (the label / component
     * are not added to the panel).
     * @param attr    The attribute to make visible in the panel
     */
    public void addToAttributeList(CZFWBaseAttribute attr)
    {
        super.addAttribute(attr);
    }
	
    /**
     * Add the attributes in the specified vector to the panel's attribute 
     * list (the label / component are not added to the panel).
     * @param attrs   The attributes to make visible in the panel
     */
    public void addToAttributesList(Vector attrs)
    {
        super.addAttributes(attrs);
    }

    /**
     * Whether the panel should be displayed at all.
     * @return True if the panel should be made visible, false otherwise
     */
    public boolean displayPanel()
    {
        boolean ret = true;

        // By default displayIfNoAttrs is false, so a panel with no on-panel attributes is hidden.
        if (displayIfNoAttributes() == false)
        {
            // only display the panel if it shows at least one attribute
	    	ret = !getAttrsDisplayedOnPanel().isEmpty();
        }

        return ret;
    }

    /**
     * Moves to the next column of the panel
     */
    public void nextColumn()
    {
        layout.nextColumn();
    }

    /**
     * Indicates that all attributes have been added
     */
    public void addingComplete()
    {
        // A final empty row with weighty 1 takes up the spare vertical space so the attributes
        // stay at the top.
        layout.addAttribute(new JLabel(), new JLabel(), 0., 1.);
    }

    /**
     * Adds a separator bar across the entire panel
     */
    public void addSeparator()
    {
        layout.addSeparator();
	    // The new height adds 8 plus 5 pixels for the separator to the current preferred height.
	    int newHeight = getPreferredSize().height + 8 + 5;
	    // Recompute columnHeight and then reset preferred size
	    columnHeight.set(0, new Integer(newHeight) );  	    
        setPreferredSize(new Dimension(getPreferredSize().width, newHeight));
    }
    
    /**
     * Specifies whether attributes should be read only or not (this is 
     * per panel overriding the attribute's permission for its panel).
     * Setting to read only will convert all attributes in the panel to
     * read only, setting to not read only will keep read only attributes
     * as read only, and make all others editable.
     * @param value     True = make all attributes in panel read only, false =
	 *                  make all attributes NOT read only (except read
	 *                  only protocol attributes)
     */
    public void setReadOnly(boolean value)
    {
		// No need to perform any action if the value has not changed
		if (readOnly != value)
		{
			readOnly = 	value;
			
			CZFWBaseAttribute attr = null;
			boolean attrVal = value;
	
			for (int i = 0; i < attributes.size(); i++)
			{
				// Attributes whose access makes them non-editable keep their read-only state
				// whatever value is passed.
				attr = (CZFWBaseAttribute)attributes.elementAt(i);
				// Only attributes that are editable take the new value
				if ( isEditable( attr.getAttributeAccess() ) )
				{
					attr.setReadOnly(value);
				}
			}
		}
    }
    
    /**
     * Sets the panel's composite data using the cached data from the 
     * panel request manager. If there is no data, the panel may set
     * default data.
     * @param compositeData  The list used to place composite data
     * 						 (imported in postCompositeData call)
     */
    public void setCompositeData(CZFWPositionalList compositeData)
    {
    }
    
    /**
     * Prepares the panel's composite data for a Save or a Deploy. The data 
     * is placed in the CZFWPositionalList object, for the attribute readPostCompositeData()
     * method.
     * @param compositeData  	The list used to hold the data from the panel
     * @param requestType       The type of request (save, deploy, etc)
     */
    public void prepareCompositeData(CZFWPositionalList compositeData, byte requestType)
    {
    }
    
	/**
	 * Sets specified BaseData object with attributes on panel.
	 * Destination dataObject is modified with attribute values.
	 *
	 * @param dataObject    BaseData object in which the attribute
     *		                values will be set.
	 */
	public void setHiddenAttributes(BaseData dataObject)
	{
		// Should be overridden by derived classes (if applicable)
	}

    /**
     * Whether the panel should be displayed if no attributes were added to it.
     * @return True if the panel should be displayed even if it has no attributes,
     * 		   or false if the panel should not be displayed if it has no attributes
     */
    public boolean displayIfNoAttributes()
    {
        return displayIfNoAttrs;
    }

    /**
     * Dispose of the given panel...
     */
    public void dispose()
    {
        // Disposal cascades into the auxiliary parent and the listened-to panel, so disposing an
        // auxiliary panel also disposes the panel it belongs to.
        context = null;
        container = null;
        if (layout != null)
        {
        	layout.dispose();
        	layout = null;
        }

        if (applicability != null)
        {
        	// The map is cleared, not only dropped, so other panels holding the same map see it
        	// emptied.
        	applicability.clear();
        	applicability = null;
        }

        if (panelAuxiliaryTo != null)
        {
            panelAuxiliaryTo.dispose();
            panelAuxiliaryTo = null;
        }
        
        if (panelToListenTo != null)
        {
            panelToListenTo.dispose();
            panelToListenTo = null;
        }
        
        if (attributeToListenTo != null)
        {
            attributeToListenTo.dispose();
            attributeToListenTo = null;
        }
        
        handle = null;

        super.dispose();
    }

    /**
     * Specifies whether or not the panel should be displayed if it has no
     * attributes.
     * @param  display	If true, the panel will be displayed if it has no
     *                  attributes...otherwise, if false, the panel is not
     *                  displayed if there are no attributes to be displayed
     */
    protected void setDisplayIfNoAttributes(boolean display)
    {
        displayIfNoAttrs = display;
    }

    /**
     * Abstraction for adding the attributes to the current panel.  All
     * attributes should be added via addAttribute.
     */
    protected abstract void addAttributes();

    /**
     * Adds the attributes to the panel (if this panel is handling the
     * display of the attributes).
     */
    protected void addPanelComponents()
    {
        if (addTheAttributes == true)
        {
            addAttributes();
        }
    }

    /**
     * Get the current config service.
     * @return  The current config service
     */
    protected CZSService getService()
    {
        return CZSConfigService.instance();
    }

    /**
     * Returns the resource path of this panel.
     *
     * @return String resource path
     */
    protected String getResBundlePath()
    {
        return "com.dorvovan.zms.cz.service.config.";
    }

    protected CZFWPanelContainer getContainer()
    {
        return container;
    }

    protected Map getAttrApplicability()
    {
        return applicability;
    }

    protected int getOp()
    {
        return panelOperType;
    }

    protected boolean isAdd()
    {
    	return op == 1;
    }

    protected boolean isMod()
    {
    	return op == 0;
    }

    /**
     * The title of the panel, used in its messages; subclasses give their own.
     */
    protected String getPanelTitle()
    {
        return getPanelName();
    }

    protected boolean isBulkMod()
    {
    	return op == 5;
    }
    
    protected boolean isView()
    {
    	return op == 2;
    }

    protected CZFWAttributeLayout getPanelLayout()
    {
        return layout;
    }

	protected boolean isValidForDisplay(CZFWBaseAttribute attr)
    {
        return true;
    }

    /**
     * Create the layout object to be used by this panel.  Uses the
     * CZFWAttributeLayout class
     */
    protected void createLayout()
    {
        layout = new CZFWAttributeLayout(this);
    }

    /**
     * Determines whether the attribute is applicable to show on the directed object(s),
     * based on the panel's operation type and the attribute's display mode and access.
     * @return true = the attribute should be added to the panel
     *         false = the attribute should NOT be added to the panel
     */
    protected boolean isApplicable(CZFWBaseAttribute attr)
    {
        boolean show = false;
        boolean showPS = true;

        // Operation 3 and templates show any attribute that supports offline or online add,
        // whatever the database mode.
        if (panelOperType == 3 || isTemplate() == true)
        {
            if ((attr.getDisplayMode().isOfflineAddSupported())
                    || (attr.getDisplayMode().isOnlineAddSupported()))
            {
                show = true;
            }
            else
            {
                show = false;
            }
        }
        else
        {
            // In database-only mode the offline flags decide; otherwise the online flags decide.
            // Unknown operation codes leave show false.
            if (CZAAppController.IS_DB_ONLY == true)
            {
                switch (panelOperType)
                {
                    case 1:
                        show = (attr.getDisplayMode()).isOfflineAddSupported();
                        break;

                    case 0:
                        show = (attr.getDisplayMode()).isOfflineModifySupported();
                        break;

                    case 2:
                        show = (attr.getDisplayMode()).isOfflineViewSupported();
                        break;

                    case 5:
                    	show = (attr.getDisplayMode()).isOfflineBulkModifySupported();
                    	break;

                    default:
                        break;
                }
            }
            else
            {
                switch (panelOperType)
                {
                    case 1:
                        show = (attr.getDisplayMode()).isOnlineAddSupported();
                        break;

                    case 0:
                        show = (attr.getDisplayMode()).isOnlineModifySupported();
                        break;

                    case 2:
                        show = (attr.getDisplayMode()).isOnlineViewSupported();
                        break;

                    case 5:
                    	show = (attr.getDisplayMode()).isOnlineBulkModifySupported();
                    	break;

                    default:
                        break;
                }
            }
        }

		// Status attributes are filtered by version only on platform objects; otherwise showPS
		// stays true.
		if (attr.getAttributeAccess().isReadOnlyPollable() == true && isPlatformObject())
		{
	        showPS = isPsAttrApplicable(attr);
		}

	    // Configuration attributes are checked against the applicability map, and status
	    // attributes only by the version filter.
	    if (attr.getAttributeAccess().isReadOnlyPollable() != true) // ONLY check CS..
	    {
			show = show && isCsAttrApplicable(attr);
	    }
	    else // ONLY check PS..
	    {
	        show = show && showPS;
	    }

        return (show && isValidForDisplay(attr));
    }

    protected Map getApplicabilityMapForAttr(String objectType)
    {
    	// Throws when applicability is null; isCsAttrApplicable catches that and falls back.
    	return (Map)applicability.get(objectType);
    }
    
    /**
     * Determines whether a modifiable CS (Configuration Status) attribute is applicable
     * to show on the directed object(s), based on the applicability map of the
     * attribute's object type (or of the panel's object types).
     * @return true = the attribute should be added to the panel
     *         false = the attribute should NOT be added to the panel
     */
    protected boolean isCsAttrApplicable(CZFWBaseAttribute attr)
    {
        try
        {
            String attrObjectType = attr.getZMSObjectType();
            if (attrObjectType == null)
            {
            	// Attribute not specifically associated to an object type, so
            	// if attribute is applicable to any of the object types to which
            	// this panel applies, return true
            	boolean isSupported = false;
            	Vector panelObjectTypes = getPanelObjectTypes();
            	// An attribute without an object type is applicable if any panel object type's map
            	// lists it.
            	for (int i = 0; i < panelObjectTypes.size(); i++)
            	{
            		attrObjectType = (String)panelObjectTypes.get(i);
            		if (getApplicabilityMapForAttr(attrObjectType) != null)
            		{
            			if (getApplicabilityMapForAttr(attrObjectType).containsKey(attr.getType().getAttrName()) == true)
            			{
            				// Once a true condition is found, stop checking
            				return true;
            			}
            		}
            	}
            	// Was not applicable for applicable object types
            	return false;
            }
            return ( getApplicabilityMapForAttr(attrObjectType) != null )  && 
            		( getApplicabilityMapForAttr(attrObjectType).containsKey(attr.getType().getAttrName()) == true );
        }
        catch (Exception e)
        {
            // This fallback also throws when applicability is null, because the exception reaches
            // the caller.
            return applicability.containsKey(attr.getType().getAttrName());
        }
    }
    
    /**
     * Determines whether ReadOnly PollableStatus(PS) attribute is applicable
     * to show based on the PS audit status for this entity's handle
     * @return true = the attribute should be added to the panel
     *         false = the attribute should NOT be added to the panel
     */
    protected boolean isPsAttrApplicable(CZFWBaseAttribute attr)
    {
    	return isPsAttrApplicable((EntityHandle)getHandle(), attr);
    }
    
    /**
     * Determines whether ReadOnly PollableStatus(PS) attribute is applicable
     * to show, based on the PS audit status for the specified entity handle
     * @param handle - entity handle used in determining if attribute is applicable
     * @return true = the attribute should be added to the panel
     *         false = the attribute should NOT be added to the panel
     */
    protected boolean isPsAttrApplicable(EntityHandle handle, CZFWBaseAttribute attr)
    {
		return VersioningFilter.isAttrApplicable(handle, attr.getType().getAttrName());
    }

    protected boolean isTemplate()
    {
        return isTemplate;
    }

    /**
     * isIntegerOrEmpty checks that a text is empty or holds a whole number
     */
    protected static boolean isIntegerOrEmpty(String text)
    {
    	return text == null || text.length() == 0 || StringRangeParser.isNumeric(text);
    }

    /**
     * isIntText checks that a text field is empty or holds a whole number, and lists an error
     * naming the field when it does not
     */
    protected boolean isIntText(CZFWTextField field, String name)
    {
    	if (isIntegerOrEmpty(field.getText())) {
    		return true;
    	}
    	addErrorToList(name + " must be a whole number.");
    	return false;
    }

    /**
     * Checks if the attribute is editable.
     * @param	access  The attribute's access attributes
     * @return  true if the attribute is editable
     *          false if the attribute is not editable
     */
    protected boolean isEditable(CZFWAttributeAccess access)
    {
        // View (2) is never editable; read-create attributes are editable only on add (1),
        // operation 3 or templates; read-write attributes are editable in every other mode.
        return ( (op != 2) &&
				 ( (access.isReadCreate() &&
					((op == 1) ||
					 (op == 3) ||
					 (isTemplate)) ) ||
				   access.isReadWrite() ) );
    }


    /**
     * Returns the server ip address on which configSyncService is running
     * @return String ip address
     */
    public String getZMSServerIP()
    {
        String serverName = CZUser.instance.getServiceLocation("ConfigSyncService");
        if(serverName.indexOf("/") > 0)
        	serverName = serverName.substring(serverName.lastIndexOf("/") + 1, serverName.lastIndexOf(":"));
        try 
        {
        	if (serverName.equals("localhost"))
        		serverName = InetAddress.getLocalHost().getHostAddress();
        	else
        		serverName = InetAddress.getByName(serverName).getHostAddress();
		} 
        catch (Exception e) 
        {
			// Resolution failure returns an empty string rather than throwing.
			serverName = "";
		}

        return serverName;
    }
    
    
    /**
     * Returns true if the Entity's software version is greater than or equal to 1.16.2
     * Intended to be used by any panel wishing to hide/show attributes based on a
     * software version check.. 
     * @return true if the selected device's version is at least 1.16.2
     */
    protected boolean isSwVersionGE_1_16_2()
    {
        // Uses the first selection's "Device" instance; a missing device gives false, but a null
        // container or context throws.
        CZFWBaseObject dev = getContainer().getContext().getSelection(0).getInstance("Device");
        return ( dev != null && !CZFWVersion.isCardSwVersion_LessThan_1_16_2( CZFWVersion.getDeviceVersion(dev) ) );
    }
    

    /**
     * Returns true if the Entity's software version is greater than or equal to 1.16.3
     * Intended to be used by any panel wishing to hide/show attributes based on a
     * software version check.. 
     * @return true if the selected device's version is at least 1.16.3
     */
    protected boolean isSwVersionGE_1_16_3()
    {
        CZFWBaseObject dev = getContainer().getContext().getSelection(0).getInstance("Device");
        return ( dev != null && !CZFWVersion.isCardSwVersion_LessThan_1_16_3( CZFWVersion.getDeviceVersion(dev) ) );
    }

	
    /**
     * Flag which can be set to false if the panel does NOT have any attributes
     * (thus they do not need to / should not be added automatically)
     */
    protected boolean addTheAttributes = true;

    /**
     * CZFWContext information (includes panel selection, if applicable)
     */
    protected CZFWContext context;

    /**
     * Panel Container which holds all these panels
     */
    private CZFWPanelContainer container;

    /**
     * Layout used to place the attributes into the panel
     */
    private CZFWAttributeLayout layout;

    /**
     * Whether to display the panel if no attributes were added to it
     */
    private boolean displayIfNoAttrs = false;

    /**
     * The operation type - Add, Modify, View, Bulk Modify..
     */
    private int op;
    
    /**
     * The operation type - Add, Modify, View, Bulk Modify..
     */
    protected int panelOperType;

    /**
     * Attribute applicability definitions, keyed by object type.
     */
    private Map applicability;

    /**
     * The panel which this auxiliary panel acts on (ie applies
     * to) in some way.
     */
    private CZConfigPanel panelAuxiliaryTo;
    /**
     * This indicates that this panel is an auxiliary panel (ie
     * not added to the dialog, but provides data to the top level
     * dialog).
     */
    private boolean isAuxiliaryPanel = false;

    /**
     * This indicates if the top level dialog process is a template
     * or not...
     */
    private boolean isTemplate;

	/**
	 * This variable is used for the panel from which one expects changes (ie attribute events).
	 */
    protected CZConfigPanel panelToListenTo;
    
	/**
	 * The handle associated with this panel (representing  the object being configured by the panel).
	 */
    protected BaseHandle handle;
  
	/**
	 * This variable is used for the attribute from which one expects changes (ie attribute update events).
	 */
    protected CZFWBaseAttribute attributeToListenTo;
}
