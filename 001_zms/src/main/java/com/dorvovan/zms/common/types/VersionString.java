package com.dorvovan.zms.common.types;

import java.util.StringTokenizer;

/**
 * This class takes a string and extracts a primitive "version" from it. The
 * rules are simple: - A "term" is a collection of digits separated by dots. -
 * A zero-filled array of primitive shorts of size MAX_TERMS is created. -
 * After the first digit and term is found, each term is converted to a short
 * and put into ascending slots in the array. - When there are no more terms,
 * the dots of the parsed part are replaced with underbars ("." : "_") to form
 * the version string.
 */

public class VersionString implements Comparable {
    public static final String INFINITY = "32767.32767.32767.32767.32767";
    public static final int MAX_TERMS = 5;

    /*
     * The primitive conversion of the passed string.
     */
    private short[] terms_;
    /*
     * The original string passed to constructor.
     */
    private String rawString_;
    /*
     * The "version string" that is stored in the database.
     */
    private String versionString_;

    /**
     * The constructor parses the raw version string into its terms and its
     * version string. Three-term 2.1.2 versions first get a zero third term
     * inserted.
     * 
     * @param swVerStr
     *              The raw version string.
     */
    public VersionString(String swVerStr) {
        int termCount = 0;
        terms_ = new short[5];
        rawString_ = getSwVersion(swVerStr);
        if (rawString_ != null) {
            int startPos = -1;
            int stopPos = -1;
            int termStartPos = -1;
            int termStopPos = -1;
            boolean hasDot = false;
            for (int x = 0; x < rawString_.length(); x++) {
                // get the current char and handle the term.
                char currChar = rawString_.charAt(x);
                // Digits open both the whole version span and the current term; only the first
                // digit of each sets the start.
                if (Character.isDigit(currChar)) {
                    if (startPos < 0) {
                        startPos = x;
                    }
                    if (termStartPos < 0) {
                        termStartPos = x;
                    }
                }
                else if (termStartPos >= 0 && currChar == '.') {
                    termStopPos = x;
                    hasDot = true;
                }
                else if (startPos >= 0 && currChar != '.') {
                    if (hasDot) {
                        stopPos = x;
                        if (termStartPos >= 0) {
                            termStopPos = x;
                        }
                        break;
                    }
                    startPos = -1;
                    termStartPos = -1;
                }
                // parse out the term.
                if (termStopPos >= 0) {
                    try {
                        // Each term must fit a short; "40000" throws, which discards the version
                        // span, though terms already stored are kept.
                        if (termCount < MAX_TERMS) {
                            terms_[termCount++] = Short.parseShort(rawString_.substring(termStartPos, termStopPos));
                        }
                        termStartPos = termStopPos = -1;
                    }
                    catch (NumberFormatException e) {
                        // discard the whole version.
                        startPos = stopPos = -1;
                        break;
                    }
                }
            }
            // parse out the final terms AND save the version string.
            if (startPos >= 0 && hasDot) {
                if (stopPos < 0) {
                    stopPos = rawString_.length();
                }
                // the last term
                if (termStartPos > 0 && termCount < MAX_TERMS) {
                    if (termStopPos < 0) {
                        termStopPos = stopPos;
                    }
                    try {
                        // Terms beyond MAX_TERMS are not stored, so this index stays within the
                        // array.
                        terms_[termCount] = Short.parseShort(rawString_.substring(termStartPos, termStopPos));
                        termCount++;
                    }
                    catch (NumberFormatException e) {
                    }
                }
                if (stopPos > startPos) {
                    // Only the parsed span is kept, with dots as underbars: "v1.2.3 beta" gives
                    // "1_2_3".
                    versionString_ = rawString_.substring(startPos, stopPos).replace('.', '_');
                }
            }
        }
        // complete the array with zeros and we're done.
        while (termCount < MAX_TERMS) {
            terms_[termCount++] = 0;
        }
    }

    /**
     * This method turns a three-term version starting with "2.1.2" into a
     * four-term version by inserting a zero as the third term.
     * 
     * @param swVersion
     *              THe raw string.
     * @return the adjusted string, or the raw string if no adjustment is needed.
     */
    private String getSwVersion(String swVersion) {
        if (swVersion == null) {
            return null;
        }
        // fix the string.
        StringTokenizer swTok = new StringTokenizer(swVersion, ".");
        if (swVersion.startsWith("2.1.2") && swTok.countTokens() == 3) {
            return new StringBuffer().append(swTok.nextToken()).append(".").append(swTok.nextToken()).append(".0.")
                   .append(swTok.nextToken()).toString();
        }
        else {
            return swVersion;
        }
    }

    /**
     * This method compares an incoming object with it's self. The rules are
     * simple. Start at extension zero. Compare the termAt() of this and incoming
     * objects. If a difference is found, then stop and return the difference.
     * Otherwise, go to the next extension-term and repeat this until all term-extensions
     * have been found or until a difference is found.
     * 
     * @param otherObj
     *              Another version string instance.
     * @return 0 if this is equals, less than zero if this is less, or greater
     *         than zero if this is more.
     */
    public int compareTo(Object otherObj) {
        // A non-VersionString argument throws ClassCastException; null throws
        // NullPointerException.
        VersionString otherVers = (VersionString) otherObj;
        int answer = 0;
        for (int x = 0; x < MAX_TERMS; x++) {
            // Terms are shorts, so the difference fits an int without overflow; the first
            // differing term decides, and missing terms count as zero, so 1.2 equals 1.2.0.
            if ((answer = terms_[x] - otherVers.terms_[x]) != 0) {
                break;
            }
        }
        return answer;
    }

    /**
     * The compareToRange is a very simple call to see if this object is
     * within a range given by two incoming objects. As it sounds, it
     * performs the compareTo() with the upper and lower range, and returns 0 if
     * within, 1 if above, or a negative value if below.
     * 
     * @param lowBound
     *              The inclusive low bound of the range.
     * @param highBound
     *              The exclusive high bound of the range.
     * @return Zero if within the range, 1 if out above the range, or a
     *         negative value if below.
     */
    public int compareToRange(VersionString lowBound, VersionString highBound) {
        int answer = compareTo(lowBound);
        if (answer >= 0) {
            // Returns exactly 1 when above, but the raw compareTo difference, not -1, when below.
            answer = (compareTo(highBound) < 0) ? 0 : 1;
        }
        return answer;
    }

    /**
     * Compares the version strings of both objects.
     *  
     * @param otherObj The other version string.
     * @return True if equal.
     */
    public boolean equals(Object otherObj) {
        if (!(otherObj instanceof VersionString)) {
            return false;
        }
        VersionString otherVers = (VersionString) otherObj;
        // Equality uses the underbar string, not the terms, so it can disagree with compareTo; two
        // versions without a dotted part are equal.
        return versionString_ == null ? otherVers.versionString_ == null
                                      : versionString_.equals(otherVers.versionString_);
    }

    /**
     * Returns the hash code of the version string, matching equals().
     * 
     * @return The hash code
     */
    public int hashCode() {
        // Gives zero when no version string was parsed, matching equals.
        return versionString_ == null ? 0 : versionString_.hashCode();
    }

    /**
     * This method checks to see if this object is within a range given by two
     * incoming objects. As it sounds, it performs the compareTo() with the
     * upper and lower range, and returns true if within.
     * 
     * @param lowBound
     *              The inclusive low bound of the range.
     * @param highBound
     *              The exclusive high bound of the range.
     * @return True if within the range.
     */
    public boolean isWithinRange(VersionString lowBound, VersionString highBound) {
        return compareTo(lowBound) >= 0 && compareTo(highBound) < 0;
    }

    /**
     * This method returns the raw string passed in the constuctor
     * 
     * @return The unparsed string.
     */
    public String getRawString() {
        return rawString_;
    }

    /**
     * This method checks to see if the object contains all zeros, otherwise it
     * returns false.
     * 
     * @return True if this object is zero.
     */
    public boolean isZero() {
        for (int x = 0; x < MAX_TERMS; x++) {
            if (terms_[x] != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * This method counts the terms up to and including the last non-zero term.
     * 
     * @return The number of significant terms.
     */
    public int significantTerms() {
        int answer = MAX_TERMS;
        // Trailing zeros are not significant: 1.2.0.0.0 gives 2, all zeros gives 0.
        while (answer > 0 && terms_[answer - 1] == 0) {
            answer--;
        }
        return answer;
    }

    /**
     * This method returns the sub-version at index x
     * 
     * @param x The term index.
     * @return The term at index x
     * @throws ArrayIndexOutOfBoundsException
     *              Raised when x is out of bounds.
     */
    public int termAt(int x) throws ArrayIndexOutOfBoundsException {
        if (x < 0 || x >= MAX_TERMS) {
            throw new ArrayIndexOutOfBoundsException(x);
        }
        return terms_[x];
    }

    /**
     * @return The version string in dotted format.
     */
    public String toString() {
        return toString(MAX_TERMS);
    }

    /**
     * @param terms The number of terms 
     * @return The version string in dotted format based on the number of 
     * terms to show.
     */
    public String toString(int terms) {
        StringBuffer answer = new StringBuffer();
        // The count is clamped to 0..MAX_TERMS, so toString(9) prints five terms and toString(-1)
        // prints "".
        if (terms < 0) {
            terms = 0;
        }
        else if (terms > MAX_TERMS) {
            terms = MAX_TERMS;
        }
        for (int x = 0; x < terms; x++) {
            if (x > 0) {
                answer.append('.');
            }
            answer.append(Short.toString(terms_[x]));
        }
        return answer.toString();
    }

    /**
     * @return The version string with dots replaced by underbars.
     */
    public String toVsString() {
        return versionString_;
    }
}
