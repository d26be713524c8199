// CrankedUtils stand-in.
package net.selvalor.crankedutils.utils;

import org.apache.commons.lang.WordUtils;

public class StringUtils {

    // "UNDERWORLD TIER 1" becomes "Underworld Tier 1".
    public static String getProperCase(String text) {
        return WordUtils.capitalizeFully(text);
    }
}
