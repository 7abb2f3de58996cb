/*
 * A dialog for sending one software download to many devices at once. The user picks a device
 * type, multi-selects devices of that type, and fills in download attributes and an optional
 * schedule. The constructor starts an asynchronous device listing, and storeDevices sorts the
 * results into four per-type tables keyed by "Name - IP". Switching the combo box to the MALC
 * entry then fires DeviceTypeListener, which points the shared deviceTable at one table, fills the
 * list and enables the buttons. Apply and Manage both read deviceTable, so neither can act before
 * that first selection event.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.softwareImage;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.handles.SoftwareDownloadHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSSoftwareDownloadData;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.panels.CZSScheduleActionPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.softwareImage.panels.CZSDownloadFilePanel;
import com.dorvovan.zms.cz.service.config.utils.CZSAddDelegate;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Arrays;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

public class CZSBulkDownloadFileDialog extends CZSimpleConfigDialog
{

   public CZSBulkDownloadFileDialog( JFrame parent )
   {
      // The data argument is null and the six-false PREFERENCES are handed to the superclass; it
      // is static so it can be used in this call.
      super(null, parent, CZFWBaseDialog.MOD, "properties.downloadImage", PREFERENCES);
      setSize(600,800);
      // Starts the asynchronous device listing; the device list stays empty until its notification
      // reaches storeDevices.
      getDevices();
   }
  
   /*
    * @seecom.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog#createFakeData()
    */
   public BaseData createFakeData()
   {
      // Returns a blank download object; modifyWasChosen builds its own fresh data on each Apply
      // instead.
      return new CSSoftwareDownloadData();
   }

   /*
    * Relabels the modify and reset buttons as Apply and Manage, disabled until a device type is chosen
    */
   protected CZFWStandardButtonSet createModifyButtonSet()
   {
      //  create a default button set
      CZFWStandardButtonSet buttonSet = super.createModifyButtonSet();

      JButton btn = buttonSet.getButton( "CZFWStdBtn-DlgModify" );
      // The standard reset button is repurposed as Manage, so a press on it reaches
      // resetWasChosen.
      JButton managebtn = buttonSet.getButton( "CZFWStdBtn-Reset" );

      if( btn != null )
      {
         btn.setText( getDisplayString( "BtnApply" ) );
         // Stays disabled until DeviceTypeListener enables it, because Apply reads deviceTable,
         // which is null before the first type selection.
         btn.setEnabled(false);
      }
     if( managebtn != null )
      {
         managebtn.setText( getDisplayString( "BtnManage" ) );
         managebtn.setEnabled(false);
      }
      return buttonSet;

   } // createModifyButtonSet



   /**
    * Runs both checks without stopping at the first failure, so the user sees the attribute errors
    * and the missing-device message together.
    */
   protected boolean validateAttrs()
   {
      boolean valid = true;
      Object[] devices = fileList.getSelectedValues();
       //  Validate the software download data
      if( ! attrPanel.validateAttrs() )
      {
         valid = false;
         attrPanel.fireValidationError();
      }
      // An empty selection is an error even when the attributes are valid, since Apply would
      // otherwise send no requests.
      if( (devices.length == 0) ) {
          addValidationErrorMsg(getDisplayString("ChooseDevice"));
          valid = false;
      }
      return valid;

   }  // validateAttrs

     /*
    * @see
    * com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog#createPanel(java.util.Map)
    */
   protected CZFWBasePanel createPanel(Map attrList) {
      // Builds a vertical stack: the type selector row, the device list, the attribute panel and
      // the schedule panel.
      JPanel deviceTypePanel = new JPanel();
      deviceTypePanel.setLayout(new BoxLayout(deviceTypePanel,BoxLayout.X_AXIS));
      deviceTypePanel.setAlignmentX(Component.LEFT_ALIGNMENT);
      deviceTypeCb = new JComboBox();
      // The order of these items must match MALC_INDEX through CPE_INDEX (0 to 3), because the
      // listener maps the selected index to a table.
      deviceTypeCb.addItem( getDisplayString("MALCDeviceType"));
      deviceTypeCb.addItem( getDisplayString("MXKDeviceType"));
      deviceTypeCb.addItem( getDisplayString("OneUDeviceType"));
      deviceTypeCb.addItem( getDisplayString("CpeDeviceType"));

      // CPE is selected before the listener is attached, so no event fires here. The later switch
      // to MALC in storeDevices is what first fills the list.
      deviceTypeCb.setSelectedIndex(CPE_INDEX);
      deviceTypeCb.setAlignmentX(LEFT_ALIGNMENT);
      deviceTypeCb.addItemListener(new DeviceTypeListener());
      deviceTypePanel.add( new JLabel(  getDisplayString("SelectDeviceType") ));
      deviceTypePanel.add(Box.createHorizontalStrut(4));
      deviceTypePanel.add( deviceTypeCb );
      deviceTypePanel.add(Box.createHorizontalGlue());

      JLabel label   = new JLabel(    getDisplayString( "SelectDevices" ) );
      label.setAlignmentX(LEFT_ALIGNMENT);
      JScrollPane pane = new JScrollPane();
      fileList = new JList(new DefaultListModel());
      fileList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
      pane.getViewport().add( fileList);
      pane.setAlignmentX(LEFT_ALIGNMENT);
      // Only the heights matter in the BoxLayout; the zero widths let the panes stretch
      // horizontally.
      pane.setPreferredSize(new Dimension(0,275));
      attrPanel = new CZSDownloadFilePanel(attrList, 1,this);
      attrPanel.setAlignmentX(LEFT_ALIGNMENT);
      attrPanel.setPreferredSize(new Dimension(0,165));
      schedulePanel = new CZSScheduleActionPanel(false);
      schedulePanel.setAlignmentX(LEFT_ALIGNMENT);
      schedulePanel.setPreferredSize(new Dimension(0,75));

      CZFWBasePanel listPanel = new CZFWBasePanel();
      listPanel.setLayout(new BoxLayout(listPanel, BoxLayout.Y_AXIS));
      listPanel.add( deviceTypePanel );
      listPanel.add(Box.createVerticalStrut(4));
      listPanel.add( label );
      listPanel.add(Box.createVerticalStrut(4));
      listPanel.add( pane );
      listPanel.add(Box.createVerticalStrut(12));
      listPanel.add( attrPanel);
      listPanel.add(Box.createVerticalStrut(4));
      listPanel.add(schedulePanel);

      // register the attribute panel in the internal panel store
      addPanelToInternalStore(attrPanel);
      return listPanel;

   } // createPanel

   /*
    * @see com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog#getTitleString()
    */
   protected String getTitleString() {
      return "Bulk File Download";
   }

   /*
    * @see com.dorvovan.zms.cz.framework.dialog.CZFWModalDialog#getHelpID()
    */
   protected String getHelpID() {
      return "ConfigModFileDownload";
   }

   /*
    * @see com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog#createHandle()
    */
   protected BaseHandle createHandle() {
       return new SoftwareDownloadHandle();
   }

   /*
    * @see com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog#makeGetRequest()
    */
   public void makeGetRequest() {
   }

   // Override modifyWasChosen() to build one software download request per selected device
   // and add them all at once.
   protected void modifyWasChosen()
   {
      // Nothing is sent unless validation passes; otherwise the collected messages are shown.
      if( validateAttrs() )
      {
        Vector softwareDownloadDataList = new Vector();
        Vector deviceDataList = new Vector();
        CSSoftwareDownloadData reqData = new CSSoftwareDownloadData();
        // A new data object is made on each Apply, with all attributes created before any setter
        // runs, so values from an earlier Apply do not carry over.
        data = new CSSoftwareDownloadData();
        data.createAllAttributes();
        Date scheduleDate = schedulePanel.getScheduleDate();
        // With no schedule date the schedule time keeps the value given by createAllAttributes.
        if ( scheduleDate != null) {
            ((CSSoftwareDownloadData)data).setSwSchTime(scheduleDate.getTime());
        }
        // The attribute panel writes its values onto the template data after the schedule time is
        // set.
        attrPanel.setSpecialAttributeValues(data);
        // Set the server IPs as this request is NOT coming from the Swinfo panel.
        ((CSSoftwareDownloadData)data).setSwPriLoadServer( "0.0.0.0" );
        ((CSSoftwareDownloadData)data).setSwSecLoadServer( "0.0.0.0" );


        // The selected values are "Name - IP" keys, looked up in deviceTable for the type
        // currently shown.
        Object[] devices = fileList.getSelectedValues();
        for (int i = 0; i < devices.length; i++) {
            DeviceHandle deviceHandle= (DeviceHandle)(((CSDeviceData)deviceTable.get(devices[i])).getHandle());
            deviceDataList.add( deviceTable.get( devices[i] ) );
            // Each request gets its own handle built from the device handle, the device's group
            // and 0.
            SoftwareDownloadHandle dnldH = new SoftwareDownloadHandle(deviceHandle,deviceHandle.getGroup(),0);
            // Each device gets a clone of the template, so setting its handle leaves the others
            // untouched. For example, three selected devices give three clones with three handles,
            // all sent in one add call.
            reqData = (CSSoftwareDownloadData)data.clone();
            reqData.setHandle(dnldH);
            softwareDownloadDataList.add(reqData);
         }

         //// Add it and all is well.
         CZSAddDelegate delegate = new CZSAddDelegate();
         delegate.setRequestContainer( this );
         // Failure handling is set not to exit, and the listener below reports the outcome.
         delegate.setExitOnFailure( false );
         delegate.addNotificationListener( new CZFWNotifyListener()
         {
            public void notify( Object obj)
            {
               // A non-null notification object shows the success message and a null one shows the
               // error message.
               if(obj != null )
                  CZFWOptionDialog.showInfo( new JFrame(), getDisplayString("allSuccessfulNotification"));
               else
                  CZFWOptionDialog.showInfo( new JFrame(),  getDisplayString("createErrorNotification"));
            }
         }
         );
         delegate.add(softwareDownloadDataList);

      }
      else  //   Validation Error ----------------------
      {
         // Validation failed, let the user know
         popupValidationErrors();
      }  // if
   } // modifyWasChosen()

   /*
    * Opens the manage dialog for the currently selected device type and its devices
    */
   protected void resetWasChosen()
   {
      // Passes the label of the selected type and the current deviceTable, the same table the
      // device list was filled from.
      new CZSManageBulkDownloadFileDialog( CZSConfigService.instance().getFrame(),
            (String)deviceTypeCb.getSelectedItem(),
            deviceTable);


   } // resetWasChosen
    private void getDevices() {

      // Lists objects of type "Device" under the root handle; errors are set to notify, and the
      // result reaches storeDevices through the listener.
      CZSListDelegate delegate = new CZSListDelegate( new RootHandle(),"Device");
      delegate.setRequestContainer( this );
      delegate.setNotifyOnError( true );
      delegate.addNotificationListener(new CZFWNotifyListener() {
         public void notify(Object obj) {
            storeDevices((List) obj);
         }
      });
      delegate.list();

   }

    /**
     * The checks run in order, so a device matching several tests lands only in the first matching
     * table. Devices matching none are dropped, and a repeated "Name - IP" key replaces the
     * earlier entry.
     */
    private void storeDevices(List deviceList) {
        for(int i=0; i< deviceList.size(); i++) {
            CSDeviceData deviceData = (CSDeviceData) deviceList.get(i);
            String deviceName = deviceData.getName().getCurrentValue() + " - " + deviceData.getDeviceIP().getCurrentValue();
            if (TypeUtils.isMxK(deviceData)) {
                mxkDeviceTable.put(deviceName, deviceData);
            } else  if (CZFWModelUtils.isTrueMALC(deviceData)) {
                malcDeviceTable.put(deviceName, deviceData);
            } else if (TypeUtils.is1UProduct(deviceData) || TypeUtils.isSechtor(deviceData)) {
                oneUDeviceTable.put(deviceName, deviceData);
            } else if (TypeUtils.isZRG(deviceData)||TypeUtils.isZEdge(deviceData)) {
                cpeDeviceTable.put(deviceName, deviceData);
            }
        }
      // The change from the initial CPE selection to MALC fires DeviceTypeListener, which fills
      // the list and enables the buttons.
      deviceTypeCb.setSelectedIndex(MALC_INDEX);
    }


   /**
    * Holds the sorted "Name - IP" keys of the currently selected device type.
    */
   private  JList fileList;
   private  JComboBox deviceTypeCb;
   private  CZSDownloadFilePanel attrPanel;
   private  CZSScheduleActionPanel schedulePanel;

   // Devices per type, keyed by "Name - IP"
   private Hashtable malcDeviceTable = new Hashtable();
   private Hashtable mxkDeviceTable = new Hashtable();
    private Hashtable oneUDeviceTable = new Hashtable();
    private Hashtable cpeDeviceTable = new Hashtable();
   /**
    * Aliases one of the four tables above; it is null until the first type selection event.
    */
   private Hashtable deviceTable = null;

   /**
    * These indices follow the item order added to deviceTypeCb in createPanel.
    */
   private final short MALC_INDEX = 0;
   private final short MXK_INDEX = 1;
   private final short ONE_U_INDEX = 2;
   private final short CPE_INDEX = 3;

   private class DeviceTypeListener implements ItemListener {

      public void itemStateChanged(ItemEvent e) {
         // A combo box change also fires a DESELECTED event for the old item; only the SELECTED
         // event reloads the list.
         if (e.getStateChange() == ItemEvent.SELECTED) {
            JComboBox cb = (JComboBox)e.getSource();
            int deviceType = cb.getSelectedIndex();
            ((DefaultListModel)fileList.getModel()).removeAllElements();
            if (deviceType == MXK_INDEX) {
                 deviceTable = mxkDeviceTable;
            } else  if(deviceType == MALC_INDEX){
                 deviceTable = malcDeviceTable;
            } else if( deviceType == ONE_U_INDEX ) {
                deviceTable = oneUDeviceTable;
            } else           {
                deviceTable = cpeDeviceTable;
            }
            // load up the devices
            String[] devList = new String[deviceTable.size()];
            // Hashtable keys come out in no fixed order, so they are copied into an array to be
            // sorted.
            Enumeration enumer = deviceTable.keys();
            int i = 0;
            while(enumer.hasMoreElements()){
                    devList[i++] = (String)enumer.nextElement();
                }

            // Sorts the keys as strings, so devices appear by name and then by IP text.
            Arrays.sort(devList);

            for (int index= 0; index < devList.length; index++ ) {
               ((DefaultListModel)fileList.getModel()).addElement(devList[index]);
            }
            // buttonPanel comes from the superclass; Apply and Manage become usable only once a
            // table is chosen.
            buttonPanel.getButton("CZFWStdBtn-DlgModify").setEnabled(true);
            buttonPanel.getButton("CZFWStdBtn-Reset").setEnabled(true);

         }
      }
   }
    protected static final CZBaseConfigDialog.Preferences PREFERENCES =
            new CZBaseConfigDialog.Preferences(false, false, false, false, false, false);

}  // class CZSBulkDownloadFileDialog
