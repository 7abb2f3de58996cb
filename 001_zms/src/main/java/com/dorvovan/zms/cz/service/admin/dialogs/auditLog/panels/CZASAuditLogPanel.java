/*
 * Builds an audit log viewer with a top row and an event list beneath it; the top row holds a file
 * selector, an Update button and back/forward arrows, and the list shows the events of one log
 * file. Building the top row sends the admin service a request for the log file names, and
 * update() receives the reply and fills the selector. The chosen name is kept in filename, which
 * the selector and the arrows set. refreshPanel() sends that name back in a request for the file's
 * events. Both requests are answered through update(), so the type of the reply, not the request,
 * decides how it is handled.
 */
package com.dorvovan.zms.cz.service.admin.dialogs.auditLog.panels;

import com.dorvovan.zms.ads.AdsData.ADSAuthEventData;
import com.dorvovan.zms.ads.AdsData.ADSFileListData;
import com.dorvovan.zms.ads.AdsData.ADSPropertyData;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.BaseResponseElement;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZSimpleString;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWCheckBoxAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWCheckBox;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.service.admin.CZSAdminService;
import com.dorvovan.zms.cz.service.admin.dialogs.auditLog.CZASAuditLogDialog;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequestElement;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Panel that shows the audit log files and the events of the selected file.
 */

public class CZASAuditLogPanel
   extends CZConfigPanel
   implements ActionListener,
      CZSServiceResponseListener
{
   /**
    * Starts disabled; the selector handler enables it once the selected file has an earlier one
    * before it.
    */
   protected JButton        backBtn;
   protected JButton        forwardBtn;
   /**
    * Name of the selected log file; stays null until the selector picks one, and refreshPanel()
    * sends no request while it is null.
    */
   protected String         filename;
   /**
    * Backs the combo box model, so names appended here in update() become its items.
    */
   protected Vector         selectList;
   protected JComboBox      box;
   protected CZASAuditEventListPanel eventListPanel;

   /**
    * Creates the audit log panel.
    * 
    * @param op
    * @param container
    */
   public CZASAuditLogPanel(int op, CZFWPanelContainer container)
   {
      // Asks the base to show the panel even with no registered attributes, since what it shows is
      // plain Swing components.
      super(PANEL_NAME_KEY, "properties.auditLog", null, op, container);
      setDisplayIfNoAttributes(true);
   }
   
   /**
    * Accepts every attribute.
    */
   protected boolean isApplicable(CZFWBaseAttribute attr) {
      return true; 
   }

   /**
    * Add the attributes of this particular panel implementation to the base
    * attribute list.
    */
   protected void addAttributes()
   {
      // Stacks the selector row above the event list.
      setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
      add(createTopPanel());
      add(createContextPanel());

   }
   
   protected JPanel createTopPanel()
   {
      JPanel panel = new JPanel();
      panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
   
      String back = getDisplayString("Back");
      String forward = getDisplayString("Forward");
      String selectLog = getDisplayString("SelectLog");
      String update = getDisplayString("Update");
      
      panel.add(new JLabel(selectLog));
      panel.add(Box.createHorizontalStrut(2));
      
      selectList = new Vector();
      box = new JComboBox(selectList);
      box.addActionListener(new CBoxHandler());
      panel.add(box);
      
      panel.add(Box.createHorizontalStrut(4));
      
      JButton updateBtn = new JButton(update);
      updateBtn.addActionListener(new UpdateBtnHandler());
      panel.add(updateBtn);
      
      panel.add(Box.createHorizontalStrut(4));
      
      backBtn = new JButton(CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "back.gif"));
      backBtn.addActionListener(new BackBtnHandler());
      // Both arrows start disabled; the selector handler turns them on once an item is selected
      // and a neighbouring file exists.
      backBtn.setEnabled(false);
      backBtn.setToolTipText(back);
      panel.add(backBtn);
      
      panel.add(Box.createHorizontalStrut(2));
      
      forwardBtn = new JButton(CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "forward.gif"));
      forwardBtn.addActionListener(new ForwardBtnHandler());
      forwardBtn.setEnabled(false);
      forwardBtn.setToolTipText(forward);
      panel.add(forwardBtn);
      
      // Asks for the list of log file names as the last step, after box and selectList exist,
      // because the reply in update() writes into both.
      this.makeADSRequest();
      return panel;
   }
   
   
   
   /**
    * Records the chosen name and sets the arrows by position but loads no events; events load only
    * through Update or an arrow. With three files max is 2: index 0 disables back and enables
    * forward, 1 enables both, and 2 enables back and disables forward. With one file, index 0
    * equals max, so back is disabled and forward is left as it was.
    */
   class CBoxHandler implements ActionListener
   {
      public void actionPerformed(ActionEvent e)
      {
         filename = (String)box.getSelectedItem();
         int index = box.getSelectedIndex();
         int max = selectList.size()-1;
         if(0 == index)
         {
            backBtn.setEnabled(false);
            if(index<max)
               forwardBtn.setEnabled(true);
         }
         else if(index < max)
         {
            backBtn.setEnabled(true);
            forwardBtn.setEnabled(true);
         }
         else if(max == index)
         {
            backBtn.setEnabled(true);
            forwardBtn.setEnabled(false);
         }
      }     
   }
   
   
   
   class UpdateBtnHandler implements ActionListener
   {
      public void actionPerformed(ActionEvent e)
      {
         refreshPanel();
      }     
   }
   
   
   
   /**
    * Inner class to respond to the Back button.
    *
    */
   class BackBtnHandler implements ActionListener
   {
      /**
       * Handle the mouse click.
       * 
       * @param e
       */
      public void actionPerformed(ActionEvent e)
      {
         int index = box.getSelectedIndex();
         // At the first file there is nothing earlier, so a click only disables the button.
         if(index>0)
         {
            // Moves one file earlier, stores its name and fetches its events; forward is enabled
            // because a later file now exists.
            box.setSelectedIndex(index-1);
            filename = (String)box.getSelectedItem();
            forwardBtn.setEnabled(true);
            
            refreshPanel();
         }
         else
            backBtn.setEnabled(false);

      }
   }

   /**
    * Inner class to respond to the forward button.
    *
    */
   class ForwardBtnHandler implements ActionListener
   {
      /**
       * Handle the action click.
       * 
       * @param e
       */
      public void actionPerformed(ActionEvent e)
      {
         int index = box.getSelectedIndex();
         int max = selectList.size()-1;
         // Mirrors the back handler: it steps to the next file and loads it, or at the last file
         // only disables forward.
         if(index<max)
         {
            box.setSelectedIndex(index+1);
            filename = (String)box.getSelectedItem();
            backBtn.setEnabled(true);
            
            refreshPanel();
         }
         else
            forwardBtn.setEnabled(false);

      }
   }
   
   
   /**
    * Creates the panel holding the audit event list.
    */
   protected JPanel createContextPanel()
   {
      JPanel mainPanel = new JPanel();
      mainPanel.setLayout(new BorderLayout());
      // Uses the same resource prefix as getResBundlePath(), plus this panel's operation and
      // container.
      eventListPanel = new CZASAuditEventListPanel("com.dorvovan.zms.cz.service.admin.", "properties.auditLog",getOp(),getContainer());
      mainPanel.add(eventListPanel, BorderLayout.CENTER);
      return mainPanel;
   }
   
   
   /**
    * Creates the panel with the audit log property check boxes.
    * 
    */
   private JPanel createPropertiesPanel()
   {
      JPanel panel = new JPanel();
   
      // Registers five check boxes, each bound to an integer log setting, in the attribute list
      // and lays them out over three rows; the button's click reaches actionPerformed() on this
      // panel.
      CZFWAttributeLayout layout = new CZFWAttributeLayout(panel);
      CZFWCheckBox chb = null;

      CZFWCheckBoxAttribute chba = null;
      
      chb = new CZFWCheckBox(1, 0, getString("RecordLogin"),
         getString("RecordLogin"));
      chba = new CZFWCheckBoxAttribute(new ZInteger("logLogin"), chb,
         getPanelName(), null);
      addToAttributeList(chba);
      layout.addComponent(chba.getEditableComponent(), 1, 1);

      chb = new CZFWCheckBox(1, 0, getString("RecordLogout"),
      getString("RecordLogout"));
      chba = new CZFWCheckBoxAttribute(new ZInteger("logLogout"), chb,
      getPanelName(), null);
      addToAttributeList(chba);
      layout.addComponent(chba.getEditableComponent(), 1, 2);
      
      chb = new CZFWCheckBox(1, 0, getString("RecordAdd"),
      getString("RecordAdd"));
      chba = new CZFWCheckBoxAttribute(new ZInteger("logAddDetails"), chb,
      getPanelName(), null);
      addToAttributeList(chba);
      layout.addComponent(chba.getEditableComponent(), 2, 1);
      
      chb = new CZFWCheckBox(1, 0, getString("RecordModify"),
      getString("RecordModify"));
      chba = new CZFWCheckBoxAttribute(new ZInteger("logModDetails"), chb,
      getPanelName(), null);
      addToAttributeList(chba);
      layout.addComponent(chba.getEditableComponent(), 2, 2);
      
      chb = new CZFWCheckBox(1, 0, getString("RecordRequests"),
      getString("RecordRequests"));
      chba = new CZFWCheckBoxAttribute(new ZInteger("logRequest"), chb,
      getPanelName(), null);
      addToAttributeList(chba);
      layout.addComponent(chba.getEditableComponent(), 3, 1);

      JButton button = new JButton(getString("UpdateProperties"));
      layout.addComponent(button, 3, 3);
      button.addActionListener(this);

      return panel;
   }

   /**
    * Sets the attribute values from the property data in the server
    * response.
    * 
    * @param responseData
    */
   public void processServerResponse(BaseData responseData)
   {
      // The response must be property data; makeDataAttrList() gives a table keyed by attribute
      // name, and each registered attribute takes its value as a string from the entry under its
      // own name, so every attribute name must be a key in the table.
      ADSPropertyData property = (ADSPropertyData)responseData;
      Hashtable table = property.makeDataAttrList();

      Vector attrs = getAttributes();

      for (int i = 0; i < attrs.size(); i++)
      {
         CZFWBaseAttribute attr = (CZFWBaseAttribute)attributes.elementAt(i);

         ZSimpleString type = (ZSimpleString)table.get(
            attr.getType().getAttrName());
         attr.setTypeValue(type.getCurrentValueAsString()); 
      }
      // Keeps the response as this panel's data object after its values are applied.
      setDataObject(responseData);
   } 

   public void refreshPanel()
   {
      // Without a selected file there is nothing to fetch, so the call does nothing.
      if (null != filename)
         makeADSGetRequest();
   }
   
   protected void makeADSRequest()
   {
      // Create a service request for the list of log files.
    
      CZSServiceRequest request = new CZSServiceRequest(null,
         "AdminService"); 
      
      // The request carries no elements; the reply comes back to update() with this panel as the
      // listener.
      getService().makeRequest(request, this, ZMSRequestTypes.ADS_LIST_AUDIT_LOGS);
   }
   
  
   
   protected void makeADSGetRequest()
   {
      // Create a service request for the events of the selected file.
      
      CZSServiceRequest request = new CZSServiceRequest(null,
         "AdminService"); 
     
      // The event request carries only the file name, wrapped in a single request element.
      ADSAuthEventData data	= new ADSAuthEventData();
      data.setFilename(filename);
      
      CZSServiceRequestElement  elem = new CZSServiceRequestElement(data);
      request.add(elem);
      
      getService().makeRequest(request, this, ZMSRequestTypes.ADS_GET_AUDIT_LOG);
   }
   
   public void update(CZSServiceResponse response)
   {
      BaseResponse rsp = response.getResponse();
      // Only the first response element is read; a missing element or a null object leaves the
      // panel unchanged.
      BaseResponseElement elem =
         rsp.getResponseElement(new Integer(0));
      if(null != elem)
      {
         BaseData bd = (BaseData)elem.getObject();
   
         if(null != bd)
         {
            // Replies are told apart by type alone; anything that is not a file list is treated as
            // event data.
            if(bd instanceof ADSFileListData)
            {
               ADSFileListData data = (ADSFileListData)bd;
               Vector list = data.getFilenameList();
               if(null != list)
               {
                  // Names are appended to any already listed, and the last one is selected; for an
                  // empty list size()-1 is -1, which clears the selection.
                  selectList.addAll(list);
                  box.setSelectedIndex(list.size()-1);
               }
            }
            else
            {
               ADSAuthEventData data = (ADSAuthEventData)bd;
               Vector list = data.getEventList();
               if (null != list)
               {
                  // Keeps the last event list received before handing it to the list panel.
                  eventList = list;   
                  updateTable(list);
               }
            }
         }
      }
   }
   
   public void updateTable(Vector list)
   {
      eventListPanel.listReceived(list);
      // Tags the table data with the file name current when the reply arrived, as its default file
      // name.
      eventListPanel.getTableDataCollector().setDefaultFileName(filename);
   }
   
   /**
    * Called when the update properties button is clicked.
    * 
    */
   public void actionPerformed(ActionEvent evt) 
   {
      // Only the Update Properties button registers this panel as its listener; the container must
      // be the audit log dialog, which carries out the change.
      CZASAuditLogDialog dlg = (CZASAuditLogDialog)getContainer();
      dlg.modifyProperties();
   }

   protected CZSService getService() 
   {
      // Every request from this panel goes to the admin service singleton.
      return CZSAdminService.instance();
   }
   
   protected String getResBundlePath()
   {
      return "com.dorvovan.zms.cz.service.admin.";
   }

  
   /**
    * Deallocate resources.
    * 
    */
   public void dispose() {
      // Drops each reference before the base cleanup; any handler that fires after this finds null
      // fields.
      backBtn = null;
      forwardBtn = null;
      filename = null;
      selectList = null;
      box = null;
      eventListPanel = null;
      eventList = null;
      super.dispose();
   }
   
   /**
    * Last event list received in update(); cleared by dispose().
    */
   protected Vector eventList = null;
   
   private static final String PANEL_NAME_KEY = "AuditLogViewer";

   
}
