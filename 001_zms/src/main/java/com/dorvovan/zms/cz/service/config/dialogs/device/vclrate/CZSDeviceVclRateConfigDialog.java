package com.dorvovan.zms.cz.service.config.dialogs.device.vclrate;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.VclRateHandle;
import com.dorvovan.zms.cs.CsData.CSVclRateData;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.vclrate.panels.CZSVclRateConfigPanel;

import java.util.Map;

import javax.swing.JFrame;

/**
 * Configuration dialog for VCL rates.
 *
 */
public class CZSDeviceVclRateConfigDialog extends CZSimpleConfigDialog
{
   /**
    * Constructs the VCL Rate Configuration Dialog using the given context
    * and shows it.
    *
    * @param context   The context of the selected device.
    * @param parent    The parent frame from which this dialog is created.
    */
   public CZSDeviceVclRateConfigDialog(CZFWContext context,
                                 JFrame parent)
   {
      super(context,
            parent,
            CZFWBaseDialog.MOD,
            "properties.vclRate",
            DLG_PREFERENCES);

      setVisible(true);
   }

   /**
    * Gives the dialog an empty data object so it can be built without a device, as main does with
    * a null context.
    */
   public BaseData createFakeData()
   {
      return new CSVclRateData();
   }

   /**
    * Create the panel for the given attribute list and dialog type.
    *
    * @param attrList  The attributes to show in the panel.
    * @return          The VCL rate configuration panel.
    */
   protected CZFWBasePanel createPanel(Map attrList)
   {
      return new CZSVclRateConfigPanel(attrList,
                             getDialogType(),
                             this);
   }

   /**
    * Returns a new VCL rate data object to be configured.
    *
    * @return The new VCL rate data object.
    */
   protected BaseData createDataObject()
   {
      return new CSVclRateData((VclRateHandle)createHandle());
   }

   /**
    * Returns a new VCL Rate handle representing the VCL the user wishes to
    * configure, configured with the proper device parent handle.
    *
    * @return The new VCL handle for the VCL the user wishes to configure.
    */
   protected BaseHandle createHandle()
   {
      DeviceHandle handle =
         (DeviceHandle)context.getFirst().getHandle();

      return new VclRateHandle(handle);
   }


   /**
    * Looks up a string from this dialog's resource bundle.
    *
    * @param key   The key to the string.
    * @return      The String value identified by the given key.
    */
   private String getString(String key)
   {
      return CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.vclRate", key);
   }

   /**
    * Overrides the base class method to ask the user to confirm a change to
    * the VCL rate configuration.
    *
    * @return True if the data is unchanged or the user confirmed the change,
    *         otherwise false.
    */
   protected boolean showModifyWarnings()
   {
      // A warning is shown only when the data has changed; an unchanged object goes straight
      // through without a prompt.
      if (data.hasChanged())
      {
         return CZFWOptionDialog.showYesNo(
            this,
            getString("VclRateChange_Warning"));
      }

      return true;
   }

   /**
    * Builds the dialog with no context for checking the layout; the constructor already shows it,
    * so the second setVisible call has no extra effect.
    */
   public static void main(String [] args)
   {
      CZSDeviceVclRateConfigDialog dlg = new CZSDeviceVclRateConfigDialog(null, new JFrame());
      dlg.setVisible(true);
   }

   /**
    * The six flags are passed in this fixed order to CZBaseConfigDialog.Preferences, which fixes
    * their meaning; the constructor reads this field during the super call, so it must already be
    * set when the class loads.
    */
   protected static final CZBaseConfigDialog.Preferences DLG_PREFERENCES =
      new CZBaseConfigDialog.Preferences(
            true,
            true,
            false,
            false,
            true,
            true);
}
