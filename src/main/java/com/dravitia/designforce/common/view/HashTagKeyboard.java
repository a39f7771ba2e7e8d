/*
 * Shows a dialog, offset by a given y, that offers hashtag buttons for an EditText caption: one
 * group of recently used tags and one group of tags for an industry picked in a spinner. Tapping a
 * button appends its tag to the caption or removes it, and each button's background shows whether
 * the tag is already in the caption. The industry names and the last chosen industry come from
 * Realm and from the private "HashTag" preferences, where the choice is stored per team. An
 * asynchronous industry update starts in the constructor and, when it reports new data, reloads
 * the list and the selected industry's tags. The flags isRefreshingIndustries and
 * refreshIndustriesCount are shared by that update and later forced reloads, so only one runs at a
 * time and their total stays bounded. The static updateHashTags is a separate entry point that
 * records the tags of a finished caption for the recently used group.
 */
package com.dravitia.designforce.common.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import bolts.Continuation;
import bolts.Task;

import com.dravitia.designforce.R;
import com.dravitia.designforce.common.models.local.LocalIndustryData;
import com.dravitia.designforce.common.models.local.LocalTeamData;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Registers itself as the spinner's selection listener in setupSpinner.
 */
public class HashTagKeyboard implements AdapterView.OnItemSelectedListener {
    private static final String TAG = "HashTagKeyboard";

    /**
     * Preference key of the stored string set, which updateHashTags keeps to at most
     * RECENT_HASH_TAG_LIMIT tags.
     */
    private static final String PREFERENCES_KEY_HASH_TAG_RECENTLY_USED = "recently used";

    private static final int RECENT_HASH_TAG_LIMIT = 10;

    @NonNull
    private final Dialog dialog;

    @NonNull
    private final Context context;

    @NonNull
    private final EditText etCaption;

    private final TextView industryHashTagTitle;

    private final View selectIndustryPrompt;

    private final Spinner industrySpinner;

    private final ViewGroup hashTagGroup;

    /**
     * Backing list of the spinner's adapter, so it is cleared and refilled in place rather than
     * replaced; it holds the public industry names except "Other".
     */
    @NonNull
    private final List<String> industryNames;

    /**
     * True while an industry update is in flight; it is set before the constructor's update
     * starts, so tryForceReloadIndustries cannot start a second one meanwhile.
     */
    private boolean isRefreshingIndustries;

    /**
     * Last position passed to onItemSelected; 0 until a selection happens.
     */
    private int selectedIndustryPosition;

    /**
     * Cap on completed industry updates, counting the constructor's, after which
     * tryForceReloadIndustries only logs.
     */
    private static final int MAX_REFRESH_INDUSTRIES = 2;

    /**
     * Set to 1 when the constructor's update completes and incremented by each forced update,
     * whether it succeeded or failed.
     */
    private int refreshIndustriesCount;

    /**
     * Collects every "#" token of the comment, strips ASCII punctuation from it and puts "#" back
     * in front, so "#well-done!" becomes "#welldone" and "##a#b" becomes "#ab". If there are more
     * new tags than RECENT_HASH_TAG_LIMIT, they are cut down to the limit, and HashSet iteration
     * order rather than their order in the comment decides which are dropped. If there are fewer,
     * they are topped up from the previously stored tags plus the team's share text until the
     * limit is reached. The result replaces the stored set.
     */
    public static void updateHashTags(@NonNull Realm realm, @NonNull Context context, @NonNull String comment) {
        SharedPreferences preferences = getSharedPreferences(context);
        Collection<String> oldTags = getRecentlyUsedHashTags(realm, preferences);
        Set<String> tags = new HashSet<>();

        Pattern pattern = Pattern.compile("#\\S+");
        Matcher matcher = pattern.matcher(comment);
        while (matcher.find()) {
            String word = matcher.group();
            word = word.replaceAll("\\p{Punct}", "");
            word = "#" + word;
            tags.add(word);
        }

        if (tags.size() > RECENT_HASH_TAG_LIMIT) {
            // Each pass advances the iterator before removing, so remove() always has a current
            // element; the loop stops once exactly the limit remains.
            for (Iterator<String> it = tags.iterator(); it.next() != null && tags.size() > RECENT_HASH_TAG_LIMIT; ) {
                it.remove();
            }
        } else if (tags.size() < RECENT_HASH_TAG_LIMIT) {
            // Old tags that duplicate new ones do not grow the set, so the loop can run out of old
            // tags before reaching the limit.
            for (String oldHashTag : oldTags) {
                tags.add(oldHashTag);
                if (tags.size() == RECENT_HASH_TAG_LIMIT) {
                    break;
                }
            }
        }

        SharedPreferences.Editor editor = preferences.edit();
        editor.putStringSet(PREFERENCES_KEY_HASH_TAG_RECENTLY_USED, tags);
        editor.apply();
    }

    /**
     * Shows the dialog at once and sizes it to start at y; the views are looked up after show(),
     * once the dialog's layout has been installed.
     */
    public HashTagKeyboard(@NonNull Context context, @NonNull EditText etCaption, int y) {
        this.context = context;
        this.etCaption = etCaption;

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.HashTagKeyboard);
        builder.setView(R.layout.view_scrollable_hashtag_keyboard);
        dialog = builder.show();
        setSize(context, dialog, y);
        industryHashTagTitle = (TextView) dialog.findViewById(R.id.tvPopularHashTagsTitle);
        selectIndustryPrompt = dialog.findViewById(R.id.vSelectIndustryPrompt);
        industrySpinner = (Spinner) dialog.findViewById(R.id.sSelectIndustry);
        hashTagGroup = (ViewGroup) dialog.findViewById(R.id.flHashTagPopular);

        // A short-lived Realm instance serves these synchronous reads and is closed in finally,
        // even if a read throws.
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();

            View recentlyUsed = dialog.findViewById(R.id.flHashTagRecentlyUsed);
            if (recentlyUsed != null && recentlyUsed instanceof ViewGroup) {
                setRecentlyUsedContent(realm, context, (ViewGroup) recentlyUsed, etCaption);
            }

            industryNames = new ArrayList<>();
            addIndustryNames(realm);
        } finally {
            if (realm != null) {
                realm.close();
            }
        }

        // Marking the update as in flight before it starts keeps tryForceReloadIndustries, which a
        // spinner selection can reach, from starting a parallel update. A true result triggers
        // refreshIndustryData, a false result keeps the names read above, and a fault is only
        // logged.
        isRefreshingIndustries = true;
        LocalIndustryData.updateIndustries(context).continueWith(new Continuation<Boolean, Void>() {
            @Override
            public Void then(Task<Boolean> task) throws Exception {
                refreshIndustriesCount = 1;
                isRefreshingIndustries = false;

                if (task.isFaulted()) {
                    Log.e(TAG, "Failed to update Industry data.", task.getError());
                } else if (task.getResult()) {
                    refreshIndustryData();
                }
                return null;
            }
        });

        // Runs after industryNames is filled, because both the adapter and the restored selection
        // read that list.
        setupSpinner();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        dialog.setOnDismissListener(onDismissListener);
    }

    /**
     * Restores the selection from the per-team preference; if none is stored, it falls back to the
     * current team's industry after getMappedIndustry. A name absent from industryNames, such as
     * "Other", leaves the spinner unchanged.
     */
    private void setupSpinner() {
        final ArrayAdapter<String> industryAdapter = new ArrayAdapter<>(context, R.layout.select_industry_spinner_item, R.id.tvIndustryName, industryNames);
        industryAdapter.setDropDownViewResource(R.layout.select_industry_spinner_drop_down_item);
        industrySpinner.setAdapter(industryAdapter);
        industrySpinner.setOnItemSelectedListener(this);

        if (industrySpinner instanceof NoDefaultSpinner) {
            ((NoDefaultSpinner) industrySpinner).setPromptLayout(R.layout.select_industry_spinner_item, R.id.tvSelectIndustryPrompt);
        }

        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();

            SharedPreferences preferences = getSharedPreferences(context);
            String selectedIndustryName = preferences.getString(getIndustryKey(realm), "");
            // An empty stored value means no choice has been saved under this team's key.
            if (selectedIndustryName.length() != 0) {
                setSelectedIndustryName(selectedIndustryName);
            } else {
                LocalTeamData currentTeam = LocalTeamData.getCurrentTeam(realm);
                if (currentTeam != null) {
                    LocalIndustryData industry = currentTeam.getIndustry();
                    if (industry != null) {
                        industry = LocalIndustryData.getMappedIndustry(realm, industry);
                        setSelectedIndustryName(industry.getName());
                    }
                }
            }
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Refills industryNames from Realm and notifies the adapter, then replays onItemSelected for
     * the remembered position so its tags come from the fresh data. Before any selection that
     * position is 0, so the first industry is loaded and saved whenever the list is not empty.
     * Passing a null parent and view works because onItemSelected uses only the position.
     */
    private void refreshIndustryData() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();

            industryNames.clear();
            addIndustryNames(realm);
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        ((BaseAdapter) industrySpinner.getAdapter()).notifyDataSetChanged();

        // Guards industryNames.get in onItemSelected against a list that has shrunk.
        if (selectedIndustryPosition < industryNames.size()) {
            onItemSelected(null, null, selectedIndustryPosition, -1);
        }
    }

    private void addIndustryNames(Realm realm) {
        for (LocalIndustryData industryData : LocalIndustryData.getPublicIndustries(realm)) {
            String name = industryData.getName();
            if (!name.equals("Other")) {
                industryNames.add(name);
            }
        }
    }

    private void setSelectedIndustryName(@NonNull String industryName) {
        int index = industryNames.indexOf(industryName);
        if (index >= 0) {
            industrySpinner.setSelection(index);
        }
    }

    /**
     * When the selected name is found in Realm, its tags are shown and the name is stored under
     * the current team's key. When it is not found, a forced reload is tried and the choice is not
     * saved.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        selectedIndustryPosition = position;

        String industryName = industryNames.get(position);
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();

            LocalIndustryData industry = LocalIndustryData.getIndustryByName(realm, industryName);
            if (industry != null) {
                reloadTags(industry);

                SharedPreferences preferences = getSharedPreferences(context);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString(getIndustryKey(realm), industryName);
                editor.apply();
            } else {
                tryForceReloadIndustries();
            }
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {}

    /**
     * Keys the choice per team by prefixing the team name, so team "Blue" gives "Blue last
     * selected industry"; without a current team the bare key is used.
     */
    private String getIndustryKey(@NonNull Realm realm) {
        String industryKey = "last selected industry";
        LocalTeamData currentTeam = LocalTeamData.getCurrentTeam(realm);
        if (currentTeam != null) {
            industryKey = currentTeam.getName() + " " + industryKey;
        }

        return industryKey;
    }

    /**
     * An industry that is null or named "Not Set" shows the select-industry prompt instead of
     * tags. Otherwise the title names the industry; if its tag array is empty, a forced reload is
     * requested and the group is still made visible with the buttons it already holds.
     */
    private void reloadTags(@Nullable LocalIndustryData industry) {
        if (industry == null || industry.getName().equals("Not Set")) {
            industryHashTagTitle.setText(context.getResources().getString(R.string.popular_hashtags));
            selectIndustryPrompt.setVisibility(View.VISIBLE);
            hashTagGroup.setVisibility(View.GONE);
        } else {
            industryHashTagTitle.setText(context.getResources().getString(R.string.popular_in, industry.getName()));
            String[] hashTags = LocalIndustryData.getHashTags(industry);
            if (hashTags.length != 0) {
                setHashTags(context, hashTagGroup, Arrays.asList(hashTags), etCaption);
            } else {
                tryForceReloadIndustries();
            }
            selectIndustryPrompt.setVisibility(View.GONE);
            hashTagGroup.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing while an update is in flight, so repeated calls during one update start no
     * more. Because the cap is 2 and the constructor's update counts as 1, at most one forced
     * update runs, and later calls only log.
     */
    private void tryForceReloadIndustries() {
        if (!isRefreshingIndustries) {
            if (refreshIndustriesCount < MAX_REFRESH_INDUSTRIES) {
                isRefreshingIndustries = true;
                LocalIndustryData.updateIndustries(context, true).continueWith(new Continuation<Boolean, Void>() {
                    @Override
                    public Void then(Task<Boolean> task) throws Exception {
                        ++refreshIndustriesCount;
                        isRefreshingIndustries = false;

                        if (task.isFaulted()) {
                            Log.e(TAG, "Failed to refresh Industry data and no hash tags were found.", task.getError());
                        } else if (task.getResult()) {
                            refreshIndustryData();
                        }
                        return null;
                    }
                });
            } else {
                Log.e(TAG, "Failed to get Industry's hashtags after " + refreshIndustriesCount + " tries.");
            }
        }
    }

    /**
     * Offsets the window by y, makes it the full screen width and as tall as the screen minus y,
     * with no dimming behind it. For example, a 1080x1920 screen with y = 600 gives a 1080x1320
     * window.
     */
    protected static void setSize(@NonNull Context context, @NonNull Dialog dialog, int y) {
        Point screenSize = new Point();
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        manager.getDefaultDisplay().getSize(screenSize);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.y = y;
        layoutParams.width = screenSize.x;
        layoutParams.height = screenSize.y - layoutParams.y;
        layoutParams.dimAmount = 0;

        dialog.getWindow().setAttributes(layoutParams);
    }

    private static void setRecentlyUsedContent(@NonNull Realm realm, @NonNull Context context, @NonNull ViewGroup recentlyUsed, @NonNull EditText etCaption) {
        Collection<String> hashTags = getRecentlyUsedHashTags(realm, context);
        setHashTags(context, recentlyUsed, hashTags, etCaption);
    }

    @NonNull
    private static Collection<String> getRecentlyUsedHashTags(@NonNull Realm realm, @NonNull Context context) {
        SharedPreferences preferences = getSharedPreferences(context);
        return getRecentlyUsedHashTags(realm, preferences);
    }

    /**
     * Adds the current team's share text to the stored tags when it is longer than one character,
     * so the result can hold one more tag than the stored limit.
     */
    @NonNull
    private static Collection<String> getRecentlyUsedHashTags(@NonNull Realm realm, @NonNull SharedPreferences preferences) {
        // Copy, since the set returned by SharedPreferences must not be modified
        Set<String> recentlyUsed = new HashSet<>(preferences.getStringSet(PREFERENCES_KEY_HASH_TAG_RECENTLY_USED, new HashSet<String>(0)));
        LocalTeamData team = LocalTeamData.getCurrentTeam(realm);
        if (team != null) {
            String hasTag = team.getShareText();
            if (hasTag.length() > 1) {
                recentlyUsed.add(hasTag);
            }
        }

        return recentlyUsed;
    }

    @NonNull
    private static SharedPreferences getSharedPreferences(@NonNull Context context) {
        // Every preference this class reads or writes lives in this private file.
        return context.getSharedPreferences("HashTag", Context.MODE_PRIVATE);
    }

    /**
     * Replaces the group's children with one inflated button per tag, in the collection's
     * iteration order. The click listener and the background go on the inner TextView, and each
     * button starts with a background that reflects whether the caption already contains its tag.
     */
    private static void setHashTags(@NonNull Context context, @NonNull ViewGroup viewGroup, @NonNull Collection<String> hashTags, @NonNull EditText etCaption) {
        viewGroup.removeAllViews();
        LayoutInflater inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (final String hashTag : hashTags) {
            View vHashTag = inflator.inflate(R.layout.view_hashtag_button, viewGroup, false);
            final TextView tvHashTag = (TextView) vHashTag.findViewById(R.id.tvHashTag);
            tvHashTag.setText(hashTag);
            tvHashTag.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    onHashTagClicked(tvHashTag, hashTag, etCaption);
                }
            });

            setHashTagBackgroundColor(tvHashTag, hashTag, etCaption);
            viewGroup.addView(vHashTag, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private static void setHashTagBackgroundColor(@NonNull View vHashTag, @NonNull String hashTag, @NonNull EditText etCaption) {
        // A whole-tag test: "#art" does not count as present when the caption contains "#artist".
        if (indexOfHashTag(etCaption.getText().toString(), hashTag) >= 0) {
            setHashTagBackgroundColorDelete(vHashTag);
        } else {
            setHashTagBackgroundColorInsert(vHashTag);
        }
    }

    /**
     * Style for a tag not in the caption, where a tap would insert it.
     */
    private static void setHashTagBackgroundColorInsert(@NonNull View vHashTag) {
        vHashTag.setBackgroundResource(R.drawable.login_button_round_bg);
    }

    /**
     * Gray style for a tag already in the caption, where a tap would delete it.
     */
    private static void setHashTagBackgroundColorDelete(@NonNull View vHashTag) {
        vHashTag.setBackgroundResource(R.drawable.hash_tag_button_gray);
    }

    /**
     * Toggles the tag: appends it when absent, otherwise deletes its first whole occurrence together
     * with one preceding space or newline.
     */
    private static void onHashTagClicked(@NonNull View vHashTag, @NonNull String hashTag, @NonNull EditText etCaption) {
        Editable editable = etCaption.getText();
        String string = editable.toString();
        final int position = indexOfHashTag(string, hashTag);
        if (position < 0) {
            // A space is added before the tag when the caption is non-empty and does not match
            // ".*\s", so "Nice shot" plus "#art" gives "Nice shot #art".
            if (string.length() != 0 && !string.matches(".*\\s")) {
                editable.append(' ');
            }
            editable.append(hashTag);
            setHashTagBackgroundColorDelete(vHashTag);
        } else {
            // In "Nice shot #art" the tag runs from 10 to 14 and the space at 9 is taken too, so
            // delete(9, 14) leaves "Nice shot".
            int start = position;
            int end = position + hashTag.length();
            if (start > 0) {
                char prev = editable.charAt(start - 1);
                if (prev == ' ' || prev == '\n') {
                    --start;
                }
            }
            editable.delete(start, end);
            setHashTagBackgroundColorInsert(vHashTag);
        }
    }

    /**
     * Returns the first index where hashTag occurs and is followed by the end of the string or by
     * a character that is not a letter or digit, else -1; the character before it is not checked.
     * For "#artist #art" and "#art", index 0 is rejected because 'i' follows, and 8 is returned
     * because that match ends the string.
     */
    private static int indexOfHashTag(@NonNull String string, @NonNull String hashTag) {
        int position = string.indexOf(hashTag);
        while (position >= 0) {
            int end = position + hashTag.length();
            if (end == string.length() || !Character.isLetterOrDigit(string.charAt(end))) {
                break;
            }
            position = string.indexOf(hashTag, position + 1);
        }
        return position;
    }
}
