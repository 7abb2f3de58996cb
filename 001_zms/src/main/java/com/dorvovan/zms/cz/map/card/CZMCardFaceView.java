/*
 * One face of a card, drawn as an equipment view that holds a background image and draws LEDs and
 * ports at given locations. LEDs are also kept in a table keyed by their number, so CZMCardView
 * can switch them by number, and each one starts switched off. Changing the image clears all drawn
 * objects before the new background is applied. The face has no controller and a null view type;
 * CZMCardView provides those for the card as a whole.
 */
package com.dorvovan.zms.cz.map.card;

import com.dorvovan.zms.cz.framework.graphics.base.CZFWBgImageParameters;
import com.dorvovan.zms.cz.framework.graphics.led.CZFWLedGDelegate;
import com.dorvovan.zms.cz.framework.graphics.port.CZFWPortGDelegate;
import com.dorvovan.zms.cz.map.view.CZMAbstractController;
import com.dorvovan.zms.cz.map.view.CZMEquipmentView;
import com.dorvovan.zms.cz.map.view.CZMViewType;
import com.dorvovan.zms.cz.user.CZUser;

import ilog.tgo.model.IltCardItem;
import ilog.views.IlvPoint;

import java.awt.Color;
import java.util.Hashtable;

public class CZMCardFaceView extends CZMEquipmentView
{
	public CZMCardFaceView()
	{
	   // The custom background color applies only to NetVision users; everyone else keeps the
	   // default.
	   if (CZUser.instance.isNetVisionUser())
	   {
	      setBackground(new Color(141, 163, 192));
	   }

	   ledMap = new Hashtable();
	}


	public CZMAbstractController createController()
	{
	   return null;
	}


	public CZMViewType getType()
	{
	   return null;
	}


	public CZFWLedGDelegate getLed(int number)
	{
	   // Looks the LED up by its number and returns null when no LED was added under that number.
	   return (CZFWLedGDelegate)ledMap.get(new Integer(number));
	}


	public void addLed(CZFWLedGDelegate led, IlvPoint location)
	{
	   ((IltCardItem)led.getTgoLed()).computeGraphic(getTgoGrapher(), 
	      location);
	   // A later LED with the same number replaces the earlier one in the table.
	   ledMap.put(new Integer(led.getNumber()), led);
	   led.turnOff(); // turn off by default	
	}


	public void add(CZFWPortGDelegate port)
	{
	   port.getTgoPort().computeGraphic(getTgoGrapher(), port.getLocation());
	}


	public void setImage(CZFWBgImageParameters imageParams)
	{
	   // The check compares references, so passing the same parameters object again keeps the
	   // current drawing, while a different object with equal content still clears it.
	   if (bgImageParams == imageParams)
	   {
	      return;
	   }

	   bgImageParams = imageParams;
	   // All objects are removed before the new background is set, so ports and LEDs must be added
	   // again after every image change.
	   removeAllObjects();
	   setBackgroundImage();
	}


	// PROTECTEDS
	// **********

	protected CZFWBgImageParameters getBgImageParams()
	{
	   return bgImageParams;
	}


	// MEMBERS
	// *******
	private CZFWBgImageParameters bgImageParams;
	private Hashtable ledMap;
}
