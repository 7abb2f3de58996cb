/*
 * A selection text field whose popup tree lists a device's cards and physicals so the user can
 * pick one port location. The constructor borrows the hierarchy and filter from a
 * CZSSubscriberPortTree built for the same role and object, then installs its own model factory so
 * that card containers auto-expand and, on MALC devices, narrow the cards shown. getDisplayString
 * and getAttrString turn a picked object into the shown text and a line group id.
 * retrieveShelfSlotPort goes the other way: it lists physicals carrying a given line group id and,
 * when the delegate notifies, shows the first match's shelf/slot/port text.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.subscriberPort;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.cs.CsData.CSAal2ProxyPhysicalData;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSVoiceCardMapData;
import com.dorvovan.zms.cs.CsData.CsContainer.VoiceCardInfo;
import com.dorvovan.zms.cz.framework.components.CZFWTreeSelectionTextField;
import com.dorvovan.zms.cz.framework.model.CZFWBaseContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWCardContainer;
import com.dorvovan.zms.cz.framework.model.CZFWModelFactory;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.streamline.panels.CZSubscriberPanel;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;
import com.dorvovan.zms.cz.service.utils.CZSServiceUtils;

import java.util.Vector;

import javax.swing.JDialog;

/**
 * This tree view displays the cards and physicals of the device for selection.
 */

public class CZSubscriberPortPhysicalTree extends CZFWTreeSelectionTextField {

   private String title;

   private CZFWNotifyListener listener;
   /**
    * Port role passed on to the subscriber port tree
    */
   private int role;

   private boolean hasUpdated = false;
   private CZConfigPanel mPanel;   
   private JDialog parent;
   private CZFWBaseObject obj;

   /**
    * The CZSSubscriberPortTree is built without a parent dialog and serves only to supply the
    * hierarchy and filter for this field.
    */
   public CZSubscriberPortPhysicalTree(JDialog parent, CZFWBaseObject obj, int role) {
      super(parent, 5, 10, 15, 100, obj, null, null, "Select Physical");
      this.parent = parent;
      this.obj = obj;
      this.role = role;
      this.title = title;
      setDlgSize(415, 455);
      this.listener = listener;

      CZSSubscriberPortTree portTree = new CZSSubscriberPortTree(role, obj, null, (JDialog) null);
      CZFWModelHierarchy hier = portTree.createHierarchy();
      // The factory is attached to the hierarchy before it is handed to setHierarchy, so
      // containers created for this field are the auto-expanding, card-filtering kinds.
      hier.setModelFactory(new ModelFactory());
      setHierarchy(hier);

      setFilter(portTree.createFilter());
      
      showActionsOnTree(false);
   }
   
   /**
    * Use this form when getAttrString may see MALC voice gateway cards, since that path reads the
    * voice card map from the panel, which must be a CZSubscriberPanel.
    */
   public CZSubscriberPortPhysicalTree(JDialog parent, CZFWBaseObject obj, int role, CZConfigPanel panel) {
      this(parent, obj, role);
      this.mPanel = panel;
   }
   
   /**
    * Returns the line group id of the selected object, or "-1" if it cannot be determined.
    */
   protected String getAttrString(Object obj) {
      
      CZFWBaseObject baseObj = (CZFWBaseObject) obj;  
      String retStr = "-1";

      if (CZFWModelUtils.isMalcVoiceGatewayCard(baseObj.getData())) {
         CSCardData data = (CSCardData) baseObj.getData();
         CSVoiceCardMapData cardMap = ((CZSubscriberPanel) mPanel)
               .getVoiceCardMap();
         // With no map, or no entry for the card's slot, the result stays "-1".
         if (cardMap != null) {
            int slot = data.getSlotIndex().getCurrentValue();
            VoiceCardInfo cardInfo = cardMap.getVoiceCardInfo(slot);         
            if (cardInfo != null) {
               // The voice card's physical is taken to be an AAL2 proxy physical, and its line
               // group id becomes the result.
               CSAal2ProxyPhysicalData phy = (CSAal2ProxyPhysicalData) cardInfo
                     .getPhysical();
               retStr = phy.getLineGroupId().getCurrentValueAsString();
            }
         }
      } else {
         CSPhysicalData data = (CSPhysicalData) baseObj.getData();
         retStr = data.getLineGroupId().getCurrentValueAsString();
      }

      return retStr;
   }

   /**
    * Voice gateway cards show their own name; any other object is treated as a CSPhysicalData and
    * shown as its shelf/slot/port string.
    */
   protected String getDisplayString(Object obj) {
      CZFWBaseObject baseObj = (CZFWBaseObject) obj;
      String retStr = null;
      if (CZFWModelUtils.isMalcVoiceGatewayCard(baseObj.getData())) {
         CSCardData data = (CSCardData) baseObj.getData();
         retStr = data.getName().getCurrentValue();
      } else {
         CSPhysicalData data = (CSPhysicalData) baseObj.getData();
         retStr = CZSServiceUtils.getShelfSlotPortString(data);
      }
      return retStr;
   }

   /**
    * Only "card" containers are replaced; every container created here, of either kind, is set to
    * auto-expand.
    */
   private class ModelFactory extends CZFWModelFactory {
      public CZFWBaseContainer createContainer(String type, CZFWBaseObject parent) {
         CZFWBaseContainer cont;
         if (type.equals("card")) {
            cont = new CardContainer(CZSubscriberPortPhysicalTree.this, parent);
         } else {
            cont = super.createContainer(type, parent);
         }
         cont.autoExpandMe();
         return cont;
      }
   }

   private class LGIDListener implements CZFWNotifyListener {
      public void notify(Object obj) {
         // The notification carries the list of matching physicals; a null or empty list leaves
         // the text unchanged, and when several match only the first is shown.
         Vector list = (Vector) obj;
         if (list != null && list.size() != 0) {
            CSPhysicalData data = (CSPhysicalData) list.get(0);
            setDisplayText(CZSServiceUtils.getShelfSlotPortString(data));
         }
      }
   }

   /**
    * Static, so it keeps an explicit reference to the owning tree to reach its object; empty slots
    * are hidden.
    */
   private static class CardContainer extends CZFWCardContainer {
      private final CZSubscriberPortPhysicalTree tree;

      public CardContainer(CZSubscriberPortPhysicalTree tree, CZFWBaseObject parent) {
         super(parent);
         this.tree = tree;
         setShowEmptySlots(false);
      }

      // On a MALC only uplink and voice gateway cards are shown
      public boolean validate(BaseData data) {
         boolean isValid = super.validate(data);

         // The device is looked up from the tree's object on each call; on a MALC the superclass
         // result is discarded, while other devices keep it as is.
         CZFWBaseDevice device = (CZFWBaseDevice) tree.obj.getInstance("Device");
         if (CZFWModelUtils.isMALC(device.getType())) {
            isValid = (CZFWModelUtils.isMalcUplinkCard(data) || CZFWModelUtils
                  .isMalcVoiceGatewayCard(data));
         }

         return isValid;
      }
   }

   public void retrieveShelfSlotPort(String id) {
      BaseFilter filter = new BaseFilter("Physical");
      // Builds a "Physical" query that matches on lineGroupId, scoped by the handle of the tree's
      // object.
      filter.setQueryElement("lineGroupId", id);
      CZSListDelegate delegate = new CZSListDelegate(obj.getHandle(),
            filter);
      delegate.addNotificationListener(new LGIDListener());
      // Asks the delegate to notify the listener on errors as well as on results.
      delegate.setNotifyOnError(true);
      delegate.list();
   }

   public Object sameComponentClone() {

      // The copy is built with the three-argument constructor, so it does not carry the panel
      // over.
      return new CZSubscriberPortPhysicalTree(parent, obj, role);
   }
}
