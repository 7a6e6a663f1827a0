// Stand-in for Google's Places web service (maps.googleapis.com, an outside server that can't be reached
// here): answers the app's nearby search (/maps/api/place/nearbysearch/json) from a list of known places,
// on the app's Google client, the way the service would: places whose name or vicinity holds the keyword,
// nearest to the location first, 20 a page with a token for the next page; a search without a
// "latitude,longitude" location is refused (INVALID_REQUEST with an error_message).
package com.pelmenix.ebike.stubs.geo;

import android.location.Location;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelmenix.ebike.module.main.mode.ApiGoogle;
import com.welranor.okhttputils.http.OkHttpManage;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class StandInPlaces implements Interceptor {
    public static final int PAGE = 20;

    private static final List<JsonObject> places = new ArrayList<>();

    /** Adds a place the service knows. */
    public static void know(String name, String vicinity, double latitude, double longitude) {
        JsonObject location = new JsonObject();
        location.addProperty("lat", latitude);
        location.addProperty("lng", longitude);
        JsonObject geometry = new JsonObject();
        geometry.add("location", location);
        JsonObject place = new JsonObject();
        place.addProperty("place_id", "P" + (places.size() + 1));
        place.addProperty("name", name);
        place.addProperty("vicinity", vicinity);
        place.add("geometry", geometry);
        places.add(place);
    }

    /** Points the app's Google client (ApiGoogle's) at this stand-in. */
    public static void serveApp() {
        ApiGoogle.Companion.getApi();
        OkHttpManage google = OkHttpManage.get("google");
        for (Interceptor i : google.getOkHttpClient().interceptors()) if (i instanceof StandInPlaces) return;
        google.setOkHttpClient(google.getOkHttpClient().newBuilder().addInterceptor(new StandInPlaces()).build());
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url();
        if (!"maps.googleapis.com".equals(url.host()) || !url.encodedPath().equals("/maps/api/place/nearbysearch/json")) {
            return chain.proceed(request);
        }
        return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(nearby(url).toString(), MediaType.get("application/json"))).build();
    }

    private static JsonObject nearby(HttpUrl url) {
        JsonObject o = new JsonObject();
        String[] at = String.valueOf(url.queryParameter("location")).split(",");
        double lat, lng;
        try {
            lat = Double.parseDouble(at[0].trim());
            lng = Double.parseDouble(at[1].trim());
        } catch (RuntimeException e) {
            o.add("results", new JsonArray());
            o.addProperty("status", "INVALID_REQUEST");
            o.addProperty("error_message", "Invalid request. Missing or invalid 'location' parameter.");
            return o;
        }
        String keyword = String.valueOf(url.queryParameter("keyword")).toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : places) {
            String text = (p.get("name").getAsString() + " " + p.get("vicinity").getAsString()).toLowerCase(Locale.ROOT);
            if (text.contains(keyword)) found.add(p);
        }
        // The real service refuses a search without a key (REQUEST_DENIED) or, unless
        // rankby=distance, without a radius, and it ranks by prominence by default. This stub
        // ignores key, radius and rankby and sorts all matches nearest first.
        found.sort((a, b) -> Float.compare(distance(lat, lng, a), distance(lat, lng, b)));
        String token = url.queryParameter("pagetoken");
        int from = token == null || token.isEmpty() ? 0 : Integer.parseInt(token);
        JsonArray results = new JsonArray();
        for (int i = from; i < Math.min(found.size(), from + PAGE); i++) results.add(found.get(i).deepCopy());
        o.add("results", results);
        o.addProperty("status", results.size() == 0 ? "ZERO_RESULTS" : "OK");
        // Here the token is the offset of the next page, it works at once, and pages never run
        // out. The real token is opaque, fails with INVALID_REQUEST if used too soon, and stops at
        // 60 results.
        if (from + PAGE < found.size()) o.addProperty("next_page_token", String.valueOf(from + PAGE));
        return o;
    }

    private static float distance(double lat, double lng, JsonObject place) {
        JsonObject at = place.getAsJsonObject("geometry").getAsJsonObject("location");
        float[] out = new float[1];
        Location.distanceBetween(lat, lng, at.get("lat").getAsDouble(), at.get("lng").getAsDouble(), out);
        return out[0];
    }

    public static void reset() {
        places.clear();
    }
}
