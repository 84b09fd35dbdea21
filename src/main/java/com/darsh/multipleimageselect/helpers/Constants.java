/*
 * Request and result codes, intent extra keys, a default selection limit of 10, and a mutable
 * static limit shared across the package.
 */
package com.darsh.multipleimageselect.helpers;

public class Constants {

    // codes
    public static final int REQUEST_ALBUM = 2000;
    public static final int REQUEST_IMAGES = 2001;
    public static final int REQUEST_LIMIT = 2002;
    public static final int PERMISSION_GRANTED = 2003;
    public static final int PERMISSION_DENIED = 2004;
    public static final int ERROR = 2005;
    /**
     * At 23, this request code sits outside the 2000–2005 block used by the other codes.
     */
    public static final int PERMISSION_REQUEST_CODE = 23;

    // identifiers
    public static final String EXTRA_ALBUM = "album";
    public static final String EXTRA_IMAGES = "images";
    public static final String EXTRA_LIMIT = "limit";

    // default value for limit
    public static final int DEFAULT_LIMIT = 10;

    // current limit
    public static int limit;
}
