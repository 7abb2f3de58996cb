/*
 * Shows AAL2-to-GR-303 voice connections as table rows. addEndPointColumns appends three endpoint
 * columns and records where they start, addEndPointColumnValues builds a new row's cells in that
 * same order, and updateEndPointColumns rewrites those cells on an existing row. Each connection's
 * first and second endpoint data are cast to AAL2 and GR-303 types, matching the type strings this
 * panel returns.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels;

import com.dorvovan.zms.cs.CsData.CSSubVoiceAal2EndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceGr303EndPointData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;

import java.util.Vector;

// CZSAal2Gr303SubscriberVoiceListPanel is a voice tab panel which is used to display
// AAL2_TO_GR303 endpoints. The Add button is removed by the constructor unless the
// current selection is a subscriber port.
public class CZSAal2Gr303SubscriberVoiceListPanel extends CZSSubscriberVoiceListPanel
{
   /**
    * Index of the first endpoint column, set only in addEndPointColumns; until that runs it is 0,
    * so updateEndPointColumns depends on the columns having been added first.
    */
   private int firstEndpointColumnNumber;
   
   public CZSAal2Gr303SubscriberVoiceListPanel(int op, CZFWContext context, CZFWComponentContainer container)
   {
      super(op, context, container, "AAL2_To_GR303");
      // Only the first selected object's type is checked.
      if (!context.getSelection(0).getType().equals("SubscriberPort"))
      {
         removeAddButton();
      }
   }
   
   protected void updateEndPointColumns(CSSubVoiceConnData data, int row)
   {
      CSSubVoiceAal2EndPointData aal2EndPoint =
         (CSSubVoiceAal2EndPointData)getFirstEndPointData(data);
      CSSubVoiceGr303EndPointData gr303EndPoint =
         (CSSubVoiceGr303EndPointData)getSecondEndPointData(data);
      // A null endpoint leaves its cells as they were instead of clearing them.
      if (aal2EndPoint != null)
      {         
         setValueAt(row, firstEndpointColumnNumber, 
            CZSSubscriberVoiceListPanelUtils.getCIDEndpointString(aal2EndPoint));
         setValueAt(row, firstEndpointColumnNumber + 1, 
            CZSSubscriberVoiceListPanelUtils.getCIDShelfSlotPort(aal2EndPoint, getLgIdMap()));
      }
      if (gr303EndPoint != null)
      {
         setValueAt(row, firstEndpointColumnNumber + 2, 
            CZSSubscriberVoiceListPanelUtils.getGr303EndPointString(gr303EndPoint));
      }
   }
   
   
   protected String getConnectionTypeString()
   {
      return getString("AAL2_To_GR303");
   }

   protected int getConnectionType()
   {
      // Numeric connection type code for this panel, 1; the AAL2-to-V52 panel uses 2.
      return 1;
   }

   protected void addEndPointColumns()
   {
      // Columns are appended after the existing ones: with 5 columns already present, the endpoint
      // columns land at 5, 6 and 7, and 5 is stored.
      int colNumber = table.getColumnCount();
      // CID columns
      firstEndpointColumnNumber = colNumber;
      table.addColumn(getString("CIDEndpt"), colNumber++);
      table.addColumn(getString("CIDShelfSlotPort"), colNumber++);
      // GR-303 column
      table.addColumn(getString("IGEndpt"), colNumber++);
   }

   /**
    * Cells must be added in the same order as the columns. There is no null check here, so null
    * endpoints are passed straight to the utility methods.
    */
   protected void addEndPointColumnValues(CSSubVoiceConnData data, Vector child)
   {         
      CSSubVoiceAal2EndPointData aal2EndPoint =
         (CSSubVoiceAal2EndPointData)getFirstEndPointData(data);
      CSSubVoiceGr303EndPointData gr303EndPoint =
         (CSSubVoiceGr303EndPointData)getSecondEndPointData(data);
      
      // cid endpoint
      child.addElement(CZSSubscriberVoiceListPanelUtils.getCIDEndpointString(aal2EndPoint));
      // cid SSP
      child.addElement(CZSSubscriberVoiceListPanelUtils.getCIDShelfSlotPort(aal2EndPoint, getLgIdMap()));
      // gr-303 endpoint
      child.addElement(CZSSubscriberVoiceListPanelUtils.getGr303EndPointString(gr303EndPoint));
   }
   
   
   protected String getFirstEndPointType()
   {
      return "SubVoiceAal2_EndPoint";
   }

   protected String getSecondEndPointType()
   {
      return "SubVoiceGr303_EndPoint";
   }

}
