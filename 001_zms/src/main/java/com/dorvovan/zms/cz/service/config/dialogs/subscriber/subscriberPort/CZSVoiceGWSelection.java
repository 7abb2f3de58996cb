/*
 * Sets up a voice-gateway subscriber port selection tree on top of CZSAbstractGWSelection, using
 * role 8 and a filter that accepts only SubscriberPort types. The hierarchy goes from Root to
 * region, then Region to Sechtor, and Device to SubscriberVoiceGW. An inner factory builds custom
 * containers for the Sechtor and SubscriberVoiceGW types. Each Sechtor object creates a port
 * validator once its data loads. A voice gateway container under a Sechtor uses that validator to
 * decide whether add applies and to add a port directly; under any other parent it opens the
 * physical-port picker.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.subscriberPort;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSSubscriberData;
import com.dorvovan.zms.cz.framework.components.tree.CZTTreeSelectionFilter;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;
import com.dorvovan.zms.cz.framework.model.CZFWS100A;
import com.dorvovan.zms.cz.framework.model.CZFWS100AContainer;
import com.dorvovan.zms.cz.framework.model.CZFWSubscriberVoiceGWContainer;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.resources.CZRResBundle;

/**
 * Tree selection of voice gateway subscriber ports.
 *
 * Only subscriber ports are click selectable.
 *
 */
public class CZSVoiceGWSelection extends CZSAbstractGWSelection
{
	public CZSVoiceGWSelection(CZFWComponentContainer parent, CSSubscriberData data)
	{
		// SELECT_VOICE is a static field, so it is already resolved from the resource bundle when
		// the constructor runs.
		super(parent,data,SELECT_VOICE);
	}

	        
	protected CZTTreeSelectionFilter createFilter()
	{
		CZTTreeSelectionFilter filter = new CZTTreeSelectionFilter();
		filter.addValidSuperType("SubscriberPort");
		return filter;
	}
	
	protected CZFWModelHierarchy createHierarchy()
	{
		CZFWModelHierarchy hierarchy = new CZFWModelHierarchy(new SubscriberModelFactory());
		hierarchy.addChildContainer ("Root",      "region");      // Region
		hierarchy.addChildContainer ("Region",    "Sechtor");
		hierarchy.addChildContainer ("Device",    "SubscriberVoiceGW");


		return hierarchy;
	}
	
	protected int getDeviceRole()
	{
		// The same role value 8 is passed to addSubscriberPort when a port is added under a
		// Sechtor.
		return 8;
	}

	
	/** An inner factory creating the sechtor and voice gateway containers
	 *
	 *
	 */
	private class SubscriberModelFactory extends CZSSubscriberPortSelection.SubscriberPortModelFactory
	{
		/**
		 * Only the Sechtor and SubscriberVoiceGW types get custom containers; every other type
		 * falls through to the base factory. The enclosing selection is passed in so the
		 * containers can call back into it.
		 */
		public CZFWBaseContainer createContainer(String type, CZFWBaseObject parent)
		{
			if(type.equals("Sechtor"))
			{
				return new SechtorContainer(CZSVoiceGWSelection.this,parent);
			}
			if(type.equals("SubscriberVoiceGW"))
			{
				return new VoiceGatewayContainer(CZSVoiceGWSelection.this,parent);
			}

			return super.createContainer(type, parent);
		}
	}

	private static class VoiceGatewayContainer extends CZFWSubscriberVoiceGWContainer
	{
		public VoiceGatewayContainer(CZSVoiceGWSelection selection,CZFWBaseObject parent)
		{
			super(parent);
			this.selection = selection;
		}

		/**
		 * Under a Sechtor this expects the parent to be a filteredSechtor whose data has loaded,
		 * because getPortValidator returns null before that. It adds the port with role 8, 1 and
		 * the port's lineGroupId, or only prints a message when no port was found. The method
		 * returns null on every path.
		 */
		public CZFWBaseDialog popupAddDlg(CZFWContext context)
		{
			if(CZFWModelUtils.isSechtor(getParent().getType()))
			{
				CZSPortValidator portValidator = 
						((PortValidator)getParent()).getPortValidator();
				if(portValidator.getPort() != null)
				{
					selection.addSubscriberPort(portValidator.getHandle(),8,
							1,portValidator.getPort().getLineGroupId().getCurrentValue());
				}
				else
				{
					System.out.println("There is no port retrieved for device");
				}
			}
			else
			{
				selection.popupSelectPhysical(getParent());
			}
			
			return null;
		}
		
		public boolean isAddApplicable()
		{
			// Under a Sechtor, add applies only when the validator accepts the port; under any
			// other parent, add always applies.
			if(CZFWModelUtils.isSechtor(getParent().getType()))
			{
				CZSPortValidator portValidator = ((PortValidator)getParent()).getPortValidator();
				return portValidator.validatePort();
			}
			return true;			
		}
		
		private final CZSVoiceGWSelection selection;
	}
	
	
	

	protected CZFWModelHierarchy getGwTreeHierarchy()
	{
		// Extends the base gateway tree so that DSL and ADSL cards also list their port
		// containers.
		CZFWModelHierarchy hier = super.getGwTreeHierarchy();

		hier.addChildContainer ("DSL_Card",    "physical"); 
		hier.addChildContainer ("Adsl_Card",   "adslPhysical");
		return hier;
		
	}


	private static class SechtorContainer extends CZFWS100AContainer
	{
		public SechtorContainer(CZSVoiceGWSelection selection, CZFWBaseObject parent)
		{
			super(parent);
			this.selection = selection;
		}
		
		/**
		 * Registers each new Sechtor as a data-loaded listener on this container, so that it
		 * builds its validator once loading finishes.
		 */
		public CZFWBaseObject createInstance(BaseData data)
		{
			filteredSechtor device =  new filteredSechtor(selection,data,this);
			addDataLoadedListener(device);
			return device;
		}
		private final CZSVoiceGWSelection selection;
	}
	

	
	
	private static class filteredSechtor extends CZFWS100A
	                                     implements PortValidator
	{

		public filteredSechtor(CZSVoiceGWSelection selection,BaseData data, CZFWBaseObject parent)
		{
			super(data, parent);
			
			this.selection = selection;
			parentLoaded   = false;
		}

		/**
		 * Runs once, because it first unregisters itself. It expands the node and builds a
		 * validator for SonetOC3_Physical ports. Only after that does it set parentLoaded, which
		 * gates revalidation in setData.
		 */
		public void dataLoaded(CZFWBaseObject obj)
		{
			obj.removeDataLoadedListener(this);
			expand();
			validator = new CZSPortValidator(this,"SonetOC3_Physical");
			parentLoaded = true;
		}

		public void setData(BaseData data)
		{
			super.setData(data);
			// Without the parentLoaded check, data arriving before dataLoaded would call
			// revalidate on a still-null validator.
			if (data != null && parentLoaded)
			{
				validator.revalidate();
			}
		}
		
		public CZSPortValidator getPortValidator()
		{
			return validator;
		}
		private final CZSVoiceGWSelection selection;
		private boolean parentLoaded;
		private CZSPortValidator validator;
	}
	
	
	private static String SELECT_VOICE  = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.subscriber", "SelectVoice");

}
