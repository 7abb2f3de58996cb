/*
 * Shows a DS1 port's loopback status as six Yes/No fields for bits 0-5 of "loopbackStatus", laid
 * out as two columns of three. processServerResponse turns the integer status into a bit set
 * before the superclass fills the fields.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.types.ZBitSet;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWBitSetAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Hashtable;
import java.util.Map;

import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

public class CZSDS1PortLoopbackStatusPanel extends CZConfigPanel {

	private static final String PANEL_NAME_KEY = "LoopbackStatus";

	public CZSDS1PortLoopbackStatusPanel(Map applicability, int op, CZFWPanelContainer container) {
		super(PANEL_NAME_KEY, "properties.ds1Port", applicability, op, container);
		// Only this constructor gives the panel a titled border; the peer constructor leaves the
		// border unset.
		setBorder(new TitledBorder(LineBorder.createGrayLineBorder(), getString(PANEL_NAME_KEY)));
	}

	public CZSDS1PortLoopbackStatusPanel(CZAbstractObjectConfigPanel peerPanel) {
		super(PANEL_NAME_KEY, "properties.ds1Port", peerPanel);
	}

	public void processServerResponse(Hashtable requestData, String objType){
		// The integer status is swapped for its bit set in requestData before the superclass reads
		// it; if the key is absent, the data passes on unchanged.
		ZInteger status = (ZInteger)requestData.get("loopbackStatus");
		if (status != null)  {
			ZBitSet bs = status.getZBitSet();
			requestData.put("loopbackStatus", bs);
		}

		super.processServerResponse(requestData, objType);
	}

	protected void addAttributes() {
		CZFWEnumValueTextField etf = null;
		CZFWBitSetAttribute bitSetAttr = null;
		// Bit value 0 shows as "No" and 1 as "Yes"; each field wraps the same map in its own text
		// field.
		Hashtable ht = new Hashtable();
		ht.put(new Integer(0), getString("No"));
		ht.put(new Integer(1), getString("Yes"));		

		etf = new CZFWEnumValueTextField(ht);
		bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("loopbackStatus"), 0, etf, getPanelName(), getString("NoLoopback"), 2);		
		addAttribute(bitSetAttr);		
		
		etf = new CZFWEnumValueTextField(ht);
		bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("loopbackStatus"), 1, etf, getPanelName(), getString("NELineLoopback"), 2);		
		addAttribute(bitSetAttr);		
		
		etf = new CZFWEnumValueTextField(ht);
		bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("loopbackStatus"), 2, etf, getPanelName(), getString("NEOtherLoopback"), 2);		
		addAttribute(bitSetAttr);	
		
		// The break after bit 2 splits the six fields into two columns of three.
		nextColumn();
		
		etf = new CZFWEnumValueTextField(ht);
		bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("loopbackStatus"), 3, etf, getPanelName(), getString("NELocalLoopback"), 2);		
		addAttribute(bitSetAttr);			
		
		etf = new CZFWEnumValueTextField(ht);
		bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("loopbackStatus"), 4, etf, getPanelName(), getString("FEPayloadLoopback"), 2);		
		addAttribute(bitSetAttr);	
		
		etf = new CZFWEnumValueTextField(ht);
		bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("loopbackStatus"), 5, etf, getPanelName(), getString("FELineLoopback"), 2);		
		addAttribute(bitSetAttr);			
	}
}
