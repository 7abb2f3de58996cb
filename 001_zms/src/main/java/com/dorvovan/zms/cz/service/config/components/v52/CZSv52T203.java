/*
 * Supplies a combo box whose choices are the integer values 10 to 300 in steps of 10. Each value
 * is labelled with text fetched from CZRResBundle under the key "T" followed by the value.
 * getItems fills the map on the first constructor call and stores it in a static field. Every
 * later construction skips the lookups and passes the same map to the superclass. The keys T100
 * through T300 in steps of 50 are also looked up by CZSv52T200, so those resource entries serve
 * both classes.
 */
package com.dorvovan.zms.cz.service.config.components.v52;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

public class CZSv52T203 extends CZFWComboBox
{
	/**
	 * Null until the first constructor call; afterwards it holds the single map passed to every
	 * instance's superclass constructor.
	 */
	private static Map itemMap;

	public CZSv52T203()
	{
		// getItems is static, so it can run inside the super(...) argument before any instance
		// field exists.
		super( getItems() );
	}

	private static Map getItems()
	{
		// Short-circuits after the first build, so the 30 resource lookups run once per loaded
		// class rather than once per combo box.
		if ( null != itemMap ) return itemMap;

		// The values are 10 × k for k from 1 to 30, giving 30 entries; for instance, k = 15 puts
		// 150 under the T150 label. The key is written out by hand on every line, so each value
		// needs its own "T" key in the resources.
		itemMap = new HashMap();
		itemMap.put ( new Integer(10), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","T10") );
		itemMap.put ( new Integer(20), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","T20") );
		itemMap.put ( new Integer(30), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","T30") );
		itemMap.put ( new Integer(40), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","T40") );
		itemMap.put ( new Integer(50), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","T50") );
		itemMap.put ( new Integer(60), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","T60") );
		itemMap.put ( new Integer(70), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","T70") );
		itemMap.put ( new Integer(80), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","T80") );
		itemMap.put ( new Integer(90), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","T90") );
		itemMap.put ( new Integer(100), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","T100") );
		itemMap.put ( new Integer(110), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","T110") );
		itemMap.put ( new Integer(120), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","T120") );
		itemMap.put ( new Integer(130), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","T130") );
		itemMap.put ( new Integer(140), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","T140") );
		itemMap.put ( new Integer(150), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","T150") );
		itemMap.put ( new Integer(160), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","T160") );
		itemMap.put ( new Integer(170), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","T170") );
		itemMap.put ( new Integer(180), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","T180") );
		itemMap.put ( new Integer(190), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","T190") );
		itemMap.put ( new Integer(200), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","T200") );
		itemMap.put ( new Integer(210), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","T210") );
		itemMap.put ( new Integer(220), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","T220") );
		itemMap.put ( new Integer(230), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","T230") );
		itemMap.put ( new Integer(240), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","T240") );
		itemMap.put ( new Integer(250), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","T250") );
		itemMap.put ( new Integer(260), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","T260") );
		itemMap.put ( new Integer(270), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","T270") );
		itemMap.put ( new Integer(280), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","T280") );
		itemMap.put ( new Integer(290), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","T290") );
		itemMap.put ( new Integer(300), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","T300") );
		
		// The same map object is returned on every call. Because getItems is private, only this
		// class's constructor receives it.
		return itemMap;
	}
}
