/*
 * Shows line redundancy pairs of GPON OLT and Ethernet physical interfaces in a table, one row per
 * pair, with the name, operational status and line state of both the primary and the secondary.
 * Rows are built from physical data by taking each physical flagged as secondary and matching it
 * to another physical with the same line group id. Building rows also sends one
 * performance-service request for the status values. update() receives that response and fills in
 * the "retrieving" placeholders. For a modify response, update() instead removes the deleted pairs
 * and refreshes the secondary's node in the navigation tree. Delete clears the secondary flag and
 * sends a modify request, while add opens a dialog that is given this panel.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWAddDeleteButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWPairedPhysical;
import com.dorvovan.zms.cz.framework.utils.CZFWDataObjectSorter;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.CZSAddLineRedundancyPairDialog;
import com.dorvovan.zms.cz.service.perf.CZSPerfService;
import com.dorvovan.zms.cz.user.CZUser;
import com.dorvovan.zms.ps.PsData.PSData;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableColumnModel;

public class CZSLineRedundancyListPanel extends CZListConfigPanel implements CZSServiceResponseListener
{
   // fields that are owned by this panel
   private static final int PRIMARY_NAME_IDX   = 0;
   /**
    * These are positions inside each row vector as well as column indexes; every row also carries
    * a seventh element, the paired physical, which updatePSData reads as the last element.
    */
   private static final int PRIMARY_OPER_IDX   = 1;
   private static final int PRIMARY_LINE_IDX   = 2;
   private static final int SECONDARY_NAME_IDX = 3;
   private static final int SECONDARY_OPER_IDX = 4;
   private static final int SECONDARY_LINE_IDX = 5;
   
   
   public CZSLineRedundancyListPanel(CZFWContext ctx, CZFWPanelContainer container, int op)
   {
      super("LineRedPanel", "com.dorvovan.zms.cz.service.config.", "properties.physical", op, "Physical", ctx, container);
      
      // deleteWasChosen acts only on selection 0, so single selection keeps a delete to exactly
      // the pair the user sees highlighted.
      table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
   }



   public BaseFilter getFilter()
   {
      //
      // filter for GPON OLT and Ethernet physical interfaces
      //
      BaseFilter filter = new BaseFilter();
      filter.setType("Physical");
      // Both interface types are added under the same Type key, each with a tab as the third
      // argument.
      filter.setQueryElement("Type", "GponOlt_Physical", "\t");
      filter.setQueryElement("Type", "Ether_Physical", "\t");
      return filter;
   }


   protected CZFWStandardButtonSet getButtonSet()
   {
      // Only add and delete are offered; modifyRow below does nothing.
      return new CZFWAddDeleteButtonSet(this);
   }



   protected void modifyRow(int row, BaseData data)
   {
      //
      // Currently, this panel doesn't allow modification from the list level
      //
   }
   
   /**
    * Adds a row to the table.
    * 
    * @param ePhy1 the primary physical
    * @param ePhy2 the secondary physical
    */
   public void addRow(BaseData ePhy1, BaseData ePhy2)
   {
      // Assuming that the ePhy1 is always the primary physical.
      if (ePhy1.getTypeAsString().equals("GponOlt_Physical")) { 
         // Blocks the calling thread for 15 seconds before the row is built; an exception during
         // the wait ends it early and is ignored.
         try {
            // when adding line redundancy between GPON ports, wait 15 seconds first
            Thread.sleep(15000);
         } catch (Exception e) {
         }
      }
      
      // The two physicals only form a row if one of them has its secondary flag set and both share
      // a line group id; if neither is flagged, newRows is empty and nothing is added.
      Vector v = new Vector();
      v.addElement(ePhy1);
      v.addElement(ePhy2);
      Vector newRows = createTableRowVector(v);
      updateCount(newRows.size());

      if (newRows.size() == 0) {
         return;
      }

      // The new row goes into both the table and the rows vector, because updatePSData walks
      // getRows() when the status response arrives.
      table.addRows(newRows);
      setCellRenderers((DefaultTableColumnModel) table.getColumnModel());

      rows.addAll(newRows);
   }

   /**
    * Example: input [A (line group 5), B (line group 5, secondary flag)] gives one row [A's name,
    * retrieving, retrieving, B's name, retrieving, retrieving, paired(B with primary A)]; the four
    * placeholders stay until updatePSData replaces them.
    */
   protected Vector createTableRowVector(Vector dataList)
   {
      Vector children = new Vector();
      Vector child = null;
      List primaryPhysicals = new LinkedList();
      List secondaryPhysicals = new LinkedList();
      this.initializeRedundancyLists(dataList, primaryPhysicals, secondaryPhysicals);

      // initializeRedundancyLists always adds to both lists together, so index i in each list is
      // the same pair.
      for (int i = 0; i < secondaryPhysicals.size(); ++i)
      {
         CSPhysicalData primaryPhy = (CSPhysicalData) primaryPhysicals.get(i);
         CSPhysicalData secondaryPhy = (CSPhysicalData) secondaryPhysicals.get(i);
         child = new Vector();
         child.addElement(primaryPhy.getName().getCurrentValue());
         child.addElement(getString("retrieving"));
         child.addElement(getString("retrieving"));
         child.addElement(secondaryPhy.getName().getCurrentValue());
         child.addElement(getString("retrieving"));
         child.addElement(getString("retrieving"));
         CZFWPairedPhysical pairedPhy = new CZFWPairedPhysical(secondaryPhy, this.getBaseContainer());
         pairedPhy.setPrimaryPhysical(primaryPhy);
         child.addElement(pairedPhy);

         children.addElement(child);
      }

      //
      // Retrieve operational status for the paired physicals
      //
      List pairedPhyList = new LinkedList();
      // Primaries and secondaries are polled in one request; with no pairs the list is empty and
      // retrieveOperStatus builds a null request.
      pairedPhyList.addAll(primaryPhysicals);
      pairedPhyList.addAll(secondaryPhysicals);
      this.retrieveOperStatus(pairedPhyList);

      return children;
   }

   /**
    * Pairing is driven only by secondaries: a secondary whose primary is not in the list is
    * dropped, and a physical flagged as neither becomes a row only as some secondary's match.
    */
   private void initializeRedundancyLists(Vector physicalList, List primaryList, List secondaryList)
   {
      // get the pairs of physicals
      Iterator it = physicalList.iterator();
      while (it.hasNext())
      {
         CSPhysicalData phyData = (CSPhysicalData) it.next();
         if (phyData.getLineRedIsSecondaryFlag() == true)
         { // found secondary, set the primary...
            CSPhysicalData primaryPhy = this.getPrimaryPhysical(physicalList, phyData);
            if (primaryPhy != null)
            {
               primaryList.add(primaryPhy);
               secondaryList.add(phyData);
            }
         }
      }
   }

   /**
    * Returns the first physical in list order, other than the secondary itself (compared by
    * reference), whose line group id equals the secondary's; it does not check the match's
    * secondary flag.
    */
   private CSPhysicalData getPrimaryPhysical(Vector physicalList, CSPhysicalData secondaryPhy)
   {
      int lgId = secondaryPhy.getLineGroupId().getCurrentValue();
      Iterator it = physicalList.iterator();
      while (it.hasNext())
      {
         CSPhysicalData phyData = (CSPhysicalData) it.next();
         if (phyData != secondaryPhy && phyData.getLineGroupId().getCurrentValue() == lgId)
         {
            return phyData;
         }
      }
      Debug.trace("ConfigService", 1,
         "Unable to find line redundant primary physical for " + secondaryPhy.getHandle());
      return null;
   }

   protected void addColumnsToTable()
   {
      // Only six columns are added; the paired physical at the end of each row gets none.
      table.addColumn(this.getString("PrimaryName"), PRIMARY_NAME_IDX);
      table.addColumn(this.getString("PrimaryOper"), PRIMARY_OPER_IDX);
      table.addColumn(this.getString("PrimaryLine"), PRIMARY_LINE_IDX);
      table.addColumn(this.getString("SecondaryName"), SECONDARY_NAME_IDX);
      table.addColumn(this.getString("SecondaryOper"), SECONDARY_OPER_IDX);
      table.addColumn(this.getString("SecondaryLine"), SECONDARY_LINE_IDX);
   }

   protected String getModelFactoryType()
   {
      return "physical";
   }


   protected void addWasChosen()
   {
      // Every selected object must pass both the update-permission check and the group-id check;
      // the first failure shows a message and no dialog opens.
      CZFWContext context = getSelectedRowContext();

      for (int i = 0; i < context.getItemCount(); i++)
      {
         // Validate that the user has permission on the device
         CZFWBaseObject obj = context.getSelection(i);
         if (!CZUser.instance.canUpdateObject(obj.getPermissionKey())
                  || !CZUser.instance.validateGroupId(obj.getGroupId()))
         {
            CZFWOptionDialog.showInfo(getContainer().getParentComponent(), CZRResBundle.getString(
                     "com.dorvovan.zms.cz.service.config.",
                     "properties.baseconfigdialog", "Add_No_Permission"));
            return;
         }
      }

      // display add dialog
      new CZSAddLineRedundancyPairDialog(
               getContext(), 
               getContainer().getParentFrame(),
               this);
   }


   /**
    * Removes a pair by clearing the secondary flag on the selected object and sending a modify
    * request; update() later removes the row.
    */
   protected void deleteWasChosen()
   {
      CZFWContext context = getSelectedRowContext();
   
      for (int i = 0; i < context.getItemCount(); i++)
      {
         // Validate that the user has permission on the list items
         CZFWBaseObject obj = context.getSelection(i);
         // Same two permission checks as addWasChosen, applied to every selected object before
         // anything is asked or sent.
         if (!CZUser.instance.canUpdateObject(obj.getPermissionKey())
           || !CZUser.instance.validateGroupId(obj.getGroupId()))
         {
            CZFWOptionDialog.showInfo(getContainer().getParentComponent(), 
               CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
               "properties.baseconfigdialog", "Delete_No_Permission"));
            return;
         }
      }
      
      // ask user if the line redundancy pair should be removed.
      CZFWBaseObject obj = context.getSelection(0);
   
      // Dialog warning to user that operation can take up to one minute if the line redundant pair are GPON ports
      String msg = "Are you sure you want to remove this line redundancy pair?\n\n";
      // Only the selected object's own type picks the longer warning.
      if (obj.getType().equals("GponOlt_Physical")) {
         msg = "Are you sure you want to remove this line redundancy pair?\n" + 
            "This action takes up to one minute to complete.\n\n";
      } 
      int userChoice = JOptionPane.showConfirmDialog(null, msg, "Confirm Delete", JOptionPane.YES_NO_OPTION);
      if (userChoice != JOptionPane.YES_OPTION) {
         return;
      } 
   
      // send update to server...
      CSPhysicalData phyData = (CSPhysicalData) obj.getData();
      // The object is changed in place before the request is sent, and update() does not reset
      // these values when the request fails.
      phyData.setLineRedIsSecondaryFlag(false);
      phyData.setActionProvisionLineRedundancy(true);
   
      Vector dataVector = new Vector();
      dataVector.add(obj.getData());
   
      CZSServiceRequest serviceReq = new CZSServiceRequest(dataVector);
      serviceReq.setExitOnFailure(false);
   
      CZSConfigService.instance().makeRequest(serviceReq, this, ZMSRequestTypes.MODIFY);
   
      // Paired with receivedPanelResponse at the start of update().
      getContainer().sentPanelRequest();
   }


   /**
    * Handles both the modify response from deleteWasChosen and the status response from
    * retrieveOperStatus. receivedPanelResponse is called for either kind, including status
    * responses that had no sentPanelRequest before them.
    */
   public void update(CZSServiceResponse response)
   {
      getContainer().receivedPanelResponse();

      if (response.getInvokingRequest().getRequestType() == ZMSRequestTypes.MODIFY)
      {
         //
         // update/delete request, remove any rows that were successfully deleted...
         //
         if (response.getResponse().getOverallStatus().getStatus() == OperationStatus.SUCCESS)
         {
            // For each returned object the table is scanned by handle; the break after removeRow
            // stops the scan, so the shifted indexes are never used.
            for (int i = 0; i < response.getList().size(); i++)
            {
               BaseHandle rspHandle = response.getData(i).getHandle();

               for (int j = 0; j < table.getRowCount(); j++)
               {
                  BaseHandle rowHandle = getRowData(j).getHandle();
                  if (rspHandle.equals(rowHandle))
                  {
                     // Remove the row and update its node in the nav tree
                     removeRow(j);
                     this.updateNavTree((CSPhysicalData) response.getData(i));
                     break;
                  }
               }

            }
         }
         else
         { // error occurred...
            // No rows are removed on failure, and the whole overall status is appended to the
            // message.
            JOptionPane.showMessageDialog(this, "An error occurred removing line redundancy pair.\n"
                     + response.getResponse().getOverallStatus(),
                     "Error Dialog", JOptionPane.ERROR_MESSAGE);
         }
      }
      else if (response.getInvokingRequest().getRequestType() == ZMSRequestTypes.PS_GET_OPER_INFO)
      {
         // The cast assumes the performance service answers with a CommonResponse.
         this.updatePSData((CommonResponse) response.getResponse());
      }
   }



   private void updateNavTree(CSPhysicalData secondaryPhy)
   {
      // Relies on selection 0 of the panel context being the device, with a Card child whose
      // children include the card named in the secondary's entity handle.
      EntityHandle cardH = secondaryPhy.getEntityHandle().getHandle("Card");
      CZFWBaseObject device = context.getSelection(0);
      CZFWBaseObject cardContainer = device.getChildOfType("Card");
      Vector cards = cardContainer.getChildren();
      CZFWBaseObject card = this.getCard(cards, cardH.getHandleId());
      if (card != null && card.getChildren() != null)
      {
         CZFWBaseContainer physicalContainer;
         CZFWBaseObject phy;
         Vector containers = card.getChildren();
         if (containers != null) {
            // Each physical container under the card is searched, and the first node whose data
            // handle equals the secondary's is refreshed so the tree reflects the cleared flag.
            for (int i = 0; i < containers.size(); ++i) {
               physicalContainer = (CZFWBaseContainer) card.getChildren().get(i);
               Vector physicals = physicalContainer.getChildren();
               if (physicals != null) {
                  for (int j = 0; j < physicals.size(); ++j) {
                     phy = (CZFWBaseObject) physicals.get(j);
                     if (phy != null && phy.getData().getHandle().equals(secondaryPhy.getHandle())) {
                        phy.refresh();
                        break;
                     }
                  }
               }
            }

         }
      }
   }

   private CZFWBaseObject getCard(Vector cards, int cardId)
   {
      // Linear search by handle id; cards without a handle are skipped, and null is returned when
      // nothing matches.
      Iterator it = cards.iterator();
      CZFWBaseObject card;
      while (it.hasNext())
      {
         card = (CZFWBaseObject) it.next();
         if (card.getHandle() != null && card.getHandle().getHandleId() == cardId)
         {
            return card;
         }
      }
      return null;
   }

   /*
    * (non-Javadoc)
    * 
    * @see com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel#listReceived(java.util.List)
    */
   protected void listReceived(List list)
   {
      // Replaces rather than appends: the count and table are cleared, data rejected by
      // dataIsOkToAdd is dropped, the data is sorted only when the container has a sort attribute,
      // and pairs are then built.
      clearCount();
      removeTableRows();

      Vector dataList = new Vector();
      for (int i = 0; i < list.size(); i++)
      {
         BaseData data = (BaseData) list.get(i);
         if (dataIsOkToAdd(data))
            dataList.add(data);
      }

      if (this.getBaseContainer().getSortAttr() != null)
      {
         CZFWDataObjectSorter sorter = getDataSorter();
         dataList = sorter.sort(dataList);
      }

      // The rows field is replaced, so later status updates touch only these rows.
      rows = createTableRowVector(dataList);

      updateCount(rows.size() + table.getRowCount());

      table.addRows(rows);
      setColumnProperties((DefaultTableColumnModel) table.getColumnModel());
      setCellRenderers((DefaultTableColumnModel) table.getColumnModel());

      // Statusbar cheesiness ... only want to display this ready if we are done appending, also
      // take care of the case where the list returned with no rows
      if (list.size() == 0 || !isAppending())
         setStatusText("Retrieval operation completed.");
   }
   
   /**
    * Each physical gets one PSData keyed by its handle, asking for two integer attributes:
    * lineRedOpStatus and lineRedStatusFunction. Any exception, such as a handle that is not a
    * PhysicalHandle, is logged, and the cells keep showing "retrieving".
    */
   private void retrieveOperStatus(List phyList)
   {
      try
      {
         Vector psDataList = new Vector();
         CZSServiceRequest request;
         
         for (int i=0; i<phyList.size(); ++i) {
            CSPhysicalData phyData = (CSPhysicalData) phyList.get(i);
            PhysicalHandle phyH = (PhysicalHandle) phyData.getHandle();
            
            Hashtable pollingAttrs = new Hashtable();
            PSData psData;
            pollingAttrs.put("lineRedOpStatus", new ZInteger("lineRedOpStatus"));
            pollingAttrs.put("lineRedStatusFunction", new ZInteger("lineRedStatusFunction"));

            psData = new PSData(phyH, pollingAttrs);
            psDataList.add(psData);
         }
         // With no physicals, the request is null and is still handed to makeRequest.
         request = (psDataList.size()>0? new CZSServiceRequest(psDataList) : null);
         CZSPerfService.instance().makeRequest(request, this, ZMSRequestTypes.PS_GET_OPER_INFO);
      }
      catch (Exception e)
      {
         Debug.katch("ConfigService", e);
      }

   }

   /**
    * Builds maps from handle string to the two raw attribute values, using only successful
    * elements, and only when the overall status succeeded. On failure both maps stay empty, so
    * every cell still showing "retrieving" becomes "Unavailable".
    */
   private void updatePSData(CommonResponse rsp)
   {
      HashMap lineStateMap = new HashMap(rsp.size() * 2);
      HashMap opStatusMap  = new HashMap(rsp.size() * 2);
      if (rsp.getOverallStatus().getStatus() == OperationStatus.SUCCESS)
      {
         Iterator iterator = rsp.getKeys();
         Integer key;
         CommonResponseElement commonResponseElement;
         while (iterator.hasNext())
         {
            key = (Integer)iterator.next();
            commonResponseElement = rsp.getCommonResponseElement(key);
            if (commonResponseElement.getStatus().getStatus() == OperationStatus.SUCCESS)
            {
               PSData data = (PSData)commonResponseElement.getData();
               // Keys are handle strings, so the lookups below match only if a row's handle
               // produces the same toString text.
               lineStateMap.put(data.getHandle().toString(), data.getAttrValue("lineRedStatusFunction"));
               opStatusMap.put(data.getHandle().toString(), data.getAttrValue("lineRedOpStatus"));
            }
         }
      }
      
      //
      // Need to go through each rows and update the status
      //
      String lineStateText;
      String opStatusText;
      PhysicalHandle secondaryH;
      PhysicalHandle primaryH;
      CSPhysicalData primaryPhy;
      Vector rows = this.getRows();
      Vector row;
      Iterator it = rows.iterator();
      while (it.hasNext()) {
         row = (Vector)it.next();
         // The paired physical wraps the secondary; its primary comes from setPrimaryPhysical in
         // createTableRowVector.
         CZFWPairedPhysical secondaryPhy = (CZFWPairedPhysical)row.get(row.size()-1); // last column is the paired physical
         secondaryH = (PhysicalHandle)secondaryPhy.getHandle();
      
         // A handle missing from the map yields a null text, which setStatusValue treats as no new
         // value.
         lineStateText = this.getLineStateText((String)lineStateMap.get(secondaryH.toString()));;
         opStatusText = this.getOpStatusText((String)opStatusMap.get(secondaryH.toString()));;
         this.setStatusValue(row, SECONDARY_LINE_IDX, lineStateText);
         this.setStatusValue(row, SECONDARY_OPER_IDX, opStatusText);
      
         // next primary physical information
         primaryPhy = secondaryPhy.getPrimaryPhysical();
         primaryH = (PhysicalHandle)primaryPhy.getHandle();
         lineStateText = this.getLineStateText((String)lineStateMap.get(primaryH.toString()));;
         opStatusText = this.getOpStatusText((String)opStatusMap.get(primaryH.toString()));;
         this.setStatusValue(row, PRIMARY_LINE_IDX, lineStateText);
         this.setStatusValue(row, PRIMARY_OPER_IDX, opStatusText);
      
      }
      // The row vectors were changed in place, so the panel is redrawn to show them.
      this.updateUI();
   }
   
   /**
    * Example: "2" gives the OOS text, while "7" or a non-numeric string gives null, which leaves
    * the cell to setStatusValue's fallback.
    */
   private String getOpStatusText(String opStatusIntValue)
   {
      if (opStatusIntValue == null) {
         return null;
      }
      try {
         int value = Integer.parseInt(opStatusIntValue);
         switch (value) {
            case 1: return this.getString("Up");
            case 2: return this.getString("OOS");
            case 3: return this.getString("TrafficDisabled");
            case 4: return this.getString("Unavailable");
            default: return null; 
         }
      } catch (Exception e) {
         return null;
      }
   }
   
   /**
    * Same mapping scheme as getOpStatusText with line-state texts; for example, "3" gives Active,
    * and any value outside 1 to 4 gives null.
    */
   private String getLineStateText(String statusIntValue)
   {
      if (statusIntValue == null) {
         return null;
      }
      try {
         int value = Integer.parseInt(statusIntValue);
         switch (value) {
            case 1: return this.getString("Inactive");
            case 2: return this.getString("Standby");
            case 3: return this.getString("Active");
            case 4: return this.getString("Unavailable");
            default: return null; 
         }
      } catch (Exception e) {
         return null;
      }
   }
   
   /**
    * The parameter named rowIdx is the column position within the row. A null value never erases a
    * status already shown; it only turns the "retrieving" placeholder into "Unavailable".
    */
   private void setStatusValue(Vector row, int rowIdx, String newValue)
   {
      if (newValue != null) {
         row.set(rowIdx, newValue);
      } else {
         String currStatusText = (String)row.get(rowIdx);

         if (currStatusText.equals(this.getString("retrieving"))) {
            row.set(rowIdx, this.getString("Unavailable"));
         }
      }
   }

}
