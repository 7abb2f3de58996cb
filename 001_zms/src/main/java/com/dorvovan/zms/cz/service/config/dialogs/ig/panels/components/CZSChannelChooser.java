/*
 * Shows an Ig's channel tree together with its primary and secondary control channel choosers, and
 * acts as the CZSNodeContainer that the tree's node containers use for requests, the Ig handle and
 * name, and the shared widgets. The caller builds it, sets the Ig handle and name provider, and
 * then calls createTree. The node containers shown here call intializationComplete only after
 * their line map list arrives, and that callback builds the CZFWCheckBoxTree and lays out the
 * view. getAdditions and processChoices go straight to the root, so createTree must run first.
 * Request notifications are forwarded to the enclosing CZFWComponentContainer.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ig.panels.components;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.Gr303IgHandle;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxTree;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.components.ig.CZSControlChannel;
import com.dorvovan.zms.cz.service.config.components.ig.CZSControlChannelOption;

import java.awt.Component;
import java.awt.Dimension;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.tree.DefaultTreeModel;

/**
 * Handles channel choosing for Igs.
 */

public class CZSChannelChooser
        extends JScrollPane
        implements CZSNodeContainer
{
   /////////////////////////////////////////////////////////////////////////////////////
   //
   // Public Methods.
   //
   /////////////////////////////////////////////////////////////////////////////////////

   /**
    * Creates a new instance of this class;
    */
   public CZSChannelChooser(CZFWComponentContainer componentContainer)
   {
      // Scroll bars appear only when the laid-out content outgrows the viewport.
      super(VERTICAL_SCROLLBAR_AS_NEEDED, HORIZONTAL_SCROLLBAR_AS_NEEDED);

      this.componentContainer = componentContainer;
      // Field initializers have already run at this point, so showLMapTable is still true and the
      // channel choice panel is always created here, before any caller can pass false to
      // showLMapTable.
      createControlChannels();
   } // constructor

   //-------------------------------------------------------------------------------------------------

   public void createTree(BaseHandle parent)
   {
      // Each call starts a fresh hierarchy and replaces any root built before. The root container
      // gets this chooser as its node container.
      hierarchy = new CZFWHierarchy();
      root = CZSBaseContainer.create(this, hierarchy, parent);
      hierarchy.addChild(CZFWHierarchy.root, root);
      // Starts the root's data loading. The tree and layout don't exist until the containers call
      // intializationComplete back.
      root.initialize();
   } // createTree

   //-------------------------------------------------------------------------------------------------

   public Vector getAdditions()
   {
      Vector v = new Vector();
      // The root fills the vector. root is dereferenced directly, so createTree must have been
      // called first.
      root.getAdditions(v);
      return v;
   } // getAdditions

   //-------------------------------------------------------------------------------------------------

   public void processChoices()
   {
      // Starts the root's delete, modify and add chain for the current selections, which needs
      // createTree to have run.
      root.processSelections();
   } // processChoices

   //-------------------------------------------------------------------------------------------------

   public void setCChannelSelectable(boolean selectable)
   {
      // Before createTree there is no root, so the value is neither applied nor stored.
      // intializationComplete later reapplies the root's own setting instead.
      if (root != null) root.setCChannelSelectable(selectable);
   } // setCChannelSelectable

   //-------------------------------------------------------------------------------------------------

   public void showLMapTable(boolean show)
   {
      // The flag is stored so that intializationComplete can push it to the root and decide
      // whether the channel choice panel goes below the tree.
      showLMapTable = show;
      if (root != null) root.showLMapTable(show);
   } // showLMapTable

   //-------------------------------------------------------------------------------------------------

   public void intializationComplete()
   {
      // Pushes the stored flag to the root, which covers a showLMapTable call made before the root
      // existed.
      root.showLMapTable(showLMapTable);
      tree = new CZFWCheckBoxTree(hierarchy, root);
      tree.setExclusiveBranchModeDisabled();
      // Reapplies the stored read-only state now that the tree exists, because setReadOnly skips
      // the tree while it is null.
      setReadOnly(isReadOnly());
      JPanel jp = new JPanel();
      BoxLayout boxLayout = new BoxLayout(jp, BoxLayout.Y_AXIS);
      jp.setLayout(boxLayout);
      // The tree gets its own inner scroll pane, with a 45 by 25 minimum and a 60 by 165 preferred
      // size, stacked vertically above the optional channel choice panel.
      JScrollPane scrollTree = new JScrollPane(VERTICAL_SCROLLBAR_AS_NEEDED, HORIZONTAL_SCROLLBAR_AS_NEEDED);
      scrollTree.getViewport().add(tree.getJTree());
      scrollTree.setMinimumSize(new Dimension(45,25));
      scrollTree.setPreferredSize(new Dimension(60,165));
      jp.add(scrollTree);
      // The channel choice panel is added only when the line map table is shown. When it is
      // hidden, the panel stays created but is not laid out.
      if ( showLMapTable ){
           chanChoicePanel.setPreferredSize(new Dimension(60,15));
           jp.add(chanChoicePanel);
      }
      getViewport().add(jp);
      setMinimumSize(new Dimension(45,45));
      setPreferredSize(new Dimension(60,60));
      ((DefaultTreeModel)tree.getJTree().getModel()).reload();
      // Reapplies the root's current selectable state once the tree model has been reloaded.
      root.setCChannelSelectable(root.isCChannelSelectable());
   } // intializationComplete


   /////////////////////////////////////////////////////////////////////////////////////
   //
   // CZSNodeContainer.
   //
   /////////////////////////////////////////////////////////////////////////////////////

   public Component getComponent()
   {
      return this;
   } // getComponent

   //-------------------------------------------------------------------------------------------------

   public void setIgHandle(Gr303IgHandle igHandle)
   {
      this.igHandle = igHandle;
   } // setIgHandle

   //-------------------------------------------------------------------------------------------------

   public Gr303IgHandle getIgHandle()
   {
      return igHandle;
   } // getIgHandle

   //-------------------------------------------------------------------------------------------------

   public void setIgNameProvider(CZSIgNameProvider igName)
   {
      this.igName = igName;
   } // setIgNameProvider

   //-------------------------------------------------------------------------------------------------

   public String getIgName()
   {
      // setIgNameProvider must come first. The name is asked from the provider on every call and
      // is not stored here.
      return igName.getIgName();
   } // getIgName

   //-------------------------------------------------------------------------------------------------

   public CZSChannelChoicePanel getChanChoicePanel()
   {
      return chanChoicePanel;
   } // getChanChoicePanel

   //-------------------------------------------------------------------------------------------------

   public CZSControlChannel getPrimaryControlChannel()
   {
      return primControlChan;
   } // getPrimaryControlChannel

   //-------------------------------------------------------------------------------------------------

   public CZSControlChannel getSecondaryControlChannel()
   {
      return secControlChan;
   } // getSecondaryControlChannel

   //-------------------------------------------------------------------------------------------------

   public void setControlChannelsChosen()
   {
      // Marks both choosers chosen together. The containers in this document call this as the last
      // step of their add chain.
      getPrimaryControlChannel().setChosen();
      getSecondaryControlChannel().setChosen();
   } // setControlChannelsChosen

   //-------------------------------------------------------------------------------------------------

   public boolean areControlChannelsEqual()
   {
      boolean state = false;
      // Equal means the primary has a selection, both choosers report the same id, and the two
      // selected options have the same dsnLgId. For example, both on id 3 with options on line
      // group 2 gives true, while line groups 2 and 4 give false.
      if (
         primControlChan.isSelected() &&
         (primControlChan.getId() == secControlChan.getId()))
      {
         // The casts expect CZSControlChannelOption items, and both selected items are read once
         // the primary is selected.
         CZSControlChannelOption pri = (CZSControlChannelOption)primControlChan.getSelectedItem();
         CZSControlChannelOption sec = (CZSControlChannelOption)secControlChan.getSelectedItem();
         if (pri.getDsnLgId() == sec.getDsnLgId()){
            state = true;
         }
     }
     return state;
   } // areControlChannelsEqual

   //-------------------------------------------------------------------------------------------------

   public void sentPanelRequest()
   {
      componentContainer.sentPanelRequest();
   } // sentPanelRequest

   //-------------------------------------------------------------------------------------------------

   public void sentPanelRequestNoWatchCursor()
   {
      componentContainer.sentPanelRequestNoWatchCursor();
   } // sentPanelRequestNoWatchCursor

   //-------------------------------------------------------------------------------------------------

   public void receivedPanelResponse()
   {
      componentContainer.receivedPanelResponse();
   } // receivedPanelResponse

   //-------------------------------------------------------------------------------------------------

   public void setReadOnly(boolean readOnly)
   {
      // Only true is pushed to the tree and the control channel choosers. Passing false records
      // the flag and updates the channel choice panel but leaves the others as they are.
      isReadOnly = readOnly;
      if (tree != null && readOnly) tree.setReadOnly(true);
      if (getPrimaryControlChannel() != null && readOnly) getPrimaryControlChannel().setEnabled(false);
      if (getSecondaryControlChannel() != null && readOnly) getSecondaryControlChannel().setEnabled(false);
      if (chanChoicePanel != null) chanChoicePanel.setReadOnly(isReadOnly());
   } // setReadOnly

   //-------------------------------------------------------------------------------------------------

   public boolean isReadOnly()
   {
      return isReadOnly;
   } // isReadOnly

   //=================================================================================================
   //-------------------------------------------------------------------------------------------------
   // Private Methods for This Class.
   //-------------------------------------------------------------------------------------------------
   //=================================================================================================

   private void createControlChannels()
   {
      // Both choosers are built at construction so the panel can lay them out before any tree
      // exists.
      primControlChan = new CZSControlChannel();
      secControlChan = new CZSControlChannel();

      // Both choosers always offer a none option, and only the secondary runs in secondary mode.
      primControlChan.setNoneOptionAlwaysAvailable(true);
      secControlChan.setNoneOptionAlwaysAvailable(true);
      secControlChan.setSecondaryMode(true);

      if ( showLMapTable )
          chanChoicePanel = new CZSChannelChoicePanel();
   } // createControlChannels

   //-------------------------------------------------------------------------------------------------



   /////////////////////////////////////////////////////////////////////////////////////
   //
   // Member Vars.
   //
   /////////////////////////////////////////////////////////////////////////////////////

   private boolean isReadOnly;
   /**
    * Starts true, so the channel choice panel is built in the constructor and is shown unless
    * showLMapTable(false) comes before intializationComplete.
    */
   private boolean showLMapTable = true;
   private CZFWHierarchy hierarchy;
   private CZFWComponentContainer componentContainer;
   /**
    * Root node container of the tree, null until createTree.
    */
   private CZSBaseContainer root;
   private CZSIgNameProvider igName;
   private Gr303IgHandle igHandle;
   private CZSControlChannel primControlChan;
   private CZSControlChannel secControlChan;
   private CZSChannelChoicePanel chanChoicePanel;
   /**
    * Null until intializationComplete builds it.
    */
   private CZFWCheckBoxTree tree;
} // class CZSChannelChooser
