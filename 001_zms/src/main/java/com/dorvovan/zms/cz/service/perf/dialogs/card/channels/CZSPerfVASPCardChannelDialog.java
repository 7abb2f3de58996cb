/*
 * Builds the VASP card channel performance dialog on CZSBasePerfDialog with the
 * "properties.vaspCardChannel" bundle. The base dialog gets its counter tree from
 * getTreeContainers and a new T1PhysicalHandle from getFakeHandle.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.card.channels;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.T1PhysicalHandle;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.card.channels.containers.CZSPerfVASPCardChannelChoiceContainer;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog;

import java.util.Vector;

import javax.swing.JFrame;

public class CZSPerfVASPCardChannelDialog extends CZSBasePerfDialog
{
	

	public CZSPerfVASPCardChannelDialog(CZFWContext context, JFrame parent, int dialogType)
	{
		super(context, parent, "properties.vaspCardChannel", dialogType);
	}

	/**
	 * Returns a one-element list holding the channel choice container, tied to this dialog and a
	 * handle from createHandle().
	 */
	protected Vector getTreeContainers()
	{
        Vector result = new Vector( 1 );
        result.add(new CZSPerfVASPCardChannelChoiceContainer(this,createHandle(), getResBundlePath(), getResBundleName()));
        
        return result;
	}

    public void fakeServerRequest()
	{
    }
    
    
    protected BaseHandle getFakeHandle(){
		return new T1PhysicalHandle();
		
	}
	/**
	 * Opens the dialog in VIEW mode with a null context.
	 */
	public static void main(String[] args)
	{
		
		new CZSPerfVASPCardChannelDialog( null, new JFrame(), CZFWBaseDialog.VIEW);
	}
	
}
