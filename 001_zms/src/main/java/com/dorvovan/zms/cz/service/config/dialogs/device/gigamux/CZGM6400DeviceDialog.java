/*
 * Add/edit dialog for a GM6400 device. It places five panels directly under the root: identity,
 * system, NTP, spanning tree and trap configuration. The handle is created under the selected
 * container's region when adding, or taken from the selection otherwise. The applicability map
 * from the base dialog gains one extra entry, the attribute list of a freshly built GM6400 data
 * object.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400DeviceHandle;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400DeviceData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.CZDeviceDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.panels.CZGM6400DeviceTrapConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.gigamux.panels.CZSGM6400IdentityPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.gigamux.panels.CZSGM6400NtpPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.gigamux.panels.CZSGM6400SpanningTreePanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.gigamux.panels.CZSGM6400SysPanel;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.Hashtable;
import java.util.Map;

import javax.swing.JFrame;

public class CZGM6400DeviceDialog
   extends CZDeviceDialog
{
   /**
    * Constructor
    */
   public CZGM6400DeviceDialog(CZFWContext context, JFrame parent, int dialogType)
   {
      // Passes the "properties.gigaMux" key to the base dialog, which the basic device dialogs do
      // not pass.
      super(context, parent, dialogType, "properties.gigaMux");
   }
   
   /**
    * Called to get the Hierarchy object for this dialog.
    */
   protected CZFWHierarchy getHierarchy(Map applicability)
   {
      CZFWHierarchy h = new CZFWHierarchy();
      CZSGM6400IdentityPanel identityPanel = new CZSGM6400IdentityPanel(applicability, dialogType, this, getContext());
      h.addChild(CZFWHierarchy.root, identityPanel);
      CZSGM6400SysPanel sysPanel = new CZSGM6400SysPanel(applicability, dialogType, this, getContext());
      h.addChild(CZFWHierarchy.root, sysPanel);
      CZSGM6400NtpPanel ntpPanel = new CZSGM6400NtpPanel(applicability, dialogType, this, getContext());
      h.addChild(CZFWHierarchy.root, ntpPanel);
      CZSGM6400SpanningTreePanel stPanel = new CZSGM6400SpanningTreePanel(applicability, dialogType, this, getContext());
      h.addChild(CZFWHierarchy.root, stPanel);
      // The trap panel takes its arguments in a different order and receives no applicability map,
      // unlike the four panels above.
      CZGM6400DeviceTrapConfigPanel trapPanel = new CZGM6400DeviceTrapConfigPanel(dialogType, getContext(), this);
      h.addChild(CZFWHierarchy.root, trapPanel);
      return h;
   }
   
   public BaseData createFakeData()
   {
      return new CSGM6400DeviceData();
   }

   protected BaseHandle createHandle()
   {
      GM6400DeviceHandle handle = null;

      if (dialogType == CZFWBaseDialog.ADD)
      {
         CZFWContainer obj = (CZFWContainer)context.getSelection(0);
         int groupId = CZUser.instance.getCurrentGroup(); 

         // Unlike the basic device handles, this constructor takes no type name string; it takes
         // only the region, the current group and 0.
         handle = new GM6400DeviceHandle((RegionHandle)obj.getParentHandle(), groupId,0);
      }
      else
      {
          // Edit mode requires the selected object's handle to be a GM6400DeviceHandle.
          handle = (GM6400DeviceHandle)context.getSelection(0).getHandle();
      }
      
      return handle;
   }
   
   /**
    * Extends the base map instead of replacing it, so entries from the base dialog stay in place.
    */
   protected Hashtable getApplicability()
   {
      Hashtable applicability = super.getApplicability();
      BaseData data = new CSGM6400DeviceData();
      // All attributes are created on the new data object before makeAttrList builds the list
      // stored for this type.
      data.createAllAttributes();
      // The key is the type string of the data object's own handle, so this line relies on a
      // no-argument CSGM6400DeviceData already holding a handle.
      applicability.put(data.getHandle().getTypeAsString(), data.makeAttrList());
      return applicability;
   }
}
