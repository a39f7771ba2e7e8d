/*
 * Shows a single editable share caption for one project, with its thumbnail, a live Twitter length
 * counter, a button that inserts a website and a button that toggles a hashtag keyboard. The
 * holder reads the project's caption, team, team website and owner from the default Realm when it
 * is built, so the row fills itself and onBindViewHolder has nothing to do. The adapter keeps the
 * last holder it created so getComment can read the typed caption. Taps that open the hashtag
 * keyboard are also forwarded to an optional HashTagClickListener.
 */
package com.dravitia.designforce.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravitia.designforce.R;
import com.dravitia.designforce.common.models.local.LocalProjectData;
import com.dravitia.designforce.common.models.local.LocalTeamData;
import com.dravitia.designforce.common.models.local.LocalTeamJoinData;
import com.dravitia.designforce.common.models.local.LocalUserData;
import com.dravitia.designforce.common.view.HashTagKeyboard;
import com.dravitia.designforce.common.view.ProjectImageUtils;
import com.dravitia.designforce.utils.ResourcesUtils;

import io.realm.Realm;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShareInputAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SingleTypeRecyclerViewAdapter
{
    /**
     * The single input row; it reaches the adapter's hashTagClickListener directly.
     */
    protected class ShareInputHolder extends RecyclerView.ViewHolder
    {
        private Context context;

        private ImageView ivProjectThumb;
        private EditText etCaption;
        private TextView tvTwitterCount;
        /**
         * Set while a hashtag keyboard is open; toggleHashTagKeyboard uses it to choose between
         * opening and dismissing.
         */
        @Nullable
        protected HashTagKeyboard hashTagKeyboard;

        private TextView btnWebsite;
        private TextView btnHashtag;

        public ShareInputHolder(View root, Context context, String projectId, View.OnFocusChangeListener focusChangeListener)
        {
            super(root);

            this.context = context;

            ivProjectThumb = (ImageView)itemView.findViewById(R.id.ivProjectThumb);
            etCaption = (EditText)itemView.findViewById(R.id.etProjectCaption);
            tvTwitterCount = (TextView)itemView.findViewById(R.id.tvTwitterCount);
            btnWebsite = (TextView)itemView.findViewById(R.id.btnWebsite);
            btnHashtag = (TextView)itemView.findViewById(R.id.btnHashtag);

            ProjectImageUtils.setProjectImage(projectId, ivProjectThumb);

            // Start values; ownerId stays empty when the project has no owner, and the others are
            // replaced from the project record.
            String caption = "";
            String teamId = "";
            String website = "";
            String ownerId = "";

            Realm realm = null;
            try
            {
                // All values are read into locals before the finally block closes the Realm; the
                // website click handler below works from these locals.
                realm = Realm.getDefaultInstance();
                LocalProjectData project = LocalProjectData.get(realm, projectId);
                caption = project.getCaption();

                teamId = project.getTeam().getObjectId();

                LocalTeamData team = project.getTeam();
                website = team.getWebsite();

                LocalUserData owner = project.getOwner();
                if (owner != null) {
                    ownerId = owner.getObjectId();
                }

            }
            finally
            {
                if (realm != null)
                {
                    realm.close();
                }
            }

            // Should be initialized with a caption if present
            if (caption.length() != 0) {
                etCaption.setText(caption);
            }

            // Counts the initial caption once; after this the text watcher keeps the counter
            // current on each edit.
            updateTwitterCount();

            etCaption.setOnFocusChangeListener(focusChangeListener);
            etCaption.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    updateTwitterCount();
                }
            });

            // A team without a website gets a disabled, half-transparent, grey website button.
            if(website.length() == 0)
            {
                btnWebsite.setEnabled(false);
                btnWebsite.setAlpha(.5f);
                btnWebsite.setTextColor(ResourcesUtils.getColor(context, R.color.BrandrAltGrey));
            }

            // Final copies for the anonymous click handler below.
            final String finalTeamId = teamId;
            final String finalOwnerId = ownerId;
            final String finalTeamWebsite = website;

            btnWebsite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // At tap time, a website stored on the owner's membership in the team is
                    // preferred. If there is no membership, or its website is empty, the team
                    // website read at construction is used instead.
                    String website = "";
                    Realm realm = null;
                    try{
                        realm = Realm.getDefaultInstance();
                        LocalTeamJoinData teamJoinData = LocalTeamJoinData.getJoinForTeamAndUser(realm, finalTeamId, finalOwnerId);
                        if(teamJoinData != null) website = teamJoinData.getWebsite();
                    }
                    finally {
                        if (realm != null)
                        {
                            realm.close();
                        }
                    }

                    if(website.length() == 0)
                    {
                        website = finalTeamWebsite;
                    }
                    addText(website);
                }
            });

            btnHashtag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleHashTagKeyboard();
                }
            });

        }

        /**
         * Recomputes the Twitter length of the caption and shows it in the counter, turning the
         * counter red above 140: a count of 141 is red, while 140 stays grey.
         */
        private void updateTwitterCount()
        {
            String caption = etCaption.getText().toString();
            Integer twitterSize = twitterCharacterCountForString(caption);
            tvTwitterCount.setText(context.getString(R.string.twitter_character_counter, twitterSize));
            if(twitterSize > 140)
            {
                tvTwitterCount.setTextColor(Color.RED);
            }
            else
            {
                tvTwitterCount.setTextColor(ContextCompat.getColor(context, R.color.BrandrAltGrey));
            }
        }

        /**
         * An open keyboard is dismissed and forgotten; otherwise a new one is opened.
         */
        private void toggleHashTagKeyboard()
        {
            if (hashTagKeyboard == null)
            {
                openHashTagKeyboard();
            }
            else
            {
                hashTagKeyboard.dismiss();
                hashTagKeyboard = null;
            }
        }

        /**
         * Notifies the optional listener first, then opens the keyboard just below the hashtag
         * button; with the button at window y 600 and height 48, the keyboard's top is at 648. The
         * dismiss listener clears the field, so the next tap opens a fresh keyboard.
         */
        private void openHashTagKeyboard()
        {
            if (hashTagClickListener != null)
            {
                hashTagClickListener.onHashTagClicked();
            }
            int[] hashTagButtonLoc = new int[2];
            btnHashtag.getLocationInWindow(hashTagButtonLoc);
            final int keyboardTopY = hashTagButtonLoc[1] + btnHashtag.getHeight();

            hashTagKeyboard = new HashTagKeyboard(context, etCaption, keyboardTopY);
            hashTagKeyboard.setOnDismissListener(new DialogInterface.OnDismissListener()
            {
                @Override
                public void onDismiss(DialogInterface dialog)
                {
                    hashTagKeyboard = null;
                }
            });
        }

        /**
         * Appends text to the caption and adds a separating space only when the caption is not
         * empty and does not already end in a space or newline: "Hello" plus "site" gives "Hello
         * site", and "Hello " plus "site" gives the same.
         */
        private void addText(@NonNull String text)
        {
            Editable captionText = etCaption.getText();
            if (captionText.length() > 0) {
                char lastChar = captionText.charAt(captionText.length() - 1);
                if (lastChar != ' ' && lastChar != '\n') {
                    text = " " + text;
                }
            }

            etCaption.append(text);

        }
    }



    public interface HashTagClickListener
    {
        void onHashTagClicked();
    }

    /**
     * Constants for the number of characters required for images and URLs in a Twitter status
     */
    static final int kTwitterImageLength = 24;
    static final int kTwitterShortUrlLength = 23;


    @Nullable
    private HashTagClickListener hashTagClickListener;

    private Context context;
    private String projectId;
    private View.OnFocusChangeListener focusChangeListener;

    /**
     * Holder from the most recent onCreateViewHolder call; getComment reads from it, so a holder
     * must exist before getComment is called.
     */
    private ShareInputHolder inputHolder;


    public ShareInputAdapter(Context context, String projectId, View.OnFocusChangeListener focusChangeListener)
    {
        this.context = context;
        this.projectId = projectId;
        this.focusChangeListener = focusChangeListener;
    }

    public void setHashTagClickListener(@Nullable HashTagClickListener hashTagClickListener)
    {
        this.hashTagClickListener = hashTagClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return onCreateViewHolder(parent);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent)
    {
        View headerView = LayoutInflater.from(context).inflate(R.layout.share_input_item, parent, false);

        inputHolder = new ShareInputHolder(headerView, context, projectId, focusChangeListener);

        return inputHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {

    }

    @Override
    public int getItemCount()
    {
        // Always a single input row.
        return 1;
    }

    @NonNull
    public String getComment()
    {
        String comment = inputHolder.etCaption.getText().toString();
        return (comment != null) ? comment : "";
    }

    static int twitterCharacterCountForString(String string)
    {
        Pattern webUrlPattern = Pattern.compile("^(http://|https://)?(www\\.)?([a-zA-Z0-9])+(\\.)([a-zA-Z]{2,})$");
        int length = 0;

        // Count the whitespace characters separately from the words
        String whitespaceOnly = string.replaceAll("[^\\s]", "");
        length += whitespaceOnly.length();

        // Split on white space and count the words instead.
        String[] words = string.split("\\s");
        // Consecutive whitespace makes split produce empty words, which add 0, so each whitespace
        // character is counted only by the step above.
        for (String word : words) {
            Matcher matcher = webUrlPattern.matcher(word);
            if (matcher.matches()) {
                length += kTwitterShortUrlLength;
            } else {
                length += word.length();
            }
        }

        length += kTwitterImageLength;

        return length;
    }
}
