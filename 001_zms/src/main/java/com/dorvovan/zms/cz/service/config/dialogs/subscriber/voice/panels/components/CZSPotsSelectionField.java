package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels.components;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSPotsPhysicalData;
import com.dorvovan.zms.cz.framework.components.CZFWTreeSelectionTextField;
import com.dorvovan.zms.cz.framework.components.tree.CZTTreeSelectionFilter;
import com.dorvovan.zms.cz.framework.model.CZFWBaseContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWCardContainer;
import com.dorvovan.zms.cz.framework.model.CZFWModelFactory;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;
import com.dorvovan.zms.cz.framework.model.CZFWPhysicalContainer;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.utils.CZSServiceUtils;

import javax.swing.JDialog;

/**
 * A field that can be used for selecting a logical interface group (line group id)
 * of a physical.  Will agregate physicals based on shelf, slot, and port.  A 
 * physical can only be selected if it is not used in a voice configuration and 
 * if it has a non-zero logical interface group.
 *
 */
public class CZSPotsSelectionField extends CZFWTreeSelectionTextField
{
    /**
     * Creates a <code>CZSPotsSelectionField</code>.
     *
     * @param owner The owner of this <code>CZSPotsSelectionField</code>.
     * @param device The device that this <code>CZSPotsSelectionField</code> applies to.
     */
    public CZSPotsSelectionField(JDialog owner, CZFWBaseDevice device)
    {
        super(owner, 3, 10, 10, 30, device, null, null, TITLE);
        // The card container reads the device through this field during validation, so it must be
        // set before the hierarchy is built and containers are created.
        obj = device;

        // The arguments are ignored by createHierarchy, so nulls and zero here have no effect.
        CZFWModelHierarchy hierarchy =  createHierarchy(null, null, 0);
        setHierarchy(hierarchy);

        setFilter(new PotsPhysicalFilter());

        showActionsOnTree(true);
    }

    public CZSPotsSelectionField(CZSPotsSelectionField that)
    {
        super(that);
        showActionsOnTree(true);
    }

    public void notify(Object object)
    {
        super.notify(object);
    }

    protected String getAttrString(Object object)
    {
        // Assumes the filter only lets POTS physicals through; any other data type throws
        // ClassCastException here.
        CSPotsPhysicalData data = (CSPotsPhysicalData) ((CZFWBaseObject)object).getData();
        return data.getLineGroupId().getCurrentValueAsString();
    }

    protected String getDisplayString(Object object)
    {
        CZFWBaseObject obj = (CZFWBaseObject)object;
        CSPhysicalData data = (CSPhysicalData) obj.getData();
        return CZSServiceUtils.getShelfSlotPortString(data);
    }
    
    private  CZFWModelHierarchy createHierarchy(String oid, String name, int localType)
   	{  
	    CZFWModelHierarchy hier = new CZFWModelHierarchy(new PotsModelFactory());
	
		// These device types hold physicals directly, with no card level in between.
		hier.addChildContainer("ZEdgeBH2A_Device", "physical");
		hier.addChildContainer("ZEdgeH2A_Device", "physical");
		hier.addChildContainer("ZRG_Device", "physical");
		hier.addChildContainer("MalcRaptorXP_Device", "physical");
		
		//some TX's have cards
		hier.addChildContainer("Device", "card");
		hier.addChildContainer("MxPots72_Card", "physical");
        hier.addChildContainer("Mx24PortVdsl2Pots_Card", "physical");
        hier.addChildContainer("MxBondedAdslPots_Card", "physical");
		hier.addChildContainer("Pots24Port_Card", "physical");
		hier.addChildContainer("Pots24Port900_Card", "physical");
		hier.addChildContainer("Pots48Port_Card", "physical");
		
		//MALC devices
		hier.addChildContainer("AdslPots48Port_Card", "potsPhysical");
		hier.addChildContainer("AdslPots96Port_Card", "potsPhysical");		
		hier.addChildContainer("BondedAdslPots_Card", "potsPhysical");
        hier.addChildContainer("AdslCTMalcPots64Port_Card", "potsPhysical");
        hier.addChildContainer("AdslAC6MalcPots_Card", "potsPhysical");
        hier.addChildContainer("MalcUlcs_Card", "potsPhysical");
        hier.addChildContainer("GshdslLifelinePots_Card", "physical");

		return hier;
   	}
    
    

    /**
     * A hierarchy factory that creates container in accordance with the 
     * CZSPotsSelectionField specifications.
     */
    private class PotsModelFactory extends CZFWModelFactory 
    {
        public CZFWBaseContainer createContainer(String type, CZFWBaseObject parent) 
        {
            if (type.equals("card")) 
            {
                return new CardContainer(CZSPotsSelectionField.this, parent);
            } 
            else if (type.equals("physical")) 
            {
                // Every "physical" container in this tree is limited to the "Pots_Physical" type.
                return new CZFWPhysicalContainer("Pots_Physical", parent);
            } 
            else 
            {
                return super.createContainer(type, parent);
            }
        }
    }

    /**
     * A filter that filters extracts unused physicals that contain a 
     * logical interface group.
     */
 
    
    private class PotsPhysicalFilter extends CZTTreeSelectionFilter
    {
        PotsPhysicalFilter()
        {
            addValidSuperType("Physical");
        }

        public boolean isAValidType(CZFWBaseObject obj)
        {
            boolean valid = false;
            if(super.isAValidType(obj))
            {
                CSPotsPhysicalData potsData = (CSPotsPhysicalData)obj.getData();
                int lgId = potsData.getLineGroupId().getCurrentValue();
               	// A missing in-use value counts as 2, the same as not used, so such physicals stay
               	// selectable.
               	int isUsedInVc = 2;
               	if (potsData.getIsUsedInVc() != null)
               	{
               		isUsedInVc = potsData.getIsUsedInVc().getCurrentValue();
               	}
               	
                // Only physicals with isUsedInVc equal to 2 and a non-zero line group id can be
                // selected; everything else stays visible but cannot be chosen.
                if(isUsedInVc == 2 && lgId !=0)
                {
                    valid = true;
                }
            }
            return valid;
        }
    }
 
    protected CZFWBaseObject obj;
    
    /**
     * A card container that filters empty slots and card that are incompatible
     * with a apots service.
     */
    private static class CardContainer extends CZFWCardContainer 
    {
        private final CZSPotsSelectionField field;

        /**
        * @param field The owning selection field.
        * @param parent The parent object.
        */
        public CardContainer(CZSPotsSelectionField field, CZFWBaseObject parent) 
        {
            super(parent);
            this.field = field;
            setShowEmptySlots(false);
        }

        /**
         * Validates POTS cards.  On MXK devices only MXK POTS cards are valid,
         * and on MALC devices only POTS or ULCS POTS cards are valid.  Other
         * devices keep the default validation.
         */
        public boolean validate(BaseData data)
        {
            boolean isValid = super.validate(data);    
            // Reads the device from the field's obj, which the copy constructor leaves unset.
            CZFWBaseDevice device = (CZFWBaseDevice) field.obj.getInstance("Device");
            String devType = device.getType();
            
            if (TypeUtils.isMxK(devType))
            {
            	// On MXK and MALC devices this replaces the base validation result instead of
            	// combining with it.
            	isValid = TypeUtils.isMxKPotsCard(data.getTypeAsString());
            }
            else if (TypeUtils.isMALC(devType))
            {
            	isValid = TypeUtils.isPotsCard(data.getTypeAsString()) || 
            			  TypeUtils.isUlcsPotsCard((CSCardData) data);
            }
            
            return isValid;
        }  
    }

    private static final String TITLE = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",  
            "properties.subscriber", "EndPointLgID");
    
}
