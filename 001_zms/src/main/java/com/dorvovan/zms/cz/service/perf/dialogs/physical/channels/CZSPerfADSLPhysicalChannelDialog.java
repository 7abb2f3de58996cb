/*
 * Builds a performance dialog for an ADSL port channel. The constructor hands the base dialog the
 * context, the parent frame, the "properties.adslPortChannel" resource name and the polling type.
 * getTreeContainers then supplies one choice container, built from createHandle() and the dialog's
 * resource bundle path and name.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.physical.channels;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.T1PhysicalHandle;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.channels.containers.CZSPerfADSLPhysicalChannelChoiceContainer;

import java.util.Vector;

import javax.swing.JFrame;

public class CZSPerfADSLPhysicalChannelDialog extends CZSBasePerfDialog {
		    
    public CZSPerfADSLPhysicalChannelDialog(CZFWContext context, JFrame parentFrame, int pollingType) {
        super(context, parentFrame, "properties.adslPortChannel", pollingType);
    }
    
    
    protected Vector getTreeContainers() {
        Vector containers = new Vector(1);
        // Add the ADSL channel choice container
        containers.add(new CZSPerfADSLPhysicalChannelChoiceContainer(this, createHandle(), getResBundlePath(), getResBundleName()));
        return containers;
    }
	
	/**
	 * Fake method to fake sending a message to the server.
	 */
	public void fakeServerRequest() {}

    /**
     * return handle for this dialog
     *
     */
    protected BaseHandle getFakeHandle()
    {
        // Returns a new, empty T1PhysicalHandle on every call rather than a handle taken from the
        // context selection.
        return (new T1PhysicalHandle());
    }




	/**
	 * Provide test routine.
	 */
	
	public static void main(String[] args) {
		// The context is null and the polling type is 2 here; nothing else is set up before the
		// dialog is built.
		new CZSPerfADSLPhysicalChannelDialog(null, new JFrame(), 2);
	}
}
