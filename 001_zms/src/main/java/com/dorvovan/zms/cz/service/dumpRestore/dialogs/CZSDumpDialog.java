/*
 * Lets the user start a configuration dump for the first selected device. A DumpRestoreData keyed
 * by a DumpRestoreHandle built from the context's first selection serves as the data object. The
 * button set shows StartDump beside Close, and choosing StartDump sends that object to the
 * dump/restore service singleton as a DR_DUMP request. The request's response listener is a new
 * progress dialog, and every other button command is passed to the superclass handler.
 */
package com.dorvovan.zms.cz.service.dumpRestore.dialogs;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.DumpRestoreHandle;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.dumpRestore.CZSDumpRestoreService;
import com.dorvovan.zms.cz.service.dumpRestore.dialogs.panels.CZSDumpPanel;
import com.dorvovan.zms.dr.DrData.DumpRestoreData;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JFrame;

/**
 * Dumps configuration file for currently selected device to server.
 * 
 * 
 */

public class CZSDumpDialog extends CZSDRBaseSimpleDialog implements ActionListener
{
   public CZSDumpDialog(CZFWContext context, JFrame parent)
   {
      // The dialog opens as a MOD dialog, with the base class's default preferences and strings
      // from the "properties.dump" bundle.
      super(context, parent, CZFWBaseDialog.MOD, "properties.dump", DEFAULT_PREFERENCES);
   }

   @Override
public BaseData createFakeData()
   {
      return new DumpRestoreData();
   }

   /**
    * Starts the dump when StartDump is chosen.
    */
   public void actionPerformed(ActionEvent e)
   {
      // Non-StartDump commands go to the superclass handler.
      JButton source = (JButton)e.getSource();
      String str = e.getActionCommand();
      // The action command is compared, not the button object; it must stay equal to the command
      // given to button 0 in createModifyButtonSet, or StartDump would fall through to the
      // superclass.
      if (str.compareTo(START_DUMP) == 0)
      {
         startDump();
      }
      else
      {
         super.actionPerformed(e);
      }
   }

   /*************************************************************************
    ************************* Overrides **************************************
    *************************************************************************/

   protected CZFWBasePanel createPanel(Map attrList)
   {
      return new CZSDumpPanel(attrList, getDialogType(), this);
   }

   /**
    * Creates the Button Set that is used to complete the button set. This should be overridden by the subclasses as needed.
    */
   @Override
protected CZFWStandardButtonSet createModifyButtonSet()
   {
      CZFWStandardButtonSet btnSet = new CZFWStandardButtonSet(this, getHelpID());

      // Index 0 places StartDump ahead of Close at index 1; the same key supplies both the button
      // label and its action command.
      btnSet.addButton(0, getDisplayString(START_DUMP), START_DUMP);

      btnSet.addButton(1, "CZFWStdBtn-Close");
      return btnSet;
   }

   protected String getHelpID()
   {
      return "DeviceBackupConfig";
   }

   protected String getTitleString()
   {
      // set the TitleString also for JDialog
      return CZRResBundle.getString("com.dorvovan.zms.cz.resources.", "properties.framework", "Dialog_Title_Prefix") + "  "
         + getDisplayString(getDialogTitleKey());
   }

   /**
    * Return a placeholder structure for the data being modified.
    */
   @Override
protected BaseData createDataObject()
   {
      return new DumpRestoreData((DumpRestoreHandle)createHandle());
   }

   protected BaseHandle createHandle()
   {
      // With no context there is no selection to read, so the data object is built around a null
      // handle.
      if (context == null)
      {
         return null;
      }
      // Only the first selected object is used, and its handle is cast to DeviceHandle, so that
      // selection must be a device.
      return new DumpRestoreHandle((DeviceHandle)context.getSelection(0).getHandle(), 0, 0);
   }

   /*************************************************************************
    ************************* Instances **************************************
    *************************************************************************/
	
	private void startDump()
	{
		// The single-object makeRequest wraps the data in a service request tagged with the
		// service's request name "DR"; DR_DUMP is among the request types the service forwards.
		CZSDumpRestoreService.instance().makeRequest(getDataObject(), ZMSRequestTypes.DR_DUMP, new CZSDumpProgressDialog(getContext(), this));
		sentPanelRequest();
	}           
   /**
    * Used both as the StartDump button's action command and as its display-string key.
    */
   private final String START_DUMP = "StartDump";
}
