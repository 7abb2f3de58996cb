package com.dorvovan.zms.cz.service.config.dialogs.voip.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSVoiceGatewayData;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWIPAddressAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTreeSelectionTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWIPTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWDevice;
import com.dorvovan.zms.cz.service.config.components.CZFWTrafficDescTreeSelectionTextField;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.voip.CZSVoIPMgmtDialog;
import com.dorvovan.zms.cz.service.config.dialogs.voip.CZSVoiceGatewayAddDialog;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.Hashtable;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JLabel;

/**
 * Panel for Config table for creating a Voice Gateway
 *
 */
public class CZSVoiceGatewayAddPanel extends CZConfigPanel
{
    private static final String PANELNAME = "VoiceGateway_Add"; //$NON-NLS-1$
    
    private CZFWTreeSelectionTextAttribute  txTdAttr;
    private CZFWTrafficDescTreeSelectionTextField txTd;
    private CZFWIPAddressAttribute ipAttr;
    private CZFWIPTextField ipField;
    private CZFWComboBoxAttribute ifAttr;

    private CZFWDevice device;
    private Vector cards;

    /**
     * Standard constructor
     */
    public CZSVoiceGatewayAddPanel(int op, Map applicability, CZFWPanelContainer container)
    {
        super(PANELNAME, "properties.voIP", applicability, op, container); //$NON-NLS-1$

        // The card list comes from the grandparent VoIP management dialog, so this panel only
        // works inside that dialog chain.
        cards = ((CZSVoIPMgmtDialog)(((CZSVoiceGatewayAddDialog)container.getParentDialog()).getParent())).getVGCards();

        // The device is set only for add; otherwise it stays null, and both the traffic descriptor
        // field and setSpecialAttributeValues use it.
        if(isAdd())
        {
            device = (CZFWDevice)container.getContext().getSelection(0).getInstance("Device"); //$NON-NLS-1$
        }

        // Attributes are built here rather than in addAttributes, because cards must be assigned
        // first.
        addTheAttributes();
    }


    /**
     * Attributes are added by addTheAttributes() once the cards are known.
     */
    protected void addAttributes()
    {
    }

    /**
     * Responsible for instantiating BaseAttributes that are specific
     *   to the panel's data object.
     */
    protected void addTheAttributes()
    {
        GridBagLayout layout = new GridBagLayout();
        setLayout(layout);

        GridBagConstraints c = new GridBagConstraints();
        c.anchor = GridBagConstraints.WEST;
        c.gridx = 0;
        c.gridwidth=1;

        // gridy starts at GridBagConstraints.RELATIVE (-1), so this increment moves it to row 0.
        c.gridy++;


        Hashtable ht = new Hashtable();
        for(int i = 0; i < cards.size(); i++)
        {
           CSCardData cardData = (CSCardData) cards.get(i);
           String type= cardData.getHandle().getTypeAsString();
           // Only cards of type MalcT1E1VG_Card are offered; each entry is keyed by its index in
           // the card list.
           if(type.equals("MalcT1E1VG_Card")) //$NON-NLS-1$
           {
             // Entry text is "slot name", for example "5 vg1"; setSpecialAttributeValues reads the
             // slot back from the first token.
             ht.put(new Integer(i), "" + cardData.getSlotIndex().getCurrentValue() + " " + cardData.getName().getCurrentValue()); //$NON-NLS-1$ //$NON-NLS-2$
           }
        }

        // Setup the interface list.
        CZFWComboBox cb = new CZFWComboBox(ht);
        ifAttr = new CZFWComboBoxAttribute(new ZInteger("vgSlot"), cb,  //$NON-NLS-1$
            getPanelName(), 
            getString("VGCard")); //$NON-NLS-1$

        JLabel label = new JLabel(getString("VGCard") + ":");  //$NON-NLS-1$ //$NON-NLS-2$
        add(label, c);
        c.gridx++;
        add( cb, c);
        c.gridy++; c.gridx = 0;
        addToAttributeList(ifAttr);


        // Setup the ip text field.
        ipField = new CZFWIPTextField();
        ipAttr = new CZFWIPAddressAttribute(new ZIPAddress("vgAddress"), ipField,  //$NON-NLS-1$
            getPanelName(), 
            getDisplayString("VGAddress")); //$NON-NLS-1$

        label = new JLabel(getDisplayString("VGAddress") + ":");  //$NON-NLS-1$ //$NON-NLS-2$
        add(label, c);
        c.gridx++;
        add(ipField, c);
        c.gridy++; c.gridx = 0;
        addToAttributeList(ipAttr);


        // Setup the traffic descriptor tree selection component.
        txTd = new CZFWTrafficDescTreeSelectionTextField(getContainer().getParentDialog(), device);
        txTdAttr = new CZFWTreeSelectionTextAttribute(new ZInteger("tdIndex"), txTd,  //$NON-NLS-1$
            getPanelName(), 
            getDisplayString("Td")); //$NON-NLS-1$

        label = new JLabel(getDisplayString("Td") + ":");  //$NON-NLS-1$ //$NON-NLS-2$
        add(label, c);
        c.gridx++;
        add( txTd, c);
        addToAttributeList(txTdAttr);
    }

    /**
    * Sets the attribute values that are specific to the panel data.
    * Method implementation to overide the abstract method in the parent. Responsible
    *   for setting information related to the panel-specific data object.
    * @param data BaseData to be updated with the attribute values.
    */
    public void setSpecialAttributeValues(BaseData data)
    {
        CSVoiceGatewayData dataObject = (CSVoiceGatewayData)data;


        // Set the device handle the voice gateway is created on.
        dataObject.getEntityHandle().setParentHandle((DeviceHandle)device.getHandle());


        // Throws NumberFormatException when the traffic descriptor field is empty or not numeric.
        dataObject.setTDIndex(Integer.parseInt(txTd.getText()));

        dataObject.setVGAddress(ipField.getText());

        StringTokenizer ifText = new StringTokenizer(ifAttr.getComponentText());
        // The slot is the first whitespace-separated token of the combo text; with no selection
        // text, nextToken throws.
        dataObject.setVGSlot(Integer.parseInt(ifText.nextToken()));
    }

}
