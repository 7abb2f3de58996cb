package com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.aal2.cid.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSAal2VclAtmEndPointData;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.panels.CZSIdentityConfigPanel;

import java.util.Hashtable;

/**
 * Displays the Identity config panel for the ATM AAL2 CID config dialog
 */
public class CZSIdentityPanel extends CZSIdentityConfigPanel
{

   /**
    * Passes params up to super, keeps the PVC data and adds the attributes.
    */
   public CZSIdentityPanel(java.util.Map applicability, int op, CZFWPanelContainer container, CSAal2VclAtmEndPointData pvcData)
   {
      // A null argument and true are passed here; the last argument, 4, is the same access level
      // the attributes below use.
      super("properties.atmAal2Cid", applicability, op, container, null, true, 4);
      this.pvcData = pvcData;
      // Must run after pvcData is set; addAttributes() is empty so the super constructor adds
      // nothing at all.
      nowAddAttributes();
   }

   /**
    * Will override and do nothing. Both parent and this class add attributes
    * in the constructor, if we have both call "addAttributes" only the
    * attributes from the most derived class will be added. This class will
    * add all attributes. Both classes will call their version of
    * "addAttributes" but this one does nothing.
    */
   protected void addAttributes()
   {
   }

   protected void addPanelObjectTypes()
   {
      addToPanelObjectTypes("ATMCid");
   }

   protected void nowAddAttributes()
   {
      // The parent's identity attributes are added first, then description, index and preferred AP
      // index.
      super.addAttributes();

      CZFWTextField tf = new CZFWTextField(25);
      CZFWTextAttribute ta = new CZFWTextAttribute(new ZString("templateDescription"), tf, getPanelName(), getDisplayString(DESC_KEY), 4);
      addAttribute(ta);

      tf = new CZFWNumericTextField(3, 3);
      ta = new CZFWTextAttribute(new ZInteger("index"), tf, getPanelName(), getDisplayString(INDEX_KEY), 4);
      ta.setQuickConfig(true);
      addAttribute(ta);

      tf = new CZFWNumericTextField(3, 3);
      // Access 3, unlike the index field above which uses 4.
      ta = new CZFWTextAttribute(new ZInteger("preferredApIndex"), tf, getPanelName(), getDisplayString(PREFAPINDEX_KEY), 3);
      ta.setQuickConfig(true);
      addAttribute(ta);

      addingComplete();
   }
   
   public void processServerResponse(Hashtable requestData, String objType)
   {
      // Applies only in type 1 to a non-template dialog whose parent end point has app id 255, and
      // only on the first response.
      if(getOp() == 1 && !((CZBaseConfigDialog) this.getContainer()).isTemplate() && 
            ((pvcData.getAtmVccAal2AppId().getCurrentValue()) == 255) &&
            !setIndexFlag)
      {
         ZInteger index = (ZInteger)requestData.get("index");
         // The flag is set before the index is forced to 1 so later responses keep whatever the
         // user enters.
         setIndexFlag = true;
         // Throws NullPointerException if the response has no "index" entry.
         index.setCurrentValue(1);
      }
      super.processServerResponse(requestData, objType);
   }

   private boolean setIndexFlag = false;
   private final static String DESC_KEY = "Description";
   private final static String INDEX_KEY = "Index";
   private final static String PREFAPINDEX_KEY = "PrefApIndex";
   
   private CSAal2VclAtmEndPointData pvcData;
}
