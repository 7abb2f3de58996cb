/*
 * Parses and reformats latitude/longitude strings and finds the center of a set of locations. A
 * string counts as a lat/long when the degree marker 'D' appears at least twice and not first, and
 * this check guards both the center calculation and display formatting. Stored text is turned into
 * display text by mapping '.' and 's' to minute and second marks, turning spaces into '/' and
 * padding missing minute and second fields with zeros.
 */
package com.dorvovan.zms.cz.framework.utils;

import com.dorvovan.zms.cz.framework.graphics.base.CZFWLocation;

import ilog.views.IlvPoint;

import java.awt.geom.Point2D;
import java.util.List;

public class CZFWLatLongUtils {

	public static CZFWLocation getLatLongCenter(List locations) {
		
		// Sentinels outside any valid range; if the list is empty or its first entry fails the
		// check, the result is 1000 + 2000/2 = 2000 for both latitude and longitude.
		double minLat = 1000.0;
		double maxLat = -1000.0;
		double minLong = 1000.0;
		double maxLong = -1000.0;
		
		for (int i = 0; i < locations.size(); i++) {
			
			String latLong = locations.get(i).toString();
			// Stops at the first entry that is not a lat/long, so later entries are ignored rather
			// than skipped.
			if (isLatLong(latLong) == false)
				break;
			CZFWLocation location = new CZFWLocation(latLong);
			IlvPoint point = location.toPoint();
			// The point's y holds latitude and x holds longitude.
			if (point.y < minLat)
				minLat = point.y;
			if (point.y > maxLat)
				maxLat = point.y;
			if (point.x < minLong)
				minLong = point.x;
			if (point.x > maxLong)
				maxLong = point.x;
		}
		
		double latDiff = Math.abs(maxLat - minLat);
		double longDiff = Math.abs(maxLong - minLong);
		
		// Midpoint of the bounding box, not an average of the points.
		double newLat = minLat + (latDiff / 2.0); 
		double newLong = minLong + (longDiff / 2.0);
		
		return new CZFWLocation(newLat, newLong);
	}
	
	public static String dbToDms(String dbFormat) {
		// Every '.' and every 's' in the string is replaced, not just the separators.
		String s = dbFormat.replace('.', '\'');
		return s.replace('s', '"');
	}
	
	public static String dmsToDb(String dmsFormat) {
		String s = dmsFormat.replace('\'', '.');
		return s.replace('"', 's');
	}
	
	public static String dbToDisplay(String dbFormat) {
		
		if (isLatLong(dbFormat) == false)
			return DEFAULT_LAT_LONG_DISPLAY;
		
		String s = dbToDms(dbFormat);
		s = s.replace(' ', SLASH);
		s = insertMinutes(s);
		return insertSeconds(s);
	}
	
	public static String displayToDb(String displayFormat) {
		String s = dmsToDb(displayFormat);
		return s.replace(SLASH, ' ');
	}
	
	public static boolean isLatLong(String latLong) {
		int firstDelimIdx = latLong.indexOf(DEG);
		int lastDelimIdx = latLong.lastIndexOf(DEG);
		
		// An index above zero on the first 'D' and a different last index means at least two 'D's
		// with text before the first.
		return ((firstDelimIdx > 0) && (firstDelimIdx != lastDelimIdx));
	}
	
	private static String insertMinutes(String s) {
		return insertField(s, DEG ,MIN);
	}
	
	private static String insertSeconds(String s) {
		return insertField(s, MIN, SEC);
	}
	
	private static String insertField(String s, char priorField, char field) {
		
		final int NUM_FIELD = occurances(field, s);
		
		// Leaves the string alone when the field already appears more than once or there are fewer
		// than two prior markers to anchor on.
		if ((NUM_FIELD > 1) || (occurances(priorField, s) < 2))
			return s;
		
		StringBuffer sb = new StringBuffer(s.length() + 4);
		
		// find the first prior field
		final int FIRST_PRIOR_POS = s.indexOf(priorField);
		sb.append(s.substring(0, FIRST_PRIOR_POS + 1));
		
		// check to see if there is a field here. If not, needs one
		final int FIELD_POS = s.indexOf(field);
		// Pads the first half when the field is absent, or when its only occurrence lies after the
		// '/'; for "12DN/45D30'E" the minute mark is at 10 and '/' at 4, giving "12D0'N/45D30'E".
		if ((NUM_FIELD == 0) || (FIELD_POS > s.indexOf(SLASH))) {
			sb.append("0");
			sb.append(field);
		}
		
		// get the second prior field
		final int SECOND_PRIOR_POS = s.indexOf(priorField, FIRST_PRIOR_POS + 1);
		sb.append(s.substring(FIRST_PRIOR_POS + 1, SECOND_PRIOR_POS + 1));
		
		// if the field is before the second priorfield we need it before the field
		if (FIELD_POS < SECOND_PRIOR_POS) {
			sb.append("0");
			sb.append(field);
		}
		
		sb.append(s.substring(SECOND_PRIOR_POS + 1));
		return sb.toString();
	}
	
	private static int occurances(char c, String s) {
		int count = 0;
		int pos = s.indexOf(c);
		while (pos != -1) {
			count++;
			pos = s.indexOf(c, pos + 1);
		}
		return count;
	}
	
	private static final char DEG = 'D';
	private static final char MIN = '\'';
	private static final char SEC = '"';
	private static final char SLASH = '/';
	private static final String DEFAULT_LAT_LONG_DISPLAY = "0D0'0\"N/0D0'0\"E"; 
}
