package com.dorvovan.zms.cz.service.config.components.v52;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.components.ig.CZSControlChannelOption;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Link id field that follows the selected control channel option: it becomes
 * read-only when no channel id is selected, and replaces its value with the new
 * channel id as long as the user has not changed it from the previous default.
 */
public class CZSv52LinkId extends CZFWTextAttribute implements ItemListener
{
	/**
	 * Three-digit numeric field; the resource string ID serves as both the attribute's name and
	 * its initial ZInteger value.
	 */
	public CZSv52LinkId()
	{
		super(new ZInteger(ID),
		new CZFWNumericTextField(3,3),
		"", ID);
	}
	public void itemStateChanged(ItemEvent e)   {

		// Only selections count; deselect events would otherwise reset the id.
		if(ItemEvent.SELECTED != e.getStateChange())return;
		// Any item that is not a control channel option counts as id 0, which makes the field
		// read-only.
		int newId=0;
		if(e.getItem() instanceof CZSControlChannelOption)
		{
			CZSControlChannelOption ctrlOpt=(CZSControlChannelOption)e.getItem();
			newId=ctrlOpt.getId();
		}
		setReadOnly((newId<1)? true:false);
		String newIdString=Integer.toString(newId);
		// The value is overwritten only while it still equals the last default. For example, with
		// default "0", choosing channel 5 sets "5", but if the user typed "7" it is kept.
		if(getValue().equals(currentDefaultLinkId))
		{
			setTypeValue(newIdString);
		}
		// Updated even when the user's value was kept, so the next comparison is against the
		// latest channel id.
		currentDefaultLinkId=newIdString;
	}
	private final static String ID = CZRResBundle.getString(
		"com.dorvovan.zms.cz.service.config.",
		"properties.components", "ID");
	/**
	 * Starts at "0", so the first selection replaces the value only if the field still reads "0".
	 */
	private String currentDefaultLinkId="0";
}
