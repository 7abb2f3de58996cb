/*
 * Builds the CES host panel: source and destination IP addresses and ports, a
 * structured/unstructured service choice, and a DS0 bundle field. addAttributes wraps each field
 * in an attribute, with both ports bounded to 48000–48300, and ends with addingComplete. A
 * listener on the service choice fills or clears the bundle field and records a service code. That
 * code, the field texts and fixed defaults for empty fields are written into a CSIpHostData by
 * setSpecialAttributeValues. The unstructured bundle text comes from the first physical object
 * selected in the tree of the interface panel passed to the constructor.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ip.hosts;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.types.ZBitSet;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSIpHostData;
import com.dorvovan.zms.cz.framework.attributes.CZFWIPAddressAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWIPTextField;
import com.dorvovan.zms.cz.framework.components.CZFWIntegerRangeTextField;
import com.dorvovan.zms.cz.framework.components.CZFWLabel;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWBasePhysical;
import com.dorvovan.zms.cz.framework.utils.CZFWHashtable;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Enumeration;
import java.util.Map;
import java.util.Vector;

import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

public class CZSCesIpPanel extends CZConfigPanel {
    private CZFWIPTextField srcIp;
    private CZFWIPTextField dstIp;

    private CZFWNumericTextField srcPort;
    private CZFWNumericTextField dstPort;

    // DS0 Bundle(s)
    private CZFWIntegerRangeTextField bundleTf;
    /**
     * Kept as a field so the service listener can enable and disable the bundle attribute.
     */
    private CZFWTextAttribute ds0BundleAttr;
    /**
     * The port panel is only stored here; its tree is read later, when getUnstructuredText runs.
     */
    public CZSCesIpPanel(Map applicability, int op,
            CZFWPanelContainer container, CZSCesIpHostInterfacePanel portPanel) {
        super("CesHosts", "properties.ces", applicability, op, container);
        cesPort = portPanel;
    }

    /**
     * Puts a gray line border around the panel, titled with the "CesHostInformation" resource
     * string.
     */
    public void setBorder()
    {
        setBorder( new TitledBorder(LineBorder.createGrayLineBorder(),
                    getString("CesHostInformation")));
    }

    public void setSpecialAttributeValues(BaseData dataObject) {
        CSIpHostData data = (CSIpHostData)dataObject;

        try {
            if (srcIp.getText() != null && srcIp.getText().length() > 0)
            {
                data.setSrcIp(srcIp.getText());
                data.setAddress(srcIp.getText());
            }
            else
            {
                data.setSrcIp("1.1.1.1");
                data.setAddress("1.1.1.1");
            }

            if (srcPort.getText() != null && srcPort.getText().length() > 0)
                data.setSrcPort(Integer.parseInt(srcPort.getText()));
            else
                data.setSrcPort(0);

            if (dstIp.getText() != null && dstIp.getText().length() > 0)
                data.setDstIp(dstIp.getText());
            else
                data.setDstIp("1.1.1.2");

            if (dstPort.getText() != null && dstPort.getText().length() > 0)
                data.setDstPort(Integer.parseInt(dstPort.getText()));
            else
                data.setDstPort(0);
            
            String bundleStr = bundleTf.getText();
            // An empty bundle falls back to the full range for the selected port, for example
            // "0-31" when the port type starts with "E1".
            if (bundleStr != null && bundleStr.length() > 0)
                data.setDs0Bundle(bundleTf.getText());
            else
                data.setDs0Bundle(this.getUnstructuredText());

        } catch(Exception e)
        {
            System.out.println("IpHost set specialAttr IP Exception");
        }
        
        // Runs whether or not the try block failed: the service code from the listener, one host,
        // type 1 and subnet group 0.
        data.setService(service);
        int numHosts = 1;
        data.setNumOfHosts(numHosts);
        data.setType(1);
        data.setSubnetGroup(0);
    }

    /**
     * Shared cell insets: 4 pixels above and 4 to the right of each component.
     */
    private static final Insets INSETS = new Insets(4,0,0,4);

    /**
     * Rows 0 to 5 hold source IP, source port, destination IP, destination port, the service
     * choice and the DS0 bundle. Each field with a label is registered through addToAttributeList.
     */
    protected void addAttributes() {

        GridBagLayout layout = new GridBagLayout();
        setLayout(layout);

        GridBagConstraints c = new GridBagConstraints();

        c.insets = INSETS;

        c.anchor = GridBagConstraints.WEST;

        String srcIpLabel = getString("SrcIpAddr");
        srcIp = new CZFWIPTextField();
        CZFWIPAddressAttribute ipta =
            new CZFWIPAddressAttribute(new ZIPAddress("srcIpAddr"), srcIp, getPanelName(), srcIpLabel );

        c.gridy = 0;
        c.gridx = 0;
        add(new CZFWLabel(srcIpLabel, false), c );
        c.gridx++;

        add(srcIp, c);

        addToAttributeList(ipta);
        
        String srcPortLabel = getString("SrcPort");
        srcPort = new CZFWNumericTextField(5, 5);

        // The 48000–48300 bounds are set on the ZInteger behind the attribute; the same range is
        // used again for dstPort.
        ZInteger val = new ZInteger("srcPort");
        val.setMinValue(48000);
        val.setMaxValue(48300);
        CZFWTextAttribute ta =
                new CZFWTextAttribute(val, srcPort, getPanelName(), srcPortLabel );

        c.gridy++;
        c.gridx = 0;
        add(new CZFWLabel(srcPortLabel, false), c );
        c.gridx++;
        add(srcPort, c);

        addToAttributeList(ta);
        
        String dstIpLabel = getString("DstIpAddr");
        dstIp = new CZFWIPTextField();
        ipta = new CZFWIPAddressAttribute(new ZIPAddress("dstIpAddr"), dstIp, getPanelName(), dstIpLabel );

        c.gridy++;
        c.gridx = 0;
        add(new CZFWLabel(dstIpLabel, false), c);
        c.gridx++;
        add(dstIp, c);

        addToAttributeList(ipta);
        
        String dstPortLabel = getString("DstPort");
        dstPort = new CZFWNumericTextField(5, 5);

        val = new ZInteger("dstPort");
        val.setMinValue(48000);
        val.setMaxValue(48300);
        ta =
                new CZFWTextAttribute(val, dstPort, getPanelName(), dstPortLabel );

        c.gridy++;
        c.gridx = 0;
        add(new CZFWLabel(dstPortLabel, false), c );
        c.gridx++;
        add(dstPort, c);

        addToAttributeList(ta);

        // S/U Iw: Services: attrs: interface type selection
        c.gridy++;
        // The service row has no label, so gridx is moved straight to column 1.
        c.gridx = 0;
        c.gridx++;
   
        CZFWHashtable ht = new CZFWHashtable();
        ht.put(new Integer(1), "Structured" );
        ht.put(new Integer(2),"Unstructured" );
        serviceSelection = new CZFWRadioButtonGroup(ht, CZFWRadioButtonGroup.X_AXIS);
        serviceSelection.setBorder(new EmptyBorder(0, 0, 0, 0));
        // The listener is added only after this preselection, so it cannot see it; service stays 2
        // and the bundle field stays enabled until the user changes the choice.
        serviceSelection.setValueAsSelected("1");
        serviceSelection.addAttributeChangeListener(new serviceModeListener());
        add(serviceSelection, c );
        
        // SU Iw: Services: DS0 (Bundle) field
        String bundleLabel = getString("DS0Bundle");
        bundleTf = new CZFWIntegerRangeTextField(15, 50);

        ds0BundleAttr = new CZFWTextAttribute(new ZBitSet("ds0Bundle"),
                bundleTf, getPanelName(), bundleLabel, 3);

        c.gridy++;
        c.gridx = 0;
        add(new CZFWLabel(bundleLabel, false), c );
        c.gridx++;
        add(bundleTf, c);
        
        addToAttributeList(ds0BundleAttr);
        
        // Called once, after every attribute has been registered.
        addingComplete();
    }
    // SU Iw: ServerMode - listener
    private class serviceModeListener implements PropertyChangeListener
    {
        /**
         * Choice "2" fills the bundle with the full range for the selected port, disables the
         * bundle attribute and sets service to 1. Any other choice empties the field, re-enables
         * it and sets service to 2.
         */
        public void propertyChange(PropertyChangeEvent changeEvent)
        {
            if (serviceSelection.getSelectedValue().equals("2"))
            {
                // unstructured: fill in the full range and disable ds0 config
                if (bundleTf != null)
                    bundleTf.setText(getUnstructuredText());

                ds0BundleAttr.setEnabled(false);
                service = 1;
            }
            else
            {
                if (bundleTf != null)
                    bundleTf.setText("");

                ds0BundleAttr.setEnabled(true);
                service = 2;
            }
        }
    }
    
    protected String getUnstructuredText()
    {
        // Returns an empty string when the port panel has no tree yet.
        if(cesPort.getTree() == null)
            return "";
        Vector list = cesPort.getTree().getSelectedObjects();
        if( list != null )
        {
            Enumeration enumer = list.elements();
            while (enumer.hasMoreElements())
            {
                // Only the first selected CZFWBasePhysical decides the result. A type starting
                // with "E1" gives "0-31", and any other physical type gives "1-24". With no
                // physical selected, the result is "".
                CZFWBaseObject obj = (CZFWBaseObject) enumer.nextElement();
                if(obj instanceof CZFWBasePhysical)
                {
                    if(obj.getHandle().getTypeAsString().startsWith("E1"))
                        return "0-31";
                    else
                        return "1-24";
                }
            }
        }
        return "";
    }
    
    /**
     * Returns the code last set by the service listener, or 2 if the choice has not changed.
     */
    public int getPortService()
    {
        return service;
    }
    
    private CZSCesIpHostInterfacePanel cesPort;
    
    // Interface type selected
    private CZFWRadioButtonGroup serviceSelection;
    private int service = 2;
}
