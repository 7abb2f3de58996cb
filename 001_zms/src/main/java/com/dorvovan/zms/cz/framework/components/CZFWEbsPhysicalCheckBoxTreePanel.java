/*
 * Shows a checkbox tree of POTS physical ports grouped under the cards that can carry them, for
 * picking EBS ports. handleCardListReceived turns each applicable card into a checkbox node and
 * disables any card whose slot the panel's VoiceCardMap reports as unavailable.
 * getPhysicalsFromCards then issues one Pots_Physical list request per usable card and counts each
 * request with increaseCounter. refresh lists the device's Pots_Physical objects again, and
 * refreshList updates the matching port nodes in place, flagging and deselecting ports already
 * used in a VC. For ZEdge, ZRG, ZEdge6200 and MalcRaptorXP devices, the single card node replaces
 * the root instead of hanging under it.
 */
package com.dorvovan.zms.cz.framework.components;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSPotsPhysicalData;
import com.dorvovan.zms.cs.CsData.CSVoiceCardMapData;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNodeListener;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.model.CZFWCardContainer;
import com.dorvovan.zms.cz.framework.model.CZFWDeviceFactory;
import com.dorvovan.zms.cz.framework.model.CZFWPhysical;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;

import java.awt.Dimension;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

public class CZFWEbsPhysicalCheckBoxTreePanel extends CZFWPhysicalCheckBoxTreePanel {
   /**
    * Callback target given to every card node; it is also told nodeUnselected for each card as the
    * card is added.
    */
   private CZFWCheckBoxNodeListener listener;

   private CZFWBaseDevice baseDevice;

   public CZFWEbsPhysicalCheckBoxTreePanel(CZFWComponentContainer parent, CZFWBaseDevice device) {
      this(parent, device, null);
   }

   /**
    * The device's data is cast to CSDeviceData for setDeviceData, so it must be of that type.
    */
   public CZFWEbsPhysicalCheckBoxTreePanel(CZFWComponentContainer parent, CZFWBaseDevice device, CZFWCheckBoxNodeListener l) {
      super(parent, "AvailableEbsPhysicals", true);
      baseDevice = device;
      listener = l;
      setDeviceData((CSDeviceData) device.getData());
   }

   /**
    * The argument is ignored, so the minimum size is always 400 by 300.
    */
   public void setMinDimension(Dimension dim) {
      super.setMinDimension(new Dimension(400, 300));
   }

   /**
    * The argument is ignored, so the preferred size is always 400 by 300.
    */
   public void setPrefDimension(Dimension dim) {
      super.setPrefDimension(new Dimension(400, 300));
   }

   @Override
   protected boolean isApplicable(BaseData data) {
      String objName = data.getHandle().getTypeAsString();
      // A MalcUlcs card qualifies only when its interface type is a PPhone card type. Every object
      // of type Pots_Physical is accepted, and everything else is rejected.
      if (TypeUtils.isMalcUlcsCard(objName) && data instanceof CSCardData) {
         int cardDorvovanType = ((CSCardData) data).getCardInterfaceType().getCurrentValue();
         if (TypeUtils.isPPhoneCard(cardDorvovanType))
            return true;
         else
            return false;
      } else if (objName.equals("Pots_Physical"))
         return true;
      return false;
   }

   protected BaseFilter getFilterForRefresh() {
      return new BaseFilter("Pots_Physical");
   }

   /**
    * Lists the Pots_Physical objects under the device handle for this panel's container. The
    * delegate hands the resulting list to the notification listener, which passes it to
    * refreshList.
    */
   public void refresh() {
      CZSListDelegate listDelegate = new CZSListDelegate();
      listDelegate.setParent(device.getHandle());
      BaseFilter filter = getFilterForRefresh();
      listDelegate.setFilter(filter);
      listDelegate.setRequestContainer(getContainer());
      CZFWNotifyListener notifyListener = new CZFWNotifyListener() {
         public void notify(Object list) {
            refreshList((List) list);
         }
      };
      listDelegate.addNotificationListener(notifyListener);
      listDelegate.list();
   }

   /**
    * Each received port is matched by handle against the tree. A match gets the fresh data and has
    * its error flag and selection recomputed, and the model is told the node changed so it
    * repaints. Ports with no matching node are ignored.
    */
   protected void refreshList(List ports) {
      int count = ports.size();
      for (int j = 0; j < count; j++) {
         boolean found = false;
         BaseData data = (BaseData) ports.get(j);
         // The preorder walk starts from the root and stops at the first node whose model object
         // has the same handle.
         Enumeration enumer = tree.getRootNode().preorderEnumeration();
         while (enumer.hasMoreElements() && !found) {
            DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode) enumer.nextElement();
            CZFWCheckBoxNode node = (CZFWCheckBoxNode) treeNode.getUserObject();
            if (node.getData() instanceof CZFWBaseObject) {
               if (((CZFWBaseObject) node.getData()).getData().getHandle().equals(data.getHandle())) {
                  found = true;
                  CZFWBaseObject obj = (CZFWBaseObject) node.getData();
                  obj.setData(data);
                  // isAValidPort also sets the node's error text when the port is in use, so the
                  // tree can show why the node is flagged.
                  node.setHasError(!isAValidPort(node));
                  // A selected port that turns out to be in use is deselected, so it cannot stay
                  // chosen.
                  if (node.isSelected() && !isAValidPort(node)) {
                     node.setSelected(false);
                  }
                  ((DefaultTreeModel) tree.getJTree().getModel()).nodeChanged(treeNode);
               }
            }
         }
      }
   }

   /**
    * Lets getPhysicalsFromCards list the ports of a disabled card when the VoiceCardMap reports
    * the card's slot as available. Unlike handleCardListReceived, this method relies on the
    * VoiceCardMap entry being present.
    */
   protected boolean forceListOfPhysicals(CZFWCard card) {
      boolean force = false;
      CSCardData data = (CSCardData) card.getData();
      CZFWPanelContainer parent = (CZFWPanelContainer) getContainer();
      CSVoiceCardMapData voiceMap = (CSVoiceCardMapData) parent.getDataForKey("VoiceCardMap");
      if (voiceMap.isPortAvailable(data.getSlotIndex().getCurrentValue())) {
         force = true;
      }
      return force;
   }

   /**
    * If the slot is available, clears the card's error and enables it. When the card is selected,
    * it also enables those of its ports that carry no error of their own.
    */
   private void numberVCLsNoMatter(CSCardData data) {
      CZFWPanelContainer parent = (CZFWPanelContainer) getContainer();
      CSVoiceCardMapData voiceMap = (CSVoiceCardMapData) parent.getDataForKey("VoiceCardMap");
      DefaultMutableTreeNode treeNode = findTreeNode(data);
      CZFWCheckBoxNode node = (CZFWCheckBoxNode) treeNode.getUserObject();
      if (voiceMap.isPortAvailable(data.getSlotIndex().getCurrentValue())) {
         node.setHasError(false);
         node.setEnabled(true);
         ((DefaultTreeModel) getScrollableTree().getJTree().getModel()).nodeChanged(treeNode);
         if (node.isSelected()) {
            Vector portList = getPortChildren(data);
            for (int i = 0; i < portList.size(); i++) {
               CZFWCheckBoxNode port = (CZFWCheckBoxNode) portList.get(i);
               if (!port.hasError()) {
                  port.setEnabled(true);
               }
            }
         }
      }
   }

   /**
    * Flags the card node and disables every child port that has no error yet. Ports already
    * flagged keep their current state.
    */
   private void exceededMaxAllowedVCLs(CSCardData data) {
      DefaultMutableTreeNode treeNode = findTreeNode(data);
      CZFWCheckBoxNode node = (CZFWCheckBoxNode) treeNode.getUserObject();
      exceededVCLs(node);
      ((DefaultTreeModel) getScrollableTree().getJTree().getModel()).nodeChanged(treeNode);

      Vector portList = getPortChildren(data);
      for (int i = 0; i < portList.size(); i++) {
         CZFWCheckBoxNode port = (CZFWCheckBoxNode) portList.get(i);
         if (!port.hasError()) {
            port.setEnabled(false);
         }
      }
   }

   private void exceededVCLs(CZFWCheckBoxNode node) {
      node.setEnabled(false);
      node.setHasError(true);
      node.setErrorString(CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.subscriber", ">1_VCL_on_Card"));
   }

   protected void handleCardListReceived(List list) {
      // A fresh device model and card container are built from the device on each call, and the
      // container creates the card model objects.
      CZFWBaseDevice devObj = CZFWDeviceFactory.create(device);
      CZFWCardContainer container = new CZFWCardContainer(devObj);
      int count = list.size();
      for (int i = 0; i < count; i++) {
         BaseData data = (BaseData) list.get(i);
         if (isApplicable(data)) {
            BaseHandle handle = data.getHandle();
            CZFWCard card = (CZFWCard) container.createInstance(data, handle.getHandleId());
            CZFWCheckBoxNode node = new CZFWCheckBoxNode(card.getName(), card);
            node.setCheckboxNodeListener(listener);
            CZFWPanelContainer parent = (CZFWPanelContainer) getContainer();
            // When the panel has no VoiceCardMap, the slot availability check is skipped and the
            // card stays enabled.
            if(parent.getDataForKey("VoiceCardMap") != null){
               CSVoiceCardMapData voiceMap = (CSVoiceCardMapData) parent.getDataForKey("VoiceCardMap");
               if (!voiceMap.isPortAvailable(((CSCardData) data).getSlotIndex().getCurrentValue())) {
                  node.setEnabled(false);
                  // Removing the listener keeps a card disabled for lack of VCs from sending
                  // selection callbacks.
                  node.setCheckboxNodeListener(null);
                  node.setHasError(true);
                  node.setErrorString(CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.subscriber", "No_more_VCs"));
               }
            }
            // Every card starts unselected, disabled ones included, and the listener is told so.
            node.setSelected(false);
            if (listener != null) {
               listener.nodeUnselected(card.getName(), card);
            }

            // For ordinary devices the card is added under the current root. For the four listed
            // kinds, the root's children are cleared and the card, enabled and selected, becomes
            // the only child of the root and the new rootNode. If several applicable cards arrive,
            // each one replaces the previous, so the last one wins.
            if (!CZFWModelUtils.isZEdge(devObj.getData()) && !TypeUtils.isZRG(devObj.getData()) && !TypeUtils.isZEdge6200(devObj.getData()) && !TypeUtils.isMalcRaptorXP(devObj.getData())) {
               hierarchy.addChild(rootNode, node);
            } else {
               node.setEnabled(true);
               node.setSelected(true);
               hierarchy.removeChildren(CZFWHierarchy.root);
               hierarchy.addChild(CZFWHierarchy.root, node);
               rootNode = node;
            }
         }
      }
   }

   protected boolean isAValidPort(CZFWCheckBoxNode node) {
      CSPotsPhysicalData portData = (CSPotsPhysicalData) ((CZFWPhysical) node.getData()).getData();
      // A port whose IsUsedInVc value is 1 is invalid, and any other value counts as valid.
      boolean valid = (portData.getIsUsedInVc().getCurrentValue() == 1) ? false : true;
      if (!valid) {
         node.setErrorString(CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.subscriber", "EbsPortInUse"));
      }
      return valid;
   }

   protected void getPhysicalsFromCards() {
      boolean finished = false;
      // For ordinary devices, each card under rootNode gets its own port listing. For the four
      // special kinds, the single card placed by handleCardListReceived is listed.
      if (!CZFWModelUtils.isZEdge(device) && !TypeUtils.isZRG(device) && !TypeUtils.isZEdge6200(device) && !TypeUtils.isMalcRaptorXP(device)) {
         Vector cardList = hierarchy.getChildren(rootNode);
         if (cardList != null) {
            int count = cardList.size();
            BaseFilter filter = new BaseFilter("Pots_Physical");
            int enabledCards = 0;
            for (int i = 0; i < count; i++) {
               CZFWCheckBoxNode cardNode = (CZFWCheckBoxNode) cardList.elementAt(i);
               // A card is listed when it is enabled, or when forceListOfPhysicals finds its slot
               // available in the VoiceCardMap.
               if (cardNode.isEnabled() || forceListOfPhysicals((CZFWCard) cardNode.getData())) {
                  enabledCards++;
                  // The counter is raised before each list request is issued, one increment per
                  // request.
                  increaseCounter();
                  BaseData data = ((CZFWCard) cardNode.getData()).getData();

                  list(data.getHandle(), filter);
               }
            }
            // When no card was listed, or there are no cards at all, initComplete is called here
            // directly.
            if (enabledCards < 1) {
               finished = true;
            }
         } else {
            finished = true;
         }
      } else {
         Vector vec = hierarchy.getChildren(CZFWHierarchy.root);
         // Takes the first child of the root, which requires handleCardListReceived to have added
         // a card there.
         CZFWCheckBoxNode cardNode = (CZFWCheckBoxNode) vec.get(0);
         increaseCounter();
         BaseData data = ((CZFWCard) cardNode.getData()).getData();
        
         BaseFilter filter = new BaseFilter("Pots_Physical");

         list(data.getHandle(), filter);
      }
      if (finished) {
         initComplete();
      }
   }
}
