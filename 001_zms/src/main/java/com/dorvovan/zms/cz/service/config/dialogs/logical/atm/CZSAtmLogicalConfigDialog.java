package com.dorvovan.zms.cz.service.config.dialogs.logical.atm;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.ATMLogicalHandle;
import com.dorvovan.zms.cs.CsData.CSATMLogicalData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.panels.CZSInterfaceIdentityPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.panels.CZSInterfaceStatusPanel;
import com.dorvovan.zms.cz.service.config.dialogs.logical.atm.panels.CZSAtmLogicalAdminPanel;
import com.dorvovan.zms.cz.service.config.dialogs.logical.atm.panels.CZSAtmLogicalFarEndPanel;
import com.dorvovan.zms.cz.service.config.dialogs.logical.atm.panels.CZSAtmLogicalIlmiPanel;

import java.util.Map;

import javax.swing.JFrame;

/**
 * Configuration dialog for a logical ATM interface, built from five panels added to the root of
 * one hierarchy.
 */
public class CZSAtmLogicalConfigDialog extends CZConfigDialog
{
	private CSATMLogicalData data;

	/**
	 * Constructor.
	 * 
	 * @param context
	 *            The context holding the selection for which to display the dialog.
	 * @param parent
	 *            The parent frame of the dialog.
	 * @param dialogType
	 *            The type of dialog.
	 */

	public CZSAtmLogicalConfigDialog( CZFWContext context, JFrame parent, int dialogType )
	{
		super( context, parent, dialogType, "properties.atmLogical" );
	}

	/**
	 * Builds a data object that is not tied to any selection, with only the far-end neighbour
	 * address and interface name filled in.
	 */
	public BaseData createFakeData()
	{
		CSATMLogicalData logical = new CSATMLogicalData( new ATMLogicalHandle() );

		logical.setIfMyNeighborIpAddr( "203.0.113.213" );
		logical.setIfMyNeighborIfName( "enterprise" );

		return logical;
	}

	/**
	 * Returns the hierarchy of the dialog
	 * 
	 * @param attrList
	 *            The applicability map
	 * @return CZFWHierarchy
	 */
	protected CZFWHierarchy getHierarchy( Map attrList )
	{
		// The panels appear in the order they are added here: status, identity, administration,
		// ILMI, far end.
		CZFWHierarchy h = new CZFWHierarchy();

		h.addChild( CZFWHierarchy.root, new CZSInterfaceStatusPanel( attrList, dialogType, this ) );
		h.addChild( CZFWHierarchy.root, new CZSInterfaceIdentityPanel( attrList, dialogType, this ) );
		h.addChild( CZFWHierarchy.root, new CZSAtmLogicalAdminPanel( attrList, getDialogType(), this ) );
		h.addChild( CZFWHierarchy.root, new CZSAtmLogicalIlmiPanel( attrList, getDialogType(), this ) );
		h.addChild( CZFWHierarchy.root, new CZSAtmLogicalFarEndPanel( attrList, getDialogType(), this ) );

		return h;
	}

	/**
	 * Returns a data object
	 * 
	 * @return BaseData
	 */
	protected BaseData createDataObject()
	{
		// The handle comes from the first selected object, so the context must hold at least one
		// selection whose handle is an ATMLogicalHandle.
		return ( new CSATMLogicalData( (ATMLogicalHandle) createHandle() ) );
	}

	/**
	 * Returns the handle of the first selected object
	 * 
	 * @return ATMLogicalHandle
	 */
	protected BaseHandle createHandle()
	{
		ATMLogicalHandle handle;

		// Only selection 0 is read; any further selected objects are ignored here. A handle of
		// another type fails the cast with a ClassCastException.
		handle = (ATMLogicalHandle) context.getSelection( 0 ).getHandle();

		return handle;
	}

	public static void main( String[] args )
	{
		// Passes a null context, so any call to createHandle on this instance would fail with a
		// NullPointerException.
		new CZSAtmLogicalConfigDialog( null, new JFrame(), CZFWBaseDialog.MOD );
	}
}
