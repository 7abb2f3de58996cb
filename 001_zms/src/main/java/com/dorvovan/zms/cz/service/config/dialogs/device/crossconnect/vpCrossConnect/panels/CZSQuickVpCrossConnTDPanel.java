package com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.vpCrossConnect.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTreeSelectionTextAttribute;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.service.config.components.CZFWTrafficDescTreeSelectionTextField;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Map;

import javax.swing.JLabel;

/**
 * This class represents the panel which configures the Traffic Descriptors within a quick add for a
 * VP Cross Connect.
 * 
 */
public class CZSQuickVpCrossConnTDPanel extends CZConfigPanel implements PropertyChangeListener
{

    private CZFWBaseDevice device;

	// Attributes
    private CZFWTreeSelectionTextAttribute txTdAttr;
    private CZFWTreeSelectionTextAttribute rxTdAttr;

	// Components
    private CZFWTrafficDescTreeSelectionTextField txTd;
    private CZFWTrafficDescTreeSelectionTextField rcvTd;

    private JLabel	rcvTdLabel;
    private JLabel	txTdLabel;

	// Strings
    private static final String PANEL_NAME_KEY = "ATMVpCrossConn";

    /**
     * Creates the Traffic Descriptor Panel within a Quick Add ATM VP Cross Connect
     * 
     * @param panelNameKey
     * @param resources
     * @param applicability
     * @param op
     * @param container
     * @param context contains all information about the selected objects
     */
    public CZSQuickVpCrossConnTDPanel(
        String panelNameKey,
        String resources,
        Map applicability,
        int op,
        CZFWPanelContainer container,
        CZFWContext context)
    {
        super(panelNameKey, resources, applicability, op, container, context);


		// The field is never set before this point, so the device always comes from the context's
		// parent object, which must be a CZFWBaseDevice or the cast fails.
		if(device == null)
		{
			device = (CZFWBaseDevice)context.getParentObject();
		}

        // Attributes are added here, not in addAttributes, because the text fields need the device
        // resolved above.
        addAttrs();
    }

    /**
     * This method will be called to initialize the size of the component.
     */
    protected boolean initializeSize()
    {
        return false;
    }

    /**
     * This method is called to add attributes to the config panel.
     */
    protected void addAttributes()
    {}

    /**
     * This method is called to compute the size of the component.
     */
    protected void computeSize(CZFWBaseAttribute attr)
    {}

    /**
     * This method is called to add attributes to the panel.
     */
    protected void addAttrs()
    {
        CZFWAttributeLayout layout = (CZFWAttributeLayout) getLayout();

        // Transmit Traffic Descriptor Name Attribute.
        // We do have listener on the source TDs. The table attributes for the trail
        // will be udpated when it is already created and this is on the panel creation
        // when it is Add
		txTd = new CZFWTrafficDescTreeSelectionTextField(getContainer().getParentDialog(), device);
		// The transmit attribute is built with an empty label, unlike the receive one.
		txTdAttr = new CZFWTreeSelectionTextAttribute(new ZInteger("transmitTD"), txTd, getPanelName(), "");
		txTdLabel = new JLabel(getString("UpTxTd") + ":");
        layout.addAttribute(txTdLabel, txTd);
        addToAttributeList(txTdAttr);

        // Receive Traffic Descriptor Name Attribute
		rcvTd = new CZFWTrafficDescTreeSelectionTextField (getContainer().getParentDialog(), device);
		rxTdAttr = new CZFWTreeSelectionTextAttribute(new ZInteger("receiveTD"), rcvTd, getPanelName(), getString("UpRcvTd"));
		rcvTdLabel = new JLabel(getString("UpRcvTd") + ":");
        layout.addAttribute(rcvTdLabel, rcvTd);
        addToAttributeList(rxTdAttr);

        // Only an add copies transmit edits into receive; a modify leaves the two descriptors
        // independent.
        if (isAdd())
        {
			txTdAttr.addPropertyChangeListener(this);
        }
    }

    /**
     * This method is called when property change occurs.
     * @param e change event
     */
    public void propertyChange(PropertyChangeEvent e)
    {
        // The listener is only registered on add, so this guard matters only if another caller
        // registers it.
        if (!isAdd())
        {
            return;
        }

        CZFWBaseAttribute changedAttr = getAttribute(e.getPropertyName());

        // Only transmit changes are mirrored; editing the receive descriptor never flows back to
        // transmit.
        if (changedAttr == txTdAttr)
        {
            CZFWTrafficDescTreeSelectionTextField changedTD = 
                (CZFWTrafficDescTreeSelectionTextField) txTdAttr.getPanelComponent();
            CZFWTrafficDescTreeSelectionTextField updateTD = 
                (CZFWTrafficDescTreeSelectionTextField) rxTdAttr.getPanelComponent();

            // The hidden value and the displayed text are copied separately so both stay in step.
            updateTD.setText(changedTD.getText());
            updateTD.setDisplayText(changedTD.getDisplayTextField().getText());
        }
        
    }
    
    /**
     * Enables the descriptor fields when true and disables them when false, alongside the same
     * switch on the PVC panels.
     */
    public void autoGeneratePVCs(boolean valid)
    {
    	txTd.setEnabled(valid);
    	txTdLabel.setEnabled(valid);
    	rcvTd.setEnabled(valid);
    	rcvTdLabel.setEnabled(valid);
    }
    
}
