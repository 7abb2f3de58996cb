/*
 * Shows ATU-C line status for the selected port: output power, attenuation, SNR margin, inventory
 * strings, CRC block length and line rates, plus two fields added only for certain software
 * versions. addAttributes first works out a software version string, then passes it to the
 * CZFWVersion checks that decide whether line uptime and the actual transmit mode are added. One
 * constructor is for standalone use with an applicability map and the other is for use alongside a
 * peer panel.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTimeTicksAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.components.CZFWLongNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.HashMap;
import java.util.Map;

public class CZSADSLAtucStatusConfigPanel extends CZConfigPanel {
    
    private static final String PANEL_NAME_KEY = "AtucStatus";
    private static final String OUTPUT_PWR = "OutputPower";
    private static final String ATN = "Atn";
    private static final String SNR_MGN = "SnrMgn";
    private static final String CRC_BLOCK_LENGTH = "CrcBlockLength";

    public CZSADSLAtucStatusConfigPanel(
        Map applicability, 
        int op,
        CZFWPanelContainer container)
    {
        super(PANEL_NAME_KEY, "properties.adslPort", applicability, op, container);
    }
    
    public CZSADSLAtucStatusConfigPanel(CZAbstractObjectConfigPanel peerPanel) {
		super(PANEL_NAME_KEY, "properties.adslPort", peerPanel);
	}
    
    protected void addAttributes() 
    {
        // Only the first selected node is used. If it has a Card ancestor, that card supplies the
        // version ahead of the Device.
        CZFWBaseObject treeNode = context.getSelection(0);

        CZFWBaseObject device = treeNode.getParentInstance("Device");
        
        CZFWBaseObject card = treeNode.getParentInstance("Card");
        
        String vers = null;
        
        if (card != null)
        {
        	CSCardData cardData = (CSCardData)card.getData();
        	vers = cardData.getSwRunningVersion().getCurrentValue();
        }
        // without card data, these devices take the version from the device itself
        else if (CZFWModelUtils.isRaptor100(((CZFWBaseDevice)device).getHandle()) ||
        		 TypeUtils.isRaptor50(((CZFWBaseDevice)device).getHandle()) ||
        		 CZFWModelUtils.isSechtor(((CZFWBaseDevice)device).getHandle()) ||
        		 CZFWModelUtils.isZEdge(((CZFWBaseDevice)device).getHandle()) ||
        		 TypeUtils.isZRG(((CZFWBaseDevice)device).getHandle()))
        {
        	// For these device types the version is read from the device. Each test casts the
        	// Device ancestor to CZFWBaseDevice, so without a Card ancestor that ancestor must
        	// exist and be of that type. Any other device with no card leaves vers null, and the
        	// version checks below then receive null.
        	vers = CZFWVersion.getCardVersion(device);
        }
        
        // Every attribute in this panel passes 2 as the last constructor argument; new fields
        // should pass it as well.
        CZFWNumericTextField ntf = new CZFWNumericTextField(10, 10);
        CZFWTextAttribute ta = new CZFWTextAttribute(new ZInteger("atucCurrOutputPwr"), ntf, getPanelName(), 
        	getString(OUTPUT_PWR), 2);
        addAttribute(ta);
 
        CZFWLongNumericTextField ltf = new CZFWLongNumericTextField(10, 10);
        ta = new CZFWTextAttribute(new ZInteger("atucCurrAtn"), ltf, getPanelName(), 
        	getString(ATN), 2);
        addAttribute(ta);
        
        ntf = new CZFWNumericTextField(10, 10);
        ta = new CZFWTextAttribute(new ZInteger("atucCurrSnrMgn"), ntf, getPanelName(), 
        	getString(SNR_MGN), 2);
        addAttribute(ta);
        
        CZFWTextField tf = new CZFWTextField(16);
        ta = new CZFWTextAttribute(new ZString("atucInvVendorID"), 
        	tf, getPanelName(), 
        	getString("InvVendorId"), 2);
        addAttribute(ta);
        
        tf = new CZFWTextField(16);
        ta = new CZFWTextAttribute(new ZString("atucInvSerialNumber"), 
        	tf, getPanelName(), 
        	getString("InvSN"), 2);
        addAttribute(ta);
        
        tf = new CZFWTextField(16);
        ta = new CZFWTextAttribute(new ZString("atucInvVersionNumber"), 
        	tf, getPanelName(), 
        	getString("InvVersion"), 2);
        addAttribute(ta);
        
        // Called at this point so that the uptime field, when present, falls between the inventory
        // version and the CRC block length.
        addLineUptime(vers);
        
        ntf = new CZFWNumericTextField(10, 10);
        ta = new CZFWTextAttribute(new ZInteger("atucChanCrcBlockLength"), ntf, getPanelName(), 
        	getString(CRC_BLOCK_LENGTH), 2);
        addAttribute(ta);

		// The four line-rate fields use the one-argument numeric field and take their labels from
		// getDisplayString instead of getString.
		ntf = new CZFWNumericTextField(10);
		addAttribute(new CZFWTextAttribute(new ZInteger("upLineRate"), ntf,
				getPanelName(), getDisplayString("UpLineRate"),
				2));
        
		ntf = new CZFWNumericTextField(10);
		addAttribute(new CZFWTextAttribute(new ZInteger("downLineRate"), ntf,
				getPanelName(), getDisplayString("DownLineRate"),
				2));
                
		ntf = new CZFWNumericTextField(10);
		addAttribute(new CZFWTextAttribute(new ZInteger("upAttainLineRate"),
				ntf, getPanelName(), getDisplayString("UpAttainLineRate"),
				2));   

		ntf = new CZFWNumericTextField(10);
		addAttribute(new CZFWTextAttribute(new ZInteger("downAttainLineRate"),
				ntf, getPanelName(), getDisplayString("DownAttainLineRate"),
				2));
		/* The below attribute actual tx mode reports the adsl operation mode
		 * as a simple enumeration.
		 */
     	   
		if (!CZFWVersion.isCardSwVersion_LessThan_1_11(vers))
		{
			// Reached only when isCardSwVersion_LessThan_1_11 returns false for vers. The map ties
			// each reported integer to a localized mode name, so a reported 10 shows
			// getString("adsl2PlusMode") and 20 shows getString("adsl2AnnexMMode").
			HashMap hmap = new HashMap();

			hmap.put(new Integer(1), getString("unknownMode"));
			hmap.put(new Integer(2), getString("t1413Mode"));
			hmap.put(new Integer(3), getString("alctl14Mode"));
			hmap.put(new Integer(4), getString("alctlMode"));
			hmap.put(new Integer(5), getString("adiMode"));
			hmap.put(new Integer(6), getString("gdmtMode"));
			hmap.put(new Integer(7), getString("gliteMode"));
			hmap.put(new Integer(8), getString("gadslPlusMode"));
			hmap.put(new Integer(9), getString("gspanPlusMode"));
			hmap.put(new Integer(10), getString("adsl2PlusMode"));
			hmap.put(new Integer(11), getString("adsl2Mode"));
			hmap.put(new Integer(12), getString("readsl2Mode"));
			hmap.put(new Integer(13), getString("uawgMode"));
			hmap.put(new Integer(14), getString("centLiteMode"));
			hmap.put(new Integer(15), getString("centFullMode"));
			hmap.put(new Integer(16), getString("tiAnnBMode"));
			hmap.put(new Integer(17), getString("alctAnnBMode"));
			hmap.put(new Integer(18), getString("reachDslMode"));
            hmap.put(new Integer(19), getString("adsl2plusAnnexMMode"));
            hmap.put(new Integer(20), getString("adsl2AnnexMMode"));
			
			// The field is built from this map, so a new mode needs both a key here and a matching
			// resource string.
			CZFWEnumValueTextField etf = new CZFWEnumValueTextField(hmap);

			CZFWEnumValueTextAttribute eta = new CZFWEnumValueTextAttribute(
					new ZInteger("atucActualTxMode"), etf, getPanelName(),
					getString("AtucActualTxMode"), 2);
			addAttribute(eta);
		}		
		
        // Runs after the optional transmit-mode field, so that field is included when it was
        // added.
        addingComplete();

    }
    
    /**
     * Adds the uptime field only when isCardSwVersion_LessThan_1_10 returns false for the given
     * version. For example, a version for which that check is false but the 1.11 check is true
     * shows uptime and no transmit-mode field.
     */
    private void addLineUptime(String swRunningVersion)
    {
        // line up time
        if (!CZFWVersion.isCardSwVersion_LessThan_1_10(swRunningVersion))
        {
            CZFWTextField tf = new CZFWTextField(20, 30);
            // Uptime is held as a ZLong and displayed through a time-ticks attribute in a wider
            // (20, 30) text field.
            CZFWTimeTicksAttribute ta = new CZFWTimeTicksAttribute(new ZLong("lineUpTime"), tf, getPanelName(),
                    getString("LineUpTime"), 2);
            addAttribute(ta);
        }        
    }
}
