package com.pelmenix.ebike.stubs.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.pelmenix.ebike.stubs.cloud.CloudServer.Reply;
import com.pelmenix.ebike.stubs.cloud.CloudServer.Request;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * The cloud stand-in's bike side: the user's bikes (bind, select, rename, unbind, details,
 * location), rides and routes, geofences, dealers with favourites, news, firmware versions and
 * remote commands. Called by {@link CloudState} for a signed-in user.
 */
final class CloudBikes {
    private static final int OK = CloudState.OK, BAD = CloudState.BAD_REQUEST, NOT_FOUND = CloudState.NOT_FOUND;

    private CloudBikes() {
    }

    static Reply call(CloudState s, CloudState.User u, Request r) {
        switch (r.path) {
            case "/bike": return bikeList(u);
            case "/bike/bind": return bind(s, u, r);
            case "/bike/check-exist/v2": return check(s, r);
            case "/bike/switch": return select(u, r.str("bikeId"));
            case "/bike/unbind": return unbind(u, r.str("bikeId"));
            case "/bike/modify-name": return rename(s, u, r);
            case "/bike/detail/v2": return detail(u);
            case "/bike/location/v2": return location(u, r);
            case "/bike/location-share-url": return share(s, r);
            case "/bike/model/pictures": return modelPictures(r);
            case "/bike/ble/data": return CloudState.okReply(new JsonArray());
            case "/bike/correct-motor-sn/v2": return correctSn(u, r);
            case "/component/info": return component(s, u, r);
            case "/component/version/exist-new-version-v2": return newVersion(s, u);
            case "/component/version/upgrade-list": return upgradeList(s, u);
            case "/component/version/upgrade-list-ble": return upgradeListBle(s, u, r);
            case "/component/otaUpgrade": return CloudState.okReply(null);
            case "/ota/bike": return otaStart(s, u);
            case "/ota/bike-result": return otaResult(s, u);
            case "/diagnose/user-advice": return diagnose(r);
            case "/dealers": return dealers(s, u, r);
            case "/dealers/favorite": return favorite(s, u, r);
            case "/news/page": return CloudState.okReply(CloudState.pageOf(s.news, r.integer("pageNumber", 1)));
            case "/geofence": return geofenceSave(s, u, r);
            case "/geofence/list": return CloudState.okReply(CloudState.arrayOf(u.geofences));
            case "/geofence/del": return geofenceDelete(u, r);
            case "/app/privileges": return privileges(u);
            case "/app/weather": return weather(s, r);
            case "/riding/start": return rideStart(s, u);
            case "/riding/end": return rideEnd(u, r);
            case "/data/report": case "/riding/icon/upload": case "/riding/pic/upload": return rideData(u, r);
            case "/riding/page": return routes(u, r);
            case "/riding/detail": return routeDetail(u, r);
            case "/cmd": return command(s, u, r, "cmdName", "messageId");
            case "/cmd/result": return commandResult(s, r.str("messageId"));
            case "/scene": return command(s, u, r, "sceneKey", "messageId");
            case "/scene/result": return commandResult(s, r.str("sceneMessageId"));
            default: return null;
        }
    }

    private static JsonObject selected(CloudState.User u) {
        for (JsonObject b : u.bikes) if (b.get("selected").getAsInt() == 1) return b;
        return null;
    }

    private static Reply bikeList(CloudState.User u) {
        JsonObject o = new JsonObject();
        o.add("bikes", CloudState.arrayOf(u.bikes));
        return CloudState.okReply(o);
    }

    private static Reply check(CloudState s, Request r) {
        boolean exists = false;
        for (CloudState.User x : s.users.values()) {
            for (JsonObject b : x.bikes) {
                exists |= r.has("bleMac") && r.str("bleMac").equalsIgnoreCase(b.get("bleMacAddress").getAsString());
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("existFlag", exists);
        o.addProperty("iotServerAddress", "");
        return CloudState.okReply(o);
    }

    /** A bike can belong to one account; the newest bound bike becomes the selected one. */
    private static Reply bind(CloudState s, CloudState.User u, Request r) {
        String mac = r.str("bleMacAddress");
        if (mac.isEmpty()) mac = r.str("bleMac");
        // the app's bind request carries the bike's address in its display's details
        JsonElement display = r.json("displayInfo");
        if (mac.isEmpty() && display != null && display.isJsonObject() && display.getAsJsonObject().has("bleMac")) mac = display.getAsJsonObject().get("bleMac").getAsString();
        // with a bikeId the app reports what it read from a bike the user owns: the bike takes it
        if (r.has("bikeId")) {
            JsonObject own = CloudState.findIn(u.bikes, "bikeId", r.str("bikeId"));
            if (own == null) return CloudState.failReply(NOT_FOUND, "No such bike");
            for (String part : new String[]{"motorInfo", "displayInfo", "boxInfo", "batteryInfo"}) {
                if (r.json(part) != null && r.json(part).isJsonObject()) own.add(part, r.json(part));
            }
            JsonElement motor = r.json("motorInfo");
            if (motor != null && motor.isJsonObject() && motor.getAsJsonObject().has("sn")) own.add("motorSn", motor.getAsJsonObject().get("sn"));
            return CloudState.okReply(own.deepCopy());
        }
        for (CloudState.User x : s.users.values()) {
            for (JsonObject b : x.bikes) {
                if (!mac.isEmpty() && mac.equalsIgnoreCase(b.get("bleMacAddress").getAsString())) {
                    return CloudState.failReply(BAD, "This bike is already bound");
                }
            }
        }
        String name = r.str("bikeName").trim();
        for (JsonObject b : u.bikes) b.addProperty("selected", 0);
        JsonObject b = new JsonObject();
        b.addProperty("bikeId", s.id());
        b.addProperty("bikeName", name.isEmpty() ? "My e-bike" : name);
        b.addProperty("bleMacAddress", mac);
        b.addProperty("bleMacAdv", mac);
        b.addProperty("picture", "");
        b.addProperty("selected", 1);
        JsonObject model = CloudState.findIn(s.bikeModels, "modelId", r.str("modelId"));
        if (model != null) b.add("bikeModel", model.deepCopy());
        // a bike bound with its 4G box (VBox) reports its own place through the box
        JsonElement box = r.json("boxInfo");
        boolean hasBox = box != null && box.isJsonObject() && box.getAsJsonObject().has("imei")
                && !box.getAsJsonObject().get("imei").isJsonNull() && !box.getAsJsonObject().get("imei").getAsString().isEmpty();
        b.addProperty("hasVBox", hasBox ? "1" : "0");
        if (hasBox) b.addProperty("imei", box.getAsJsonObject().get("imei").getAsString());
        u.bikes.add(b);
        return CloudState.okReply(b.deepCopy());
    }

    private static Reply select(CloudState.User u, String bikeId) {
        JsonObject found = CloudState.findIn(u.bikes, "bikeId", bikeId);
        if (found == null) return CloudState.failReply(NOT_FOUND, "No such bike");
        for (JsonObject b : u.bikes) b.addProperty("selected", b == found ? 1 : 0);
        return CloudState.okReply(null);
    }

    private static Reply unbind(CloudState.User u, String bikeId) {
        JsonObject found = CloudState.findIn(u.bikes, "bikeId", bikeId);
        if (found == null) return CloudState.failReply(NOT_FOUND, "No such bike");
        u.bikes.remove(found);
        if (found.get("selected").getAsInt() == 1 && !u.bikes.isEmpty()) u.bikes.get(0).addProperty("selected", 1);
        return CloudState.okReply(null);
    }

    private static Reply rename(CloudState s, CloudState.User u, Request r) {
        JsonObject b = selected(u);
        if (b == null) return CloudState.failReply(NOT_FOUND, "No bike");
        if (r.has("bikeName")) {
            String name = r.str("bikeName").trim();
            if (name.isEmpty() || name.length() > 40) return CloudState.failReply(BAD, "Bike name must have 1 to 40 characters");
            b.addProperty("bikeName", name);
        }
        // the same request sets the bike's model and the picture shown for it
        JsonObject model = CloudState.findIn(s.bikeModels, "modelId", r.str("modelId"));
        if (model != null) b.add("bikeModel", model.deepCopy());
        if (r.has("modelPictureId")) {
            JsonObject picture = new JsonObject();
            picture.addProperty("modelPictureId", r.str("modelPictureId"));
            picture.addProperty("picture", "");
            b.add("bikeModelPicture", picture);
        }
        return detail(u);
    }

    private static Reply detail(CloudState.User u) {
        JsonObject b = selected(u);
        if (b == null) return CloudState.failReply(NOT_FOUND, "No bike");
        JsonObject o = new JsonObject();
        o.add("info", b.deepCopy());
        JsonObject constInfo = new JsonObject();
        double total = 0;
        for (JsonObject route : u.routes) if (b.get("bikeId").getAsString().equals(route.get("bikeId").getAsString())) total += route.get("tripDistance").getAsDouble();
        constInfo.addProperty("totalRoutes", String.format(Locale.ROOT, "%.1f", total));
        constInfo.addProperty("days", String.valueOf(u.routes.size()));
        constInfo.addProperty("hasVBox", b.has("hasVBox") ? b.get("hasVBox").getAsString() : "0");
        constInfo.addProperty("motorSn", b.has("motorSn") ? b.get("motorSn").getAsString() : "");
        constInfo.addProperty("imei", b.has("imei") ? b.get("imei").getAsString() : "");
        o.add("constInfo", constInfo);
        JsonObject rt = new JsonObject();
        rt.addProperty("status", "0");
        rt.addProperty("batteryCount", 1);
        if (b.has("gpsLatitude")) {
            rt.add("gpsLatitude", b.get("gpsLatitude"));
            rt.add("gpsLongitude", b.get("gpsLongitude"));
        }
        o.add("realTimeInfo", rt);
        o.addProperty("address", "");
        return CloudState.okReply(o);
    }

    /** The app reports where the phone (and so the bike) is; the reply is the bike's last known place. */
    private static Reply location(CloudState.User u, Request r) {
        JsonObject b = CloudState.findIn(u.bikes, "bikeId", r.str("bikeId"));
        if (b == null) return CloudState.failReply(NOT_FOUND, "No such bike");
        JsonElement loc = r.json("locData");
        if (loc != null && loc.isJsonObject() && loc.getAsJsonObject().has("gpsLatitude")) {
            b.add("gpsLatitude", loc.getAsJsonObject().get("gpsLatitude"));
            b.add("gpsLongitude", loc.getAsJsonObject().get("gpsLongitude"));
            b.addProperty("gpsTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new java.util.Date()));
        }
        JsonObject o = new JsonObject();
        o.addProperty("bikeId", b.get("bikeId").getAsString());
        o.addProperty("bikeName", b.get("bikeName").getAsString());
        String hasBox = b.has("hasVBox") ? b.get("hasVBox").getAsString() : "0";
        o.addProperty("hasVBox", hasBox);
        o.addProperty("vboxOnline", hasBox);
        if (b.has("gpsLatitude")) {
            o.add("gpsLatitude", b.get("gpsLatitude"));
            o.add("gpsLongitude", b.get("gpsLongitude"));
            // the place came from the phone, reported while it was connected to the bike
            o.addProperty("gpsSource", 1);
            o.add("gpsTime", b.get("gpsTime"));
            o.addProperty("gpsTimeColor", 1);
        }
        return CloudState.okReply(o);
    }

    private static Reply share(CloudState s, Request r) {
        int seconds = r.integer("duration", 0);
        if (seconds <= 0) return CloudState.failReply(BAD, "Choose how long to share");
        JsonObject o = new JsonObject();
        o.addProperty("locationUrl", "https://backend.example/share/" + s.id() + "?lat=" + r.dbl("lat", 0) + "&lon=" + r.dbl("lon", 0) + "&seconds=" + seconds);
        return CloudState.okReply(o);
    }

    private static Reply modelPictures(Request r) {
        JsonArray a = new JsonArray();
        for (int i = 1; i <= 2; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("modelPictureId", r.str("modelId") + "-P" + i);
            o.addProperty("name", "Picture " + i);
            o.addProperty("picture", "");
            a.add(o);
        }
        return CloudState.okReply(a);
    }

    private static Reply correctSn(CloudState.User u, Request r) {
        JsonObject b = selected(u);
        if (b == null) return CloudState.failReply(NOT_FOUND, "No bike");
        if (r.has("motorSn")) b.addProperty("motorSn", r.str("motorSn"));
        JsonObject o = new JsonObject();
        o.addProperty("motorSn", r.str("motorSn"));
        return CloudState.okReply(o);
    }

    private static Reply component(CloudState s, CloudState.User u, Request r) {
        JsonObject b = selected(u);
        if (b == null) return CloudState.failReply(NOT_FOUND, "No bike");
        JsonObject o = new JsonObject();
        o.addProperty("type", r.integer("type", 0));
        o.addProperty("batteryIndex", r.integer("batteryIndex", 1));
        o.addProperty("bikeId", b.get("bikeId").getAsString());
        // type 4, the 4G box: what the bike's box last reported over its own link
        if (r.integer("type", 0) == 4 && b.has("imei")) {
            JsonObject box = s.boxes.containsKey(b.get("imei").getAsString()) ? s.boxes.get(b.get("imei").getAsString()).deepCopy() : new JsonObject();
            box.addProperty("imei", b.get("imei").getAsString());
            o.add("vboxInfo", box);
        }
        return CloudState.okReply(o);
    }

    private static Reply newVersion(CloudState s, CloudState.User u) {
        JsonObject o = new JsonObject();
        // the box's own updates (over its 4G link) apart from the bike's, which go over Bluetooth
        JsonObject b = selected(u);
        int box = b == null ? 0 : boxUpdates(s, b).size(), ble = 0;
        for (JsonObject f : s.firmware) if (b != null && !"vbox".equals(f.get("module").getAsString())) ble++;
        o.addProperty("isNewVersion", box > 0 ? 1 : 0);
        o.addProperty("isSupportBle", 1);
        o.addProperty("bleVersionCount", ble);
        o.addProperty("versionCount", box);
        return CloudState.okReply(o);
    }

    /** A 4G update of the selected bike's box to the firmware listed for it: it reports itself updating once, then done. */
    private static Reply otaStart(CloudState s, CloudState.User u) {
        JsonObject b = selected(u);
        if (b == null) return CloudState.failReply(NOT_FOUND, "No bike");
        List<JsonObject> updates = boxUpdates(s, b);
        if (updates.isEmpty()) return CloudState.failReply(NOT_FOUND, "No update for the box");
        b.addProperty("otaState", 1);
        b.addProperty("otaVersion", updates.get(0).get("latestVersion").getAsString());
        return CloudState.okReply(null);
    }

    /** The state of the update started (0 none, 1 updating, 2 done); once done the box runs the new firmware. */
    private static Reply otaResult(CloudState s, CloudState.User u) {
        JsonObject b = selected(u);
        if (b == null) return CloudState.failReply(NOT_FOUND, "No bike");
        int state = b.has("otaState") ? b.get("otaState").getAsInt() : 0;
        if (state == 1) {
            b.addProperty("otaState", 2);
            JsonObject box = s.boxes.computeIfAbsent(b.get("imei").getAsString(), k -> new JsonObject());
            if (!box.has("versions")) box.add("versions", new JsonObject());
            JsonObject running = new JsonObject();
            running.add("currentVersion", b.get("otaVersion"));
            box.getAsJsonObject("versions").add("openCpuVersion", running);
        }
        return CloudState.okReply(new JsonPrimitive(state));
    }

    /** The box's firmware newer than the version its own report gives, each with that version as the current one. */
    private static List<JsonObject> boxUpdates(CloudState s, JsonObject bike) {
        List<JsonObject> updates = new ArrayList<>();
        if (!bike.has("imei")) return updates;
        JsonObject box = s.boxes.get(bike.get("imei").getAsString());
        JsonObject versions = box == null || !box.has("versions") ? new JsonObject() : box.getAsJsonObject("versions");
        String running = versions.has("openCpuVersion") ? versions.getAsJsonObject("openCpuVersion").get("currentVersion").getAsString() : "";
        for (JsonObject f : s.firmware) {
            if (!"vbox".equals(f.get("module").getAsString()) || f.get("latestVersion").getAsString().compareTo(running) <= 0) continue;
            JsonObject update = f.deepCopy();
            update.addProperty("currentVersion", running);
            updates.add(update);
        }
        return updates;
    }

    private static Reply upgradeList(CloudState s, CloudState.User u) {
        JsonObject o = new JsonObject();
        // 1 while the selected bike's box is updating
        JsonObject b = selected(u);
        o.addProperty("status", b != null && b.has("otaState") && b.get("otaState").getAsInt() == 1 ? 1 : 0);
        o.add("upgradeVersions", CloudState.arrayOf(b == null ? new ArrayList<>() : boxUpdates(s, b)));
        return CloudState.okReply(o);
    }

    /**
     * Firmware newer than the version the bike reports, per module (a file the stand-in holds is served at
     * its packageUrl), and the models of the selected bike's display and motor, as its bike model gives them.
     */
    private static Reply upgradeListBle(CloudState s, CloudState.User u, Request r) {
        JsonArray a = new JsonArray();
        for (JsonObject f : s.firmware) {
            String module = f.get("module").getAsString();
            if ("vbox".equals(module)) continue;
            String have = "motor".equals(module) ? r.str("motorSoftwareVersion") : r.str("softwareVersion");
            if (f.get("softwareVersion").getAsString().compareTo(have) <= 0) continue;
            JsonObject offered = f.deepCopy();
            String id = f.get("packageVersionId").getAsString();
            if (s.firmwareFiles.containsKey(id)) offered.addProperty("packageUrl", System.getProperty(CloudServer.HOST_PROPERTY, "") + "/api/firmware/" + id);
            a.add(offered);
        }
        JsonObject o = new JsonObject();
        o.add("versions", a);
        JsonObject b = selected(u);
        if (b != null && b.has("bikeModel")) {
            JsonObject display = new JsonObject(), motor = new JsonObject();
            display.add("model", b.getAsJsonObject("bikeModel").get("displayModel"));
            motor.add("model", b.getAsJsonObject("bikeModel").get("motorModel"));
            o.add("displayInfo", display);
            o.add("motorInfo", motor);
        }
        return CloudState.okReply(o);
    }

    private static Reply diagnose(Request r) {
        JsonObject o = new JsonObject();
        o.addProperty("errorCode", r.integer("errorCode", 0));
        o.addProperty("userAdvice", "Contact your dealer about error " + r.integer("errorCode", 0));
        return CloudState.okReply(o);
    }

    /**
     * Dealers within the radius (metres) of the map centre, or all of them for a radius of 0,
     * nearest to the user first, each with its distance from the user in metres.
     */
    private static Reply dealers(CloudState s, CloudState.User u, Request r) {
        double userLat = r.dbl("gpsLatitude", 0), userLon = r.dbl("gpsLongitude", 0);
        double lat = r.dbl("mapGpsLatitude", userLat), lon = r.dbl("mapGpsLongitude", userLon);
        int radius = r.integer("radius", 0);
        List<JsonObject> near = new ArrayList<>();
        for (JsonObject d : s.dealers) {
            double dLat = d.get("gpsLatitude").getAsDouble(), dLon = d.get("gpsLongitude").getAsDouble();
            if (radius > 0 && distanceKm(lat, lon, dLat, dLon) * 1000 > radius) continue;
            JsonObject c = d.deepCopy();
            c.addProperty("distance", Math.round(distanceKm(userLat, userLon, dLat, dLon) * 1000));
            c.addProperty("favoriteFlag", u.favoriteDealers.contains(d.get("dealersId").getAsString()) ? 1 : 0);
            near.add(c);
        }
        near.sort((a, b) -> Long.compare(a.get("distance").getAsLong(), b.get("distance").getAsLong()));
        JsonObject o = new JsonObject();
        o.add("dealersList", CloudState.arrayOf(near));
        o.addProperty("radius", radius);
        return CloudState.okReply(o);
    }

    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static Reply favorite(CloudState s, CloudState.User u, Request r) {
        String id = r.str("dealersId");
        if (CloudState.findIn(s.dealers, "dealersId", id) == null) return CloudState.failReply(NOT_FOUND, "No such dealer");
        u.favoriteDealers.remove(id);
        if (r.integer("flag", 0) == 1) u.favoriteDealers.add(id);
        return CloudState.okReply(null);
    }

    private static Reply geofenceSave(CloudState s, CloudState.User u, Request r) {
        String name = r.str("name").trim();
        int radius = r.integer("radius", 0);
        if (name.isEmpty()) return CloudState.failReply(BAD, "Geofence name missing");
        if (radius <= 0) return CloudState.failReply(BAD, "Radius must be above 0");
        JsonObject g = r.has("id") ? CloudState.findIn(u.geofences, "id", r.str("id")) : null;
        if (g == null) {
            g = new JsonObject();
            g.addProperty("id", s.id());
            u.geofences.add(g);
        }
        g.addProperty("name", name);
        g.addProperty("address", r.str("address"));
        g.addProperty("lat", r.dbl("lat", 0));
        g.addProperty("lon", r.dbl("lon", 0));
        g.addProperty("radius", radius);
        return CloudState.okReply(null);
    }

    private static Reply geofenceDelete(CloudState.User u, Request r) {
        JsonObject g = CloudState.findIn(u.geofences, "id", r.str("id"));
        if (g == null) return CloudState.failReply(NOT_FOUND, "No such geofence");
        u.geofences.remove(g);
        return CloudState.okReply(CloudState.arrayOf(u.geofences));
    }

    private static Reply privileges(CloudState.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("navigation", u.visitorFlag == 1 ? 0 : 1);
        o.addProperty("heartRate", u.visitorFlag == 1 ? 0 : 1);
        return CloudState.okReply(o);
    }

    /** The weather where the phone is (the app sends its place as locData): the weather kept for the nearest place. */
    private static Reply weather(CloudState s, Request r) {
        JsonElement loc = r.json("locData");
        if (loc == null || !loc.isJsonObject() || !loc.getAsJsonObject().has("gpsLatitude")) return CloudState.failReply(BAD, "locData missing");
        double lat = loc.getAsJsonObject().get("gpsLatitude").getAsDouble(), lon = loc.getAsJsonObject().get("gpsLongitude").getAsDouble();
        JsonObject nearest = s.weathers.stream()
                .min(Comparator.comparingDouble(w -> distanceKm(lat, lon, w.get("lat").getAsDouble(), w.get("lon").getAsDouble())))
                .orElse(null);
        return CloudState.okReply(nearest == null ? null : nearest.deepCopy());
    }

    /** One ride at a time: starting gives its id, ending files it as a route of the selected bike. */
    private static Reply rideStart(CloudState s, CloudState.User u) {
        u.currentRide = s.id();
        JsonObject o = new JsonObject();
        o.addProperty("ridingId", u.currentRide);
        return CloudState.okReply(o);
    }

    private static Reply rideEnd(CloudState.User u, Request r) {
        String id = r.str("ridingId");
        if (u.currentRide == null || !u.currentRide.equals(id)) return CloudState.failReply(NOT_FOUND, "No such ride");
        u.currentRide = null;
        if (r.integer("cancelFlag", 0) == 1) return CloudState.okReply(null);
        JsonObject bike = selected(u);
        JsonObject route = new JsonObject();
        route.addProperty("ridingId", id);
        route.addProperty("bikeId", bike == null ? "" : bike.get("bikeId").getAsString());
        route.addProperty("tripTime", r.integer("tripTime", 0));
        route.addProperty("tripDistance", r.dbl("tripDistance", 0));
        route.addProperty("tripMileage", String.format(Locale.ROOT, "%.1f", r.dbl("tripDistance", 0)));
        route.addProperty("calorie", r.dbl("calorie", 0));
        String now = CloudState.nowText();
        route.addProperty("rindingDate", now.substring(0, 10));
        route.addProperty("localizedDate", now.substring(0, 10));
        route.addProperty("time", now.substring(11));
        route.addProperty("icon", "");
        u.routes.add(0, route);
        return CloudState.okReply(null);
    }

    private static Reply rideData(CloudState.User u, Request r) {
        String id = r.str("ridingId");
        if (!id.isEmpty() && !id.equals(u.currentRide) && CloudState.findIn(u.routes, "ridingId", id) == null) {
            return CloudState.failReply(NOT_FOUND, "No such ride");
        }
        JsonElement points = r.json("ridingDatas");
        if (!id.isEmpty() && points != null && points.isJsonArray()) {
            u.ridePoints.computeIfAbsent(id, k -> new JsonArray()).addAll(points.getAsJsonArray());
        }
        return CloudState.okReply(null);
    }

    /** Routes of a month ("yyyy-MM", or all when empty), grouped by day, 10 routes a page. */
    private static Reply routes(CloudState.User u, Request r) {
        String month = r.str("yearMonth");
        List<JsonObject> chosen = new ArrayList<>();
        for (JsonObject x : u.routes) if (month.isEmpty() || x.get("rindingDate").getAsString().startsWith(month)) chosen.add(x);
        JsonObject page = CloudState.pageOf(chosen, r.integer("pageNumber", 1));
        JsonArray days = new JsonArray();
        JsonObject day = null;
        for (JsonElement e : page.getAsJsonArray("records")) {
            String date = e.getAsJsonObject().get("rindingDate").getAsString();
            if (day == null || !day.get("localizedDate").getAsString().equals(date)) {
                day = new JsonObject();
                day.addProperty("localizedDate", date);
                day.add("ridingRecords", new JsonArray());
                days.add(day);
            }
            day.getAsJsonArray("ridingRecords").add(e);
        }
        page.add("records", days);
        double total = 0;
        for (JsonObject x : chosen) total += x.get("tripDistance").getAsDouble();
        JsonObject o = new JsonObject();
        o.addProperty("totalRoutes", String.format(Locale.ROOT, "%.1f", total));
        o.addProperty("days", String.valueOf(chosen.size()));
        o.addProperty("bikeName", selected(u) == null ? "" : selected(u).get("bikeName").getAsString());
        o.addProperty("backPicture", "");
        JsonArray months = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonObject x : u.routes) {
            String m = x.get("rindingDate").getAsString().substring(0, 7);
            if (!seen.contains(m)) {
                seen.add(m);
                JsonObject mo = new JsonObject();
                mo.addProperty("simpleDate", m);
                mo.addProperty("localizedMonth", m);
                months.add(mo);
            }
        }
        o.add("months", months);
        o.add("ridingRecordPage", page);
        return CloudState.okReply(o);
    }

    /** A filed ride with its track and the speed, cadence, height and heart-rate series of the points the app reported. */
    private static Reply routeDetail(CloudState.User u, Request r) {
        JsonObject route = CloudState.findIn(u.routes, "ridingId", r.str("ridingId"));
        if (route == null) return CloudState.failReply(NOT_FOUND, "No such ride");
        JsonObject o = route.deepCopy();
        JsonArray track = new JsonArray(), speeds = new JsonArray(), cadences = new JsonArray(), heights = new JsonArray(), hearts = new JsonArray();
        double speedSum = 0, speedMax = 0, climb = 0;
        int cadenceSum = 0, cadenceMax = 0, heartSum = 0, heartMax = 0;
        Double lastHeight = null;
        for (JsonElement e : u.ridePoints.getOrDefault(route.get("ridingId").getAsString(), new JsonArray())) {
            JsonObject p = e.getAsJsonObject();
            double speed = number(p, "bikeSpeed");
            int cadence = (int) number(p, "candence"), heart = (int) number(p, "heartRate");
            speeds.add(speed);
            cadences.add(cadence);
            speedSum += speed;
            speedMax = Math.max(speedMax, speed);
            cadenceSum += cadence;
            cadenceMax = Math.max(cadenceMax, cadence);
            if (p.has("gpsAltitude") && !p.get("gpsAltitude").isJsonNull()) {
                double height = p.get("gpsAltitude").getAsDouble();
                heights.add((int) Math.round(height));
                if (lastHeight != null && height > lastHeight) climb += height - lastHeight;
                lastHeight = height;
            }
            if (heart > 0) {
                hearts.add(heart);
                heartSum += heart;
                heartMax = Math.max(heartMax, heart);
            }
            if (p.has("gpsLatitude") && !p.get("gpsLatitude").isJsonNull()) {
                JsonObject point = new JsonObject();
                point.addProperty("bikeSpeed", speed);
                point.addProperty("time", (long) number(p, "currentTime"));
                point.add("gpsLatitude", p.get("gpsLatitude"));
                point.add("gpsLongitude", p.get("gpsLongitude"));
                point.addProperty("picture", "");
                track.add(point);
            }
        }
        int n = speeds.size();
        o.addProperty("avgSpeed", String.format(Locale.ROOT, "%.1f", n == 0 ? 0 : speedSum / n));
        o.addProperty("maxSpeed", String.format(Locale.ROOT, "%.1f", speedMax));
        o.addProperty("avgCandence", String.valueOf(n == 0 ? 0 : cadenceSum / n));
        o.addProperty("maxCandence", String.valueOf(cadenceMax));
        o.addProperty("avgHeartRate", String.valueOf(hearts.size() == 0 ? 0 : heartSum / hearts.size()));
        o.addProperty("maxHeartRate", String.valueOf(heartMax));
        o.addProperty("totalElevation", String.valueOf(Math.round(climb)));
        o.addProperty("calorie", String.format(Locale.ROOT, "%.0f", route.get("calorie").getAsDouble()));
        o.addProperty("headerFirst", route.get("localizedDate").getAsString() + " " + route.get("time").getAsString());
        JsonObject bike = CloudState.findIn(u.bikes, "bikeId", route.get("bikeId").getAsString());
        o.addProperty("headerSecond", bike == null ? "" : bike.get("bikeName").getAsString());
        o.addProperty("qrCodeUrl", "https://backend.example/riding/" + route.get("ridingId").getAsString());
        o.addProperty("iconUploadFlag", route.get("icon").getAsString().isEmpty() ? 0 : 1);
        o.add("routes", track);
        o.add("speeds", speeds);
        o.add("candences", cadences);
        o.add("elevations", heights);
        o.add("heartRates", hearts);
        return CloudState.okReply(o);
    }

    private static double number(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }


    /** A remote command for the selected bike's box; its result is ready on the first poll. */
    private static Reply command(CloudState s, CloudState.User u, Request r, String nameKey, String idKey) {
        if (!r.has(nameKey)) return CloudState.failReply(BAD, nameKey + " missing");
        if (selected(u) == null) return CloudState.failReply(NOT_FOUND, "No bike");
        long id = s.nextLong();
        JsonObject result = new JsonObject();
        result.addProperty(idKey, id);
        result.addProperty("name", r.str(nameKey));
        result.addProperty("action", r.str("action"));
        result.addProperty("status", 1);
        // the box carried it out ("1"; "-1" while it is still pending)
        result.addProperty("cmdResult", "1");
        s.commands().put(id, result);
        JsonObject o = new JsonObject();
        o.addProperty(idKey, id);
        return CloudState.okReply(o);
    }

    private static Reply commandResult(CloudState s, String id) {
        JsonObject result;
        try {
            result = s.commands().get(Long.parseLong(id.trim()));
        } catch (NumberFormatException e) {
            result = null;
        }
        return result == null ? CloudState.failReply(NOT_FOUND, "No such command") : CloudState.okReply(result.deepCopy());
    }
}
