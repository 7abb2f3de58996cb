package com.dorvovan.zms.cz.framework.components;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWDisposeIfc;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.framework.model.CZFWInstance;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZDialogUpdateListener;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * <CODE>CZFWConfigurator</CODE> is a base class which provides all the common logic implementation for the
 * common configurators that are used by interface zones to configure objects within the CE.
 * 
 * It also provides a dialog update listener that reacts to objects being added or modified.
 */
public abstract class CZFWConfigurator extends JPanel implements CZFWDisposeIfc
{
    /**
     * Button ids are compared by reference in the constructor, so entries must pass this very
     * constant, not an equal string built elsewhere.
     */
    private static final String CONFIG_BTN = "Config-Btn";

    private static final String DELETE_BTN = "Delete-Btn";

    /**
     * Constructs an <CODE>CZFWConfigurator</CODE> with minimal required information.
     * 
     * MAKE SURE THIS CONSTRUCTOR IS CALLED IN CHILD CLASSES FOR CONSISTENCY.
     *
     * @param   labelIcon Label icon
     * @param   labelText Label text.  One or both should be specified by parent.
     * @param   descriptionCols Number of columns of the description field
     * @param   userButtons List of <CODE>ButtonMapEntry</CODE> describing the buttons
     */
    public CZFWConfigurator(Icon labelIcon, String labelText, int descriptionCols, List userButtons)
    {
        // The listener is created first so getDialogListener returns a live object even while the
        // rest of the panel is being built.
        dialogListener = new DialogListener();
        // The caller's list is kept, not copied; dispose later clears it, so callers must not
        // share it with other configurators.
        buttonMapEntries = userButtons;
    
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        setBorder(BorderFactory.createEmptyBorder(0, 0, 4, 0));
    
        label = new JLabel(labelText, labelIcon, SwingConstants.LEADING);
        add(label);
    
        add(Box.createRigidArea(new Dimension(6, 0)));
    
        description = new JTextField(descriptionCols);
        description.setEditable(false);
        // Capping the maximum size at the preferred size stops BoxLayout from stretching the field
        // across spare width.
        description.setMaximumSize(description.getPreferredSize());
        // A read-only field takes the panel background so it reads as a label, not an input.
        description.setBackground(getBackground());
        add(description);
    
        add(Box.createRigidArea(new Dimension(2, 0)));
    
        Insets buttonInsets = new Insets(0, 0, 0, 0);
    
        // Buttons are keyed by entry name; a duplicate name replaces the map entry, but both
        // buttons still get added to the panel.
        buttons = new HashMap(userButtons.size());
        for (int i = 0; i < userButtons.size(); ++i)
        {
            ButtonMapEntry bme = (ButtonMapEntry) userButtons.get(i);
    
            JButton btn = new CZFWDualModeButton(bme.label, bme.icon);
    
            buttons.put(bme.name, btn);
    
            btn.setMargin(buttonInsets);
    
            // Adjust size (height and width)
            // CZRImageIcons are undersized, so y component of btnDim is adjusted below.
            Dimension btnDim = new Dimension(
                btn.getPreferredSize().width,
                btn.getPreferredSize().height - 4);
            // With no label only the icon shows, so the button is trimmed 4 pixels narrower; e.g.
            // a 28x26 preferred size becomes 24x22.
            if (bme.label == null)
                btnDim.width -= 4; // Narrow button if there isn't a label.
    
            btn.setPreferredSize(btnDim);
            // Fixing the maximum size keeps BoxLayout from growing the button past its adjusted
            // preferred size.
            btn.setMaximumSize(btn.getPreferredSize());
    
            btn.setToolTipText(bme.tooltip);
            // The action command carries the entry name so the generic handler below can tell
            // custom buttons apart.
            btn.setActionCommand(bme.name);
    
            // Each entry's gap is a horizontal strut placed before its button, so the first gap
            // separates the button from the description field.
            add(Box.createRigidArea(new Dimension(bme.gap, 0)));
            add(btn);
    
            // Reference comparison: only the CONFIG_BTN constant itself matches, and any other
            // name falls through to action().
            if (bme.name == CONFIG_BTN)
            {
                btn.addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        // The one configure button serves both modes, modifying when something
                        // occupies the configurator and adding when it is empty.
                        if (isOccupied())
                            modify();
                        else
                            add();
                    }
                });
            }
            else if (bme.name == DELETE_BTN)
            {
                btn.addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        delete();
                    }
                });
            }
            else
            {
                btn.addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        action(e.getActionCommand());
                    }
                });
            }
        }
    }

    /**
     * Constructs an <CODE>CZFWConfigurator</CODE> with minimal required information.
     * 
     * MAKE SURE THIS CONSTRUCTOR IS CALLED IN CHILD CLASSES FOR CONSISTENCY.
     *
     * @param   labelText Label text.  One or both should be specified by parent.
     * @param   descriptionCols Number of columns of the description field
     */
    public CZFWConfigurator(String labelText, int descriptionCols)
    {
        // A null icon leaves the label as text only; either icon or text may be null, not both
        // usefully.
        this(null, labelText, descriptionCols);
    }

    /**
     * Constructs an <CODE>CZFWConfigurator</CODE> with minimal required information.
     * 
     * MAKE SURE THIS CONSTRUCTOR IS CALLED IN CHILD CLASSES FOR CONSISTENCY.
     *
     * @param   labelIcon Label icon
     * @param   descriptionCols Number of columns of the description field
     */
    public CZFWConfigurator(Icon labelIcon, int descriptionCols)
    {
        this(labelIcon, null, descriptionCols);
    }
    /**
     * Constructs an <CODE>CZFWConfigurator</CODE> with the default buttons.
     * 
     * MAKE SURE THIS CONSTRUCTOR IS CALLED IN CHILD CLASSES FOR CONSISTENCY.
     *
     * @param   labelIcon Label icon
     * @param   labelText Label text
     * @param   descriptionCols Number of columns of the description field
     */
    public CZFWConfigurator(Icon labelIcon, String labelText, int descriptionCols)
    {
        // Passing the default list gives the panel both the configure and delete buttons.
        this(labelIcon, labelText, descriptionCols, getInitialDefaultButtons());
    }

    /**
     * To be used only if the other constructors are not an option.
     * No components, buttons or dialog listener are created.
     */
    public CZFWConfigurator()
    {
    }

    /**
     * Configures whether all interactions with CZFWConfigurator are disabled (true) or normal (false).
     *
     * @param   flag true if disabled, false otherwise
     * @see     #setOccupied(boolean)
     */
    public void setActionsDisabled(boolean flag)
    {
        // Only dual-mode entries are touched; the cast assumes every button built by the
        // constructor is a CZFWDualModeButton, which holds for buttons created there.
        for (int i = 0; i < buttonMapEntries.size(); ++i)
        {
            ButtonMapEntry bme = (ButtonMapEntry) buttonMapEntries.get(i);
            if (bme.dualMode)
            {
                ((CZFWDualModeButton) buttons.get(bme.name)).setTemporarilyDisabled(flag);
            }
        }
    }

    /**
     * This method enables the "view-only" mode for the configurator
     *
     * @param   viewOnly boolean component is viewOnly
     */
    public void setViewOnly(boolean viewOnly)
    {
        this.viewOnly = viewOnly;

        // Turning view-only off again does not restore the add or modify icon; that happens on the
        // next setOccupied call.
        if (viewOnly)
        {
            JButton cfgBtn = getButton(CONFIG_BTN);
            if (cfgBtn != null)
            {
                cfgBtn.setIcon(VIEW_BTN_ICON);
                cfgBtn.setToolTipText(VIEW_BTN_TIP);
                // In view-only mode there is nothing to view when the configurator is empty, so
                // the button is enabled only when occupied.
                cfgBtn.setEnabled( isOccupied() );
            }
            setDeleteButtonVisible(false);
        }
    }

    /**
     * This method returns true if the <CODE>CZFWConfigurator</CODE> is viewOnly, and false otherwise.
     * 
     * @return true is component isViewOnly
     */
    public boolean isViewOnly()
    {
        return viewOnly;
    }

    /**
     * Sets whether the component is occupied/selected (true) or free/unselected (false).
     *
     * @param   occupied 
     */
    public void setOccupied(boolean occupied)
    {
        this.occupied = occupied;

        JButton btn = getButton(CONFIG_BTN);

        if (occupied)
        {
            // In view-only mode the view icon and tooltip set by setViewOnly are left in place.
            if (btn != null && !isViewOnly())
            {
                btn.setIcon(MOD_BTN_ICON);
                btn.setToolTipText(MOD_BTN_TIP);
            }

            if (btn != null)
                btn.setEnabled(true);
            setDeleteButtonEnabled(true);
        }
        else
        {
            // In view-only mode the view icon is kept when freed, and the button is disabled
            // since there is nothing to view.
            if (btn != null && !isViewOnly())
            {
                btn.setIcon(ADD_BTN_ICON);
                btn.setToolTipText(ADD_BTN_TIP);
                btn.setEnabled(true);
            }
            else if (btn != null)
                btn.setEnabled(false);

            // Delete applies only to an occupying object, so it is disabled when the configurator
            // is free.
            setDeleteButtonEnabled(false);
        }
    }

    /**
     * Queries whether the component is currently occupied by an object.
     *
     * @return  Whether the component is currently occupied by an object.
     */
    public boolean isOccupied()
    {
        return occupied;
    }

    /**
     * Called once it is no longer used. Should release any external resources used by the panel.
     */
    public void dispose()
    {
        // After dispose every field is null, so any later call that reaches label, buttons or the
        // entry list throws NullPointerException.
        dialogListener = null;

        label = null;
        description = null;
        addContext = null;
        modifyContext = null;

        // This clears the list passed in by the caller, not a copy.
        buttonMapEntries.clear();
        buttonMapEntries = null;

        buttons.clear();
        buttons = null;

        removeAll();
    }

    /**
     * Invoked when the Add button is clicked.
     * 
     * Derived classes override this to create an add dialog.
     */
    protected void add()
    {
    }

    /**
     * Invoked when the Modify button is clicked.
     * 
     * Derived classes override this to create a modify dialog.
     */
    protected void modify()
    {
    }

    /**
     * Invoked when the Delete button is clicked.
     * 
     * Derived classes override this to delete the object occupying this configurator.
     */
    protected void delete()
    {
    }

    /**
     * Invoked when a button is clicked.
     * 
     * The action(String buttonId) method invokes actions which are performed on
     * the configure panel when custom buttons (dual and simple buttons) are activated.
     *
     * @param buttonId button's id for action
     */
    protected void action(String buttonId)
    {
    }

    /**
     * Change icon associated with status label
     */
    protected void setLabelIcon(Icon icon)
    {
        label.setIcon(icon);
    }

    /**
     * Change text associated with status label
     */
    protected void setLabelText(String txt)
    {
        label.setText(txt);
    }

    protected void setLabelWidth(int width)
    {
        // Setting minimum, preferred and maximum to the same width pins the label, so rows of
        // configurators line up; the height stays as preferred.
        Dimension d = new Dimension( label.getPreferredSize() );
        d.width = width;
        label.setMinimumSize( d );
        label.setPreferredSize( d );
        label.setMaximumSize( d );
    }

    /**
     * Change text associated with description text field
     */
    protected void setDescription(String descr)
    {
        description.setText(descr);
    }

    protected void setConfigureButtonEnabled(boolean flag)
    {
        JButton btn = getButton(CONFIG_BTN);
        if (btn == null)
            return;

        btn.setEnabled(flag);
    }

    protected void setConfigureButtonVisible(boolean flag)
    {
        JButton btn = getButton(CONFIG_BTN);
        if (btn == null)
            return;

        btn.setVisible(flag);
    }

    protected void setDeleteButtonEnabled(boolean flag)
    {
        JButton btn = getButton(DELETE_BTN);
        if (btn == null)
            return;

        btn.setEnabled(flag);
    }

    protected void setDeleteButtonVisible(boolean flag)
    {
        JButton btn = getButton(DELETE_BTN);
        if (btn == null)
            return;

        btn.setVisible(flag);
    }

    protected JButton getButton(String name)
    {
        // Returns null for names that have no button, which the setters below treat as a no-op.
        return (JButton) buttons.get(name);
    }

    /**
     * Returns the dialog listener responsible for handling the DATA and their CHANGE.
     * 
     */
    protected CZDialogUpdateListener getDialogListener()
    {
        return dialogListener;
    }

    /**
     * Creates the add dialog dataContext. 
     */
    protected void createAddContext()
    {
        addContext = new CZFWContext();

        // Add the current container as a selection.
        addContext.addSelection( getContainer() );
    }

    /**
     * Returns the add dialog dataContext.
     */
    protected CZFWContext getAddContext()
    {
        return addContext;
    }

    /**
     * Called to update the modification context.
     */
    protected void createModifyContext()
    {
        modifyContext = new CZFWContext();

        // The context holds a single selection, the current object, which updateModifyContext
        // later reads at index 0.
        modifyContext.addSelection( getObject() );
    }

    /**
     * Returns the modification context.
     */
    protected CZFWContext getModifyContext()
    {
        return modifyContext;
    }

    /**
     * Set a modification context.
     */
    protected void setModifyContext(CZFWContext context)
    {
        modifyContext = context;
    }

    /**
     * Will update the current modify dialog dataContext with given modify data. If there is no
     * modification dataContext (there is no modify dialog for this Configurator) the
     * method will return.
     * 
     * @param data the data to update the dialog prior to showing it
     */
    protected void updateModifyContext(BaseData data)
    {
        // No modify context has been created yet, so there is nothing to update.
        if( getModifyContext() == null) return;

        modifyContext.getSelection(0).setData(data);
    }

    /**
     * If an object is configured, the method is used to respond to the update data.
     * 
     * @param data the data that has been modified
     */
    protected void objectModified(BaseData data)
    {
    }

    /**
     * Implemented by derived classes to respond to the added data object.
     */
    protected void objectAdded(BaseData data)
    {

    }

    /**
     * Returns the CZFWContainer. The CZFWContainer actually represents the model 
     * of the object configured by this configurator
     */
    protected abstract CZFWContainer getContainer();

    /**
     * Returns the CZFWInstance to the selected object.
     */
    protected abstract CZFWInstance getObject();

    protected int getAddDialogType()
    {
        // These dialog type codes are fixed numbers; view-only switches modify to 2, otherwise 0.
        return 1;
    }

    protected int getModifyDialogType()
    {
        return isViewOnly() ? 2 : 0;
    }

    /**
     * Returns the default configure and delete button entries.
     */
    protected static ArrayList getInitialDefaultButtons()
    {
        return getInitialDefaultButtons(true, true);
    }

    /**
     * Returns the default button entries, limited to the requested buttons.
     */
    protected static ArrayList getInitialDefaultButtons(boolean configBtn, boolean deleteBtn)
    {
        // The counter i is only incremented here; the list order fixes the button order, configure
        // before delete.
        ArrayList btnMap = new ArrayList(2);
        int i = 0;

        if (configBtn)
        {
            btnMap.add(new ButtonMapEntry(CONFIG_BTN, ADD_BTN_ICON, ADD_BTN_TIP));
            i++;
        }

        if (deleteBtn)
        {
            btnMap.add(new ButtonMapEntry(DELETE_BTN, DEL_BTN_ICON, DEL_BTN_TIP));
            i++;
        }

        return btnMap;
    }

    /**
     * dialogUpdated checks for modify (91) before add (90), so derived classes see objectModified
     * before the modify context is refreshed.
     */
    private class DialogListener implements CZDialogUpdateListener
    {
        /**
         * Method implementation for the update listener interface
         * 
         * @param data
         * @param dlgType
         */
        public void dialogUpdated(BaseData data, byte dlgType)
        {
            //If we are in the modification mode, we notify derived classes to decide
            //what the modification status is
            if( dlgType == ZMSRequestTypes.MODIFY)
            {
                objectModified(data);
                // Derived classes are notified first, then the new data goes into selection 0 of
                // the existing modify context.
                updateModifyContext(data);
            }

            //If an object has been added we notify derived classes
            if( dlgType == ZMSRequestTypes.ADD )
            {
                objectAdded(data);
                // After an add, a fresh modify context is built from getObject(), so getObject
                // must already return the added object.
                createModifyContext();
            }
        }
    }

    public static class ButtonMapEntry
    {
        public String name;
        public Icon icon;
        public String label;
        public String tooltip;
        public int gap;
        public boolean dualMode;

        public ButtonMapEntry(String btnName, Icon icon)
        {
            // Defaults: no label, no tooltip, a 4 pixel gap, dual mode on.
            this(btnName, icon, true);
        }

        public ButtonMapEntry(String btnName, Icon icon, String tooltip)
        {
            this(btnName, icon, tooltip, true);
        }

        public ButtonMapEntry(String btnName, Icon icon, boolean dualMode)
        {
            this(btnName, icon, null, null, 4, dualMode);
        }

        public ButtonMapEntry(String btnName, Icon icon, String tooltip, boolean dualMode)
        {
            this(btnName, icon, null, tooltip, 4, dualMode);
        }
        
        /**
         * Only dual-mode entries respond to setActionsDisabled; the constructors that leave out
         * dualMode default it to true.
         */
        public ButtonMapEntry(String btnName, Icon icon, String label, int gap)
        {
            this(btnName, icon, label, gap, true);
        }
        
        public ButtonMapEntry(String btnName, Icon icon, String label, String tooltip, int gap)
        {
            this(btnName, icon, label, tooltip, gap, true);
        }
        
        public ButtonMapEntry(String btnName, Icon icon, String label, int gap, boolean dualMode)
        {
            this(btnName, icon, label, null, gap, dualMode);
        }

        public ButtonMapEntry(String btnName, Icon icon, String label, String tooltip, int gap, boolean dualMode)
        {
            this.name = btnName;
            this.icon = icon;
            this.label = label;
            this.tooltip = tooltip;
            this.gap = gap;
            this.dualMode = dualMode;
        }
    }


    // UI Resources
    private static final String ADD_BTN_TIP = CZRResBundle.getString("properties.framework", "Add");
    private static final String MOD_BTN_TIP = CZRResBundle.getString("properties.framework", "Modify");
    private static final String VIEW_BTN_TIP= CZRResBundle.getString("properties.framework", "ButtonView");
    private static final String DEL_BTN_TIP = CZRResBundle.getString("properties.framework", "Delete");

    private static final Icon ADD_BTN_ICON =
        CZRImageLoader.getImageIcon(
        "com/dorvovan/zms/cz/resources/images/",
            "addSym.gif");
    private static final Icon MOD_BTN_ICON =
        CZRImageLoader.getImageIcon(
        "com/dorvovan/zms/cz/resources/images/",
            "modSym.gif");
    private static final Icon VIEW_BTN_ICON =
        CZRImageLoader.getImageIcon(
        "com/dorvovan/zms/cz/resources/images/",
            "viewSym.gif");
    private static final Icon DEL_BTN_ICON =
        CZRImageLoader.getImageIcon(
        "com/dorvovan/zms/cz/resources/images/",
            "delSym.gif");

    //If this component (Configurator) is configured only for VIEWING
    private boolean viewOnly = false;

    //If anything is currently selected/occupying this configurator
    private boolean occupied = false;

    //The listener that will be listening for update events (data set changes)
    private DialogListener dialogListener;

    private JLabel label;

    /** Current selection description */
    private JTextField description;
    private List buttonMapEntries;

    /** Buttons keyed by their names. */
    private HashMap buttons;

    /**
     * The context for the add dialog.
     */
    private CZFWContext addContext;

    /**
     * The context for the modification dialog.
     */
    private CZFWContext modifyContext;
}
