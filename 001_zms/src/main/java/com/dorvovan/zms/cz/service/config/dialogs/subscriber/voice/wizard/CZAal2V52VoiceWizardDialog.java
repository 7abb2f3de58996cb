package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.wizard;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.BulkSubVoiceConnHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSAtmPortMapData;
import com.dorvovan.zms.cs.CsData.CSBulkAal2SubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSBulkAal2V52IsdnSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSBulkAal2V52PstnSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSBulkAal2V52SubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSSubscriberPortData;
import com.dorvovan.zms.cs.CsData.CsContainer.BulkIsdnAal2VoiceInfoPerCard;
import com.dorvovan.zms.cs.CsData.CsContainer.IsdnAal2PortInfo;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.CZSSubscriberVoiceConnectionsListDialog;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels.CZSSubscriberVoiceListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.streamline.panels.CZCidSubscriberAAL2EndpointPanel;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.streamline.panels.CZV52UserPortPanel;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.streamline.panels.CZVoiceConnectionAdminPanel;
import com.dorvovan.zms.cz.service.config.utils.CZSPortRetriever;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class CZAal2V52VoiceWizardDialog extends CZAal2VoiceBaseWizardDialog {

   /** This flag indicates that this is a pstn dialog **/
   private boolean pstn = true;

   private CZV52UserPortPanel endPointPanel;

   private CZVoiceConnectionAdminPanel admin;

   private CZCidSubscriberAAL2EndpointPanel cid;

   private Map attrList;

   private GridBagConstraints c;

   private JPanel panel;

   /**
    * Creates a panel for Cid Vc Wizard
    * 
    * @param context parent of this dialog.
    */
   public CZAal2V52VoiceWizardDialog(CZFWContext context, JDialog parent) {
      this(context, parent, false);
   }

   /**
    * Creates a panel for Cid Vc Wizard
    * 
    * @param context parent of this dialog.
    */
   public CZAal2V52VoiceWizardDialog(CZFWContext context, JFrame parent) {
      this(context, parent, false);
   }

   /**
    * Creates a panel for Cid Vc Wizard
    * 
    * @param context parent of this dialog.
    */
   public CZAal2V52VoiceWizardDialog(CZFWContext context, JDialog parent,
         boolean advancedMode) {

      super(context, parent, null, advancedMode);

      if (advancedMode) {
         processAdvancedMode();
      }
   }

   /**
    * Creates a panel for Cid Vc Wizard
    * 
    * @param context parent of this dialog.
    */
   public CZAal2V52VoiceWizardDialog(CZFWContext context, JFrame parent,
         boolean advancedMode) {

      super(context, parent, null, advancedMode);

      if (advancedMode) {
         processAdvancedMode();
      }
   }

   /**
    * Applies a template data object to this dialog. The pstn mode is first
    * taken from the user port type of the first row in the list panel, then
    * from the class of the template data.
    */
   public void processTemplateObject(BaseData data, String templateName) {

      CZSSubscriberVoiceListPanel listPanel = ((CZSSubscriberVoiceConnectionsListDialog) getParent())
            .getCurrentListPanel();

      Vector firstRowDataVector = (Vector) listPanel.getTable()
            .getDataVector().get(0);
      String userPortType = (String) firstRowDataVector.get(6);
      // The user port type is read from column 6 of the first list row; an empty table makes
      // get(0) throw here, and a null cell throws on equals.
      pstn = userPortType.equals("POTS");

      // The cid panel gets the list-derived mode before the base class applies the template, so
      // the panel is in the right mode while template values are loaded.
      cid.setPstnMode(pstn);

      super.processTemplateObject(data, templateName);
      // since this data comes from the templates we use the classtype to
      // determine the type of this.

      if (data instanceof CSBulkAal2V52IsdnSubVoiceConnData) {
         this.pstn = false;
      } else {
         this.pstn = true;
      }

      cid.processTemplateDataObject(data);
   }

   /**
    * This methods process the creation of this dialog to display the Advanced
    * mode input fields. This method is only called if the parent class was
    * invoked with the advacnedMode flag set to tue.
    * 
    * Each dialog that can make use of an advanced mode display should implment
    * this method.
    * 
    */
   protected void processAdvancedMode() {

      retrieveDefaultTemplate();

      pack();
   }

   /**
    * createAdvancedCenterPanel
    * 
    * Adds the template panel, the connection admin panel, the cid panel and
    * the endpoint panel.
    * 
    * @return Component - the panel that will be displayed in the center,
    *         wrapped in a scroller.
    */
   protected JComponent createAdvancedCenterPanel() {
      panel = new JPanel();
      JScrollPane scrollPane = new JScrollPane(
            JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
            JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

      scrollPane.getViewport().add(panel);

      // Add the panel of attributes.
      panel.setLayout(new GridBagLayout());

      // Setup our main content and variable cosntraints.
      c = new GridBagConstraints();
      c.gridx = 0;
      c.gridy = 0;
      c.anchor = GridBagConstraints.WEST;
      c.insets = new Insets(10, 10, 0, 0);

      // Add the templates.
      c.gridwidth = 2;
      panel.add(getAdvancedTemplatePanel(), c);
      c.gridy++;
      c.fill = GridBagConstraints.NONE;
      c.gridwidth = 1;
      panel.add(admin, c);

      c.fill = GridBagConstraints.BOTH;
      c.gridy++;
      c.insets = new Insets(0, 0, 10, 0);
      panel.add(cid, c);

      c.gridx++;
      c.insets = new Insets(0, 0, 10, 10);
      panel.add(endPointPanel, c);

      return scrollPane;
   }

   /**
    * Override the method that return our internal string to indicated which
    * template we should be using.
    * 
    * @return a string indicating the template type * we wish to use.
    */
   protected String getTemplateTypeString() {

      CZSSubscriberVoiceListPanel listPanel = ((CZSSubscriberVoiceConnectionsListDialog) getParent())
            .getCurrentListPanel();

      // With no rows there is no port type to inspect, so the combined template name is returned
      // instead of indexing row 0.
      if (listPanel.getTable().getDataVector().size() == 0) {
         return "BulkAllElcpAal2V52SubVoiceConnTemplate";
      }
      Vector firstRowDataVector = (Vector) listPanel.getTable()
            .getDataVector().get(0);
      // Any type other than the exact string "POTS" selects the ISDN template.
      String userPortType = (String) firstRowDataVector.get(6);
      boolean isPOTS = userPortType.equals("POTS");

      if (isPOTS) {
         return "BulkAal2V52SubVoiceConnTemplate";
      }
      return "BulkAal2V52IsdnSubVoiceConnTemplate";
   }

   /**
    * Process ATM port map data received from server.
    * 
    * @param portMap CSAtmPortMapData - port map
    */
   protected void processATMPortMap(CSAtmPortMapData portMap) {

      super.processATMPortMap(portMap);

      // Runs after the base class has stored the port map; the subscriber port's line group id is
      // then used to fetch the physical port so the cid panel's VPI values can be refreshed.
      CSSubscriberPortData sub = (CSSubscriberPortData) context.getFirst()
            .getData();

      // The device is taken as the grandparent of the first context entry.
      CZFWBaseDevice device = (CZFWBaseDevice) context.getFirst().getParent()
            .getParent();

      CZSPortRetriever portRetriever = new CZSPortRetriever(device.getHandle(),
            this, new PortListener());

      portRetriever.retrievePort("lineGroupId", sub.getLgId()
            .getCurrentValue());
   }

   protected CZFWHierarchy createSteps(Map attrList) {
      // Kept in a field so later steps can reach the same attribute map; the panels built here are
      // also stored in fields that createAdvancedCenterPanel adds, so this must run first.
      this.attrList = attrList;
      CZFWContext context = getContext();
      CZFWBaseDevice device = (CZFWBaseDevice) context.getFirst()
            .getParentInstance("Device");
      CZFWHierarchy h = new CZFWHierarchy();

      CZFWBasePanel templatePanel = getWizardTemplatePanel();
      templatePanel.setPreferredSize(new Dimension(500, 100));

      admin = new CZVoiceConnectionAdminPanel(attrList, getDialogType(), this,
            getContext());

      CSSubscriberPortData sub = (CSSubscriberPortData) getContext()
            .getFirst().getData();
      cid = new CZCidSubscriberAAL2EndpointPanel(attrList, getDialogType(),
            this, device, sub);
      cid.setPreferredSize(new Dimension(450, 300));

      // The cast holds because createEndpointPanel in this class always returns a
      // CZV52UserPortPanel.
      endPointPanel = (CZV52UserPortPanel) createEndpointPanel();

      // Children are added in wizard order: template, admin, cid, then endpoint.
      h.addChild(CZFWHierarchy.root, templatePanel);
      h.addChild(CZFWHierarchy.root, admin);
      h.addChild(CZFWHierarchy.root, cid);
      h.addChild(CZFWHierarchy.root, endPointPanel);

      return h;
   }

   /**
    * Receives the port lookup result; only the first element of the returned vector is used, as
    * physical port data.
    */
   private class PortListener implements CZFWNotifyListener {

      public void notify(Object o) {
         Vector vec = (Vector) o;

         CSPhysicalData data = (CSPhysicalData) vec.get(0);

         // Update the cid panel's VPI values from the line group key.
         cid.updateVpiValues(data.getLineGroupKey().getCurrentValue());

      }

   }

   /**
    * Sets the subscriber port and, for ISDN, the cid port list built from the
    * user selected ids.
    */
   protected void setSpecialAttributeValues(BaseData data) {

      // Subscriber port is set before the ISDN block, which reads the line group id back from it.
      CSBulkAal2SubVoiceConnData v = (CSBulkAal2SubVoiceConnData) data;

      CSSubscriberPortData sub = (CSSubscriberPortData) getContext()
            .getFirst().getData();

      v.setSubscriberPort(sub);

      // determine if this is ISDN dialog or not
      CZSSubscriberVoiceListPanel listPanel = ((CZSSubscriberVoiceConnectionsListDialog) getParent())
            .getCurrentListPanel();

      Vector firstRowDataVector = (Vector) listPanel.getTable()
            .getDataVector().get(0);
      String userPortType = (String) firstRowDataVector.get(6);
      // pstn is re-derived here from the list, not from the data class, so the cast below relies
      // on createDataObject having made ISDN data for the same list state.
      pstn = userPortType.equals("POTS");

      if (!pstn) {
         // ISDN specific stuff
         CSBulkAal2V52IsdnSubVoiceConnData voice = (CSBulkAal2V52IsdnSubVoiceConnData) data;

         // A single card entry keyed by 1 is created; its port list is attached first and filled
         // afterwards, so the loop's additions reach the data through the shared vector.
         Hashtable info = new Hashtable();
         BulkIsdnAal2VoiceInfoPerCard cidInfo = new BulkIsdnAal2VoiceInfoPerCard();
         info.put(new Integer("1"), cidInfo);
         voice.setCidPortList(info);

         Vector cidInfoVec = new Vector();
         cidInfo.setIsdnPortList(cidInfoVec);

         String vpi = voice.getAal2Pvc().getVpi().getCurrentValueAsString();
         String vci = voice.getAal2Pvc().getVci().getCurrentValueAsString();
         String lgid = voice.getSubscriberPort().getLgId().getCurrentValueAsString();

         Vector ids = cid.getUserSelectedIds();

         // One port info per selected id, each with all channels and the same VPI, VCI and line
         // group id; zero selections leave an empty list.
         for (int i = 0; i < ids.size(); i++) {
            IsdnAal2PortInfo portInfo = new IsdnAal2PortInfo();
            portInfo.setAllChannels();
            portInfo.setDCid((Integer) ids.get(i));
            portInfo.setAal2Vci(vci);
            portInfo.setAal2Vpi(vpi);
            portInfo.setAal2LgId(lgid);

            cidInfoVec.add(portInfo);

         }

      }

      // The base call runs last so AAL2 line group and creation flags are applied after the ISDN
      // port list is in place.
      super.setSpecialAttributeValues(data);
   }

   /**
    * V52 always uses manual creation mode.
    * 
    * @return boolean always false
    */
   protected boolean dialogSetAutoCreateMode() {
      // not supported
      return false;
   }

   /**
    * Get the labels key for the current dialog title.
    * 
    * @return String - key accosiated with current dialog title.
    */
   protected String getDialogTitleKey() {
      return "CidVoiceWizard";
   }

   /**
    * Get the current key to the type of dialog we are creating.
    * 
    * @return String - key accosiated with current dialog type.
    */
   protected String getDialogTypeKey() {
      return "Dialog_Title_Empty";
   }

   public BaseData createFakeData() {
      return createDataObject();
   }

   protected Vector getInnerDataObjects(BaseData data) {

      // Order of inner objects: AAL2 PVC, subscriber port, cid, V5.2 user port.
      CSBulkAal2V52SubVoiceConnData voice = (CSBulkAal2V52SubVoiceConnData) data;

      Vector vec = new Vector();
      vec.add(voice.getAal2Pvc());
      vec.add(voice.getSubscriberPort());
      vec.add(voice.getCid());
      vec.add(voice.getV52UserPort());
      return vec;

   }

   /**
    * createDataObject
    * 
    * Here we determine which type of object to create based upon if we ar
    * defininbg an ISDN or Analog endpoints.
    * 
    * @return BaseData - ma correct data object type for this wizard.
    */
   protected BaseData createDataObject() {
      BaseData data = null;
      CZSSubscriberVoiceListPanel listPanel = ((CZSSubscriberVoiceConnectionsListDialog) getParent())
            .getCurrentListPanel();

      Vector firstRowDataVector = (Vector) listPanel.getTable()
            .getDataVector().get(0);
      String userPortType = (String) firstRowDataVector.get(6);
      pstn = userPortType.equals("POTS");

      // The concrete data class is chosen from the first list row; an empty list makes get(0)
      // throw.
      if (pstn) {
         data = new CSBulkAal2V52PstnSubVoiceConnData(
               (BulkSubVoiceConnHandle) createHandle());
      } else {
         data = new CSBulkAal2V52IsdnSubVoiceConnData(
               (BulkSubVoiceConnHandle) createHandle());
      }
      return data;
   }

   /**
    * createHandle - creates a bulk subscriber voice connection handle for the
    * selected device.
    */
   protected BaseHandle createHandle() {
      // The device handle comes from the grandparent of the first selected entry.
      DeviceHandle handle = (DeviceHandle) getContext().getSelection(0)
            .getParent().getParent().getHandle();

      BulkSubVoiceConnHandle voice = new BulkSubVoiceConnHandle(handle,
            handle.getGroup());
      return voice;
   }

   protected CZConfigPanel createEndpointPanel() {
      return new CZV52UserPortPanel(getApplicability(), getDialogType(), this,
            (CZFWBaseDevice) getContext().getSelection(0).getParent()
                  .getParent());
   }

   protected int getRole() {
      return 1;
   }

   protected String getHelpID() {

      return "CIDVCWizard";
   }
}
