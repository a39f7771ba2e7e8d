/*
 * Supplies a one-item RecyclerView adapter that shows a date and time picker for scheduling a
 * post, prefilled from an existing scheduled post when one is found. The constructor reads that
 * post's date from Realm. Creating the holder then sets up the pickers, limits the date range,
 * narrows the minute spinner to ten-minute steps and stores both pickers on the adapter.
 * getDateTime reads them back, so it needs a holder to have been created first; until then both
 * picker fields are null.
 */
package com.dravitia.designforce.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import com.dravitia.designforce.R;
import com.dravitia.designforce.common.models.local.LocalScheduledPostData;
import com.dravitia.designforce.utils.KDateUtils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class DateTimePickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements SingleTypeRecyclerViewAdapter {
    //region Constants

    private static final String TAG = "DateTimePickerAdapter";

    //endregion

    //region Members

    private final static String[] DISPLAYED_MINS =
            {"00", "10", "20", "30", "40", "50"};
    Context context;
    View.OnClickListener clickListener;
    /**
     * True whenever a post id was given, even if no stored post is found for that id.
     */
    boolean showCancelButton;
    /**
     * Date of the stored post. It stays null for a new schedule or when the id has no stored post,
     * and the holder then prefills the next whole hour instead.
     */
    @Nullable
    Calendar scheduledCalendar;
    String scheduledPostId;

    //endregion

    //region Constructors

    public DateTimePickerAdapter(Context context, String scheduledPostId, View.OnClickListener clickListener) {
        this.context = context;
        this.scheduledPostId = scheduledPostId;
        this.clickListener = clickListener;

        // The Realm instance is only needed to read the post date, and the finally block closes it
        // even if the lookup throws.
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();

            showCancelButton = false;

            if (scheduledPostId != null) {
                LocalScheduledPostData scheduledPost = LocalScheduledPostData.get(realm, scheduledPostId);

                showCancelButton = true;

                if (scheduledPost != null) {
                    scheduledCalendar = new GregorianCalendar();
                    scheduledCalendar.setTime(scheduledPost.getPostDate());
                }
            }
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Both pickers are assigned by DateTimePickerHolder when the item view is created, and
     * getDateTime reads them.
     */
    DatePicker datePicker;
    TimePicker timePicker;

    //endregion

    //region 'SingleTypeRecyclerViewAdapter' Implementation

    protected class DateTimePickerHolder extends RecyclerView.ViewHolder {
        public DateTimePickerHolder(@NonNull View itemView, @NonNull Date now) {
            super(itemView);

            DateTimePickerAdapter.this.datePicker = (DatePicker) itemView.findViewById(R.id.datePicker);
            // The earliest selectable moment is one millisecond before the holder was created.
            DateTimePickerAdapter.this.datePicker.setMinDate(now.getTime()-1);
            DateTimePickerAdapter.this.datePicker.setMaxDate(now.getTime() + KDateUtils.daySeconds() * 14);

            Calendar timePickerCalendar;

            // For a new schedule, prefill the next whole hour. At 14:37 the calendar becomes
            // 15:00. At 23:37 the lenient Calendar rolls hour 24 over to 00:00 of the next day,
            // and the date picker is moved to that day as well.
            if (DateTimePickerAdapter.this.scheduledCalendar == null) {
                timePickerCalendar = Calendar.getInstance();
                timePickerCalendar.set(Calendar.HOUR_OF_DAY, timePickerCalendar.get(Calendar.HOUR_OF_DAY) + 1);
                timePickerCalendar.set(Calendar.MINUTE, 0);
                timePickerCalendar.set(Calendar.SECOND, 0);
                DateTimePickerAdapter.this.datePicker.updateDate(
                        timePickerCalendar.get(Calendar.YEAR),
                        timePickerCalendar.get(Calendar.MONTH),
                        timePickerCalendar.get(Calendar.DAY_OF_MONTH));
            } else {
                DateTimePickerAdapter.this.datePicker.updateDate(
                        DateTimePickerAdapter.this.scheduledCalendar.get(Calendar.YEAR),
                        DateTimePickerAdapter.this.scheduledCalendar.get(Calendar.MONTH),
                        DateTimePickerAdapter.this.scheduledCalendar.get(Calendar.DAY_OF_MONTH));
                // This shares the adapter's calendar rather than copying it, and below it is only
                // read.
                timePickerCalendar = DateTimePickerAdapter.this.scheduledCalendar;
            }

            DateTimePickerAdapter.this.timePicker = (TimePicker) itemView.findViewById(R.id.timePicker);
            DateTimePickerAdapter.this.timePicker.setCurrentHour(timePickerCalendar.get(Calendar.HOUR_OF_DAY));
            DateTimePickerAdapter.this.timePicker.setCurrentMinute(timePickerCalendar.get(Calendar.MINUTE));

            // The listener returns false, so generic motion events are not consumed and still
            // reach the default handling.
            DateTimePickerAdapter.this.datePicker.setOnGenericMotionListener(new View.OnGenericMotionListener() {
                @Override
                public boolean onGenericMotion(View v, MotionEvent event) {
                    return false;
                }
            });

            // The spinner is found among the picker's child views. If none matches, the minute
            // stays as set above, without the ten-minute labels.
            NumberPicker minuteSpinner = getMinuteSpinner(DateTimePickerAdapter.this.timePicker);

            if (minuteSpinner != null) {
                minuteSpinner.setMinValue(0);
                minuteSpinner.setMaxValue(DateTimePickerAdapter.DISPLAYED_MINS.length - 1);
                minuteSpinner.setDisplayedValues(DateTimePickerAdapter.DISPLAYED_MINS);
                // With six labels, the current minute becomes an index into DISPLAYED_MINS, so the
                // real minute is divided by ten: 37 becomes index 3, shown as "30".
                DateTimePickerAdapter.this.timePicker.setCurrentMinute(timePickerCalendar.get(Calendar.MINUTE) / 10);
            }

            // The cancel button is only shown and wired for an existing schedule, using the click
            // listener given to the constructor.
            if (showCancelButton) {
                View cancelButton = itemView.findViewById(R.id.btnCancel);
                cancelButton.setVisibility(View.VISIBLE);
                cancelButton.setOnClickListener(clickListener);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // The creation time is taken once here and sets the date picker's minimum.
        Date now = new Date();

        View view = LayoutInflater.from(context).inflate(R.layout.date_time_picker_item, parent, false);
        return new DateTimePickerHolder(view, now);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //Binding Not required since this is just a date picker
    }

    @Override
    public int getItemCount() {
        // The adapter always holds a single picker cell.
        return 1;
    }

    /**
     * Collects every NumberPicker inside the TimePicker and returns the first one whose resource
     * name contains "minute", or null when none does.
     */
    private NumberPicker getMinuteSpinner(TimePicker t) {
        ArrayList<NumberPicker> numberPickers = new ArrayList<>();
        extractNumberPickers(t, numberPickers);

        NumberPicker minuteNumberPicker = null;
        for (NumberPicker numberPicker : numberPickers) {
            if (context.getResources().getResourceName(numberPicker.getId()).contains("minute")) {
                minuteNumberPicker = numberPicker;
                break;
            }
        }
        return minuteNumberPicker;
    }

    /**
     * Walks the views depth-first and appends NumberPickers in child order. It does not descend
     * into a NumberPicker, and a null group adds nothing.
     */
    private void extractNumberPickers(@Nullable ViewGroup viewGroup, ArrayList<NumberPicker> numberPickers) {
        assert numberPickers != null;

        if (viewGroup != null) {
            for (int i = 0; i < viewGroup.getChildCount(); i++) {

                View child = viewGroup.getChildAt(i);

                if (child instanceof NumberPicker) {
                    numberPickers.add((NumberPicker) child);
                } else if (child instanceof ViewGroup) {
                    extractNumberPickers((ViewGroup) child, numberPickers);
                }
            }
        }
    }

    /**
     * Turns the spinner index back into minutes, so index 4 gives 40. Any index of 6 or more gives
     * 0.
     */
    private int getMinutesFromTimePicker(TimePicker timePicker) {
        int minutes = 0;
        int timePickerSelectedIndex = timePicker.getCurrentMinute();

        if (timePickerSelectedIndex < DISPLAYED_MINS.length) {
            minutes = Integer.parseInt(DISPLAYED_MINS[timePickerSelectedIndex]);
        }

        return minutes;
    }

    //endregion

    //region 'getters'

    public Date getDateTime() {
        // The calendar starts at midnight of the picked day with zero seconds and milliseconds, so
        // hour 15 with spinner index 3 gives exactly 15:30 on that day.
        Calendar calendar = new GregorianCalendar(datePicker.getYear(),
                datePicker.getMonth(),
                datePicker.getDayOfMonth());
        int pickerMinute = getMinutesFromTimePicker(timePicker);
        calendar.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
        calendar.set(Calendar.MINUTE, pickerMinute);

        return calendar.getTime();
    }

    //endregion
}
