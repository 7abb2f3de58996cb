/*
 * Builds a dialog that adds or edits an IP static route. Both constructors grow the base class's
 * size by 40 pixels wide and 50 high after the super call has set it. In ADD mode createHandle
 * builds a new route handle from the current user group and the routing domain handle of the
 * selected container's parent. In other modes it reuses the handle of the selected route.
 * getHierarchy places an identity panel and then the route panel directly under the root.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ip;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.IpRoutingDomainHandle;
import com.dorvovan.zms.common.handles.IpStaticRouteHandle;
import com.dorvovan.zms.cs.CsData.CSIpStaticRouteData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWIpStaticRouteContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.panels.CZSIdentityConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.ip.common.panels.CZSIpStaticRouteConfigPanel;

import java.util.Map;

/**
 * CZSIpStaticRouteConfigDialog
 *
 * Configuration dialog for an IP static route.
 */
public class CZSIpStaticRouteConfigDialog
	extends CZConfigDialog
{
	/**
	 *
	 * CZSIpStaticRouteConfig Dialog Constructor
	 *
	 */
	public CZSIpStaticRouteConfigDialog(CZFWContext context, javax.swing.JFrame parent, int dialogType)
	{
		// This constructor passes no preferences object, so the base class chooses them; only the
		// JDialog constructor uses DEF_PREFERENCES.
		super(context, parent, dialogType, "properties.ipStaticRoute");
		// enlarge the default dialog size
		setSize(getWidth() + 40, getHeight() + 50);
	}
	/**
	 *
	 * CZSIpStaticRouteConfig JDialog Constructor 
	 *
	 */
	public CZSIpStaticRouteConfigDialog(CZFWContext context, javax.swing.JDialog parent, int dialogType)
	{
		// The extra 40 by 50 pixels is added to whatever size the super call produced.
		super(context, parent, dialogType, "properties.ipStaticRoute", DEF_PREFERENCES);
		// enlarge the default dialog size
		setSize(getWidth() + 40, getHeight() + 50);
	}

	public static void main(String args[])
	{
		// Opens in MOD mode with a null context, using the frame held by the config service
		// instance.
		new CZSIpStaticRouteConfigDialog(null, com.dorvovan.zms.cz.service.config.CZSConfigService.instance().getFrame(), CZFWBaseDialog.MOD );
	}
	
	public BaseData createFakeData() {
		return new CSIpStaticRouteData();
	}

	protected BaseData createDataObject() {
		return new CSIpStaticRouteData( (IpStaticRouteHandle) createHandle() );
	}

	protected BaseHandle createHandle() {
		IpStaticRouteHandle handle = null;

		// ADD mode needs a CZFWIpStaticRouteContainer selected whose parent holds an
		// IpRoutingDomainHandle; otherwise the casts below throw ClassCastException.
		if( dialogType == CZFWBaseDialog.ADD )
		{
			com.dorvovan.zms.cz.framework.model.CZFWIpStaticRouteContainer obj =
				(CZFWIpStaticRouteContainer)context.getSelection(0);	// its parent holds the routing domain handle
			int groupId = com.dorvovan.zms.cz.user.CZUser.instance.getCurrentGroup();
			handle = new IpStaticRouteHandle(groupId, 0, (IpRoutingDomainHandle) obj.getParent().getHandle());
		}
		else
		{ // use the selected route's handle
			// In any mode other than ADD, the first selection must carry an IpStaticRouteHandle.
			handle =(IpStaticRouteHandle) context.getSelection( 0 ).getHandle();
		}
		return handle;
	}
	/**
	 * Both panels are added directly under CZFWHierarchy.root, identity first and route second.
	 */
	protected CZFWHierarchy getHierarchy(final Map attrList) {
		final CZFWHierarchy h = new CZFWHierarchy();
		
		h.addChild( CZFWHierarchy.root,
			new CZSIdentityConfigPanel( attrList, getDialogType(), this ) );
			
		// The route panel also gets the context and this dialog; the identity panel gets only the
		// dialog.
		CZSIpStaticRouteConfigPanel routePanel =
			new CZSIpStaticRouteConfigPanel( attrList, getDialogType(),
				getContext(), this );
		h.addChild( CZFWHierarchy.root, routePanel );
			
		return h;
	}	
	/**
	 * All six flags are true; the field is static but not final, so it can be reassigned.
	 */
	protected static CZBaseConfigDialog.Preferences DEF_PREFERENCES =
		new CZBaseConfigDialog.Preferences(true, true, true, true, true, true);
}
