/*
 * Builds the device alarm panel: four Enabled/Disabled radio rows, one for each bit of the
 * "alarmLevelsEnabled" bit set, with bit 0 for critical, 1 for major, 2 for minor and 3 for
 * warning. The constructor passes the panel key and the "properties.device" resource prefix to
 * CZConfigPanel. addAttributes then builds the rows. Each row has its own ZBitSet and radio group,
 * and all of them read one shared value table.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.common.panels;

import com.dorvovan.zms.common.types.ZBitSet;
import com.dorvovan.zms.cz.framework.attributes.CZFWBitSetAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Hashtable;
import java.util.Map;

public class CZDeviceAlarmConfigPanel extends CZConfigPanel
{
	private static final String PANEL_NAME_KEY = "AlarmConfig";

	public CZDeviceAlarmConfigPanel( Map applicability, int op, CZFWPanelContainer container, CZFWContext context )
	{
		super( PANEL_NAME_KEY, "properties.device", applicability, op, container, context );
	}
	
	protected void addAttributes()
	{
		// One table serves all four radio groups. Keys 0 and 1 are the two values each group
		// offers, shown as Disabled and Enabled.
		Hashtable yesNoHt = new Hashtable();
		yesNoHt.put( new Integer( 0 ), getString( "Disabled" ) );
		yesNoHt.put( new Integer( 1 ), getString( "Enabled" ) );
		
		ZBitSet zbs = null;
		CZFWRadioButtonGroup rb;
		CZFWBitSetAttribute bsa;
		// Every row repeats the same steps with a fresh ZBitSet named "alarmLevelsEnabled". Only
		// the bit index passed to CZFWBitSetAttribute changes, so another level would follow the
		// pattern with index 4.
		zbs = new ZBitSet( "alarmLevelsEnabled" );
		rb = new CZFWRadioButtonGroup( yesNoHt );
		bsa = new CZFWBitSetAttribute( zbs, 0, rb, getPanelName(), getDisplayString( "critical" ) );
		addAttribute( bsa );
	
		zbs = new ZBitSet( "alarmLevelsEnabled" );
		rb = new CZFWRadioButtonGroup( yesNoHt );
		bsa = new CZFWBitSetAttribute( zbs, 1, rb, getPanelName(), getDisplayString( "major" ) );
		addAttribute( bsa );
		
		zbs = new ZBitSet( "alarmLevelsEnabled" );
		rb = new CZFWRadioButtonGroup( yesNoHt );
		bsa = new CZFWBitSetAttribute( zbs, 2, rb, getPanelName(), getDisplayString( "minor" ) );
		addAttribute( bsa );

		zbs = new ZBitSet( "alarmLevelsEnabled" );
		rb = new CZFWRadioButtonGroup( yesNoHt );
		bsa = new CZFWBitSetAttribute( zbs, 3, rb, getPanelName(), getDisplayString( "warning" ) );
		addAttribute( bsa );
	}
}
