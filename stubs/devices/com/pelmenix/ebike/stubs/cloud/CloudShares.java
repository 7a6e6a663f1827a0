package com.pelmenix.ebike.stubs.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.pelmenix.ebike.stubs.cloud.CloudServer.Reply;
import com.pelmenix.ebike.stubs.cloud.CloudServer.Request;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * The cloud stand-in's bike sharing: the owner of the selected bike makes a share code (valid for a
 * day) that grants the bike for some days or for good (-1); another user who enters the code gets
 * the bike in their list; the owner lists, extends and removes the users. The code and the users
 * are kept on the owner's bike ("shareCode", "sharedUsers"). Called by {@link CloudState} for a
 * signed-in user.
 */
final class CloudShares {
    private static final int CODE_DAYS = 1;

    private CloudShares() {
    }

    static Reply call(CloudState s, CloudState.User u, Request r) {
        switch (r.path) {
            case "/bike/share/code": return code(u);
            case "/bike/share/code/gen": return generate(s, u, r);
            case "/bike/share/count": return count(u);
            case "/bike/share/users": return users(u);
            case "/bike/share/use": return use(s, u, r.str("assignCode").trim());
            case "/bike/share/modify": return modify(u, r);
            case "/bike/share/del": return delete(s, u, r.str("userId"));
            default: return null;
        }
    }

    private static JsonObject selected(CloudState.User u) {
        for (JsonObject b : u.bikes) if (b.get("selected").getAsInt() == 1) return b;
        return null;
    }

    /** The selected bike when this user owns it (a bike shared with them cannot be shared on). */
    private static JsonObject owned(CloudState.User u) {
        JsonObject b = selected(u);
        return b == null || b.has("sharedBy") ? null : b;
    }

    private static String format(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date(millis));
    }

    private static boolean valid(JsonObject code) {
        return code != null && code.get("expiresAt").getAsLong() > System.currentTimeMillis();
    }

    private static JsonObject codeData(JsonObject code) {
        JsonObject o = new JsonObject();
        o.addProperty("assignCode", code.get("assignCode").getAsString());
        o.addProperty("codeExpiredTime", format(code.get("expiresAt").getAsLong()));
        o.addProperty("assignDays", code.get("assignDays").getAsInt());
        return o;
    }

    /** The owner's code that is still valid, or no data. */
    private static Reply code(CloudState.User u) {
        JsonObject b = owned(u);
        if (b == null) return CloudState.failReply(CloudState.NOT_FOUND, "No bike of yours is selected");
        JsonObject code = b.has("shareCode") ? b.getAsJsonObject("shareCode") : null;
        return CloudState.okReply(valid(code) ? codeData(code) : null);
    }

    private static Reply generate(CloudState s, CloudState.User u, Request r) {
        JsonObject b = owned(u);
        if (b == null) return CloudState.failReply(CloudState.NOT_FOUND, "No bike of yours is selected");
        int days = r.integer("assignDays", 0);
        if (days == 0 || days < -1) return CloudState.failReply(CloudState.BAD_REQUEST, "Choose how long to share");
        JsonObject code = new JsonObject();
        code.addProperty("assignCode", String.format(Locale.ROOT, "%06d", s.nextLong() % 1_000_000));
        code.addProperty("expiresAt", System.currentTimeMillis() + TimeUnit.DAYS.toMillis(CODE_DAYS));
        code.addProperty("assignDays", days);
        b.add("shareCode", code);
        return CloudState.okReply(codeData(code));
    }

    private static JsonArray sharedUsers(JsonObject bike) {
        if (!bike.has("sharedUsers")) bike.add("sharedUsers", new JsonArray());
        return bike.getAsJsonArray("sharedUsers");
    }

    private static Reply count(CloudState.User u) {
        JsonObject b = owned(u);
        return b == null ? CloudState.okReply(new JsonPrimitive(0))
                : CloudState.okReply(new JsonPrimitive(sharedUsers(b).size()));
    }

    private static Reply users(CloudState.User u) {
        JsonObject b = owned(u);
        return CloudState.okReply(b == null ? new JsonArray() : sharedUsers(b).deepCopy());
    }

    /** Until when a share of this many days, starting now, lasts ("" for good). */
    private static void setDays(JsonObject share, int days) {
        share.addProperty("assignDays", days);
        long end = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(Math.max(days, 0));
        share.addProperty("expiredDate", days == -1 ? "" : format(end));
        share.addProperty("remainingTime", days == -1 ? "" : days + "d");
    }

    /** A valid code adds a copy of the owner's bike to this user's bikes, selected, and this user to the owner's share list. */
    private static Reply use(CloudState s, CloudState.User u, String assignCode) {
        for (CloudState.User owner : s.users.values()) {
            for (JsonObject b : owner.bikes) {
                JsonObject code = b.has("shareCode") ? b.getAsJsonObject("shareCode") : null;
                if (code == null || !code.get("assignCode").getAsString().equals(assignCode)) continue;
                if (!valid(code)) return CloudState.failReply(CloudState.BAD_REQUEST, "This share code has expired");
                if (owner == u) return CloudState.failReply(CloudState.BAD_REQUEST, "This is your own bike");
                String bikeId = b.get("bikeId").getAsString();
                if (CloudState.findIn(u.bikes, "bikeId", bikeId) != null) {
                    return CloudState.failReply(CloudState.BAD_REQUEST, "This bike is already in your list");
                }
                JsonObject copy = b.deepCopy();
                copy.remove("shareCode");
                copy.remove("sharedUsers");
                copy.addProperty("sharedBy", owner.id);
                for (JsonObject other : u.bikes) other.addProperty("selected", 0);
                copy.addProperty("selected", 1);
                u.bikes.add(copy);
                JsonObject share = new JsonObject();
                share.addProperty("userId", u.id);
                share.addProperty("email", u.email);
                share.addProperty("headImg", u.headImg);
                setDays(share, code.get("assignDays").getAsInt());
                sharedUsers(b).add(share);
                return CloudState.okReply(null);
            }
        }
        return CloudState.failReply(CloudState.NOT_FOUND, "Unknown share code");
    }

    private static JsonObject share(JsonObject bike, String userId) {
        for (JsonElement e : sharedUsers(bike)) {
            if (e.getAsJsonObject().get("userId").getAsString().equals(userId)) return e.getAsJsonObject();
        }
        return null;
    }

    private static Reply modify(CloudState.User u, Request r) {
        JsonObject b = owned(u);
        JsonObject share = b == null ? null : share(b, r.str("userId"));
        if (share == null) return CloudState.failReply(CloudState.NOT_FOUND, "No such shared user");
        int days = r.integer("assignDays", 0);
        if (days == 0 || days < -1) return CloudState.failReply(CloudState.BAD_REQUEST, "Choose how long to share");
        setDays(share, days);
        return CloudState.okReply(null);
    }

    /** Ends a user's share: the bike leaves their list. */
    private static Reply delete(CloudState s, CloudState.User u, String userId) {
        JsonObject b = owned(u);
        JsonObject share = b == null ? null : share(b, userId);
        if (share == null) return CloudState.failReply(CloudState.NOT_FOUND, "No such shared user");
        sharedUsers(b).remove(share);
        CloudState.User other = s.users.get(userId);
        if (other != null) {
            JsonObject copy = CloudState.findIn(other.bikes, "bikeId", b.get("bikeId").getAsString());
            if (copy != null) {
                other.bikes.remove(copy);
                if (copy.get("selected").getAsInt() == 1 && !other.bikes.isEmpty()) other.bikes.get(0).addProperty("selected", 1);
            }
        }
        return CloudState.okReply(null);
    }
}
