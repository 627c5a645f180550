/*
 * Wraps calls to the remote API in static methods. Each method builds a Retrofit Call from one
 * shared MeissEndpoint proxy and enqueues it with the caller's Callback, so it returns at once and
 * the result arrives asynchronously. Authenticated methods append the zone suffix to the caller's
 * token and send GeneralConstant.DEVICE; login sends its token without the suffix, and register
 * sends no token. Several methods share one endpoint method and differ only by a fixed action
 * string such as "in", "out", "new", "update", "delete" or a document kind. Upload methods send a
 * file and text fields as multipart parts instead of plain strings.
 */
package com.bravazo.film.data.remote;

import com.bravazo.film.data.model.response.AbsenseCheckResponse;
import com.bravazo.film.data.model.response.ChangePasswordResponse;
import com.bravazo.film.data.model.response.CheckDistanceResponse;
import com.bravazo.film.data.model.response.DocumentDeleteResponse;
import com.bravazo.film.data.model.response.DocumentUploadResponse;
import com.bravazo.film.data.model.response.ForumDetailResponse;
import com.bravazo.film.data.model.response.ForumListResponse;
import com.bravazo.film.data.model.response.ForumReplyResponse;
import com.bravazo.film.data.model.response.InventoryAddResponse;
import com.bravazo.film.data.model.response.InventoryListResponse;
import com.bravazo.film.data.model.response.InventoryProductResponse;
import com.bravazo.film.data.model.response.JobApplyResponse;
import com.bravazo.film.data.model.response.JobDetailResponse;
import com.bravazo.film.data.model.response.JobListingResponse;
import com.bravazo.film.data.model.response.LoginResponse;
import com.bravazo.film.data.model.response.LogoutResponse;
import com.bravazo.film.data.model.response.MarketVersionResponse;
import com.bravazo.film.data.model.response.NotificationResponse;
import com.bravazo.film.data.model.response.OosAddResponse;
import com.bravazo.film.data.model.response.OosListResponse;
import com.bravazo.film.data.model.response.PictureNotesAddResponse;
import com.bravazo.film.data.model.response.ProfileEditResponse;
import com.bravazo.film.data.model.response.ProfileResponse;
import com.bravazo.film.data.model.response.RegisterResponse;
import com.bravazo.film.data.model.response.ReportAttendanceResponse;
import com.bravazo.film.data.model.response.ReportPictureResponse;
import com.bravazo.film.data.model.response.ReportResponse;
import com.bravazo.film.data.model.response.SalesAddResponse;
import com.bravazo.film.data.model.response.SalesDetailResponse;
import com.bravazo.film.data.model.response.SalesRemoveResponse;
import com.bravazo.film.data.model.response.VisitCheckResponse;
import com.bravazo.film.data.model.response.VisitListResponse;
import com.bravazo.film.util.GeneralConstant;

import java.io.File;
import java.util.TimeZone;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Has only static members, so callers use it without creating an instance; all request state lives
 * in the shared proxy and the zone suffix.
 */
public class MeissService {

    // Time zone suffix appended to the token on authenticated calls
    private static String zone = ":" + TimeZone.getDefault().getID();

    /**
     * Created by MeissServiceGenerator the first time this class is used, and shared by every
     * method below. Each method asks it for a fresh Call because a Retrofit Call can be executed
     * only once.
     */
    private static final MeissEndpoint meissEndpoint = MeissServiceGenerator.createService(MeissEndpoint.class);

    public static void login(String email, String password, String token, Callback<LoginResponse> callback) {
        // The token is passed as given, without the zone suffix that every authenticated call
        // below appends.
        Call<LoginResponse> call = meissEndpoint.login(email, password, GeneralConstant.DEVICE, token);
        // enqueue sends the request in the background and returns immediately. The Callback later
        // receives either the response or the failure, so callers must not expect a result when
        // this method returns.
        call.enqueue(callback);
    }

    public static void logout(String token, Callback<LogoutResponse> callback) {
        Call<LogoutResponse> call = meissEndpoint.logout(token + zone, GeneralConstant.DEVICE);
        call.enqueue(callback);
    }

    public static void register(String name, String email, String password, Callback<RegisterResponse> callback) {
        // Only name, email and password are sent: there is no token and no device value for
        // registration.
        Call<RegisterResponse> call = meissEndpoint.register(name, email, password);
        call.enqueue(callback);
    }

    public static void getMarketVersion(String token, Callback<MarketVersionResponse> callback) {
        Call<MarketVersionResponse> call = meissEndpoint.getMarketVersion(token + zone);
        call.enqueue(callback);
    }

    public static void findJob(String token, int offset, int limit, String keyword, Callback<JobListingResponse> callback) {
        // offset and limit are forwarded unchanged, so the caller has to track paging and pass the
        // keyword it wants matched.
        Call<JobListingResponse> call = meissEndpoint.findJob(token + zone, GeneralConstant.DEVICE, offset, limit, keyword);
        call.enqueue(callback);
    }

    public static void getDetailJob(String token, String id, Callback<JobDetailResponse> callback) {
        Call<JobDetailResponse> call = meissEndpoint.getDetailJob(token + zone, GeneralConstant.DEVICE, id);
        call.enqueue(callback);
    }

    public static void applyJob(String token, String id, Callback<JobApplyResponse> callback) {
        Call<JobApplyResponse> call = meissEndpoint.applyJob(token + zone, GeneralConstant.DEVICE, id);
        call.enqueue(callback);
    }

    public static void checkDistance(String token, String storeId, Callback<CheckDistanceResponse> callback) {
        Call<CheckDistanceResponse> call = meissEndpoint.checkDistance(token + zone, GeneralConstant.DEVICE, storeId);
        call.enqueue(callback);
    }

    public static void checkDistanceStore(String token, String storeId, String location, Callback<CheckDistanceResponse> callback) {
        // Same response type as checkDistance, but the caller's location string is sent as well.
        // Its format is whatever the caller supplies, since it is not checked here.
        Call<CheckDistanceResponse> call = meissEndpoint.checkDistanceStore(token + zone, GeneralConstant.DEVICE, storeId, location);
        call.enqueue(callback);
    }

    public static void absenceCheckIn(String token, String attendanceId, Callback<AbsenseCheckResponse> callback) {
        // Check-in and check-out use one endpoint method. Only the fixed "in" or "out" string
        // selects the action, which is why both return AbsenseCheckResponse.
        Call<AbsenseCheckResponse> call = meissEndpoint.absense(token + zone, GeneralConstant.DEVICE, "in", attendanceId);
        call.enqueue(callback);
    }

    public static void absenceCheckOut(String token, String attendanceId, Callback<AbsenseCheckResponse> callback) {
        Call<AbsenseCheckResponse> call = meissEndpoint.absense(token + zone, GeneralConstant.DEVICE, "out", attendanceId);
        call.enqueue(callback);
    }

    public static void absenceStatus(String token, Callback<AbsenseCheckResponse> callback) {
        // Takes no attendance id and sends only the suffixed token and device.
        Call<AbsenseCheckResponse> call = meissEndpoint.absenseStatus(token + zone, GeneralConstant.DEVICE);
        call.enqueue(callback);
    }

    public static void getListForum(String token, Callback<ForumListResponse> callback) {
        Call<ForumListResponse> call = meissEndpoint.getListForum(token + zone, GeneralConstant.DEVICE);
        call.enqueue(callback);
    }

    public static void getListVisit(String token, Callback<VisitListResponse> callback) {
        Call<VisitListResponse> call = meissEndpoint.getListVisit(token + zone, GeneralConstant.DEVICE);
        call.enqueue(callback);
    }

    public static void getDetailForum(String token, String forumId, Callback<ForumDetailResponse> callback) {
        // The trailing 0 and 10 are fixed in the same positions where findJob takes offset and
        // limit, and callers have no way to change them.
        Call<ForumDetailResponse> call = meissEndpoint.getDetailForum(token + zone, GeneralConstant.DEVICE, forumId, 0, 10);
        call.enqueue(callback);
    }

    public static void getDetailSales(String token, String salesId, Callback<SalesDetailResponse> callback) {
        Call<SalesDetailResponse> call = meissEndpoint.getDetailSales(token + zone, GeneralConstant.DEVICE, salesId);
        call.enqueue(callback);
    }

    public static void postMessageForum(String token, String forumId, String message, Callback<ForumReplyResponse> callback) {
        // The message text is forwarded as given. Empty or blank input is not filtered here.
        Call<ForumReplyResponse> call = meissEndpoint.sendMessageForum(token + zone, GeneralConstant.DEVICE, forumId, message);
        call.enqueue(callback);
    }

    public static void removeSales(String token, String salesId, Callback<SalesRemoveResponse> callback) {
        Call<SalesRemoveResponse> call = meissEndpoint.salesRemove(token + zone, GeneralConstant.DEVICE, salesId);
        call.enqueue(callback);
    }

    public static void getProfile(String token, String userId, Callback<ProfileResponse> callback) {
        // The fixed string "all" is sent with userId on every profile request, so callers cannot
        // ask for a narrower form.
        Call<ProfileResponse> call = meissEndpoint.getProfile(token + zone, GeneralConstant.DEVICE, "all", userId);
        call.enqueue(callback);
    }

    public static void getPictureReport(String token, Callback<ReportPictureResponse> callback) {
        Call<ReportPictureResponse> call = meissEndpoint.getReportPicture(token + zone, GeneralConstant.DEVICE);
        call.enqueue(callback);
    }

    public static void changePassword(String token, String password, String confirmPassword, Callback<ChangePasswordResponse> callback) {
        // Both password values go to the server unchanged. Any check that they match is not done
        // here.
        Call<ChangePasswordResponse> call = meissEndpoint.changePassword(token + zone, GeneralConstant.DEVICE, password, confirmPassword);
        call.enqueue(callback);
    }

    public static void addEducation(String token, String major, String degree, String location, String from, String to, String link, String description, Callback<ProfileEditResponse> callback) {
        // The trailing action string "new" is what sets this call apart from updateEducation,
        // which sends "update" plus the record id. deleteEducation sends "delete" instead.
        Call<ProfileEditResponse> call = meissEndpoint.addEducation(token + zone, GeneralConstant.DEVICE, major, degree, location, from, to, link, description, "new");
        call.enqueue(callback);
    }

    public static void updateEducation(String token, String major, String degree, String location, String from, String to, String link, String description, String id, Callback<ProfileEditResponse> callback) {
        Call<ProfileEditResponse> call = meissEndpoint.updateEducation(token + zone, GeneralConstant.DEVICE, major, degree, location, from, to, link, description, "update", id);
        call.enqueue(callback);
    }

    public static void deleteEducation(String token, String id, Callback<ProfileEditResponse> callback) {
        // The id comes before "delete" here. deleteExperience passes them in the reverse order, so
        // keep each order as written when editing either method.
        Call<ProfileEditResponse> call = meissEndpoint.deleteEducation(token + zone, GeneralConstant.DEVICE, id, "delete");
        call.enqueue(callback);
    }

    public static void addExperience(String token, String position, String company, String location, String from, String to, String endWork, String link, String description, Callback<ProfileEditResponse> callback) {
        // A fixed "yes" is placed between link and description. The caller's endWork value is
        // passed separately and does not change it.
        Call<ProfileEditResponse> call = meissEndpoint.addExperience(token + zone, GeneralConstant.DEVICE, position, company, location, from, to, endWork, link, "yes", description, "new");
        call.enqueue(callback);
    }

    public static void updateExperience(String token, String position, String company, String location, String from, String to, String endWork, String link, String description, String id, Callback<ProfileEditResponse> callback) {
        // Same argument layout as addExperience, with the action string "update" and the record id
        // added at the end.
        Call<ProfileEditResponse> call = meissEndpoint.updateExperience(token + zone, GeneralConstant.DEVICE, position, company, location, from, to, endWork, link, "yes", description, "update", id);
        call.enqueue(callback);
    }

    public static void deleteExperience(String token, String id, Callback<ProfileEditResponse> callback) {
        Call<ProfileEditResponse> call = meissEndpoint.deleteExperience(token + zone, GeneralConstant.DEVICE, "delete", id);
        call.enqueue(callback);
    }

    public static void updateBasicInfo(String token,
                                       String name,
                                       String nik,
                                       String birthOfPlace,
                                       String other,
                                       String height,
                                       String weight,
                                       String email,
                                       String homePhoneNumber,
                                       String mobilePhoneNumber,
                                       String birthOfDate,
                                       String address,
                                       String city,
                                       String region,
                                       Callback<ProfileEditResponse> callback) {
        // Forwards all fourteen caller values in declaration order. The final null fills an
        // endpoint parameter that this method does not expose.
        Call<ProfileEditResponse> call = meissEndpoint.updateBasicInfo(token + zone,
                GeneralConstant.DEVICE,
                name,
                nik,
                birthOfPlace,
                other,
                height,
                weight,
                email,
                homePhoneNumber,
                mobilePhoneNumber,
                birthOfDate,
                address,
                city,
                region, null);
        call.enqueue(callback);
    }

    public static void uploadPhoto(String token, File photo, Callback<DocumentUploadResponse> callback) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), photo);
        MultipartBody.Part body = MultipartBody.Part.createFormData("photo", photo.getName(), requestFile);
        // In a multipart request each form field is its own body. That is why the suffixed token,
        // device and document kind are wrapped as text/plain parts rather than passed as strings.
        RequestBody bearer = RequestBody.create(MediaType.parse("text/plain"), token + zone);
        RequestBody device = RequestBody.create(MediaType.parse("text/plain"), GeneralConstant.DEVICE);
        RequestBody docName = RequestBody.create(MediaType.parse("text/plain"), "photo");

        Call<DocumentUploadResponse> call = meissEndpoint.uploadPhoto(bearer, device, docName, body);
        call.enqueue(callback);
    }

    public static void uploadDocument(String token, File document, Callback<DocumentUploadResponse> callback) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), document);
        MultipartBody.Part body = MultipartBody.Part.createFormData("photo", document.getName(), requestFile);
        RequestBody bearer = RequestBody.create(MediaType.parse("text/plain"), token + zone);
        RequestBody device = RequestBody.create(MediaType.parse("text/plain"), GeneralConstant.DEVICE);
        RequestBody docName = RequestBody.create(MediaType.parse("text/plain"), "document");

        Call<DocumentUploadResponse> call = meissEndpoint.uploadDocument(bearer, device, docName, body);
        call.enqueue(callback);
    }

    public static void uploadReportPicture(String token, File document, Callback<DocumentUploadResponse> callback) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), document);
        MultipartBody.Part body = MultipartBody.Part.createFormData("photo", document.getName(), requestFile);
        RequestBody bearer = RequestBody.create(MediaType.parse("text/plain"), token + zone);
        RequestBody device = RequestBody.create(MediaType.parse("text/plain"), GeneralConstant.DEVICE);
        // This reuses the uploadDocument endpoint. The docName "report" is the only value that
        // sets it apart from uploadDocument and uploadAttendancePicture.
        RequestBody docName = RequestBody.create(MediaType.parse("text/plain"), "report");

        Call<DocumentUploadResponse> call = meissEndpoint.uploadDocument(bearer, device, docName, body);
        call.enqueue(callback);
    }

    public static void uploadAttendancePicture(String token, File document, Callback<DocumentUploadResponse> callback) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), document);
        MultipartBody.Part body = MultipartBody.Part.createFormData("photo", document.getName(), requestFile);
        RequestBody bearer = RequestBody.create(MediaType.parse("text/plain"), token + zone);
        RequestBody device = RequestBody.create(MediaType.parse("text/plain"), GeneralConstant.DEVICE);
        // Same request shape as uploadReportPicture, with the kind "attendance".
        RequestBody docName = RequestBody.create(MediaType.parse("text/plain"), "attendance");

        Call<DocumentUploadResponse> call = meissEndpoint.uploadDocument(bearer, device, docName, body);
        call.enqueue(callback);
    }

    public static void uploadVisitPicture(String token, File document, String storeId, Callback<DocumentUploadResponse> callback) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), document);
        MultipartBody.Part body = MultipartBody.Part.createFormData("photo", document.getName(), requestFile);
        RequestBody bearer = RequestBody.create(MediaType.parse("text/plain"), token + zone);
        RequestBody device = RequestBody.create(MediaType.parse("text/plain"), GeneralConstant.DEVICE);
        // The store id travels as an extra text part, which is why this method calls
        // uploadStorePhoto instead of uploadDocument.
        RequestBody id = RequestBody.create(MediaType.parse("text/plain"), storeId);
        RequestBody docName = RequestBody.create(MediaType.parse("text/plain"), "visit");

        Call<DocumentUploadResponse> call = meissEndpoint.uploadStorePhoto(bearer, device, docName, id, body);
        call.enqueue(callback);
    }

    public static void deleteDocument(String token, String docId, Callback<DocumentDeleteResponse> callback) {
        // Both delete methods share deleteDocument. The fixed kind string ("document" here,
        // "report" in deleteReportPicture) is sent together with the docId.
        Call<DocumentDeleteResponse> call = meissEndpoint.deleteDocument(token + zone, GeneralConstant.DEVICE, "document", docId);
        call.enqueue(callback);
    }

    public static void deleteReportPicture(String token, String docId, Callback<DocumentDeleteResponse> callback) {
        Call<DocumentDeleteResponse> call = meissEndpoint.deleteDocument(token + zone, GeneralConstant.DEVICE, "report", docId);
        call.enqueue(callback);
    }

    public static void getReport(String token, String startDate, String endDate, Callback<ReportResponse> callback) {
        // startDate and endDate are forwarded as strings without checks, so their format and order
        // are up to the caller. getReportAttendance follows the same rule.
        Call<ReportResponse> call = meissEndpoint.getReport(token + zone, GeneralConstant.DEVICE, startDate, endDate);
        call.enqueue(callback);
    }

    public static void getReportAttendance(String token, String startDate, String endDate, Callback<ReportAttendanceResponse> callback) {
        Call<ReportAttendanceResponse> call = meissEndpoint.getReportAttendance(token + zone, GeneralConstant.DEVICE, startDate, endDate);
        call.enqueue(callback);
    }

    public static void getNotification(String token, Callback<NotificationResponse> callback) {
        // Sends only the suffixed token and device. There is no paging here, unlike the fixed 0
        // and 10 on the product and list calls.
        Call<NotificationResponse> call = meissEndpoint.getNotification(token + zone, GeneralConstant.DEVICE);
        call.enqueue(callback);
    }

    public static void getProduct(String token, Callback<InventoryProductResponse> callback) {
        // The same fixed 0 and 10 are sent here and by getListInventory and getListOos, so none of
        // the three lets the caller page.
        Call<InventoryProductResponse> call = meissEndpoint.getProduct(token + zone, GeneralConstant.DEVICE, 0, 10);
        call.enqueue(callback);
    }

    public static void getListInventory(String token, Callback<InventoryListResponse> callback) {
        Call<InventoryListResponse> call = meissEndpoint.getListInventory(token + zone, GeneralConstant.DEVICE, 0, 10);
        call.enqueue(callback);
    }

    public static void getListOos(String token, Callback<OosListResponse> callback) {
        Call<OosListResponse> call = meissEndpoint.getListOos(token + zone, GeneralConstant.DEVICE, 0, 10);
        call.enqueue(callback);
    }

    public static void addInventory(String token, String harga, String amount, String desc, String productId, Callback<InventoryAddResponse> callback) {
        // Price, amount and description stay strings and are forwarded as given, with no numeric
        // parsing or range check here.
        Call<InventoryAddResponse> call = meissEndpoint.addInventory(token + zone, GeneralConstant.DEVICE, harga, amount, desc, productId);
        call.enqueue(callback);
    }

    public static void addOos(String token, String productId, Callback<OosAddResponse> callback) {
        Call<OosAddResponse> call = meissEndpoint.addOos(token + zone, GeneralConstant.DEVICE, productId);
        call.enqueue(callback);
    }

    public static void addPictureNotes(String token, String notesId, String desc, Callback<PictureNotesAddResponse> callback) {
        Call<PictureNotesAddResponse> call = meissEndpoint.addPictureNotes(token + zone, GeneralConstant.DEVICE, notesId, desc);
        call.enqueue(callback);
    }

    public static void addSales(String token, String productId, String customerId, String customerName, String address, String price, String quantity, Callback<SalesAddResponse> callback) {
        // All seven sale fields are passed through unchanged, with price and quantity as strings,
        // in the order the endpoint method takes them.
        Call<SalesAddResponse> call = meissEndpoint.addSales(token + zone, GeneralConstant.DEVICE, productId, customerId, customerName, address, price, quantity);
        call.enqueue(callback);
    }

    public static void visitCheckIn(String token, String storeId, String location, Callback<VisitCheckResponse> callback) {
        // Visit check-in and check-out share visitStore. The fixed "in" or "out" string picks the
        // action, and the caller supplies the store id and location for both.
        Call<VisitCheckResponse> call = meissEndpoint.visitStore(token + zone, GeneralConstant.DEVICE, "in", storeId, location);
        call.enqueue(callback);
    }

    public static void visitCheckOut(String token, String storeId, String location, Callback<VisitCheckResponse> callback) {
        Call<VisitCheckResponse> call = meissEndpoint.visitStore(token + zone, GeneralConstant.DEVICE, "out", storeId, location);
        call.enqueue(callback);
    }

    public static void visitStatus(String token, String storeId, Callback<VisitCheckResponse> callback) {
        Call<VisitCheckResponse> call = meissEndpoint.visitStatus(token + zone, GeneralConstant.DEVICE, storeId);
        call.enqueue(callback);
    }
}
