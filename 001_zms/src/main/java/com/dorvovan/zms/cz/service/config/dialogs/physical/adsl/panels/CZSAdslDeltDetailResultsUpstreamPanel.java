/*
 * Builds the upstream counterpart of the downstream detail panel: the same read-only five-column
 * table of 512 tones, filled from the log, qln and snr arrays of a GET response with the same
 * scaling and "no data" rules. Only the panel key and the direction value 1 passed to
 * AdslDeltHandle differ. The handle is bound to the peer's physical handle, and the port's ifIndex
 * is copied into the request data before the GET goes out.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.adsl.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.AdslDeltHandle;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.common.types.ZAsciiStream;
import com.dorvovan.zms.cs.CsData.CSAdslDeltData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.components.table.CZFWTable;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZPeerConfigPanel;
import com.dorvovan.zms.cz.user.CZUser;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import javax.swing.JScrollPane;

/**
 * Shows the per-tone DELT results (attenuation, noise, SNR) for the upstream direction.
 */

public class CZSAdslDeltDetailResultsUpstreamPanel extends CZPeerConfigPanel {

   /**
    * Panel key handed to the superclass together with "properties.adslPort", the properties key
    * shared by all four panels here.
    */
   private static final String PANEL_NAME_KEY = "Delt_Detail_Upstream";
   
   /**
    * Null until addAttributes creates it; processServerResponse replaces all of its rows on every
    * response.
    */
   private CZFWTable table;

public CZSAdslDeltDetailResultsUpstreamPanel(Map applicability, int op, CZFWPanelContainer container) {
   super(PANEL_NAME_KEY, "properties.adslPort", applicability, op, container);
}

public CZSAdslDeltDetailResultsUpstreamPanel(CZAbstractObjectConfigPanel peerPanel) {
   super(PANEL_NAME_KEY, "properties.adslPort", peerPanel);
}

/**
 * Lazily creates the handle on the first call; the peer handle must be a PhysicalHandle, or the
 * cast throws ClassCastException.
 */
protected BaseHandle createHandle() {
   if (handle == null) {
      PhysicalHandle phyHandle = (PhysicalHandle) getPeerHandle();
      
      // 1 selects the upstream direction
      handle = new AdslDeltHandle(CZUser.instance.getCurrentGroup(), 1, phyHandle);
   }
   return handle;
}

protected void addAttributes() {

   this.setLayout(new BorderLayout());
   JScrollPane sp = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
   table = new CZFWTable();
   sp.getViewport().add(table);
   table.setBackground(getBackground());
   table.setEditable(false);

   // These column positions are the same indices each row fills in processServerResponse, so
   // reordering one means reordering the other.
   table.addColumn(getString("Tone"), 0);
   table.addColumn(getString("Frequency"), 1);
   table.addColumn(getString("Attenuation"), 2); // attenuation
   table.addColumn(getString("Noise"), 3); // noise
   table.addColumn(getString("SNR"), 4); // snr

   this.add(sp, BorderLayout.CENTER);

   setPreferredSize(new Dimension(500, 400));
   setSize(new Dimension(500, 400));

   CZFWTextField tf = new CZFWTextField(15);

   // The attribute names log, qln and snr are the keys processServerResponse reads from
   // requestData.
   CZFWTextAttribute ta = new CZFWTextAttribute(new ZAsciiStream("log"), tf, getPanelName(), "Attenuation", 2);
   addAttributeToAttrList(ta);

   ta = new CZFWTextAttribute(new ZAsciiStream("qln"), tf, getPanelName(), "Noise", 2);
   addAttributeToAttrList(ta);

   ta = new CZFWTextAttribute(new ZAsciiStream("snr"), tf, getPanelName(), "SNR", 2);
   addAttributeToAttrList(ta);
}

protected BaseData createTestData() {
   CSAdslDeltData dataObj = new CSAdslDeltData();
   dataObj.createAllAttributes();

   return dataObj;
}

/**
 * Request types other than GET are ignored.
 */
public void makeServerRequest(byte requestType) {

   if (requestType == ZMSRequestTypes.GET) {
      makeGetRequest();
   }
}

protected void setFilterForGetRequest(BaseFilter filter) {

   super.setFilterForGetRequest(filter);

   // The first context entry must hold CSPhysicalData, or the cast throws ClassCastException.
   CSPhysicalData phyData = (CSPhysicalData) context.getFirst().getData();

   CSAdslDeltData deltData = (CSAdslDeltData) data;
   if (deltData != null && phyData != null) {
      deltData.setPhysicalIfIndex(phyData.getIfIndex().getCurrentValue());
   }
}

/**
 * A response lacking any of the three keys still yields 512 rows, with that column filled with "no
 * data".
 */
public void processServerResponse(Hashtable requestData, String objType) {

   Vector rows = new Vector();
   // Attenuation is read as 2-byte values into a short array; noise and SNR are read as int
   // arrays.
   short[] attnValues = null;
   int[] noiseValues = null;
   int[] snrValues = null;

   if (requestData.containsKey("log")) {
      ZAsciiStream zBin = (ZAsciiStream)requestData.get("log");
      attnValues = zBin.get2byteIntValues();
   }
   if (requestData.containsKey("qln")) {
      ZAsciiStream zBin = (ZAsciiStream)requestData.get("qln");
      noiseValues = zBin.getIntValues();
   }
   if (requestData.containsKey("snr")) {
      ZAsciiStream zBin = (ZAsciiStream)requestData.get("snr");
      snrValues = zBin.getIntValues();
   }

   for (int i = 0; i < 512; i++) {
      Vector row = new Vector(5);
      // Each branch adds one value at the next index in order, which Vector.add(index, ...) needs;
      // a missing index would throw.
      row.add(0, new Integer(i));
      // Tone 31, for example, shows (31 + 1) * 4.3125 = 138.0.
      row.add(1, new Float((i * 4.3125) + 4.3125));
      if (attnValues != null && attnValues.length > i) {
         // 1023 marks a tone without attenuation data
         if (attnValues[i] == 1023) {
            row.add(2, "no data");
         } else {
            float value = attnValues[i] / 10.0F; // Needs to be divided by 10
            // For example, a raw 400 becomes 40.0 and is shown as 6 - 40.0 = -34.0.
            row.add(2, new Float(6 - value)); // Now needs to subtracted from 6
         }
      } else {
         row.add(2, "no data");
      }
      if (noiseValues != null && noiseValues.length > i) {
         // 255 marks a tone without noise data
         if (noiseValues[i] == 255) {
            row.add(3, "no data");
         } else {
            float value = noiseValues[i] / 2.0F; // Needs to be divided by 2
            // For example, a raw 60 becomes 30.0 and is shown as -23 - 30.0 = -53.0.
            row.add(3, new Float(-23 - value)); // Now needs to subtracted from
                                                // -23
         }
      } else {
         row.add(3, "no data");
      }
      if (snrValues != null && snrValues.length > i) {
         // 255 marks a tone without SNR data
         if (snrValues[i] == 255) {
            row.add(4, "no data");
         } else {
            float value = snrValues[i] / 2.0F; // Needs to be divided by 2
            // For example, a raw 80 becomes 40.0 and is shown as -32 + 40.0 = 8.0.
            row.add(4, new Float(-32 + value)); // Now needs to added to -32
         }
      } else {
         row.add(4, "no data");
      }
      rows.addElement(row);
   }

   // The rows of an earlier response are replaced, so the table always holds 512 rows.
   this.table.removeAllRows();
   this.table.addRows(rows);
}

/**
 * Returns the same table instance this panel fills, or null before addAttributes has run.
 */
public CZFWTable getResultsTable(){
   return table;
}
}
