/*
 * Builds the card voice performance-report dialog on CZSPerfReportsDialog, passing it the
 * "properties.voice" bundle name and the dialog type. The base dialog calls getTreeContainers for
 * the counter tree, getTitleString for the caption and getFakeHandle for a default handle.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.card;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.CardDefaultHandle;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.perf.dialogs.card.containers.CZSPerfCardVoiceChoiceContainer;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfReportsDialog;

import java.util.Vector;

import javax.swing.JFrame;

public class CZSPerfCardVoiceDialog extends CZSPerfReportsDialog {

	public CZSPerfCardVoiceDialog(CZFWContext context, JFrame parent, int dialogType)
	{
		//It is hard coding a properties filed property name.  this needs to be changed if properties fields move
		super(context, parent, "properties.voice", dialogType);
		
	}

	/**
	 * Holds a single voice choice container, built from a fresh createHandle() result and the
	 * bundle path and name kept by the base dialog.
	 */
	protected Vector getTreeContainers()
	{
		Vector containers = new Vector( 1 );
		containers.add(new CZSPerfCardVoiceChoiceContainer(this,createHandle(), getResBundlePath(), getResBundleName()));
		
		return containers;
	}
	
	public void fakeServerRequest()
	{
	}
	
	protected BaseHandle getFakeHandle()
	{
		System.out.println( "CZSPerfCardVoiceDialog.getFakeHandle()");
		return new CardDefaultHandle() ;
	}

	/**
	 * Joins four parts with single spaces: the title prefix, the word for the dialog type, the
	 * word for the handle's device type and this dialog's own title. The handle's type string is
	 * used directly as the key in the framework bundle.
	 */
	protected String getTitleString() {
		String deviceType = createHandle().getTypeAsString();
		return new StringBuffer()
				.append(CZRResBundle.getString("com.dorvovan.zms.cz.resources.", "properties.framework", "Dialog_Title_Prefix"))
				.append(" ")
				.append(CZRResBundle.getString("com.dorvovan.zms.cz.resources.", "properties.framework", getDialogTypeKey()))
				.append(" ")
				.append(CZRResBundle.getString("com.dorvovan.zms.cz.resources.", "properties.framework", deviceType ))
				.append(" ")
				.append(getDisplayString(getDialogTitleKey())).toString();
	}

	/**
	 * Opens the dialog in VIEW mode with a null context and a new frame.
	 */
	public static void main(String[] args)
	{
		new CZSPerfCardVoiceDialog(null, new JFrame(), CZFWBaseDialog.VIEW);
	}
	
}
