/*
 * Lets the user choose when an action runs: immediately, once, daily or weekly (the repeating
 * kinds only when the constructor allows them), plus an hour, a quarter-hour minute and a weekday.
 * The radio group's value is the schedule type, and a listener enables only the combo boxes that
 * type uses. Callers read the choice through the getters, which return -1 or null for parts the
 * type does not use. getScheduleDate turns the selection into a concrete time counted from now.
 */
package com.dorvovan.zms.cz.service.config.dialogs.common.panels;

import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Hashtable;

import javax.swing.Box;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

public class CZSScheduleActionPanel extends CZFWBasePanel {
    
	/**
	 * Holds the strings "0" to "23"; getHour parses the selected one back to an int.
	 */
	private JComboBox schHourCb;
	private JComboBox schMinCb;
	private JComboBox schWeekCb;
    
	/**
	 * Values are the schedule type numbers as strings, matching the comment in initialize.
	 */
	private CZFWRadioButtonGroup rb;
	
	
    public CZSScheduleActionPanel (boolean repeatedSchedulesAllowed) {
    	super ("Schedule Action");
    	
    	initialize (repeatedSchedulesAllowed);
    }
    
    /**
     * The map keys fix the radio values. Weekly and Daily are added only when repeats are allowed,
     * so otherwise the choices are just Once and Immediate.
     */
    private void initialize (boolean repeatedSchedulesAllowed) {
	    setLayout(new FlowLayout());
	    setBorder(new TitledBorder(""));
	    
	    JPanel leftPane = new JPanel();
	    leftPane.setLayout(new BorderLayout());
	    
	    Hashtable map = new Hashtable ();
	    
	    // schedule types: 0 immediate, 1 once, 2 daily, 3 weekly
	    if (repeatedSchedulesAllowed) {
		    map.put (new Integer (3), "Weekly");
		    map.put (new Integer (2), "Daily");
	    }
	    map.put (new Integer (1), "Once");
	    map.put (new Integer (0), "Immediate");	
	    rb = new CZFWRadioButtonGroup (map);
	    // Starts on Immediate, which matches the combo boxes below being created disabled.
	    rb.setValueAsSelected(String.valueOf(0));
	    rb.addAttributeChangeListener (new RadioButtonGroupListener());
	    
	    rb.setBorder(new EmptyBorder(0,0,0,0));
	    
	    JPanel timePane = new JPanel();
	 
 	
	    timePane.add(new JLabel("Hour:"));
	    schHourCb = new JComboBox();
	    for (int i =0; i <24; i++){
	    	schHourCb.addItem(new StringBuffer().append("").append(i).toString());
	    	
	    }
	    timePane.add(schHourCb);
	    schHourCb.setEnabled(false);
	    
	    timePane.add(new JLabel ("Min:"));
	    
	    schMinCb = new JComboBox();

	    schMinCb.addItem("0");
	    schMinCb.addItem("15");
	    schMinCb.addItem("30");
	    schMinCb.addItem("45");
	    
	    timePane.add(schMinCb);
	    schMinCb.setEnabled(false);
	    
	    timePane.add(new JLabel ("Day: "));
	    
	    schWeekCb = new JComboBox();
	    schWeekCb.addItem("SUN");
	    schWeekCb.addItem("MON");
	    schWeekCb.addItem("TUE");
	    schWeekCb.addItem("WED");
	    schWeekCb.addItem("THU");
	    schWeekCb.addItem("FRI");
	    schWeekCb.addItem("SAT");
	    schWeekCb.setEnabled(false);
	    
	    Calendar cal = new GregorianCalendar();
	    // DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7 and the items start at SUN, so
	    // subtracting one preselects today. On a Tuesday (3), index 2, TUE, is chosen.
	    schWeekCb.setSelectedIndex(cal.get(Calendar.DAY_OF_WEEK) - 1);
	    timePane.add(schWeekCb);
	    
	    leftPane.add(rb, BorderLayout.NORTH);
	    leftPane.add(timePane, BorderLayout.WEST);
	    
	 
	    JPanel rightPane = new JPanel();
	    rightPane.setLayout(new BorderLayout());
	    
        
	    add(leftPane, 0);
	    add(Box.createHorizontalStrut(450));
	    add(rightPane);
  }
    
    public int getScheduleType () {
    	return Integer.parseInt (rb.getSelectedValue());
    }
    
    
    /**
     * Gives -1 for Immediate; for the other types it gives the selected hour, 0 to 23.
     */
    public int getHour () {
    	if (getScheduleType() == 0)
    		return -1;
    	return Integer.parseInt ((String) schHourCb.getSelectedItem());
    }
    
    public int getMinute () {
    	if (getScheduleType() == 0)
    		return -1;
    	return Integer.parseInt ((String) schMinCb.getSelectedItem());
    }
    
    /**
     * Only Once and Weekly carry a day. Immediate and Daily give -1, and the others give the
     * Calendar constant for the chosen weekday; for example, WED gives Calendar.WEDNESDAY (4).
     */
    public int getCalendarDay() {
        if (getScheduleType() == 0 || 
            getScheduleType() == 2)
            return -1;
        
        return getDayOfWeek((String) schWeekCb.getSelectedItem());
    }
    
    public String getDayString() {
        if (getScheduleType() == 0 || 
            getScheduleType() == 2)
            return null;

        return (String) schWeekCb.getSelectedItem();
    }
    
    /**
     * Returns null for Immediate. Daily passes day -1, so only the hour and minute are applied to
     * today's date.
     */
    public Date getScheduleDate (){
        if (getScheduleType() == 0)
                return null;

        return convertTextToTime(getHour(), getMinute(), getCalendarDay());
    }
    
    /**
     * Starts from the current moment, overwrites hour and minute when they are not negative, and
     * always zeros seconds and milliseconds. When a day is given, the weekday is set within the
     * calendar's current week, and a result at or before now moves on seven days. Example: on
     * Wednesday at 10:00, WED 09:00 first resolves to today at 09:00, which is before now, so next
     * Wednesday at 09:00 is returned.
     */
    private Date convertTextToTime(int hour, int min, int day) {
      Calendar scheduledTime = new GregorianCalendar();
      if (hour>=0)
          scheduledTime.set(Calendar.HOUR_OF_DAY, hour);
      if(min>=0)
        scheduledTime.set(Calendar.MINUTE, min);
        scheduledTime.set(Calendar.SECOND, 0);
        scheduledTime.set(Calendar.MILLISECOND, 0);
      
      if (day>=0){
        scheduledTime.set(Calendar.DAY_OF_WEEK, day);
        
        if (scheduledTime.getTime().before(new GregorianCalendar().getTime()) || scheduledTime.getTime().equals(new GregorianCalendar().getTime())) {
            // bump ahead a week
            scheduledTime.add(Calendar.DATE, 7);
        } 
     }

      
       return scheduledTime.getTime();
    }

    /**
     * Matches, ignoring case, the three-letter labels used by schWeekCb; any other string gives
     * -1.
     */
    private int getDayOfWeek (String schWeek){

    	if (schWeek.equalsIgnoreCase("SUN"))
        return Calendar.SUNDAY;
        
    if (schWeek.equalsIgnoreCase("MON"))
        return Calendar.MONDAY;
    
    if (schWeek.equalsIgnoreCase("TUE"))
        return Calendar.TUESDAY;
    
    if (schWeek.equalsIgnoreCase("WED"))
        return Calendar.WEDNESDAY;
    
    if (schWeek.equalsIgnoreCase("THU"))
        return Calendar.THURSDAY;
    
    if (schWeek.equalsIgnoreCase("FRI"))
        return Calendar.FRIDAY;
    
    if (schWeek.equalsIgnoreCase("SAT"))
        return Calendar.SATURDAY;
    
    // Default
    return -1;
    }
    
    /**
     * Keeps the combo boxes in step with the schedule type: Immediate disables all three, Daily
     * enables hour and minute only, and Once and Weekly enable all three. Any other value leaves
     * them unchanged.
     */
    private class RadioButtonGroupListener implements PropertyChangeListener {
		public void propertyChange(PropertyChangeEvent e) {
			if (rb.getSelectedValue().equals(Integer.toString(0))) {
				schHourCb.setEnabled(false);
				schMinCb.setEnabled(false);
				if (schWeekCb != null) {
					schWeekCb.setEnabled(false);
				}
			} else if (rb.getSelectedValue().equals(Integer.toString(2))) {
				schHourCb.setEnabled(true);
				schMinCb.setEnabled(true);
				if (schWeekCb != null) {
					schWeekCb.setEnabled(false);
				}
			} else if ( 
			        (rb.getSelectedValue().equals(Integer.toString(3))) ||
			        (rb.getSelectedValue().equals(Integer.toString(1)))) {
			    
				schHourCb.setEnabled(true);
				schMinCb.setEnabled(true);
				if (schWeekCb != null) {
					schWeekCb.setEnabled(true);
				}
			}
		}
	} 
}
