/*
 * Builds a configuration panel of numeric text fields, one per VCL rate attribute name from
 * CSVclRateData, each followed by a label that echoes its text in parentheses. addAttributes does
 * all the work. It reads the first context object as a device and uses its handle type and running
 * software version to decide how many rates to show. It lays the fields out in columns of sixteen
 * with a GridBagLayout and wraps each field in a CZFWTextAttribute registered on the panel's
 * attribute list.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.vclrate.panels;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSVclRateData;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class CZSVclRateConfigPanel extends CZConfigPanel
{
    /**
     * Passed as the first argument of the base panel constructor.
     */
    private static final String PANEL_NAME_KEY = "VclRates";
    
    public CZSVclRateConfigPanel(Map applicability, int op, CZFWPanelContainer container) {
        super(PANEL_NAME_KEY, "properties.vclRate", applicability, op, container);
    }

    /**
     * Left empty because addAttributes creates and installs the grid layout itself.
     */
    protected void createLayout() {
    }

    protected void computeSize(CZFWBaseAttribute attr) {
    }
    
    protected void  addAttributes() {

        // getFirst() may return null, and then both the version and the device handle stay null
        // for the checks below.
        CZFWBaseDevice device = (CZFWBaseDevice) context.getFirst();
        
        String  version = null;
        if(device != null) {
            version = device.getSwRunningVersion();
        }
        
        BaseHandle  deviceHandle = null;
        if(device != null) {
        	deviceHandle = device.getHandle();
        }
        
      
 
        GridBagLayout      gbl = new GridBagLayout();
        setLayout (gbl);
        VCLRateTextField     tf = null;
        CZFWTextAttribute  attr = null;
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = 1;
        gbc.insets = new Insets(0, 0, 0, 0);
        gbc.anchor = GridBagConstraints.WEST;

        // Defaults to 16 rates. The full rates array is used only when the handle is MALC, neither
        // Raptor 100 nor Raptor 50, and the version check does not report a version below 1.9.
        int numOfRates = 16;
        if(!TypeUtils.isRaptor100(deviceHandle)
        	&& !TypeUtils.isRaptor50(deviceHandle)
        	&& TypeUtils.isMALC(deviceHandle)
        	&& !CZFWVersion.isCardSwVersion_LessThan_1_9(version))
        {
            numOfRates = rates.length;
        }
       
        // gridx starts at 1 and moves one column right before each index that is a non-zero
        // multiple of 16, so i=16 goes to column 2 and i=32 to column 3. gridy keeps its default,
        // so each panel stacks below the previous one in its column.
        final int ratePerCol = 16;
        for(int i=0; i<numOfRates; ++i) {
            if ((i!=0) && (i%ratePerCol == 0)) gbc.gridx++;
            tf = new VCLRateTextField (this);
            attr = new CZFWTextAttribute(new ZInteger(rates[i]), tf, getPanelName(), "");
            this.addToAttributeList(attr);
            
            JPanel panel = new JPanel();
            ((FlowLayout)panel.getLayout()).setVgap(0);
            panel.add(tf);
            panel.add(tf.getLabel());
            gbl.setConstraints(panel, gbc);
            add(panel);           
        }
        
        // The height is fixed at 18 heights of the last created field, two more than ratePerCol.
        // The width keeps the layout's own preferred width.
        int height = tf.getPreferredSize().height * 18;
        setPreferredSize(new Dimension(getPreferredSize().width, height));
    }
    
    /**
     * Loaded once when the class initializes. The default count of 16 relies on this array holding
     * at least 16 names.
     */
    private static String[] rates = CSVclRateData.getVclRateAttrNames();
    
    /**
     * Numeric field that carries its own label, which addAttributes places to the right of the
     * field.
     */
    private static class VCLRateTextField extends CZFWNumericTextField {
        JLabel label;
        private final CZSVclRateConfigPanel configPanel;
        
        private VCLRateTextField(CZSVclRateConfigPanel configPanel){
            super(9, 9);
            this.configPanel = configPanel;
            label = new JLabel("");
        }
        
        /**
         * The base handling runs first, then the label mirrors the text, so "100" shows as
         * "(100)".
         */
        public void textChanged(String text){
            super.textChanged(text);
            label.setText("("+text+")");
        }
        
        public JLabel getLabel(){
            return label;
        }
    }
}
