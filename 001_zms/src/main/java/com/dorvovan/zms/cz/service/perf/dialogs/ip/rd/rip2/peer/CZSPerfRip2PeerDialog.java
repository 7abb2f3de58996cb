/*
 * Shows performance statistics for a RIP2 peer as a checkbox tree, with texts from the
 * "properties.ipRip2Peer" bundle. getTreeContainers returns a single
 * CZSPerfIpRip2PeerChoiceContainer built with the handle from the inherited createHandle. When
 * simulating, getFakeHandle supplies a default EtherPhysicalHandle.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.ip.rd.rip2.peer;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.EtherPhysicalHandle;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.ip.rd.rip2.peer.containers.CZSPerfIpRip2PeerChoiceContainer;

import java.util.Vector;

import javax.swing.JFrame;

public class CZSPerfRip2PeerDialog extends CZSBasePerfDialog
{

    public CZSPerfRip2PeerDialog(CZFWContext context, JFrame parent, int dialogType) {
        super(context, parent, "properties.ipRip2Peer", dialogType);
    }
    
    protected Vector getTreeContainers()
    {
        Vector containers = new Vector(1);        
        containers.add(new CZSPerfIpRip2PeerChoiceContainer(this, createHandle(), getResBundlePath(), getResBundleName()));        
        return containers;
    }
    
    public void fakeServerRequest() {
        //not used
    }
    
    protected BaseHandle getFakeHandle() {
        return new EtherPhysicalHandle();
    }
    
    public static void main(String[] args) {
        // Constructs the dialog in view mode with a null context and a new frame as parent.
        new CZSPerfRip2PeerDialog(null, new JFrame(), CZFWBaseDialog.VIEW);
        
    }

}
