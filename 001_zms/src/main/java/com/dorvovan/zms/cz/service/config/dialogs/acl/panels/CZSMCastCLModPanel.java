package com.dorvovan.zms.cz.service.config.dialogs.acl.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSBulkMCListData;
import com.dorvovan.zms.cs.CsData.CSMcastControlListData;
import com.dorvovan.zms.cs.CsData.CSMcastControlListsData;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWIPTextField;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.service.config.dialogs.acl.CZSMCastCLModDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Hashtable;
import java.util.Map;

import javax.swing.JLabel;

/**
 * Panel for modifying an entry of a multicast control list.
 */
public class CZSMCastCLModPanel extends CZConfigPanel {

    private CZFWTextField mcastName;

    private JLabel mcastNameLabel;

    private JLabel addressLabel;

    private CZFWIPTextField address;

    private CZSMCastCLModDialog dlg;

    private CZFWNumericTextField precendence;

    private JLabel precedenceLabel;

    private JLabel listTypeLabel;

    private CZFWComboBox listType;
    /**
     * Either CZSMCastCLModDialog.MODIFY_MODIFY or ADD_MODIFY. It decides where the entry and list
     * name are read from.
     */
    private int mode;

    /**
     * Constructor.
     */
    public CZSMCastCLModPanel(Map applicability, int op, CZSMCastCLModDialog dlg,
            int mode) {
        // addAttrs needs mode and dlg, so both are assigned before it is called.
        super("MCastCL", "properties.mcastcl", applicability, op, dlg);
        this.dlg = dlg;
        this.mode = mode;
        addAttrs();
    }

    /**
     * Get the title used in the dialog for this panel.
     */
    protected String getPanelTitle() {
        return getString("MCastModTitle");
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
     * We need a pointer to the text field containing the MCastControlListname
     * of the object so that we can update it with the name returned from
     * LoveLace.
     */
    public CZFWTextField getNameField() {
        return mcastName;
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

        CSMcastControlListData data = null;
        CSMcastControlListsData parentData = null;
        // When modifying an existing entry, the list name comes from the parent node of the first
        // selection.
        if (mode == CZSMCastCLModDialog.MODIFY_MODIFY) {
            data = (CSMcastControlListData) dlg.getContext()
                    .getSelection(0)
                    .getData();
            parentData = (CSMcastControlListsData) dlg.getContext()
                    .getSelection(0)
                    .getParent()
                    .getData();
        }
        // In ADD_MODIFY the selection has no parent list yet, so the name comes from the entry's
        // own getListsName.
        if (mode == CZSMCastCLModDialog.ADD_MODIFY) {
            data = (CSMcastControlListData) dlg.getContext()
                    .getSelection(0)
                    .getData();
        }

        GridBagLayout layout = new GridBagLayout();
        setLayout(layout);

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
        if (mode == CZSMCastCLModDialog.MODIFY_MODIFY) {
            mcastName.setText(parentData.getName().getCurrentValueAsString());
        }
        if (mode == CZSMCastCLModDialog.ADD_MODIFY) {
            mcastName.setText(data.getListsName());
        }
        add(mcastName, c);

        c.gridx = 0;
        c.gridy = 1;
        addressLabel = new JLabel(getString("Address")
                + ":");
        add(addressLabel, c);
        c.gridx = 1;
        c.gridy = 1;
        address = new CZFWIPTextField();
        // From here on, data must not be null: address, precedence and list type are all read from
        // it.
        address.setText(data.getIpAddress().getCurrentValueAsString());
        add(address, c);

        c.gridx = 0;
        c.gridy = 2;
        precedenceLabel = new JLabel(getString("Precedence")
                + ":");
        add(precedenceLabel, c);
        c.gridx = 1;
        c.gridy = 2;
        precendence = new CZFWNumericTextField(10, 10);
        precendence.setText(data.getPrecedence().getCurrentValueAsString());
        // Negative numbers are refused only for later edits. The text loaded from data is set
        // before this line.
        precendence.setAllowNegativeNum(false);
        add(precendence, c);

        c.gridx = 0;
        c.gridy = 3;
        listTypeLabel = new JLabel(getString("ListType")
                + ":");
        add(listTypeLabel, c);
        c.gridx = 1;
        c.gridy = 3;
        // Combo keys 1 to 3 match the list type values and the indexes of listTypeValues. Keep all
        // three in step.
        Hashtable ht = new Hashtable();
        ht.put(new Integer(1), getString("Normal"));
        ht.put(new Integer(2), getString("AlwaysOn"));
        ht.put(new Integer(3), getString("Periodic"));
        listType = new CZFWComboBox(ht);

        // The stored list type is used directly as an array index. It must be 0 to 3, or this
        // throws ArrayIndexOutOfBoundsException.
        int listTypeValue = data.getListType().getCurrentValue();
        listType.setTextAsSelected(listTypeValues[listTypeValue]);
        listType.setValueAsSelected(Integer.toString(listTypeValue));
        add(listType, c);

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
     * Copy the values from the panel fields into the given data object when
     * it is a bulk multicast list data object.
     * 
     * @param dataObject
     *            data object to assign values to
     */
    public void setSpecialAttributeValues(BaseData dataObject) {
        // Other data types are left untouched. This panel only fills bulk multicast list data.
        if (dataObject instanceof CSBulkMCListData) {
            CSBulkMCListData data = (CSBulkMCListData) dataObject;

            CSMcastControlListsData controlListsData = new CSMcastControlListsData();
            controlListsData.createAllAttributes();
            controlListsData.setName(mcastName.getText());
            data.setLists(controlListsData);

            // A single address is edited here and written as the start IP. No end IP is set.
            data.setStartIP(address.getText());

            // Unparseable or empty text is stored as 0 and not reported.
            int numPrecendence = 0;
            try {
                Integer numP = new Integer(precendence.getText());
                numPrecendence = numP.intValue();
            } catch (Exception pe) {
                // Swallow this for the time being
            }
            data.setPrecedence(numPrecendence);

            // If the combo has no parseable selection, the list type is sent as 0.
            int nListType = 0;
            try {
                Integer ListType = new Integer(listType.getSelectedValue());
                nListType = ListType.intValue();
            } catch (Exception pe) {
                // Swallow this for the time being
            }
            data.setListType(nListType);
        }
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
