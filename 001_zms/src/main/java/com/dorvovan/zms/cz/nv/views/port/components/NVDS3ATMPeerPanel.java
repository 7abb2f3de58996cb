/*
 * Context peer panel for DS3 ATM ports; both readPanelAttributes overloads return the base
 * attribute table with loopbackStatus and lineStatus added.
 */
package com.dorvovan.zms.cz.nv.views.port.components;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.nv.framework.panels.NVFWContextPeerPanel;

import java.util.Hashtable;

public class NVDS3ATMPeerPanel extends NVFWContextPeerPanel {
	
	public NVDS3ATMPeerPanel(int op, CZFWPanelContainer container) {
		super(op, container);
	}
	
	protected Hashtable readPanelAttributes(Hashtable attrList) {
		return updateHashtable(super.readPanelAttributes(attrList)) ;
	}

	protected Hashtable readPanelAttributes(Hashtable attrList, int access) {
		return updateHashtable(super.readPanelAttributes(attrList, access)) ;
	}
	
	/**
	 * Each ZInteger is keyed by its attribute name, so a same-named entry from the base table is
	 * overwritten. The same table object is returned, not a copy.
	 */
	private Hashtable updateHashtable(Hashtable ht) {
		ZInteger loopbackStatus = new ZInteger("loopbackStatus") ;
		ZInteger lineStatus = new ZInteger("lineStatus") ;
		ht.put(loopbackStatus.getAttrName(), loopbackStatus) ;
		ht.put(lineStatus.getAttrName(), lineStatus) ;
		return ht ;
	}
}
