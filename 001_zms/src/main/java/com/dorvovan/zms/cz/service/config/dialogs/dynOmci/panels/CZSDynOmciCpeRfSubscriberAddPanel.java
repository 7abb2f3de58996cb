/*
 * Builds a two-row form for a CPE RF subscriber, with a port number text field and an admin status
 * combo box, and copies their values into a CSDynOmciCpeRfSubscriberData object. addAttributes
 * creates and places the widgets and fills in starting values. validateAttrs checks that the port
 * text is an integer, and setSpecialAttributeValues writes port and admin state into the data
 * object. setSpecialAttributeValues reads the widgets that addAttributes creates, so addAttributes
 * must have run before it is called.
 */
package com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeRfSubscriberData;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Hashtable;
import java.util.Map;

import javax.swing.JLabel;

public class CZSDynOmciCpeRfSubscriberAddPanel extends CZConfigPanel {

    private CZSDynOmciCpeRfSubscriberOnuSelectionPanel onuSelectionPanel;

    /**
     * Java runs field initializers only after the superclass constructor returns, so this lookup
     * of the Device instance in the context's first entry happens then; any code the superclass
     * constructor runs still sees this field as null.
     */
    private CZFWBaseDevice device = (CZFWBaseDevice) context.getFirst().getInstance("Device");

    private CZFWComboBox adminStatusValue;
    private CZFWTextField portNumberValue;

    /**
     * Constructs a new config panel.
     * 
     * @param applicabilityMap applicability table
     * @param op operation mode
     * @param aPanelContainer CZFWPanelContainer
     */
    public CZSDynOmciCpeRfSubscriberAddPanel(Map applicabilityMap, int op, CZFWPanelContainer aPanelContainer) {
        super("DynOmciCpeRfSubscriber", "properties.dynOmci", applicabilityMap, op, aPanelContainer);
        // Widens the panel by 50 pixels over the size it has once superclass construction is done;
        // the height is kept.
        setSize(getWidth() + 50, getHeight());
    }

    protected String getPanelTitle() {
        return "CPE RF Subscriber";
    }

    @Override
    public boolean displayIfNoAttributes() {
        return true;
    }
    
    protected boolean initializeSize() {
        // We will do custom resizing, thank you very much.
        return false;
    }
    
    /**
     * Places the widgets with GridBagLayout in two rows, with labels in column 0 and inputs in
     * column 1: the port label goes at (0,0), the port field at (1,0), the status label at (0,1)
     * and the status combo at (1,1).
     */
    protected void addAttributes() {
               
        GridBagLayout layout = new GridBagLayout();
        setLayout(layout);

        GridBagConstraints c = new GridBagConstraints();
        c.anchor = GridBagConstraints.WEST;
        c.fill = GridBagConstraints.BOTH;
        c.gridx = 0;
        c.gridy = 0;

        JLabel portNumberLabel = new JLabel("Port Number  (1..2147483647):");
        JLabel adminStatusLabel = new JLabel("Admin Status:");

        // Keys are the numeric admin-status codes written to the data object; values are the texts
        // the combo box shows.
        Hashtable status = new Hashtable();
        status.put(new Integer(1),"Up");
        status.put(new Integer(2),"Down");
        status.put(new Integer(3),"Testing");
        
        Hashtable enableDisable = new Hashtable();
        enableDisable.put(new Integer(1),"Enabled");
        enableDisable.put(new Integer(2),"Disabled");

        portNumberValue = new CZFWTextField(5,10);
        adminStatusValue = new CZFWComboBox(status);
        
        // Covers the case where this method runs before the field initializer has assigned the
        // device.
        if (device == null) {
            device = (CZFWBaseDevice) context.getFirst().getInstance("Device");
        }
        
        
        add(portNumberLabel, c);
        c.gridx++;
        add(portNumberValue, c);
        // Moves down one row and back to column 0 before the admin status pair is added.
        c.gridy++;
        c.gridx = 0;
        add(adminStatusLabel, c);
        c.gridx++;
        add(adminStatusValue,c);
        
        // Starting values are port 1 and admin status key "1", which selects Up.
        portNumberValue.setText("1");
        adminStatusValue.setValueAsSelected(Integer.toString(1));
        
    }

    protected void setOnuSelectionPanel(CZSDynOmciCpeRfSubscriberOnuSelectionPanel aPanel) {
        onuSelectionPanel = aPanel;
    }

    /**
     * An empty or null port text leaves the object's port number as it was. Any non-empty text
     * goes through Integer.parseInt, which throws NumberFormatException if the text is not a whole
     * number in int range. Admin state is the selected combo key parsed as an int, so Down gives
     * 2.
     */
    public void setSpecialAttributeValues(BaseData dataObject) {

        CSDynOmciCpeRfSubscriberData rfSubData = (CSDynOmciCpeRfSubscriberData) dataObject;
        
        if (portNumberValue.getText() != null && portNumberValue.getText().length() > 0) {
            rfSubData.setPortNumber(Integer.parseInt(portNumberValue.getText()));
        }
        
        rfSubData.setAdminState(Integer.parseInt(adminStatusValue.getSelectedValue()));
    }

    /**
     * The superclass check and the port integer check run one after the other, so the port check
     * still runs when the first fails, and the result is false if either one fails.
     */
    public boolean validateAttrs() {
        boolean valid = super.validateAttrs();
        if (!isIntText(portNumberValue, "Port Number")) valid = false;
        return valid;
    }

    private class radioButtonListener implements PropertyChangeListener {

        public void propertyChange(PropertyChangeEvent e) {
        }
    }
}
