/*
 * Builds a dialog that adds an IP net-to-media entry. createDataObject wraps the handle from
 * createHandle in a CSIpNetToMediaData. That handle is built only in ADD mode, from the current
 * user group and the logical handle of the selected container's parent. In any other mode it
 * prints a message and returns null. The whole form is one CZSIpNetToMediaConfigPanel.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ip;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.IpLogicalHandle;
import com.dorvovan.zms.common.handles.IpNetToMediaHandle;
import com.dorvovan.zms.cs.CsData.CSIpNetToMediaData;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.model.CZFWIpNetToMediaContainer;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.dialogs.ip.common.panels.CZSIpNetToMediaConfigPanel;

import java.util.Map;

import javax.swing.JFrame;

/**
	* CZSIpNetToMedia Dialog
	*
	*/
public class CZSIpNetToMediaDialog
	extends com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog
{
	/**
	*
	* CZSIpNetToMedia Dialog Constructor
	*
	*/
	public CZSIpNetToMediaDialog(com.dorvovan.zms.cz.framework.context.CZFWContext context, javax.swing.JFrame parent, int dialogType)
	{
		super(context, parent, dialogType, "properties.ipNetToMedia");

	}
	/**
	*
	* CZSIpNetToMedia JDialog Constructor
	*
	*/
	public CZSIpNetToMediaDialog(com.dorvovan.zms.cz.framework.context.CZFWContext context, javax.swing.JDialog parent, int dialogType)
	{
		super(context, parent, dialogType, "properties.ipNetToMedia");
	}
	
	/**
	 * Returns a data object built with no handle.
	 */
	public BaseData createFakeData() {
		return new CSIpNetToMediaData();
	}

	/**
	* create the main panel
	*
	*/
	protected CZFWBasePanel createPanel(Map attrList)
	{
		// The panel gets the attribute map and dialog type, and null for its third argument.
		return new CZSIpNetToMediaConfigPanel( attrList, getDialogType(), null );	
	}

	protected BaseData createDataObject()
	{
		return new CSIpNetToMediaData( (IpNetToMediaHandle) createHandle() );
	}

	protected BaseHandle createHandle()
	{
		IpNetToMediaHandle handle = null;

		// Only ADD builds a handle; every other dialog type leaves handle null.
		if( getDialogType() == CZFWBaseDialog.ADD )
		{
			com.dorvovan.zms.cz.framework.model.CZFWIpNetToMediaContainer obj =
				(CZFWIpNetToMediaContainer)context.getSelection(0);	// its parent holds the logical handle
			int groupId = com.dorvovan.zms.cz.user.CZUser.instance.getCurrentGroup();
			// The selected object must be a CZFWIpNetToMediaContainer whose parent holds an
			// IpLogicalHandle, or these casts throw ClassCastException.
			handle = new IpNetToMediaHandle(groupId, 0, (IpLogicalHandle) obj.getParent().getHandle());
		}
		else
		{ // we cannot modify
			System.out.println("Can only do ADD");
		}
		return handle;

	}

	private String getString(String key)
	{
		// Looks keys up under the properties.ipNetToMedia section, the same name the constructors
		// pass to the base dialog.
		return CZRResBundle.getString("com.dorvovan.zms.cz.service.config.","properties.ipNetToMedia",key);
	}

	/**
	 * test of the container:
	 *
	 */
	public static void main(String []args)
	{
		// Opens the dialog in ADD mode with a null context and a new frame.
		CZSIpNetToMediaDialog dlg = new CZSIpNetToMediaDialog(null, new JFrame(), CZFWBaseDialog.ADD);	// test for add
		dlg.setVisible(true);
	}
}
