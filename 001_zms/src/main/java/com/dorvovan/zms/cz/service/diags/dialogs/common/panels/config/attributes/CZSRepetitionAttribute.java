package com.dorvovan.zms.cz.service.diags.dialogs.common.panels.config.attributes;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.resources.CZRResBundle;

/**
 * <code>CZFWTextAttribute</code> subclass used in conjunction with the repetition
 * component of the <code>CZSTestPanel</code>.
 * 
 */
public class CZSRepetitionAttribute extends CZFWTextAttribute 
{
	/**
	 * Creates the attribute with a panel name and display name.
	 */
	public CZSRepetitionAttribute
	(ZAnyType type, CZFWTextField panelComponent, String panelName, String displayName)
	{
		// All four constructors simply pass their arguments up to the parent; only validate adds
		// behavior.
		super(type, panelComponent, panelName, displayName);
	}
	
	/**
	 * Creates the attribute with a panel name, display name and access mode.
	 */
	public CZSRepetitionAttribute
	(
	 ZAnyType		 	type,
	 CZFWTextField		panelComponent,
	 String				panelName,
	 String				displayName,
	 int					op)
	 {
		super(type, panelComponent, panelName, displayName, op);
	 }
	 
	 /**
	  * Creates the attribute for the given type and component.
	  */
	 public CZSRepetitionAttribute(ZAnyType type, CZFWTextField panelComponent)
	 {
		 super(type, panelComponent);
	 }
	 
	 /**
	  * Creates the attribute for the given type, component and access mode.
	  */
	 public CZSRepetitionAttribute
	 (ZAnyType type, CZFWTextField panelComponent, int op)
	 {
		super(type, panelComponent, op);
	 }
	 
	 /**
	  * Test to confirm the value of the repetition is within the 
	  * appropriate range. The valid range is 1-10.
	  * 
	  * @return  true if the repetition is valid
	  */
	 public boolean validate() {
		 boolean valid = true;
		 // This assumes the component is a CZFWNumericTextField; any other CZFWTextField makes the
		 // cast throw.
		 int	repetition = ((CZFWNumericTextField) this.getPanelComponent()).getInteger();
		 // Only values from 1 to 10 are accepted; for example, 0 and 11 fail while 10 passes.
		 if(repetition <= 0 || repetition > 10) {
			 valid = false;
		 }
		 if(!valid)	{
			 // The error text is looked up in the diags error bundle under the key
			 // "invalidRepetition".
			 this.fireValidationError(CZRResBundle.getString("com.dorvovan.zms.cz.service.diags.", "properties.error", "invalidRepetition"));
		 }
		 return valid;
	 }
}
