package com.dorvovan.zms.cz.service.config.dialogs.common;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequestElement;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;

import java.util.List;
import java.util.Map;

/**
 * This is an abstract class that serves as the super class for 
 * a peer config panel that serves as a member of the same list
 * as its context. The config panel uses the peer handle in a
 * list request and populates itself with the attributes
 * obtained from the first object in the list.
 *
 **/
public abstract class CZPeerListConfigPanel extends CZPeerConfigPanel
{

   /**
    * This is the constructor for the class.
    */
	public CZPeerListConfigPanel( 
		String panelNameKey,
		String resBundleName,
		Map applicabilityMap,
		int initialApplicability,
		CZFWPanelContainer dialogObject )
	{
		super( panelNameKey, resBundleName, applicabilityMap, 
			   initialApplicability, dialogObject );
	}
	

	/**
	 * There is no configured state when the peer is a member
	 * of the list represented by the config panel's handle. 
	 */
	protected CZSServiceRequestElement createServiceRequestElementForGet()
	{
		makeListRequest();
		return null;
	}


	/**
	 * Override this method in subclasses as necessary to specify
	 * a filter for the list request.
	 */
	protected BaseFilter getFilterForListRequest()
	{
		// The default filter matches objects of the same type as this panel's handle.
		BaseFilter filter = 
				new BaseFilter( getHandle().getTypeAsString() );
		return filter;
	}

	/**
	 * A default implementation that can be used if no parameters
	 * are required in the request.
	 */
	protected void makeListRequest()
	{
		BaseFilter filter = getFilterForListRequest();
		// The list is requested from the peer handle, which is null in simulation and in template
		// dialogs.
		CZSListDelegate delegate = 
			new CZSListDelegate( getPeerHandle(), filter );
		delegate.setRequestContainer( getContainer() );
		delegate.setComponent( getContainer().getParentComponent() );
		// With notify on error set, errors from the list request are reported by the delegate, not
		// by this panel.
		delegate.setNotifyOnError( true );
		delegate.addNotificationListener
			( new CZFWNotifyListener()
			{
				public void notify( Object list )
				{
					listReceived( ( List )list );
				}
			});
		delegate.list();
	}
	
	/**
	 * The behavior of the default implementation is to display
	 * an error message if the list is empty. Otherwise, the
	 * panel is populated from the first object in the list.
	 * A null list is ignored.
	 */
	protected void listReceived( List list )
	{
		if ( list == null )
		{
			return;
		}
		if( list.size() != 0 )
		{
			// Only the first element is used; any others are ignored.
			updatePanelFromDataObject( ( CSEntityData )( list.get( 0 ) ) );
		}
		else
		{
			CZFWOptionDialog.showError( getContainer().getParentComponent(),
										new StringBuffer().append(
										CZRResBundle.getString(
										"com.dorvovan.zms.cz.service.config.", "properties.error", "peerListRequestEmpty" ) )
										.append( " " ).append( getHandle().getTypeAsString() )
										.toString() );
		}
	}


}
