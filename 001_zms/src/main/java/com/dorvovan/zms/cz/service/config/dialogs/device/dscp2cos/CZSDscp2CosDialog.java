/*
 * Configuration dialog for DSCP-to-CoS settings. createHandle picks the handle: in ADD mode a new
 * one under the selected node's Device ancestor, otherwise the selected node's own handle.
 * createDataObject wraps that handle in CSDscp2CosData. Both read context.getSelection(0), so a
 * selection must exist first.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.dscp2cos;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.Dscp2CosHandle;
import com.dorvovan.zms.cs.CsData.CSDscp2CosData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.dscp2cos.panels.CZSDscp2CosPanel;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

public class CZSDscp2CosDialog extends CZSimpleConfigDialog
{
   public CZSDscp2CosDialog(CZFWContext _context, JFrame _parent, int _dialogType)
   {
     super(_context, _parent, _dialogType, "properties.dscp2Cos");
     
     this.setSize(500, 550);
     this.setLocation(650, 300);
   }
   
   public CZSDscp2CosDialog(CZFWContext _context, JDialog _parent, int _dialogType)
   {
       super(_context, _parent, _dialogType, "properties.dscp2Cos");

       this.setSize(500, 550);
       this.setLocation(650, 300);
   }

   public BaseData createFakeData()
   {
      // Wraps a default-constructed handle, so this object is tied to no selection or device.
      return new CSDscp2CosData(new Dscp2CosHandle());
   }

   protected CZFWBasePanel createPanel(Map attrList)
   {
     return new CZSDscp2CosPanel(this.getDialogType(), attrList, this);
   }
    
    public CZFWHierarchy getHierarchy(Map attrList)
    {
        CZFWHierarchy h = new CZFWHierarchy();
        CZSDscp2CosPanel dscp2cosPanel = new CZSDscp2CosPanel(this.getDialogType(), attrList, this);
        // Each call builds a fresh panel, separate from the one createPanel returns, and replaces
        // the stored scroll pane.
        dscp2cosPane = new JScrollPane(dscp2cosPanel);
        h.addChild(CZFWHierarchy.root, dscp2cosPane);
        return h;
    }

   protected BaseData createDataObject()
   {
      return new CSDscp2CosData((Dscp2CosHandle)createHandle());
   }
    
  protected BaseHandle createHandle()
  {
    Dscp2CosHandle handle;

    // dialog type 1: build a new handle under the selected device
    if(this.getDialogType() == CZFWBaseDialog.ADD)
    {
        // Walks up from the first selected node to its "Device" ancestor; the cast fails if that
        // handle is not a DeviceHandle.
        DeviceHandle deviceHandle = (DeviceHandle)this.context.getSelection(0).getParentInstance("Device").getHandle();
        handle = new Dscp2CosHandle(deviceHandle, CZUser.instance.getCurrentGroup(), 0);
    }
    else
    {
        // Edit paths reuse the selected node's handle, so the selection must itself be a
        // DSCP-to-CoS entry or the cast fails.
        handle = (Dscp2CosHandle)this.context.getSelection(0).getHandle();
    }
    
    return handle;
   }
   
   public static void main(String args[])
   {
      new CZSDscp2CosDialog(null, new JFrame(), 0);
   }
    
    /**
     * Set only by getHierarchy and null until it runs.
     */
    public JScrollPane dscp2cosPane;
}
