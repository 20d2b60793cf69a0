/*
 * Shows one item per timesheet row of a report for a single day, where the user types a duration
 * and a note, and saves them as entries. The constructor loads the report's rows once. Each bind
 * looks up the stored entry for that row and day, or creates a blank one, and keeps it in entries
 * under the row's position. Text watchers then write typed hours and notes back into that entry.
 * Whether the duration can be edited depends on the report's state, the activity's allowed
 * weekdays and its limit on days after today. saveEntries works only on the entries collected by
 * earlier binds: it checks required notes, then stores them all and updates the report's status.
 */
package com.zalvebex.declaree.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.activity.MainActivity;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.pojo.Activity;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.pojo.TimeSheetEntry;
import com.zalvebex.declaree.pojo.TimeSheetRow;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.DateUtil;
import com.zalvebex.declaree.util.ErrorDialogs;
import com.zalvebex.declaree.util.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class VerticalRowEntryAdapter extends RecyclerView.Adapter<VerticalRowEntryAdapter.ViewHolder> implements NumberPicker.OnValueChangeListener{
    private static final String TAG = VerticalRowEntryAdapter.class.getSimpleName();
    private String text;
    /**
     * Scratch values for the duration watcher. Because they are adapter fields, every row's
     * watcher shares them; each edit resets hours, min and sec before parsing, and splitTime also
     * overwrites min.
     */
    private int hours=0;
    private int min=0;
    private long sec=0;
    Context context;
    private Calendar date;
    private Calendar createdDateCalender;
    private final Calendar today;

    /**
     * Keyed by adapter position and filled as items are bound; saveEntries pairs the entry at key
     * i with rows.get(i).
     */
    private SparseArray<TimeSheetEntry> entries;
    /**
     * Assigned only in the constructor, for the report's local id, so item count and row data stay
     * as loaded then.
     */
    private List<TimeSheetRow> rows;
    private Report timeSheet;
    private DeclareeRepo declareeRepo;

    public VerticalRowEntryAdapter(Context act , Calendar date , Report timeSheet) {
        this.context = act;
        this.timeSheet = timeSheet;
        declareeRepo = DeclareeRepo.getInstance();
        rows = declareeRepo.getRowTableRepo().getRows(timeSheet.getLocal_id());
        this.date = date;
        entries = new SparseArray<>();
        // start of the current day
        today = Calendar.getInstance();
        // Each field is set to its actual minimum, giving midnight; every bind measures timeDiff
        // against this fixed value.
        today.set(Calendar.HOUR_OF_DAY, today.getActualMinimum(Calendar.HOUR_OF_DAY));
        today.set(Calendar.MINUTE, today.getActualMinimum(Calendar.MINUTE));
        today.set(Calendar.SECOND, today.getActualMinimum(Calendar.SECOND));
        today.set(Calendar.MILLISECOND, today.getActualMinimum(Calendar.MILLISECOND));
    }

    /**
     * Part of the NumberPicker listener interface; picker changes have no effect here.
     */
    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
    }

    @Override
    public VerticalRowEntryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = null;
        LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (vi != null) {
            view = vi.inflate(R.layout.adapter_verticle_row_entry, null);
        }
        VerticalRowEntryAdapter.ViewHolder holder = new VerticalRowEntryAdapter.ViewHolder(view);
        return holder;

    }

    @Override
    public void onBindViewHolder(final VerticalRowEntryAdapter.ViewHolder holder, final int position) {
        final TimeSheetRow row = rows.get(position);
        final Activity activity = row.getActivity();
        // A recycled holder still carries the previous item's watchers; removing them first stops
        // them from firing on the setText calls below and writing into another position's entry.
        holder.duration.removeTextChangedListener(holder.durationWatcher);
        holder.note.removeTextChangedListener(holder.noteWatcher);
        // A recycled holder may have been disabled, recoloured or given a toast listener for an
        // earlier row, so the defaults captured in ViewHolder are restored before the checks
        // below.
        holder.duration.setEnabled(true);
        holder.duration.setTextColor(holder.durationColors);
        holder.duration.setBackground(holder.durationBackground);
        holder.duration.setOnClickListener(null);
        holder.note.setEnabled(true);
        holder.note.setHint(holder.noteHint);
        createdDateCalender = Calendar.getInstance();
        createdDateCalender.setTimeInMillis(DateUtil.convertISOFormatToMilli(timeSheet.getCreation_date()));
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(createdDateCalender.getTimeInMillis());
        // The day comes from date; the time of day stays that of the report's creation date.
        calendar.set(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        // The gap between the chosen day and today, compared further down with the activity's
        // future_days limit.
        long timeDiff = Utils.getTimeDuration(calendar.getTime(), today.getTime());
        if(activity!=null) {
            holder.activity_name.setText(activity.getName());
        }
        if(row.getTag1()!=null){
            holder.tag1_name.setText(row.getTag1().getName());
            holder.tag1_name.setVisibility(View.VISIBLE);
        }else{
            holder.tag1_name.setVisibility(View.GONE);
        }
        if(row.getTag2()!=null){
            holder.tag2_name.setText(row.getTag2().getName());
            holder.tag2_name.setVisibility(View.VISIBLE);
        }else{
            holder.tag2_name.setVisibility(View.GONE);
        }
        // With no activity, note visibility keeps whatever a previous bind of this holder set.
        if(activity != null) {
            if (!activity.isComments_enabled()) {
                holder.note.setVisibility(View.GONE);
            } else {
                holder.note.setVisibility(View.VISIBLE);
            }
        }
        holder.note.setText("");
        // A missing entry is replaced by a blank one (zero seconds, server id 0, sync status 0,
        // empty description); it exists only in entries until saveEntries stores it.
        TimeSheetEntry entry = declareeRepo.getEntryRepo().getEntryForDate(row.getLocalId(), date);
        if (entry == null) {
            entry = new TimeSheetEntry();
            entry.setLocalRowId(row.getLocalId());
            entry.setDescription("");
            entry.setSeconds(0l);
            entry.setServerId(0L);
            entry.setSyncStatus(0);
            if(activity!=null && activity.isComments_required()) {
                holder.note.setHint(context.getString(R.string.notes_req));
            }
        } else {
            entry.setLocalRowId(row.getLocalId());
            String note = entry.getDescription();
            // A stored empty note on an activity that requires comments shows the "required" hint
            // instead of text.
            if(note!=null && !note.equals("")) {
                holder.note.setText(note);
            }else if(activity!=null && activity.isComments_required()){
                holder.note.setHint(context.getString(R.string.notes_req));
            }
        }

        long entrySec;
        // Zero seconds shows an empty field with the "00:00" hint rather than a formatted zero.
        if (entry.getSeconds() != 0) {
            entrySec = entry.getSeconds();
            holder.duration.setText(DateUtil.convertSecondToDisplayTime(entrySec));
        } else {
            holder.duration.setText("");
            holder.duration.setHint("00:00");
            entrySec = 0;
        }
        // Date and server row id are set on every bind, so loaded and new entries alike carry the
        // shown day and the row's server id.
        entry.setDate(DateUtil.convertLongDateToISOFormat(date.getTimeInMillis()));
        entry.setServerRowId(row.getId());
        // A later bind of the same position replaces this entry with a freshly loaded or new one.
        entries.put(position, entry);

        // Only a toast listener is set for submitted reports; no duration watcher is attached, so
        // text in the field does not reach the entry. The note watcher below is still attached.
        if(timeSheet.getState() == Constants.ReportStatusSubmitted){
            holder.duration.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Utils.showToastMsgShort(context, context.getString(R.string.cant_add_duration_subm));
                    }
            });
        }else {
            // Editing needs an activity with a non-empty list of weekdays that includes the chosen
            // day; every other case falls to the disabled branch at the end.
            if (row.getActivity() != null && row.getActivity().getDays() != null && row.getActivity().getDays().size() != 0 && isDayValid(row.getActivity().getDays(), date)) {
                // A negative future_days means no limit; otherwise a day further ahead than
                // future_days is disabled like an invalid weekday.
                if (row.getActivity().getFuture_days() >= 0 && timeDiff > row.getActivity().getFuture_days()) {
                    holder.duration.setEnabled(false);
                    holder.duration.setTextColor(context.getResources().getColor(R.color.background_color));
                    holder.duration.setBackground(context.getResources().getDrawable(R.drawable.transparent));
                    holder.note.setEnabled(false);
                    holder.note.setHint(context.getString(R.string.not_allowed));

                    holder.duration.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Utils.showToastMsgShort(context, context.getString(R.string.cant_add_dur_act_day));
                        }
                    });
                } else {
                    holder.durationWatcher = new TextWatcher() {
                        // setText inside onTextChanged calls this watcher again; the flag makes
                        // that nested call do nothing, so the reformatted text is not parsed
                        // twice.
                        boolean mEditing = false;

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            try {
                                if (s.length() > 0) {
                                    if (!mEditing) {
                                        mEditing = true;
                                        hours = 0;
                                        min = 0;
                                        sec = 0;
                                        // Typing 1, 2, 3 gives "1" (3600 s), "12" (43200 s), then
                                        // "123" reformatted to "12:3" (43380 s); adding 0 gives
                                        // "12:30" and a further 5 gives "12:305", trimmed back to
                                        // "12:30".
                                        String res = formateTime(s.toString());
                                        ArrayList time = splitTime(res);
                                        holder.duration.setText(res);
                                        holder.duration.setSelection(res.length());
                                        if (time != null) {
                                            if (time.size() > 0) {
                                                // The list holds boxed Integers; hours and minutes
                                                // are each converted to seconds and summed.
                                                sec += (int) time.get(0) * 60 * 60;
                                            }
                                            if (time.size() > 1) {
                                                sec += (int) time.get(1) * 60;
                                            }
                                        } else {
                                            // Without a colon the whole text counts as hours, e.g.
                                            // "12" gives 43200 seconds.
                                            sec += (Integer.parseInt(res) * 60) * 60;
                                        }
                                        // Example: with a maximum of 8, typing "9" gives 32400 >
                                        // 28800, so a dialog is shown and the field and entry are
                                        // set to 8 hours; the setText here is skipped by the
                                        // guard.
                                        if (activity != null && sec > (activity.getMaximum() * 60 * 60)) {
                                            ErrorDialogs.activityAlertDialog(context,activity.getMaximum());
                                            sec = activity.getMaximum() * 60 * 60;
                                            holder.duration.setText(DateUtil.convertSecondToDisplayTime(activity.getMaximum() * 60 * 60));
                                            entries.get(holder.getAdapterPosition()).setSeconds(sec);
                                            entries.get(holder.getAdapterPosition()).setSyncStatus(2);
                                        } else if (sec != entries.get(holder.getAdapterPosition()).getSeconds()) {
                                            entries.get(holder.getAdapterPosition()).setSeconds(sec);
                                            entries.get(holder.getAdapterPosition()).setSyncStatus(2);
                                        }
                                        mEditing = false;

                                    }
                                } else {
                                    // Clearing the field stores zero seconds and always sets sync
                                    // status 2.
                                    sec = 0;
                                    entries.get(holder.getAdapterPosition()).setSeconds(sec);
                                    entries.get(holder.getAdapterPosition()).setSyncStatus(2);
                                }
                            } catch (Exception e) {
                                // Parse failures, such as a lone ":" that splits into no parts,
                                // show a generic error and put zero seconds on display.
                                Utils.showToastMsgShort(context, context.getString(R.string.error_only));
                                holder.duration.setText(DateUtil.convertSecondToDisplayTime(0l));
                            }
                        }

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                        }
                    };
                    // Attached only after the text is filled, so setting the stored value during
                    // bind does not mark the entry as changed.
                    holder.duration.addTextChangedListener(holder.durationWatcher);
                }
            } else {
                holder.duration.setEnabled(false);
                holder.duration.setTextColor(context.getResources().getColor(R.color.background_color));
                holder.duration.setBackground(context.getResources().getDrawable(R.drawable.transparent));
                holder.note.setEnabled(false);
                holder.note.setHint(context.getString(R.string.not_allowed));

                holder.duration.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Utils.showToastMsgShort(context, context.getString(R.string.cant_add_dur_act_day));
                    }
                });
            }
        }

        // Attached for every row, including disabled and submitted ones, so note text always
        // reaches the entry at the holder's current position.
        holder.noteWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the note stores an empty description and brings back the "required"
                // hint where the activity needs comments.
                if (!TextUtils.isEmpty(s)) {
                    entries.get(holder.getAdapterPosition()).setDescription(s.toString());
                } else {
                    if(activity!=null && activity.isComments_required()) {
                        holder.note.setHint(context.getString(R.string.notes_req));
                    }
                    entries.get(holder.getAdapterPosition()).setDescription("");
                }
            }
            @Override
            public void afterTextChanged(Editable s) {

            }

        };
        holder.note.addTextChangedListener(holder.noteWatcher);

    }

    // Normalizes typed input to "h:m"; without a colon, the last digit becomes the minutes part
    private String formateTime(String text){
        // A single character is returned unchanged, and so is an empty string, which fails both
        // length tests.
        String res="";
        if(text.length()==1) {
            res=text;
        }else if(text.length()>=2) {
            if(text.contains(":")) {
                ArrayList timeOneTwo = splitTime(text);
                res = ((timeOneTwo!=null && timeOneTwo.size()>0)?(int)timeOneTwo.get(0):0)+ ":";
                if(timeOneTwo!=null && timeOneTwo.size()>1) {
                    int min = (int) timeOneTwo.get(1);
                    String temp = String.valueOf(min);
                    // Minutes longer than two digits lose their last digit: "1:305" gives "1:30",
                    // keeping the minutes part to at most two digits while typing.
                    if(temp.length() > 2){
                        min = Integer.parseInt(temp.substring(0,temp.length()-1));
                    }
                    res = res+min;
                }
            }else if (text.length()>2) {
                String h =text.substring(0 ,text.length()-1);
                String m =text.substring(text.length()-1);
                res=h + ":" + m ;
            }else {
                // Two characters without a colon, e.g. "12", stay as hours only.
                res=text;
            }
        }
        return  res;
    }

    /**
     * Returns null when there is no colon, so callers treat the text as hours. The minutes part is
     * added only when present, so "12:" gives [12]. It also writes the parsed minutes into the
     * shared min field.
     */
    private ArrayList < Integer > splitTime(String text){
        if (!TextUtils.isEmpty(text) && text.contains(":")) {
            String[] time = text.split(":");
            ArrayList <Integer> split = new ArrayList<>();
            // An empty hour part, as in ":30", counts as zero hours.
            if(time[0].length() >= 1) {
                split.add(Integer.parseInt(time[0]));
            } else {
                split.add(0);
            }
            if(time.length > 1){
                if(time[1].length() >= 1) {
                    min = Integer.parseInt(time[1]);
                    split.add(min);
                }
            }
            return split;
        }else{
            return null;
        }
    }

    /**
     * DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so the activity's day values are compared
     * as Sunday = 0 through Saturday = 6; a Wednesday (4) matches day 3.
     */
    private boolean isDayValid(ArrayList<Integer> act_arr_days, Calendar week){
        for(int i = 0; i< act_arr_days.size(); i++){
            int day = act_arr_days.get(i);
            if(day == week.get(Calendar.DAY_OF_WEEK)-1){
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false and shows an error without storing anything when a required note is missing;
     * otherwise stores all entries and updates the report.
     */
    public boolean saveEntries(){
        int saveFlag = 0;
        boolean isValid = true;
        String act_name="";
        for (int i=0;i<entries.size();i++){
            // An entry fails when its note is null or blank, its activity requires comments and it
            // has more than zero seconds; the first failure stops the loop and names its activity.
            if(entries.get(i).getDescription()==null || entries.get(i).getDescription().equals("") || entries.get(i).getDescription().trim().equals("")){
                if(rows.get(i).getActivity() != null && rows.get(i).getActivity().isComments_required()){
                    if(entries.get(i).getSeconds() > 0) {
                        isValid = false;
                        act_name = rows.get(i).getActivity().getName();
                        break;
                    }
                }

            }
        }
        if (isValid) {
            // Entries, rows and the report's local id go to the repository together, which stores
            // the entries and updates row status.
            declareeRepo.getEntryRepo().insertTimeSheetEntryUpdateRowStatus(entries, rows, timeSheet.getLocal_id());
            try {
                // If the lookup throws, saveFlag stays 0.
                saveFlag = declareeRepo.getReportRepo().getTimesheetPullFlag(timeSheet.getLocal_id() ,timeSheet.getHash());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Values outside 0 to 2 leave the report's existing push flag in place.
            if(saveFlag == 0 || saveFlag == 1 || saveFlag == 2){
                timeSheet.setPush_flag(saveFlag);
            }
            // Any non-zero push flag gives the report status 2; zero gives status 0.
            if (timeSheet.getPush_flag() != 0) {
                declareeRepo.getReportRepo().updateReportStatus(timeSheet.getLocal_id(), 2);
            } else {
                declareeRepo.getReportRepo().updateReportStatus(timeSheet.getLocal_id(), 0);
            }
            MainActivity.reportServiceCallCount = 1;
            MainActivity.timesheetServiceCallCount = 1;
        }else{
            try {
                // If the dialog cannot be shown, the same message appears as a toast.
                ErrorDialogs.showMaterialDialogError(context, context.getString(R.string.validation_error),context.getString(R.string.add_comm) + " " + act_name +  "\".");
            }catch (Exception e){
                Utils.showToastMsgShort(context, context.getString(R.string.add_comm) + " " + act_name + "\".");
                e.printStackTrace();
            }
        }
        return isValid;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    /**
     * Keeps the duration field's default text colours and background and the note's default hint
     * from inflation, so each bind can undo a previous disabled state.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView activity_name;
        TextView tag1_name;
        TextView tag2_name;
        EditText duration;
        TextView note;
        TextWatcher durationWatcher;
        TextWatcher noteWatcher;
        final ColorStateList durationColors;
        final Drawable durationBackground;
        final CharSequence noteHint;
        public ViewHolder(View itemView) {
            super(itemView);
            activity_name = (TextView) itemView.findViewById(R.id.activity_name);
            tag1_name = (TextView) itemView.findViewById(R.id.tv_tag1);
            tag2_name = (TextView) itemView.findViewById(R.id.tv_tag2);
            duration = (EditText) itemView.findViewById(R.id.duration);
            // The note view is cast to EditText but held as a TextView; this class only sets its
            // text, hint, enabled state and watchers.
            note = (EditText) itemView.findViewById(R.id.notes_optional);
            durationColors = duration.getTextColors();
            durationBackground = duration.getBackground();
            noteHint = note.getHint();
        }
    }
}
