package com.dorvovan.zms.cz.service.admin.dialogs.operators.panels;

import com.dorvovan.zms.ads.AdsData.ADSOperatorData;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.admin.CZSAdminService;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.DateFormatSymbols;
import java.util.BitSet;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Map;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

/**
 * Panel for choosing the weekdays and time of day an operator account is active. Its state lives
 * in the "Every Day" and "Any Time" checkboxes plus a BitSet of selected weekdays.
 */
public class CZOperatorDayTimePanel extends CZConfigPanel  {


    //resource key of this panel

    private static final String PANEL_NAME_KEY = "Dayandtime";

    // Hold on the checkbox for enable the day of week and time of day.
    //Also enable each checkbox for the weekday
    private JCheckBox cboxDayEnable;
    private JCheckBox cboxTimeEnable;
    /**
     * One bit per weekday, bits 0 to 6, matching the cboxDays array index. It is written back to
     * the data object unchanged by setSpecialAttributeValues.
     */
    private BitSet datesets;
    private JCheckBox [] cboxDays;

    public static final String STR_DATE_ENABLE = "DateEnable";
    public static final String STR_TIME_ENABLE = "TimeEnable";

    /**
     *	Number of days in a week.
     */
    public static final int INT_DAYS_WEEK = 7;
////////// End of Members and Components //////

    /**
     * Constructor
     */
    public CZOperatorDayTimePanel(Map applicability,
            int op,
            CZFWPanelContainer container,
            CZFWContext context) {
        // addAttributes is expected to run from the superclass constructor, because resetDefaults
        // below already uses the checkboxes it creates.
        super(PANEL_NAME_KEY, "properties.operator", applicability, op, container, context);


        // Create border using the title of the panel
        TitledBorder titleBorder = new TitledBorder(LineBorder.createGrayLineBorder(), "Account Active Date and Time");
        setBorder(titleBorder);
        resetDefaults();
    }

    /**
     *  Will set the default values of the fields
     */
    public void resetDefaults() {

        //If add operator mode, then check both "every day" and "any time".
        if (isAdd())
        {
            cboxDayEnable.setSelected(false);
            // Clearing the box first means doClick always leaves it selected and always fires its
            // action listeners, whatever the prior state was.
            cboxDayEnable.doClick();
            cboxTimeEnable.setSelected(false);
            cboxTimeEnable.doClick();
        }
        //If modify, will display the current selection.
        else
        {
            ADSOperatorData d = (ADSOperatorData)
            context.getSelection(0).getData();

            // 1 means "any day". Any other value means the individual day bits apply.
            int value = d.getAnyDayEnable().getCurrentValue();
            BitSet set = d.getDateSelection().getCurrentValue();
            // The BitSet from the data object is kept by reference, so changes made to it through
            // this panel affect the same object.
            datesets = set;

            // Cleared first so that doClick below turns it on rather than toggling it off.
            cboxDayEnable.setSelected(false);
            // Only seven bits are read, indices 0 to 6. Bits beyond that are ignored.
            if ( value != 1)
            {
                for (int i = 0; i < INT_DAYS_WEEK; i++)
                    cboxDays[i].setSelected(set.get(i));
            }
            else
            {
                cboxDayEnable.doClick();
            }

            value = d.getAnyTimeEnable().getCurrentValue();
            cboxTimeEnable.setSelected(false);
            if (value == 1)
            {
                cboxTimeEnable.doClick();
            }
        }


    }


    /**
     * This method is used to allow panels to set attributes directly on the
     * data, if necessary. This is called after all the attributes are applied.
     */
    public void setSpecialAttributeValues(BaseData dataObject)
    {
        ADSOperatorData d = (ADSOperatorData) dataObject;
        int value;

        // Unchecked maps to 2, not 0, matching the 1 or 2 convention read back in resetDefaults.
        value = cboxDayEnable.isSelected() ? 1 :
            2;
        d.setAnyDayEnable(value);
        for (int i = 0; i < INT_DAYS_WEEK; i++)
            datesets.set(i, cboxDays[i].isSelected());
        d.setDateSelection(datesets);
        value = cboxTimeEnable.isSelected() ? 1 :
            2;
        d.setAnyTimeEnable(value);
        // With "Any Time" selected, the start and end times are zeroed, so the stored time window
        // is 00:00 to 00:00.
        if (value == 1)
        {
            d.setTimeStartHour(0);
            d.setTimeStartMin(0);
            d.setTimeEndHour(0);
            d.setTimeEndMin(0);
        }

    }

    /**
     * This method creates all the attributes that will be on this panel
     */
    protected void addAttributes()
    {
        JPanel panel = new JPanel();

        GridBagLayout layout = new GridBagLayout();
        panel.setLayout(layout);

        GridBagConstraints c = new GridBagConstraints();
        c.anchor = GridBagConstraints.WEST;
        c.fill = GridBagConstraints.BOTH;


        cboxDayEnable = new JCheckBox("Every Day");
        // One checkbox is created per weekday for the panel.add calls below.
        cboxDays = new JCheckBox[INT_DAYS_WEEK];
        String[] dayNames = new DateFormatSymbols().getShortWeekdays();
        for (int i = 0; i < INT_DAYS_WEEK; i++)
            cboxDays[i] = new JCheckBox(dayNames[i + 1]);
        datesets = new BitSet();


        // First do the day of the week.  Use the string key lable instead of the display.
        cboxDayEnable.setActionCommand(STR_DATE_ENABLE);

        // Layout is three rows: the "Every Day" box on row 0, days 0 to 3 on row 1 and days 4 to 6
        // on row 2.
        c.gridx = 0;
        c.gridy = 0;
        c.insets = new Insets(5, 0, 0, 5);
        panel.add(cboxDayEnable, c);

        c.gridx = 0;
        c.gridy = 1;
        c.insets = new Insets(0, 10, 0, 0);
        panel.add(cboxDays[0], c);

        c.gridx = 1;
        c.gridy = 1;
        panel.add(cboxDays[1], c);

        c.gridx = 2;
        c.gridy = 1;
        panel.add(cboxDays[2], c);

        c.gridx = 3;
        c.gridy = 1;
        panel.add(cboxDays[3], c);

        c.gridx = 0;
        c.gridy = 2;
        c.insets = new Insets(0, 10, 0, 0);
        panel.add(cboxDays[4], c);

        c.gridx = 1;
        c.gridy = 2;
        panel.add(cboxDays[5], c);

        c.gridx = 2;
        c.gridy = 2;
        panel.add(cboxDays[6], c);

        // Then do the time of the day.
        Calendar calendar = new GregorianCalendar();
        // This calls set(year, month, date, hourOfDay, minute), so it sets year 0, month 0, day 0
        // and midnight. Seconds and milliseconds are left at their current values.
        calendar.set(0,0,0,0,0);
        Date date = calendar.getTime();


        cboxTimeEnable = new JCheckBox("Any Time");

        // Rows 3 and 4 hold the time section, below the three weekday rows.
        c.gridx = 0;
        c.gridy = 3;
        c.insets = new Insets(5, 0, 0, 5);
        panel.add(cboxTimeEnable, c);

        //from time
        c.gridx = 0;
        c.gridy = 4;
        c.insets = new Insets(0, 20, 0, 0);
        panel.add(new JLabel("Begin:"),c);



        //to time
        c.gridx = 2;
        c.gridy = 4;
        c.insets = new Insets(0, 30, 0, 0);
        panel.add(new JLabel("End:"),c);

        calendar= new GregorianCalendar();
        calendar.set(0,0,0,0,0);
        date= calendar.getTime();

        add(panel);
        // Sizing is computed from the inner panel after all components have been added.
        computeSize(null, panel);
    }

    /**
     * needed to fulfill contract of superclass
     */
    protected CZSService getService()
    {
        return CZSAdminService.instance();
    }

    /**
     * used by strings.
     * needs to fulfill contract of superclass
     */
    protected String getResBundlePath()
    {
        return "com.dorvovan.zms.cz.service.admin.";
    }

}
