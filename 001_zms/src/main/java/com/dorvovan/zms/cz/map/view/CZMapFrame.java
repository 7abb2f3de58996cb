/*
 * Builds a Swing test window that shows one sample map view, chosen by an integer id, filled with
 * hard-coded regions, devices, cards or ports. main reads the id and builds the frame. The
 * constructor dispatches to one create method, which builds the sample objects, fills its view,
 * sets the frame size and returns the view. The frame then places that view in the centre of its
 * content pane and shows itself. The cartographic creators also store their view in cartoView,
 * which the window-opened listener in main reads to fit the map to its content.
 */
package com.dorvovan.zms.cz.map.view;

import com.dorvovan.zms.cz.framework.graphics.base.CZFWArea;
import com.dorvovan.zms.cz.framework.graphics.base.CZFWLocation;
import com.dorvovan.zms.cz.framework.graphics.base.CZFWMap;
import com.dorvovan.zms.cz.framework.graphics.base.CZFWProjection;
import com.dorvovan.zms.cz.framework.graphics.card.CZFWAtmTrkCard;
import com.dorvovan.zms.cz.framework.graphics.card.CZFWCardGDelegate;
import com.dorvovan.zms.cz.framework.graphics.card.CZFWDaspCard;
import com.dorvovan.zms.cz.framework.graphics.card.CZFWEmptyCard;
import com.dorvovan.zms.cz.framework.graphics.card.CZFWEthTrkCard;
import com.dorvovan.zms.cz.framework.graphics.card.CZFWISCard;
import com.dorvovan.zms.cz.framework.graphics.card.CZFWMalcAdslCard;
import com.dorvovan.zms.cz.framework.graphics.card.CZFWSdslHdsl2Card;
import com.dorvovan.zms.cz.framework.graphics.card.CZFWTdmTrkCard;
import com.dorvovan.zms.cz.framework.graphics.card.CZFWVaspCard;
import com.dorvovan.zms.cz.framework.graphics.device.CZFWAccessConcentrationDeviceGDelegate;
import com.dorvovan.zms.cz.framework.graphics.device.CZFWBanDevice;
import com.dorvovan.zms.cz.framework.graphics.device.CZFWDeviceGDelegate;
import com.dorvovan.zms.cz.framework.graphics.device.CZFWMalc23Device;
import com.dorvovan.zms.cz.framework.graphics.device.CZFWZEdgeBH2ADevice;
import com.dorvovan.zms.cz.framework.graphics.port.CZFWDslPort;
import com.dorvovan.zms.cz.framework.graphics.port.CZFWPortGDelegate;
import com.dorvovan.zms.cz.framework.graphics.region.CZFWDefaultRegion;
import com.dorvovan.zms.cz.framework.graphics.region.CZFWRegionGDelegate;
import com.dorvovan.zms.cz.framework.graphics.shelf.CZFWBanShelf;
import com.dorvovan.zms.cz.framework.graphics.shelf.CZFWMalc23Shelf;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.map.access.CZMAccessView;
import com.dorvovan.zms.cz.map.card.CZMCardView;
import com.dorvovan.zms.cz.map.chassis.CZMBanChassisView;
import com.dorvovan.zms.cz.map.chassis.CZMMalc23ChassisView;
import com.dorvovan.zms.cz.map.global.CZMGlobalView;
import com.dorvovan.zms.cz.map.regional.CZMRegionalView;
import com.dorvovan.zms.cz.map.subscriber.chassis.CZMSubscriberBanChassisView;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import ilog.tgo.model.IltAlarm;
import ilog.tgo.model.IltMisc;
import ilog.tgo.model.IltMiscDefaultMapper;
import ilog.tgo.model.IltOSI;
import ilog.tgo.model.IltObject;
import ilog.tgo.util.IltAWTUtil;
import ilog.views.IlvManagerView;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JFrame;

//
// CZMapFrame
//
// This class is used to test various CZMapView classes.
// The viewId passed into the constructor tells this class
// which view to instantiate and display.
//
public class CZMapFrame extends JFrame
{
  // The actual visualization component
  IlvManagerView view;

  // Convenience refernce points to other visualization component
  CZMCartographicView cartoView;

  //------- Constructor and main -------------------------------------------------

  public CZMapFrame(int viewId)
  {
    // The title is the resource bundle's dialog prefix plus " Tester". It is set before any view
    // is built, because super must be the first call.
    super(CZRResBundle.getDialogTitlePrefix()+" Tester");
    Component c;
    // Each id maps to one creator: 0 global, 1 regional, 2 BAN chassis, 3 Malc chassis, 4 card, 5
    // subscriber BAN chassis. Any other value, such as -1 or 7, falls to the default and shows the
    // access view.
    switch (viewId)
    {
    case 0:  c = createGlobalView();     break;
    case 1:  c = createRegionalView();   break;
    case 2:  c = createBanChassisView(); break;
    case 3:  c = createMalcChassisView(); break;
    case 4:  c = createCardView();       break;
    case 5:  c = createSubscriberBanChassisView(); break;
    default: c = createAccessView();     break;
    }

    // The creator has already called pack and setSize, so the layout is installed on a frame that
    // is already sized.
    getContentPane().setLayout(new BorderLayout());
    // The string "Center" is the value of BorderLayout.CENTER, so the single view takes all the
    // space in the content pane.
    getContentPane().add("Center", c);

    // The frame is shown from inside the constructor, so it is on screen before main attaches its
    // listeners.
    setVisible(true);
  }

  public static void main(String[] args)
  {
    // With no command-line argument the global view (id 0) is shown.
    int viewId = 0;
    if (args.length > 0)
    {
      // Only the first argument is read. Integer.parseInt throws NumberFormatException for
      // non-numeric text, such as "global", before any frame is made.
      viewId = Integer.parseInt(args[0]);
    }
    // The variable is final so that the anonymous listener below can read its cartoView field.
    final CZMapFrame frame = new CZMapFrame(viewId);
    IltAWTUtil.AddWindowCloseProgramListener(frame);
    frame.addWindowListener(
    new WindowAdapter()
    {
      // Runs when the window is first opened, which is after the view has been laid out at its
      // final frame size.
      public void windowOpened(WindowEvent evt)
      {
        // Only createGlobalView, createRegionalView and createAccessView assign cartoView. For ids
        // 2 to 5 it stays null and the fit is skipped.
        if (null != frame.cartoView)
        {
          frame.cartoView.fitToContent();
          frame.cartoView.fitToContent();
        }
      }
    });
  }

  //------- Creation Methods ---------------------------------------------------

  //
  // createGlobalView
  //
  // Create a sample global view.
  // Return the view as a component.
  //
  private Component createGlobalView()
  {
    // The array length of 2 matches the East and West regions built below. The index i advances by
    // one as each region is stored.
    CZFWRegionGDelegate[] regions = new CZFWRegionGDelegate[2];

    int i = 0;
    // Set up an Eastern region
    CZFWDefaultRegion defReg = new CZFWDefaultRegion();
    // The label is the text the region shows on the map.
    defReg.setLabel("East");
    CZFWArea area = new CZFWArea();
    // Each location is a latitude string followed by a longitude string in degree-minute form. The
    // five points added in order form the region's area.
    area.add(new CZFWLocation("49D00'N", "66D00'W"));
    area.add(new CZFWLocation("43D00'N", "65D00'W"));
    area.add(new CZFWLocation("24D00'N", "80D00'W"));
    area.add(new CZFWLocation("29D00'N", "93D00'W"));
    area.add(new CZFWLocation("43D00'N", "93D00'W"));
    // The area is attached only after all its points have been added.
    defReg.setLocation(area);
    regions[i++] = defReg;
    // Set up a Western region
    defReg = new CZFWDefaultRegion();
    defReg.setLabel("West");
    area = new CZFWArea();
    // The West region follows the same pattern with its own five points. Both regions have the
    // same number of points, but the code does not require that.
    area.add(new CZFWLocation("49D30'N","127D00'W"));
    area.add(new CZFWLocation("49D30'N","114D00'W"));
    area.add(new CZFWLocation("32D00'N","114D00'W"));
    area.add(new CZFWLocation("31D00'N","117D00'W"));
    area.add(new CZFWLocation("36D00'N","123D00'W"));
    defReg.setLocation(area);
    regions[i++] = defReg;

    // Now build the view and assign the background map
    CZMGlobalView globalView = new CZMGlobalView();
    // The view is stored in the shared field so that the window-opened listener in main can fit it
    // to its content.
    cartoView = globalView;
    // The background map uses an equidistant cylindrical projection on a spherical ellipsoid. The
    // unit conversion factor is applied to it before the map is built.
    CZFWProjection projection = new CZFWProjection("EquidistantCylindricalProjection", CZFWProjection.ELLIPSOID_SPHERE);
    projection.setUnitConversionFactor(45000);
    // The map file is named relative to the program and is paired with the projection above.
    CZFWMap usaStatesMap = new CZFWMap("namap.ivl", projection);
    // The RGB colour (57, 131, 172) fills the map's background area.
    usaStatesMap.setBackgroundColor(new Color(57, 131, 172));
    // Test another global projection
    projection = new CZFWProjection("LambertAzimuthalEqualAreaProjection", CZFWProjection.ELLIPSOID_SPHERE);
    projection.setCenter(new CZFWLocation("100DW", "40DN"));
    CZFWMap map48 = new CZFWMap("usa.ivl", projection);
    // Set the background map onto the view
    ((CZMCartographicView)globalView).setMap(usaStatesMap);

    // Now add the regions to the view
    for (i=0; i<regions.length; i++)
    {
      // The regions are added only after the background map is set, and in array order, East then
      // West.
      globalView.add(regions[i]);
    }

    // pack makes the frame displayable. setSize then replaces the packed size with a fixed 550 by
    // 450 pixels.
    pack();
    setSize(550, 450); 

    return globalView;
  }

  //
  // createRegionalView
  //
  // Create a sample regional view.
  // Return the view as a component.
  //
  private Component createRegionalView()
  {
    // The array length of 5 matches the five BAN devices added below. Each device has a label and
    // one latitude/longitude location.
    CZFWDeviceGDelegate[] devices = new CZFWDeviceGDelegate[5];

    int i = 0;
    // Add five BanDevices
    CZFWBanDevice banDev = new CZFWBanDevice();
    banDev.setLabel("New York");
    banDev.setLocation(new CZFWLocation("40D59'N", "73D39'W"));
    devices[i++] = banDev;
    banDev = new CZFWBanDevice();
    banDev.setLabel("Miami");
    banDev.setLocation(new CZFWLocation("25D58'N", "80D02'W"));
    devices[i++] = banDev;
    banDev = new CZFWBanDevice();
    banDev.setLabel("San Francisco");
    banDev.setLocation(new CZFWLocation("37D44'N","122D20'W"));
    devices[i++] = banDev;
    banDev = new CZFWBanDevice();
    banDev.setLabel("Seattle");
    banDev.setLocation(new CZFWLocation("47D51'N","122D01'W"));
    devices[i++] = banDev;
    banDev = new CZFWBanDevice();
    banDev.setLabel("Denver");
    banDev.setLocation(new CZFWLocation("39D50'N","104D53'W"));
    devices[i++] = banDev;

    // Now build the view and assign the background map
    CZMRegionalView regionalView = new CZMRegionalView();
    // Shared with the window-opened listener, as in createGlobalView.
    cartoView = regionalView;
    // The projection and map setup is the same as in createGlobalView. Only the content differs:
    // devices here instead of regions.
    CZFWProjection projection = new CZFWProjection("EquidistantCylindricalProjection", CZFWProjection.ELLIPSOID_SPHERE);
    projection.setUnitConversionFactor(45000);
    CZFWMap usaStatesMap = new CZFWMap("namap.ivl", projection);
    usaStatesMap.setBackgroundColor(new Color(57, 131, 172));
    // Test another global projection
    projection = new CZFWProjection("LambertAzimuthalEqualAreaProjection", CZFWProjection.ELLIPSOID_SPHERE);
    projection.setCenter(new CZFWLocation("100DW", "40DN"));
    CZFWMap map48 = new CZFWMap("usa.ivl", projection);
    // Set the background map onto the view
    ((CZMCartographicView)regionalView).setMap(usaStatesMap);

    // Now add the devices to the view
    for (i=0; i<devices.length; i++)
    {
      // Each device is placed on the map at its own latitude and longitude.
      regionalView.add(devices[i]);
    }

    pack();
    // The size is fixed at 400 by 300 after pack.
    setSize(400, 300); 

    return regionalView;
  }

  //
  // createAccessView
  //
  // Create a sample access view.
  // Return the view as a component.
  //
  private Component createAccessView()
  {
    // The order in this array matters. Index 0 holds the single BAN device and indexes 1 to 4 hold
    // Malc devices, and the uplink loop below depends on that layout.
    CZFWDeviceGDelegate[] devices = new CZFWDeviceGDelegate[5];

    int i = 0;
    // Add a BanDevice
    CZFWBanDevice banDev = new CZFWBanDevice();
    // The BAN device has both a geographic location and a secondary location given as plain
    // numbers.
    banDev.setLabel("Lowell");
    banDev.setLocation(new CZFWLocation("40D59'N", "73D39'W"));
    // The secondary location uses the numeric (30, 30) form rather than degree strings.
    banDev.setSecondaryLocation(new CZFWLocation(30, 30));
    devices[i++] = banDev;
    // Add a few MalcDevices
    CZFWMalc23Device malcDev = new CZFWMalc23Device();
    malcDev.setLabel("CrossPoint");
    // The Malc devices get only numeric locations, such as (80, 40), with no latitude or
    // longitude.
    malcDev.setLocation(new CZFWLocation(80, 40));
    devices[i++] = malcDev;
    malcDev = new CZFWMalc23Device();
    malcDev.setLabel("Brick Kiln");
    malcDev.setLocation(new CZFWLocation(90, 70));
    devices[i++] = malcDev;
    malcDev = new CZFWMalc23Device();
    malcDev.setLabel("Tsongas Arena");
    malcDev.setLocation(new CZFWLocation(65, 90));
    devices[i++] = malcDev;
    malcDev = new CZFWMalc23Device();
    malcDev.setLabel("UMass-Lowell");
    malcDev.setLocation(new CZFWLocation(40, 120));
    devices[i++] = malcDev;

    // Now build the view
    CZMAccessView accessView = new CZMAccessView();
    // The access view is also stored in cartoView, so it is fitted to its content on open.
    cartoView = accessView;
    // Clear location state first
    accessView.clearAll();

    // Now add the devices to the view
    for (i=0; i<devices.length; i++)
    {
      // All five devices are added before any uplink, so every endpoint is already in the view
      // when its link is added.
      accessView.add(devices[i]);
    }
    // Give each malc an aggregator device
    for (i=1; i<devices.length; i++)
    {
      // The loop starts at 1 to skip the BAN device at index 0. The cast requires every later
      // entry to be an access concentration device, which the Malc devices are here.
      CZFWAccessConcentrationDeviceGDelegate acd = (CZFWAccessConcentrationDeviceGDelegate)devices[i];
      // Each Malc device's uplink gets devices[0] as its aggregator, so all four uplinks lead to
      // the same BAN device.
      acd.getDeviceUplink().setAggregator(devices[0]);
      // The uplink is added to the view as its own element, separate from the device that owns it.
      accessView.add(acd.getDeviceUplink());
    }

    pack();
    // The size is the same 400 by 300 as the regional view.
    setSize(400, 300); 

    return accessView;
  }

  //
  // createBanChassisView
  //
  // Create a sample ban chassis view.
  // Return the view as a component.
  //
  private Component createBanChassisView()
  {
    // The list is declared as List but backed by a Vector.
    List cards = new Vector();

    int i = 0;

    // Slots here are zero-based and assigned straight to each card delegate. They run 0 to 17
    // across the 18 cards below.
    CZFWCardGDelegate card = new CZFWISCard();
    // i++ uses the current value and then moves on, so the first IS card gets slot 0 and the next
    // gets slot 1.
    card.setSlot(i++);
    ((IltObject)card.getTgoFrontPanelCard()).getAlarmState().setNewAlarmCount(IltAlarm.Severity.Major, 2);
    ((IltObject)card.getTgoBackPanelCard()).getAlarmState().setNewAlarmCount(IltAlarm.Severity.Major, 2);
    // The front and back panels both carry 2 new Major alarms, so both faces show the same alarm
    // count.
    cards.add(card);
    
    card = new CZFWISCard();
    card.setSlot(i++);
    ((IltObject)card.getTgoFrontPanelCard()).getAlarmState().setAcknowledgedAlarmCount(IltAlarm.Severity.Minor, 4);
    ((IltObject)card.getTgoBackPanelCard()).getAlarmState().setAcknowledgedAlarmCount(IltAlarm.Severity.Minor, 4);
    // This card's panels carry 4 acknowledged Minor alarms rather than new ones, so the two kinds
    // of alarm state can be compared side by side.
    cards.add(card);
  
    card = new CZFWSdslHdsl2Card();
    card.setSlot(i++);
    ((IltObject)card.getTgoFrontPanelCard()).getAlarmState().setNewAlarmCount(IltAlarm.Severity.Warning, 3);
    ((IltObject)card.getTgoBackPanelCard()).getAlarmState().setNewAlarmCount(IltAlarm.Severity.Warning, 3);
    // Only the first three cards are given alarm counts. The rest keep whatever default alarm
    // state their panels have.
    cards.add(card);

    card = new CZFWSdslHdsl2Card();
    card.setSlot(i++);
    cards.add(card);

    card = new CZFWSdslHdsl2Card();
    card.setSlot(i++);
    cards.add(card);

    card = new CZFWDaspCard();
    card.setSlot(i++);
    cards.add(card);

    card = new CZFWDaspCard();
    card.setSlot(i++);
    cards.add(card);

    card = new CZFWVaspCard();
    card.setSlot(i++);
    cards.add(card);

    card = new CZFWVaspCard();
    card.setSlot(i++);
    cards.add(card);

    card = new CZFWEthTrkCard();
    card.setSlot(i++);
    cards.add(card);

    card = new CZFWEthTrkCard();
    card.setSlot(i++);
    cards.add(card);

    card = new CZFWEthTrkCard();
    card.setSlot(i++);
    cards.add(card);

    card = new CZFWAtmTrkCard();
    card.setSlot(i++);
    cards.add(card);

    card = new CZFWAtmTrkCard();
    card.setSlot(i++);
    cards.add(card);

    card = new CZFWTdmTrkCard();
    card.setSlot(i++);
    cards.add(card);

    card = new CZFWTdmTrkCard();
    card.setSlot(i++);
    cards.add(card);

    card = new CZFWEmptyCard();
    card.setSlot(i++);
    // The last two slots, 16 and 17, hold empty-card placeholders.
    cards.add(card);

    card = new CZFWEmptyCard();
    card.setSlot(i++);
    cards.add(card);

    CZFWBanShelf banShelf = new CZFWBanShelf();

    // Create the BanChassisView
    CZMBanChassisView banChassis = new CZMBanChassisView();
    // The view is cleared right after it is made.
    banChassis.clearAll();

    pack();
    // The size is fixed at 416 by 618 after pack.
    setSize(416,618);

    return banChassis;
  }

  //
  // createMalcChassisView
  //
  // Create a sample malc chassis view.
  // Return the view as a component.
  //
  private Component createMalcChassisView()
  {
    CZFWCard card;
    // Unlike the BAN view, this list holds MyCard model objects rather than graphic delegates.
    ArrayList cards = new ArrayList();

    // Slots are one-based here, and MyCard converts each to zero-based for its delegate.
    int slot = 1;

    // Two custom secondary states are made and each is mapped to an icon before any card is given
    // it, so the cards can show those icons.
    IltMisc.SecState rg1 = IltMisc.NewSecState("Redundancy Group 1", "One");
    // Toolkit.getImage(String) treats its argument as a file name, so this path is resolved
    // against the working directory rather than the classpath.
    Image icon = Toolkit.getDefaultToolkit().getImage("com/dorvovan/zms/cz/resources/graphics/states/redgroup1.gif");
    IltMiscDefaultMapper.SetSecStateMapping(rg1, icon);
    IltMisc.SecState rg2 = IltMisc.NewSecState("Redundancy Group 2", "Two");
    icon = Toolkit.getDefaultToolkit().getImage("com/dorvovan/zms/cz/resources/graphics/states/redgroup2.gif");
    IltMiscDefaultMapper.SetSecStateMapping(rg2, icon);

    // Each state is set in turn on the front-panel TGO object: operational, usage, redundancy
    // group, then standby. Later calls add further state categories.
    card = new MyCard(slot++, "T1Ima8Port_Card");
    ((IltObject)card.getGDelegate().getTgoFrontPanelCard()).setState(IltOSI.State.Operational.Enabled);
    ((IltObject)card.getGDelegate().getTgoFrontPanelCard()).setState(IltOSI.State.Usage.Active);
    ((IltObject)card.getGDelegate().getTgoFrontPanelCard()).setState(rg1);
    ((IltObject)card.getGDelegate().getTgoFrontPanelCard()).setState(IltOSI.Standby.InStandby);
    cards.add(card);
    
    card = new MyCard(slot++, "T1Ima8Port_Card");
    ((IltObject)card.getGDelegate().getTgoFrontPanelCard()).setState(IltOSI.State.Operational.Enabled);
    ((IltObject)card.getGDelegate().getTgoFrontPanelCard()).setState(IltOSI.State.Usage.Idle);
    ((IltObject)card.getGDelegate().getTgoFrontPanelCard()).setState(rg1);
    ((IltObject)card.getGDelegate().getTgoFrontPanelCard()).setState(IltOSI.Standby.InStandby);
    cards.add(card);

    // This card carries the built-in software-download secondary state instead of a redundancy
    // group.
    card = new MyCard(slot++, "Pots24Port_Card");
    ((IltObject)card.getGDelegate().getTgoFrontPanelCard()).setState(IltOSI.State.Operational.Enabled);
    ((IltObject)card.getGDelegate().getTgoFrontPanelCard()).setState(IltOSI.State.Usage.Idle);
    ((IltObject)card.getGDelegate().getTgoFrontPanelCard()).setState(IltMisc.SecState.SoftwareDownload);
    cards.add(card);

    // This card is added with no states set.
    card = new MyCard(slot++, "Adsl24PortMalc_Card");
    cards.add(card);

    // Slot is reset to 6 after reaching 5, so slot 5 is left without a card.
    slot = 6;

    card = new MyCard(slot++, "MtacE1_Card");
    ((IltObject)card.getGDelegate().getTgoFrontPanelCard()).setState(IltOSI.State.Operational.Enabled);
    ((IltObject)card.getGDelegate().getTgoFrontPanelCard()).setState(IltOSI.State.Usage.Idle);
    ((IltObject)card.getGDelegate().getTgoFrontPanelCard()).setState(rg2);
    ((IltObject)card.getGDelegate().getTgoFrontPanelCard()).setState(IltOSI.Standby.InStandby);
    cards.add(card);

    card = new MyCard(slot++, "GshdslLifelinePots_Card");
    cards.add(card);

    // After slots 6 and 7 the counter is 8. Jumping to 9 leaves slot 8 without a card.
    slot = 9;

    card = new MyCard(slot++, "MtacE1_Card");
    ((IltObject)card.getGDelegate().getTgoFrontPanelCard()).setState(IltOSI.State.Operational.Enabled);
    ((IltObject)card.getGDelegate().getTgoFrontPanelCard()).setState(IltOSI.State.Usage.Active);
    ((IltObject)card.getGDelegate().getTgoFrontPanelCard()).setState(rg2);
    ((IltObject)card.getGDelegate().getTgoFrontPanelCard()).setState(IltOSI.Standby.InStandby);
    cards.add(card);

    card = new MyCard(slot++, "Pots24Port_Card");
    ((IltObject)card.getGDelegate().getTgoFrontPanelCard()).setState(IltOSI.State.Operational.Enabled);
    ((IltObject)card.getGDelegate().getTgoFrontPanelCard()).setState(IltOSI.State.Usage.Idle);
    cards.add(card);

    card = new MyCard(slot++, "Pots24Port_Card");
    ((IltObject)card.getGDelegate().getTgoFrontPanelCard()).setState(IltOSI.State.Operational.Enabled);
    ((IltObject)card.getGDelegate().getTgoFrontPanelCard()).setState(IltOSI.State.Usage.Idle);
    ((IltObject)card.getGDelegate().getTgoFrontPanelCard()).setState(IltOSI.Procedural.Initializing);
    // Besides operational and usage states, this card and the next carry a procedural
    // (Initializing) state and an availability (Degraded) state.
    cards.add(card);

    card = new MyCard(slot++, "Pots24Port_Card");
    ((IltObject)card.getGDelegate().getTgoFrontPanelCard()).setState(IltOSI.State.Operational.Enabled);
    ((IltObject)card.getGDelegate().getTgoFrontPanelCard()).setState(IltOSI.State.Usage.Idle);
    ((IltObject)card.getGDelegate().getTgoFrontPanelCard()).setState(IltOSI.Availability.Degraded);
    cards.add(card);

    card = new MyCard(slot++, "Pots24Port_Card");
    cards.add(card);

    card = new MyCard(slot++, "Pots24Port_Card");
    cards.add(card);

    // Slot is 15 here, so slots 15 to 21 are filled with cards of type CZFWCard.EMPTY. This ends
    // the list at slot 21, delegate slot 20.
    for ( ; slot < 22; slot++)
    {
      card = new MyCard(slot, CZFWCard.EMPTY);
      cards.add(card);
    }

    CZFWMalc23Shelf malcShelf = new CZFWMalc23Shelf();
    // The whole card list is handed to the shelf at once, before the shelf reaches the view.
    malcShelf.addCards(cards);

    CZMMalc23ChassisView malcChassis = new CZMMalc23ChassisView();
    malcChassis.clearAll();
    // The view is cleared before the shelf is set, so only this shelf is shown.
    malcChassis.setShelf(malcShelf);

    pack();
    // The size is fixed at 536 by 340 after pack.
    setSize(536,340);

    return malcChassis;
  }

  //
  // createCardView
  //
  // Create an instance of a CZMCardView.
  // Return the view as a component
  //
  private Component createCardView()
  {
    // This view shows one card face with its ports and is not given a shelf.
    CZMCardView cv = new CZMCardView();

    // Create a card graphics delegate
    CZFWCardGDelegate cgd = new CZFWMalcAdslCard();
    // The delegate is given zero-based slot 0 directly, with no MyCard conversion.
    cgd.setSlot(0);
    // The front and back background images come from the card delegate, so the view takes on that
    // card's artwork.
    cv.setFrontImage(cgd.getFrontBgImageParameters());
    cv.setBackImage(cgd.getBackBgImageParameters());

    // Ports are numbered 1 to 24, and each port number is passed back to the card to find its
    // position.
    for (int i=1; i<25; i++)
    {
      CZFWPortGDelegate pgd = new CZFWDslPort();
      pgd.setNumber(i);
      // Each port copies the card's choice of face, front or back, so it is drawn on the same side
      // as its card.
      pgd.setResidesOnCardFrontFace(cgd.portsResideOnFrontFace());
      // The location comes from the card delegate for the port's number, so the port layout is
      // defined by the card type.
      pgd.setLocation(cgd.getPortLocation(pgd.getNumber()));
      cv.add(pgd);
    }

    pack();
    // The size is fixed at 490 by 618 after pack.
    setSize(490,618);

    return cv;
  }

  //
  // createSubscriberBanChassisView
  //
  // Create an instance of a CZMSubscriberBanChassisView
  // Return the view as a component
  //
  private Component createSubscriberBanChassisView()
  {
    List cards = new Vector();

    // Create BanDevice shelf with a good looking card
    CZFWCard banCard = new MyCard(5, "DSL_Card");
    cards.add(banCard);
    CZFWBanShelf banShelf = new CZFWBanShelf();
    banShelf.addCards(cards);

    // Create malc shelf with uplink card and good looking card
    cards.clear();
    // Slot 1 holds the uplink card and slot 20 the downlink card. Their delegates get slots 0 and
    // 19.
    CZFWCard malcUplinkCard = new MyCard(1, "Ds1Ima8Port_Card");
    cards.add(malcUplinkCard);
    CZFWCard malcDownlinkCard = new MyCard(20, "Adsl24PortMalc_Card");
    cards.add(malcDownlinkCard);
    CZFWMalc23Shelf malcShelf = new CZFWMalc23Shelf();
    malcShelf.addCards(cards);

    // Create aggregation device and zedge device
    CZFWMalc23Device malcDevice = new CZFWMalc23Device();
    malcDevice.setLabel("Po");
    CZFWZEdgeBH2ADevice zedgeDev = new CZFWZEdgeBH2ADevice();
    zedgeDev.setLabel("Bah");

    // Create the chassis view showing the ban shelf built above
    CZMSubscriberBanChassisView chassisView = new CZMSubscriberBanChassisView();
    // clearAll runs before the main shelf is set, as in createMalcChassisView.
    chassisView.clearAll();
    // The BAN shelf is the view's main shelf. The Malc shelf and both devices' link objects are
    // added beside it as separate elements.
    chassisView.setShelf(banShelf);

    // Add the malc shelf to the view
    chassisView.add(malcShelf);

    // Show the zedge device and its uplink
    chassisView.add(zedgeDev);
    // The ZEdge device's uplink ends at the graphic delegate of the Malc downlink card, so the
    // link is drawn to that card.
    zedgeDev.getCardZEdgeUplink().setCard(malcDownlinkCard.getGDelegate());
    chassisView.add(zedgeDev.getCardZEdgeUplink());

    // Create the malc uplink/downlink
    malcDevice.getCardUplink().setDownlink(malcUplinkCard.getGDelegate());
    malcDevice.getCardUplink().setUplink(banCard.getGDelegate());
    // The object added to the view comes from getCardLink, after both ends were set through
    // getCardUplink.
    chassisView.add(malcDevice.getCardLink());

    pack();
    // The large 1200 by 650 size gives room to show both shelves and the devices together.
    setSize(1200, 650);
    return chassisView;
  }

  //------- Inner Classes --------------------------------------------------------

  //
  // MyCard
  //
  // A card built from a slot number and a card type.
  //
  public static class MyCard extends CZFWCard
  {
    /**
     * Holds the card-type text given to the constructor, such as "Pots24Port_Card" or
     * CZFWCard.EMPTY.
     */
    private String type;

    /**
     * Takes a one-based slot and a type string. The superclass receives the slot as given, while
     * the graphic delegate gets slot - 1, so MyCard(1, ...) has delegate slot 0 and MyCard(21,
     * ...) has delegate slot 20. The type is stored before initGraphics runs, and the delegate's
     * slot is set after it.
     */
    public MyCard(int slot, String type)
    {
      super(slot);
      // Save the card type internally
      this.type = type;

      // Build the Tgo model and graphic delegate based on the card type
      initGraphics();

      // Assign the zero-based slot number to the graphic delegate as well
      getGDelegate().setSlot(slot - 1);
    }

    //
    // getObjectType
    //
    // Return the card type
    //
    public String getObjectType()
    {
      // Returns the type text unchanged, with no check against known card names.
      return type;
    }
  }


}
