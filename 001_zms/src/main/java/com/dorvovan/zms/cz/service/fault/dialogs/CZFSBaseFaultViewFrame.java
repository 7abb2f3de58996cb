/*
 * Abstract base frame that owns a fault model, toolbar, menu bar and action bag for fault views;
 * closing the window disposes it, and dispose disposes the model and drops every reference.
 */
package com.dorvovan.zms.cz.service.fault.dialogs;

import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.service.fault.components.CZFSBaseActionBag;
import com.dorvovan.zms.cz.service.fault.model.CZFSFaultModel;

import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JToolBar;

public abstract class CZFSBaseFaultViewFrame extends CZFWParentFrame
{
	protected CZFSFaultModel faultModel;
	protected JToolBar toolBar;
	protected JMenuBar menuBar;
	protected CZFSBaseActionBag actionBag;
	
	public CZFSBaseFaultViewFrame(String title,CZFSFaultModel faultModel)
	{
		super(title);
		this.faultModel = faultModel;
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
	}
	
	public void dispose()
	{
		// Nulling the model after disposing it means a second dispose call skips it.
		if (faultModel != null)
		{
			faultModel.dispose();
			faultModel = null;
		}
		toolBar = null;
		menuBar = null;
		actionBag = null;
		super.dispose();
	}
	
	/**
	 * reset and showFilter do nothing here; subclasses override them.
	 */
	public void reset(){;}
	
	public void showFilter(boolean show){;}
}
