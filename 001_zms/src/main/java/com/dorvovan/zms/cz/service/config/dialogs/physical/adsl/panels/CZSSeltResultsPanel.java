/*
 * Lays out the settings and results of a test run: a numeric duration, combo boxes for expected
 * gauge and cable, a coded status field, a numeric time-left field and a completion timestamp,
 * each bound to a named value. The constructor passes the name key and "properties.adslPort" to
 * CZConfigPanel. addAttributes builds the six attributes in display order and gives each coded
 * field a freshly built map.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.adsl.panels;

import com.dorvovan.zms.common.types.ZBinaryDateAndTime;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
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

public class CZSSeltResultsPanel extends CZConfigPanel
{

    /**
     * Same key string as CZSDeltResultsPanel.
     */
    private final static String PANEL_NAME_KEY = "SELT_Test_Results";
	
    public CZSSeltResultsPanel(Map applicability,
                              int objectViewId,
                              CZFWPanelContainer panelContainer)
    {
        super(PANEL_NAME_KEY,"properties.adslPort",applicability,
              objectViewId,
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

       CZFWNumericTextField ntf = new CZFWNumericTextField(5,10);
       // Uses the four-argument CZFWTextAttribute constructor, without the trailing integer the
       // other attributes in this panel pass.
       CZFWTextAttribute ta=new CZFWTextAttribute(new ZInteger("seltDuration"),ntf,getPanelName(),
                      getDisplayString("SeltDuration"));
       addAttribute(ta);


       // These gauge codes are a subset of the segmentGauge codes in CZSAdslSeltLcPanel and use
       // the same label keys.
       Map map = new HashMap();
       map.put(new Integer(1),getString("UnKnown") );
       map.put(new Integer(24),getString("awg24") );
       map.put(new Integer(26),getString("awg26") );
       map.put(new Integer(1040),getString("metric40") );
       map.put(new Integer(1050), getString("metric50") );
       map.put(new Integer(2040),getString("metricJapan40") );
       map.put(new Integer(2050), getString("metricJapan50"));

       // Unlike the status field, this coded value goes to a CZFWComboBox, with true as its second
       // argument, wrapped in a CZFWComboBoxAttribute.
       CZFWComboBox cb = new CZFWComboBox(map,true);
       CZFWComboBoxAttribute cba =new CZFWComboBoxAttribute(new ZInteger("seltGaugeExpected"),cb,getPanelName(),
             getString("SeltGaugeExpected") );
       addAttribute(cba);

       // A fresh map is built rather than clearing the previous one, which the first combo box
       // already holds; seltCable has a single code, 1.
       map = new HashMap();
       map.put(new Integer(1),getString("real") );
       cb = new CZFWComboBox(map,true);
       cba =new CZFWComboBoxAttribute(new ZInteger("seltCable"),cb,getPanelName(),
             getString("SeltCable") );
       addAttribute(cba);

       // Status codes 1 to 10, shown through a CZFWEnumValueTextField, as the status is in
       // CZSDeltResultsPanel.
       map = new HashMap();
       map.put(new Integer(1),getString("InProgress") );
       map.put(new Integer(2),getString("StoppedInProgess") );
       map.put(new Integer(3),getString("Completed") );
       map.put(new Integer(4),getString("NotStarted"));
       map.put(new Integer(5),getString("ResultsCleared"));
       map.put(new Integer(6),getString("Aborted"));
       map.put(new Integer(7),getString("TimedOut"));
       map.put(new Integer(8),getString("UnSupported"));
       map.put(new Integer(9),getString("PortActive"));
       map.put(new Integer(10),getString("MeasurementsInvalid"));

        CZFWEnumValueTextAttribute etf = new CZFWEnumValueTextAttribute(
                                         new ZInteger("seltStatus"),
                                         new CZFWEnumValueTextField(map),
                                         getPanelName(),
                                         getString("SeltTestStatus"),
                                         2
                                                 );
        addAttribute(etf);

       int limit=10;
       // Declared as CZFWTextField so the same variable can also hold the plain text field created
       // for the timestamp below.
       CZFWTextField tf = new CZFWNumericTextField(5,limit);
               //read only
       ta = new CZFWTextAttribute(new ZInteger("seltTimeLeft"),
                                          tf,
                                          getPanelName(),
                                          getDisplayString("SeltTimeLeft"),
                                          2);
       addAttribute(ta);

       // tf is reused for the completion time, a ZBinaryDateAndTime, with the same 18 and 30
       // arguments as the completion field in CZSDeltResultsPanel.
       tf = new CZFWTextField(18,30);

       ta = new CZFWTextAttribute(
                                 new ZBinaryDateAndTime("seltTimeCompleted"),tf,getPanelName(),
                                 getDisplayString("SeltTimeCompleted"),
                                 2);
       addAttribute(ta);
    }
    
    
}
