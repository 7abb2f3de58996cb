/*
 * Busy dialog shown while a restore request runs, which also listens for the reply. The
 * constructor builds an in-progress text from the device name, starts the image animation and
 * makes itself visible. update tells the parent CZSRestoreDialog the reply has arrived, then
 * builds a success or failure text from the reply status, device type and restore type, switches
 * the icon and stops the animation.
 */
package com.dorvovan.zms.cz.service.dumpRestore.dialogs;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWCloseButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBusyInfoDialog;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.dr.DrData.DumpRestoreData;

import java.awt.event.ActionEvent;

public class CZSRestoreProgressDialog extends CZFWBusyInfoDialog implements CZSServiceResponseListener {
       
   private CZFWContext context;
   
    /**
     * The parent must be a CZSRestoreDialog, because update casts getParent back to it.
     */
    public CZSRestoreProgressDialog(CZFWContext inContext,CZSRestoreDialog parent) {
        super(parent,getString("DialogTitle"),
        new StringBuffer().append(getString("ConfigRestore")).append(" ")
            .append(inContext.getFirst().getName()).append(" ")
            .append(getString("InProgress")).toString(), false, null);
        context =  inContext;
        setSize(500, 150);
        rotateImages(true);
        setVisible(true);
    }

    public void actionPerformed(ActionEvent e) {
       String command = e.getActionCommand();
        // Close is passed on to the window-closing handler, with no event.
        if(command.compareTo("CZFWStdBtn-Close") == 0){
            catchWindowClosing(null);
        }
    }

    public void update(CZSServiceResponse serviceResponse) {
        BaseResponse resp = serviceResponse.getResponse();
        String statusMsg = null;
        ((CZSRestoreDialog) getParent()).receivedPanelResponse();

        // A null reply shows RestoreResponseNull instead of a status.
        if (resp != null ) {
         if (resp.getOverallStatus().getStatus() == OperationStatus.SUCCESS) {
            DumpRestoreData drData = (DumpRestoreData) serviceResponse.getData(0);
            // The device type comes from the parent of the restored entity's handle, while the
            // subtype check reads the context's first device.
            BaseHandle deviceHandle = (drData.getEntityHandle()).getParentHandle();
            String type = deviceHandle.getTypeAsString();
            // restore type: 1 = device and ZMS, 3 = ZMS only, otherwise device only
            if (TypeUtils.isBAN(type) || TypeUtils.isZRG(type) || TypeUtils.isMALC7(type) || TypeUtils.isMALC3(type) ||
            	TypeUtils.isFlashRaptor100(((CSDeviceData)context.getFirst().getData()).getDeviceSubType().getCurrentValue()) || TypeUtils.isMalcRaptorXP(type) ||
                TypeUtils.isMxK(type) || TypeUtils.isMx1U(type) )
            {
            	statusMsg = new StringBuffer().append(getString("ConfigDevice")).append(" ")
                    .append(context.getFirst().getName()).append(" ").toString();
	            if(drData.getRestoreType() == DumpRestoreData.RESTORE_DEVICE_AND_ZMS)
	                statusMsg += getString("DeviceAndZMSRestoreSuccess");
	            else if(drData.getRestoreType() == DumpRestoreData.RESTORE_ZMS_ONLY)
	            	statusMsg += getString("ZmsRestoreSuccess");
	            else
	            	statusMsg += getString("DeviceRestoreSuccess");
            
            }
            else{
                // Other types use the Integrated keys. A Paradyne non-acquired device always
                // reports a pending reboot, whatever restore type was chosen.
                statusMsg =new StringBuffer().append(getString("ConfigIntegratedDevice")).append(" ")
                        .append(context.getFirst().getName()).append(" ").toString();
            if(TypeUtils.isParadyneNonAquiredDevice(type))
                statusMsg += getString("DeviceRestorePendingReboot");
            else if(drData.getRestoreType() == DumpRestoreData.RESTORE_DEVICE_AND_ZMS)
                statusMsg += getString("IntegratedDeviceAndZMSRestoreSuccess");
            else if(drData.getRestoreType() == DumpRestoreData.RESTORE_ZMS_ONLY)
                statusMsg += getString("IntegratedZmsRestoreSuccess");
            else
                statusMsg += getString("IntegratedDeviceRestoreSuccess");
            
            }
         } else {
            String errorDesc = null;
            // The first response element's description takes precedence over the overall status
            // description.
            if (resp.getResponseElement(0) != null)
               errorDesc = resp.getResponseElement(0).getStatus().getDescription();
            else
               errorDesc = resp.getOverallStatus().getDescription();
            // A null or empty description falls back to a generic "restore failed" text for the
            // device.
            if (errorDesc != null && !errorDesc.equals(""))
               statusMsg = errorDesc;
            else
               statusMsg = new StringBuffer().append(getString("ConfigRestore")).append(" ")
                  .append(context.getFirst().getName()).append(" ").append(getString("RestoreFailed")).toString();
         }
      } else {
         statusMsg = getString("RestoreResponseNull");
      }
       // Every outcome ends here: the text is shown, the second image replaces the animation, and
       // the image thread stops.
       label.setText(statusMsg);
       label.setIcon(images[1]);
       stopImageThread();
    }
    
    protected CZFWStandardButtonSet getButtonSet() {
       CZFWCloseButtonSet set = new CZFWCloseButtonSet(this);
       set.removeHelpButton();
       return set;
    }

    /**
     * Looks up dump/restore resource strings from the restore properties bundle.
     */
    private static String getString(String inKey) {
        return CZRResBundle.getString("com.dorvovan.zms.cz.service.dumpRestore.", "properties.restore",inKey);
    }
    
    public void dispose(){
       // Drops the context reference before the frame is disposed.
       context = null;
       super.dispose();
    }
}
