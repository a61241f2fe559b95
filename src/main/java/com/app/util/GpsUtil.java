/*
 * Converts latitude/longitude pairs between the wgs84, gcj02 and bd09 systems named by its
 * methods, returning each result in a mutable GpsTranslateDT0 holder. The wgs84 to gcj02 step adds
 * offsets from transformLat and transformLng, scaled into degrees with EARTH_RADIUS and EE at the
 * point's latitude, and only inside the isOutOfChina box. bd09 is reached from gcj02 by a small
 * polar perturbation and a fixed shift. The reverse paths undo these steps approximately, and the
 * micro-unit entry points first turn packed integers into decimal degrees.
 */
package com.app.util;

import java.io.Serializable;
import java.math.BigDecimal;

public class GpsUtil {
    public static final String COORD_SYSTEM = "bd09ll";
    public static final double EARTH_RADIUS = 6.371393E06;
    public static final double EE = 0.006693421622965943;
    public static final double PI = 3.141592653589793;
    public static final double X_PI = 52.35987755982988;

    /**
     * Each operation converts both doubles with new BigDecimal(double), which keeps their exact
     * binary values, computes in BigDecimal and converts back with doubleValue.
     */
    public static class DecimalCalc {
        private static final int DECIMAL_SCALE = 10;

        public static double add(double v1, double v2) {
            BigDecimal b1 = new BigDecimal(v1);
            BigDecimal b2 = new BigDecimal(v2);
            return b1.add(b2).doubleValue();
        }

        public static double subtract(double v1, double v2) {
            BigDecimal b1 = new BigDecimal(v1);
            BigDecimal b2 = new BigDecimal(v2);
            return b1.subtract(b2).doubleValue();
        }

        public static double multiply(double v1, double v2) {
            BigDecimal b1 = new BigDecimal(v1);
            BigDecimal b2 = new BigDecimal(v2);
            return b1.multiply(b2).doubleValue();
        }

        public static double divideDefaultScale(double v1, double v2) {
            return divideWithScale(v1, v2, DECIMAL_SCALE);
        }

        public static double divideWithScale(double v1, double v2, int scale) {
            if (scale < 0) {
                throw new IllegalArgumentException("The scale must be a positive integer or zero");
            }
            // Rounding mode 4 is BigDecimal.ROUND_HALF_UP, so 1 / 3 at scale 2 gives 0.33 and 2 /
            // 3 gives 0.67. A zero divisor makes divide throw ArithmeticException.
            return new BigDecimal(v1).divide(new BigDecimal(v2), scale, 4).doubleValue();
        }

        public static double roundToScale(double v, int scale) {
            if (scale < 0) {
                throw new IllegalArgumentException("The scale must be a positive integer or zero");
            }
            // Dividing by one only applies the scale and the HALF_UP rounding: 1.5 at scale 0
            // becomes 2.0.
            return new BigDecimal(v).divide(new BigDecimal(1.0), scale, 4).doubleValue();
        }
    }

    /**
     * A serializable pair of boxed coordinates; the constructor and every converter here pass
     * latitude before longitude.
     */
    public static class GpsTranslateDT0 implements Serializable {
        private static final long serialVersionUID = 5717495677928773775L;
        private Double lat;
        private Double lgt;

        public GpsTranslateDT0(Double lat, Double lgt) {
            this.lat = lat;
            this.lgt = lgt;
        }

        public Double getLat() {
            return this.lat;
        }

        public Double getLgt() {
            return this.lgt;
        }

        public void setLat(Double lat) {
            this.lat = lat;
        }

        public void setLgt(Double lgt) {
            this.lgt = lgt;
        }
    }

    /**
     * Returns null rather than a holder when the point is outside the isOutOfChina box, so callers
     * must check the result.
     */
    public static GpsTranslateDT0 wgs84ToGcj02(double wgsLat, double wgsLon) {
        if (isOutOfChina(wgsLat, wgsLon)) {
            return null;
        }
        // Both offsets are computed relative to longitude 105 and latitude 35, then turned into
        // degrees by the lines below.
        double dLat = transformLat(wgsLon - 105.0d, wgsLat - 35.0d);
        double dLon = transformLng(wgsLon - 105.0d, wgsLat - 35.0d);
        double radLat = (wgsLat / 180.0d) * PI;
        double magic = Math.sin(radLat);
        double magic2 = 1.0d - ((magic * EE) * magic);
        double sqrtMagic = Math.sqrt(magic2);
        // The divisor is the length of one degree of longitude at radLat, which shrinks with
        // cos(radLat), so the same dLon gives a larger degree shift farther from the equator.
        double lonOffset = (dLon * 180.0d) / ((EARTH_RADIUS / sqrtMagic) * Math.cos(radLat) * PI);
        // 6.3287465803253865E06 is EARTH_RADIUS * (1 - EE)
        double latOffset = (dLat * 180.0d) / ((6.3287465803253865E06d / (magic2 * sqrtMagic)) * PI);
        return new GpsTranslateDT0(Double.valueOf(wgsLat + latOffset), Double.valueOf(wgsLon + lonOffset));
    }

    /**
     * Micro inputs use the packed integer format decoded by microToDegrees.
     */
    public static GpsTranslateDT0 wgs84ToGcj02Micro(int wgsLatMicro, int wgsLonMicro) {
        return wgs84ToGcj02(microToDegrees(wgsLatMicro), microToDegrees(wgsLonMicro));
    }

    public static GpsTranslateDT0 wgs84ToBd09(double wgsLat, double wgsLon) {
        GpsTranslateDT0 gps02 = wgs84ToGcj02(wgsLat, wgsLon);
        // Outside the box this returns a (0, 0) holder instead of null, unlike wgs84ToGcj02.
        return gps02 == null ? new GpsTranslateDT0(Double.valueOf(0.0d), Double.valueOf(0.0d)) : gcj02ToBd09(gps02.lat.doubleValue(), gps02.lgt.doubleValue());
    }

    public static GpsTranslateDT0 wgs84ToBd09Micro(int wgsLatMicro, int wgsLonMicro) {
        return wgs84ToBd09(microToDegrees(wgsLatMicro), microToDegrees(wgsLonMicro));
    }

    public static GpsTranslateDT0 gcj02ToWgs84(double gcjLat, double gcjLon) {
        // applyGcjOffset treats the gcj02 point as if it were wgs84 and offsets it again.
        // Reflecting that result about the input (2 * gcj - shifted) cancels the offset
        // approximately, because the offset changes little between nearby points. Outside the box
        // the shift is zero, so the input comes back unchanged.
        GpsTranslateDT0 ret = applyGcjOffset(gcjLat, gcjLon);
        double wgsLon = (2.0d * gcjLon) - ret.getLgt().doubleValue();
        double wgsLat = (2.0d * gcjLat) - ret.getLat().doubleValue();
        return new GpsTranslateDT0(Double.valueOf(wgsLat), Double.valueOf(wgsLon));
    }

    public static GpsTranslateDT0 gcj02ToBd09(double gcjLat, double gcjLon) {
        // The point is treated as a vector (lon, lat). Its length is stretched by a small sine
        // term and its angle turned by a small cosine term. It is then converted back to x and y,
        // and a fixed 0.0065 is added to longitude and 0.006 to latitude.
        double z = Math.sqrt((gcjLon * gcjLon) + (gcjLat * gcjLat)) + (Math.sin(gcjLat * X_PI) * 2.0E-5d);
        double theta = Math.atan2(gcjLat, gcjLon) + (Math.cos(gcjLon * X_PI) * 3.0E-6d);
        double bdLon = (Math.cos(theta) * z) + 0.0065d;
        double bdLat = (Math.sin(theta) * z) + 0.006d;
        return new GpsTranslateDT0(Double.valueOf(bdLat), Double.valueOf(bdLon));
    }

    public static GpsTranslateDT0 bd09ToWgs84(double bdLat, double bdLon) {
        GpsTranslateDT0 bdGcj = bd09ToGcj02(bdLat, bdLon);
        // There is no box check here; points outside the box pass through gcj02ToWgs84 unchanged.
        return gcj02ToWgs84(bdGcj.lat.doubleValue(), bdGcj.lgt.doubleValue());
    }

    public static GpsTranslateDT0 bd09ToGcj02(double bdLat, double bdLon) {
        // Undoes gcj02ToBd09 in reverse order: it removes the fixed shift first, then subtracts
        // the same perturbations. Those perturbations are evaluated at the shifted point rather
        // than the original one, so the round trip is only approximate.
        double x = bdLon - 0.0065d;
        double y = bdLat - 0.006d;
        double z = Math.sqrt((x * x) + (y * y)) - (Math.sin(X_PI * y) * 2.0E-5d);
        double theta = Math.atan2(y, x) - (Math.cos(X_PI * x) * 3.0E-6d);
        return new GpsTranslateDT0(Double.valueOf(z * Math.sin(theta)), Double.valueOf(z * Math.cos(theta)));
    }

    /**
     * Same arithmetic as wgs84ToGcj02, except that outside the box it returns the input unchanged
     * instead of null.
     */
    private static GpsTranslateDT0 applyGcjOffset(double gcjLat, double gcjLon) {
        if (isOutOfChina(gcjLat, gcjLon)) {
            return new GpsTranslateDT0(Double.valueOf(gcjLat), Double.valueOf(gcjLon));
        }
        double dLat = transformLat(gcjLon - 105.0d, gcjLat - 35.0d);
        double dLon = transformLng(gcjLon - 105.0d, gcjLat - 35.0d);
        double radLat = (gcjLat / 180.0d) * PI;
        double magic = Math.sin(radLat);
        double magic2 = 1.0d - ((magic * EE) * magic);
        double sqrtMagic = Math.sqrt(magic2);
        double lonOffset = (dLon * 180.0d) / ((EARTH_RADIUS / sqrtMagic) * Math.cos(radLat) * PI);
        double latOffset = (dLat * 180.0d) / ((6.3287465803253865E06d / (magic2 * sqrtMagic)) * PI);
        return new GpsTranslateDT0(Double.valueOf(gcjLat + latOffset), Double.valueOf(gcjLon + lonOffset));
    }

    private static boolean isOutOfChina(double lat, double lon) {
        // The box spans longitude 72.004 to 137.8347 and latitude 0.8293 to 55.8271; a point
        // exactly on an edge counts as inside.
        return lon < 72.004d || lon > 137.8347d || lat < 0.8293d || lat > 55.8271d;
    }

    private static double transformLat(double x, double y) {
        // x is longitude minus 105 and y is latitude minus 35, as both callers pass them; Math.abs
        // keeps the square root defined for points west of longitude 105.
        return (-100.0d) + (x * 2.0d) + (y * 3.0d) + (0.2d * y * y) + (0.1d * x * y) + (0.2d * Math.sqrt(Math.abs(x))) + ((((20.0d * Math.sin(6.0d * x * PI)) + (20.0d * Math.sin(2.0d * x * PI))) * 2.0d) / 3.0d) + ((((20.0d * Math.sin(y * PI)) + (40.0d * Math.sin((y / 3.0d) * PI))) * 2.0d) / 3.0d) + ((((160.0d * Math.sin((y / 12.0d) * PI)) + (320.0d * Math.sin((y * PI) / 30.0d))) * 2.0d) / 3.0d);
    }

    private static double transformLng(double x, double y) {
        // Has the same shape as transformLat, but the periodic terms depend only on x and the
        // coefficients differ.
        return 300.0d + x + (y * 2.0d) + (0.1d * x * x) + (0.1d * x * y) + (0.1d * Math.sqrt(Math.abs(x))) + ((((20.0d * Math.sin((6.0d * x) * PI)) + (20.0d * Math.sin((2.0d * x) * PI))) * 2.0d) / 3.0d) + ((((20.0d * Math.sin(x * PI)) + (40.0d * Math.sin((x / 3.0d) * PI))) * 2.0d) / 3.0d) + ((((150.0d * Math.sin((x / 12.0d) * PI)) + (300.0d * Math.sin((x / 30.0d) * PI))) * 2.0d) / 3.0d);
    }

    // The value holds whole degrees times 1e6 plus minutes times 1e4; the result is rounded to 5 decimals
    private static double microToDegrees(int degreesValueMicro) {
        long tMicro;
        // A negative value is processed by its magnitude and negated afterwards, so rounding is
        // symmetric around zero. For example, 31300000 gives iDegree 31 and a remainder of 300000
        // / 600000 = 0.5, so 31.5, while -31300000 gives -31.5.
        if (degreesValueMicro >= 0) {
            int iDegree = degreesValueMicro / 1000000;
            tMicro = Math.round(100000.0d * (iDegree + ((degreesValueMicro - (iDegree * 1000000)) / 600000.0d)));
        } else {
            int tmpDegreesValueMicro = -degreesValueMicro;
            int iDegree = tmpDegreesValueMicro / 1000000;
            tMicro = -Math.round(100000.0d * (iDegree + ((tmpDegreesValueMicro - (iDegree * 1000000)) / 600000.0d)));
        }
        return tMicro / 100000.0d;
    }
}
