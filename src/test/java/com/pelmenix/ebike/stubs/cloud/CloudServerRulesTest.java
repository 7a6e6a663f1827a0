/*
 * Exercises CloudServer's account, profile, SOS contact and feedback rules, mostly by calling its
 * call(method, path, token, fields) entry directly and checking the Reply's code, message and
 * data. A fresh server is built before each test and stopped after it, so accounts, mailed codes
 * and tokens never carry over between tests. Verification codes are read back from
 * server.state.lastCode instead of from mail. The register helper chains the send, code and
 * register steps into an access token, which later calls pass as their token. Two tests go over
 * real HTTP with OkHttp against server.url() instead: there the paths gain an /api prefix and the
 * token travels in an accessToken header.
 */
package com.pelmenix.ebike.stubs.cloud;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelmenix.ebike.stubs.cloud.CloudServer.Reply;
import java.util.LinkedHashMap;
import java.util.Map;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The rules of the cloud stand-in that sign-in, the profile, SOS contacts and feedback rest on. */
public class CloudServerRulesTest {
    /**
     * Per-test server; its state field is also read directly, to fetch mailed codes, look up a
     * user by token and add support replies.
     */
    private CloudServer server;

    @Before
    public void start() throws Exception {
        server = new CloudServer();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Turns alternating key and value arguments into an insertion-ordered map, e.g.
     * fields("email", e, "emailType", 1) gives {email=e, emailType=1}. Keys must be Strings, or
     * the cast throws ClassCastException. An odd count throws ArrayIndexOutOfBoundsException at
     * the last key, and a repeated key keeps its later value.
     */
    private static Map<String, Object> fields(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /**
     * Registers the way the server requires: mail a code with emailType 1, read it back under
     * MAIL_REGISTER, then register with it. Each step is asserted, so a broken rule fails here
     * with the server's message. The access token nested under data.token is returned for
     * authenticated calls.
     */
    private String register(String name, String email, String password) {
        assertTrue(server.call("POST", "/email/send", null, fields("email", email, "emailType", 1)).ok());
        String code = server.state.lastCode(email, CloudState.MAIL_REGISTER);
        Reply r = server.call("POST", "/user/register", null, fields("userName", name, "email", email, "password", password, "verifyCode", code));
        assertEquals(r.message, CloudState.OK, r.code);
        return r.data.getAsJsonObject().getAsJsonObject("token").get("accessToken").getAsString();
    }

    @Test
    public void registerNeedsTheMailedCodeAndAFreeName() {
        // With a code on record for this address, the code "x" is refused with WRONG_CODE and
        // creates no account, which is why register can then use the same name and address.
        server.call("POST", "/email/send", null, fields("email", "a@b.example", "emailType", 1));
        Reply wrong = server.call("POST", "/user/register", null, fields("userName", "ann", "email", "a@b.example", "password", "P", "verifyCode", "x"));
        assertEquals(CloudState.WRONG_CODE, wrong.code);
        register("ann", "a@b.example", "P");
        // Once the address has an account, mailing another registration code to it is refused with
        // EMAIL_TAKEN.
        assertEquals(CloudState.EMAIL_TAKEN, server.call("POST", "/email/send", null, fields("email", "a@b.example", "emailType", 1)).code);
        // The name clash is case-insensitive: "ANN" collides with "ann". The address is new and no
        // code was mailed to it, yet NAME_TAKEN is what comes back, so the name check answers
        // before the code check.
        assertEquals(CloudState.NAME_TAKEN, server.call("POST", "/user/register", null,
                fields("userName", "ANN", "email", "c@b.example", "password", "P", "verifyCode", "1")).code);
    }

    @Test
    public void loginChecksThePasswordAndTokensGuardTheProfile() {
        register("bob", "bob@b.example", "HASH1");
        // A wrong password and an unknown name give different codes, WRONG_PASSWORD and
        // NO_ACCOUNT.
        assertEquals(CloudState.WRONG_PASSWORD, server.call("POST", "/user/login", null, fields("userName", "bob", "password", "HASH2")).code);
        assertEquals(CloudState.NO_ACCOUNT, server.call("POST", "/user/login", null, fields("userName", "nobody", "password", "HASH1")).code);
        // The userName field also accepts the account's email address.
        Reply ok = server.call("POST", "/user/login", null, fields("userName", "bob@b.example", "password", "HASH1"));
        String token = ok.data.getAsJsonObject().getAsJsonObject("token").get("accessToken").getAsString();
        assertEquals("bob", server.call("GET", "/user/info", token, null).data.getAsJsonObject().get("userName").getAsString());
        // A token the server never issued is refused with TOKEN_INVALID.
        assertEquals(CloudState.TOKEN_INVALID, server.call("GET", "/user/info", "forged", null).code);
        // Logging out revokes this token, so the same profile read that just worked now fails.
        server.call("POST", "/user/login/log-out", token, null);
        assertEquals(CloudState.TOKEN_INVALID, server.call("GET", "/user/info", token, null).code);
    }

    @Test
    public void passwordChangeNeedsTheOldPasswordOrAFirstPasswordTheMailedCode() {
        String token = register("cy", "cy@b.example", "OLD");
        // For an account that already has a password, an empty verifyCode plus the old password
        // decide the change: a wrong old password gives WRONG_PASSWORD.
        assertEquals(CloudState.WRONG_PASSWORD, server.call("POST", "/user/set-password", token,
                fields("email", "cy@b.example", "verifyCode", "", "oldPassword", "BAD", "newPassword", "NEW")).code);
        assertEquals(CloudState.OK, server.call("POST", "/user/set-password", token,
                fields("email", "cy@b.example", "verifyCode", "", "oldPassword", "OLD", "newPassword", "NEW")).code);
        // The change shows at login: the old password is now WRONG_PASSWORD and the new one is
        // accepted.
        assertEquals(CloudState.WRONG_PASSWORD, server.call("POST", "/user/login", null, fields("userName", "cy", "password", "OLD")).code);
        assertEquals(CloudState.OK, server.call("POST", "/user/login", null, fields("userName", "cy", "password", "NEW")).code);
        // a Google account has no password: its first one needs the code mailed to its bound address
        String google = server.call("POST", "/third/user/login/google", null, fields("idToken", "g-1")).data
                .getAsJsonObject().getAsJsonObject("token").get("accessToken").getAsString();
        // The bind code is mailed with emailType 3 and read back under MAIL_BIND; binding gives
        // the Google account the address that the password code is later sent to.
        server.call("POST", "/email/send", null, fields("email", "g@b.example", "emailType", 3));
        assertTrue(server.call("POST", "/user/bind-email", google,
                fields("email", "g@b.example", "verifyCode", server.state.lastCode("g@b.example", CloudState.MAIL_BIND))).ok());
        // With no old password to check, a wrong code is refused with WRONG_CODE.
        assertEquals(CloudState.WRONG_CODE, server.call("POST", "/user/set-password", google,
                fields("email", "g@b.example", "verifyCode", "000000", "oldPassword", "", "newPassword", "P1")).code);
        // A fresh code, mailed with emailType 6 and read under MAIL_PASSWORD, lets the first
        // password be set with oldPassword left empty.
        server.call("POST", "/email/send", null, fields("email", "g@b.example", "emailType", 6));
        assertTrue(server.call("POST", "/user/set-password", google, fields("email", "g@b.example",
                "verifyCode", server.state.lastCode("g@b.example", CloudState.MAIL_PASSWORD), "oldPassword", "", "newPassword", "P1")).ok());
    }

    @Test
    public void sosContactsAreCheckedAddedAndRemoved() {
        String token = register("di", "di@b.example", "P");
        // A phone number containing letters is refused with BAD_REQUEST and not stored: after the
        // one valid contact is deleted, the list is empty.
        assertEquals(CloudState.BAD_REQUEST, server.call("POST", "/contact", token,
                fields("contactName", "Mum", "countryCode", "49", "phoneNumber", "12ab")).code);
        assertTrue(server.call("POST", "/contact", token, fields("contactName", "Mum", "countryCode", "49", "phoneNumber", "1512345")).ok());
        // The list reply fills in countryName from countryCode, e.g. "49" comes back as "Germany".
        JsonObject c = server.call("GET", "/contact", token, null).data.getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("Germany", c.get("countryName").getAsString());
        // A delete answers with the remaining list, empty here; deleting the same id again gives
        // NOT_FOUND.
        Reply del = server.call("POST", "/contact/del", token, fields("id", c.get("id").getAsString()));
        assertEquals(0, del.data.getAsJsonArray().size());
        assertEquals(CloudState.NOT_FOUND, server.call("POST", "/contact/del", token, fields("id", c.get("id").getAsString())).code);
    }

    @Test
    public void feedbackOverHttpShowsInHistoryAndThread() throws Exception {
        String token = register("ed", "ed@b.example", "P");
        // This test sends real HTTP requests for the multipart upload and the file download; the
        // token goes in an accessToken header and each path starts with /api.
        OkHttpClient client = new OkHttpClient();
        // One two-byte PNG goes in the files part beside source, type and description; the same
        // bytes are expected back from the picture link.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("source", "1").addFormDataPart("type", "2").addFormDataPart("description", "Brake squeaks")
                .addFormDataPart("files", "a.png", RequestBody.create(new byte[]{1, 2}, MediaType.get("image/png")))
                .build();
        try (Response r = client.newCall(new Request.Builder().url(server.url() + "/api/user/feedback").header("accessToken", token).post(body).build()).execute()) {
            assertEquals(CloudState.OK, JsonParser.parseString(r.body().string()).getAsJsonObject().get("code").getAsInt());
        }
        JsonObject thread;
        try (Response r = client.newCall(new Request.Builder().url(server.url() + "/api/user/feedback/history").header("accessToken", token).build()).execute()) {
            thread = JsonParser.parseString(r.body().string()).getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject();
        }
        // The history entry carries the description as content and the name "Bike".
        assertEquals("Brake squeaks", thread.get("content").getAsString());
        assertEquals("Bike", thread.get("name").getAsString());
        String picture = thread.getAsJsonArray("pictures").get(0).getAsString();
        // The picture link is cut from /api/file/ onward and appended to server.url(), so the
        // fetch works whatever host the link was built with.
        try (Response r = client.newCall(new Request.Builder().url(server.url() + picture.substring(picture.indexOf("/api/file/"))).build()).execute()) {
            assertArrayEquals(new byte[]{1, 2}, r.body().bytes());
        }
        String id = thread.get("id").getAsString();
        // A user reply is a plain form post with the thread id; the reply object it returns has
        // type 3.
        FormBody reply = new FormBody.Builder().add("feedbackId", id).add("content", "Still squeaks").build();
        try (Response r = client.newCall(new Request.Builder().url(server.url() + "/api/user/feedback/comments").header("accessToken", token).post(reply).build()).execute()) {
            assertEquals(3, JsonParser.parseString(r.body().string()).getAsJsonObject().getAsJsonObject("data").get("type").getAsInt());
        }
        // A support reply is added through the state, using the user id found from the token;
        // after it the thread lists three comments and its history entry shows replyFlag 1.
        server.state.supportReply(server.state.userByToken(token).id, id, "Oil the pads");
        Reply comments = server.call("GET", "/user/feedback/comments", token, fields("feedbackId", id));
        assertEquals(3, comments.data.getAsJsonArray().size());
        assertEquals(1, server.call("GET", "/user/feedback/history", token, null).data.getAsJsonArray().get(0).getAsJsonObject().get("replyFlag").getAsInt());
    }

    @Test
    public void profileAndSettingsAreValidatedAndKept() throws Exception {
        String token = register("fay", "fay@b.example", "P");
        OkHttpClient client = new OkHttpClient();
        // The profile edit is sent as a JSON body, not form fields, and only HTTP 200 is checked
        // here; the stored nickname and gender are read back through call().
        RequestBody json = RequestBody.create("{\"nickname\":\"Fay R\",\"gender\":2,\"height\":170}", MediaType.get("application/json"));
        try (Response r = client.newCall(new Request.Builder().url(server.url() + "/api/user/modify-info").header("accessToken", token).post(json).build()).execute()) {
            assertEquals(200, r.code());
        }
        JsonObject info = server.call("GET", "/user/info", token, null).data.getAsJsonObject();
        assertEquals("Fay R", info.get("nickname").getAsString());
        assertEquals(2, info.get("gender").getAsInt());
        // An autoLockFlag of 3 is refused with BAD_REQUEST. A valid change returns the whole
        // userSettings, with the new language in it.
        assertEquals(CloudState.BAD_REQUEST, server.call("POST", "/user/modify-settings", token, fields("autoLockFlag", 3)).code);
        Reply s = server.call("POST", "/user/modify-settings", token, fields("language", "de", "newsNotiFlag", 0));
        assertEquals("de", s.data.getAsJsonObject().getAsJsonObject("userSettings").get("language").getAsString());
        // The feedback item list only has to come back with some data.
        assertNotNull(server.call("GET", "/user/feedback/items", token, null).data);
    }
}
