/*
 * Builds a performance-statistics dialog for a selected IP routing domain, with texts from the
 * "properties.ipRD" bundle. The dialog offers one tree container of selectable statistics. That
 * container gets the handle from createHandle, which is built from the current selection or, when
 * simulating, is a default IpConfigHandle from getFakeHandle.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.ip.rd;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.IpConfigHandle;
import com.dorvovan.zms.common.handles.IpRoutingDomainHandle;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.ip.rd.containers.CZSPerfIpRoutingDomainChoiceContainer;

import java.util.Vector;

import javax.swing.JFrame;

public class CZSPerfIpRoutingDomainDialog extends CZSBasePerfDialog {
    
    
    public CZSPerfIpRoutingDomainDialog(CZFWContext context, JFrame parent, int dialogType) {
        super(context, parent, "properties.ipRD", dialogType);
    }
    
    protected BaseHandle createHandle() {
        if (!SIMULATING_TREE) {
            
            // With no context there is no selection to read, so no handle is returned.
            if (context == null) {
                return null;
            }
            
            //build the IP config handle from the selected routing domain
            IpRoutingDomainHandle rdHandle = (IpRoutingDomainHandle) getContext().getSelection(0).getHandle();
            // Assumes the first selected object holds an IpRoutingDomainHandle whose parent is a
            // DeviceHandle. The config handle combines the domain's group id, its routing domain
            // id and that device.
            return new IpConfigHandle(rdHandle.getGroupId().getCurrentValue(), rdHandle.getIpRoutingDomainId().getCurrentValue(), (DeviceHandle) rdHandle.getParentHandle());
        }
        return (EntityHandle)getFakeHandle();
    }
    
    protected Vector getTreeContainers() {
        
        Vector containers = new Vector(1);
        
        // createHandle runs again on every call here, so each container list gets a freshly built
        // handle.
        containers.add(new CZSPerfIpRoutingDomainChoiceContainer(this, createHandle(), getResBundlePath(), getResBundleName()));
        
        return containers;
    }
    
    public void fakeServerRequest() {
        //not used
    }
    
    protected BaseHandle getFakeHandle() {
        return new IpConfigHandle();
    }
    
    public static void main(String[] args) {
        
        new CZSPerfIpRoutingDomainDialog(null, new JFrame(), CZFWBaseDialog.VIEW);
    }
}
