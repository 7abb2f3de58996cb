/*
 * Builds the configuration dialog for an ATM AAL2 CID and assembles its panels. getHierarchy reads
 * the AAL2 endpoint data from the selection's "AtmEndPoint" ancestor and passes that single object
 * to the identity, audio and other panels, which use it to limit their choices. createHandle
 * either builds a new handle under the selection's parent when adding, or reuses the selection's
 * own handle otherwise. createDataObject wraps that handle in the CID data object. Both
 * constructors pass the same properties key and the shared DEF_PREFERENCES to the parent dialog.
 */
package com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.aal2.cid;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.ATMCidHandle;
import com.dorvovan.zms.common.handles.Aal2VclAtmEndPointHandle;
import com.dorvovan.zms.cs.CsData.CSATMCidData;
import com.dorvovan.zms.cs.CsData.CSAal2VclAtmEndPointData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.aal2.cid.panels.CZSAal2Panel;
import com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.aal2.cid.panels.CZSAudioPanel;
import com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.aal2.cid.panels.CZSDialedDigitsPanel;
import com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.aal2.cid.panels.CZSIdentityPanel;
import com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.aal2.cid.panels.CZSLimitsPanel;
import com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.aal2.cid.panels.CZSModeDataPanel;
import com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.aal2.cid.panels.CZSOtherPanel;
import com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.aal2.cid.panels.CZSStatusPanel;
import com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.aal2.cid.panels.CZSTimersPanel;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.Map;

/**
 * This dialog allows the user to configure an ATM AAL2 CID.
 */
public class CZSAtmAal2CidConfigDialog extends CZConfigDialog
{

   public CZSAtmAal2CidConfigDialog(CZFWContext context, javax.swing.JDialog parent, int op)
   {
      // "properties.atmAal2Cid" is the same key that every panel of this dialog passes to its own
      // constructor.
      super(context, parent, op, "properties.atmAal2Cid", DEF_PREFERENCES);
   }

   public CZSAtmAal2CidConfigDialog(CZFWContext context, javax.swing.JFrame parent, int op)
   {
      super(context, parent, op, "properties.atmAal2Cid", DEF_PREFERENCES);
   }

   /**
    * Create data object for update/save purposes. Used for testing only.
    */
   public BaseData createFakeData()
   {
      // Builds a CID data object around an empty handle and fills it with fixed values. Nothing
      // here reads the selection or the dialog type.
      CSATMCidData cid = new CSATMCidData(new ATMCidHandle());
      cid.setAdminStatus(1);
      cid.setIndex(22);
      cid.setLogicalIfIndex(23);
      cid.setName("Vandelay Industries");
      cid.setRasTimer(2000);
      cid.setVpi(96);
      cid.setVci(69);
      cid.setSscsType(2);
      cid.setMaxSDULength(777);
      return cid;
   }

   /**
    * Creates the dialog hierarchy.
    * @param attrList This component's user interface components will use these
    * applicabilities to determine when they should and should not be visible.
    */
   @Override
   protected CZFWHierarchy getHierarchy(Map attrList)
   {
   	// Uses the first selected object. Its "AtmEndPoint" ancestor must hold a
   	// CSAal2VclAtmEndPointData, or the cast below throws ClassCastException.
   	CZFWBaseObject parent = context.getSelection(0).getParentInstance("AtmEndPoint");
   	CSAal2VclAtmEndPointData pvcData = (CSAal2VclAtmEndPointData) parent.getData();
      
   	CZFWHierarchy     h = new CZFWHierarchy();

      // construct panels
      CZSIdentityPanel identityPanel = new CZSIdentityPanel(attrList, getDialogType(), this, pvcData);
      // The AAL2 panel is created before it is added so that it can serve as the parent node for
      // the six sub-panels added after it.
      CZSAal2Panel aal2Panel = new CZSAal2Panel(attrList, getDialogType(), this);
      // Add status panel and identity panel at top of configuration panel.
      h.addChild(CZFWHierarchy.root, new CZSStatusPanel(attrList, getDialogType(), this));
      h.addChild(CZFWHierarchy.root, identityPanel);
      h.addChild(CZFWHierarchy.root, aal2Panel);
      h.addChild(aal2Panel, new CZSAudioPanel(attrList, getDialogType(), this, pvcData));
      // The if covers only the next statement, so the ADD dialog omits the dialed digits panel. In
      // that mode the AAL2 group has five children instead of six. The panels after it are added
      // in every mode.
      if (getDialogType() != CZFWBaseDialog.ADD)
      h.addChild(aal2Panel, new CZSDialedDigitsPanel(attrList, getDialogType(), this));
      h.addChild(aal2Panel, new CZSModeDataPanel(attrList, getDialogType(), this));
      h.addChild(aal2Panel, new CZSTimersPanel(attrList, getDialogType(), this));
      h.addChild(aal2Panel, new CZSLimitsPanel(attrList, getDialogType(), this));
      h.addChild(aal2Panel, new CZSOtherPanel(attrList, getDialogType(), this, pvcData));
      return h;
   }

   /**
    * Creates the ATM CID data object around the handle from createHandle().
    */
   protected BaseData createDataObject()
   {
      // Each call goes through createHandle, so in ADD mode every call wraps a newly built handle.
      return new CSATMCidData((ATMCidHandle)createHandle());
   }
   
   @Override
   protected BaseHandle createHandle()
   {
	   ATMCidHandle handle;
	   if(getDialogType() == CZFWBaseDialog.ADD)
	   {
	      // When adding, the selection's direct parent must carry an Aal2VclAtmEndPointHandle. The
	      // new CID handle is placed under it with the current user's group and 0 as its third
	      // argument.
	      Aal2VclAtmEndPointHandle aal2PvcHandle = ((Aal2VclAtmEndPointHandle)context.getSelection(0).getParent().getHandle());
	      handle = new ATMCidHandle(aal2PvcHandle, CZUser.instance.getCurrentGroup(), 0);
	   }
	   else
	   {
	      // In any other mode the selected object is itself the CID, and its handle is cast and
	      // reused.
	      handle = (ATMCidHandle)context.getSelection(0).getHandle();
	   }
	   return handle;
   }

   /**
    * Get the number of panels in this dialog.
    *
    * @return number of panels in this dialog
    */
   protected int getNumberOfPanels()
   {
      // The count is a constant and does not change with the dialog type.
      return 8;
   }

   public static void main(String[] args)
   {
      // Constructs the dialog with a null context, a new frame and op 0. The instance is not kept.
      new CZSAtmAal2CidConfigDialog(null, new javax.swing.JFrame(), 0);
   }

   /**
    * Both constructors read this static field when they run. Because it is not final, reassigning
    * it changes the preferences of every dialog built afterwards.
    */
   protected static CZBaseConfigDialog.Preferences DEF_PREFERENCES = new CZBaseConfigDialog.Preferences(true, true, true, true, true, true);

}
