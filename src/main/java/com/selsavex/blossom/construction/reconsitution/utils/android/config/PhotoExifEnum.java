/*
 * Maps each constant to an EXIF tag name string, which the constructor stores in mKey and getKey
 * returns, so callers can pass a typed constant wherever a tag name string is needed.
 */
package com.selsavex.blossom.construction.reconsitution.utils.android.config;

public enum PhotoExifEnum {
    /**
     * getKey returns the string argument, not the constant name, and a few differ in wording, such
     * as TAG_ISO giving ISOSpeedRatings and TAG_APERTURE giving FNumber.
     */
    TAG_ORIENTATION("Orientation"),
    TAG_DATETIME("DateTime"),
    TAG_MAKE("Make"),
    TAG_MODEL("Model"),
    TAG_FLASH("Flash"),
    TAG_IMAGE_WIDTH("ImageWidth"),
    TAG_IMAGE_LENGTH("ImageLength"),
    TAG_GPS_LATITUDE("GPSLatitude"),
    TAG_GPS_LONGITUDE("GPSLongitude"),
    TAG_GPS_LATITUDE_REF("GPSLatitudeRef"),
    TAG_GPS_LONGITUDE_REF("GPSLongitudeRef"),
    TAG_EXPOSURE_TIME("ExposureTime"),
    TAG_ISO("ISOSpeedRatings"),
    TAG_APERTURE("FNumber"),
    TAG_SUBSEC_TIME("SubSecTime"),
    TAG_SUBSEC_TIME_DIG("SubSecTimeDigitized"),
    TAG_SUBSEC_TIME_ORIG("SubSecTimeOriginal"),
    TAG_DATETIME_DIGITIZED("DateTimeDigitized"),
    TAG_GPS_ALTITUDE("GPSAltitude"),
    TAG_GPS_ALTITUDE_REF("GPSAltitudeRef"),
    TAG_GPS_TIMESTAMP("GPSTimeStamp"),
    TAG_GPS_DATESTAMP("GPSDateStamp"),
    TAG_WHITE_BALANCE("WhiteBalance"),
    TAG_FOCAL_LENGTH("FocalLength"),
    TAG_GPS_PROCESSING_METHOD("GPSProcessingMethod");

    String mKey;

    PhotoExifEnum(String key) {
        mKey = key;
    }

    public String getKey() {
        return mKey;
    }
}
