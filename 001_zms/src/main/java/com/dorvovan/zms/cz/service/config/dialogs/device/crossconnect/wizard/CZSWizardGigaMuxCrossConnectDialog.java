/*
 * Wizard dialog that creates GigaMux cross-connects on the device or region selected in the
 * context. Each constructor runs the base wizard setup through initWizardCrossConnect. In advance
 * mode it then loads a default template. createSteps builds a one-step hierarchy holding a
 * CZSQuickGigaMuxCrossConnPanel, which createAdvancedCenterPanel later reuses below a template
 * selector. Template lists and tree choices go through LocalTemplateTreeFilter, which keeps only
 * CSTemplateData entries. createHandle picks the parent handle from the first selection, and both
 * data factories wrap that handle in a CSGigaMuxCrossConnData.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.wizard;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.handles.gigamux.GigaMuxCrossConnHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGigaMuxCrossConnData;
import com.dorvovan.zms.cz.framework.components.tree.CZTTreeSelectionFilter;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.templates.CZFWTemplate;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.base.template.CZSTemplateListIfc;
import com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.panels.CZSGigaMuxCrossConnPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.panels.CZSQuickGigaMuxCrossConnPanel;
import com.dorvovan.zms.cz.service.config.dialogs.template.CZSTemplateListViewConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.wizard.CZBaseWizardDialog;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.LineBorder;

public class CZSWizardGigaMuxCrossConnectDialog extends CZBaseWizardDialog {
   /**
    * The only step panel, set by createSteps and cleared to null in dispose.
    */
   CZSQuickGigaMuxCrossConnPanel crossConnPanel;

   /**
    * class constructor
    * 
    * @param context The context that this dialog will work on.
    */
   public CZSWizardGigaMuxCrossConnectDialog(final CZFWContext context,
      JDialog parent, boolean advanceMode) {
      super(context, parent, "properties.gigamuxCrossConn", advanceMode);
      initWizardCrossConnect();
      // The default template is fetched only after initWizardCrossConnect has run, so the base
      // wizard setup is already in place when it loads.
      if (advanceMode) {
         retrieveDefaultTemplate();
      }
   }
   
   public CZSWizardGigaMuxCrossConnectDialog(final CZFWContext context,
         JFrame parent, boolean advanceMode) {
      super(context, parent, "properties.gigamuxCrossConn", advanceMode);
      initWizardCrossConnect();
      if (advanceMode) {
         retrieveDefaultTemplate();
      }
   }

   /**
    * Advanced layout: the template selector goes in grid row 0 and the first step panel in row 1,
    * stretched with BOTH fill. The whole panel sits in a scroll pane whose bars appear only when
    * needed.
    */
   protected JComponent createAdvancedCenterPanel() {
      JPanel panel = new JPanel();
      JScrollPane scrollPane = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
            JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      scrollPane.getViewport().add(panel);
      
      panel.setLayout(new GridBagLayout());
      GridBagConstraints c = new GridBagConstraints();

      c.gridx = 0;
      c.gridy = 0;
      c.gridheight = 1;
      c.insets = new Insets(15, 8, 15, 8);
      CZTTreeSelectionFilter filter = new LocalTemplateTreeFilter();
      panel.add(getAdvancedTemplatePanel(filter), c);

      c.gridy++;
      c.fill = GridBagConstraints.BOTH;
      c.insets = new Insets(8, 8, 0, 8);
      
      // Takes the first panel of the hierarchy, which createSteps fills with crossConnPanel. The
      // step panel is therefore shown here rather than as a separate wizard page.
      List list = getPanelHierarchy().getPanels();
      CZFWBasePanel p = (CZFWBasePanel) list.get(0);
      panel.add(p, c);
      p.setBorder();
      return scrollPane;
   }

   /**
    * Reaches the base initWizard explicitly, because initWizard itself is overridden below with an
    * empty body.
    */
   protected void initWizardCrossConnect() {
      super.initWizard();
   }
   
   /**
    * initialization routine
    */
   protected void initWizard() {
   }

   /**
    * returns the type of data objects this wizard uses
    * 
    * @return String type of the data objects this wizard uses
    */
   protected String getModelFactoryType() {
      // Key naming the data-object type this wizard produces.
      return "GigaMuxCrossConnect";
   }

   protected String getTemplateTypeString() {
      return "GigaMuxCrossConnTemplate";
   }

   /**
    * returns the title string
    * 
    * @return String title string of this wizard
    */
   protected String getTitleString() {
      // Uses the name of the parent of the first context object, for example the resource prefix,
      // then the wizard label, then the on-device label and finally that device name.
      String device = getContext().getFirst().getParent().getName();
      return new StringBuffer().append(
            CZRResBundle.getString("com.dorvovan.zms.cz.resources.", "properties.framework", "Dialog_Title_Prefix")).append(
            " ").append(getDisplayString("GigamuxCrossConnectWizard")).append(" ").append(
            getDisplayString("onDevice")).append(" ").append(device).toString();
   }

   /**
    * Same text as the window title but without the resource-bundle dialog prefix.
    */
   protected String getAdvancedModeStatusDlgTitle() {
      String device = getContext().getFirst().getParent().getName();
      return new StringBuffer().append(getDisplayString("GigamuxCrossConnectWizard")).append(
            " ").append(getDisplayString("onDevice")).append(" ").append(device).toString();
   }

   /**
    * creates a hierarchy of configuration panels
    * 
    * @param attrList attribute list associated with this dialog
    * @return a hierarchy of configuration panels
    */
   protected CZFWHierarchy createSteps(Map attrList) {
      // Single-step hierarchy: the quick panel, sized 400x300, is the only child of the root.
      CZFWHierarchy h = new CZFWHierarchy();
      crossConnPanel = new CZSQuickGigaMuxCrossConnPanel(getContext(), attrList, 1,
            this);
      crossConnPanel.setPreferredSize(new Dimension(400, 300));
      h.addChild(h.root, crossConnPanel);
      return h;
   }

   /**
    * returns a panel that allows the user to select a template
    * 
    * @return a panel that allows the user to select a template
    */
   protected CZFWBasePanel getWizardTemplatePanel() {
      // The dialog passes itself as the owning dialog, the component container and the template
      // listener, so template choices come back to this wizard.
      CZFWBasePanel templatePanel = new LocalTemplateListViewConfigPanel(this, this,
            getTemplateTypeString(), getContext(), this);
      ((CZSTemplateListViewConfigPanel) templatePanel).setPanelName(getDisplayString("SelectTemplate"));
      ((CZSTemplateListViewConfigPanel) templatePanel).setBorder(BorderFactory
            .createCompoundBorder(LineBorder.createGrayLineBorder(), BorderFactory
                  .createEmptyBorder(10, 10, 10, 10)));

      return templatePanel;
   };

   /**
    * creates a label for the progress panel
    * 
    * @return a label for the progress panel
    */
   protected String getInitialProgressPanelString() {
      return getDisplayString("CreatingCrossConnects");
   }

   /**
    * sets the special attributes for this wizard
    * 
    * @param dataObject the data object associated with this wizard
    */
   public void setSpecialAttributeValues(BaseData dataObject) {
      CSGigaMuxCrossConnData data = (CSGigaMuxCrossConnData) dataObject;
   };

   /**
    * Null data is accepted as valid. Otherwise the handle's object name must equal
    * "GigaMuxCrossConn" exactly, so a name such as "GigaMuxCrossConnTemplate" fails.
    */
   protected boolean isDataValid(BaseData newData) {
      boolean valid = true;
      if (newData != null) {
         String oname = newData.getHandle().getObjectName();

         if (!oname.equals("GigaMuxCrossConn")) {
            valid = false;
         }
      } else valid = true;

      return valid;
   }

   /**
    * creates a fake data object so that anyone can extract default values from it
    * 
    * @return fake data object
    */
   public BaseData createFakeData() {
      // Built exactly like createDataObject. Outside add mode, createHandle returns null, so the
      // data gets a null handle.
      return new CSGigaMuxCrossConnData((GigaMuxCrossConnHandle) createHandle());
   }

   /**
    * creates a new data object
    * 
    * @return newly created data object
    */
   protected BaseData createDataObject() {
      return new CSGigaMuxCrossConnData((GigaMuxCrossConnHandle) createHandle());
   }

   /**
    * creates a handle
    * 
    * @return newly created handle
    */
   protected BaseHandle createHandle() {
      // In add mode, a device or region selection at index 0 becomes the parent of a new handle
      // with index 0. Any other selection gets a no-argument handle. Outside add mode the result
      // is null.
      EntityHandle handle = null;
      GigaMuxCrossConnHandle crossConn = null;

      if (isAdd()) {
         BaseHandle h = getContext().getSelection(0).getHandle();
         if (h instanceof DeviceHandle) {
            handle = (DeviceHandle) h;
            crossConn = new GigaMuxCrossConnHandle(handle, 0);
         } else if (h instanceof RegionHandle) {
            handle = (RegionHandle) h;
            crossConn = new GigaMuxCrossConnHandle(handle, 0);
         } else crossConn = new GigaMuxCrossConnHandle();
      }

      return crossConn;
   }

   protected String getHelpID() {
      return "GigamuxCrossConnectWizard";
   }


   /**
    * Delegates to the panel's static formatter, so wizard and panel produce the same add text.
    */
   protected String getFormattedAddMessage(CSEntityData data) {
      return CZSGigaMuxCrossConnPanel.getFormattedAddMessage(data);
   }

   /**
    * Delete text likewise comes from the panel's static formatter.
    */
   protected String getFormattedDeleteMessage(CSEntityData data) {
      return CZSGigaMuxCrossConnPanel.getFormattedDeleteMessage(data);
   }
   
   /**
    * Lets callers run the base post-add processing directly, bypassing any override.
    */
   public void superPostAddProcess(){
      super.postAddProcess();
   }
   /**
    * Inner class, so instances need an enclosing dialog. The base type check runs first, and
    * validateObject is applied only to objects that pass it.
    */
   class LocalTemplateTreeFilter extends CZTTreeSelectionFilter {
      public boolean isAValidType(CZFWBaseObject obj) {
         boolean valid = super.isAValidType(obj);

         if (valid) {
            valid = validateObject(obj.getData());
         }

         return valid;
      }

      /**
       * A CZFWTemplate wrapper is unwrapped to its data first. Only CSTemplateData, wrapped or
       * bare, is accepted.
       */
      public boolean validateObject(Object obj) {
         Object data = obj;
         if (obj instanceof CZFWTemplate) {
            obj = ((CZFWTemplate) obj).getData();
         }

         if (obj instanceof CSTemplateData)
            return true;
         else return false;
      }
   }

   /**
    * Nested as static, so it builds its filter through the dialog instance with dialog.new.
    */
   static class LocalTemplateListViewConfigPanel extends CZSTemplateListViewConfigPanel {
      LocalTemplateTreeFilter treeFilter;
      private final CZSWizardGigaMuxCrossConnectDialog dialog;

      public LocalTemplateListViewConfigPanel(
            CZSWizardGigaMuxCrossConnectDialog dialog, CZFWComponentContainer componentContainer,
            String templateType, CZFWContext context, CZSTemplateListIfc templateListener) {
         super(componentContainer, templateType, context, templateListener);
         this.dialog = dialog;
         treeFilter = this.dialog.new LocalTemplateTreeFilter();
      }

      /**
       * Removes non-template entries before the base class sees the list and keeps the remaining
       * order. An empty input gives an empty list.
       */
      protected void listReceived(Vector dataList) {
         Vector newDataList = new Vector();
         Enumeration enumer = dataList.elements();

         while (enumer.hasMoreElements()) {
            Object dataObj = enumer.nextElement();

            if (treeFilter.validateObject(dataObj)) newDataList.add(dataObj);
         }

         super.listReceived(newDataList);
      }
   }

   /**
    * Base cleanup runs first, then the panel reference is dropped.
    */
   public void dispose() {
      super.dispose();
      crossConnPanel = null;
   }
   
   /**
    * Copies the parent handle's current group id onto the data handle. With no parent, the group
    * id is left as it was.
    */
   protected void setObjectGroup(BaseData data){
      // Set groupid to the parent's groupId in the dataHandle
      EntityHandle dataHandle = ((EntityHandle) data.getHandle());      
      if(dataHandle.getParentHandle() != null)
         dataHandle.setGroupId(dataHandle.getParentHandle().getGroupId().getCurrentValue());
   }

}
