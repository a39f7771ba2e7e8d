package com.dravitia.designforce;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ThreadPoolExecutor;

import bolts.Task;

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

    /**
     * A team with that name (and the fields the app reads on every team), its upgrade paid for a
     * year (TeamSettings paidThroughDate), so that its members are not sent to the store.
     */
    public static JsonObject team(String name) throws Failure {
        JsonObject fields = new JsonObject();
        fields.addProperty("name", name);
        fields.addProperty("minAppVersionAndroid", 1);
        fields.addProperty("memberCount", 0);
        fields.add("adminUserIds", new JsonArray());
        JsonObject paidThrough = new JsonObject();
        paidThrough.addProperty("__type", "Date");
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        paidThrough.addProperty("iso", iso.format(new Date(System.currentTimeMillis() + 365L * 24 * 3600 * 1000)));
        JsonObject settings = new JsonObject();
        settings.add("paidThroughDate", paidThrough);
        fields.add("teamSettings", pointer("TeamSettings", state().create("TeamSettings", settings)));
        return state().create("Team", fields);
    }

    /** A team whose subscription was never paid (its settings have no paid-through date). */
    public static JsonObject unpaidTeam(String name) throws Failure {
        JsonObject team = team(name);
        JsonObject unpaid = new JsonObject();
        JsonObject delete = new JsonObject();
        delete.addProperty("__op", "Delete");
        unpaid.add("paidThroughDate", delete);
        state().update("TeamSettings", team.getAsJsonObject("teamSettings").get("objectId").getAsString(), unpaid);
        return team;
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
        settle();
        return top;
    }

    /**
     * Waits until the background work the screen started (Bolts' and Parse's thread pools) has
     * been quiet for half a second, so that none of it runs on into the next test.
     */
    public static void settle() throws Exception {
        Field network = Class.forName("com.parse.ParseRequest").getDeclaredField("NETWORK_EXECUTOR");
        network.setAccessible(true);
        ThreadPoolExecutor[] pools = {(ThreadPoolExecutor) Task.BACKGROUND_EXECUTOR, (ThreadPoolExecutor) network.get(null)};
        int[] quiet = {0};
        AppDriver.waitUntil(() -> {
            boolean busy = false;
            for (ThreadPoolExecutor pool : pools) {
                busy |= pool.getActiveCount() > 0 || !pool.getQueue().isEmpty();
            }
            quiet[0] = busy ? 0 : quiet[0] + 1;
            return quiet[0] >= 25;
        });
    }

    /**
     * Clicks a view, after the half second within which the app's screens drop a second screen
     * change.
     */
    public static void click(Activity activity, int id) throws InterruptedException {
        Thread.sleep(550);
        view(activity, id).performClick();
        AppDriver.idle();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) view(activity, id)).setText(text);
    }

    /** The view with that id on the screen in front: the top fragment of the container, else the activity. */
    public static View view(Activity activity, int id) {
        if (activity instanceof FragmentActivity) {
            Fragment top = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.fragment);
            View view = top == null || top.getView() == null ? null : top.getView().findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return activity.findViewById(id);
    }

    /** Clicks the shown text (or the clickable view holding it) on the screen in front. */
    public static void clickText(Activity activity, String text) throws InterruptedException {
        Thread.sleep(550);
        View view = findText(activity.getWindow().getDecorView(), text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        AppDriver.idle();
    }

    private static View findText(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The text of the dialog shown last: its title and message. */
    public static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView title = dialog.findViewById(R.id.alertTitle);
        TextView message = dialog.findViewById(android.R.id.message);
        return (title == null ? "" : title.getText() + ": ") + (message == null ? "" : message.getText());
    }
}
