package com.dorvovan.zms.cz.service.config.dialogs.common;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequestElement;
import com.dorvovan.zms.cz.service.config.CZSConfigService;

import java.util.Map;

/**
 * This is an abstract class that serves as the super class for 
 * peer config panels that make modify requests of themselves as 
 * opposed to including their attributes in the parent's request.
 * This class makes a request to the config service with itself
 * as the context. Listeners should be registered by subclasses
 * for all component changes and appropriate calls made to
 * the makeModifyRequest method to keep the modify request up to date.
 *
 **/
public abstract class CZPeerConfigPanel extends CZAbstractObjectConfigPanel
{

   /**
    *   This is the constructor for the class.
    * @param panelNameKey         the panel name resource key
    * @param resBundleName        the resource bundle for looking up the panel name key
    * @param applicabilityMap     the map for maintaining the applicability state for this panel
    * @param initialApplicability the initial applicability of this panel
    * @param dialogObject         the dialog object to which this panel belongs
    */
	public CZPeerConfigPanel( 
		String panelNameKey,
		String resBundleName,
		Map applicabilityMap,
		int initialApplicability,
		CZFWPanelContainer dialogObject ) 
	{
		super( panelNameKey, resBundleName, applicabilityMap, 
			   initialApplicability, dialogObject );
	}

	public CZPeerConfigPanel( 
		String panelNameKey,
		String resBundleName,
		Map applicabilityMap,
		int initialApplicability,
		CZFWPanelContainer dialogObject,
		CZFWContext context )
	{
		super( panelNameKey, resBundleName, applicabilityMap, 
			   initialApplicability, dialogObject, context );
	}

	public CZPeerConfigPanel( 
		String panelNameKey,
		String resBundleName,
		Map applicabilityMap,
		int initialApplicability,
		CZFWPanelContainer dialogObject,
		boolean addTheAttributes )
	{
		super( panelNameKey, resBundleName, applicabilityMap, 
			   initialApplicability, dialogObject, addTheAttributes );
	}

	/**
	 * Used when the config panel needs to create a subPanel.
	 */ 
	public CZPeerConfigPanel(
		String name,
		String resBundle, 
		CZAbstractObjectConfigPanel mainPanel )
	{
		super( name, resBundle, mainPanel );
	}

   /**
    * This function initializes the panel by creating all the components and laying it out.
    */
	protected void initPanel()
	{
		// Set the peer handle for the object
		if( ! ( ( CZFWBaseDialog )( getContainer() ) ).isTemplate() )
		{
			setPeerHandle();
		}
		
		super.initPanel();
	}

	public boolean needsPlatformFiltering()
	{
		return true;
	}
	
	/**
	 * Remember the handle of the peer when the panel is first initialized.
	 */
	protected void setPeerHandle()
	{
		// In simulation the handle stays null. Once set, it is never replaced, so the first
		// selection is the one kept.
		if( ! CZAAppController.SIMULATING ) 
		{
				if( peerHandle == null )
				{
					peerHandle = getContainer().getContext().getSelection( 0 ).getHandle();
				}
			
		}
	}
	
	protected BaseHandle getPeerHandle()
	{
		return peerHandle;			
	}


	/**
	 * Get the service element for submitting as part of a request
	 * Extend this class and override this method to add
	 * custom elements.
	 *
	 */
	public CZSServiceRequestElement getServiceRequestElement( byte requestType )
	{
		CZSServiceRequestElement reqElem = null;
		if( ! isTemplate() )
		{
			// 93 selects the get element and 91 the modify element; any other type, and any
			// template, gives null.
			if ( requestType == ZMSRequestTypes.GET )
			{
				reqElem = getServiceRequestElementForGet();
			}
			else if ( requestType == ZMSRequestTypes.MODIFY )
			{
				reqElem = getServiceRequestElementForModify();
			}
		}
		return reqElem;
	}

	/**
	 * If this panel has configured changes, issue a modify request to the controller.
	 * Subclasses should call this from their listeners when there is a change.
	 */
	public void makeModifyRequest()
	{
		// The modifier is created on first use and then reused.
		if ( objectModifier == null )
		{
			objectModifier = new ObjectModifier();
		}

		objectModifier.modify();
	}


	protected CZSServiceRequestElement getServiceRequestElementForModify()
	{
		return createServiceRequestElementForModify();
	}

	/**
	 * Get the CZSServiceRequestElement to use in a modification request for this panel.
	 * If the object has changed, the modification request element is created.
	 * protected access for this method allows subclasses of this panel type
	 * to trigger modification requests explictly
	 * by calling this method and submitting the returned request
	 * element with their own request.
	 */
	protected CZSServiceRequestElement createServiceRequestElementForModify()
	{
		CZFWLog.level2Trace( "CZPeerConfigPanel - createServiceRequestElementForModify()" );
		CZSServiceRequestElement reqElem = null;
		// In simulation, and whenever nothing changed, this returns null, so no request is sent.
		if( ! CZAAppController.SIMULATING )
		{
			CSEntityData dataObject = ( CSEntityData )getDataObject();
			if ( dataObject == null )
			{
				return null;
			}
			updateDataObjectFromPanel( dataObject );
	
			// Hidden attributes are applied after the panel values are copied, so they are part of
			// the change check below.
			setHiddenAttributes(dataObject);
			if(
			    ( dataObject.hasChanged() ) )
			{
				// if no name is set, take the name from the dialog's data object
				if( (dataObject.getName() == null) ||
				    ( dataObject.getName().getCurrentValueAsString().equals( "" ) ) )
				{
					// Assumes the container is a CZBaseConfigDialog whose data object has a name;
					// otherwise the cast or getName fails.
					CZBaseConfigDialog dlg =
					( CZBaseConfigDialog )( getContainer() );
					CSEntityData baseData = ( CSEntityData )( dlg.getDataObject() );
					dataObject.setName( baseData.getName().getCurrentValue() );
				}
	
				reqElem = new CZSServiceRequestElement( dataObject);
			}
	
		}
		return reqElem;
	}

	/**
	 * The modifier calls this, not getServiceRequestElementForModify, so subclasses can change
	 * what a panel sends on its own without changing what goes into a combined request.
	 */
	protected CZSServiceRequestElement getServiceRequestElementForModifyForPanel()
	{
		return createServiceRequestElementForModify();
	}

//	-----------------------------------------------------------
//		---	Inner Classes
//	-----------------------------------------------------------
	
	private class ObjectModifier
	{
		public void modify()
		{
			CZFWLog.level2Trace( "CZPeerConfigPanel - ObjectModifier::modify()" );
			CZSServiceRequestElement reqElem =
					getServiceRequestElementForModifyForPanel();
			
			if( reqElem != null )
			{
				CZSServiceRequest req = new CZSServiceRequest();
				req.add( reqElem );
				// 91 is the same modify type that getServiceRequestElement checks for.
				req.setRequestType( ZMSRequestTypes.MODIFY );
				
				CZSConfigService.instance().mod(  req, getObjectResponseHandler() );
				// Reports to the container that a panel sent its own request.
				getContainer().sentPanelRequest();
			}
		}
	}

	protected ObjectModifier objectModifier;

	protected BaseHandle peerHandle;
}
