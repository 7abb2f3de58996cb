/*
 * Base for configuration dialogs that hold exactly one panel. Each constructor forwards to
 * CZBaseConfigDialog, and the forms without a Preferences argument pass DEFAULT_PREFERENCES.
 * getHierarchy places the panel built by the subclass's createPanel as the only child of the
 * hierarchy root, which matches getNumberOfPanels returning 1. createConfigComponent builds the
 * horizontal JPanel and stores it in configPanel, and getConfigPanelContainer returns that same
 * field, so it is null until createConfigComponent has run.
 */
package com.dorvovan.zms.cz.service.config.dialogs.common;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;

import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * 
 * This class is extended by any dialog that will contain only one panel. This panel can contain any number 
 * and type of components, but not other panels.
 *
 */
public abstract class CZSimpleConfigDialog extends CZBaseConfigDialog
{
	//****************************
    //  Constructors
    //****************************
    
    public CZSimpleConfigDialog(CZFWContext context, JFrame parent, int dialogType, String resBundleName)
    {
        // Forms without a Preferences argument use the shared DEFAULT_PREFERENCES instance.
        super(context, parent, dialogType, resBundleName, DEFAULT_PREFERENCES);
    }
    
    
    public CZSimpleConfigDialog(CZFWContext context, JFrame parent, int dialogType, String resBundleName, Preferences p)
    {
        super(context, parent, dialogType, resBundleName, p);
    }
    
    
    /**
     * This is the only form that takes clientData, and it hands the value to the base constructor
     * unchanged.
     */
    public CZSimpleConfigDialog(CZFWContext context, JFrame parent, int dialogType, String resBundleName, Preferences p, Object clientData)
    {
        super(context, parent, dialogType, resBundleName, p, clientData);
    }
    
    
    public CZSimpleConfigDialog(CZFWContext context, JDialog parent, int dialogType, String resBundleName)
    {
        super(context, parent, dialogType, resBundleName, DEFAULT_PREFERENCES);
    }
    
    
    public CZSimpleConfigDialog(CZFWContext context, JDialog parent, int dialogType, String resBundleName, Preferences p)
    {
        super(context, parent, dialogType, resBundleName, p);
    }
    
    
    /**
     * The resBundlePath forms pass the path to the base constructor as an extra argument ahead of
     * the preferences.
     */
    public CZSimpleConfigDialog(CZFWContext context, JFrame parent, int dialogType, String resBundleName, String resBundlePath)
    {
        super(context, parent, dialogType, resBundleName, resBundlePath, DEFAULT_PREFERENCES);
    }
    
    
    public CZSimpleConfigDialog(CZFWContext context, JFrame parent, int dialogType, String resBundleName, String resBundlePath, Preferences p)
    {
        super(context, parent, dialogType, resBundleName, resBundlePath, p);
    }

    
    public CZSimpleConfigDialog(CZFWContext context, JDialog parent, int dialogType, String resBundleName, String resBundlePath)
    {
        super(context, parent, dialogType, resBundleName, resBundlePath, DEFAULT_PREFERENCES);
    }
    
    
    public CZSimpleConfigDialog(CZFWContext context, JDialog parent, int dialogType, String resBundleName, String resBundlePath, Preferences p)
    {
        super(context, parent, dialogType, resBundleName, resBundlePath, p);
    }
    
    
    
    //**********************
    //  Public Methods
    //**********************
    
    public CZFWHierarchy getHierarchy(Map defaultEntityClassNames)
	{
	    // Builds a new hierarchy and calls createPanel on every call, so each call yields a
	    // separate panel instance.
	    CZFWHierarchy h = new CZFWHierarchy();
	    // The panel is the root's single child with no siblings, consistent with
	    // getNumberOfPanels.
	    h.addChild(CZFWHierarchy.root, createPanel(defaultEntityClassNames));
		return h;
	}
    
    
    
    //*************************
    //  Protected Methods
    //*************************
    
    protected abstract CZFWBasePanel createPanel(Map defaultEntityClassNames);
    
    /**
     * Creates the single horizontal config panel that holds the dialog's one panel.
     */
    protected JComponent createConfigComponent()
    {
        // Assigns the field rather than a local, so getConfigPanelContainer later returns this
        // same panel.
        configPanel = new JPanel();
        // X_AXIS lays out added children left to right.
        configPanel.setLayout(new BoxLayout(configPanel, BoxLayout.X_AXIS));
        // Leaves a 10-pixel empty margin on the top, left, bottom and right.
        configPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        return configPanel;
    }
    
    
    protected JComponent getConfigPanelContainer()
    {
        // Returns null if createConfigComponent has not been called yet, because the field is
        // never set anywhere else here.
        return configPanel;
    }
    
    
    protected int getNumberOfPanels()
    {
        return 1;
    }
    
    protected int getMinTopPanelWidth()
    {
        return 0;
    }
    
    
    protected void initConfigComponent()
    {
        // Do Nothing
    }
    
    
    
    //*******************
    //  Data Members
    //*******************
    
    protected JPanel configPanel;
    
    /**
     * A single static instance shared by every dialog built without explicit Preferences; of its
     * six flags only the first is true.
     */
    protected static final Preferences DEFAULT_PREFERENCES = new Preferences(true,
                                                                             false,
                                                                             false,
                                                                             false,
                                                                             false,
                                                                             false);
    
}
