package com.dorvovan.zms.cz.service.config.dialogs.common;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.TemplateHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.cs.CsData.CSAtmPortMapData;
import com.dorvovan.zms.cs.CsData.CSCompositeData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWMultiLineLabel;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWApplyCloseButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWButtonPanel;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWCloseButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWRefreshCloseButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWRefreshResetModifyCloseButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWResetDefaultAddCloseButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.components.table.CZFWTable;
import com.dorvovan.zms.cz.framework.components.table.CZFWTableAttributeEditor;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.dialog.manager.CZFWBusyDialogManager;
import com.dorvovan.zms.cz.framework.dialog.manager.CZFWNotificationListenerItf;
import com.dorvovan.zms.cz.framework.dialog.manager.CZFWNotificationManager;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.event.CZFWModelChangeEvent;
import com.dorvovan.zms.cz.framework.model.list.CZFWListRequestDataModel;
import com.dorvovan.zms.cz.framework.model.templates.CZFWTemplate;
import com.dorvovan.zms.cz.framework.model.templates.CZFWTemplateContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.framework.utils.CZFWPositionalList;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequestElement;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.base.template.CZSTemplateListIfc;
import com.dorvovan.zms.cz.service.base.template.CZSTemplateListMgr;
import com.dorvovan.zms.cz.service.base.template.CZSTemplateRetriever;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.config.dialogs.common.actions.CZActionChangeHandler;
import com.dorvovan.zms.cz.service.config.dialogs.template.CZSTemplateNameDialog;
import com.dorvovan.zms.cz.service.config.notification.CZFWNotificationIfc;
import com.dorvovan.zms.cz.service.config.notification.CZSCActionNotificationSubscriber;
import com.dorvovan.zms.cz.service.config.utils.CZSAddDelegate;
import com.dorvovan.zms.cz.service.config.utils.CZSAtmPortMapRetriever;
import com.dorvovan.zms.cz.service.config.utils.CZSModifyDelegate;
import com.dorvovan.zms.ps.PsData.PSData;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableColumnModel;

/**
 * Base class for configuration dialogs built from a hierarchy of configuration panels.
 * 
 * Subclasses supply the panel hierarchy, the data object and handle for the managed object,
 * and the components that hold the configuration panels.
 */
public abstract class CZBaseConfigDialog extends CZFWBaseDialog implements CZConfigPanelContainer,
		ActionListener, CZSTemplateListIfc, CZFWNotificationIfc,
		CZSModifyOverwriteItf
{
    /**
	 * Construct a dialog with the default preferences.
	 * 
	 * @param context the framework context
	 * @param parent the parent frame
	 * @param dialogType the dialog type
	 * @param objectType <code>String </code> specifying a valid object type. 
	 */
	public CZBaseConfigDialog(CZFWContext context, JFrame parent, int dialogType, String objectType)
	{
        this(context, parent, dialogType, objectType, DEFAULT_PREFERENCES);
	}
	
    /**
	 * Construct a dialog with the default preferences.
	 * 
	 * @param context the framework context
	 * @param parent the parent frame
	 * @param dialogType the dialog type
	 * @param objectType <code>String </code> specifying a valid object type. 
	 * @param clientData data passed on to the base dialog
	 */
	public CZBaseConfigDialog(CZFWContext context, JFrame parent, int dialogType, String objectType, Object clientData)
	{
        this(context, parent, dialogType, objectType, DEFAULT_PREFERENCES, clientData);
	}
	
    /**
	 * Construct a dialog.
	 * 
	 * @param context the framework context
	 * @param parent the parent frame
	 * @param dialogType the dialog type
	 * @param objectType <code>String </code> specifying a valid object type. 
	 * @param prefs the dialog preferences
	 */
	public CZBaseConfigDialog(CZFWContext context, JFrame parent, int dialogType, String objectType, Preferences prefs)
	{
		super(context, parent, "com.dorvovan.zms.cz.service.config.", objectType, dialogType, prefs);
		
        initialize();
	}

	/**
	 * Construct a dialog.
	 * 
	 * @param context the framework context
	 * @param parent the parent frame
	 * @param dialogType the dialog type
	 * @param objectType <code>String </code> specifying a valid object type. 
	 * @param prefs the dialog preferences
	 * @param clientData data passed on to the base dialog
	 */
	public CZBaseConfigDialog(CZFWContext context, JFrame parent, int dialogType, String objectType, Preferences prefs, Object clientData)
	{
		super(context, parent, "com.dorvovan.zms.cz.service.config.", objectType, dialogType, prefs, clientData);
		
        initialize();
	}

	    
    /**
	 * Construct a dialog with the default preferences.
	 * 
	 * @param context the framework context
	 * @param parent the parent dialog
	 * @param dialogType the dialog type
	 * @param objectType <code>String </code> specifying a valid object type. 
	 */
	public CZBaseConfigDialog(CZFWContext context, JDialog parent, int dialogType, String objectType)
	{
        this(context, parent, dialogType, objectType, DEFAULT_PREFERENCES);
	}
	
    /**
	 * Construct a dialog with the default preferences.
	 * 
	 * @param context the framework context
	 * @param parent the parent dialog
	 * @param dialogType the dialog type
	 * @param objectType <code>String </code> specifying a valid object type. 
	 * @param clientData data passed on to the base dialog
	 */
	public CZBaseConfigDialog(CZFWContext context, JDialog parent, int dialogType, String objectType, Object clientData)
	{
        this(context, parent, dialogType, objectType, DEFAULT_PREFERENCES, clientData);
	}
	
    /**
	 * Construct a dialog.
	 * 
	 * @param context the framework context
	 * @param parent the parent dialog
	 * @param dialogType the dialog type
	 * @param objectType <code>String </code> specifying a valid object type. 
	 * @param prefs the dialog preferences
	 */
	public CZBaseConfigDialog(CZFWContext context, JDialog parent, int dialogType, String objectType, Preferences prefs)
	{
		super(context, parent, "com.dorvovan.zms.cz.service.config.", objectType, dialogType, prefs);
		
        initialize();
	}

	/**
	 * Construct a dialog.
	 * 
	 * @param context the framework context.
	 * @param parent the parent dialog.
	 * @param dialogType the dialog type
	 * @param objectType <code>String </code> specifying a valid object type. 
	 * @param prefs the dialog preferences
	 * @param clientData data passed on to the base dialog
	 */
	public CZBaseConfigDialog(CZFWContext context, JDialog parent, int dialogType, String objectType, Preferences prefs, Object clientData)
	{
		super(context, parent, "com.dorvovan.zms.cz.service.config.", objectType, dialogType, prefs, clientData);
		
        initialize();
	}

	    
    /**
	 * Construct a dialog with the default preferences.
	 * 
	 * @param context the framework context
	 * @param parent the parent frame
	 * @param dialogType the dialog type
	 * @param objectType
	 *            <code>String </code> specifying a valid object type.
	 * @param resourceBase
	 *            resource file
	 */
    public CZBaseConfigDialog(CZFWContext context, JFrame parent, int dialogType, String objectType, String resourceBase)
    {
        this(context, parent, dialogType, objectType, resourceBase, DEFAULT_PREFERENCES);
    }

    /**
     * Construct a dialog with the default preferences.
     * 
     * @param context the framework context
     * @param parent the parent frame
     * @param dialogType the dialog type
     * @param objectType
     *            <code>String </code> specifying a valid object type.
     * @param resourceBase
     *            resource file
     * @param clientData data passed on to the base dialog
     */
    public CZBaseConfigDialog(CZFWContext context, JFrame parent, int dialogType, String objectType, String resourceBase, Object clientData)
    {
        this(context, parent, dialogType, objectType, resourceBase, DEFAULT_PREFERENCES, clientData);
    }

    /**
     * Construct a dialog.
     * 
     * @param context the framework context
     * @param parent the parent frame
     * @param dialogType the dialog type
     * @param objectType
     *            <code>String </code> specifying a valid object type.
     * @param resourceBase
     *            resource file
     * @param prefs the dialog preferences
     */
    public CZBaseConfigDialog(CZFWContext context, JFrame parent, int dialogType, String objectType, String resourceBase, Preferences prefs)
    {
        super(context, parent, resourceBase, objectType, dialogType, prefs);

        initialize();
    }

    /**
     * Construct a dialog.
     * 
     * @param context the framework context
     * @param parent the parent frame
     * @param dialogType the dialog type
     * @param objectType
     *            <code>String </code> specifying a valid object type.
     * @param resourceBase
     *            resource file
     * @param prefs the dialog preferences
     * @param clientData data passed on to the base dialog
     */
    public CZBaseConfigDialog(CZFWContext context, JFrame parent, int dialogType, String objectType, String resourceBase, Preferences prefs, Object clientData)
    {
        super(context, parent, resourceBase, objectType, dialogType, prefs, clientData);

        initialize();
    }

    /**
	 * Construct a dialog with the default preferences.
	 * 
	 * @param context the framework context
	 * @param parent the parent dialog
	 * @param dialogType the dialog type
	 * @param objectType
	 *            <code>String </code> specifying a valid object type.
	 * @param resourceBase
	 *            resource file
	 */
    public CZBaseConfigDialog(CZFWContext context, JDialog parent, int dialogType, String objectType, String resourceBase)
    {
        this(context, parent, dialogType, objectType, resourceBase, DEFAULT_PREFERENCES);
    }

    /**
     * Construct a dialog with the default preferences.
     * 
     * @param context the framework context
     * @param parent the parent dialog
     * @param dialogType the dialog type
     * @param objectType
     *            <code>String </code> specifying a valid object type.
     * @param resourceBase
     *            resource file
     * @param clientData data passed on to the base dialog
     */
    public CZBaseConfigDialog(CZFWContext context, JDialog parent, int dialogType, String objectType, String resourceBase, Object clientData)
    {
        this(context, parent, dialogType, objectType, resourceBase, DEFAULT_PREFERENCES, clientData);
    }

    /**
     * Construct a dialog.
     * 
     * @param context the framework context
     * @param parent the parent dialog
     * @param dialogType the dialog type
     * @param objectType
     *            <code>String </code> specifying a valid object type.
     * @param resourceBase
     *            resource file
     * @param prefs the dialog preferences
     */
    public CZBaseConfigDialog(CZFWContext context, JDialog parent, int dialogType, String objectType, String resourceBase, Preferences prefs)
    {
        super(context, parent, resourceBase, objectType, dialogType, prefs);

        initialize();
    }

    /**
     * Construct a dialog.
     * 
     * @param context the framework context
     * @param parent the parent dialog
     * @param dialogType the dialog type
     * @param objectType
     *            <code>String </code> specifying a valid object type.
     * @param resourceBase
     *            resource file
     * @param prefs the dialog preferences
     * @param clientData data passed on to the base dialog
     */
    public CZBaseConfigDialog(CZFWContext context, JDialog parent, int dialogType, String objectType, String resourceBase, Preferences prefs, Object clientData)
    {
        super(context, parent, resourceBase, objectType, dialogType, prefs, clientData);

        initialize();
    }

    
    
    /**
	 * Configuration dialog preferences: whether to update the data model and whether to
	 * display the configuration panel label and border.
	 */
	public static class Preferences extends CZFWBaseDialog.BasePreferences
	{
    	public Preferences(boolean updateDataModel,
                           boolean displayConfigPanelLabel,
                           boolean displayConfigPanelBorder)
    	{
    		super(CZFWBaseDialog.getDefaultBasePreferences());
    		
    		this.updateDataModel = updateDataModel;
    		this.displayConfigPanelLabel = displayConfigPanelLabel;
    		this.displayConfigPanelBorder = displayConfigPanelBorder;
    	}
    	
        public Preferences(boolean  modal,
                           boolean  displayParent,
                           boolean  displayTemplate,
                           boolean  updateDataModel,
                           boolean  displayConfigPanelLabel,
                           boolean  displayConfigPanelBorder)
    	{
    		super(modal, displayParent, displayTemplate);
    		
    		this.updateDataModel = updateDataModel;
    		this.displayConfigPanelLabel = displayConfigPanelLabel;
    		this.displayConfigPanelBorder = displayConfigPanelBorder;
    	}
    	
    	/**
    	 * Returns a copy that keeps the three config flags along with the base preferences.
    	 */
    	public Object clone()
    	{
    		return new Preferences(this);
    	}
    	
    	public Preferences(Preferences that)
    	{
    		super(that);
    		
    		this.updateDataModel = that.updateDataModel;
    		this.displayConfigPanelLabel = that.displayConfigPanelLabel;
    		this.displayConfigPanelBorder = that.displayConfigPanelBorder;
    	}


        public boolean updateDataModel()
        {
            return this.updateDataModel;
        }
    
        public boolean displayConfigPanelLabel()
        {
            return this.displayConfigPanelLabel;
        }
        
        public boolean displayConfigPanelBorder()
        {
            return this.displayConfigPanelBorder;
        }
	    
	    private boolean updateDataModel;
	    private boolean displayConfigPanelLabel;
	    private boolean displayConfigPanelBorder;
	}

	
    public void processTemplateObject(BaseData data, String templateName)
    {
        // The panels are filled with the template's data, and the template name field shows its
        // name.
        updatePanels(data);
        // reflect template name
        templateNameTf.setText(templateName);
    }

    
    
    /**
     * Sets the handle for this data object.
     * 
     * @param handle a <code>BaseHandle </code> that specifies a valid model object handle.
     */
    protected void setHandle(BaseHandle handle)
    {
        // The data object, if present, takes the same handle so that the two stay consistent.
        this.handle = handle;
        if (data != null)
        {
            this.data.setHandle(handle);
        }
    }
    
	
	public void actionPerformed(ActionEvent e)
	{
		// The base dialog handles the event first. Commands not listed below are ignored here.
		super.actionPerformed(e);
		
        String str = e.getActionCommand();

        if (str.compareTo("CZFWStdBtn-Help") == 0)
        {
            helpWasChosen();
        }
        else if (str.compareTo("CZFWStdBtn-Close") == 0) 
        {
            closeWasChosen();
        }        
        else if (str.compareTo("CZFWStdBtn-Reset") == 0) 
        {
            resetWasChosen();
        }
        else if (str.compareTo("CZFWStdBtn-ResetDefault") == 0)
        {
        	resetDefaultsWasChosen();
        }
        else if (str.compareTo("CZFWStdBtn-Refresh") == 0) 
        {
            refreshWasChosen();
        }        
        else if (str.compareTo("CZFWStdBtn-DlgAdd") == 0) 
        {
            addWasChosen();
        }       
        else if (str.compareTo("CZFWStdBtn-DlgModify") == 0) 
        {
            modifyWasChosen();
        }
		else if (str.compareTo("CZFWStdBtn-Apply") == 0) 
		{
			applyWasChosen();
		}
        else if (str.compareTo("CZFWStdBtn-SaveTemplate") == 0)
        {
            saveTemplateWasChosen();
        }
        
	}
	

    /**
	 * Sets the dialog operation mode.  
	 * Modes are {@link CZBaseConfigDialog#CONFIG_MODE CONFIG_MODE}
	 * and {@link CZBaseConfigDialog#TEMPLATE_MODE TEMPLATE_MODE}.  
	 * TEMPLATE_MODE is applicable when caller wants to create a new template.
	 *
	 * @param mode the dialog mode
	 */
	protected void setDialogMode(int mode)
	{
		this.dialogMode = mode;
	}
	
	/**
	 * Returns the dialog operation mode.  
	 * Modes are {@link CZBaseConfigDialog#CONFIG_MODE CONFIG_MODE}
	 * and {@link CZBaseConfigDialog#TEMPLATE_MODE TEMPLATE_MODE}.  
	 * TEMPLATE_MODE is applicable when caller wants to create a new template.
	 *
	 * @return the dialog mode
	 */
	protected int getDialogMode()
	{
		return this.dialogMode;
	}

    public boolean isTemplate() 
    {
        return this.dialogMode == TEMPLATE_MODE;
    }
	
    protected boolean isTemplateContext()
    {
        // Template mode is detected from the first context object being a template container or a
        // template. init sets the dialog mode from this.
        return getContext() != null && 
               ((getContext().getFirst() instanceof CZFWTemplateContainer) || (getContext().getFirst() instanceof CZFWTemplate));
    }
    
    /** 
     * initialize a modal or non-modal dialog.  This method creates a default attribute list and panel hierarchy and
     * the Busy Dialog.
     * 
     * Subclass  should override this,  to customize the attribute list and panel hierarchy
     */
	protected void init()
	{
		// Create store data object
		storedData = new Hashtable();

        
        attrList = getAttrList();
        if (isTemplateContext())
        {
            setDialogMode(TEMPLATE_MODE);
        }
        else
        {
            setDialogMode(CONFIG_MODE);
        }
        if (isInitValid())
        {   
            showBusyDialog();
        
            // create the panel hierarchy for GUI and attribute list
            panelHierarchy = createPanelHierarchy();
    
            CZFWHierarchy h = getHierarchy(attrList);
            
            panelHierarchy.setHierarchy(h);
            
            // if handle is set, then we can retrieve the base object type to check for additional panels
            CZFWBasePanel panel = null;
            // A handle is needed to learn the object type. Panels that declare no types take the
            // dialog's type.
            if (getHandle() != null)
            {
                String dlgObjType = getHandle().getTypeAsString();
                
                // panels without object types get the dialog's object type
                for (int i = 0; i < panelHierarchy.getPanels().size(); i++)
                {
                    panel = (CZFWBasePanel)panelHierarchy.getPanels().get(i);
                    if (panel.getPanelObjectTypes() == null)
                    {
                        panel.addToPanelObjectTypes(dlgObjType);
                    }
                }
            }
            
           
            // create the operational status listener
            operStatusListener = new OperStatusListener(this);
            
            okWasChosenFlag = false;
        }			
	}
    
    /**
     * Create the panel hierarchy for management of multiple panels.  
     * Override this to provide non-CZPanelHierarchy functionality. 
     * 
     * @return a new CZPanelHierarchy
     */
    public CZPanelHierarchy createPanelHierarchy()
    {
        return new CZPanelHierarchy();
    }
    
	
	/**
	 * For platform objects the dialog is valid only with a non-empty attribute list. Because
	 * needsPlatformFiltering returns true here, only non-platform contexts defer to the base
	 * check.
	 */
	protected boolean isInitValid()
	{
        if (needsPlatformFiltering() && isPlatformObject())
        {
		    return attrList != null && attrList.size() > 0;
        }
        else
        {
            return super.isInitValid();
        }
	}
	
	protected void handleInitInvalid()
	{
		CZFWOptionDialog.showError(
			parent,
			CZRResBundle.getString(
				"com.dorvovan.zms.cz.resources.",
				"properties.framework-errors",
				"nullAttrList"));
				
		closeWasChosen();
	}
    
    protected void display()
    {
        hideBusyDialog();
        
        super.display();
    }
    
    /**
     * A new manager is made on every call, so the caller must hide the previous one first.
     */
    protected void showBusyDialog()
    {
        if (displayBusyDialog())
        {
            busyDialogManager = new CZFWBusyDialogManager();
            busyDialogManager.show();
        }
    }
    
    protected void hideBusyDialog()
    {
        if (busyDialogManager != null)
        {
            busyDialogManager.hide();
            busyDialogManager.dispose();
        }        
    }
	
	/**
	 * The busy dialog is off by default. Subclasses enable it by overriding this.
	 */
	protected boolean displayBusyDialog()
	{
		return false;
	}
	
	/**
	 * Never returns null: a missing applicability list becomes an empty table. attrList itself can
	 * still be left null.
	 */
	protected Hashtable getAttrList()
	{

        this.attrList = getApplicability();

		if (attrList == null)
		{
			return new Hashtable();
		}
		else
		{
			return attrList;
		}
		
		
	}
    
    /**
     * Get the attributes that apply to the object and its subordinate objects, keyed by object type.
     * 
     * @return hashtable of attribute lists, one per object type.
     */
    protected Hashtable getApplicability()
    {
        Hashtable applicability = new Hashtable();
        
        // get baseData object
        BaseData data = createFakeData();
        
        Vector datas = getDataList(data);
    
        for (int i = 0; i < datas.size(); i++)
        {
            BaseData obj = (BaseData)datas.get(i);
            obj.createAllAttributes();
            applicability.put(obj.getHandle().getTypeAsString(), obj.makeAttrList());
        }
        
        
        return applicability;
    }
    
    
    /**
     * Get the list of constituent data objects.
     * 
     * @param data is data that may be composite and have components.
     * @return Vector of data objects,  included are data object components and the data object passed in.
     */
    protected Vector getDataList(BaseData data)
    {
        Vector list = new Vector(getInnerDataObjects(data));
 
        list.add(data);
            
        
        return list;
        
    }

    /**
     * Get the inner components of a data object
     * 
     * @param data data that may be composite and have components.
     * @return Vector of data objects,  or an empty vector if no components exist.
     */
    protected Vector getInnerDataObjects(BaseData data)
    {
        if (data instanceof CSCompositeData)
        {
            return ((CSCompositeData)data).getComponents();
        }
        else
        {
            return new Vector();
        }
    }

    /**
     * True if template hierarchy has platform-specific filtering enabled.
     * 
     * @return true if template hierarchy is to be filtered to platform types
     */
    public boolean needsPlatformFiltering()
    {
        return true;
    }
    
    /**
     * True if context is a platform.
     * 
     * @return <code>boolean</code> true if context is platform.
     */
    public boolean isPlatformObject()
    {
        // Only the first selection is examined. A handle without a "Device" sub-handle means the
        // context is not a platform object.
        return context != null && context.getSelection(0).getHandle() != null ? ((EntityHandle)context.getSelection(0).getHandle()).getHandle("Device") != null : false;
    }

    public String getTargetDeviceType()
    {
        String deviceType = null;
        // This throws if the selection has no "Device" handle. Callers should check
        // isPlatformObject first.
        if (context != null && context.getSelection(0) != null &&
            context.getSelection(0).getHandle() != null)
        {
            deviceType = ((EntityHandle)context.getSelection(0).getHandle()).getHandle("Device").getTypeAsString();
        }
        return deviceType;
    }

    
    /**
     * Get the hierarchy for the panels to be used with this ConfigDialog.  Subclasses must implement this.  
     * 
     * @param attrs hashtable of attributes applicable to this object
     * 
     * @return CZFWHierarchy representing hierarchy of displayable panels related to the main context object type.
     */
    protected abstract CZFWHierarchy getHierarchy(Map attrs);

    /**
	 * Returns the data object for the dialog, filled with the values from the panels
	 * unless the dialog is a status dialog.
	 *
	 * @return BaseData data object for the dialog.
	 */
	protected BaseData getDataObject()
	{
        // Builds or reuses the request data. In template mode the template and its entity data are
        // created together, and the entity becomes the dialog data, so panel values extracted into
        // data end up inside the template. A dialog of type 2 is never filled from the panels:
        // only types other than 2 run extractData and the special value hooks.
        CZFWLog.level2Trace("CZBaseConfigDialog - getDataObject()");
        BaseData retData;
        
		// create the return data object
		if (isTemplate())
		{
            if (this.templateData == null)
            {
                this.templateData = new CSTemplateData();
                this.templateData.createAllAttributes();
                this.templateData.setHandle(getHandle());
                CSEntityData entityData = (CSEntityData) createFakeData();
                entityData.createAllAttributes();
                templateData.setEntityData(entityData);
                this.data = entityData;
            }
            retData = this.templateData;
		}
        else
        {
            if (data == null)
            {
                data = createFakeData();
                data.createAllAttributes();
                data.setHandle(getHandle());
            }
            retData = data;
        }
        
		// Fill group for new object, before processing the containers.
		if (getDialogType() == CZFWBaseDialog.ADD)
		{
			retData.setHandle(getHandle());
			setObjectGroup(retData);
            if (templateData != null)
            {
                templateData.setTemplateCategory(2);                    
            }
		}
        if (getDialogType() != CZFWBaseDialog.VIEW)
        {
    		extractData();
    		setSpecialForPanels(data);
            setSpecialAttributeValues(data);
            // The extracted entity is set back on the template, because extractData wrote into
            // data and not into the template's own entity reference.
            if (isTemplate())
            {
                this.templateData.setEntityData((CSEntityData)data);
            }
		}
        
		return retData;
	}
    
    protected void setSpecialForPanels(BaseData data)
    {
        for (int i = 0; i < panelHierarchy.getPanels().size(); i++)
        {
            CZFWBasePanel panel = (CZFWBasePanel)panelHierarchy.getPanels().get(i);
            panel.setSpecialAttributeValues(data);
        }
    }
	
	/**
	 * Every constituent object, components and the outer data alike, is filled from panel
	 * attributes of its own type. Template name and description come from the header fields, which
	 * exist only when createTemplateHeaderPanel has run.
	 */
	protected void extractData()
    {
        Vector dataList = getDataList(data);
            
        for (int j = 0; j < dataList.size(); j++)
        {
            BaseData obj = (BaseData)dataList.get(j);
            getDataFromPanels(obj);
        }
        if (isTemplate())
        {
            templateData.setTemplateName(templateDataNameTf.getText());
            templateData.setDescription(templateDescrTf.getText());
        }
	}
	
    /**
     * Set data with values from panels.
     * 
     * @param data BaseData object to be modified with values from panels.
     */
    private void getDataFromPanels(BaseData data)
    {
        // Entity data is extracted with the extra false argument, the same one used elsewhere for
        // entity merges.
        if (data instanceof CSEntityData)
            ((CSEntityData)data).extractFromAttrList(getPanelAttributes(data.makeAttrList(), data.getHandle().getTypeAsString()), false);
        else
            data.extractFromAttrList(getPanelAttributes(data.makeAttrList(), data.getHandle().getTypeAsString()));
    }

	
	/**
	 * Set the object group id for this configuration data object from its parent handle.
	 *
	 * @param data BaseData object specifying configuration data for a managed object derived from BaseData.
	 */
	protected void setObjectGroup(BaseData data)
	{
		// Requires an EntityHandle whose parent handle has a group id. Otherwise this throws.
		EntityHandle dataHandle = (EntityHandle) data.getHandle();
		dataHandle.setGroupId(dataHandle.getParentHandle().getGroupId().getCurrentValue());
	}

    /**
        Remove the specified panel from the dialog.
        @param panel the panel to remove.
    */
    public void removePanelFromDialog(CZFWBasePanel panel)
    {
        panelHierarchy.remove(panel);
        if (configCardsPanel != null)
        {
            configCardsPanel.remove(panel);
        }
    }
    
    public void addPanelToInternalStore(CZFWBasePanel panel)
    {
		panelHierarchy.addPanelToInternalStore(panel);
    }

    public void removePanelFromInternalStore(CZFWBasePanel panel)
    {
		panelHierarchy.remove(panel);
    }    
    
    /**
        Returns true if the specified panel is part of the panel hierarchy.
        @return <code>boolean</code> true if the panel is in the dialog hierarchy.
    */
    protected boolean isPanelInHierarchy(CZFWBasePanel panel)
    {
        // Any failure, including a missing hierarchy, counts as not found.
        boolean found = true;
        try
        {
            List panels = getPanelHierarchy().getPanels();
            found = panels.contains(panel);
        }
        catch (Exception e)
        {
            found = false;
        }
        return found;
    }
    
    public void addPanelToDialog(Object parent, CZFWBasePanel panel)
    {
        addPanelToDialog(parent, panel, -1);
    }    

    public void addPanelToDialog(CZFWBasePanel panel)
    {
        addPanelToDialog(null, panel);
    }
    
    /**
     * index -1 is passed to the hierarchy by the two shorter overloads. panel must not be null:
     * hasReadOnlyPollableAttributes is called on it unguarded, even though two checks test for
     * null.
     */
    public void addPanelToDialog(Object parent, CZFWBasePanel panel, int index)
    {
		panelHierarchy.add(parent, panel, index);

        if (configCardsPanel != null)
        {
            configCardsPanel.add(panel, panel.getPanelName());
        }

        // give the panel the composite data object
        notifyCompositeDataSet(panel);

        if (panel != null)
        {
            // give the panel the error listener
            panel.setErrorListener(this);
        }
        
        if (panel.hasReadOnlyPollableAttributes())
        {
            // The refresh button is added only once, at position 1 of the button panel, when the
            // first panel with pollable read-only attributes arrives.
            if (btnSet != null && btnSet.getButton("CZFWStdBtn-Refresh") == null)
            {
                btnSet.addButton("CZFWStdBtn-Refresh");
                JButton btn = btnSet.getButton("CZFWStdBtn-Refresh");
                btn.setIcon(refreshIcon);
                buttonPanel.addButton(btn, 1);
            }
        }
       
        if (getConfigPreferences().displayConfigPanelBorder())
        {
            panel.setBorder(LineBorder.createGrayLineBorder());
        }

        resizeDialog(panel);
        
        if (panel != null)
        {
            // Dialog types 2 and 3 are read-only, as in createConfigPanel.
            panel.setReadOnly(dialogType == CZFWBaseDialog.VIEW
			                  || dialogType == CZFWBaseDialog.CACHED_DATA);
        

            if (panel.getPanelObjectTypes() == null)
            {
                panel.addToPanelObjectTypes(getHandle().getType().getCurrentValueAsString());
            }
        
        }
    }
    
    protected void setRefreshButtonEnabled(boolean value)
    {
        if (btnSet != null && btnSet.getButton("CZFWStdBtn-Refresh") != null)
        {
            JButton btn = btnSet.getButton("CZFWStdBtn-Refresh");
            btn.setEnabled(value);
        }
    }
    
    
    public BaseData getDialogData()
    {
        return this.data;
    }
    
    public short getOverwrite()
    {
        return this.overwrite;
    }
    
    public void setOverwrite(short force)
    {
        this.overwrite = force;
    }
    
	public short getOverwriteAction()
	{
		return this.overwriteAction;
	}

	public void setOverwriteAction(short force)
	{
		this.overwriteAction = force;
	}
    
    /**
     * Make the GET request, if applicable.
     */
    public void makeGetRequest()
    {
        if (isMod() || isView())
        {
            makeServerRequest(ZMSRequestTypes.GET, this);
            
            if (needsRefresh())
            {
                makeServerRequest(ZMSRequestTypes.PS_GET_OPER_INFO, operStatusListener);
            }
        }
        else if (isBulkModify())
        {
            if (context.getFirst().getTemplateTypeForModify() == null)
            {
                retrieveDefaultTemplate();
            }
        }
        else
        {
            hideBusyDialog();
        }
    }
    
    /**
     * Make the OPER request, if applicable.
     */
    public void makeOperRequest()
    {
    	if (dialogType != CZFWBaseDialog.ADD)
		{
			if (needsRefresh())
			{
				makeServerRequest(ZMSRequestTypes.PS_GET_OPER_INFO, operStatusListener);
			}
		}
		else
		{
			hideBusyDialog();
		}
    }
    
    /**
     * Make the modify request.
     */
    public void makeModifyRequest(boolean force)
    {
        if (force)
        {
            this.overwrite = 1;
        }
        else
        {
            this.overwrite = 0;
        }
        
        makeServerRequest(ZMSRequestTypes.MODIFY, this);
    }
    
    public void makeModifyActionRequest(boolean force)
    {
        if (force)
        {
            this.overwriteAction = 1;
        }
        else
        {
            this.overwriteAction = 0;
        }
        
        makeServerRequest(ZMSRequestTypes.MODIFY, this);
    }
    
    
    /**
     * @return a <code>List</code> of composite <code>BaseData</code>  that correspond to Configuration Panels.
     */
    public CZFWPositionalList getCompositeDataObjects()
    {
        return this.compositeData;
    }
    
    /**
     * Set the special attribute values that are unique to this type of object.  Subclasses may override this.
     * 
     * @param dataObject is created in getDataObject and contains all the applicable attributes for hierarchy.
     */
    protected void setSpecialAttributeValues(BaseData dataObject)
    {
        ;
    }
    
    /**
     * A template object splits into templateData plus its entity, which becomes the dialog data.
     * The template name field is not overwritten on add, so the name the user typed survives. The
     * update listener receives a clone, so it never shares the dialog's live object. A missing
     * clientData defaults to byte 0 before the cast to Byte.
     */
    protected void setDataObject(BaseData newData)
    {
        if (isDataValid(newData))
        {
            if (newData instanceof CSTemplateData)
            {
                this.templateData = (CSTemplateData) newData;
                this.data = this.templateData.getEntityData();
                if (!isAdd())
                {
                    templateDataNameTf.setText(this.templateData.getTemplateName().getCurrentValue());
                }
                templateDescrTf.setText(this.templateData.getDescription().getCurrentValue());
            }
            else
            {
                this.data = newData;
            }
            if (updateListener != null)
            {
                BaseData cloneData;
                if (isTemplate())
                {
                    cloneData = (BaseData)templateData.clone();
                }
                else
                {
                    cloneData = (BaseData)data.clone();
                }

                
                if (clientData == null)
                {
                    clientData = new Byte((byte) 0);
                }
                updateListener.dialogUpdated(cloneData, (Byte)clientData);
            }
        }
    }    

    /**
     * New data is accepted when the dialog has no data yet. Otherwise its type must equal the
     * dialog data type, or that type with "Template" appended. Example: with dialog type "Foo",
     * both "Foo" and "FooTemplate" pass. This throws if newData or its handle is null while dialog
     * data is set.
     */
    protected boolean isDataValid(BaseData newData)
    {
        boolean valid = false; 
        if (this.data == null)
        {
            valid = true;
        }
        else
        {
            String dataType = data.getHandle().getTypeAsString();
            
            valid = dataType.equals(newData.getHandle().getTypeAsString()) || 
                    (new StringBuffer()).append(dataType).append("Template").toString().equals(newData.getHandle().getTypeAsString());
        
        }
                
        return valid;
        
    }
    
    protected void setCompositeDataObject(BaseData data, int index)
    {
        if (this.compositeData != null)
        {
            this.compositeData.add(index, data);
        }
    }
    
    protected void clearCompositeDataObjects()
    {
        if (this.compositeData != null)
        {
            this.compositeData.clear();
        }
    }
    
    protected BaseData getOperStatusDataObject()
    {
        this.operStatusData = createOperStatusDataObject();
        return operStatusData;
    }
    
    protected void setOperStatusDataObject(BaseData operStatusData)
    {
        this.operStatusData = operStatusData;
    }
    
    /**
     * Create a PSData object to request operational data from the server
     * for this dialog, holding the panels' status attributes.
     * Override this to create a different data object.
     *
     * @return the operational status data object.
     */
    protected BaseData createOperStatusDataObject()
    {
        return new PSData((EntityHandle)createPSHandle(), getPanelAttributes(2));
    }
    
    protected BaseHandle createPSHandle()
    {
        return getHandle();
    }
    
    /**
     * Get the service object for this data object.
     * 
     * @return CZSService object for system service that handles the associated
     *         requests and responses.
     */
    protected CZSService getService()
    {
        return CZSConfigService.instance();
    }
    
    /**
     * Create the appropriate request for the type of object referenced by this
     * dialog panel.
     * 
     * @param requestType byte representing type of request to create.
     * @return CZSServiceRequest object that represents the major request from
     *         this dialog panel.
     */
    protected CZSServiceRequest getServerRequest(byte requestType)
    {
        CZFWLog.level2Trace("CZBaseConfigDialog - getServerRequest()");
        // Status requests (100) go to the performance path. Every other type is a configuration
        // request.
        if (requestType == ZMSRequestTypes.PS_GET_OPER_INFO)
        {
            return getPerfServerRequest(requestType);
        }
        else
        {
            return getConfigServerRequest(requestType);
        }
    }

	protected void processDataFromResponse(CZSServiceResponse response)
    {
        CZFWLog.level2Trace("CZSBaseConfigDialog - processDataFromResponse(..)");
        

	    for (int j = 0; j < response.getResponse().size(); j++)
	    {
    		BaseData newData = response.getData(j);

		
    		processDataFromResponseElement(newData, response.getCompositeData(j));
	    }

	}

	/**
	 * Composite data replaces the stored list only when the dialog already holds data and the
	 * response data passes the type check. Panels are told only when the list is not empty.
	 * processServerResponse runs for every element regardless.
	 */
	protected void processDataFromResponseElement(BaseData newData, List compositeData)
    {
        boolean valid = isDataValid(newData);

		if (getDialogData() != null && valid)
		{
            CZFWLog.level2Trace("CZSBaseConfigDialog - processDataFromResponseElement : got dialog data(..)");
			setDataObject(newData);
			clearCompositeDataObjects();

			BaseData cData = null;
			for (int i = 0; i < compositeData.size(); i++)
			{
				cData = (BaseData)compositeData.get(i);
				setCompositeDataObject(cData, i);
			}

			if (!(compositeData.isEmpty()))
			{
				notifyCompositeDataSet();
			}
		}

        processServerResponse(newData);
	}

    /**
	 * Create the request for configuration data.
	 *
	 * @param requestType byte representing type of request to create.
	 * @return CZSServiceRequest is the request that is sent to the server, or null if it has no elements.
	 */
	protected CZSServiceRequest getConfigServerRequest(byte requestType)
	{
        CZFWLog.level2Trace("CZSBaseConfigDialog - getConfigServerRequest(..)");
        
		CZSServiceRequest request = new CZSServiceRequest();
		request.setRequestType(requestType);
        Vector dataTypes = new Vector();
        CZSServiceRequestElement requestElement = getServiceRequestElement(requestType);
        
        if (requestElement != null)
        {    
            request.add(requestElement);
            dataTypes.add(requestElement.getData().getHandle().getTypeAsString());
        }
   
        for (int i = 0; i < panelHierarchy.getPanels().size(); i++)
        {
            Vector elements = ((CZFWBasePanel)panelHierarchy.getPanels().get(i)).getServiceRequestElements(requestType);
        
            if (elements != null)
            {
                for (int j = 0; j < elements.size(); j++)
                {
                    requestElement = (CZSServiceRequestElement)elements.get(j);
                
                    if (requestElement != null)
                    {
                        // The position in dataTypes matches the element position in the request,
                        // because both are appended together. getData(hasData) depends on this
                        // ordering.
                        int hasData = dataTypes.indexOf(requestElement.getData().getHandle().getTypeAsString());

                        if (hasData == -1)
                        {
                            request.add(requestElement);
                            dataTypes.add(requestElement.getData().getHandle().getTypeAsString());
                        }
                        else
                        {
                            CSEntityData oldElemData = (CSEntityData)request.getData(hasData);
                            CSEntityData newElemData = (CSEntityData)requestElement.getData();
                        
                            oldElemData.extractFromAttrList(newElemData.makeModifiedAttrList(), false);
                        }                  
                    }
                }
            }
        }
        
        if (request.getRequestElements().size() == 0)
        {   
            return null;
        }
        if (requestType == ZMSRequestTypes.MODIFY)
        {
            request.setOverwrite(this.overwrite);
        }
       
		return request;
	}
    
	/**
	 * Builds the operational status request, request type 100. Status objects that have no
	 * attributes are skipped. Objects of the same type are merged by putting all their attributes
	 * into the first one's list, which assumes makeAttrList returns the live table and not a copy.
	 * The result is null when there is nothing to ask for.
	 */
	protected CZSServiceRequest getPerfServerRequest(byte requestType)
	{
        Vector dataList = new Vector();
        Vector dataTypes = new Vector();
        BaseData statusData = null;
        
        statusData = getOperStatusDataObject();

        if (statusData.makeAttrList().size() > 0)
        {
			dataList.add(statusData);
			dataTypes.add(statusData.getHandle().getTypeAsString());         
        }
        
        for (int i = 0; i < panelHierarchy.getPanels().size(); i++)
        {
            Vector psDataList = ((CZFWBasePanel)panelHierarchy.getPanels().get(i)).getStatusDataObjects();
            
            if (psDataList != null)
            {
                for (int j = 0; j < psDataList.size(); j++)
                {
                    statusData = (PSData)psDataList.get(j);
            
                    // only status data with attributes is requested
                    if (statusData != null  && statusData.makeAttrList().size() > 0)
                    {
                        
                        
                        int hasData = dataTypes.indexOf(statusData.getHandle().getTypeAsString());
                       
                
                        if (hasData == -1)
                        {
                            dataList.add(statusData);
                            dataTypes.add(statusData.getHandle().getTypeAsString());
                        }
                        else
                        {
                            PSData oldData = (PSData)dataList.get(hasData);
                            oldData.makeAttrList().putAll(statusData.makeAttrList());
                        }                  
                    }
                }
            }         
        }

		CZSServiceRequest request = null;
        
        if (dataList.size() > 0)
        {
		    request = new CZSServiceRequest(dataList);
        }

		return request;
	}
    
	
	
	/**
	 * Create the request element for configuration data.
	 *
	 * @param requestType byte representing the request type.
	 * @return CZSServiceRequestElement for this data's configuration.
	 */
	protected CZSServiceRequestElement getServiceRequestElement(byte requestType)
	{
		BaseData reqData = getDataObject();
        
        if (reqData == null)
        {   
            return null;
        }    
        
        // collect the composite data from the panels
        prepareCompositeData(requestType);
        
		CZSServiceRequestElement requestElement = new CZSServiceRequestElement(reqData, getCompositeDataObjects());

		// Unmodified composite entries are dropped first, so the emptiness test below only sees
		// real changes.
		if (requestType == ZMSRequestTypes.MODIFY)
		{
			requestElement.removeUnmodifiedCompositeData();
		}

		if (requestType == ZMSRequestTypes.GET)
		{
			requestElement.setFilter(getFilterForGetRequest());
		}
		
		if (requestType == ZMSRequestTypes.MODIFY &&  !hasDataChanged() && getCompositeDataObjects().isEmpty())
		{
			return null;
		}

		return requestElement;
	}
	
	/**
	 * In template mode the template's own changed state decides, not that of its entity.
	 */
	protected boolean hasDataChanged()
	{
	    if (isTemplate())
        {
            return this.templateData.hasChanged();
        }
        else
        {
		    return this.data.hasChanged();
        }
	}

    /**
     * Send a request of the given type to the server for the dialog and its panels.
     * When simulating, a fake response is processed instead.
     * 
     * @param requestType type of request to make
     * @param listener is the callback for the request.
     */
    protected void makeServerRequest(byte requestType, CZSServiceResponseListener listener)
    {
        setCurrentRequestType(requestType);
        
        if (!CZAAppController.SIMULATING)
		{
			super.makeServerRequest(requestType, listener);
			
	        // now make the server request to the panels
	        for (int i = 0; i < panelHierarchy.getPanels().size(); i++)
	        {
	            CZFWBasePanel panel = (CZFWBasePanel)panelHierarchy.getPanels().get(i);
	            panel.setCurrentRequestType(requestType);
	            panel.makeServerRequest(requestType); 
	        }
		}
		else
		{
            // processServerResponse dispatches on clientData, so it must hold the request type
            // before the fake response is processed.
            this.clientData = new Byte(requestType);
            requestSuccess = true;
            fakeServerRequest();
			
			// now make the server request to the peer panels
			for (int i = 0; i < panelHierarchy.getPanels().size(); i++)
			{
                if (panelHierarchy.getPanels().get(i) instanceof CZPeerConfigPanel)
                {
                    ((CZFWBasePanel)panelHierarchy.getPanels().get(i)).makeServerRequest(requestType); 				    
                }
			}
		}
        
        setOverwriteAction((short) 0);
    }
    
    protected byte getCurrentRequestType()
    {
        return currentRequestType;
    }
    
    protected boolean isCurrentRequestGet()
    {
        return getCurrentRequestType() == ZMSRequestTypes.GET;
    }
    
    protected boolean isCurrentRequestAdd()
    {
        return getCurrentRequestType() == ZMSRequestTypes.ADD;
    }
    
    protected boolean isCurrentRequestMod()
    {
        return getCurrentRequestType() == ZMSRequestTypes.MODIFY;
    }
    
    /**
     *
     * Returns whether to close dialog after successful ADD request.
     *
     * @return <code>boolean</code> true if dialog closes after ADD
     */
    protected boolean closeAfterAdd()
    {
        return this.closeAfterAdd;
    }
    
    /**
     *
     * Sets whether to close dialog after successful ADD request.  The default is false.
     *
     * @param close true if dialog closes after ADD
     */
    protected void setCloseAfterAdd(boolean close)
    {
        this.closeAfterAdd = close;
    }
    
    
    /**
     *
     * Returns whether to close dialog after successful MOD request.
     *
     * @return <code>boolean</code> true if dialog closes after MOD
     */
    protected boolean closeAfterModify()
    {
        return this.closeAfterModify;
    }
    
    /**
     *
     * Sets whether to close dialog after successful MOD request.  The default is false.
     *
     * @param close true if dialog closes after MOD
     */
    protected void setCloseAfterModify(boolean close)
    {
        this.closeAfterModify = close;
    }
    
    public void fakeServerRequest()
    {
        BaseData fakeData = createFakeData();
        if (fakeData != null)
        {
            processServerResponse(fakeData);
        }
    }
    
    abstract public BaseData createFakeData();
    
    public void processServerResponse(Hashtable staticData)
    {
        CZFWLog.addError("CZBaseConfigDialog - processServerResponse(Hashtable) -Not Implemented");
    }
    
    /**
     * This method will update the panels with the result of the server call.
     * 
     * @param responseData BaseData containing the results of the request
     *            executed on the server.
     */
    public void processServerResponse(BaseData responseData)
    {
        CZFWLog.level2Trace("CZBaseConfigDialog - processServerResponse()");
        if (responseData instanceof CSTemplateData)
        {
            responseData = ((CSTemplateData)responseData).getEntityData();
        }
        
        if (clientData != null)
        {
            switch ((Byte)clientData)
            {
                case ZMSRequestTypes.GET :
                    updatePanels(responseData);
                    break;

                case ZMSRequestTypes.ADD :
                    if (requestSuccess && context != null)
                    {
                        addToDataModel();
                    }
                    postAddProcess(responseData);
                    break;
                    
                case ZMSRequestTypes.MODIFY :
                    if (requestSuccess && context != null)
                    {
                        modifyDataModel();
                    }
                    postModifyProcess(responseData);
                    break;
                
                default :
                    break;
            }
        }
    }
    
    /**
     * This method will update the panels with the data of a server notification.
     * 
     * @param responseData BaseData object received with the notification.
     */
    public void processServerNotificationResponse(BaseData responseData)
    {
        CZFWLog.level2Trace("CZBaseConfigDialog - processServerNotificationResponse()");
        if (responseData instanceof CSEntityData)
        {
            setClientData(new Byte(ZMSRequestTypes.MODIFY));
            setDataObject(responseData);
        }
        else if (responseData instanceof PSData)
        {
            setClientData(new Byte(ZMSRequestTypes.PS_GET_OPER_INFO));
        }
        processServerResponse(responseData);
    }
    
    
    
    /**
     * Set the response and process it if the request succeeded.
     * Signals event to mark that the service request processing is complete.
     * 
     * @param response CZSServiceResponse object, may contain an error from the server.
     */
    public void update(CZSServiceResponse response)
    {
        this.czsServiceResponse = response;
        
        setClientData(response.getInvokingRequest().getClientData());

        requestSuccess = isSuccessful(response);

        getRequestManager().receivedResponse(this);

        // process the response if successful
        if (!requestSuccess)
        {
            return;
        }

		processDataFromResponse(response);
        
        if (isCurrentRequestAdd())
        {
            clearCompositeDataObjects();
        }
    }
    
    /**
     * Set the dialog update listener (the callback) for passing updates.
     */
    public void setDialogUpdateListener(CZDialogUpdateListener listener)
    {
        this.updateListener = listener;
    }
    
    /**
     * Get the dialog update listener (the callback) for passing updates.
     */
    public CZDialogUpdateListener getDialogUpdateListener()
    {
        return this.updateListener;
    }
    
    /**
     * Creates a new data object with a newly created handle.  Override this method if the process of 
     * creating the data object should be customized.
     */
    protected BaseData createDataObject()
    {
        BaseData newData = createFakeData();
        newData.setHandle(createHandle());
        return newData;
    }
    
    /**
     * Create a handle to be associated with the data object that this dialog represents.
     *
     * @return BaseHandle for determining the managed resource type for this data object.
     */
    abstract protected BaseHandle createHandle();
	
	/**
	 * Creates the handle lazily and caches it. Later calls return the same handle until setHandle
	 * replaces it. In template mode, a dialog of add type gets a fresh TemplateHandle built from
	 * the context's first object type. Other template dialogs reuse that object's handle. Config
	 * dialogs call createHandle.
	 */
	protected BaseHandle getHandle()
	{
		if (handle == null)
		{
            if (isTemplate())
            {
                if (isAdd())
                {
                    handle = new TemplateHandle(context.getFirst().getType(), 0, 0);
                }
                else
                {
                    handle = getContext().getFirst().getHandle();
                }
            }
            else
            {
                handle = createHandle();
            }
		}
		return handle;
	}
    
    public BaseHandle getCreatedHandle()
    {
        return getHandle();
    }
	
    /**
     *  @param attrData Hashtable of attribute data
     */
    public void updatePanels(Hashtable attrData)
    {
        for (int i = 0; i < panelHierarchy.getPanels().size(); i++)
        {
            ((CZFWBasePanel)panelHierarchy.getPanels().get(i)).processServerResponse(attrData, null);
        } 
    }
         
    /**
     * Data that passes the type check is expanded into its components. Other data goes to the
     * panels unchanged. Every panel sees every object.
     */
    public void updatePanels(BaseData attrData)
    {
        Vector dataList = null;
        
        if (isDataValid(attrData))
        {
            dataList = getDataList(attrData);
        }
        else
        {
            dataList = new Vector();
            dataList.add(attrData);
        }
        
        for (int i = 0; i < panelHierarchy.getPanels().size(); i++)
        {
            for (int j = 0; j < dataList.size(); j++)
            {
                BaseData data = (BaseData)dataList.get(j);
                ((CZFWBasePanel)panelHierarchy.getPanels().get(i)).processServerResponse(data);
            }
        } 
    }
    
    /**
     * The selected tree object takes a clone of the data and a change event of kind 2. Nothing
     * happens when preferences are missing or disable model updates.
     */
    protected void modifyDataModel()
    {
        CZFWBaseObject treeObj = context.getSelection(0);
        if (getConfigPreferences() == null) return;
        if (!(getConfigPreferences().updateDataModel())) return;
        CZFWListRequestDataModel model =
            (CZFWListRequestDataModel) treeObj.getListRequestMgr();
        if (model != null)
        {
            BaseData cloneData;
            if (isTemplate())
            {
                cloneData = (BaseData)templateData.clone();
            }
            else
            {
                cloneData = (BaseData)data.clone();
            }
            treeObj.setData(cloneData);
            Vector vec = new Vector();
            vec.add(treeObj);
            CZFWModelChangeEvent event =
                new CZFWModelChangeEvent(CZFWModelChangeEvent.DIALOG_MODIFY_REQUEST, vec);
            model.updateModel(event);
        }
    }

    /**
     * Skipped when the tree object has notification service enabled. The clone is reported under
     * the selected object with change event kind 1.
     */
    protected void addToDataModel()
    {
        CZFWBaseObject treeObj = context.getSelection(0);
        if (getConfigPreferences() == null) return;
        if (!(getConfigPreferences().updateDataModel()))
        {
            return; 
        }
        if (treeObj.isNotificationServiceEnabled())
        {
            return;
        }
        
        CZFWListRequestDataModel model =
            (CZFWListRequestDataModel) treeObj.getListRequestMgr();
        if (model != null)
        {
            BaseData cloneData;
            if (isTemplate())
            {
                cloneData = (BaseData)templateData.clone();
            }
            else
            {
                cloneData = (BaseData)data.clone();
            }
            
            Vector vec = new Vector();
            vec.add(cloneData);
            
            CZFWModelChangeEvent event =
                new CZFWModelChangeEvent(
                    CZFWModelChangeEvent.DIALOG_ADD_REQUEST,
                    treeObj,
                    vec);
            model.updateModel(event);
        }
    }
    
    
    protected Hashtable getPanelAttributes(Hashtable hash)
    {
        return panelHierarchy.getPanelAttributes(hash);
    }

    
    protected Hashtable getPanelAttributes(Hashtable hash, String objectType)
    {
        return panelHierarchy.getPanelAttributes(hash, objectType);
    }
    
    
    protected Hashtable getPanelAttributes(int access)
    {
        return panelHierarchy.getPanelAttributes(access);
    }
	
	/**
	 * Create separate name and description panel for a template.
	 * 
	*/
	protected JComponent createTopPanel()
	{
        if (isTemplate())
        {
            return createTemplateHeaderPanel();
        }
        else
        {
            return super.createTopPanel();
        }
    }
        
    protected JPanel createTemplateHeaderPanel()
    {
	    // Create basic information panel
        JPanel panel = new JPanel();
   	    panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
		panel.setBorder(new EmptyBorder(5,0,5,0));

        JPanel headerPanel = new JPanel();
            
        headerPanel.setBorder(new EmptyBorder(0,10,5,10));
        
        CZFWAttributeLayout layout = new CZFWAttributeLayout(headerPanel);
        
        templateDataNameTf = new CZFWTextField(20, 50);
        templateDataNameTf.setMinimumSize(templateDataNameTf.getPreferredSize());
        
        templateDescrTf = new CZFWTextField(25, 255);
        templateDescrTf.setMinimumSize(templateDescrTf.getPreferredSize());
        
        if (isView())
        {
            templateDataNameTf.setReadOnly(true);
            templateDescrTf.setReadOnly(true);
        }
        
        layout.addAttribute(getBaseString("TemplateName"), templateDataNameTf);
        layout.nextColumn();
        layout.addAttribute(getBaseString("TemplateDescr"), templateDescrTf);
        headerPanel.setMaximumSize(headerPanel.getPreferredSize());
        panel.add(headerPanel);
        panel.add(Box.createHorizontalGlue());
        panel.setMinimumSize(new Dimension(0, panel.getMinimumSize().height));
        panel.setBorder(new TitledBorder(CZRResBundle.getString(
    		"com.dorvovan.zms.cz.service.base.",
    		"properties.basedialog",
    		"IdentityInfo")));
		return panel;
    }
    
    /**
     * The config panel must be created inside the container before initConfigComponent runs. The
     * width is at least the top panel's minimum.
     */
    protected JComponent createCenterComponent()
    {
        JComponent centerComponent;
        
        if(isBulkModify())
        {
            centerComponent = createBulkModifyComponent();
        }
        else
        {
        	centerComponent = createConfigComponent();
        	createConfigPanel(getConfigPanelContainer());
            initConfigComponent();
        	centerComponent.setPreferredSize(new Dimension(Math.max(getMinTopPanelWidth(), getConfigPanelContainer().getPreferredSize().width),
        												   getConfigPanelContainer().getPreferredSize().height));
        }        

        return centerComponent;
    }
    
    protected abstract JComponent createConfigComponent();
    
    protected abstract JComponent getConfigPanelContainer();
    
    protected abstract void initConfigComponent();
    
    /**
     * With exactly one attribute row, a plain config panel is used instead of the table. Each bulk
     * row keeps column 0 and column 4 of the hierarchy row, plus a change flag that starts false.
     */
    protected JComponent createBulkModifyComponent()
    {
        for(int i = 0; i < getPanelHierarchy().getPanels().size(); i++)
        {
            ((CZFWBasePanel)getPanelHierarchy().getPanels().get(i)).setErrorListener(this);
        }
        
        Vector rows = getPanelHierarchy().getTableRows();
        if(rows.size() == 1)
        {
            JPanel configPanel = new JPanel();
            configPanel.setLayout(new BoxLayout(configPanel, BoxLayout.X_AXIS));
            configPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
            return createConfigPanel(configPanel);
        }
        
        CZFWTable table = getPanelHierarchy().getTable();
        mPopup = new JPopupMenu();
        mPopup.add(new BulkModifyTableAction(this, table, getDisplayString("ClearAll")));
        mPopup.add(new BulkModifyTableAction(this, table, getDisplayString("SelectAll")));
        table.addMouseListener(new BulkModifyTablePopupListener(this));
        
        Vector bulkModifyRows = new Vector();
        for(int i = 0; i < rows.size(); i++)
        {
            Vector row = (Vector)rows.get(i);
            Vector bulkModifyRow = new Vector();
            bulkModifyRow.addElement(row.get(0));
            bulkModifyRow.addElement(new Boolean(false));
            bulkModifyRow.addElement(row.get(4));
            
            bulkModifyRows.add(bulkModifyRow);
        }
        
        table.setModel(new CZSBulkModifyTableModel(bulkModifyRows.size()));
        table.addColumn(getBaseString("AttributeColumnTitle"), 0);
        table.addColumn(getBaseString("ChangeColumnTitle"), 1);
        table.addColumn(getBaseString("ValueColumnTitle"), 2);
        table.addRows(bulkModifyRows);
        DefaultTableColumnModel tableColumnModel = (DefaultTableColumnModel)table.getColumnModel();
        
		JScrollPane scrollPane = new JScrollPane(getPanelHierarchy().getTable(), 
		                                         JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, 
		                                         JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        
        
        // Rows are 2 pixels taller than the default. The viewport shows at most 30 rows plus 2
        // rows of slack. Example: 10 rows at height 18 give 600 by 216.
        int tableHeight = table.getRowHeight() + 2;       
        table.setRowHeight(tableHeight);
        
        int visibleRowCount = table.getRowCount();
        if(visibleRowCount > 30)
        {
            visibleRowCount = 30;
        }
        table.setPreferredScrollableViewportSize(new Dimension(600, (visibleRowCount + 2) * tableHeight));
        tableColumnModel.getColumn(0).setMinWidth(250);
        tableColumnModel.getColumn(0).setCellRenderer(new CZSBulkModifyTableCellRenderer());
        tableColumnModel.getColumn(1).setMaxWidth(75);
        tableColumnModel.getColumn(2).setMinWidth(150);
        tableColumnModel.getColumn(2).setCellEditor(new CZFWTableAttributeEditor());
        tableColumnModel.getColumn(2).setCellRenderer(new CZSBulkModifyTableCellRenderer());
        table.sizeColumnToFit(1);
        
		JPanel configPanel = new JPanel();
		configPanel.setLayout(new BoxLayout(configPanel, BoxLayout.Y_AXIS));
		
		CZFWMultiLineLabel label = new CZFWMultiLineLabel(getDisplayString("BulkModifyTableHeader"));
		label.setWrapStyleWord(true);
		configPanel.add(label);
		configPanel.add(Box.createVerticalStrut(10));
		configPanel.add(scrollPane);
		return configPanel;
    }

    static class BulkModifyTablePopupListener extends MouseAdapter 
    {
        private final CZBaseConfigDialog dialog;
        
        BulkModifyTablePopupListener(CZBaseConfigDialog dialog)
        {
            this.dialog = dialog;
        }
        
        public void mousePressed(MouseEvent e) 
        {
            maybeShowPopup(e);
        }

        public void mouseReleased(MouseEvent e) 
        {
            maybeShowPopup(e);
        }

        private void maybeShowPopup(MouseEvent e) 
        {
            if (e.isPopupTrigger()) 
            {
                dialog.mPopup.show(e.getComponent(), 
                           e.getX(), e.getY());
            }     
        }
    }

    static class BulkModifyTableAction extends AbstractAction 
    {
        private Component owner;
        private final CZBaseConfigDialog dialog;
    
        public BulkModifyTableAction(CZBaseConfigDialog dialog, Component o, String string) 
        {
            super(string);
            this.dialog = dialog;
            owner = o;
        }
    
        /**
         * The commands are compared with the localised labels the actions were created with.
         * Column 1 holds the change flag.
         */
        public void actionPerformed(ActionEvent e) 
        {
            String actionCommand = e.getActionCommand();
            CZFWTable table = (CZFWTable)owner;

            if (actionCommand.equals(dialog.getDisplayString("SelectAll"))) 
            {
                for(int i = 0; i < table.getRowCount(); i++)
                {
                    table.getModel().setValueAt(new Boolean(true), i, 1);
                }
                ((CZSBulkModifyTableModel)table.getModel()).fireTableChanged(new TableModelEvent(table.getModel(), 
                                                                                                      0, 
                                                                                                      table.getRowCount()));
            } 
            else if (actionCommand.equals(dialog.getDisplayString("ClearAll"))) 
            {
                for(int i = 0; i < table.getRowCount(); i++)
                {
                    table.getModel().setValueAt(new Boolean(false), i, 1);
                }
                ((CZSBulkModifyTableModel)table.getModel()).fireTableChanged(new TableModelEvent(table.getModel(), 
                                                                                                      0, 
                                                                                                      table.getRowCount()));
            }
        }
    }
    
    /**
     * Dialog types 0 and 5 get modify buttons, 1 gets add buttons, 2 and 3 get view buttons, and
     * any other type gets close only. btnSet is kept for addPanelToDialog and
     * setRefreshButtonEnabled.
     */
    protected JPanel createButtonPanel()
	{
		CZFWStandardButtonSet buttonSet;

		switch (dialogType)
		{
		    case CZFWBaseDialog.MOD :
		    case CZFWBaseDialog.BULK_MODIFY :
                buttonSet = createModifyButtonSet();
			    break;
			case CZFWBaseDialog.ADD :
		        buttonSet = createAddButtonSet();
				break;
			case CZFWBaseDialog.VIEW :
            case CZFWBaseDialog.CACHED_DATA :
				buttonSet = createViewButtonSet();
				break;
			default :
			    buttonSet = new CZFWCloseButtonSet(this, getHelpID());
			    break;
		}
        
        if (isModal())
        {
            buttonSet.setModalDialog(this);
        }
        btnSet = buttonSet;
		//Create the bottom panel
		buttonPanel = new CZFWButtonPanel(buttonSet);
		return buttonPanel;
	}

    protected CZFWStandardButtonSet createAddButtonSet()
    {
        return new CZFWResetDefaultAddCloseButtonSet(this, getHelpID());
    }
    
    /**
     * The save-template button is inserted at position 3 only when the first selection supports
     * custom templates. The refresh button is removed when there is nothing to poll.
     */
    protected CZFWStandardButtonSet createModifyButtonSet()
    {
        CZFWRefreshResetModifyCloseButtonSet buttonSet = new CZFWRefreshResetModifyCloseButtonSet(this, getHelpID());
        if (context != null)
        {
            CZFWBaseObject obj = context.getSelection(0);
            if (obj.isCustomTemplateSupported())
            {
                buttonSet.addButton(3, "CZFWStdBtn-SaveTemplate");
            }
        }
        if (!needsRefresh())
        {
            buttonSet.removeRefreshButton();
        }
        return buttonSet;
    }

	protected CZFWStandardButtonSet createCachedDataButtonSet()
	{
		return new CZFWApplyCloseButtonSet(this, getHelpID());
	}

	protected CZFWStandardButtonSet createViewButtonSet()
	{
		CZFWStandardButtonSet buttonSet = null;

        if (needsRefresh())
        {
            buttonSet = new CZFWRefreshCloseButtonSet(this, getHelpID());
        }
        else
        {
    		buttonSet = new CZFWCloseButtonSet(this, getHelpID());
		}

		return buttonSet;
	}
	
	/**
     *	Refreshes the operational data and the dynamic list panels.
	 */
	protected void refresh()
	{
		switch (dialogType)
		{     
			case CZFWBaseDialog.MOD :
			case CZFWBaseDialog.VIEW :
				makeServerRequest(ZMSRequestTypes.PS_GET_OPER_INFO, operStatusListener);
				for (int i = 0; i < panelHierarchy.getPanels().size(); i++)
				{
					CZFWBasePanel panel = (CZFWBasePanel)panelHierarchy.getPanels().get(i);
					if (panel instanceof CZDynamicListPanel)
					{
						((CZDynamicListPanel)panel).refresh();
					}
				}
				break;
			default :
				break;
		}
	}

    protected void reset()
    {
        for (int i = 0; i < panelHierarchy.getPanels().size(); i++)
        {
            ((CZFWBasePanel)panelHierarchy.getPanels().get(i)).reset();
        }

    }
    
    protected void resetDefaults()
    {
        for (int i = 0; i < panelHierarchy.getPanels().size(); i++)
        {
            ((CZFWBasePanel)panelHierarchy.getPanels().get(i)).resetDefaults();
        }

    }
    
         
   	/**
   	 * Every panel is validated, even after a failure, so that each invalid panel reports its
   	 * error.
   	 */
   	protected boolean validateAttrs()
    { 
    	
        boolean valid = true;
		
		for (int i = 0; i < panelHierarchy.getPanels().size(); i++)
		{
			CZFWBasePanel panel = (CZFWBasePanel)panelHierarchy.getPanels().get(i);
			if (!panel.validateAttrs())
			{
				valid = false;
				panel.fireValidationError();
			}
		}
       
		return valid;
    }
    protected void refreshWasChosen()
    {
        refresh();
    }
    
    protected void resetWasChosen()
    {
        reset();
    }
    
    protected void resetDefaultsWasChosen()
    {
    	resetDefaults();
    }
    
    /**
     * The flag is set before applying, so it reports the OK choice even if validation fails.
     */
    protected void okWasChosen()
    {
        okWasChosenFlag = true;
		applyWasChosen();
    }
    
    /**
     * Dispatch follows dialog type. Type 3 hands the filled data object straight to the update
     * listener, marked -1, and sends no request.
     */
    protected void applyWasChosen()
    {
        attrIsValid = validateAttrs();

		if (attrIsValid)
		{
			switch(dialogType) 
		    { 
				case CZFWBaseDialog.MOD :
					modifyWasChosen();
					break;
				case CZFWBaseDialog.ADD :
					addWasChosen();
					break;
                case CZFWBaseDialog.VIEW :
                    if (needsRefresh())
                    {
                        makeServerRequest(ZMSRequestTypes.PS_GET_OPER_INFO, operStatusListener);
                    }
                    break;
                    
                case CZFWBaseDialog.CACHED_DATA :
                    if (updateListener != null)
                    {
                        updateListener.dialogUpdated(getDataObject(), new Byte("-1"));
                    }
                    break;
                default :
                    break;
			}
		}
		else
		{
			popupValidationErrors();
		}
    }

    protected void templateListWasChosen()
    {
	    // Panel-based callers go through getHandle, bulk modify through the context type. Both
	    // append "Template".
	    String templateType = getTemplateType();
        CZFWBaseObject baseObj = context.getSelection(0);
        Container parent = getParent();
        
        if (templateType != null)
        {
            if (parent instanceof JFrame)
            {
			    new CZSTemplateListMgr((JFrame)parent, baseObj, templateType, this);
            }
            else
            {
			    new CZSTemplateListMgr((JDialog)parent, baseObj, templateType, this);
            }
        }
    }
    
    protected void multipleTemplateListWasChosen()
    {
        ArrayList templateTypes = getTemplateTypes();
        CZFWBaseObject baseObj = context.getSelection(0);
        Container parent = getParent();
        
        if (!templateTypes.isEmpty())
        {
            if (parent instanceof JFrame)
            {
			    new CZSTemplateListMgr((JFrame)parent, baseObj, templateTypes, this);
            }
            else
            {
			    new CZSTemplateListMgr((JDialog)parent, baseObj, templateTypes, this);
            }
        }
    }

    protected void saveTemplateWasChosen()
    {
        boolean isValid = validateAttrs();
        if (!isValid)
        {
            popupValidationErrors();
            return;
        }
        CZSTemplateNameDialog dlg = new CZSTemplateNameDialog(this);
        dlg.setVisible(true);
    }
    
    /**
     * Returns the object type with "Template" appended. Example: "Foo" becomes "FooTemplate".
     */
    protected String getTemplateType()
    {
        String objectType;
        
        if (isBulkModify())
        {
            objectType = getContext().getFirst().getType();
        }
        else
        {
            BaseHandle hndle = getHandle();
            objectType = hndle.getType().getCurrentValue();
        }
        
	    return (new StringBuffer()).append(objectType).append("Template").toString();
    }
    
    protected ArrayList getTemplateTypes()
    {
        ArrayList templateTypes = new ArrayList();
        String objectType;
        
        if (isBulkModify())
        {
            objectType = getContext().getFirst().getType();
        }
        else
        {
            BaseHandle hndle = getHandle();
            objectType = hndle.getType().getCurrentValue();
        }
        
       
	    templateTypes.add((new StringBuffer()).append(objectType).append("Template").toString());
        
        return templateTypes;
    }
    
    /**
     * When closing after add, the panels are not updated.
     */
    protected void postAddProcess(BaseData newData)
    {
        if (closeAfterAdd())
        {
            closeWasChosen();
        }
        else
        {
            
            updatePanels(newData);
            postAddProcessPanels();
        }
    }
    
    protected void postModifyProcess(BaseData newData)
    {
        if (closeAfterModify())
        {
            closeWasChosen();
        }
        else
        {
            
            updatePanels(newData);
        }
    }
    
    protected void postAddProcessPanels()
    {
        for (int i = 0; i < getPanelHierarchy().getPanels().size(); i++)
        {
            CZFWBasePanel p = (CZFWBasePanel)getPanelHierarchy().getPanels().get(i);
            p.processPostAdd();
        }
    }
    
    /**
     * A template needs a name. Add runs only after validation and the overridable warnings both
     * pass.
     */
    protected void addWasChosen()
    {
        if (isTemplate() && templateDataNameTf.getText().equals(""))
        {
            CZFWOptionDialog.showError(parent, 
                CZRResBundle.getString("com.dorvovan.zms.cz.resources.", 
										   "properties.framework-errors",
										   "noTemplateName"));
            return;
        }
        else
        {
            attrIsValid = validateAttrs();

            if (attrIsValid)
            {
                boolean ret = showAddWarnings();
                if (ret)
                { 
                    makeServerRequest(ZMSRequestTypes.ADD, this);
                }
            }
            else
            {
                popupValidationErrors();
            }
        }
	}
    
    /**
     * Only modify dialogs (isMod) run the single-object path. Everything else here goes to bulk
     * modify. A template needs a non-empty name. Action notification is registered before the
     * request, so change events triggered by this modify can be caught. Overwrite is forced to 0.
     */
    protected void modifyWasChosen()
    {
        if (isMod())
        {
            if (isTemplate() && templateDataNameTf.getText().equals(""))
            {
                CZFWOptionDialog.showError(parent, 
                    CZRResBundle.getString("com.dorvovan.zms.cz.resources.", 
                                           "properties.framework-errors",
                                           "noTemplateName"));
	            return;
            }

            attrIsValid = validateAttrs();
            
            if (attrIsValid)
            {
                boolean ret = showModifyWarnings();
                if (ret)
                {
                    if (isActionNotificationEnabled() && hasActionOrientedAttributes())
                    {
                        registerForNotification(getNotificationHandle(), 
                                                getNotificationSubject(), 
                                                getNotificationListener());
                    }
        
                    this.overwrite = 0;
        
                    makeServerRequest(ZMSRequestTypes.MODIFY, this);
                }
            }
            else
            {
                popupValidationErrors();
            }
            
        }
        else
        {
            makeBulkModifyRequest();
        }
    }
    
    protected boolean showModifyWarnings()
    {
        return true;
    }
    
    protected boolean showAddWarnings()
    {
        return true;
    }
    
    /**
     * Bulk modify collects changed attributes either from the table's enabled rows, or, when there
     * is exactly one attribute row, from the first attribute of the first panel. Each attribute is
     * marked changed so that it is sent even if its value equals the stored one. The attributes
     * are applied to a clone of every selected object, and modify runs with overwrite on and
     * without stopping on failure.
     */
    protected void makeBulkModifyRequest()
    {
        if(!validateAttrs())
        {
            popupValidationErrors();
            return;
        }
        
        Hashtable ht = new Hashtable();
        int attrCount = getPanelHierarchy().getTableRows().size();
        CZFWBaseAttribute attr;
        ZAnyType type;
        
        // This must match createBulkModifyComponent, which builds the table only when the row
        // count is not 1. Column 2 holds the attribute.
        if(attrCount != 1)
        {
            CZFWTable table = getPanelHierarchy().getTable();
            for(int row = 0; row < table.getRowCount(); row++)
            {
                if(table.isEnabled(row))
                {
                    attr = (CZFWBaseAttribute)table.getValueAt(row, 2);
                    type = attr.getType();
                    type.setTypeValueHasChanged();
                    ht.put(attr.getType().getAttrName(), type);
                }
            }
        }
        else
        {
            CZFWBasePanel panel = (CZFWBasePanel)getPanelHierarchy().getPanels().get(0);
            attr = (CZFWBaseAttribute)panel.getAttributes().get(0);
            type = attr.getType();
            type.setTypeValueHasChanged();
            ht.put(attr.getType().getAttrName(), type);
        }

        Vector dataList = new Vector();
        Vector modifyDataList = getDataListForBulkModify();
        for (int i = 0; i < modifyDataList.size(); i++)
        {
            CSEntityData entityData = (CSEntityData)((CSEntityData)modifyDataList.get(i)).clone();
            entityData.extractFromAttrList(ht, false);
            dataList.add(entityData);
		}

        CZSModifyDelegate delegate = new CZSModifyDelegate();
        delegate.setRequestContainer(this);
        delegate.setOverwrite(true);
        delegate.setExitOnFailure(false);
        delegate.addNotificationListener(new CZFWNotifyListener()
                                         {
                                             public void notify(Object obj)
                                             {
                                                 List datas = (List) obj;
                                                 if (getDialogUpdateListener() != null)
                                              {
                                                  for(int k = 0; k < datas.size(); k++)
                                                  {
                                                      getDialogUpdateListener().dialogUpdated((BaseData)datas.get(k), ZMSRequestTypes.MODIFY);
                                                  }
                                              }
                                             }
                                         });
        delegate.modify(dataList);
    }
    
    protected Vector getDataListForBulkModify()
    {
        Vector list = new Vector();
        for (int i = 0; i < getContext().getItemCount(); i++)
        {
            list.add(getContext().getSelection(i).getData());
		}
        return list;
    }

    /**
     * Only main data object panels are searched, and the first match wins.
     */
    protected CZFWBaseAttribute getAttribute(String attributeName)
    {
        CZFWBaseAttribute attr = null;
        List panelList = panelHierarchy.getPanels();
        for (int i = 0; i < panelList.size(); i++)
        {
            CZFWBasePanel panel = (CZFWBasePanel)panelList.get(i);
            if (panel.isMainDataObjectPanel())
            {
                attr = panel.getAttribute(attributeName);
                if (attr != null)
                {
                    break;
                }
            }
        }
        return attr;
    }
    
    protected void cancelWasChosen()
    {
        if (okToClose())
        {
            closeDialog();
        }
    }

    protected void helpWasChosen()
    {
    }

    public boolean wasOkChosen()
    {
        return okWasChosenFlag;
    }
    
    
    
    public void requestProcessingComplete()
    {
        super.requestProcessingComplete();
    }
    
    public void resizeFor(CZFWBasePanel panel)
    {
        resizeDialog(panel);
    }
        

    
    /**
     * Panels are disposed before the hierarchy is cleared. The notification manager is
     * unregistered before it is disposed. References are nulled afterwards, so no other method may
     * run after dispose.
     */
    public void dispose()
    {
        CZFWLog.level2Trace("CZBaseConfigDialog - dispose()");
        if (panelHierarchy != null)
        {
            for (int i = 0; i < panelHierarchy.getPanels().size(); i++)
            {
                CZFWBasePanel element = (CZFWBasePanel)panelHierarchy.getPanels().get(i);
                element.dispose();
                removeComponents(element);
                element = null;
            }
            
            panelHierarchy.removeAll();
            panelHierarchy = null;
        }
            if (configCard != null)
			{
				configCard.removeAll();
			}
            configCard = null;

            if (configPanelLabel != null)
			{
				configPanelLabel.removeAll();
			}
            configPanelLabel = null;
            if (notificationManager != null)
            {
                unRegisterForNotification();
                notificationManager.dispose();
                notificationManager = null;
            }
            if (busyDialogManager != null)
            {
	            busyDialogManager.dispose();
                busyDialogManager = null;
            }
            if (addDelegate != null)
            {
                addDelegate.dispose();
                addDelegate = null;
            }
            if (mPopup != null)
            {
                mPopup.removeAll();
                mPopup = null;
            }
			if (compositeData != null)
            {
				compositeData.clear();
                compositeData = null;
            }

            if (attrList != null)
            {
                attrList.clear();
                attrList = null;
            }
            if (this.templateDataNameTf != null) 
            {
                this.templateDataNameTf.dispose();
                this.templateDataNameTf = null;
            }
            if (this.templateDescrTf != null)
            {
                this.templateDescrTf.dispose();
                this.templateDescrTf = null;
            }
            if (this.storedData != null) 
            {
                this.storedData.clear();
                this.storedData = null;
            }
            operStatusData = null;
        
            operStatusListener = null;

            filterForGet = null;

            data = null;

            configCardsPanel = null;

            czsServiceResponse = null;

            updateListener = null;

            buttonPanel = null;

            btnSet = null;

            handle = null;
        
            mapRetriever = null;
            this.templateData = null;
        
        super.dispose();
    }

    
    protected int getTreeWidth()
    {
        return 200;
    }
    protected int getNumberOfPanels()
    {
        return 25;
    }


	protected String getInstanceTypeString()
	{
	    // An empty result means either no handle, or a sub-type equal to the object type.
	    String instType = "";
		BaseHandle bh = getHandle();
		
		if(bh != null)
		{
			instType = bh.getSubType();
			if(instType.equals(getObjectTypeString()))
			{
				instType = "";
			}
		}
		return instType;
	}
                
    protected String getBaseString(String key)
    {
        return CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
                                          "properties.baseconfigdialog",
                                          key);
    }
	
    /**
     * Also passes the composite list, with the current clientData, to an update listener that is a
     * list config panel.
     */
    protected void notifyCompositeDataSet()
    {
        // Set to all panels
        for(int i = 0; i < panelHierarchy.getPanels().size(); i++)
        {
            notifyCompositeDataSet((CZFWBasePanel) panelHierarchy.getPanels().get(i));
        }

        if (updateListener instanceof CZListConfigPanel)
        {
            ((CZListConfigPanel)updateListener).setCompositeData(getCompositeDataObjects(), (Byte)clientData);
        }
    }

    /*
     * Prepare composite data prior to a server request.
     */
    protected void prepareCompositeData(byte requestType)
    {
        clearCompositeDataObjects();

        for (int i = 0; i < panelHierarchy.getPanels().size(); i++)
        {
            // Call method to prepare the dialog's composite data
            if (panelHierarchy.getPanels().get(i) instanceof CZConfigPanel)
            {
                CZConfigPanel panel = (CZConfigPanel)panelHierarchy.getPanels().get(i);
                panel.prepareCompositeData(getCompositeDataObjects(), requestType);
            }
        }
    }

    private void notifyCompositeDataSet(CZFWBasePanel panel)
    {
        if (panel instanceof CZConfigPanel)
        {
            ((CZConfigPanel)panel).setCompositeData(getCompositeDataObjects());
        }
    }
    
    /**
     * Runs at the end of every constructor, after the base dialog is built. When init is valid,
     * non-template dialogs fill the template field first, then the GET request is issued, and
     * cached data is applied straight from the context's first object. The notification manager is
     * created even when init is invalid, so dispose and unRegisterForNotification always have one
     * to work with.
     */
    private void initialize()
    {
        if (isInitValid())
        {
            if (!isTemplate())
            {
                initTemplatePanel();
            }
            makeGetRequest();
            
            if (isCachedData())
            {
                BaseData contextData = getContext().getFirst().getData();
                setDataObject(contextData);
                updatePanels(contextData);
            }
        }

        // create our notification manager
        notificationManager = new CZFWNotificationManager(new CZSCActionNotificationSubscriber());
    }

    /**
     * Only panels included in the card layout are added. The card area is sized to the largest
     * panel in each dimension separately. A panel already wrapped in a scroll pane is added
     * through its scroll pane, found as the viewport's parent. The first hierarchy panel becomes
     * the initial card, so the hierarchy must not be empty.
     */
    private JPanel createConfigPanel(JComponent parentPanel)
    {
        JPanel configPanel = new JPanel();
        configPanel.setLayout(new BorderLayout());

        // create and attach the panels
        configCardsPanel = new JPanel(new CardLayout());
        configCardsPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 0, 0));

        CZFWBasePanel panel = null;
        int preferredWidth = 0;
        int preferredHeight = 0;
	    boolean 	isPanelReadOnly =false;
		if (dialogType == CZFWBaseDialog.VIEW ||
			dialogType == CZFWBaseDialog.CACHED_DATA)
		{
			isPanelReadOnly = true;
		}
	    
        for (int i = 0; i < panelHierarchy.getPanels().size(); i++)
        {
            panel = (CZFWBasePanel)panelHierarchy.getPanels().get(i);	

            // Set callback listener
            panel.setErrorListener(this);

            // Set card layout components
            if (panel.includedInCardLayout())
            {
                if (getConfigPreferences().displayConfigPanelBorder())
			    {
				    panel.setBorder(LineBorder.createGrayLineBorder());
			    }
                preferredWidth = Math.max(preferredWidth, panel.getPreferredSize().width);
                preferredHeight = Math.max(preferredHeight, panel.getPreferredSize().height);
                if (panel.getParent() instanceof JViewport)
                {
                    configCardsPanel.add(panel.getParent().getParent(), panel.getPanelName());
                }
                else
                {
                    configCardsPanel.add(panel, panel.getPanelName());
                }
				panel.setReadOnly(isPanelReadOnly);
            }
        }

        configCard = (CZFWBasePanel)panelHierarchy.getPanels().get(0);

        // Construct panel name label
        if (getConfigPreferences().displayConfigPanelLabel() && !isBulkModify())
        {
            configPanelLabel = new JLabel(configCard.getPanelName());
            configPanelLabel.setHorizontalAlignment(JLabel.CENTER);
            configPanel.add(configPanelLabel, BorderLayout.NORTH);
        }
        configPanel.add(configCardsPanel, BorderLayout.CENTER);

        configCardsPanel.setPreferredSize(new Dimension(preferredWidth, preferredHeight));
        // Sets the maximum size to the current maximum value.
        configCardsPanel.setMaximumSize(configCardsPanel.getMaximumSize());
		addConfigPanel(parentPanel, configPanel);
		
		return configPanel;
    }
	
	protected void addConfigPanel(JComponent parent, JPanel config)
	{
	    parent.add(config);
	}
	

    /**
	* Returns the dialog preferences as configuration dialog preferences.
	*
	* @return a  <code>Preferences</code> object that contains the containers preferences.
	*
	* @see Preferences
	*/
    protected Preferences getConfigPreferences()
    {
        return (Preferences) getPreferences();
    }
    
    protected CZPanelHierarchy getPanelHierarchy()
    {
        return panelHierarchy;
    }
    
    protected void createFilterForGetRequest()
    {
        setFilterForGetRequest(null);
    }
    
    protected BaseFilter getFilterForGetRequest()
    {
        if (filterForGet == null)
        {
            createFilterForGetRequest();
        }
        return filterForGet;
    }
    
    protected void setFilterForGetRequest(BaseFilter filter)
    {
        filterForGet = filter;
    }
    
    /**
     * Runs only when template display is on and a context exists. Add dialogs show the object's
     * template name. Modify dialogs enable the template button and fall back to the template type
     * for modify.
     */
    public void initTemplatePanel()
    {
        if (getPreferences().displayTemplate() && context != null )
        {
            CZFWBaseObject object = context.getSelection(0);
            
            if (dialogType == CZFWBaseDialog.ADD)
            {
                if(object.getTemplateName() != null)
                { 
                    templateNameTf.setText(object.getTemplateName());
                }
            }
            else if (dialogType == CZFWBaseDialog.MOD && canModifyFromTemplate())
            {
                templateButton.setEnabled(true);
                if(object.getTemplateName() != null)
                { 
                    templateNameTf.setText(object.getTemplateName());
                }
                else
                {
                    templateNameTf.setText(getContext().getFirst().getTemplateTypeForModify());
                }
            }
        }
    }
    
    protected boolean hasReadOnlyPollableAttributes()
    {
        boolean result = false;
        
        for(int i = 0; i < panelHierarchy.getPanels().size(); i++)
        {
            if(((CZFWBasePanel)panelHierarchy.getPanels().get(i)).hasReadOnlyPollableAttributes())
			{
			    result = true;
				break;
			}
        }

        return result;
    }

    /**
	 * Property that determines whether the dialog is enrolled in action/event notification services.  Subclasses may override.
	 * 
	 * @return <code>boolean</code> if dialog is registered for event notifications.
	 */
    public boolean isActionNotificationEnabled()
    {
        return true;
    }
    
    protected boolean hasActionOrientedAttributes()
    {
        boolean result = false;
        
        for(int i = 0; i < panelHierarchy.getPanels().size(); i++)
        {
            if(((CZFWBasePanel)panelHierarchy.getPanels().get(i)).hasActionOrientedAttributes())
			{
			    result = true;
				break;
			}
        }

        return result;
    }
    
    
    public void registerForNotification(BaseHandle handle, String subject, CZFWNotificationListenerItf listener)
    {
        CZFWLog.level2Trace("CZBaseConfigDialog - registerForNotification()");
        this.notificationManager.registerForNotification(handle, subject, listener); 
    }

    public void unRegisterForNotification()
    {
        this.notificationManager.unRegisterForNotification();
    }

    public BaseHandle getNotificationHandle()
    {
        return getCreatedHandle();
    }
    
    public String getNotificationSubject()
    {
        return null;
    }

    public CZFWNotificationListenerItf getNotificationListener()
    {
        return new CZActionChangeHandler(this);
    }    

    public Hashtable getTheAttrList()
    {
        return this.attrList;
    }
    
    private void setCurrentRequestType(byte requestType)
    {
        this.currentRequestType = requestType;
    }
    
    /**
     * Values stored on the dialog take precedence. Otherwise the first panel holding the key
     * supplies it.
     */
    public Object getDataForKey(String key)
    {
        Object data = storedData.get(key);
        if (data == null)
        {
            for (int i = 0; i < panelHierarchy.getPanels().size(); i++)
            {
                CZFWBasePanel panel = (CZFWBasePanel)panelHierarchy.getPanels().get(i);
                data = panel.getDataForKey(key);
                if (data != null)
                {
                    break;
                }
            }
        }
        return data;
    }
    
    protected void addPanelToCardLayout(CZFWBasePanel panel)
    {
        if (configCardsPanel != null)
        {
            configCardsPanel.add(panel, panel.getPanelName());
        }
    }
    
    protected void setDataWithKey(String key, Object data)
    {
        storedData.put(key, data);
    }

    /**
     * The dialog only grows, by the amount the new panel exceeds the card area in each dimension.
     * Example: card 400 by 300 and panel 450 by 280 add 50 to the width and leave the height
     * unchanged. Nothing happens before the card area exists.
     */
    protected void resizeDialog(CZFWBasePanel panel)
    {
        if (configCardsPanel == null)
            return;
            
        int diffWidth = configCardsPanel.getPreferredSize().width - panel.getPreferredSize().width;
        int diffHeight = configCardsPanel.getPreferredSize().height - panel.getPreferredSize().height;
        if (diffWidth < 0 || diffHeight < 0)
        {
            int newWidth = getPreferredSize().width;
            int newHeight = getPreferredSize().height;
            if (diffWidth < 0)
            {
                newWidth += Math.abs(diffWidth);
            }
            if (diffHeight < 0)
            {
                newHeight += Math.abs(diffHeight);
            }
            setSize(newWidth, newHeight);
            validate();
        }
    }
    
    protected void makeAtmPortMapRequest()
    {
        // The retrieved port map is stored under "AtmPortMap", where getDataForKey can find it.
        this.mapRetriever = new CZSAtmPortMapRetriever((EntityHandle)getContext().getSelection(0).getInstance("Device").getHandle(), this, new CZFWNotifyListener()
        { public void notify(Object obj) {
            CSAtmPortMapData portMap = (CSAtmPortMapData)obj;
            setDataWithKey("AtmPortMap", portMap);
        } });
        this.mapRetriever.retrieveAtmMap();
    }

    /**
     * Builds a new template from the current panel values without touching the dialog data. The
     * entity name is cleared before the add.
     */
    public void addTemplate(String name, String descr, CZFWNotifyListener listener)
    {
        CSTemplateData tmplData = new CSTemplateData();
        tmplData.createAllAttributes();
        tmplData.setHandle(new TemplateHandle((new StringBuffer()).append(context.getFirst().getType()).append("Template").toString(), 0, 0));
        CSEntityData entityData = (CSEntityData) createFakeData();
        entityData.createAllAttributes();
        tmplData.setEntityData(entityData);
        tmplData.setTemplateName(name);
        tmplData.setDescription(descr);
        tmplData.setTemplateCategory(2);                    
            
        getDataFromPanels(tmplData.getEntityData());
        setSpecialForPanels(tmplData.getEntityData());
        setSpecialAttributeValues(tmplData.getEntityData());
        tmplData.getEntityData().setName("");
        this.addDelegate = new CZSAddDelegate();
        this.addDelegate.setRequestContainer(this);
        this.addDelegate.addNotificationListener(listener);
        this.addDelegate.add(tmplData);
    }
    
    /**
     * Only the first returned template is used. This throws if the list is empty.
     */
    private void retrieveDefaultTemplate()
    {
        String type = getTemplateType();
        BaseFilter filter = new BaseFilter(type);
        filter.setQueryElement("templateCategory", "0");
        CZSTemplateRetriever retriever = new CZSTemplateRetriever();
        retriever.getTemplates(filter, new CZFWNotifyListener()
                               { public void notify(Object obj) 
        {
            CSTemplateData template = (CSTemplateData)((List)obj).get(0);
            updatePanels(template.getEntityData());
        } } , null, null);
    }
    
    private class OperStatusListener implements CZSServiceResponseListener
    {
        private CZFWBaseDialog parent;
        
        public OperStatusListener(CZFWBaseDialog parent)
        {
            this.parent = parent;
        }
        
        /**
        * Set the operational status data response coming from the server.
        *  
        * @param response CZSServiceResponse object, may contain an error from the
        *            server.
        */
        public void update(CZSServiceResponse response)
        {
            if (!isSuccessful(response))
            {
                parent.getRequestManager().receivedResponse(parent);
                return;
            }
            
            Hashtable attrList = new Hashtable();
            
		    for (int j = 0; j < response.getResponse().size(); j++)
		    {
                BaseData newData = response.getData(j);          
        
                attrList.putAll(newData.makeAttrList());
        
                updatePanels(newData);
		    }
            
            parent.getRequestManager().receivedResponse(parent);
        }
    }
    
    protected CZFWBasePanel getConfigCardPanel()
    {
        return this.configCard;
    }

/////////////////////////////////////////////////////////////////
/////////////////////////////////////////////////////////////////
///// PRIVATE and PROTECTED
/////////////////////////////////////////////////////////////////
/////////////////////////////////////////////////////////////////
    
    
	protected static final Preferences 	DEFAULT_PREFERENCES 			= new Preferences(true, true, true);
	protected BaseData data;				// the configuration data for this dialog.
	protected CZFWPositionalList compositeData = new CZFWPositionalList();  // the composite data objects for this dialog.
    	
    protected BaseData operStatusData;		// the operational status data for this dialog.
    protected CZPanelHierarchy panelHierarchy;
    protected CZFWBasePanel configCard;
    protected JLabel configPanelLabel;
    protected CZSServiceResponse czsServiceResponse; // The response data from the server

	private  boolean attrIsValid = true;    // set when apply is hit and attrs have been validated
    private CZDialogUpdateListener updateListener;
    protected OperStatusListener operStatusListener;
    private BaseFilter filterForGet = null;
    private byte currentRequestType;    
    protected CZFWButtonPanel buttonPanel;
  	private  CZFWStandardButtonSet btnSet;
  	private	 boolean okWasChosenFlag = false;

	private  boolean closeAfterAdd = false;
    private  boolean closeAfterModify = false;

	private  JPanel  configCardsPanel;
    
	    
	 // The dialog mode.  Example is TEMPLATE_MODE.
	private 	int 					dialogMode;
    private	Hashtable attrList;
    private BaseHandle handle;
	
	
	/**
	 * Loaded once, for every refresh button added in addPanelToDialog.
	 */
	private static ImageIcon refreshIcon = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "refresh.gif");

    private short overwrite = 0;
	private short overwriteAction = 0;

    protected CZFWNotificationManager notificationManager = null;

    protected CZSAtmPortMapRetriever mapRetriever = null;
    private CZSAddDelegate addDelegate = null;
    CZFWBusyDialogManager busyDialogManager;
    
	/** If dialog is open in config mode. */
    public static final int CONFIG_MODE 	= 0;
    /** If dialog is open in template mode. */
    public static final int TEMPLATE_MODE	= 1;	

    protected CZFWTextField templateDataNameTf;
    private CZFWTextField templateDescrTf;

    private CSTemplateData templateData;
    private Hashtable storedData;

    private JPopupMenu mPopup;
    


}
