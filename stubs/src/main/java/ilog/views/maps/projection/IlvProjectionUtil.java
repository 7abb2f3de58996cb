// Stand-in for ILOG JViews (ilog.views), the graph and map canvas library, which is not served:
// a plain renderer with only the members the client calls.
package ilog.views.maps.projection;

import ilog.views.IlvPoint;

/** Conversions between degrees-minutes-seconds text and radians. */
public class IlvProjectionUtil {
    /**
     * Reads "DD MM SS.S N" style text (degrees, optional minutes and seconds,
     * optional N/S/E/W; S and W are negative) and returns radians; text that is no such angle
     * throws IlvBadProjectionParameter.
     */
    public static double DMSToRadian(String dms) throws IlvBadProjectionParameter {
        String s = dms.trim().toUpperCase();
        double sign = 1;
        if (s.endsWith("S") || s.endsWith("W")) { sign = -1; s = s.substring(0, s.length() - 1); }
        else if (s.endsWith("N") || s.endsWith("E")) s = s.substring(0, s.length() - 1);
        String[] parts = s.trim().split("[^0-9.+-]+");
        double deg = 0, div = 1;
        for (int i = 0; i < parts.length && i < 3; i++) {
            if (parts[i].length() == 0) continue;
            double v;
            try { v = Double.parseDouble(parts[i]); }
            catch (NumberFormatException e) { throw new IlvBadProjectionParameter(dms); }
            if (i == 0 && v < 0) { sign = -sign; v = -v; }
            deg += v / div;
            div *= 60;
        }
        return Math.toRadians(sign * deg);
    }

    /** Radians to "DDM'S\"N" text (degrees marked D, as DMSToRadian and the callers read it); N/S for a latitude, E/W otherwise. */
    public static String RadianToDMS(double radian, boolean isLatitude) {
        double deg = Math.toDegrees(radian);
        char h = isLatitude ? (deg < 0 ? 'S' : 'N') : (deg < 0 ? 'W' : 'E');
        deg = Math.abs(deg);
        int d = (int) deg;
        double mf = (deg - d) * 60;
        int m = (int) mf;
        double sec = Math.round((mf - m) * 60 * 100) / 100.0;
        return d + "D" + m + "'" + sec + "\"" + h;
    }

    /** Manager y grows downwards, projected y upwards. */
    public static void invertY(IlvPoint p) { p.y = -p.y; }
}
