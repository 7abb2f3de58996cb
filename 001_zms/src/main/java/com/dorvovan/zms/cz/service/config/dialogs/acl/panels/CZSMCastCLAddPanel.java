package com.dorvovan.zms.cz.service.config.dialogs.acl.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSBulkMCListData;
import com.dorvovan.zms.cs.CsData.CSMcastControlListsData;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWIPTextField;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.service.config.dialogs.acl.CZSMCastCLAddDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Hashtable;
import java.util.Map;

import javax.swing.JLabel;

/**
 * Panel that accepts the entries to add to a multicast control list.
 */
public class CZSMCastCLAddPanel extends CZConfigPanel {

    /**
     * Holds the list name; its enabled state decides whether a new list is requested when the
     * values are copied out.
     */
    private CZFWTextField mcastName;

    private JLabel mcastNameLabel;

    private JLabel startIpLabel;

    private CZFWIPTextField startIp;

    private JLabel endIpLabel;

    private CZFWIPTextField endIp;

    private CZSMCastCLAddDialog dlg;

    private CZFWNumericTextField precendence;

    private JLabel precedenceLabel;

    private JLabel incrementLabel;

    private JLabel listTypeLabel;

    private CZFWComboBox listType;

    private CZFWNumericTextField increment;

    private static final String PANEL_NAME_KEY = "MCastCLModify";

    private String listName;

    /**
     * Constructor.
     */
    public CZSMCastCLAddPanel(Map applicability, int op, CZSMCastCLAddDialog dlg) {
        // addAttrs runs after super() returns, so instance field initializers such as
        // listTypeValues are already set when it reads them.
        super("MCastCL", "properties.mcastcl", applicability, op, dlg);
        this.dlg = dlg;
        addAttrs();
    }

    /**
     * Get the title used in the dialog for this panel.
     */
    protected String getPanelTitle() {
        return getString("MCastAddTitle");
    }

    /**
     * Always display this panel, even if it contains no fields.
     * 
     * @return true
     */
    public boolean displayIfNoAttributes() {
        return true;
    }

    /**
     * Returning false leaves the dialog's size to the enclosing framework rather than this panel.
     */
    protected boolean initializeSize() {
        return false;
    }

    /**
     * Components are created by <code>addAttrs</code> instead.
     */
    protected void addAttributes() {
    }

    /**
     * Add all panel attributes. This consists of creating all panel components.
     */
    protected void addAttrs() {
        GridBagLayout layout = new GridBagLayout();
        setLayout(layout);

        // One constraints object is reused for every cell. Each row sets gridx and gridy again, so
        // a row's position never depends on the row before it.
        GridBagConstraints c = new GridBagConstraints();
        c.anchor = GridBagConstraints.WEST;
        c.fill = GridBagConstraints.BOTH;
        c.insets = new Insets(5, 5, 0, 5);
        c.gridx = 0;
        c.gridy = 0;
        mcastNameLabel = new JLabel(getString("MCastName")
                + ":");
        add(mcastNameLabel, c);
        c.gridx = 1;
        c.gridy = 0;

        mcastName = new CZFWTextField(5, 10);
        add(mcastName, c);
        c.gridx = 0;
        c.gridy = 1;
        startIpLabel = new JLabel(getString("StartIPAddress")
                + ":");
        add(startIpLabel, c);
        c.gridx = 1;
        c.gridy = 1;
        startIp = new CZFWIPTextField();
        add(startIp, c);

        c.gridx = 0;
        c.gridy = 2;
        endIpLabel = new JLabel(getString("EndIPAddress")
                + ":");
        add(endIpLabel, c);
        c.gridx = 1;
        c.gridy = 2;
        endIp = new CZFWIPTextField();
        add(endIp, c);

        c.gridx = 0;
        c.gridy = 3;
        precedenceLabel = new JLabel(getString("Precedence")
                + ":");
        add(precedenceLabel, c);
        c.gridx = 1;
        c.gridy = 3;
        precendence = new CZFWNumericTextField(10, 10);
        // Precedence and increment accept only non-negative numbers. An empty field still reaches
        // setSpecialAttributeValues and becomes 0 there.
        precendence.setAllowNegativeNum(false);
        add(precendence, c);

        c.gridx = 0;
        c.gridy = 4;
        incrementLabel = new JLabel(getString("Increment")
                + ":");
        add(incrementLabel, c);
        c.gridx = 1;
        c.gridy = 4;
        increment = new CZFWNumericTextField(10, 10);
        increment.setAllowNegativeNum(false);
        // The increment starts at 10. The user may change it.
        increment.setText("10");
        add(increment, c);

        c.gridx = 0;
        c.gridy = 5;
        listTypeLabel = new JLabel(getString("ListType")
                + ":");
        add(listTypeLabel, c);
        c.gridx = 1;
        c.gridy = 5;

        // Combo keys 1 to 3 match the list type values and the indexes of listTypeValues. Keep all
        // three in step.
        Hashtable ht = new Hashtable();
        ht.put(new Integer(1), getString("Normal"));
        ht.put(new Integer(2), getString("AlwaysOn"));
        ht.put(new Integer(3), getString("Periodic"));
        listType = new CZFWComboBox(ht);
        // Preselects Normal, key 1. The shown text and the stored value are set separately and
        // must agree.
        listType.setTextAsSelected(listTypeValues[1]);
        listType.setValueAsSelected(Integer.toString(1));
        add(listType, c);
    }

    /**
     * We need a pointer to the text field containing the MCastControlListname
     * of the object so that we can update it with the Lists name returned from
     * LoveLace.
     */
    public CZFWTextField getNameField() {
        return mcastName;
    }

    /**
     * Validate the information entered in all fields of this panel.
     * 
     * @return true, no validation is done here.
     */
    public boolean validateAttrs() {

        return true;
    }

    /**
     * Copy the values from the panel fields into the given bulk multicast
     * list data object.
     * 
     * @param dataObject
     *            data object to assign values to
     */
    public void setSpecialAttributeValues(BaseData dataObject) {
        CSBulkMCListData data = (CSBulkMCListData) dataObject;

        CSMcastControlListsData controlListsData = new CSMcastControlListsData();
        controlListsData.createAllAttributes();
        controlListsData.setName(mcastName.getText());
        // A disabled name field means the list already exists, so entries are added to it and no
        // new list is requested.
        if (mcastName.isEnabled())
            data.setAddNewLists(true);
        else
            data.setAddNewLists(false);
        data.setLists(controlListsData);
        data.setStartIP(startIp.getText());
        data.setEndIP(endIp.getText());

        // Unparseable or empty text, such as "" or "abc", is stored as 0 and not reported.
        int numPrecendence = 0;
        try {
            Integer numP = new Integer(precendence.getText());
            numPrecendence = numP.intValue();
        } catch (Exception pe) {
            // Swallow this for the time being
        }
        data.setPrecedence(numPrecendence);
        
        int numIncrement = 0;
        try {
            Integer numI = new Integer(increment.getText());
            numIncrement = numI.intValue();
        } catch (Exception pe) {
            // Swallow this for the time being
        }
        data.setIncrement(numIncrement);
        
        int nListType = 0;
        try {
            // If the combo has no parseable selection, the list type is sent as 0. That value is
            // not one of the offered keys 1 to 3.
            Integer ListType = new Integer(listType.getSelectedValue());
            nListType = ListType.intValue();
        } catch (Exception pe) {
            // Swallow this for the time being
        }
        data.setListType(nListType);
    }
    
    /**
     * The strings that can be displayed for each listtype. These must align with the values
     * that the listtype attribute can have starting at 1. The zeroeth value is unused.
     */
    private final String[] listTypeValues = {"",
            getString("Normal"),
            getString("AlwaysOn"),
            getString("Periodic") };    
}
