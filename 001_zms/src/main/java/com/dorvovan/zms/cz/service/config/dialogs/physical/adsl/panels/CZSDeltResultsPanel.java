/*
 * Shows two result attributes for a test: a coded status field bound to deltFailReason and a
 * date-and-time field bound to deltTimeCompleted. The constructor passes the name key and
 * "properties.adslPort" to CZConfigPanel, and addAttributes builds both fields in display order.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.adsl.panels;

import com.dorvovan.zms.common.types.ZBinaryDateAndTime;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.HashMap;
import java.util.Map;

/** 
 * UI component that holds the panel attributes 
 */

public class CZSDeltResultsPanel extends CZConfigPanel
{
    /**
     * Same key string as CZSSeltResultsPanel, so both panels pass one name to the superclass.
     */
    private final static String PANEL_NAME_KEY = "SELT_Test_Results";

    public CZSDeltResultsPanel(Map applicability,
                              int objectViewId,
                              CZFWPanelContainer panelContainer)
    {
        super(PANEL_NAME_KEY,"properties.adslPort",
              applicability,objectViewId,
              panelContainer);

    }

    /**
     * Returns false, so this panel answers no to the platform-filtering check.
     */
    public boolean needsPlatformFiltering()
    {
        return false;
    }


    protected void addAttributes()
    {
        // Codes 1 to 17, without gaps, each mapped to the label getString returns; a value outside
        // this range has no entry in the map.
        HashMap map = new HashMap();
        map.put(new Integer(1),getString("None") ); 
        map.put(new Integer(2),getString("Success") );  
        map.put(new Integer(3),getString("InProgress") );  
        map.put(new Integer(4),getString("UnSupported"));
        map.put(new Integer(5),getString("CannotRun"));
        map.put(new Integer(6),getString("Aborted"));
        map.put(new Integer(7),getString("Failed"));
        map.put(new Integer(8),getString("IllegalMode"));
        map.put(new Integer(9),getString("AdminUp"));
        map.put(new Integer(10),getString("TableFull"));
        map.put(new Integer(11),getString("NoResources"));
        map.put(new Integer(12),getString("InSufficientCapacity"));
        map.put(new Integer(13),getString("CrcError"));
        map.put(new Integer(14),getString("TimeOut"));
        map.put(new Integer(15),getString("UnExpectedContent"));
        map.put(new Integer(16),getString("Unknown"));
        map.put(new Integer(17),getString("NoPeerPresent"));

        // Bound to the deltFailReason value but labelled with the DeltTestStatus string.
        CZFWEnumValueTextAttribute etf = new CZFWEnumValueTextAttribute(
                                         new ZInteger("deltFailReason"),
                                         new CZFWEnumValueTextField(map),
                                         getPanelName(),
                                         getString("DeltTestStatus"),
                                         2);
        addAttribute(etf);

        // 18 and 30 are passed straight to CZFWTextField; this field shows a ZBinaryDateAndTime
        // value rather than a number.
        CZFWTextField nutf = new CZFWTextField(18,30);
          //no edit

        CZFWTextAttribute  ta = new CZFWTextAttribute(
                                 new ZBinaryDateAndTime("deltTimeCompleted"),
                                 nutf,getPanelName(),
                                 getDisplayString("DeltTimeCompleted"),
								 2 );
        addAttribute(ta);
       
    }

  
}
