package com.dorvovan.zms.cz.framework.components.buttons;

import com.dorvovan.zms.cz.framework.help.CZFWHelpManager;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.JButton;
import javax.swing.JDialog;

/**
 * Base for button sets: subclasses list their buttons in addButtons(), and a Help button is always
 * appended after them unless removed.
 */
public class CZFWStandardButtonSet extends CZFWButtonSet
{
    // Action commands that ActionListeners of the buttons should know about
    public static final String CZFWStdBtnActCmd_Close            = "CZFWStdBtn-Close";
    public static final String CZFWStdBtnActCmd_Alarms           = "CZFWStdBtn-Alarms";
    public static final String CZFWStdBtnActCmd_Ok               = "CZFWStdBtn-Ok";
    public static final String CZFWStdBtnActCmd_Cancel           = "CZFWStdBtn-Cancel";
    public static final String CZFWStdBtnActCmd_Apply            = "CZFWStdBtn-Apply";
    public static final String CZFWStdBtnActCmd_Save             = "CZFWStdBtn-Save";
    public static final String CZFWStdBtnActCmd_Reset            = "CZFWStdBtn-Reset";
    public static final String CZFWStdBtnActCmd_ResetDefault     = "CZFWStdBtn-ResetDefault";
    public static final String CZFWStdBtnActCmd_Help             = "CZFWStdBtn-Help";
    public static final String CZFWStdBtnActCmd_Start            = "CZFWStdBtn-Start";
    public static final String CZFWStdBtnActCmd_Stop             = "CZFWStdBtn-Stop";
    public static final String CZFWStdBtnActCmd_Refresh          = "CZFWStdBtn-Refresh";
    public static final String CZFWStdBtnActCmd_Overwrite        = "CZFWStdBtn-Overwrite";
    public static final String CZFWStdBtnActCmd_DlgAdd           = "CZFWStdBtn-DlgAdd";
    public static final String CZFWStdBtnActCmd_DlgModify        = "CZFWStdBtn-DlgModify";
    public static final String CZFWStdBtnActCmd_Add              = "CZFWStdBtn-Add";
    public static final String CZFWStdBtnActCmd_WizardAdd        = "CZFWStdBtn-WizardAdd";
    public static final String CZFWStdBtnActCmd_AdvancedAdd      = "CZFWStdBtn-AdvancedAdd";
    public static final String CZFWStdBtnActCmd_Modify           = "CZFWStdBtn-Modify";
    public static final String CZFWStdBtnActCmd_View             = "CZFWStdBtn-View";
    public static final String CZFWStdBtnActCmd_Delete           = "CZFWStdBtn-Delete";
    public static final String CZFWStdBtnActCmd_Clear            = "CZFWStdBtn-Clear";
    public static final String CZFWStdBtnActCmd_Statistics       = "CZFWStdBtn-Statistics";
    public static final String CZFWStdBtnActCmd_Update           = "CZFWStdBtn-Update";
    public static final String CZFWStdBtnActCmd_Print            = "CZFWStdBtn-Print";
    public static final String CZFWStdBtnActCmd_DeselectAll      = "CZFWStdBtn-DeselectAll";
    public static final String CZFWStdBtnActCmd_AssignLinks      = "CZFWStdBtn-AssignLinks";
    public static final String CZFWStdBtnActCmd_ConfigureLinks   = "CZFWStdBtn-ConfigureLinks";
    public static final String CZFWStdBtnActCmd_Details          = "CZFWStdBtn-Details";
    public static final String CZFWStdBtnActCmd_Configure        = "CZFWStdBtn-Configure";
    public static final String CZFWStdBtnActCmd_SaveTemplate     = "CZFWStdBtn-SaveTemplate";
    public static final String CZFWStdBtnActCmd_Back             = "CZFWStdBtn-Back";
    public static final String CZFWStdBtnActCmd_Next             = "CZFWStdBtn-Next";
    public static final String CZFWStdBtnActCmd_CheckAll         = "CZFWStdBtn-CheckAll";
    public static final String CZFWStdBtnActCmd_UncheckAll       = "CZFWStdBtn-UncheckAll";
    public static final String CZFWStdBtnActCmd_SelectAll        = "CZFWStdBtn-SelectAll";
    public static final String CZFWStdBtnActCmd_Set              = "CZFWStdBtn-Set";
    public static final String CZFWStdBtnActCmd_ModifyTD         = "CZFWStdBtn-ModifyTD";
    public static final String CZFWStdBtnActCmd_AdminUp          = "CZFWStdBtn-AdminUp";
    public static final String CZFWStdBtnActCmd_AdminDown        = "CZFWStdBtn-AdminDown";
    public static final String CZFWStdBtnActCmd_Import           = "CZFWStdBtn-Import";
    public static final String CZFWStdBtnActCmd_Export           = "CZFWStdBtn-Export";

    public static final boolean helpEnabled = true;

    /** The help context, associated to the help key. */
    private String helpID;

    /**
     * Pointer to the object that dynamically provide the current help context
     */
    private CZFWHelpContextProvider helpContextProvider;

    public CZFWStandardButtonSet()
    {
        this(null, null);
    }

    /**
     * Constructs the CZFWStandardButtonSet specifying the ActionListener for
     * all of the buttons.
     * @param al The ActionListener for the buttons.
     */
    public CZFWStandardButtonSet(ActionListener al)
    {
        this(al, null);
    }

    /**
     * Constructs the CZFWStandardButtonSet using the help key.
     * @param helpID the key of the appropriate help topic.
     */
    public CZFWStandardButtonSet(String helpID)
    {
        this(null, helpID);
    }

    /**
     * Constructs the CZFWStandardButtonSet specifying the ActionListener for
     * all of the buttons and the help key.
     * @param al The ActionListener for the buttons.
     * @param helpID the key of the appropriate help topic.
     */
    public CZFWStandardButtonSet(ActionListener al, String helpID)
    {
        // Column count 1 is passed to the parent; addButton(String) always places buttons in row
        // 0.
        super(al, 1);
        // Called from the constructor, so an override runs before any subclass field initializers
        // or subclass constructor body; overrides must not depend on subclass state.
        addButtons();
        // This also pushes the key to the shared help manager, so constructing a button set
        // changes its current help ID, even to null.
        setHelpID(helpID);
        setHelpContextProvider(null);
		// Help goes after the subclass buttons, so it is always the last one added.
		addButton(CZFWStandardButtonSet.CZFWStdBtnActCmd_Help);
		// Help_ELP is in the label table, so addButton above created this button and the lookup is
		// not expected to return null.
		JButton helpBtn = getButton(CZFWStandardButtonSet.CZFWStdBtnActCmd_Help);
		helpBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				displayHelp();
			}
		});
        // Runs last so the width covers every button, including Help.
        setWidthToLargest();
    }

    // Implementation of CZFWButtonSet

    /**
     * Returns an enumeration of the Buttons under management of this ButtonSet.
     * @return an enumeration of the Buttons under management of this ButtonSet.
     */
    public Enumeration getButtons()
    {
        // Only row 0 is returned; addButton(int, String) also places its buttons in row 0.
        return getButtons(0);
    }

    /**
     * Removes the help button from the button set. This is a button that is
     * added to this class but is not in the button set supplied by default in
     * derived classes.
     */
    public void removeHelpButton()
    {
        // Subclasses call this after super(...), since the Help button exists only once the base
        // constructor finishes.
        removeButton(CZFWStandardButtonSet.CZFWStdBtnActCmd_Help);
    }


    // Methods to allow setting/getting of context provider
    public void setHelpContextProvider(CZFWHelpContextProvider provider)
    {
        helpContextProvider = provider;
    }

    public CZFWHelpContextProvider getHelpContextProvider()
    {
        return helpContextProvider;
    }

    //--------------------------------------------------------------
    // Accessor for help key.
    //--------------------------------------------------------------
    /**
     * Sets the Help key.
     * @param helpID The value to set.
     */
    public void setHelpID(String helpID)
    {
        this.helpID = helpID;
        CZFWHelpManager.instance.setHelpID(helpID);
    }

    public String getHelpID()
    {
        return helpID;
    }

    /**
     * A provider, when set, takes precedence over the stored help ID, letting the help topic
     * follow the current state of the screen.
     */
    public String getHelpContext()
    {
        if (getHelpContextProvider() != null)
            return getHelpContextProvider().getCurrentHelpId();
        else
            return getHelpID();
    }

    /**
     * Adds a button for a known action command; unknown commands are ignored.
     * @param actionCommand The text for the action command of the button.
     */
    public void addButton(String actionCommand)
    {
        // Commands absent from btnLabs are silently skipped, so a misspelled command yields no
        // button and no error.
        if (false == this.btnLabs.containsKey(actionCommand))
        {
            return;
        }

        // The label comes from the shared static table; the action command is what listeners
        // compare against the public constants.
        JButton btn = new JButton ((String)btnLabs.get(actionCommand));
        btn.setActionCommand (actionCommand);
        this.addButton (btn, 0);
    }

    /**
     * Adds a button for a known action command into the given column;
     * unknown commands are ignored.
     * @param column The index of the column to add the button into.
     * @param actionCommand The text for the action command of the button.
     */
    public void addButton(int column, String actionCommand)
    {
        // Same silent skip for unknown commands as the single-argument form.
        if (false == this.btnLabs.containsKey(actionCommand))
            return;

        JButton btn = new JButton ((String)btnLabs.get(actionCommand));
        btn.setActionCommand (actionCommand);
        // Row is fixed at 0; only the column varies.
        this.addButton (btn, 0, column);
    }

    /**
     * Displays the help for the current help context.
     */
    private void displayHelp()
    {
		// Help is shown only when the help manager instance exists; otherwise pressing Help does
		// nothing.
		if (CZFWHelpManager.instance != null)
		{
            String helpId = getHelpContext();
            // The resolved context is stored back into the manager before display, replacing any
            // ID set by another button set.
            setHelpID(helpId);
            // modalDialog may be null if setModalDialog was never called.
            CZFWHelpManager.instance.displayHelp(true, modalDialog);
		}
    }

    /**
     * Sets the dialog handed to the help manager when help is displayed.
     * @param modalDialog the dialog that used the button set
     */
    public void setModalDialog(JDialog modalDialog){
        this.modalDialog = modalDialog;
    }

    /**
     * Adds the buttons to this ButtonSet. This method should be implemented by
     * derived classes if they want to have ButtonSets with specific buttons.
     */
    protected void addButtons()
    {
    }

    //dialog handed to the help manager when help is displayed
    private JDialog modalDialog = null;

    /**
     * Maps the actionCommands to their display labels.
     */
    public static Hashtable btnLabs = new Hashtable();
    /**
     * Labels are resolved once, when the class loads, so later changes to the resource bundle do
     * not affect them.
     */
    static
    {
        btnLabs.put(CZFWStdBtnActCmd_Close,            CZRResBundle.getString("properties.framework", "Close"));
        btnLabs.put(CZFWStdBtnActCmd_Alarms,           CZRResBundle.getString("properties.framework", "Alarms"));
        btnLabs.put(CZFWStdBtnActCmd_Ok,               CZRResBundle.getString("properties.framework", "Ok"));
        btnLabs.put(CZFWStdBtnActCmd_Cancel,           CZRResBundle.getString("properties.framework", "Cancel"));
        btnLabs.put(CZFWStdBtnActCmd_Apply,            CZRResBundle.getString("properties.framework", "Apply"));
        btnLabs.put(CZFWStdBtnActCmd_Save,             CZRResBundle.getString("properties.framework", "Save"));
        btnLabs.put(CZFWStdBtnActCmd_Reset,            CZRResBundle.getString("properties.framework", "Reset"));
        btnLabs.put(CZFWStdBtnActCmd_Help,             CZRResBundle.getString("properties.framework", "Help_ELP"));
        btnLabs.put(CZFWStdBtnActCmd_Start,            CZRResBundle.getString("properties.framework", "Start"));
        btnLabs.put(CZFWStdBtnActCmd_Stop,             CZRResBundle.getString("properties.framework", "Stop"));
        btnLabs.put(CZFWStdBtnActCmd_Refresh,          CZRResBundle.getString("properties.framework", "Refresh"));
        btnLabs.put(CZFWStdBtnActCmd_Overwrite,        CZRResBundle.getString("properties.framework", "Overwrite"));
        btnLabs.put(CZFWStdBtnActCmd_DlgAdd,           CZRResBundle.getString("properties.framework", "DialogAdd"));
        btnLabs.put(CZFWStdBtnActCmd_DlgModify,        CZRResBundle.getString("properties.framework", "DialogModify"));
        btnLabs.put(CZFWStdBtnActCmd_AdvancedAdd,      CZRResBundle.getString("properties.framework", "AdvancedAdd"));
        btnLabs.put(CZFWStdBtnActCmd_WizardAdd,        CZRResBundle.getString("properties.framework", "WizardAdd"));
        btnLabs.put(CZFWStdBtnActCmd_Add,              CZRResBundle.getString("properties.framework", "Add"));
        btnLabs.put(CZFWStdBtnActCmd_Modify,           CZRResBundle.getString("properties.framework", "Modify"));
        btnLabs.put(CZFWStdBtnActCmd_View,             CZRResBundle.getString("properties.framework", "ButtonView"));
        btnLabs.put(CZFWStdBtnActCmd_Delete,           CZRResBundle.getString("properties.framework", "Delete"));
        btnLabs.put(CZFWStdBtnActCmd_Clear,            CZRResBundle.getString("properties.framework", "Clear"));
        btnLabs.put(CZFWStdBtnActCmd_Statistics,       CZRResBundle.getString("properties.framework", "Statistics"));
        btnLabs.put(CZFWStdBtnActCmd_ResetDefault,     CZRResBundle.getString("properties.framework", "ResetDefault"));
        btnLabs.put(CZFWStdBtnActCmd_Update,           CZRResBundle.getString("properties.framework", "Update"));
        btnLabs.put(CZFWStdBtnActCmd_Print,            CZRResBundle.getString("properties.framework", "Print"));
        btnLabs.put(CZFWStdBtnActCmd_DeselectAll,      CZRResBundle.getString("properties.framework", "DeselectAll"));
        btnLabs.put(CZFWStdBtnActCmd_AssignLinks,      CZRResBundle.getString("properties.framework", "AssignLinks"));
        btnLabs.put(CZFWStdBtnActCmd_SaveTemplate,     CZRResBundle.getString("properties.framework", "SaveTemplate"));
        btnLabs.put(CZFWStdBtnActCmd_ConfigureLinks,   CZRResBundle.getString("properties.framework", "ConfigureLinks"));
        btnLabs.put(CZFWStdBtnActCmd_Details,          CZRResBundle.getString("properties.framework", "Details"));
        btnLabs.put(CZFWStdBtnActCmd_Configure,        CZRResBundle.getString("properties.framework", "Configure"));
        // Alarms is put a second time with the same key and value; the later put replaces the
        // first with an equal label.
        btnLabs.put(CZFWStdBtnActCmd_Alarms,           CZRResBundle.getString("properties.framework", "Alarms"));
        // Back and Next use fixed labels rather than bundle lookups.
        btnLabs.put(CZFWStdBtnActCmd_Back,             "Back");
        btnLabs.put(CZFWStdBtnActCmd_Next,             "Next");
        btnLabs.put(CZFWStdBtnActCmd_CheckAll,         CZRResBundle.getString("properties.framework", "Check"));
        btnLabs.put(CZFWStdBtnActCmd_UncheckAll,       CZRResBundle.getString("properties.framework", "Uncheck"));
        btnLabs.put(CZFWStdBtnActCmd_Set,              CZRResBundle.getString("properties.framework", "Set"));
        btnLabs.put(CZFWStdBtnActCmd_SelectAll,        CZRResBundle.getString("properties.framework", "SelectAll"));
        btnLabs.put(CZFWStdBtnActCmd_ModifyTD,         CZRResBundle.getString("properties.framework", "ModifyTD"));
        btnLabs.put(CZFWStdBtnActCmd_AdminUp,          CZRResBundle.getString("properties.framework", "AdminUp"));
        btnLabs.put(CZFWStdBtnActCmd_AdminDown,        CZRResBundle.getString("properties.framework", "AdminDown"));
        btnLabs.put(CZFWStdBtnActCmd_Import,           CZRResBundle.getString("properties.framework", "Import"));
        btnLabs.put(CZFWStdBtnActCmd_Export,           CZRResBundle.getString("properties.framework", "Export"));
    }
}
