/*
 * Declares the app's HTTP endpoints as a Retrofit service interface. Each method maps to one
 * request, and calling it only builds a Call that the caller must execute or enqueue. Paths are
 * relative to the base URL of the Retrofit instance that implements the interface. Login, password
 * reset, registration and directions are sent without an Authorization header; every other method
 * takes that header's value first and then the organization, user or record ids that fill the
 * path. Report and timesheet lists share one fixed query string and add a page number.
 */
package com.zalvebex.declaree.interfaces;

import com.zalvebex.declaree.pojo.AdvanceServerResponse;
import com.zalvebex.declaree.pojo.CategoriesResponse;
import com.zalvebex.declaree.pojo.CompensationTypeResponse;
import com.zalvebex.declaree.pojo.CustomFieldBean;
import com.zalvebex.declaree.pojo.DeleteResponse;
import com.zalvebex.declaree.pojo.ExpenseResponse;
import com.zalvebex.declaree.pojo.LoginPojo;
import com.zalvebex.declaree.pojo.MileageRateResponse;
import com.zalvebex.declaree.pojo.OrgActivities;
import com.zalvebex.declaree.pojo.OrganizationResponse;
import com.zalvebex.declaree.pojo.PaymentMethodResponse;
import com.zalvebex.declaree.pojo.PostAdvance;
import com.zalvebex.declaree.pojo.PostJourney;
import com.zalvebex.declaree.pojo.PostJourneyNT;
import com.zalvebex.declaree.pojo.PostRegistrerNewOrg;
import com.zalvebex.declaree.pojo.PostResources;
import com.zalvebex.declaree.pojo.RecentTagResponse;
import com.zalvebex.declaree.pojo.RegisterOrgResponse;
import com.zalvebex.declaree.pojo.RegisterPhone;
import com.zalvebex.declaree.pojo.ReportList;
import com.zalvebex.declaree.pojo.ReportResponse;
import com.zalvebex.declaree.pojo.ResponseEvaluate;
import com.zalvebex.declaree.pojo.SingleExpenseResponse;
import com.zalvebex.declaree.pojo.TagsResponse;
import com.zalvebex.declaree.pojo.UserResponse;
import com.zalvebex.declaree.pojo.WebExpenseBean;
import com.zalvebex.declaree.pojo.WebReportBean;
import com.zalvebex.declaree.pojo.WebResponseJourney;
import com.zalvebex.declaree.pojo.WebResponsePlaces;
import com.zalvebex.declaree.pojo.timesheet.EntryResponse;
import com.zalvebex.declaree.pojo.timesheet.GetTimesheetRespose;
import com.zalvebex.declaree.pojo.timesheet.PostEntry;
import com.zalvebex.declaree.pojo.timesheet.PostRow;
import com.zalvebex.declaree.pojo.timesheet.RowResponse;
import com.zalvebex.declaree.pojo.timesheet.TimesheetResponse;
import com.zalvebex.declaree.pojo.timesheet.WebTimeSheetBean;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface DeclareeApi {

    /**
     * Name of the header that carries the caller's session value; Retrofit leaves the header out
     * when the value passed is null.
     */
    String AUTH = "Authorization";
    String ORG = "api/v4/organizations/{org}";
    String USER = ORG + "/users/{user}";
    String LIST = "?limit=25&sort=r.creationDate&dir=desc";

    /**
     * The response body is discarded because of Void; the result is read from the status code and
     * headers.
     */
    @POST("api/v4/login")
    Call<Void> doLogin(@Body LoginPojo loginPojo);

    /**
     * The email goes in a form-encoded body as "email=...", URL-encoded by Retrofit.
     */
    @FormUrlEncoded
    @POST("api/v4/password/reset")
    Call<ResponseBody> getPassword(@Field("email") String email);

    @POST("api/v4/register")
    Call<RegisterOrgResponse> registerOrgnization(@Body PostRegistrerNewOrg postRegistrerNewOrg);

    @POST("api/v4/phones")
    Call<ResponseBody> registerPhone(@Header(AUTH) String auth, @Body RegisterPhone registerPhone);

    @GET("api/v4/users/me")
    Call<UserResponse> doConfig(@Header(AUTH) String auth);

    /**
     * Only the user id is in this path; there is no organization segment yet.
     */
    @GET("api/v4/users/{user}/organizations")
    Call<OrganizationResponse> getOrganization(@Header(AUTH) String auth, @Path("user") long userId);

    /**
     * Returned as raw ResponseBody, so the caller parses it and must close it.
     */
    @GET(ORG + "/currencies")
    Call<ResponseBody> getCurrencies(@Header(AUTH) String auth, @Path("org") long org);

    @GET("api/v4/places")
    Call<WebResponsePlaces> getWhiteListedPlaces(@Header(AUTH) String auth);

    /**
     * The caller builds the RequestBody, so it also chooses the content type of the log.
     */
    @POST("api/v4/logs")
    Call<ResponseBody> logError(@Header(AUTH) String auth, @Body RequestBody log);

    @GET(USER + "/tags")
    Call<TagsResponse> getTags(@Header(AUTH) String auth, @Path("org") long org, @Path("user") long user);

    /**
     * The type is sent as a query value, giving ".../tags/recent?type=N".
     */
    @GET(USER + "/tags/recent")
    Call<RecentTagResponse> callRecentTag(@Header(AUTH) String auth, @Path("org") long org, @Path("user") long user, @Query("type") int type);

    @GET(ORG + "/mileagerates")
    Call<MileageRateResponse> getMileageRates(@Header(AUTH) String auth, @Path("org") long org);

    @GET(ORG + "/activities")
    Call<OrgActivities> getActivities(@Header(AUTH) String auth, @Path("org") long org);

    @GET(ORG + "/categories")
    Call<CategoriesResponse> getCategories(@Header(AUTH) String auth, @Path("org") long org);

    @GET(ORG + "/paymentmethods")
    Call<PaymentMethodResponse> getPaymentMethod(@Header(AUTH) String auth, @Path("org") long org);

    @GET(ORG + "/compensationtypes")
    Call<CompensationTypeResponse> getCompensation(@Header(AUTH) String auth, @Path("org") long org);

    @GET(ORG + "/reports/fields")
    Call<CustomFieldBean> getReportCustomFields(@Header(AUTH) String auth, @Path("org") long org);

    @GET(ORG + "/expenses/fields")
    Call<CustomFieldBean> getExpenseCustomFields(@Header(AUTH) String auth, @Path("org") long org);

    @GET(ORG + "/advances/fields")
    Call<CustomFieldBean> getAdvanceCustomFields(@Header(AUTH) String auth, @Path("org") long org);

    @GET(USER + "/expenses")
    Call<ExpenseResponse> getExpenses(@Header(AUTH) String auth, @Path("org") long org, @Path("user") long user, @Query("status") int status);

    @GET(USER + "/expenses")
    Call<ExpenseResponse> getFilteredExpenses(@Header(AUTH) String auth, @Path("org") long org, @Path("user") long user, @Query("status") int status, @Query("filter") String filter);

    /**
     * A single expense is addressed by organization and expense id, with no user segment.
     */
    @GET(ORG + "/expenses/{expense}")
    Call<SingleExpenseResponse> getSpecificExpense(@Header(AUTH) String auth, @Path("org") long org, @Path("expense") long expenseId);

    /**
     * Takes a prebuilt RequestBody, unlike postReport's bean, so serialization is the caller's
     * job.
     */
    @POST(ORG + "/expenses")
    Call<WebExpenseBean> postExpenses(@Header(AUTH) String auth, @Path("org") long org, @Body RequestBody expense);

    @DELETE(ORG + "/expenses/{expense}")
    Call<DeleteResponse> deleteSpecificExpense(@Header(AUTH) String auth, @Path("org") long org, @Path("expense") long expenseId);

    @GET(USER + "/reports" + LIST)
    Call<ReportList> getReports(@Header(AUTH) String auth, @Path("org") long org, @Path("user") long user, @Query("page") int page);

    /**
     * The approval list has no user segment; selection narrows the list.
     */
    @GET(ORG + "/reports/approve" + LIST)
    Call<ReportList> getReportsFilterApprove(@Header(AUTH) String auth, @Path("org") long org, @Query("page") int page, @Query("selection") int selection);

    @GET(USER + "/reports" + LIST)
    Call<ReportList> getReportsFilterAllExcept(@Header(AUTH) String auth, @Path("org") long org, @Path("user") long user, @Query("page") int page, @Query("selection") int selection);

    /**
     * The caller supplies the whole relative or absolute URL, query included; neither LIST nor a
     * page value is added here.
     */
    @GET
    Call<ReportList> getReportsFilterOpen(@Header(AUTH) String auth, @Url String path);

    @GET(ORG + "/reports/{report}")
    Call<ReportResponse> getSpecificReport(@Header(AUTH) String auth, @Path("org") long org, @Path("report") long reportId);

    @GET(ORG + "/reports/{report}/expenses")
    Call<ExpenseResponse> getSpecificReportExpense(@Header(AUTH) String auth, @Path("org") long org, @Path("report") long reportId);

    @POST(ORG + "/reports")
    Call<ReportResponse> postReport(@Header(AUTH) String auth, @Path("org") long org, @Body WebReportBean report);

    @DELETE(ORG + "/reports/{report}")
    Call<DeleteResponse> deleteSpecificReport(@Header(AUTH) String auth, @Path("org") long org, @Path("report") long reportId);

    @GET(ORG + "/reports/{report}/evaluate")
    Call<ResponseEvaluate> evaluateReport(@Header(AUTH) String auth, @Path("org") long org, @Path("report") long reportId);

    /**
     * The action becomes one path segment; Retrofit encodes it, so a "/" inside it is sent as %2F.
     * The map is serialized by the configured converter.
     */
    @PUT(ORG + "/reports/{report}/{action}")
    Call<ReportResponse> reportAction(@Header(AUTH) String auth, @Path("org") long org, @Path("report") long reportId, @Path("action") String action, @Body Map<String, Object> body);

    @POST(ORG + "/advances")
    Call<AdvanceServerResponse> CreateNewAdvance(@Header(AUTH) String auth, @Path("org") long org, @Body PostAdvance advance);

    /**
     * Editing is a PUT to the advance's own id; creating is a POST to the collection.
     */
    @PUT(ORG + "/advances/{advance}")
    Call<AdvanceServerResponse> editAdvance(@Header(AUTH) String auth, @Path("org") long org, @Path("advance") long advanceId, @Body PostAdvance advance);

    @POST(ORG + "/reports/{report}/journeys")
    Call<WebResponseJourney> postNewJourney(@Header(AUTH) String auth, @Path("org") long org, @Path("report") long reportId, @Body PostJourney journey);

    /**
     * Same URL as postNewJourney; only the body type differs, so the converter decides which
     * fields are sent.
     */
    @POST(ORG + "/reports/{report}/journeys")
    Call<WebResponseJourney> postNewJourneyNT(@Header(AUTH) String auth, @Path("org") long org, @Path("report") long reportId, @Body PostJourneyNT journey);

    @PUT(ORG + "/reports/{report}/journeys/{journey}")
    Call<WebResponseJourney> postUpdatedJourney(@Header(AUTH) String auth, @Path("org") long org, @Path("report") long reportId, @Path("journey") long journeyId, @Body PostJourney journey);

    @PUT(ORG + "/reports/{report}/journeys/{journey}")
    Call<WebResponseJourney> postUpdatedJourneyNT(@Header(AUTH) String auth, @Path("org") long org, @Path("report") long reportId, @Path("journey") long journeyId, @Body PostJourneyNT journey);

    @Multipart
    @POST(ORG + "/resources")
    Call<PostResources> postResources(@Header(AUTH) String auth, @Path("org") long org, @Query("hash") String hash, @Part MultipartBody.Part file);

    /**
     * The full file and its thumbnail come from two sibling paths of the same resource id, both as
     * raw bytes.
     */
    @GET(ORG + "/resources/{resource}/file")
    Call<ResponseBody> getResources(@Header(AUTH) String auth, @Path("org") long org, @Path("resource") long resourceId);

    @GET(ORG + "/resources/{resource}/thumbnail")
    Call<ResponseBody> getFile(@Header(AUTH) String auth, @Path("org") long org, @Path("resource") long resourceId);

    @GET(USER + "/timesheets" + LIST)
    Call<GetTimesheetRespose> getTimeSheets(@Header(AUTH) String auth, @Path("org") long org, @Path("user") long user, @Query("page") int page);

    @GET(ORG + "/timesheets/approve" + LIST)
    Call<GetTimesheetRespose> getTimesheetFilterApprove(@Header(AUTH) String auth, @Path("org") long org, @Query("page") int page, @Query("selection") int selection);

    @GET(USER + "/timesheets" + LIST)
    Call<GetTimesheetRespose> getTimesheetFilterAllExcept(@Header(AUTH) String auth, @Path("org") long org, @Path("user") long user, @Query("page") int page, @Query("selection") int selection);

    @GET
    Call<GetTimesheetRespose> getTimesheetFilterOpen(@Header(AUTH) String auth, @Url String path);

    @POST(ORG + "/timesheets")
    Call<TimesheetResponse> postNewTimeSheet(@Header(AUTH) String auth, @Path("org") long org, @Body WebTimeSheetBean timesheet);

    /**
     * Parameter order does not matter to Retrofit; the timesheet id still fills {timesheet}.
     */
    @PUT(ORG + "/timesheets/{timesheet}")
    Call<TimesheetResponse> postUpdatedTimeSheet(@Header(AUTH) String auth, @Path("org") long org, @Body WebTimeSheetBean timesheet, @Path("timesheet") long timesheetId);

    /**
     * Timesheet row and entry calls address records by their own ids without the organization
     * prefix.
     */
    @POST("api/v4/timesheets/{timesheet}/retract")
    Call<ResponseBody> callRetractTimesheet(@Header(AUTH) String auth, @Path("timesheet") long timesheetId);

    @POST("api/v4/timesheets/{timesheet}/rows")
    Call<RowResponse> postNewRow(@Header(AUTH) String auth, @Path("timesheet") long timesheetId, @Body PostRow row);

    @PUT("api/v4/timesheets/{timesheet}/rows/{row}")
    Call<RowResponse> postUpdatedRow(@Header(AUTH) String auth, @Path("timesheet") long timesheetId, @Body PostRow row, @Path("row") long rowId);

    @DELETE("api/v4/rows/{row}")
    Call<ResponseBody> deleteTimeSheetRow(@Header(AUTH) String auth, @Path("row") long rowId);

    @POST("api/v4/timesheets/{timesheet}/rows/{row}/entries")
    Call<EntryResponse> postNewEntries(@Header(AUTH) String auth, @Path("timesheet") long timesheetId, @Path("row") long rowId, @Body PostEntry entry);

    @PUT("api/v4/timesheets/{timesheet}/rows/{row}/entries/{entry}")
    Call<EntryResponse> postUpdatedEntries(@Header(AUTH) String auth, @Path("timesheet") long timesheetId, @Path("row") long rowId, @Path("entry") long entryId, @Body PostEntry entry);

    /**
     * Sent with no Authorization header; the key is a query value, the boolean becomes "true" or
     * "false", and a null waypoints value is left out.
     */
    @GET("maps/api/directions/{output}")
    Call<ResponseBody> getDirection(@Path("output") String output, @Query("origin") String origin, @Query("destination") String destination, @Query("waypoints") String waypoints, @Query("sensor") boolean sensor, @Query("key") String key);
}
