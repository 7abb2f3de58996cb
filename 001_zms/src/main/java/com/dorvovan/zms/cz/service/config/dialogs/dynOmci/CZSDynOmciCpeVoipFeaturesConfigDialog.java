/*
 * Configuration dialog for DynOmci CPE VoIP features, split across five scrolled panels: the main
 * settings panel and four bit-set panels. getHierarchy builds all five panels and keeps their
 * scroll panes in fields. nodeSelected later reads those fields to show exactly one pane for the
 * tree node the user picks. Handle and data creation follow the same add-versus-edit split: a new
 * handle under the selection's device when adding, and the selection's own handle otherwise.
 */
package com.dorvovan.zms.cz.service.config.dialogs.dynOmci;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.dynOmci.DynOmciCpeVoipFeaturesHandle;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeVoipFeaturesData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.CZSDynOmciCpeVoipCidFeaturesBitSetPanel;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.CZSDynOmciCpeVoipFeaturesConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.CZSDynOmciCpeVoipPoTBitSetPanel;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.CZSDynOmciCpeVoipPresentationBitSetPanel;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.CZSDynOmciCpeVoipWaitingFeaturesBitSetPanel;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

public class CZSDynOmciCpeVoipFeaturesConfigDialog extends CZConfigDialog
{
   private static final CZBaseConfigDialog.Preferences vsConfigDialogPreferences = new CZBaseConfigDialog.Preferences(true, true, true, true, true, true);

   /**
    * Each of these panel fields is set by getHierarchy from the same attribute map and dialog
    * type.
    */
   private CZSDynOmciCpeVoipFeaturesConfigPanel vfPanel;
   private CZSDynOmciCpeVoipCidFeaturesBitSetPanel cidPanel;
   private CZSDynOmciCpeVoipWaitingFeaturesBitSetPanel cwPanel;
   private CZSDynOmciCpeVoipPoTBitSetPanel potPanel;
   private CZSDynOmciCpeVoipPresentationBitSetPanel presPanel;

   public CZSDynOmciCpeVoipFeaturesConfigDialog(CZFWContext context, JFrame parent, int dialogType)
   {
      super(context, parent, dialogType, "properties.dynOmci", vsConfigDialogPreferences);
      this.setLocation(550,300);
      this.setSize(800, 420);
      this.setCloseAfterAdd(true);
   }

   public CZSDynOmciCpeVoipFeaturesConfigDialog(CZFWContext context, JDialog parent, int dialogType)
   {
      super(context, parent, dialogType, "properties.dynOmci", vsConfigDialogPreferences);
      this.setLocation(550,300);
      this.setSize(800, 420);
      this.setCloseAfterAdd(true);
   }

   public BaseData createFakeData()
   {
      return new CSDynOmciCpeVoipFeaturesData(new DynOmciCpeVoipFeaturesHandle());
   }

   protected CZFWHierarchy getHierarchy(Map attrList)
   {
      CZFWHierarchy h = new CZFWHierarchy();

      vfPanel = new CZSDynOmciCpeVoipFeaturesConfigPanel(getDialogType(), attrList, this);
      // The bit-set panels take the attribute map before the dialog type, which is the reverse of
      // the main panel's argument order.
      cidPanel = new CZSDynOmciCpeVoipCidFeaturesBitSetPanel(attrList, getDialogType(), this);
      cwPanel = new CZSDynOmciCpeVoipWaitingFeaturesBitSetPanel(attrList, getDialogType(), this);
      potPanel = new CZSDynOmciCpeVoipPoTBitSetPanel(attrList, getDialogType(), this);
      presPanel = new CZSDynOmciCpeVoipPresentationBitSetPanel(attrList, getDialogType(), this);

      // These assign the fields declared at the end of the class rather than locals, because
      // nodeSelected toggles their visibility later.
      mainConfigPane = new JScrollPane(vfPanel);
      cidPane = new JScrollPane(cidPanel);
      cwPane = new JScrollPane(cwPanel);
      potPane = new JScrollPane(potPanel);
      presPane = new JScrollPane(presPanel);
      
      // All five panes are added directly under the root, so none of them is nested under another
      // in the hierarchy.
      h.addChild(CZFWHierarchy.root, mainConfigPane);
      h.addChild(CZFWHierarchy.root, cidPane);
      h.addChild(CZFWHierarchy.root, cwPane);
      h.addChild(CZFWHierarchy.root, potPane);
      h.addChild(CZFWHierarchy.root, presPane);      
      
      return h;
   }

   protected BaseData createDataObject()
   {
      return new CSDynOmciCpeVoipFeaturesData((DynOmciCpeVoipFeaturesHandle) createHandle());
   }

   protected BaseHandle createHandle()
   {
      DynOmciCpeVoipFeaturesHandle handle;

      // dialog type 1: create a new entry under the selected device
      if(this.getDialogType() == CZFWBaseDialog.ADD)
      {
         // Precondition: selection 0 must have a Device ancestor when adding. In edit mode it must
         // itself hold a VoIP features handle, or the cast in the else branch throws
         // ClassCastException.
         DeviceHandle deviceHandle = (DeviceHandle) this.context.getSelection(0).getParentInstance("Device").getHandle();
         handle = new DynOmciCpeVoipFeaturesHandle(deviceHandle);
      }
      else
      {
         handle = (DynOmciCpeVoipFeaturesHandle) this.context.getSelection(0).getHandle();
      }

      return handle;
   }

   @Override
   protected String getHelpID()
   {
      return "ConfigDynOmciCpeVoipFeatures";
   }

   @Override
   protected String getDialogTitleKey()
   {
      return "DynOmciCpeVoIPFeatures";
   }

   public void dispose()
   {
      vfPanel = null;
      super.dispose();
   }
   
   /**
    * Called with the tree node the user picked. It hides the current card, looks up the panel
    * mapped to that node, and shows only the scroll pane that wraps a panel of that type.
    */
   public void nodeSelected(TreeNode node)
   {
      // The old card must be hidden before configCard is reassigned, because once the field is
      // overwritten the old reference is lost.
      configCard.setVisible(false);

      // This cast assumes the tree is built from DefaultMutableTreeNode instances.
      DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode)node;


      configCard = (CZFWBasePanel)getPanel(treeNode);
      // Each branch hides four panes and shows one. For example, a
      // CZSDynOmciCpeVoipWaitingFeaturesBitSetPanel card hides mainConfigPane, potPane, presPane
      // and cidPane, and shows cwPane.
      if(configCard instanceof CZSDynOmciCpeVoipCidFeaturesBitSetPanel)
      {
         mainConfigPane.setVisible(false);
         cwPane.setVisible(false);
         potPane.setVisible(false);
         presPane.setVisible(false);
         cidPane.setVisible(true);               
      }
      else if (configCard instanceof CZSDynOmciCpeVoipWaitingFeaturesBitSetPanel)
      {
         mainConfigPane.setVisible(false);
         potPane.setVisible(false);
         presPane.setVisible(false);
         cidPane.setVisible(false);
         cwPane.setVisible(true);         
      }
      else if (configCard instanceof CZSDynOmciCpeVoipPoTBitSetPanel)
      {
         mainConfigPane.setVisible(false);
         cwPane.setVisible(false);
         presPane.setVisible(false);
         cidPane.setVisible(false);
         potPane.setVisible(true);         
      }
      else if (configCard instanceof CZSDynOmciCpeVoipPresentationBitSetPanel)
      {
         mainConfigPane.setVisible(false);
         cwPane.setVisible(false);
         potPane.setVisible(false);
         cidPane.setVisible(false);
         presPane.setVisible(true);         
      }
      else
      {
         // Any other panel type, including the main settings panel, falls back to showing
         // mainConfigPane.
         cwPane.setVisible(false);
         presPane.setVisible(false);
         cidPane.setVisible(false);
         potPane.setVisible(false);
         mainConfigPane.setVisible(true);
      }
      
      // The card is shown after the pane switch so that it appears inside a scroll pane that is
      // already visible. The tree listener is then told which node is current.
      configCard.setVisible(true);
      treeListener.setNodeSelected(treeNode);

      // Special case: a config panel inside a scroll pane sits in a Viewport,
      // so the enclosing scroll pane must be made visible as well
      if(configCard.getParent() instanceof JViewport)
         configCard.getParent().getParent().setVisible(true);

      // The header label follows the card, so it always names the panel now on display.
      configPanelLabel.setText(configCard.getPanelName());

      // Revalidate and repaint so that the new visibility takes effect in the layout.
      treePanel.validate();
      treePanel.repaint();

   }

   /**
    * Package-private fields filled in by getHierarchy. They stay null until it runs, so calling
    * nodeSelected before then would throw NullPointerException.
    */
   JScrollPane mainConfigPane;
   JScrollPane cidPane;
   JScrollPane cwPane;
   JScrollPane potPane;
   JScrollPane presPane;
   
}
