/*
 * Supplies a combo box whose choices are the integer values 100 to 1000 in steps of 50. Each value
 * is labelled with text fetched from CZRResBundle under the key "T" followed by the value. The map
 * is built on the first constructor call and cached in a static field. Every instance then passes
 * that one map object to the superclass.
 */
package com.dorvovan.zms.cz.service.config.components.v52;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

public class CZSv52T200 extends CZFWComboBox
{
	/**
	 * Null until the first constructor call; afterwards it holds the single map passed to every
	 * instance's superclass constructor.
	 */
	private static Map itemMap;

	public CZSv52T200()
	{
		super( getItems() );
	}

	private static Map getItems()
	{
		// Every call after the first returns at once, so the 19 resource lookups below happen only
		// once per loaded class.
		if ( null != itemMap ) return itemMap;

		itemMap = new HashMap();
		// The values are 100 + 50 × i for i from 0 to 18, giving (1000 − 100) / 50 + 1 = 19
		// entries. Adding a value means adding both the number and a matching "T" key in the
		// resources; for example, 1050 would need T1050.
		itemMap.put ( new Integer(100), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","T100") );
		itemMap.put ( new Integer(150), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","T150") );
		itemMap.put ( new Integer(200), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","T200") );
		itemMap.put ( new Integer(250), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","T250") );
		itemMap.put ( new Integer(300), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","T300") );
		itemMap.put ( new Integer(350), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","T350") );
		itemMap.put ( new Integer(400), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","T400") );
		itemMap.put ( new Integer(450), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","T450") );
		itemMap.put ( new Integer(500), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","T500") );
		itemMap.put ( new Integer(550), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","T550") );
		itemMap.put ( new Integer(600), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","T600") );
		itemMap.put ( new Integer(650), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","T650") );
		itemMap.put ( new Integer(700), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","T700") );
		itemMap.put ( new Integer(750), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","T750") );
		itemMap.put ( new Integer(800), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","T800") );
		itemMap.put ( new Integer(850), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","T850") );
		itemMap.put ( new Integer(900), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","T900") );
		itemMap.put ( new Integer(950), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","T950") );
		itemMap.put ( new Integer(1000), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","T1000") );
		
		return itemMap;
	}
}
