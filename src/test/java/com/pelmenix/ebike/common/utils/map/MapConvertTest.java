/*
 * Runs fixed points inside and outside China through MapConvert's WGS-84, GCJ-02 and BD-09
 * conversions and checks the offsets, the round trip and the area test. Distances come from
 * MyLatLng.distance, in metres.
 */
package com.pelmenix.ebike.common.utils.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Coordinate conversion between GPS (WGS-84), the China offset datum (GCJ-02) and Baidu (BD-09). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MapConvertTest {
    /**
     * Beijing lies inside the area where GCJ-02 shifts points; Berlin lies outside it.
     */
    private static final MyLatLng BEIJING = new MyLatLng(39.908823, 116.397470);
    private static final MyLatLng BERLIN = new MyLatLng(52.520008, 13.404954);

    @Test
    public void gpsInChinaIsShiftedByAFewHundredMetresAndComesBack() {
        MyLatLng gcj = MapConvert.INSTANCE.wgs84ToGcj02(BEIJING.getLatitude(), BEIJING.getLongitude());
        // the datum shift near Beijing is about +0.0014 deg latitude and +0.0062 deg longitude
        assertEquals(BEIJING.getLatitude() + 0.0014, gcj.getLatitude(), 0.0005);
        assertEquals(BEIJING.getLongitude() + 0.0062, gcj.getLongitude(), 0.0005);
        // The shift is also checked as a distance, which must fall between 300 and 800 m.
        float shift = BEIJING.distance(gcj);
        assertTrue("shift " + shift, shift > 300 && shift < 800);

        // The reverse conversion need not be exact: coming back within 5 m of the start passes.
        MyLatLng back = MapConvert.INSTANCE.gcj02ToWgs84(gcj.getLatitude(), gcj.getLongitude());
        assertTrue(BEIJING.distance(back) < 5f);
    }

    @Test
    public void pointsOutsideChinaAreNotShifted() {
        assertFalse(MapConvert.INSTANCE.isGaodeArea(BERLIN));
        MyLatLng gcj = MapConvert.INSTANCE.wgs84ToGcj02(BERLIN.getLatitude(), BERLIN.getLongitude());
        // Outside the area, both directions hand back a point equal to the input.
        assertEquals(BERLIN, gcj);
        assertEquals(BERLIN, MapConvert.INSTANCE.gaodeToGps(BERLIN.getLatitude(), BERLIN.getLongitude()));
    }

    @Test
    public void baiduCoordinatesAddItsOwnOffsetOnTopOfGcj() {
        MyLatLng gcj = MapConvert.INSTANCE.wgs84ToGcj02(BEIJING.getLatitude(), BEIJING.getLongitude());
        MyLatLng bd = MapConvert.INSTANCE.wgs84ToBd09(BEIJING.getLatitude(), BEIJING.getLongitude());
        // The Baidu point is compared with the GCJ-02 one, not the GPS one. It sits about +0.0060
        // in latitude and +0.0065 in longitude, within 0.0008.
        assertEquals(gcj.getLatitude() + 0.0060, bd.getLatitude(), 0.0008);
        assertEquals(gcj.getLongitude() + 0.0065, bd.getLongitude(), 0.0008);
    }

    @Test
    public void onlyRealCoordinatesAreValid() {
        assertTrue(MapConvert.INSTANCE.isValid(BEIJING));
        // A point at 0,0 counts as no fix, NaN as unreadable, and latitude 95 lies beyond the 90
        // degree limit.
        assertFalse(MapConvert.INSTANCE.isValid(new MyLatLng(0.0, 0.0)));
        assertFalse(MapConvert.INSTANCE.isValid(new MyLatLng(Double.NaN, 116.0)));
        assertFalse(MapConvert.INSTANCE.isValid(new MyLatLng(95.0, 116.0)));
    }

    @Test
    public void distanceBetweenPointsIsInMetres() {
        // one degree of latitude is about 111 km
        float d = new MyLatLng(30.0, 120.0).distance(new MyLatLng(31.0, 120.0));
        assertEquals(111_000f, d, 1_000f);
    }
}
