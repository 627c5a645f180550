/*
 * Declares the Retrofit calls the app makes to its backend, one method per POST endpoint, each
 * returning a Call typed to the Gson response model for that reply. Most methods send form-encoded
 * bodies, where each @Field argument becomes one name=value pair, while the three upload methods
 * send multipart parts instead. Nearly every call carries token and device; register sends
 * neither, and getMarketVersion sends only token. Several methods share one path (trip distance,
 * experience, education, photo upload), so the requests on a shared path differ only in which
 * fields or values they send, such as acl or id.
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
import com.bravazo.film.data.model.response.StoreDistanceResponse;
import com.bravazo.film.data.model.response.VisitCheckResponse;
import com.bravazo.film.data.model.response.VisitListResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface MeissEndpoint {

    //login
    @FormUrlEncoded
    @POST("user/account/profile/login")
    Call<LoginResponse> login(@Field("email") String email,
                              @Field("password") String password,
                              @Field("device") String device,
                              @Field("type") String type);
    //register
    @FormUrlEncoded
    @POST("user/account/profile/register")
    Call<RegisterResponse> register(@Field("email") String email,
                                    @Field("firstname") String firstname,
                                    @Field("password") String password);

    //logout
    @FormUrlEncoded
    @POST("user/account/profile/logout")
    Call<LogoutResponse> logout(@Field("token") String token,
                                @Field("device") String device);

    //absense
    @FormUrlEncoded
    @POST("feature/attendance/go/work")
    Call<AbsenseCheckResponse> absense(@Field("token") String token,
                                       @Field("device") String device,
                                       @Field("model") String model,
                                       @Field("loc") String loc);

    //check distance
    @FormUrlEncoded
    @POST("feature/attendance/go/distance")
    Call<CheckDistanceResponse> checkDistance(@Field("token") String token,
                                              @Field("device") String device,
                                              @Field("loc") String loc);

    //absense
    @FormUrlEncoded
    @POST("feature/attendance/go/status")
    Call<AbsenseCheckResponse> absenseStatus(@Field("token") String token,
                                             @Field("device") String device);

    //visit
    @FormUrlEncoded
    @POST("feature/trip/go/work")
    Call<VisitCheckResponse> visitStore(@Field("token") String token,
                                       @Field("device") String device,
                                       @Field("model") String model,
                                       @Field("loc") String loc,
                                       @Field("store") String store);

    //visit
    @FormUrlEncoded
    @POST("feature/trip/go/status")
    Call<VisitCheckResponse> visitStatus(@Field("token") String token,
                                        @Field("device") String device,
                                        @Field("store") String store);

    //store distance
    @FormUrlEncoded
    @POST("feature/trip/go/distance")
    Call<StoreDistanceResponse> storeDistance(@Field("token") String token,
                                              @Field("device") String device,
                                              @Field("loc") String loc,
                                              @Field("store") String store);

    //check store distance
    @FormUrlEncoded
    @POST("feature/trip/go/distance")
    Call<CheckDistanceResponse> checkDistanceStore(@Field("token") String token,
                                                   @Field("device") String device,
                                                   @Field("loc") String loc,
                                                   @Field("store") String store);

    //handle for report
    //get report
    @FormUrlEncoded
    @POST("feature/report/kpi/attendance")
    Call<ReportResponse> getReport(@Field("token") String token,
                                   @Field("device") String device,
                                   @Field("month") String month,
                                   @Field("year") String year);

    //get report attendance
    @FormUrlEncoded
    @POST("feature/report/attendance/listing")
    Call<ReportAttendanceResponse> getReportAttendance(@Field("token") String token,
                                                       @Field("device") String device,
                                                       @Field("month") String month,
                                                       @Field("year") String year);

    //get report picture
    @FormUrlEncoded
    @POST("feature/report/picture/listing")
    Call<ReportPictureResponse> getReportPicture(@Field("token") String token,
                                                 @Field("device") String device);

    //add notes
    @FormUrlEncoded
    @POST("feature/report/picture/notes")
    Call<PictureNotesAddResponse> addPictureNotes(@Field("token") String token,
                                                  @Field("device") String device,
                                                  @Field("notes") String notes,
                                                  @Field("id") String id);


    //handle various inventory
    //add inventory
    @FormUrlEncoded
    @POST("feature/inventory/go/add")
    Call<InventoryAddResponse> addInventory(@Field("token") String token,
                                            @Field("device") String device,
                                            @Field("code") String code,
                                            @Field("qty") String qty,
                                            @Field("invoice") String invoice,
                                            @Field("date") String date);

    //get product
    @FormUrlEncoded
    @POST("feature/inventory/go/product")
    Call<InventoryProductResponse> getProduct(@Field("token") String token,
                                              @Field("device") String device,
                                              @Field("page") int page,
                                              @Field("limit") int limit);

    //get list inventory
    @FormUrlEncoded
    @POST("feature/inventory/go/listing")
    Call<InventoryListResponse> getListInventory(@Field("token") String token,
                                                 @Field("device") String device,
                                                 @Field("page") int page,
                                                 @Field("limit") int limit);


    //handle various add sales
    //Add Sales
    @FormUrlEncoded
    @POST("feature/visit/go/add")
    Call<SalesAddResponse> addSales(@Field("token") String token,
                                    @Field("device") String device,
                                    @Field("product_id") String productId,
                                    @Field("store_id") String storeId,
                                    @Field("f") String f,
                                    @Field("c") String c,
                                    @Field("l") String l,
                                    @Field("s") String s);

    //Remove Item Sales
    @FormUrlEncoded
    @POST("feature/visit/go/remsales")
    Call<SalesRemoveResponse> salesRemove(@Field("token") String token,
                                          @Field("device") String device,
                                          @Field("id") String id);

    //Get sales data detail
    @FormUrlEncoded
    @POST("feature/visit/go/sales")
    Call<SalesDetailResponse> getDetailSales(@Field("token") String token,
                                             @Field("device") String device,
                                             @Field("store_id") String id);

    //Get list visit
    @FormUrlEncoded
    @POST("feature/visit/go/listing")
    Call<VisitListResponse> getListVisit(@Field("token") String token,
                                         @Field("device") String device);

    //Forum
    @FormUrlEncoded
    @POST("feature/forum/go/reply")
    Call<ForumReplyResponse> sendMessageForum(@Field("token") String token,
                                              @Field("device") String device,
                                              @Field("fid") String fid,
                                              @Field("message") String message);

    /**
     * Fetches the forum thread list using only token and device. Unlike getDetailForum, it sends
     * no page or limit fields. Both getDetailForum and sendMessageForum identify a thread by its
     * fid field.
     */
    @FormUrlEncoded
    @POST("feature/forum/go/listing")
    Call<ForumListResponse> getListForum(@Field("token") String token,
                                         @Field("device") String device);

    /**
     * Loads one thread's messages a page at a time. The fid field names the thread, and the int
     * page and limit values are written into the form as decimal text. For example, page 2 with
     * limit 10 sends page=2&limit=10 alongside token, device and fid.
     */
    @FormUrlEncoded
    @POST("feature/forum/go/detail")
    Call<ForumDetailResponse> getDetailForum(@Field("token") String token,
                                             @Field("device") String device,
                                             @Field("fid") String fid,
                                             @Field("page") int page,
                                             @Field("limit") int limit);

    //add oos
    //Add OOS
    @FormUrlEncoded
    @POST("feature/oos/go/add")
    Call<OosAddResponse> addOos(@Field("token") String token,
                                @Field("device") String device,
                                @Field("message") String message);

    //Get list oos
    @FormUrlEncoded
    @POST("feature/oos/go/listing")
    Call<OosListResponse> getListOos(@Field("token") String token,
                                     @Field("device") String device,
                                     @Field("page") int page,
                                     @Field("limit") int limit);


    //job
    //find job
    @FormUrlEncoded
    @POST("feature/job/go/listing")
    Call<JobListingResponse> findJob(@Field("token") String token,
                                     @Field("device") String device,
                                     @Field("page") int page,
                                     @Field("limit") int limit,
                                     @Field("filter") String tmp);

    //get detail job
    @FormUrlEncoded
    @POST("feature/job/go/detail")
    Call<JobDetailResponse> getDetailJob(@Field("token") String token,
                                         @Field("device") String device,
                                         @Field("jid") String jid);

    //apply job
    @FormUrlEncoded
    @POST("feature/job/go/apply")
    Call<JobApplyResponse> applyJob(@Field("token") String token,
                                    @Field("device") String device,
                                    @Field("jid") String jid);

    //profile
    //get profile
    @FormUrlEncoded
    @POST("user/account/profile/get")
    Call<ProfileResponse> getProfile(@Field("token") String token,
                                     @Field("device") String device,
                                     @Field("mode") String mode,
                                     @Field("type") String type);

    //profile edit
    @FormUrlEncoded
    @POST("user/account/profile/update")
    Call<ProfileEditResponse> updateBasicInfo(@Field("token") String token,
                                              @Field("device") String device,
                                              @Field("firstname") String firstName,
                                              @Field("lastname") String lastName,
                                              @Field("gender") String gender,
                                              @Field("birth_date") String birthDate,
                                              @Field("birth_place") String birthPlace,
                                              @Field("address") String address,
                                              @Field("province") String prov,
                                              @Field("religion") String religion,
                                              @Field("height") String height,
                                              @Field("weight") String weight,
                                              @Field("summary") String summary,
                                              @Field("phone") String phone,
                                              @Field("bbm") String bbm,
                                              @Field("zip") String zip);

    //delete experience
    @FormUrlEncoded
    @POST("user/account/profile/experience")
    Call<ProfileEditResponse> deleteExperience(@Field("token") String token,
                                               @Field("device") String device,
                                               @Field("acl") String acl,
                                               @Field("id") String id);

    //update experience
    @FormUrlEncoded
    @POST("user/account/profile/experience")
    Call<ProfileEditResponse> updateExperience(@Field("token") String token,
                                               @Field("device") String device,
                                               @Field("title") String title,
                                               @Field("company") String company,
                                               @Field("location") String location,
                                               @Field("from_month") String from_month,
                                               @Field("from_year") String from_year,
                                               @Field("to_month") String to_month,
                                               @Field("to_year") String to_year,
                                               @Field("work") String work,
                                               @Field("description") String description,
                                               @Field("acl") String acl,
                                               @Field("id") String id);
    //add experience
    @FormUrlEncoded
    @POST("user/account/profile/experience")
    Call<ProfileEditResponse> addExperience(@Field("token") String token,
                                               @Field("device") String device,
                                               @Field("title") String title,
                                               @Field("company") String company,
                                               @Field("location") String location,
                                               @Field("from_month") String from_month,
                                               @Field("from_year") String from_year,
                                               @Field("to_month") String to_month,
                                               @Field("to_year") String to_year,
                                               @Field("work") String work,
                                               @Field("description") String description,
                                               @Field("acl") String acl);

    //update education
    @FormUrlEncoded
    @POST("user/account/profile/education")
    Call<ProfileEditResponse> updateEducation(@Field("token") String token,
                                               @Field("device") String device,
                                               @Field("institute") String institute,
                                               @Field("description") String description,
                                               @Field("degree") String degree,
                                               @Field("study") String study,
                                               @Field("grade") String grade,
                                               @Field("yearfrom") String yearfrom,
                                               @Field("yearto") String yearto,
                                               @Field("acl") String acl,
                                               @Field("id") String id);
    //add education
    @FormUrlEncoded
    @POST("user/account/profile/education")
    Call<ProfileEditResponse> addEducation(@Field("token") String token,
                                              @Field("device") String device,
                                              @Field("institute") String institute,
                                              @Field("description") String description,
                                              @Field("degree") String degree,
                                              @Field("study") String study,
                                              @Field("grade") String grade,
                                              @Field("yearfrom") String yearfrom,
                                              @Field("yearto") String yearto,
                                              @Field("acl") String acl);
    //delete education
    @FormUrlEncoded
    @POST("user/account/profile/education")
    Call<ProfileEditResponse> deleteEducation(@Field("token") String token,
                                               @Field("device") String device,
                                               @Field("id") String id,
                                               @Field("acl") String acl);
    //change password
    @FormUrlEncoded
    @POST("user/account/profile/pass")
    Call<ChangePasswordResponse> changePassword(@Field("token") String token,
                                                @Field("device") String device,
                                                @Field("oldpassword") String oldpass,
                                                @Field("newpassword") String newpass);

    //notification
    @FormUrlEncoded
    @POST("feature/notification/go/listing")
    Call<NotificationResponse> getNotification(@Field("token") String token,
                                               @Field("device") String device);

    //file and photo
    @Multipart
    @POST("user/account/profile/photo")
    Call<DocumentUploadResponse> uploadDocument(@Part("token") RequestBody token,
                                                @Part("device") RequestBody device,
                                                @Part("type") RequestBody type,
                                                @Part MultipartBody.Part file);
    @Multipart
    @POST("user/account/profile/photo")
    Call<DocumentUploadResponse> uploadPhoto(@Part("token") RequestBody token,
                                                @Part("device") RequestBody device,
                                                @Part("type") RequestBody type,
                                                @Part MultipartBody.Part file);

    /**
     * Adds a store part carrying the store identifier to the photo upload; the path and the other
     * parts match uploadPhoto. Every part is built by the caller as a RequestBody or
     * MultipartBody.Part, and the reply is parsed into the same DocumentUploadResponse as the
     * other two uploads.
     */
    @Multipart
    @POST("user/account/profile/photo")
    Call<DocumentUploadResponse> uploadStorePhoto(@Part("token") RequestBody token,
                                             @Part("device") RequestBody device,
                                             @Part("type") RequestBody type,
                                             @Part("store") RequestBody store,
                                             @Part MultipartBody.Part file);
    //delete profile image
    @FormUrlEncoded
    @POST("user/account/profile/remove")
    Call<DocumentDeleteResponse> deleteDocument(@Field("token") String token,
                                                @Field("device") String device,
                                                @Field("type") String type,
                                                @Field("id") String id);
    //check market version
    @FormUrlEncoded
    @POST("feature/store/go/version")
    Call<MarketVersionResponse> getMarketVersion(@Field("token") String token);
}
