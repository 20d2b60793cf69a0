/*
 * Static helpers for the app's screens. They build map-route requests and turn the returned metres
 * into kilometres or miles, and they show error dialogs and timed message banners. They also
 * render report and trip history entries as localized, highlighted text, map server URLs to
 * display names, and convert between comma-separated strings and integer lists. The current user,
 * organization and settings are cached in static fields shared by every caller: getUser,
 * getSetting and getOrganization fill them from the local repository on first use or on
 * forceUpdate. getDistanceUri reads the cached settings directly, so getSetting must have run
 * before it, and doGetDistance delivers its result later through a callback.
 */
package com.zalvebex.declaree.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.activity.CustomerHttpClientCall;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.interfaces.GetDistanceCallback;
import com.zalvebex.declaree.pojo.GetDistanceResponse;
import com.zalvebex.declaree.pojo.Location;
import com.zalvebex.declaree.pojo.Organization;
import com.zalvebex.declaree.pojo.ReportHistory;
import com.zalvebex.declaree.pojo.Settings;
import com.zalvebex.declaree.pojo.User;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds only static members, so the cached objects and the last computed distance are process-wide
 * and seen by every caller at once.
 */
public class Helper {

    /**
     * Log tag used by every Log call here and by the failure callback in doGetDistance.
     */
    private static final String TAG = Helper.class.getSimpleName();
    /**
     * Separator used only when joining in convertArrayToString; convertStringToArray always splits
     * on a literal comma, so the two only round-trip while this stays ",".
     */
    public static String strSeparator = ",";
    /**
     * Kilometres-to-miles factor; for example 10 km times this gives about 6.214 mi.
     */
    private static final float KM_TO_MILES = 0.62137f;
    /**
     * Current user cached by getUser; stays null until the first successful load, and other code
     * can read or replace it directly because it is public.
     */
    public static User user;
    /**
     * Single-entry cache for getOrganization, replaced whenever a different organization id is
     * requested.
     */
    private static Organization organization;
    /**
     * Settings cached by getSetting for the selected organization; getDistanceUri reads it without
     * loading it first.
     */
    private static Settings settings;
    /**
     * Last distance computed by doGetDistance, reset to zero at the start of each call and
     * overwritten when the network response arrives.
     */
    static double mCurrentDistance = 0;

    /**
     * Builds a map directions URL from an ordered list of stops: the first entry is the origin,
     * the last is the destination, and any entries in between become waypoints. The list passed in
     * is modified, because the first and last entries are removed from it. It needs at least one
     * entry; with exactly one, start and end are the same object, so origin and destination match
     * and the list ends up empty.
     */
    public static String getDistanceUri(List<Location> locationList) {
        Location start = locationList.get(0);
        Location end = locationList.get(locationList.size() - 1);
        // remove(Object) drops the first element equal to the argument, so after these two calls
        // the list holds only the middle stops when the entries are distinct.
        locationList.remove(start);
        locationList.remove(end);

        Uri.Builder uriBuilder = new Uri.Builder();
        uriBuilder.scheme("https");
        uriBuilder.authority("maps.googleapis.com");
        uriBuilder.path("maps/api/directions/json");
        // A non-empty query string is preferred over the street address; TextUtils.isEmpty treats
        // null and "" alike, so either falls back to the address.
        if (!TextUtils.isEmpty(start.getQuery())) {
            uriBuilder.appendQueryParameter("origin", start.getQuery());
        } else {
            uriBuilder.appendQueryParameter("origin", start.getAddress());

        }

        if (!TextUtils.isEmpty(end.getQuery())) {
            uriBuilder.appendQueryParameter("destination", end.getQuery());
        } else {
            uriBuilder.appendQueryParameter("destination", end.getAddress());

        }

        // When the settings prefer the shortest distance, alternative routes are requested so more
        // than one route can come back. The settings must already be cached by getSetting before
        // this line runs.
        if (settings.isMileage_shortest_distance()) {
            uriBuilder.appendQueryParameter("alternatives", "true");
        }
        // Example: input [A, B, C, D] leaves [B, C] after the removals above, giving waypoints
        // "B|C". The check i <= size-2 appends a bar after every element except the last.
        if (!locationList.isEmpty()) {
            StringBuilder sbWaypoints = new StringBuilder();
            for (int i = 0; i < locationList.size(); i++) {
                Location location = locationList.get(i);
                if (!TextUtils.isEmpty(location.getQuery())) {
                    sbWaypoints.append(location.getQuery());
                } else {
                    sbWaypoints.append(location.getAddress());

                }
                if (i <= locationList.size() - 2) {
                    sbWaypoints.append("|");
                }

            }
            uriBuilder.appendQueryParameter("waypoints", sbWaypoints.toString());
        }
        // The sensor flag is always sent as true, whatever the stops are.
        uriBuilder.appendQueryParameter("sensor", "true");

        // Uri.Builder percent-encodes the query values, so addresses containing spaces or commas
        // come out as a valid URL string.
        return uriBuilder.build().toString();
    }

    /**
     * Asks the directions service for the distance between the current user's default from and to
     * locations. It passes the result to getDistanceCallback in kilometres, or in miles when
     * mCurrentUnit is "mi", doubled when roundTrip is set. No callback is made when offline, when
     * either default location is missing, when the HTTP status is not 200, when the parsed
     * distance is negative, or when the request fails.
     */
    public static void doGetDistance(Context context, GetDistanceCallback getDistanceCallback, String mCurrentUnit, final boolean roundTrip, final TextView tvDistance) {
        // Offline is reported with a toast only, and the method returns before touching
        // mCurrentDistance.
        if (!NetworkUtils.isOnline(context)) {
            Utils.showToastMsgShort(context, R.string.no_internet);
            return;
        }
        // Cleared first so a stale value from an earlier request is not left in the shared field
        // while this request is in flight.
        mCurrentDistance = 0;
        List<Location> locationList = new ArrayList<>();
        // getUser without force returns the cached user, which must be non-null here because its
        // default locations are read directly.
        if (Helper.getUser(context, false).getDefault_from_location() != null) {
            locationList.add(Helper.getUser(context, false).getDefault_from_location());
        }
        if (Helper.getUser(context, false).getDefault_to_location() != null) {
            locationList.add(Helper.getUser(context, false).getDefault_to_location());
        }
        // Both defaults are required. Since the list holds at most these two entries, the
        // middle-entry loop below has no iterations, and the waypoints string sent is empty.
        if (locationList.size() > 1) {
            String mSource = locationList.get(0).getQuery();
            String mDestination = locationList.get(locationList.size() - 1).getQuery();
            // Same fallback as getDistanceUri: an empty or null query is replaced by the
            // location's address.
            if (mSource == null || mSource.equals("")) {
                mSource = locationList.get(0).getAddress();
            }

            if (mDestination == null || mDestination.equals("")) {
                mDestination = locationList.get(locationList.size() - 1).getAddress();
            }

            StringBuilder sbWaypoints = new StringBuilder();

            if (!locationList.isEmpty()) {
                for (int i = 1; i < locationList.size() - 1; i++) {
                    Location location = locationList.get(i);

                    if (!TextUtils.isEmpty(location.getQuery())) {
                        sbWaypoints.append(location.getQuery());
                    } else {
                        sbWaypoints.append(location.getAddress());

                    }
                    // The separator goes only between middle entries, which run from index 1 to
                    // size-2, so no bar trails the last waypoint.
                    if (i < locationList.size() - 2) {
                        sbWaypoints.append("|");
                    }

                }
            }

            // Base URL for the Retrofit client. The call sends the format "json", the origin, the
            // destination, the waypoints string, a false flag, and the API key taken from string
            // resources.
            String googleAPIUrl = "https://maps.googleapis.com";

            Call<ResponseBody> getDirectionCall = CustomerHttpClientCall.getDistanceApi(googleAPIUrl).
                    getDirection("json",
                            mSource, mDestination,
                            String.valueOf(sbWaypoints),
                            false,
                            context.getString(R.string.google_place_api_key));

            // enqueue returns at once; the distance arrives later in onResponse, so callers must
            // rely on the callback rather than on mCurrentDistance right after this method
            // returns.
            getDirectionCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Only status 200 is handled; any other status ends silently with no callback
                    // and no log.
                    if (response.code() == 200) {
                        // Starts as an empty object so that a body which cannot be read or parsed
                        // still hands a non-null object to the converter instead of aborting here.
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject = new JSONObject(response.body().string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        GetDistanceResponse getDistanceResponse = JsonConvertor.newGetDistanceResponse(jsonObject);
                        // Example: 12500 m gives 12.5 km. With unit "mi" that becomes about 7.767,
                        // and with roundTrip it becomes about 15.534 before the callback. A
                        // negative distance skips the callback entirely.
                        if (getDistanceResponse.distance >= 0) {
                            // metres to kilometres
                            mCurrentDistance = (getDistanceResponse.distance / 1000.0);
                            // Any other unit string, including null, keeps kilometres, because
                            // "mi".equalsIgnoreCase(null) is false.
                            if ("mi".equalsIgnoreCase(mCurrentUnit)) {
                                mCurrentDistance = mCurrentDistance * KM_TO_MILES;
                            }

                            if (roundTrip) {
                                mCurrentDistance = (mCurrentDistance * 2);
                            }

                            getDistanceCallback.getDistance(mCurrentDistance);
                        }
                    }
                }

                // Network failures are logged and sent to Crashlytics, and the callback is never
                // invoked, so the caller's display simply keeps its previous value.
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Log.e(TAG, "onFailure: ", t);
                    FirebaseCrashlytics.getInstance().recordException(t);
                }
            });

        }
    }

    /**
     * Shows an error dialog whose title and button text come from the given context, but whose
     * window is attached to the repository's stored context. A BadTokenException, which Android
     * throws when that window owner is no longer valid, is printed and swallowed. Any other
     * exception falls back to a toast carrying the same message.
     */
    public static void showErrorDialog500(Context context, String errorMsg) {
        try {
            AlertDialog.Builder dialog = new AlertDialog.Builder(DeclareeRepo.mContext);
            dialog.setTitle(context.getString(R.string.Error_during_sync));
            dialog.setMessage(errorMsg);
            dialog.setPositiveButton(context.getString(R.string.ok), (dialogInterface, i) -> {
                dialogInterface.dismiss();
            });
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        } catch (Exception e) {
            Utils.showToastMsg(context, errorMsg);
            e.printStackTrace();
        }
    }

    /**
     * Maps the stored app language to a Locale. Null, empty, or "en" in any letter case give
     * Locale.US; any other code, for example "de", becomes new Locale("de").
     */
    public static Locale getLocale(Context mContext) {
        Locale myLocale = null;
        String appLanguage = PermantPreferences.getAppLanguage(mContext);
        if (!TextUtils.isEmpty(appLanguage)) {
            if (appLanguage.equalsIgnoreCase(Language.EN.name().toLowerCase())) {
                myLocale = Locale.US;
            } else {
                // Reads the preference a second time rather than reusing appLanguage; both hold
                // the same value.
                myLocale = new Locale(PermantPreferences.getAppLanguage(mContext));
            }
        } else {
            myLocale = Locale.US;
        }
        return myLocale;
    }

    /**
     * Returns the first "[[...]]" token of the title, brackets included; for example "Trip [[42]]
     * end" gives "[[42]]". A null or empty title returns null. A title without "[[" makes
     * substring(-1) throw, which is caught, so null comes back.
     */
    public static String getStringInAnchor(String reportTittle) {
        String mEndTrip = null;
        try {
            if (!TextUtils.isEmpty(reportTittle)) {
                String anchorPart = reportTittle.substring(reportTittle.indexOf("[["));
                // The "]]" search runs inside anchorPart, so it finds the first closing pair after
                // the opening one. If there is none, indexOf gives -1 and the +2 keeps only the
                // first character, "[".
                mEndTrip = anchorPart.substring(0, anchorPart.indexOf("]]") + 2);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return mEndTrip;
    }

    /**
     * Reveals the message container and fills one of its two text views. msgFor 1 uses the
     * proof-required view, which stays until tapped; any other value uses the comment view, which
     * closes itself after five seconds. The container is hidden only when the tapped view leaves
     * nothing else showing.
     */
    public static void showMessage(final View showMsg, CharSequence originTxt, int msgFor) {
        showMsg.setVisibility(View.VISIBLE);
        final TextView textView = showMsg.findViewById(R.id.msg_proof_req);
        final TextView textViewComment = showMsg.findViewById(R.id.msg_comment);

        if (msgFor == 1) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(originTxt);
            textView.setOnClickListener(view -> {
                textView.setVisibility(View.GONE);
                showMsg.setVisibility(View.GONE);
            });
        } else {
            textViewComment.setVisibility(View.VISIBLE);
            textViewComment.setText(originTxt);
            textViewComment.setOnClickListener(view -> {
                textViewComment.setVisibility(View.GONE);
                // Keeps the container open while the proof-required message is still visible, so
                // closing the comment does not hide it.
                if (textView.getVisibility() != View.VISIBLE) {
                    showMsg.setVisibility(View.GONE);
                }
            });
            // A Handler created without a Looper argument binds to the calling thread's looper, so
            // this must be called on a looper thread such as the UI thread. performClick reruns
            // the listener above, so the timed close follows the same hide rules as a user tap.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    textViewComment.performClick();
                }
            }, 5000);

        }
    }

    /**
     * Turns a history record into display text in three steps. It picks the actor label, then the
     * subject label, then chooses a string resource by the record's translation key and formats it
     * with those labels and the record's custom fields. Finally it highlights the labels. The
     * current user is shown with the localized "you" string except when the app language is "de",
     * where the full name is used.
     */
    public static Spannable getTranslatedHistory(Context mContext, ReportHistory history) {
        String historyTxt;

        String actor = "";
        if (history.getActor() != null) {
            if (history.getActor().getId() == Preferences.getCurrentUser(mContext) && !PermantPreferences.getAppLanguage(mContext).equals("de"))
                actor = mContext.getResources().getString(R.string.history_you);
            else
                actor = history.getActor().getFullName();
        }

        // A positive source id marks an entry done on someone else's behalf, and the actor label
        // set above is replaced. Actor is the current user but source is not: "You" when source
        // and actor match, otherwise "<source name>(as You)". Neither is the current user:
        // "<source> ( as <actor>) ", using full names or usernames, but only when both users load.
        // Source is the current user: "You (as <actor>)". These labels are literal text, so they
        // are the same in every app language.
        if (history.getSourceId() > 0) {
            DeclareeRepo.getInstance().getUserRepo().getUserData(history.getSourceId());
            if (history.getSourceId() != Preferences.getCurrentUser(mContext)) {
                if (history.getActorId() == Preferences.getCurrentUser(mContext)) {
                    if (history.getSource() != null && history.getSource().getId().equals(history.getActor().getId())) {
                        actor = "You";
                    } else {
                        if (history.getSource() != null) {
                            actor = history.getSource().getFullName() + "(as You)";
                        } else {
                            actor = "You";
                        }
                    }
                } else {
                    User source = DeclareeRepo.getInstance().getUserRepo().getUserData(history.getSourceId());
                    User actingAs = DeclareeRepo.getInstance().getUserRepo().getUserData(history.getActorId());
                    if (source != null && actingAs != null) {
                        // An empty or null full name falls back to the username, so the label
                        // never shows "null" for a user who exists locally.
                        String srcFullName = source.getFullName() != null && !source.getFullName().equals("") ? source.getFullName() : source.getUsername();
                        String actingAsFullName = actingAs.getFullName() != null && !actingAs.getFullName().equals("") ? actingAs.getFullName() : actingAs.getUsername();
                        actor = srcFullName + " ( as " + actingAsFullName + ") ";
                    }
                }
            } else {
                User actingAs = DeclareeRepo.getInstance().getUserRepo().getUserData(history.getActorId());

                if (actingAs != null) {
                    String actingAsFullName = actingAs.getFullName() != null && !actingAs.getFullName().equals("") ? actingAs.getFullName() : actingAs.getUsername();
                    actor = "You" + " (as " + actingAsFullName + ")";
                    Log.d(TAG, "getTranslatedHistory: " + "source and current user matched");
                }
            }

        }

        // Same rule as the actor: the current user gets the localized "you" string except in
        // German, and a missing subject leaves the label empty.
        String subject = "";
        if (history.getSubject() != null) {
            if (history.getSubject().getId() == Preferences.getCurrentUser(mContext) && !PermantPreferences.getAppLanguage(mContext).equals("de"))
                subject = mContext.getResources().getString(R.string.history_you);
            else
                subject = history.getSubject().getFullName();
        }
        // Switching on a null key throws NullPointerException. In every case custom1 fills the
        // cc-list, expense or changed-value slot and custom2 fills the message slot; which
        // arguments are passed must match the placeholders in each resource.
        switch (history.getTranskey()) {
            case "report.history.approved.report":
                historyTxt = mContext.getResources().getString(R.string.report_history_approved_report, actor, subject);
                break;
            case "report.history.approved.report.and.message":
                historyTxt = mContext.getResources().getString(R.string.report_history_approved_report_and_message, actor, subject, history.getCustom2());
                break;
            case "report.history.approved.report.with.cc":
                historyTxt = mContext.getResources().getString(R.string.report_history_approved_report_with_cc, actor, subject, history.getCustom1());
                break;
            case "report.history.approved.report.with.cc.and.message":
                historyTxt = mContext.getResources().getString(R.string.report_history_approved_report_with_cc_and_message, actor, subject, history.getCustom1(), history.getCustom2());
                break;
            case "report.history.closed.report":
                historyTxt = mContext.getResources().getString(R.string.report_history_closed_report, actor);

                break;
            case "report.history.expense.amount.changed":
                historyTxt = mContext.getResources().getString(R.string.report_history_expense_amount_changed, actor, history.getCustom1());
                break;
            case "report.history.expense.resources.changed":
                // mContext.getString is the same lookup as getResources().getString, just shorter.
                historyTxt=mContext.getString(R.string.history_expense_res_remov, actor, history.getCustom1());
                break;



            case "report.history.expense.removed":
                historyTxt = mContext.getResources().getString(R.string.report_history_expense_removed, actor, history.getCustom1());
                break;
            case "report.history.expense.removed.and.message":
                historyTxt = mContext.getResources().getString(R.string.report_history_expense_removed_and_message, actor, history.getCustom1(), history.getCustom2());
                break;
            case "report.history.final.approved.report":
                historyTxt = mContext.getResources().getString(R.string.report_history_final_approved_report, actor);
                break;
            case "report.history.final.approved.report.and.message":
                historyTxt = mContext.getResources().getString(R.string.report_history_final_approved_report_and_message, actor, history.getCustom2());
                break;
            case "report.history.forwarded.report":
                historyTxt = mContext.getResources().getString(R.string.report_history_forwarded_report, actor, subject);
                break;
            case "report.history.forwarded.report.and.message":
                historyTxt = mContext.getResources().getString(R.string.report_history_forwarded_report_and_message, actor, subject, history.getCustom2());
                break;
            case "report.history.forwarded.report.with.cc":
                historyTxt = mContext.getResources().getString(R.string.report_history_forwarded_report_with_cc, actor, subject, history.getCustom1());
                break;
            case "report.history.forwarded.report.with.cc.and.message":
                historyTxt = mContext.getResources().getString(R.string.report_history_forwarded_report_with_cc_and_message, actor, subject, history.getCustom1(), history.getCustom2());

                break;
            case "report.history.rejected.report":
                historyTxt = mContext.getResources().getString(R.string.report_history_rejected_report, actor);
                break;
            case "report.history.rejected.report.and.message":
                historyTxt = mContext.getResources().getString(R.string.report_history_rejected_report_and_message, actor, history.getCustom2());
                break;
            case "report.history.rejected.report.to.approver":
                historyTxt = mContext.getResources().getString(R.string.report_history_rejected_report_to_approver, actor, subject);
                break;
            case "report.history.rejected.report.to.approver.and.message":
                historyTxt = mContext.getResources().getString(R.string.report_history_rejected_report_to_approver_and_message, actor, subject, history.getCustom2());
                break;
            case "report.history.reopened.report":
                historyTxt = mContext.getResources().getString(R.string.report_history_reopened_report, actor);
                break;
            case "report.history.retracted.report":
                historyTxt = mContext.getResources().getString(R.string.report_history_retracted_report, actor);
                break;


            case "report.history.submitted.report.and.message.external.workflow":
                historyTxt = mContext.getResources().getString(R.string.report_history_submitted_report_and_message_external_workflow, actor, history.getCustom2());
                break;
            case "report.history.submitted.report.and.message":
                historyTxt = mContext.getResources().getString(R.string.report_history_submitted_report_and_message, actor, subject, history.getCustom2());
                break;
            case "report.history.submitted.report.external.workflow":
                historyTxt = mContext.getResources().getString(R.string.report_history_submitted_report_external_workflow, actor);
                break;
            case "report.history.submitted.report.with.cc.and.message":
                historyTxt = mContext.getResources().getString(R.string.report_history_submitted_report_with_cc_and_message, actor, subject, history.getCustom1(), history.getCustom2());
                break;
            case "report.history.submitted.report.with.cc":
                historyTxt = mContext.getResources().getString(R.string.report_history_submitted_report_with_cc, actor, subject, history.getCustom1());
                break;
            case "report.history.submitted.report":
                historyTxt = mContext.getResources().getString(R.string.report_history_submitted_report, actor, subject);
                break;
            case "report.history.expense.distance.changed":
                historyTxt = mContext.getResources().getString(R.string.report_history_expense_distance_changed, actor, history.getCustom1());
                break;
            // Trip keys reuse the report wording resources one for one, so changing a report
            // history string also changes the matching trip entry.
            case "trip.history.approved.trip.and.message":
                historyTxt = mContext.getResources().getString(R.string.report_history_approved_report_and_message, actor, subject, history.getCustom2());
                break;
            case "trip.history.approved.trip.with.cc":
                historyTxt = mContext.getResources().getString(R.string.report_history_approved_report_with_cc, actor, subject, history.getCustom1());
                break;
            case "trip.history.approved.trip.with.cc.and.message":
                historyTxt = mContext.getResources().getString(R.string.report_history_approved_report_with_cc_and_message, actor, subject, history.getCustom1(), history.getCustom2());
                break;
            case "trip.history.approved.trip":
                historyTxt = mContext.getResources().getString(R.string.report_history_approved_report, actor, subject);
                break;
            case "trip.history.closed.trip":
                historyTxt = mContext.getResources().getString(R.string.report_history_closed_report, actor);
                break;
            case "trip.history.expense.amount.changed":
                historyTxt = mContext.getResources().getString(R.string.report_history_expense_amount_changed, actor, history.getCustom1());
                break;
            case "trip.history.expense.removed.and.message":
                historyTxt = mContext.getResources().getString(R.string.report_history_expense_removed_and_message, actor, history.getCustom1(), history.getCustom2());
                break;
            case "trip.history.expense.removed":
                historyTxt = mContext.getResources().getString(R.string.report_history_expense_removed, actor, history.getCustom1());
                break;
            case "trip.history.final.approved.trip.and.message":
                historyTxt = mContext.getResources().getString(R.string.report_history_final_approved_report_and_message, actor, history.getCustom2());
                break;
            case "trip.history.final.approved.trip":
                historyTxt = mContext.getResources().getString(R.string.report_history_final_approved_report, actor);
                break;
            case "trip.history.forwarded.trip":
                historyTxt = mContext.getResources().getString(R.string.report_history_forwarded_report, actor, subject);
                break;
            case "trip.history.forwarded.trip.with.cc":
                historyTxt = mContext.getResources().getString(R.string.report_history_forwarded_report_with_cc, actor, subject, history.getCustom1());
                break;
            case "trip.history.forwarded.trip.and.message":
                historyTxt = mContext.getResources().getString(R.string.report_history_forwarded_report_and_message, actor, subject, history.getCustom2());
                break;
            case "trip.history.forwarded.trip.with.cc.and.message":
                historyTxt = mContext.getResources().getString(R.string.report_history_forwarded_report_with_cc_and_message, actor, subject, history.getCustom1(), history.getCustom2());
                break;
            case "trip.history.rejected.trip":
                historyTxt = mContext.getResources().getString(R.string.report_history_rejected_report, actor);
                break;
            case "trip.history.rejected.trip.and.message":
                historyTxt = mContext.getResources().getString(R.string.report_history_rejected_report_and_message, actor, history.getCustom2());
                break;
            case "trip.history.rejected.trip.to.approver":
                historyTxt = mContext.getResources().getString(R.string.report_history_rejected_report_to_approver, actor, subject);
                break;
            case "trip.history.rejected.trip.to.approver.and.message":
                historyTxt = mContext.getResources().getString(R.string.report_history_rejected_report_to_approver_and_message, actor, subject, history.getCustom2());
                break;
            case "trip.history.reopened.trip":
                historyTxt = mContext.getResources().getString(R.string.report_history_reopened_report, actor);
                break;
            case "trip.history.retracted.trip":
                historyTxt = mContext.getResources().getString(R.string.report_history_retracted_report, actor);
                break;
            case "trip.history.expense.distance.changed":
                historyTxt = mContext.getResources().getString(R.string.report_history_expense_distance_changed, actor, history.getCustom1());
                break;
            case "trip.history.submitted.trip.and.message.external.workflow":
                historyTxt = mContext.getResources().getString(R.string.report_history_submitted_report_and_message_external_workflow, actor, history.getCustom2());
                break;
            case "trip.history.submitted.trip.and.message":
                historyTxt = mContext.getResources().getString(R.string.report_history_submitted_report_and_message, actor, subject, history.getCustom2());
                break;
            case "trip.history.submitted.trip.external.workflow":
                historyTxt = mContext.getResources().getString(R.string.report_history_submitted_report_external_workflow, actor);
                break;
            case "trip.history.submitted.trip.with.cc.and.message":
                historyTxt = mContext.getResources().getString(R.string.report_history_submitted_report_with_cc_and_message, actor, subject, history.getCustom1(), history.getCustom2());
                break;
            case "trip.history.submitted.trip.with.cc":
                historyTxt = mContext.getResources().getString(R.string.report_history_submitted_report_with_cc, actor, subject, history.getCustom1());
                break;
            case "trip.history.submitted.trip":
                historyTxt = mContext.getResources().getString(R.string.report_history_submitted_report, actor, subject);
                break;
            // An unknown key yields fixed diagnostic text that still passes through the styling
            // step below, so the actor or subject is highlighted only if it happens to appear in
            // it.
            default:
                historyTxt = "can not parse history for " + history.getTranskey();
                break;

        }

        // Styling uses the same actor and subject strings that were formatted into the text, so
        // their positions can be found by plain search.
        Spannable spannable = Helper.getStyledHistoryString(mContext, historyTxt, actor, subject);
        return spannable;
    }

    /**
     * Colors the first occurrence of the actor and the first occurrence of the subject black. For
     * example, with value "Anna approved for Ben", actor "Anna" and subject "Ben", the spans cover
     * 0 to 4 and 18 to 21. Later repeats of either name stay unstyled, and when actor and subject
     * are equal the same range is colored twice.
     */
    public static Spannable getStyledHistoryString(Context context, String value, String actor, String subject) {
        Spannable spannable = new SpannableString(value);
        // Getting the index of the highlighted text in the actual string
        int mainIndex = value.indexOf(actor);
        if (mainIndex != -1) {// If found in the main string
            spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.black)), mainIndex, mainIndex + actor.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mainIndex = value.indexOf(subject);
        if (mainIndex != -1) {
            spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.black)), mainIndex, mainIndex + subject.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * Offline always returns false. Online, the elapsed time since the stored sync time must
     * strictly exceed the threshold, so exactly one day later still returns false.
     */
    public static boolean shouldSync(Context context) {
        // sync at most once per day
        return NetworkUtils.isOnline(context) && System.currentTimeMillis() - Preferences.getLastSyncTime(context) > 86400000L;
    }

    /**
     * Returns the cached settings without forcing a reload, loading them only when nothing is
     * cached yet.
     */
    public static Settings getSettings(Context context) {
        return getSetting(context, false);
    }

    /**
     * Returns the selected organization's settings and mirrors its billable-tracking flag into
     * preferences. Forced: it reloads, but keeps the previous cache if the repository returns
     * null. Not forced with a cache: it returns the cache untouched, even if the selected
     * organization has changed since, so after switching organizations callers must pass true. Not
     * forced without a cache: it loads as described below. The result can still be null.
     */
    public static Settings getSetting(Context context, boolean forceUpdate) {
        if (forceUpdate) {
            Settings allSettings = DeclareeRepo.getInstance().getSettingRepo().getSettings(Preferences.getSelectedOrganization(context));
            if (allSettings != null) {
                settings = allSettings;
            }
            if (settings != null) {
                Preferences.setTrackBillable(context, settings.isTrack_billable());
            }
        } else if (settings == null) {

            // When the selected organization has no stored settings, selection switches to the
            // organization from getRandomOrganization. Its settings are loaded, and if the current
            // user exists locally it is also stored as that user's default organization.
            if (!DeclareeRepo.getInstance().getSettingRepo().isPresentInDatabase(Preferences.getSelectedOrganization(context))) {
                Log.d(TAG, "setSelectedOrganization : " + Preferences.getRandomOrganization(context));
                Preferences.setSelectedOrganization(context, Preferences.getRandomOrganization(context));
                settings = DeclareeRepo.getInstance().getSettingRepo().getSettings(Preferences.getSelectedOrganization(context));

                User mCurrentUser = DeclareeRepo.getInstance().getUserRepo().getUserData(Preferences.getCurrentUser(context));
                if (mCurrentUser != null) {
                    Log.d(TAG, mCurrentUser.getId() + "  : setSelectedOrganization DEFAULT : " + Preferences.getRandomOrganization(context));
                    Preferences.setDefaultSelectedOrganization(context, mCurrentUser.getId(), Preferences.getRandomOrganization(context));
                }

            } else {
                settings = DeclareeRepo.getInstance().getSettingRepo().getSettings(Preferences.getSelectedOrganization(context));
            }
            if (settings != null) {
                Preferences.setTrackBillable(context, settings.isTrack_billable());
            }
        }
        return settings;
    }

    /**
     * Loads the current user on first call or when forced, and otherwise returns the cache. If the
     * repository finds no user, the cache stays null and the next call tries again.
     */
    public static User getUser(Context context, boolean forceUpdate) {
        Log.d(TAG, "getUser: " + forceUpdate);
        if (user == null || forceUpdate) {
            user = DeclareeRepo.getInstance().getUserRepo().getUserData(Preferences.getCurrentUser(context));
        }
        return user;
    }

    /**
     * Single-entry cache keyed by organization id. For example, with org 5 cached, asking for 7
     * reloads and caches 7, and asking for 7 again returns it without a lookup. A null result is
     * retried on the next call.
     */
    public static Organization getOrganization(long orgId, boolean forceUpdate) {
        if (organization == null || forceUpdate || organization.getOrganizationId() != orgId) {
            organization = DeclareeRepo.getInstance().getOrganizationRepo().getOrganization(orgId);
        }
        return organization;
    }

    /**
     * Non-forcing shorthand that reuses the cache whenever it already holds orgId.
     */
    public static Organization getOrganization(long orgId) {
        return getOrganization(orgId, false);
    }

    /**
     * Looks up the organization currently selected in preferences, using the cache when it
     * matches.
     */
    public static Organization getOrganization(Context context) {
        return getOrganization(Preferences.getSelectedOrganization(context), false);
    }

    /**
     * The URL and name resource arrays are parallel by index; the first case-insensitive match
     * returns the name at the same position. No match returns "", and the names array must be at
     * least as long as the URL array.
     */
    public static String getServerNameFromUrl(Context context, String url) {
        String[] u = context.getResources().getStringArray(R.array.servers_url);
        String[] name = context.getResources().getStringArray(R.array.servers_names);
        for (int i = 0; i < u.length; i++) {
            if (u[i].equalsIgnoreCase(url)) {
                return name[i];
            }
        }
        return "";
    }

    /**
     * Same lookup as getServerNameFromUrl, but returns the entry from the short-names array at the
     * matching index.
     */
    public static String getServerShortNameFromUrl(Context context, String url) {
        String[] u = context.getResources().getStringArray(R.array.servers_url);
        String[] name = context.getResources().getStringArray(R.array.servers_short_names);
        for (int i = 0; i < u.length; i++) {
            if (u[i].equalsIgnoreCase(url)) {
                return name[i];
            }
        }
        return "";
    }

    /**
     * Joins the integers with strSeparator; for example [1, 2, 3] gives "1,2,3", an empty list
     * gives "", and a null element becomes "null". The list itself must not be null.
     */
    public static String convertArrayToString(ArrayList<Integer> value) {
        String str = "";
        for (int i = 0; i < value.size(); i++) {
            str = str + String.valueOf(value.get(i));
            // Do not append comma at the end of last element
            if (i < value.size() - 1) {
                str = str + strSeparator;
            }
        }
        return str;
    }

    public static String[] convertStringToArray(String str) {
        // String.split drops trailing empty pieces, so "1,2," gives two entries; "" gives one
        // empty entry, and null input throws.
        return str.split(",");
    }

    /**
     * Parses a comma list such as "[1,null, __3]" into [1, 3]. It removes the brackets, skips
     * empty pieces and the exact piece "null", and strips spaces and "__" before parsing. Pieces
     * that still fail to parse are printed and skipped. Null input, or input yielding no numbers,
     * returns null rather than an empty list, so callers must check for null.
     */
    public static ArrayList<Integer> converStringToIntegerList(String str) {
        if (str == null) {
            return null;
        }
        str = str.replace("[", "");
        str = str.replace("]", "");
        String[] arr = convertStringToArray(str);
        ArrayList<Integer> list = new ArrayList<Integer>();
        for (String element : arr) {
            if (TextUtils.isEmpty(element) || element.equals("")) {
                continue;
            }
            if (element.equals("null")) {
                continue;
            }
            try {
                // All spaces are removed, not just the ends, so " 1 2" parses as 12; " null" with
                // a leading space reaches this point and is dropped by the NumberFormatException
                // handler.
                String replaceText = element.replace(" ", "");
                replaceText = replaceText.trim();
                replaceText = replaceText.replace("__", "");
                replaceText = replaceText.trim();
                list.add(Integer.parseInt(replaceText));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        if (list.size() > 0) {
            return list;
        } else {
            return null;
        }
    }

    /**
     * Uses the system resources' display metrics, so the width is in pixels for the whole display
     * and needs no context.
     */
    public static int  getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * Integer division into seven columns; for example 1080 px gives 154 per cell, and the 2-pixel
     * remainder is not assigned to any cell.
     */
    public static int getCellWidth() {
        return getScreenWidth() / 7;
    }


    /**
     * Empties every table of the local database. Any exception is printed and swallowed, so the
     * caller gets no signal of whether the tables were cleared.
     */
    public static void clearAllDataInDataBase(Context context){
        try {
            DeclareeRepo.getDatabase().clearAllTables();
        }catch (Exception exception){
            exception.printStackTrace();
        }
    }

}
