/*
 * Lets the user pick a saved configuration backup of the selected device, then restore it or
 * delete it. Construction sends a list request. ListListener fills dataTable, keyed by filename,
 * and the shown list, which the sort combo can reorder. Restore copies the radio choice and the
 * reboot box into the chosen DumpRestoreData, picks a confirmation text from the device type and
 * an IP match, and sends the request with a CZSRestoreProgressDialog as listener. Delete sends its
 * request with this dialog as listener and removes the entry from the list on a DR_DELETE reply.
 * List and restore requests are each opened with sentPanelRequest and closed with
 * receivedPanelResponse when their reply comes in.
 */
package com.dorvovan.zms.cz.service.dumpRestore.dialogs;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.BaseResponseElement;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.DumpRestoreHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.dumpRestore.CZSDumpRestoreService;
import com.dorvovan.zms.cz.service.list.oper.CZSListServiceRequest;
import com.dorvovan.zms.dr.DrData.DumpRestoreData;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

public class CZSRestoreDialog extends CZSDRBaseSimpleDialog {

   /**
    * Action command of the Restore button: it is set in createModifyButtonSet and matched in
    * actionPerformed, so the two must stay equal.
    */
   private final String RESTORE      = "Restore";

   private JList        fileList;

   /**
    * Maps each backup filename from the list reply to its DumpRestoreData. The list model shows
    * these keys, and restore and delete look up the selected value here.
    */
   private Hashtable    dataTable    = new Hashtable();

   /**
    * Always created but added to the panel only for some device types. When hidden it stays
    * unchecked, so restore then sends a no-reboot flag.
    */
   private JCheckBox rebootDeviceCheck;

   private JRadioButton restoreDeviceOnly ;

   private JRadioButton restoreZmsOnly ;
   
   private JRadioButton restoreDeviceAndZms ;

   /**
    * Default labels that createPanel replaces with localized strings. actionPerformed compares the
    * combo selection against these fields, so both must hold the same values the combo was built
    * from.
    */
   private String       ipAddressStr = "IP Address";

   private String       filenameStr  = "Filename";

   public CZSRestoreDialog( CZFWContext inContext, JFrame inParent) {
      super(inContext, inParent, CZFWBaseDialog.MOD, "properties.restore", CZSDRBaseSimpleDialog.DEFAULT_PREFERENCES);
      // The list request goes out at once, so the file list fills as soon as the reply arrives.
      getFiles();
      setSize(550, 400);
   }

   public BaseData createFakeData() {
      return new DumpRestoreData();
   }

   /**
    * Restore triggers restore and Delete triggers delete; every button command but Delete goes
    * to the superclass once. A combo change re-sorts the file list by the chosen column.
    */
   public void actionPerformed( ActionEvent e) {
      if (e.getSource() instanceof JButton) {
         String command = e.getActionCommand();

         // command from Restore button
         if (command.compareTo(RESTORE) == 0) {
            restore();
         }

         // command from CZFWStdBtn-Delete button
         if (command.compareTo("CZFWStdBtn-Delete") == 0) {
            delete();
         } else {
            super.actionPerformed(e);
         }
      } else if (e.getSource() instanceof JComboBox) {

         JComboBox source = (JComboBox) e.getSource();
         String selected = (String) source.getSelectedItem();
         // Items that match neither label are ignored. Clearing first means no selection index is
         // left pointing at a different file once the list is reordered.
         if (selected.equals(ipAddressStr)) {
            clearSelection();
            sortTable("ipAddress",dataTable,fileList);
         } else if (selected.equals(filenameStr)) {
            clearSelection();
            sortTable("saveAsFilename", dataTable, fileList);
         }
      }
   }

   protected void clearSelection() {
      fileList.clearSelection();
      // Scrolls the reordered list back to its first entry.
      fileList.ensureIndexIsVisible(0);
   }

   public void processServerResponse( BaseData inResponseData) {
      // this is for delete
	   if (clientData != null) {
		   switch ( ((Byte) clientData).byteValue()) {
		   case ZMSRequestTypes.DR_DELETE:
			   ((DefaultListModel) fileList.getModel()).removeElement(fileList.getSelectedValue());
			   break;
		   }
	   }
   }

   protected CZFWBasePanel createPanel( Map inAttrList) {
      // The localized labels must be set before the combo is built, because actionPerformed
      // matches combo items against these fields.
      ipAddressStr = getDisplayString("IpAddress");
      filenameStr = getDisplayString("Filename");
      CZFWBasePanel listPanel = new CZFWBasePanel();

      JScrollPane pane = new JScrollPane();

      fileList = new JList(new DefaultListModel());

      // Single selection, because restore and delete each act on exactly the one selected
      // filename.
      fileList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      pane.getViewport().add(fileList);
      pane.setAlignmentX(Component.LEFT_ALIGNMENT);

      JLabel label = new JLabel(getDisplayString("SelectFile"));
      label.setAlignmentX(Component.LEFT_ALIGNMENT);
      JLabel sortLabel = new JLabel(getDisplayString("Sort"));
      sortLabel.setAlignmentX(Component.RIGHT_ALIGNMENT);

      // Each key is the same string as its value, so the selected item can be compared directly
      // with the label fields.
      Hashtable ht = new Hashtable();
      ht.put(ipAddressStr, ipAddressStr);
      ht.put(filenameStr, filenameStr);

      CZFWComboBox sortCBox = new CZFWComboBox(ht);
      sortCBox.addActionListener(this);
      sortCBox.setAlignmentX(Component.RIGHT_ALIGNMENT);

      JPanel sortPanel = new JPanel();
      sortPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
      sortPanel.setLayout(new BoxLayout(sortPanel, BoxLayout.X_AXIS));
      sortPanel.add(label);
      sortPanel.add(Box.createRigidArea(new Dimension(150, 15)));
      sortPanel.add(Box.createHorizontalGlue());
      sortPanel.add(sortLabel);
      sortPanel.add(Box.createHorizontalStrut(4));
      sortPanel.add(sortCBox);

      rebootDeviceCheck = new JCheckBox(getDisplayString("RebootDevice"));

      listPanel.setLayout(new BoxLayout(listPanel, BoxLayout.Y_AXIS));
      listPanel.add(Box.createVerticalStrut(4));
      listPanel.add(sortPanel);
      listPanel.add(Box.createVerticalStrut(4));
      listPanel.add(pane);
      CSDeviceData devData = (CSDeviceData) context.getFirst().getData();
      String type = devData.getTypeAsString();
      String subType = devData.getDeviceSubType().getCurrentValue();
      
      // The reboot checkbox is shown only for these device types and subtypes.
      if (TypeUtils.isBAN(type) || TypeUtils.isZRG(type)  || TypeUtils.isMALC7(type) || TypeUtils.isMALC3(type) ||
    		  TypeUtils.isFlashRaptor100(subType) || TypeUtils.isMalcRaptorXP(type) || TypeUtils.isMxK(type) || TypeUtils.isMx1U(type) ||
    		  (TypeUtils.isBSHPDevice(subType)))  {
         listPanel.add(Box.createVerticalStrut(4));
         listPanel.add(rebootDeviceCheck);
      }
      CZFWBasePanel restoreZmsPanel = new CZFWBasePanel();
      restoreZmsPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
      restoreZmsPanel.setLayout(new BoxLayout(restoreZmsPanel,BoxLayout.X_AXIS));
      // Device-and-ZMS starts selected. The ButtonGroup below makes the three choices exclusive,
      // so one of them is always selected.
      restoreDeviceAndZms = new JRadioButton(getDisplayString("RestoreDeviceAndZMS"),true) ;
      restoreZmsPanel.add(restoreDeviceAndZms) ;
      restoreZmsPanel.add(Box.createRigidArea(new Dimension(20,15))) ;
      restoreDeviceOnly = new JRadioButton(getDisplayString("RestoreDeviceOnly")) ;
      restoreDeviceOnly.setAlignmentX((float)0.5);
      restoreZmsPanel.add(Box.createHorizontalStrut(4)) ;
      restoreZmsPanel.add(restoreDeviceOnly);
      restoreZmsPanel.add(Box.createRigidArea(new Dimension(20, 15)));
      restoreZmsOnly = new JRadioButton(getDisplayString("RestoreZmsOnly")) ;
      restoreDeviceOnly.setAlignmentX(Component.RIGHT_ALIGNMENT) ;
      restoreZmsPanel.add(Box.createHorizontalStrut(4)) ;
      restoreZmsPanel.add(restoreZmsOnly);
      listPanel.add(restoreZmsPanel) ;
      listPanel.add(Box.createVerticalStrut(4)) ;
      ButtonGroup aGroup = new ButtonGroup();
      aGroup.add(restoreDeviceAndZms);
      aGroup.add(restoreDeviceOnly);
      aGroup.add(restoreZmsOnly);
      return listPanel;
   }

   protected CZFWStandardButtonSet createModifyButtonSet() {
      CZFWStandardButtonSet btnSet = new CZFWStandardButtonSet(this, getHelpID());
         // Restore carries the RESTORE command handled in actionPerformed. Delete uses the
         // standard command that actionPerformed keeps away from the superclass.
         btnSet.addButton(0, getDisplayString("Restore"), RESTORE);
         btnSet.addButton(1, "CZFWStdBtn-Delete");
         btnSet.addButton(2, "CZFWStdBtn-Close");
      return btnSet;
   }

   protected String getHelpID() {
      return "DeviceRestoreConfig";
   }

   protected String getTitleString() {
      return new StringBuffer().append(
         CZRResBundle.getString("com.dorvovan.zms.cz.resources.", "properties.framework", "Dialog_Title_Prefix")).append(
            "  ").append(getDisplayString(getDialogTitleKey())).toString();
   }

   protected BaseData createDataObject() {
      return new DumpRestoreData((DumpRestoreHandle) createHandle());
   }

   protected BaseHandle createHandle() {
      // With no context there is no device to build a handle from, so createDataObject then gets
      // null.
      if (context == null) {
         return null;
      }
      return new DumpRestoreHandle((DeviceHandle) context.getSelection(0).getHandle(), 0, 0);
   }

   // --------------------------------------------------------------
   // Restore button call back function
   private void restore() {
      // With nothing selected, no confirmation is shown and no request is sent.
      if (fileList.getSelectedIndex() == -1) {
         return;
      }
      CSDeviceData devData = (CSDeviceData)context.getFirst().getData() ;
      String selectedDeviceIp = devData.getDeviceIP().getCurrentValueAsString();
      String selectedBackupFileName = (String)fileList.getSelectedValue();
      // This is the same table entry that is fetched again after confirmation, so the restore type
      // set here travels with the request.
      DumpRestoreData restoreData = (DumpRestoreData)dataTable.get(selectedBackupFileName) ;
      String restoreDataIp = restoreData.getIpAddress().getCurrentValueAsString() ;
      // restore type: 1 = device and ZMS, 2 = device only, 3 = ZMS only
      if(restoreDeviceAndZms.isSelected())
      {
         restoreData.setRestoreType(DumpRestoreData.RESTORE_DEVICE_AND_ZMS) ;
      }
      else if(restoreDeviceOnly.isSelected())
      {
         restoreData.setRestoreType(DumpRestoreData.RESTORE_DEVICE_ONLY) ;
      }
      else if(restoreZmsOnly.isSelected())
      {
         restoreData.setRestoreType(DumpRestoreData.RESTORE_ZMS_ONLY) ;
      }
      String type = devData.getTypeAsString() ;
      
      // For GigaMux and Paradyne non-acquired devices, a backup whose filename contains the
      // device's IP is treated as this device's own backup, whatever IP the file records.
      if((TypeUtils.isGigaMuxDevice(type) || TypeUtils.isParadyneNonAquiredDevice(type)) && (selectedBackupFileName.indexOf(selectedDeviceIp)>=0))
    	  restoreDataIp=selectedDeviceIp;
      String confirmMsgKey ;
      // An empty stored IP counts as a match. For example, a backup with no IP goes to the
      // same-device texts, while a non-empty IP that differs goes to a DifferentIp text.
      if(restoreDataIp.length() != 0 &&  !selectedDeviceIp.equals(restoreDataIp))
      {
          if ((!TypeUtils.isBAN(type)) && (!TypeUtils.isZRG(type)) && (!TypeUtils.isMALC7(type)) && (!TypeUtils.isMALC3(type)) &&
              (!TypeUtils.isFlashRaptor100(((CSDeviceData)context.getFirst().getData()).getDeviceSubType().getCurrentValue()))&&
              (!TypeUtils.isGigaMuxDevice(type)) && (!TypeUtils.isMalcRaptorXP(type))&& (!TypeUtils.isParadyneNonAquiredDevice(type)))
             confirmMsgKey = "S100ZEdge_DifferentIp_ConfirmRestore" ;
          else
             confirmMsgKey = "BANMalc_DifferentIp_ConfirmRestore" ;
      }
      else
      {
          if ((!TypeUtils.isBAN(type)) && (!TypeUtils.isZRG(type)) && (!TypeUtils.isMALC7(type)) && (!TypeUtils.isMALC3(type)) &&
              (!TypeUtils.isFlashRaptor100(((CSDeviceData)context.getFirst().getData()).getDeviceSubType().getCurrentValue()))&&
              (!TypeUtils.isGigaMuxDevice(type)) && (!TypeUtils.isMalcRaptorXP(type))&& (!TypeUtils.isParadyneNonAquiredDevice(type)) && 
              (!TypeUtils.isMxK(type)) && (!TypeUtils.isMx1U(type)) && (!TypeUtils.isBSHPDevice(devData)) )
             confirmMsgKey = "S100ZEdge_ConfirmRestore" ;
          else if (restoreDeviceAndZms.isSelected() && !rebootDeviceCheck.isSelected())
          {
        	  if(TypeUtils.isParadyneNonAquiredDevice(type))
        		  confirmMsgKey = "WarnRestore_WithoutZMSRebootDeviceOption" ;
        	  else
                  if(TypeUtils.isGigaMuxDevice(type))
                      confirmMsgKey = "GigaMux3200_ConfirmRestore" ;
                  else
        	  confirmMsgKey = "BANMalc_WarnRestore" ;
          }
          else
             confirmMsgKey = "BANMalc_ConfirmRestore" ;
      }
      
      // The request is sent only after the user answers yes.
      if (CZFWOptionDialog.showYesNo(this, getDisplayString(confirmMsgKey))) {
         DumpRestoreData data = (DumpRestoreData) dataTable.get(fileList.getSelectedValue());
         // The reboot flag comes from the checkbox even when the checkbox is hidden, and in that
         // case it is false.
         data.setDeviceReboot(rebootDeviceCheck.isSelected());
         // 21 = restore request
         CZSDumpRestoreService.instance().makeRequest(data, ZMSRequestTypes.DR_RESTORE,new CZSRestoreProgressDialog(getContext(),this));
         // The matching receivedPanelResponse is called by the progress dialog when the restore
         // reply arrives.
         sentPanelRequest();
      }
   }

   // --------------------------------------------------------------
   // Delete button call back function
   private void delete() {
      if (fileList.getSelectedIndex() == -1) {
         return;
      }
      // Delete also requires a selection and a yes answer before the request is sent.
      if (CZFWOptionDialog.showYesNo(this, getDisplayString("ConfirmDelete"))) {
         // 25 = delete request
         CZSDumpRestoreService.instance().makeRequest((BaseData) dataTable.get(fileList.getSelectedValue()), ZMSRequestTypes.DR_DELETE,
            this);
         sentPanelRequest();
      }
   }

   // --------------------------------------------------------------
   // List DR files
   private void getFiles() {
      BaseFilter filter = new BaseFilter("DumpRestore");
      boolean isBSHP = false ;
      // BSHP devices build the list request from the selection's data object; all other devices
      // use the first item's handle.
      if(TypeUtils.isBSHPDevice(context.getSelection(0).getData()))
          isBSHP = true ;
      // 22 = list request
      if(isBSHP){
      CZSDumpRestoreService.instance().makeRequest(
         new CZSListServiceRequest(context.getSelection(0).getData(), filter, CZSDumpRestoreService.instance()
            .getServiceRequestName()), new ListListener(), ZMSRequestTypes.DR_LIST);
      }
      else{
      CZSDumpRestoreService.instance().makeRequest(
         new CZSListServiceRequest(context.getFirst().getHandle(), filter, CZSDumpRestoreService.instance()
            .getServiceRequestName()), new ListListener(), ZMSRequestTypes.DR_LIST);
      }
      sentPanelRequest();
   }

   private class ListListener implements CZSServiceResponseListener {

      public void update( CZSServiceResponse inResponse) {
         BaseResponse resp = inResponse.getResponse();

         receivedPanelResponse();

         // A failed or null reply leaves the list empty, and nothing is shown to the user here.
         if ((resp != null) && (resp.getOverallStatus().getStatus() == OperationStatus.SUCCESS)) {
            BaseResponseElement element = resp.getResponseElement(0);

            if (element != null) {
               Vector child = element.getChildList();
               for (int i = 0; i < child.size(); i++) {
                  DumpRestoreData restoreData = (DumpRestoreData) child.get(i);
                  // Keyed by filename, so a duplicate filename replaces the earlier entry and only
                  // the last one can be restored.
                  dataTable.put(restoreData.getFilename().getCurrentValue(), restoreData);
               }
               sortAndDisplayData(dataTable, fileList);
            }
         }
      }
   }

}
