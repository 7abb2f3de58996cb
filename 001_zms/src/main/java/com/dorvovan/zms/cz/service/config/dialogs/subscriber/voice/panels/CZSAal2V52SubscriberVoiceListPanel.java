/*
 * Shows AAL2-to-V52 voice connections as table rows, with four endpoint columns: CID endpoint, CID
 * shelf/slot/port, V52 endpoint and user type. addEndPointColumns records where these columns
 * start. addEndPointColumnValues fills a new row in that order, and updateEndPointColumns rewrites
 * them on an existing row. Add and delete are gated on the table's current contents: adding opens
 * a wizard dialog only when rows already exist. Deleting refuses when the row count is at or below
 * a minimum that depends on whether the connections are ISDN.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels;

import com.dorvovan.zms.cs.CsData.CSSubVoiceAal2EndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceV52EndPointData;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.wizard.CZAal2V52VoiceWizardDialog;

import java.util.Vector;

// CZSAal2V52SubscriberVoiceListPanel is a voice tab panel which displays AAL2 to V52
// connections. The Add button is removed unless the current selection is a subscriber
// port, and the wizard is not launched when the table is empty. If the connection being
// deleted is one of the last remaining connections, the delete operation is not allowed
// to proceed.
public class CZSAal2V52SubscriberVoiceListPanel extends CZSIsdnSubscriberVoiceListPanel
{
   /**
    * Start index of the four endpoint columns, set only by addEndPointColumns;
    * updateEndPointColumns writes at offsets 0 to 3 from it.
    */
   private int firstEndpointColumnNumber;

   public CZSAal2V52SubscriberVoiceListPanel(int op, CZFWContext context, CZFWComponentContainer container)
   {
      super(op, context, container, "AAL2_To_V52");
      // Only the first selected object's type decides whether Add stays.
      if (!context.getSelection(0).getType().equals("SubscriberPort"))
      {
         removeAddButton();
      }
   }
   
   protected void updateEndPointColumns(CSSubVoiceConnData data, int row)
   {
      CSSubVoiceAal2EndPointData aal2EndPoint = 
         (CSSubVoiceAal2EndPointData)getFirstEndPointData(data);
      CSSubVoiceV52EndPointData v52EndPoint = 
         (CSSubVoiceV52EndPointData)getSecondEndPointData(data);
      // The AAL2 and V52 cells are updated independently, and a null endpoint leaves its two cells
      // unchanged.
      if (aal2EndPoint != null)
      {         
         setValueAt(row, firstEndpointColumnNumber, 
            CZSSubscriberVoiceListPanelUtils.getCIDEndpointString(aal2EndPoint));  
         setValueAt(row, firstEndpointColumnNumber + 1, 
            CZSSubscriberVoiceListPanelUtils.getCIDShelfSlotPort(aal2EndPoint, getLgIdMap()));
      }
      if (v52EndPoint != null)
      {
         setValueAt(row, firstEndpointColumnNumber + 2, 
            CZSSubscriberVoiceListPanelUtils.getV52EndPointString(v52EndPoint));
         setValueAt(row, firstEndpointColumnNumber + 3, 
            CZSSubscriberVoiceListPanelUtils.getV52EndPointUserPortString(v52EndPoint));         
      }
   }
   
   protected String getConnectionTypeString()
   {
      return getString("AAL2_To_V52");
   }

   protected int getConnectionType()
   {
      // Connection type code 2 for this panel.
      return 2;
   }

   protected void addEndPointColumns()
   {
      // With 6 existing columns, the endpoint columns go to 6, 7, 8 and 9.
      int colNumber = table.getColumnCount();
      // CID columns
      firstEndpointColumnNumber = colNumber;
      table.addColumn(getString("CIDEndpt"), colNumber++);
      table.addColumn(getString("CIDShelfSlotPort"), colNumber++);
      table.addColumn(getString("IGEndpt"), colNumber++);
      table.addColumn(getString("User_Type"), colNumber++);
   }

   /**
    * Four cells are appended in column order, with no null checks, unlike updateEndPointColumns.
    */
   protected void addEndPointColumnValues(CSSubVoiceConnData data, Vector child)
   {
      CSSubVoiceAal2EndPointData aal2EndPoint = 
         (CSSubVoiceAal2EndPointData)getFirstEndPointData(data);
      CSSubVoiceV52EndPointData v52EndPoint =
         (CSSubVoiceV52EndPointData)getSecondEndPointData(data);
      
      child.addElement(CZSSubscriberVoiceListPanelUtils.getCIDEndpointString(aal2EndPoint));
      child.addElement(CZSSubscriberVoiceListPanelUtils.getCIDShelfSlotPort(aal2EndPoint, getLgIdMap()));
      child.addElement(CZSSubscriberVoiceListPanelUtils.getV52EndPointString(v52EndPoint));
      child.addElement(CZSSubscriberVoiceListPanelUtils.getV52EndPointUserPortString(v52EndPoint));
   }
   
   protected String getFirstEndPointType()
   {
      return "SubVoiceAal2_EndPoint";
   }

   protected String getSecondEndPointType()
   {
      return "SubVoiceV52_EndPoint";
   }
   
   protected void addWasChosen()
   {
      // With no rows, only an information message is shown. Otherwise the wizard is created as a
      // modal child of the parent dialog, given the panel's context.
      if(getTable().getDataVector().size() == 0)
      {
         // Displays information message
         CZFWOptionDialog.showInfo(getContainer().getParentComponent(), 
            CZRResBundle.getString(
            "com.dorvovan.zms.cz.service.config.", "properties.subscriber", "CannotAddAAL2V52CID"));
      }
      else
      {
         // Launch the wizard in a new window
         new CZAal2V52VoiceWizardDialog(getContext(), getContainer().getParentDialog(), true);
      }
   }
   
   protected void deleteWasChosen()
   {
      int rowCount = table.getRowCount();
      // The table needs at least one row: the connection kind is read from column 6 of row 0 only,
      // and Vector.get(0) throws on an empty table.
      String vcType = (String)((Vector)table.getDataVector().get(0)).get(6);
      // Any value not containing "ISDN" counts as POTS.
      boolean isPOTS = vcType.indexOf("ISDN") <= -1;
      // The last remaining connections cannot be deleted directly:
      // one for POTS, three for ISDN.
      int lastVCsCount = 3;
      // The minimum is 3 for ISDN and 1 for POTS.
      if (isPOTS)
      {
         lastVCsCount = 1;
      }
      // Example: for ISDN with 3 rows, 3 <= 3 shows the message; with 4 rows the delete goes
      // ahead. For POTS, a single row is refused.
      if(rowCount <= lastVCsCount)
      {
         // Displays information message
         CZFWOptionDialog.showInfo(getContainer().getParentComponent(), 
            CZRResBundle.getString(
               "com.dorvovan.zms.cz.service.config.", "properties.subscriber",
               "CannotDeleteLastVCDirectly"));
      }
      else
      {
         // Reached only when more rows exist than the minimum; the delete runs asynchronously.
         processAsynchronousDeleteRequest();
      }
   }
}
