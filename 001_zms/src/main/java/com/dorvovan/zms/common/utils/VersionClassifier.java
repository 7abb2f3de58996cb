package com.dorvovan.zms.common.utils;

import com.dorvovan.zms.common.types.VersionString;

import java.util.Vector;

/**
 * Classify a version according to a set of ranges you provide.  The
 * ranges you provide are assigned a tag (an integer value).  The tag value
 * assigned to the range depends on what you want; most likely it will be
 * the index of the range within an array or collection that you use to
 * access information specific to that range of version numbers.  (If your
 * ranges are not discontinuous, you may not be able to use an array for
 * this).  
 *
 * To figure out which range a particular version number belongs to, call
 * {@link #classify(String)} or {@link #classify(VersionString)}.  This method
 * will return whatever tag "number" was assigned to the range containing
 * the version number you passed.  If the number is not in any range, one of
 * three values is returned (see {@link #BELOW_ANY_RANGE},
 * {@link #ABOVE_ANY_RANGE} and {@link #BETWEEN_RANGES}.)
 * @see VersionString
 */
public class VersionClassifier 
{
    // fields
    private Vector ranges_      = new Vector();;   // my ranges

    // constants
    /** the highest possible version number */
    public static final String INFINITY = "32767.32767.32767.32767.32767";

    /**
    * Version number falls between two defined ranges.
    */
    public static final int BETWEEN_RANGES    = -1;
    
    /**
     * Version number is below any defined range (it is a lower 
     * version than any specified range)
     */
    public static final int BELOW_ANY_RANGE   = -2;
    
    /**
     * Version number is above any defined range (it is a higher
     * version than any specified range)
     */
    public static final int ABOVE_ANY_RANGE   = -3;

    /**
    * takes no arguments
    */
    public VersionClassifier() {
    }

    /**
     * Add a range to the classifier.
     * @param  tag  the tag to associate when a version lies within this range
     * @param  lowNumber  the lower bounds of the range
     * @param  highNumber the upper bounds of the range
     * @throws  IllegalArgumentException if <code>lowNumber</code> or 
     * <code>highNumber</code> is null
     * @throws  IllegalArgumentException if <code>lowNumber</code> is invalid
     * according to the rules of {@link VersionString}
     * @throws  IllegalArgumentException if <code>highNumber</code> is invalid
     * according to the rules of {@link VersionString}
     * @return this VersionClassifier object; use this for  
     * convenience if you wish to add chained calls to <code>add</code>
     */
    public VersionClassifier add(int tag, String lowNumber, String highNumber) {

        // Invalid version text is rejected by the VersionString constructor.
        if ((lowNumber == null) || (highNumber == null))
            throw new IllegalArgumentException("low bound and high bound must both be specified");
        // Ranges are kept in insertion order, and classify returns the first one that matches, so
        // order matters when ranges overlap.
        ranges_.add(new Range(tag, new VersionString(lowNumber), new VersionString(highNumber)));
        return this;
    }

    /**
     * Add a range to the classifier.
     * @param  tag  the tag to associate when a version lies within this range
     * @param  lowNumber  the lower bounds of the range
     * @param  highNumber the upper bounds of the range
     * @throws  IllegalArgumentException if <code>lowNumber</code> or 
     * <code>highNumber</code> is null
     * @return this VersionClassifier object; use this for  
     * convenience if you wish to add chained calls to <code>add</code>
     */
    public VersionClassifier add(int tag, VersionString lowNumber, VersionString highNumber) {

        if ((lowNumber == null) || (highNumber == null))
            throw new IllegalArgumentException("low bound and high bound must both be specified");
        ranges_.add(new Range(tag, lowNumber, highNumber));
        return this;
    }

    /**
     * Classify a passed-in version number.  If the number is with a defined
     * range this range's tag number is returned.  Otherwise, one of the 
     * three error return values is returned (BETWEEN_RANGES, BELOW_ANY_RANGE,
     * or ABOVE_ANY_RANGE).
     * @param  versionString  the version number to classify
     * @throws  IllegalArgument exception if <code>versionString</code> is 
     * invalid according to {@link VersionString}.
     * @return the tag associated to the range which is closet to the version number.
     * @see #classifyBestFit
     */
    public int classify(String versionString) {
        return classify(new VersionString(versionString));
    }

    /**
     * Classify a passed-in version number.  If the number is with a defined
     * range this range's tag number is returned.  Otherwise, one of the 
     * three error return values is returned (BETWEEN_RANGES, BELOW_ANY_RANGE,
     * or ABOVE_ANY_RANGE).
     * @param  versionString  the version number to classify
     * @return the tag associated to the range which is closet to the version number.
     * @see #classifyBestFit
     */
    public int classify(VersionString versionString) {

        //return's the index of the classified range
        int      answer     = BETWEEN_RANGES;
        Range    currRange;
        int      currResult;
        boolean  isLow      = false;
        boolean  isHigh     = false;

        // take care or zero special case
        if (! versionString.isZero()) {
            // compareToRange must return 0 when the version is inside the range, a negative value
            // when below it, and a positive value when above it.
            for (int x = 0; x < ranges_.size(); x++) {
                currRange = (Range)ranges_.elementAt(x);
                currResult = versionString.compareToRange(currRange.lowBound_, 
                                              currRange.highBound_);
                if (currResult == 0) {
                    answer = currRange.tag_;
                    break;
                }
                else if (currResult < 0) {
                    isLow = true;
                }
                else {
                    isHigh = true;
                }
            }
        }
        else {
            // A zero version always maps to the range with the highest low bound. With no ranges,
            // ABOVE_ANY_RANGE is returned.
            answer = tagForGreatestRange();
        }
    // handle the case where we are not in any range
        if (answer < 0) {
            if (isLow) {
                if (isHigh) {
                    answer = BETWEEN_RANGES;
                }
                else {
                    answer = BELOW_ANY_RANGE;
                }
            }
            else {
                // With no ranges, both flags stay false, so any nonzero version is reported as
                // ABOVE_ANY_RANGE.
                answer = ABOVE_ANY_RANGE;
            }
        }
        currRange = null;
        return answer;
    }

    /**
    * Works the same as classify() except that this version will attempt find the
    * best fit for the version number in the classifier.
    * @param versionString A String representing the actual version string.
    * @return a int representing the fit value for the given string.
    * @see #classify
    ***/
    public int classifyBestFit(String versionString) 
    {
            return classifyBestFit(new VersionString(versionString));
    }

    /**
    * Works the same as classify() except that this version will attempt find the
    * best fit for the version number in the classifier.
    * @param versionString A String representing the actual version string.
    * @return a int representing the fit value for the given string.
    * @see #classify
    ***/
    public int classifyBestFit(VersionString versionString)
    {
    // return's the index of the classified range
        int 			answer 		= -1;
        Range			currRange;
        VersionString 	bestLow		= null;
        VersionString 	bestHigh	= null;
        int			currResult;
        
        // take care or zero special case
        if(!versionString.isZero()) {
            // With no ranges, -1 is returned; with tags of -1, a result of -1 is ambiguous.
            for(int x = 0; x < ranges_.size(); x++) {
                currRange  = (Range)ranges_.elementAt(x);
                currResult = versionString.compareToRange(currRange.lowBound_, currRange.highBound_);
                if ( currResult == 0 ) {
                    answer = currRange.tag_;
                    break;
                }
                else if (currResult < 0) {
                    // the version is lower than the current range; remember the
                    // lowest range if we don't find a match so we know what range
                    // the version number is "closest" to
                    if ((bestHigh == null) && ((bestLow == null) ||
                                               (currRange.lowBound_.compareTo(bestLow) < 0))) {
                        bestLow = currRange.lowBound_;
                        answer = currRange.tag_;
                    }
                }
                else {
                    // For version 5 and ranges 1-2 and 3-4, the tag of 3-4 is returned.
                    if ((bestHigh == null) || (currRange.highBound_.compareTo(bestHigh) > 0)) {
                        bestHigh = currRange.highBound_;
                        answer = currRange.tag_;
                    }
                }
            }
        }
        else {
            answer = tagForGreatestRange();
        }
        currRange = null;
        bestHigh = null;
        bestLow = null;
        return answer;
    }

    /**
     * Get the tag associated with the highest version range
     * @return the tag associated with the highest version range
     */
    public int tagForGreatestRange() 
    {
        // get the highest range and return it's tag;
        int             answer        = ABOVE_ANY_RANGE;
        Range		currRange;
        VersionString	greatestLow   = null;

        // The scan runs backwards with a strict >, so among equal low bounds the earliest-added
        // range's tag is kept.
        for (int x = ranges_.size() - 1; x >= 0; x--) {
            currRange = (Range)ranges_.elementAt(x);
            if ((greatestLow == null) || (currRange.lowBound_.compareTo(greatestLow) > 0)) {
                greatestLow = currRange.lowBound_;
                answer      = currRange.tag_;
            }
        }
        currRange = null;
        return answer;
    }


    // private class

    private class Range
    {

        // fields
        public VersionString   lowBound_;
        public VersionString   highBound_;
        public int             tag_;

        /**
         * The bounds are not checked against each other, so a reversed range is stored as given.
         */
        public Range(int tag, VersionString lowBound, VersionString highBound)
        {
            lowBound_ = lowBound;
            highBound_ = highBound;
            tag_ = tag;
        }


    }

}
