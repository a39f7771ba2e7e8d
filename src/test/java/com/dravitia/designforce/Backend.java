package com.dravitia.designforce;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.Failure;
import backend.Server;
import backend.State;

/**
 * Seeds the backend stand-in (users, teams, memberships) and reaches the app's screens the way a
 * user does: from the launcher, through the landing and login screens.
 */
public final class Backend {
    public static final String EMAIL = "ann@example.com";
    public static final String PASSWORD = "secret1";

    private Backend() {
    }

    public static State state() {
        return Server.running().state();
    }

    /** A user with that email (also the username), password and name. */
    public static JsonObject user(String email, String password, String name) throws Failure {
        JsonObject user = state().addUser(email, password);
        JsonObject fields = new JsonObject();
        fields.addProperty("email", email);
        fields.addProperty("name", name);
        return state().update("_User", user.get("objectId").getAsString(), fields);
    }

    /** A team with that name (and the fields the app reads on every team, its TeamSettings too). */
    public static JsonObject team(String name) throws Failure {
        JsonObject fields = new JsonObject();
        fields.addProperty("name", name);
        fields.addProperty("minAppVersionAndroid", 1);
        fields.addProperty("memberCount", 0);
        fields.add("adminUserIds", new JsonArray());
        fields.add("teamSettings", pointer("TeamSettings", state().create("TeamSettings", new JsonObject())));
        return state().create("Team", fields);
    }

    /** Makes the user a member of the team (an admin: listed in its adminUserIds). */
    public static JsonObject member(JsonObject user, JsonObject team, boolean admin) throws Failure {
        JsonObject join = new JsonObject();
        join.add("user", pointer("_User", user));
        join.add("team", pointer("Team", team));
        JsonObject fields = new JsonObject();
        fields.addProperty("memberCount", team.get("memberCount").getAsInt() + 1);
        if (admin) {
            JsonArray admins = new JsonArray();
            admins.addAll(team.getAsJsonArray("adminUserIds"));
            admins.add(user.get("objectId"));
            fields.add("adminUserIds", admins);
        }
        state().update("Team", team.get("objectId").getAsString(), fields);
        return state().create("TeamJoin", join);
    }

    public static JsonObject pointer(String className, JsonObject object) {
        JsonObject pointer = new JsonObject();
        pointer.addProperty("__type", "Pointer");
        pointer.addProperty("className", className);
        pointer.add("objectId", object.get("objectId"));
        return pointer;
    }

    /** The stored objects of a class whose key equals the value (a pointer: the object). */
    public static List<JsonObject> find(String className, String key, Object value) throws Failure {
        JsonObject where = new JsonObject();
        if (value instanceof JsonObject && ((JsonObject) value).has("objectId") && !((JsonObject) value).has("__type")) {
            throw new IllegalArgumentException("pass a pointer, not a stored object");
        }
        where.add(key, value instanceof JsonObject ? (JsonObject) value : new com.google.gson.JsonPrimitive(String.valueOf(value)));
        return state().find(className, where, 1000);
    }

    /**
     * EMAIL (name "Ann") with PASSWORD, member of one team "Ann's Team" (its admin or not), logged
     * in through the app's own login screen from the program's start. Returns the screen the
     * login leads to (MainActivity).
     */
    public static Activity startLoggedIn(boolean admin) throws Exception {
        member(user(EMAIL, PASSWORD, "Ann"), team("Ann's Team"), admin);
        return logIn(EMAIL, PASSWORD);
    }

    /** From the launcher: landing screen, "log in", the email and password, the login button. */
    public static Activity logIn(String email, String password) throws Exception {
        Activity login = AppDriver.launch(new Intent());
        click(login, R.id.btnExtra);
        type(login, R.id.etEmail, email);
        type(login, R.id.etPassword, password);
        click(login, R.id.btnStartLogin);
        return nextScreen();
    }

    /** Waits for the app to start an activity (after background work), then starts it. */
    public static Activity nextScreen() throws Exception {
        AppDriver.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity top = AppDriver.next();
        for (Activity next = AppDriver.next(); next != null; next = AppDriver.next()) {
            top = next;
        }
        return top;
    }

    /**
     * Clicks a view, after the half second within which the app's screens drop a second screen
     * change.
     */
    public static void click(Activity activity, int id) throws InterruptedException {
        Thread.sleep(550);
        View view = activity.findViewById(id);
        view.performClick();
        AppDriver.idle();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }
}
