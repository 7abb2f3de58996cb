package com.dorvovan.zms.cz.service.config.dialogs.common;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWApplyButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWButtonPanel;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyManager;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * 
 * The class creates an instance of a panel based on the panels list passed to it. This allows for multiple
 * panels to show up in a configuration dialog.
 * It also sets up the required buttons and reacts to the apply action, which collects the
 * user provided attributes and passes them to the notify manager.
 *
 */
public abstract class CZSimpleConfigPanel extends CZFWBasePanel implements ActionListener
{
	
	//**********************
	//  Constructors
	//**********************
	public CZSimpleConfigPanel(String panelNameKey, String resBundlePath, String resBundleName, int op, 
                               CZFWContext context, CZFWPanelContainer container)
	{
		// Passes no notify manager, so pressing Apply collects nothing and notifies no one.
		this(panelNameKey, resBundlePath, resBundleName, op, context, container, null);
	}
	
	
	public CZSimpleConfigPanel(String panelNameKey, String resBundlePath, String resBundleName, int op, 
                               CZFWContext context, CZFWPanelContainer container, CZFWNotifyManager nm)
	{
		super();
		this.context = context;
		this.container = container;
		panelOpType = op;
		notifyManager = nm;
		
		// The bundle path and name are set before getDisplayString so the panel name is looked up
		// in this panel's bundle.
		setResBundlePath(resBundlePath); 
		setResBundleName(resBundleName);
		setPanelName(getDisplayString(panelNameKey));
		
		setLayout(new BorderLayout());
		
		// getPanels is abstract and runs inside this constructor, before any subclass field
		// initializers have run, so it must not depend on subclass fields.
		panels = getPanels();
		init();
	}
	
	
	
	//**********************
	//  Public Methods
	//**********************
	
	protected void init()
	{
		int i = 0;
		CZFWBasePanel panel = null;
		
		// A null panel list is allowed here, and then only the button panel is added.
		if(panels != null)
		{
			JPanel panelsHolder = new JPanel();
			panelsHolder.setLayout(new BoxLayout(panelsHolder, BoxLayout.Y_AXIS));
			for(i = 0; i < panels.size(); i++)
			{
				panel = (CZFWBasePanel)panels.get(i);
				// Panels are stacked vertically in a holder that occupies the CENTER region.
				panelsHolder.add(panel);
			}
			add(panelsHolder, BorderLayout.CENTER);
		}
		
		JComponent buttonPanel = createButtonPanel();
		
		if(buttonPanel != null)
		{
			// Skipped when a subclass returns null from createButtonPanel.
			add(buttonPanel, BorderLayout.SOUTH);
		}		
	}
	
	

	/**
	 * This method will deliver the response to all panels of this configuration.
	 * @param response
	 * @param string
	 */
	public void processServerResponse(Hashtable response, String string) 
	{
		CZFWLog.level2Trace("CZSimpleConfigPanel - processServerResponse()");
		
		// Every panel in the list gets the same response table, whether or not it is a main data
		// object panel.
		updatePanels(getPanelList(), response);
	}
	
	
	/**
     * Update list of panels with their updated data.
     * @param panelList
     * @param attrData
     */
	public void updatePanels(List panelList, Hashtable attrData)
	{
		CZFWLog.level2Trace("CZSimpleConfigPanel - updatePanels()");
		
		// A null list is ignored; each panel receives null as its second argument.
		if(panelList != null)
		{
			for(int i = 0; i < panelList.size(); i++)
			{
				((CZFWBasePanel)panelList.get(i)).processServerResponse(attrData, null);
			}
		}
	}
	
	
	protected abstract List getPanels();
	
	
	protected List getPanelList()
	{
		return panels;
	}
	
	protected CZFWNotifyManager getNotifyManager()
	{
		return notifyManager;
	}
	
	protected JComponent createButtonPanel()
	{
		CZFWStandardButtonSet buttonSet = getButtonSet();
		return new CZFWButtonPanel(buttonSet);
	}
	
	protected CZFWStandardButtonSet getButtonSet()
	{
		return new CZFWApplyButtonSet(this);
	}
	
	
	//************************
	//  ActionListener API
	//************************
	
	public void actionPerformed(ActionEvent e)
	{
		JButton source = (JButton)e.getSource();
		String command = e.getActionCommand();

		// Only the Apply command is handled; other button commands are ignored. A null action
		// command would throw here.
		if(command.compareTo("CZFWStdBtn-Apply") == 0)
		{
			applyWasChosen();
		}
	}
	
	
	protected void applyWasChosen()
	{
		CZFWLog.level3Trace("CZSimpleConfigPanel.applyWasChosen()");
		
		// With no notify manager, Apply does nothing and the attributes are not even collected.
		if(notifyManager != null)
		{
			notifyManager.notify(getPanelAttributes());
		}
	}
	
	
	/**
     * This method builds a collection of attributes from the configuration panels currently added, starting
     * from an empty Hashtable.
     * @return Hashtable of attributes
     */
    public Hashtable getPanelAttributes()
    {
        Hashtable hash = new Hashtable();
        return getPanelAttributes(hash);
    }
    
    
    
    /**
     * This method builds a collection of attributes from the configuration panels currently added. The name of
     * each attribute is used as the keys to a hashtable where the value is an instance of subclass of ZAnyType.
     * Each panel is polled as to whether or not it contains attributes relative to the data object of this
     * configuration.
     * @param hash - the table the attributes are added to.
     * @return Hashtable of attributes
     */
    public Hashtable getPanelAttributes(Hashtable hash)
    {
    	CZFWLog.level2Trace("CZSimpleConfigPanel - getPanelAttributes(..)");
    	
    	Vector attributes = new Vector();
        CZFWBasePanel panel = null;
        
        // Unlike init, this does not check for a null list and throws if getPanels returned null.
        for(int i = 0; i < panels.size(); i++)
        {
            panel = (CZFWBasePanel)panels.get(i);
            
            // Only panels that report they hold the main data object's attributes contribute.
            if(panel.isMainDataObjectPanel())
            {
                attributes.addAll(panel.getAttributes());
            }
        }
        
        CZFWLog.level2Trace("- Attributes to send out");
        
        for(int x = 0; x < attributes.size(); x++)
        {
        	ZAnyType type = ((CZFWBaseAttribute)attributes.elementAt(x)).getType();
        	CZFWLog.level2Trace("- Attribute = " + type.getAttrName() + " - Value = " + type.getCurrentValueAsString());
        	CZFWLog.level3Trace("- Type = " + type);
        	
        	// Keyed by attribute name, so a later panel's attribute with the same name overwrites
        	// an earlier one, and entries already in hash are overwritten too.
        	hash.put(type.getAttrName(), type);
        }
        
        return hash;
    }
	
	
	
	//************************
	//  Protected Methods
	//************************	
	
	
	protected CZFWPanelContainer getContainer()
	{
		return container;
	}
	
	protected CZFWContext getContext()
	{
		return context;
	}
	
	
	
	//***********************
	//  Data Members
	//***********************
	
	private CZFWContext context;
	private CZFWPanelContainer container;
	private int panelOpType;
	private List panels;
	
	
	protected CZFWStandardButtonSet buttonSet;
	private CZFWButtonPanel buttonPanel;
	
	protected CZFWNotifyManager notifyManager;


}
