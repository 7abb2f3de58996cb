package com.dorvovan.zms.cz.framework.graphics.card;

import com.dorvovan.zms.cz.framework.graphics.base.CZFWBgImageParameters;
import com.dorvovan.zms.cz.framework.graphics.base.CZFWGDescriptor;

import ilog.views.IlvPoint;

import java.awt.Point;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Description: Defines the attributes unique to a card. This information is determined by
 * reading information from a description file.
 */
public abstract class CZFWBaseCardGDescriptor extends CZFWGDescriptor
{
    // Keys to the values in the description files
    private static final String CARD_DIR = "card/";

    /**
     * Each key below is a suffix; the lookup helpers in the base descriptor combine it with the
     * descriptor's own prefix to form the full entry name.
     */
    private static final String HAS_FRONT_FACE = "_Has_Front_Face";
    private static final String HAS_BACK_FACE = "_Has_Back_Face";

    private static final String FRONT_GRAPHIC = "_Front_Graphic";
    private static final String FRONT_GRAPHIC_WIDTH = "_Front_Graphic_Width";
    private static final String FRONT_GRAPHIC_HEIGHT = "_Front_Graphic_Height";

    private static final String BACK_GRAPHIC = "_Back_Graphic";
    private static final String BACK_GRAPHIC_WIDTH = "_Back_Graphic_Width";
    private static final String BACK_GRAPHIC_HEIGHT = "_Back_Graphic_Height";

    private static final String GRAPHIC_X_COORD = "_Graphic_X_Coord";
    private static final String GRAPHIC_Y_COORD = "_Graphic_Y_Coord";

    private static final String PORTS_ON_FRONT = "_Ports_On_Front_Face";
    private static final String PORT_COUNT = "_Port_Count";

    private static final String PORT_USE_OFFSETS = "_Port_Use_Offsets";

    /**
     * Fixed layouts build per-port keys from this prefix, the port index and a suffix. For
     * example, port 3 reads "_Port_3_Number", "_Port_3_X_Coord" and "_Port_3_Y_Coord".
     */
    private static final String PORT_PFX = "_Port_";
    private static final String PORT_NUM = "_Number";
    private static final String PORT_X_COORD = "_X_Coord";
    private static final String PORT_Y_COORD = "_Y_Coord";

    /**
     * These keys are read only when _Port_Use_Offsets is true. The first port's number and
     * position come from the file, and every later port is derived from the gaps.
     */
    private static final String PORT_1ST_NUM = "_Port_First_Number";
    private static final String PORT_1ST_X_COORD = "_Port_First_X_Coord";
    private static final String PORT_1ST_Y_COORD = "_Port_First_Y_Coord";
    private static final String PORT_PER_ROW = "_Port_Per_Row";
    private static final String PORT_GROUP_COUNT = "_Port_Group_Count";
    private static final String PORT_GROUP_V_GAP = "_Port_Group_V_Gap";
    private static final String PORT_H_GAP = "_Port_H_Gap";
    private static final String PORT_V_GAP = "_Port_V_Gap";

    private static final String LED_COUNT = "_LED_Count";
    private static final String LED_PFX = "_LED_";
    private static final String LED_NUM = "_Number";
    private static final String LED_X_COORD = "_X_Coord";
    private static final String LED_Y_COORD = "_Y_Coord";

    private static final String UPLINK_PORT_TYPE = "_Uplink_Port_Type";

    // Attributes
    private boolean hasFrontFace;
    private boolean hasBackFace;

    private CZFWBgImageParameters frontBgParams;
    private CZFWBgImageParameters backBgParams;

    private CZFWPortLocations portLocations;
    private CZFWLedLocations ledLocations;

    /**
     * Constructor. Initializes the various card descriptor attributes.
     * 
     */
    public CZFWBaseCardGDescriptor()
    {
        // Faces must be read before anything else, because the background parameters and port
        // offsets depend on them.
        super();
        determineFaces();

        if (hasFrontFace())
        {
            frontBgParams = createFrontBgParameters();
        }

        if (hasBackFace())
        {
            backBgParams = createBackBgParameters();
        }

        // This must run after the background parameters exist, because addPortLocation adds the
        // image origin to each port coordinate.
        createPortLocations();
        createLEDLocations();
    }

    /**
     * Constructor. Initializes the various card descriptor attributes with a specific subType.
     * 
     * @param subType
     *            The subtype that the entry in the description file must match.
     */
    public CZFWBaseCardGDescriptor(String subType)
    {
        super();
        // The subtype is assigned before any lookup, so the key reads below can use it when
        // matching entries.
        this.subType = subType;
        determineFaces();

        if (hasFrontFace())
        {
            frontBgParams = createFrontBgParameters();
        }

        if (hasBackFace())
        {
            backBgParams = createBackBgParameters();
        }

        createPortLocations();
        createLEDLocations();
    }

    /**
     * Returns whether the card graphic has a front face.
     * 
     * @return True if the card graphic has a front face; otherwise, false.
     */
    public boolean hasFrontFace()
    {
        return hasFrontFace;
    }

    /**
     * Returns whether the card graphic has a back face.
     * 
     * @return True if the card graphic has a back face; otherwise, false.
     */
    public boolean hasBackFace()
    {
        return hasBackFace;
    }

    /**
     * Returns the image parameters that define the appearance of the front face of the card.
     * 
     * @return The image parameters that define the appearance of the front face of the card.
     */
    public CZFWBgImageParameters getFrontBgImageParams()
    {
        return frontBgParams;
    }

    /**
     * Returns the image parameters that define the appearance of the back face of the card.
     * 
     * @return The image parameters that define the appearance of the back face of the card.
     */
    public CZFWBgImageParameters getBackBgImageParams()
    {
        return backBgParams;
    }

    /**
     * Returns the locations of the ports identified in the description file.
     * 
     * @return The locations of the ports identified in the description file.
     */
    public CZFWPortLocations getPortLocations()
    {
        return portLocations;
    }

    /**
     * This class manages the locations of the ports on the card, keyed by port number.
     */
    class CZFWPortLocations
    {
        /**
         * Keys are Integer port numbers and values are absolute Points. Adding a number twice
         * keeps only the last point.
         */
        private HashMap points;
        private boolean onFrontFace;

        /**
         * Constructor.
         * 
         * @param count
         *            The number of points to add to the hash map.
         */
        public CZFWPortLocations(int count)
        {
            super();
            points = new HashMap(count);
        }

        /**
         * Sets whether the ports are on the front face.
         * 
         * @param onFront
         *            True if the ports are on the front face; otherwise, false.
         */
        public void setPortsOnFrontFace(boolean onFront)
        {
            onFrontFace = onFront;
        }

        /**
         * Returns whether the ports are on the front face.
         * 
         * @return True if the ports are on the front face; otherwise, false.
         */
        public boolean onFrontFace()
        {
            return onFrontFace;
        }

        /**
         * Adds the port at the corresponding port number and x,y coordinate.
         * 
         * @param portNumber
         *            The port number.
         * @param x
         *            The x coordinate of port to be added.
         * @param y
         *            The y coordinate of port to be added.
         */
        public void add(int portNumber, int x, int y)
        {
            points.put(new Integer(portNumber), new Point(x, y));
        }

        /**
         * Return the Point where the port is located.
         * 
         * @param portNumber
         *            The port number.
         * @return The Point where the port is located.
         */
        public Point get(int portNumber)
        {
            // Returns null for a port number that was never added.
            return (Point) points.get(new Integer(portNumber));
        }
    }

    /**
     * Returns the resource key associated with the type of card.
     * 
     * @return The resource key associated with the type of card.
     */
    protected String getDescKey()
    {
        return "graphics.descriptors.card";
    }

    /**
     * Returns the location within the resource file where the card background image files are
     * located.
     * 
     * @return The location within the resource file where the card background image files are
     *         located.
     */
    protected String getRelativeDir()
    {
        return CARD_DIR;
    }

    /**
     * Determines whether there is a front face and/or a back face using the values in the
     * description file.
     */
    protected void determineFaces()
    {
        hasFrontFace = getBoolean(HAS_FRONT_FACE);
        hasBackFace = getBoolean(HAS_BACK_FACE);
    }

    /**
     * Creates and initializes an instance of CZFWBgImageParameters that contains the pathname of
     * the front background image and its location and size.
     * 
     * @return An instance of CZFWBgImageParameters that contains the pathname of the front
     *         background image and its location and size.
     */
    protected CZFWBgImageParameters createFrontBgParameters()
    {
        // Both faces share the same X and Y keys, so the front and back images are placed at the
        // same origin.
        return new CZFWBgImageParameters(getFilename(FRONT_GRAPHIC), getInt(GRAPHIC_X_COORD),
                        getInt(GRAPHIC_Y_COORD), getInt(FRONT_GRAPHIC_WIDTH),
                        getInt(FRONT_GRAPHIC_HEIGHT));
    }

    /**
     * Creates and initializes an instance of CZFWBgImageParameters that contains the pathname of
     * the back background image and its location and size.
     * 
     * @return An instance of CZFWBgImageParameters that contains the pathname of the back
     *         background image and its location and size.
     */
    protected CZFWBgImageParameters createBackBgParameters()
    {
        return new CZFWBgImageParameters(getFilename(BACK_GRAPHIC), getInt(GRAPHIC_X_COORD),
                        getInt(GRAPHIC_Y_COORD), getInt(BACK_GRAPHIC_WIDTH), getInt(BACK_GRAPHIC_HEIGHT));
    }

    /**
     * Creates the CZFWPortLocations instance and determines the port locations based on the values
     * in the description file.
     */
    protected void createPortLocations()
    {
        // A count of zero leaves an empty map with onFrontFace false, and the layout keys are
        // never read.
        int portCount = getInt(PORT_COUNT);
        portLocations = new CZFWPortLocations(portCount);
        if (portCount == 0)
        {
            return;
        }

        portLocations.setPortsOnFrontFace(getBoolean(PORTS_ON_FRONT));
        if (getBoolean(PORT_USE_OFFSETS))
        {
            createOffsetPortLocations(portCount);
        }
        else
        {
            createFixedPortLocations(portCount);
        }
    }

    /**
     * Adds the ports to port location list when the port locations are explicitly specified.
     * 
     * @param portCount
     *            The number of ports to add to the port location list.
     */
    protected void createFixedPortLocations(int portCount)
    {
        // The file index runs from 1 to the port count. The stored port number comes from the
        // file, so it may differ from the index.
        for (int port = 1; port <= portCount; ++port)
        {
            String pfx = PORT_PFX + port;
            String num = pfx + PORT_NUM;
            String x = pfx + PORT_X_COORD;
            String y = pfx + PORT_Y_COORD;
            addPortLocation(getInt(num), getInt(x), getInt(y));
        }
    }

    /**
     * Adds the ports to port location list when the port locations are implied by using an offset.
     * 
     * @param portCount
     *            The number of ports to add to the port location list.
     */
    protected void createOffsetPortLocations(int portCount)
    {
        int num = getInt(PORT_1ST_NUM);
        int x = getInt(PORT_1ST_X_COORD);
        int y = getInt(PORT_1ST_Y_COORD);
        int orgX = x;

        int groupCount = getInt(PORT_GROUP_COUNT);
        int portPerRow = getInt(PORT_PER_ROW);
        // Integer division drops any ports that do not fill a group. For example, 10 ports in 3
        // groups gives 3 per group, so only 9 are placed. A group count of zero throws
        // ArithmeticException.
        int portsPerGroup = portCount / groupCount;

        int groupVGap = getInt(PORT_GROUP_V_GAP);
        int portHGap = getInt(PORT_H_GAP);
        int portVGap = getInt(PORT_V_GAP);

        for (int group = 0; group < groupCount; ++group)
        {
            for (int port = 0; port < portsPerGroup; ++port)
            {
                addPortLocation(num, x, y);
                ++num;

                // When a row fills, x returns to the first column and y moves down one row. For
                // example, with 4 ports per row, the ports at indexes 0 to 3 share a row and index
                // 4 starts the next one. A per-row value of zero throws ArithmeticException.
                if (((port + 1) % portPerRow) == 0)
                {
                    x = orgX;
                    y += portVGap;
                }
                else
                {
                    x += portHGap;
                }
            }

            // After a group's last row, y has already moved down by portVGap. This step swaps that
            // row gap for the group gap, assuming the group fills whole rows.
            y += (groupVGap - portVGap);
        }
    }

    /**
     * Adds the port into the port location list. The x,y coordinates of the port location need to
     * account for the location of the board image (i.e., get a background image offset).
     * 
     * @param number
     *            The number of the port to add to the list.
     * @param x
     *            The x of the port to add to the list.
     * @param y
     *            The y of the port to add to the list.
     */
    protected void addPortLocation(int number, int x, int y)
    {
        // The chosen face's background parameters must be non-null. That means the face flag has
        // to be set whenever ports sit on that face, or ip.getX() throws.
        CZFWBgImageParameters ip = null;
        if (portLocations.onFrontFace())
        {
            ip = getFrontBgImageParams();
        }
        else
        {
            ip = getBackBgImageParams();
        }
        portLocations.add(number, x + ip.getX(), y + ip.getY());
    }

    /**
     * Returns the number of LEDs on the card.
     * 
     * @return The number of LEDs on the card.
     */
    public int getLedCount()
    {
        // This re-reads the description on every call rather than caching the value.
        return (getInt(LED_COUNT));
    }

    /**
     * Returns a vector containing the types of trunks the card supports, if any.
     * 
     * @return A vector containing the types of trunks the card supports, if any.
     */
    public Vector getUplinkPortTypes()
    {
        // The list is built lazily on the first call and the same Vector is returned afterwards.
        // Tokens are split on commas only, so any surrounding spaces are kept.
        if (uplinkPortTypes == null)
        {
            uplinkPortTypes = new Vector();
            String types = getString(UPLINK_PORT_TYPE);
            StringTokenizer tokens = new StringTokenizer(types, ",");
            while (tokens.hasMoreTokens())
            {
                String type = tokens.nextToken();
                uplinkPortTypes.add(type);
            }
        }
        return uplinkPortTypes;
    }

    /**
     * Returns a location point of the specified LED.
     * 
     * @param led
     *            The specified LED.
     * @return A location point of the specified LED.
     */
    public IlvPoint getLedLocation(int led)
    {
        // An LED number outside 1 to the LED count gives a null Point and a NullPointerException
        // here.
        return new IlvPoint(ledLocations.get(led).x, ledLocations.get(led).y);
    }

    /**
     * Creates the CZFWLedLocations instance and determines the LED locations based on the values
     * in the description file.
     */
    protected void createLEDLocations()
    {
        int ledCount = getLedCount();
        ledLocations = new CZFWLedLocations(ledCount);
        // LEDs are keyed by their index from 1 to the count. Unlike ports, they have no separate
        // number key and no background offset is added.
        for (int led = 1; led <= ledCount; ++led)
        {
            String pfx = LED_PFX + led;
            String x = pfx + LED_X_COORD;
            String y = pfx + LED_Y_COORD;
            ledLocations.add(led, getInt(x), getInt(y));
        }
    }

    /**
     * This class manages the coordinates of the LEDs on the cards.
     */
    class CZFWLedLocations
    {
        private HashMap points;

        /**
         * Constructor.
         * 
         * @param count
         *            The number of point to be added to the hash map.
         */
        public CZFWLedLocations(int count)
        {
            super();
            points = new HashMap(count);
        }

        /**
         * Adds the coordinate of the led icon.
         * 
         * @param ledNumber
         *            The number of an led.
         * @param x
         *            The x coordinate of the led icon.
         * @param y
         *            The y coordinate of the led icon.
         */
        public void add(int ledNumber, int x, int y)
        {
            points.put(new Integer(ledNumber), new Point(x, y));
        }

        /**
         * Returns the coordinate of the led with the specified led number.
         * 
         * @param ledNumber
         *            The number of an led.
         * @return The coordinate of the led with the specified led number.
         */
        public Point get(int ledNumber)
        {
            return (Point) points.get(new Integer(ledNumber));
        }
    }

    // All attributes declared here
    private Vector uplinkPortTypes = null;
    /**
     * This field initializer runs only after the superclass constructor has finished, so a subtype
     * passed to the subType constructor is assigned after super() returns.
     */
    protected String subType;
}
