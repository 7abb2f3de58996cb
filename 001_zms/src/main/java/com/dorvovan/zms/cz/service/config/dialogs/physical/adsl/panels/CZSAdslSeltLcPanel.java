/*
 * Lays out three attributes describing one segment of a line: a numeric length field and two coded
 * fields, gauge and type, each bound to a ZInteger named by its key. The constructor passes the
 * fixed panel name and "properties.adslPort" to CZConfigPanel, and addAttributes builds and
 * registers the fields in the order they appear.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.adsl.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.HashMap;
import java.util.Map;

/** 
 * UI component that holds the panel attributes 
 */

public class CZSAdslSeltLcPanel extends CZConfigPanel
{
    /**
     * Panel name handed to the superclass; each attribute built below is also given
     * getPanelName().
     */
    private final static String PANEL_NAME = "AdslSeltLc";

    public CZSAdslSeltLcPanel(Map applicability,
                              int objectViewId,
                              CZFWPanelContainer panelContainer)
    {
        super(PANEL_NAME, "properties.adslPort",
              applicability, objectViewId, panelContainer);

    }

    /**
     * Returns false, so this panel answers no to the platform-filtering check, unlike
     * CZSAdslSeltlnfPanel, which overrides applyPlatformFilter instead.
     */
    public boolean needsPlatformFiltering()
    {
        return false;
    }


    protected void addAttributes()
    {


        int limit=10;
        // The numeric field is held as its CZFWTextField base type; 5 and limit are passed
        // straight to its constructor.
        CZFWTextField nutf = new CZFWNumericTextField(5,limit);
            // The length label comes from getDisplayString, while the two coded attributes below
            // take their labels from getString.
            CZFWTextAttribute ta = new CZFWTextAttribute(
                               new ZInteger("segmentLength"),nutf,getPanelName(),
                               getDisplayString("SegmentLength"),
                               1);
            addAttribute(ta);

        // Maps each integer gauge code to the label getString returns; the codes fall in three
        // bands, 19 to 26, 1032 to 1090 and 2032 to 2090, plus 1 for the unknown entry.
        HashMap map = new HashMap();
        map.put(new Integer(1),getString("UnKnown") );
        map.put(new Integer(19),getString("awg19") ); 
        map.put(new Integer(22),getString("awg22") );  
        map.put(new Integer(24),getString("awg24") );  
        map.put(new Integer(26),getString("awg26"));
        map.put(new Integer(1032),getString("metric32"));
        map.put(new Integer(1040),getString("metric40"));
        map.put(new Integer(1050),getString("metric50"));
        map.put(new Integer(1063),getString("metric63"));
        map.put(new Integer(1090),getString("metric90"));
        map.put(new Integer(2032),getString("metricJapan32"));
        map.put(new Integer(2040),getString("metricJapan40"));
        map.put(new Integer(2050),getString("metricJapan50"));
        map.put(new Integer(2065),getString("metricJapan65"));
        map.put(new Integer(2090),getString("metricJapan90"));

        // The map goes to a CZFWEnumValueTextField, which is bound to the segmentGauge value under
        // the SegmentGauge label.
        CZFWEnumValueTextAttribute etf = new CZFWEnumValueTextAttribute(
                                         new ZInteger("segmentGauge"),
                                         new CZFWEnumValueTextField(map),
                                         getPanelName(),
                                         getString("SegmentGauge"),
                                         1
                                         );
        addAttribute(etf);

        
        // A new map is built for segment type rather than clearing the gauge map, which has
        // already been handed to the gauge field; the type codes run from 1 to 3.
        map = new HashMap();
        map.put(new Integer(1),getString("NotPresent") ); 
        map.put(new Integer(2),getString("InLine") );  
        map.put(new Integer(3),getString("bridgeTap") );

        etf = new CZFWEnumValueTextAttribute(
                                         new ZInteger("segmentType"),
                                         new CZFWEnumValueTextField(map),
                                         getPanelName(),
                                         getString("SegmentType"),
                                         1);
        addAttribute(etf);
       
    }
    
   
    
}
