/*
 * Shows IP net-to-media entries as a three-column table of net address, physical address and
 * mapping type, inside a list panel whose modify and view buttons the constructor removes.
 * createTableRowVector builds the initial rows and modifyRow rewrites one existing row. Both must
 * keep the column order that addColumnsToTable declares. getMapping turns each stored mapping code
 * into its display label.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ip.common.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSIpNetToMediaData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;

import java.util.Vector;

/**
 * <code>CZSIpNetToMediaPanel</code>
 * This is the visual panel implementation of the IP IpNetToMedia CRUD panel.
 */
public class CZSIpNetToMediaPanel extends CZListConfigPanel {

   private static final String PANEL_NAME = "NetToMedia";

   private static final String NETADDRNAME = "NetAddress";

   private static final String PHYADDRNAME = "PhyAddress";

   private static final String MAPTYPENAME = "MapType";

   /**
    * These codes match the mappingType keys used by the NetToMedia form: 1 Other, 2 Invalid, 3
    * Dynamic, 4 Static.
    */
   private static final int OTHER = 1;

   private static final int INVALID = 2;

   private static final int DYNAMIC = 3;

   private static final int STATIC = 4;

   public CZSIpNetToMediaPanel(int op, CZFWContext context, CZFWPanelContainer container) {
	super(PANEL_NAME, "com.dorvovan.zms.cz.service.config.", "properties.ipNetToMedia", op, "IpNetToMedia", context, container);
	removeModifyButton();
	removeViewButton();
   }

   protected void modifyRow(int row, BaseData data) {
	CSIpNetToMediaData netToMedia = (CSIpNetToMediaData)data;
	setValueAt(row, 0, netToMedia.getNetAddress().getCurrentValueAsString());
	setValueAt(row, 1, netToMedia.getPhysAddress().getCurrentValueAsString());
	setValueAt(row, 2, getMapping(netToMedia.getMappingType()));
   }

   /**
    * Each element of dataList must be a CSIpNetToMediaData, or the cast throws. An empty list
    * gives an empty row vector.
    */
   protected Vector createTableRowVector(Vector dataList) {
	Vector children = new Vector();
	CSIpNetToMediaData data;
	Vector child;
	for (int i = 0; i < dataList.size(); i++) {
	   data = (CSIpNetToMediaData)dataList.elementAt(i);
	   child = new Vector();
	   child.addElement(data.getNetAddress().getCurrentValueAsString());
	   child.addElement(data.getPhysAddress().getCurrentValueAsString());
	   child.addElement(getMapping(data.getMappingType()));
	   children.addElement(child);
	}
	return children;
   }

   protected void addColumnsToTable() {
	table.addColumn(getString(NETADDRNAME), 0);
	table.addColumn(getString(PHYADDRNAME), 1);
	table.addColumn(getString(MAPTYPENAME), 2);
   }

    protected String getModelFactoryType() {
	   return "IpNetToMedia";
    }

   /**
    * Any code outside 1 to 4, for example 0, falls through the switch and is shown with the Static
    * label, the same as code 4.
    */
   private String getMapping(ZInteger maptype) {
	switch (maptype.getCurrentValue()) {
	case DYNAMIC:
	   return getString("Dynamic");
	case STATIC:
	   return getString("Static");
	case OTHER:
	   return getString("Other");
	case INVALID:
	   return getString("Invalid");
	}
	return getString("Static");
   }
}
