/*
 * Declares the Retrofit service used to reach the recharge, money-transfer, report and dispute
 * endpoints of the remote web service. Retrofit builds the implementation at runtime, and each
 * method returns a Call that does nothing until the caller executes or enqueues it. Methods marked
 * FormUrlEncoded and POST send their Field arguments as a form body, and the GET methods append
 * their Query arguments to the URL. Most calls pass the same _UMobile and _UPassword pair. Each
 * reply is converted into the declared response class by whatever converter the Retrofit instance
 * was built with.
 */
package com.melvevia.bharatrecharge.Util;

import com.melvevia.bharatrecharge.Activities.BrowsePlan.dto.ResponsePlan;
import com.melvevia.bharatrecharge.Api.Object.SendMoneyResponse;
import com.melvevia.bharatrecharge.Api.Response.BalanceCheckResponse;
import com.melvevia.bharatrecharge.Api.Response.BankDetailResponse;
import com.melvevia.bharatrecharge.Api.Response.BankListResponse;
import com.melvevia.bharatrecharge.Api.Response.DMRReportResponse;
import com.melvevia.bharatrecharge.Api.Response.DisputeResponse;
import com.melvevia.bharatrecharge.Api.Response.FundRecResponse;
import com.melvevia.bharatrecharge.Api.Response.GetOperatorResponse;
import com.melvevia.bharatrecharge.Api.Response.HelloWorldResponse;
import com.melvevia.bharatrecharge.Api.Response.KeyUpdateResponse;
import com.melvevia.bharatrecharge.Api.Response.LedgerReportResponse;
import com.melvevia.bharatrecharge.Api.Response.NumberListResponse;
import com.melvevia.bharatrecharge.Api.Response.RechargeReportResponse;
import com.melvevia.bharatrecharge.Api.Response.RechargeResponse;
import com.melvevia.bharatrecharge.Api.Response.ServicesResponse;
import com.melvevia.bharatrecharge.Api.Response.VideoGalleryResponse;
import com.melvevia.bharatrecharge.CommissionSlab.dto.CommissionSlabResponse;
import com.melvevia.bharatrecharge.DMR.dto.LoginSenderResponse;
import com.melvevia.bharatrecharge.Login.dto.LoginResponse;
import com.melvevia.bharatrecharge.ROffer.dto.ROfferResponse;
import com.melvevia.bharatrecharge.Register.dto.RegisterResponse;
import com.melvevia.bharatrecharge.UserDayBook.dto.UserDayBookResponse;
import com.melvevia.bharatrecharge.Userlist.dto.UserListResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Every path starts with "/", so Retrofit resolves it from the host root of the base URL and drops
 * any path segment the base URL carries. Field and Query keys go to the server exactly as written,
 * including case and underscores, and they differ between endpoints (for example _Child_Mobileno
 * and _Child_MobileNo). Copy the exact key when adding or editing a call.
 */
public interface EndPointInterface {

    /**
     * Logs in with the mobile number, password and device id as form fields. The LoginResponse
     * type is also reused by forgotPassword and Notification.
     */
    @FormUrlEncoded @POST("/webservice/B2BSecureService.asmx/Login?")
    Call<LoginResponse> secureLogin(@Field("_UMobile") String umobile, @Field("_UPassword") String pass, @Field("_DeviceId") String deviceId);


    /**
     * GET call, so the mobile number travels in the URL query string rather than in a form body.
     */
    @GET("/webservice/B2BSecureService.asmx/ForgotPassword?")
    Call<LoginResponse> forgotPassword (@Query("_UMobile") String umobile);


    /**
     * Returns only the caller's own balance. CheckBalanceDownline uses the same response type for
     * a child account.
     */
    @FormUrlEncoded @POST("/webservice/B2BSecureService.asmx/BalanceCheck?")
    Call<BalanceCheckResponse> BalanceCheck(@Field("_UMobile") String umobile, @Field("_UPassword") String pass);

    /**
     * Takes no arguments. HelloWorldResponse also serves as the result type for several unrelated
     * actions, such as password changes and DTH ticket calls.
     */
    @GET("/webservice/B2BSecureService.asmx/HelloWorld")
    Call<HelloWorldResponse> helloWorld ();

    /**
     * The only argument is _AppInfo, sent as a query parameter.
     */
    @GET("/webservice/B2BSecureService.asmx/GetNumberList?")
    Call<NumberListResponse> GetNumberList(@Query("_AppInfo") String _AppInfo );

  /**
   * Amount and fund type are sent as strings, so the caller must format them. RechargeResponse is
   * shared with PaymentRequest, Offer, Recharge and ReedemEarning.
   */
  @FormUrlEncoded @POST("/webservice/B2BSecureService.asmx/FundTransfer?")
    Call<RechargeResponse> FundTransfer(@Field("_UMobile") String _UMobile, @Field("_UPassword") String _UPassword, @Field("_Mobile") String _Mobile, @Field("_Amount") String _Amount, @Field("_FundType") String _FundType );

  /**
   * This fund-type key is "Fundtype", with no underscore and a lowercase t, unlike _FundType in
   * FundTransfer and PaymentRequest.
   */
  @FormUrlEncoded @POST("/webservice/B2BSecureService.asmx/FundReceiveStatus?")
    Call<FundRecResponse> FundReceiveStatus(@Field("_UMobile") String _UMobile, @Field("_UPassword") String _UPassword, @Field("Fundtype") String Fundtype );


  /**
   * Filters by recharged number, child mobile and a from/to date range. All of these are plain
   * strings, so the date format is whatever the server expects.
   */
  @FormUrlEncoded @POST("/webservice/B2BSecureService.asmx/LastRechargeStatus?")
    Call<RechargeReportResponse> LastRechargeStatus(@Field("_UMobile") String _UMobile, @Field("_UPassword") String _UPassword, @Field("_RechargeMobile") String _RechargeMobile, @Field("_Child_Mobileno") String _Child_Mobileno
            ,@Field("_FromDate") String _FromDate,@Field("_ToDate") String _ToDate );

  /**
   * Takes the same six fields as LastRechargeStatus and differs only in the endpoint path, so both
   * fill a RechargeReportResponse.
   */
  @FormUrlEncoded @POST("/webservice/B2BSecureService.asmx/LastFiveRechargeStatus?")
    Call<RechargeReportResponse> LastFiveRechargeStatus(@Field("_UMobile") String _UMobile, @Field("_UPassword") String _UPassword, @Field("_RechargeMobile") String _RechargeMobile, @Field("_Child_Mobileno") String _Child_Mobileno
            ,@Field("_FromDate") String _FromDate,@Field("_ToDate") String _ToDate );

  /**
   * Takes a single _FromDate with no end date. The child key here is spelled _Child_MobileNo.
   */
  @FormUrlEncoded @POST("/webservice/B2BSecureService.asmx/GetUserDayBook?")
    Call<UserDayBookResponse> GetUserDayBook (@Field("_UMobile") String _UMobile,@Field("_UPassword") String _UPassword,@Field("_Child_MobileNo") String _Child_MobileNo,@Field("_FromDate") String _FromDate );

  /**
   * _Search is passed through unchanged as the filter for the user list.
   */
  @FormUrlEncoded @POST("/webservice/B2BSecureService.asmx/UserList?")
    Call<UserListResponse> UserList(@Field("_UMobile") String _UMobile,@Field("_UPassword") String _UPassword,@Field("_Search") String _Search);

  /**
   * Creates a user under the authenticated caller's credentials. CreateUser below does the same
   * through a GET keyed by app id instead.
   */
  @FormUrlEncoded @POST("/webservice/B2BSecureService.asmx/UserCreation?")
    Call<RegisterResponse> UserCreation (@Field("_UMobile") String umobile, @Field ("_UPassword") String pass, @Field("_Name") String name, @Field("_Email") String email, @Field("_Mobile") String mobile, @Field("_PIN") String pin);

    /**
     * Does not need the caller's mobile or password, only _Appid plus the new user's details, all
     * placed in the query string.
     */
    @GET("/webservice/B2BSecureService.asmx/CreateUser?")
    Call<RegisterResponse> CreateUser (@Query("_Appid") String appId, @Query ("_Name") String name, @Query("_Email") String email, @Query("_Mobile") String mobile, @Query("_PIN") String pin);

    /**
     * Uses the lowercase key "mobile", with no underscore.
     */
    @GET("/webservice/B2BSecureService.asmx/otpservice?")
    Call<RegisterResponse> otpservice (@Query("mobile") String mobile);


  /**
   * Identifies the disputed transaction by _TransId and carries the free-text _Remark.
   */
  @FormUrlEncoded @POST("/webservice/B2BSecureService.asmx/MarkDispute?")
    Call<DisputeResponse> MarkDispute(@Field("_UMobile") String _UMobile,@Field("_UPassword") String _UPassword,@Field("_TransId") String _TransId,@Field ("_Remark") String _Remark );

  /**
   * Posts a reply to an existing ticket, identified by _TicketId, rather than opening a new one
   * (compare DTH_Insert_Ticket).
   */
  @FormUrlEncoded @POST("/webservice/B2BSecureService.asmx/DTH_Insert_Response?")
    Call<HelloWorldResponse> DTH_Insert_Response(@Field("_UMobile") String _UMobile, @Field("_UPassword") String _UPassword, @Field("_TicketId") String _TicketId, @Field ("_Reply") String _Reply );

  /**
   * Authenticates with _OldPass instead of _UPassword and sends the replacement in _NewPass.
   */
  @FormUrlEncoded @POST("/webservice/B2BSecureService.asmx/ChangePassword?")
    Call<HelloWorldResponse> changePassword(@Field("_UMobile") String _UMobile, @Field("_OldPass") String _OldPass, @Field ("_NewPass") String _NewPass );

  /**
   * Needs only the credential pair and returns the same DisputeResponse type as MarkDispute.
   */
  @FormUrlEncoded @POST("/webservice/B2BSecureService.asmx/DisputeReport?")
    Call<DisputeResponse> DisputeReport(@Field("_UMobile") String _UMobile,@Field("_UPassword") String _UPassword);

  /**
   * Sends the account number, transaction id, amount and fund type of a payment the user reports
   * having made.
   */
  @FormUrlEncoded @POST("/webservice/B2BSecureService.asmx/PaymentRequest?")
    Call<RechargeResponse> PaymentRequest(@Field("_UMobile") String _UMobile,@Field("_UPassword") String _UPassword,@Field("_AccountNo") String _AccountNo,@Field ("_TransactionID") String _TransactionID,@Field ("_Amount") String _Amount,@Field ("_FundType") String _FundType );

  /**
   * Sends the device id with the credentials, matching the _DeviceId field that secureLogin posts.
   */
  @FormUrlEncoded @POST("/webservice/B2BSecureService.asmx/KeyUpdate?")
    Call<KeyUpdateResponse> KeyUpdate(@Field("_UMobile") String _UMobile,@Field("_UPassword") String _UPassword,@Field("_DeviceId") String _DeviceId );

//  DMR***************************

  @FormUrlEncoded @POST("/webservice/B2BSecureService.asmx/DMRTransaction?")
  Call<DMRReportResponse> DMRTransaction (@Field("_UMobile") String _UMobile,@Field("_UPassword") String _UPassword,@Field("_FromDate") String _FromDate,@Field("_ToDate") String _ToDate,@Field("_AccontNo") String _AccontNo );

  /**
   * Needs only the credential pair.
   */
  @FormUrlEncoded @POST("/webservice/B2BSecureService.asmx/BankDetail?")
  Call<BankDetailResponse> BankDetail (@Field("_UMobile") String _UMobile,@Field("_UPassword") String _UPassword );

  /**
   * Needs only the credential pair. BankList and BankDetail each have their own response type.
   */
  @FormUrlEncoded @POST("/webservice/B2BSecureService.asmx/BankList?")
  Call<BankListResponse> BankList (@Field("_UMobile") String _UMobile,@Field("_UPassword") String _UPassword );

  /**
   * Every sender and beneficiary call from here to VerifyBeneficiary returns LoginSenderResponse
   * and is keyed by _SenderMobileNo.
   */
  @FormUrlEncoded @POST("/webservice/B2BSecureService.asmx/GetSender?")
  Call<LoginSenderResponse> GetSender (@Field("_UMobile") String _UMobile,@Field("_UPassword") String _UPassword,@Field("_SenderMobileNo") String _SenderMobileNo );

  /**
   * Adds _SenderName to the lookup fields.
   */
  @FormUrlEncoded @POST("/webservice/B2BSecureService.asmx/CreateSender?")
  Call<LoginSenderResponse> CreateSender (@Field("_UMobile") String _UMobile,@Field("_UPassword") String _UPassword,@Field("_SenderMobileNo") String _SenderMobileNo,@Field("_SenderName") String _SenderName );

  /**
   * Repeats the sender mobile and name and adds the _OTP field, so the caller must still hold the
   * values it sent to CreateSender.
   */
  @FormUrlEncoded @POST("/webservice/B2BSecureService.asmx/VerifySender?")
  Call<LoginSenderResponse> VerifySender (@Field("_UMobile") String _UMobile,@Field("_UPassword") String _UPassword,@Field("_SenderMobileNo") String _SenderMobileNo,@Field("_SenderName") String _SenderName,@Field ("_OTP") String _OTP );

  /**
   * The vendor id is sent under the key _VenderID.
   */
  @FormUrlEncoded @POST("/webservice/B2BSecureService.asmx/Refund?")
  Call<LoginSenderResponse> Refund (@Field("_UMobile") String _UMobile,@Field("_UPassword") String _UPassword,@Field("_SenderMobileNo") String _SenderMobileNo,@Field ("_VenderID") String _VenderID );

  /**
   * Takes Refund's fields plus _OTP and _TransactionID.
   */
  @FormUrlEncoded @POST("/webservice/B2BSecureService.asmx/VerifyRefund?")
  Call<LoginSenderResponse> VerifyRefund (@Field("_UMobile") String _UMobile,@Field("_UPassword") String _UPassword,@Field("_SenderMobileNo") String _SenderMobileNo,@Field ("_VenderID") String _VenderID,@Field ("_OTP") String _OTP,@Field ("_TransactionID") String _TransactionID );

  /**
   * Takes nine form fields. ValidateStatus and BankId have no leading underscore, unlike the other
   * keys.
   */
  @FormUrlEncoded @POST("/webservice/B2BSecureService.asmx/AddBeneficiary?")
  Call<LoginSenderResponse> AddBeneficiary (@Field("_UMobile") String _UMobile,@Field("_UPassword") String _UPassword,@Field("_SenderMobileNo") String _SenderMobileNo,@Field ("_BeneName") String _BeneName,@Field ("_BeneMobileNo") String _BeneMobileNo,@Field ("_BeneBankAccount") String _BeneBankAccount,@Field("_BeneBankCode_IFSC") String _BeneBankCode_IFSC,@Field("ValidateStatus") String ValidateStatus,@Field ("BankId") String BankId );

  /**
   * Lists beneficiaries for one sender mobile.
   */
  @FormUrlEncoded @POST("/webservice/B2BSecureService.asmx/GetBeneficiary?")
  Call<LoginSenderResponse> GetBeneficiary (@Field("_UMobile") String _UMobile,@Field("_UPassword") String _UPassword,@Field("_SenderMobileNo") String _SenderMobileNo );


  /**
   * Identifies the beneficiary by _RecipientId.
   */
  @FormUrlEncoded @POST("/webservice/B2BSecureService.asmx/DeleteBeneficiary?")
  Call<LoginSenderResponse> DeleteBeneficiary (@Field("_UMobile") String _UMobile,@Field("_UPassword") String _UPassword,@Field("_SenderMobileNo") String _SenderMobileNo,@Field ("_RecipientId") String _RecipientId );

  /**
   * The bank code is sent under the key _BackCode.
   */
  @FormUrlEncoded @POST("/webservice/B2BSecureService.asmx/VerifyBeneficiary?")
  Call<LoginSenderResponse> VerifyBeneficiary (@Field("_UMobile") String _UMobile,@Field("_UPassword") String _UPassword,@Field("_SenderMobileNo") String _SenderMobileNo,@Field("_BankAccount") String _BankAccount,@Field ("_BackCode") String _BackCode );

  /**
   * The recipient key here is _Recipientid, with a lowercase i, unlike _RecipientId in
   * DeleteBeneficiary. The reply is a SendMoneyResponse rather than a LoginSenderResponse.
   */
  @FormUrlEncoded @POST("/webservice/B2BSecureService.asmx/SendMoney?")
  Call<SendMoneyResponse> SendMoney (@Field("_UMobile") String _UMobile,@Field("_UPassword") String _UPassword,@Field("_SenderMobileNo") String _SenderMobileNo,@Field("_BankAccount") String _BankAccount,@Field ("_Amount") String _Amount,@Field ("_Recipientid") String _Recipientid,@Field ("_Channel") String _Channel );


  /**
   * The path is written with "/Webservice" and has no trailing "?". Because of the leading slash
   * it still resolves from the host root.
   */
  @FormUrlEncoded @POST("/Webservice/B2BSecureService.asmx/Notification")
  Call<LoginResponse> Notification (@Field("_UMobile") String _UMobile,@Field("_UPassword") String _UPassword );


  /**
   * Calls a different service path (plansservices.asmx) with keys that have no underscore, and it
   * authenticates with a Token instead of a password.
   */
  @GET("/plansservices.asmx/RechargePlans?")
  Call<ResponsePlan> RechargePlans (@Query("UMobile") String _UMobile,@Query("Token") String _Token,@Query("OperatorID") String _OperatorID,@Query ("ZoneID") String _ZoneID );


  /**
   * Takes the same four query keys as RechargePlans and fills the same ResponsePlan type.
   */
  @GET("/plansservices.asmx/DTHPlans?")
  Call<ResponsePlan> DTHPlans (@Query("UMobile") String _UMobile,@Query("Token") String _Token,@Query("OperatorID") String _OperatorID,@Query ("ZoneID") String _ZoneID );

  /**
   * The operator key is uppercase "OPCODE" here but lowercase "opcode" in DthOffer and viewbill.
   */
  @GET("/webservice/B2BSecureService.asmx/Roffer?")
  Call<ROfferResponse> RofferPlans (@Query("mobile") String _Mobile,@Query("OPCODE") String _OpCode );

  /**
   * Uses the same mobile and opcode pair as viewbill, and both fill ROfferResponse.
   */
  @GET("/webservice/B2BSecureService.asmx/DthOffer?")
  Call<ROfferResponse> DthOffer (@Query("mobile") String _Mobile,@Query("opcode") String _OpCode );

  /**
   * Uses the lowercase "opcode" key, the same as DthOffer.
   */
  @GET("/webservice/B2BSecureService.asmx/viewbill?")
  Call<ROfferResponse> viewbill (@Query("mobile") String _Mobile,@Query("opcode") String _OpCode );

  /**
   * Sends only the mobile number and _OldPass, with no new value.
   */
  @FormUrlEncoded @POST("/webservice/B2BSecureService.asmx/ChangePinPassword?")
  Call<HelloWorldResponse> changePinPassword (@Field("_UMobile") String _UMobile,@Field("_OldPass") String _OldPass );

  /**
   * Checks the balance of the child account given in _Child_MobileNo, using the caller's
   * credentials.
   */
  @FormUrlEncoded @POST("/webservice/B2BSecureService.asmx/CheckBalanceDownline?")
  Call<BalanceCheckResponse> CheckBalanceDownline (@Field("_UMobile") String _UMobile,@Field("_UPassword") String _UPassword,@Field ("_Child_MobileNo") String _Child_MobileNo );

  /**
   * Besides the date range, it sends an "id" key with no underscore.
   */
  @FormUrlEncoded @POST("/webservice/B2BSecureService.asmx/Ledger?")
  Call<LedgerReportResponse> Ledger(@Field("_UMobile") String _UMobile,@Field("_UPassword") String _UPassword,@Field ("_FromDate") String _FromDate ,@Field("_ToDate") String _ToDate,@Field("id") String id );

  /**
   * Takes the same fields as Ledger and returns LedgerReportResponse, but posts to
   * CommissionLedger.
   */
  @FormUrlEncoded @POST("/webservice/B2BSecureService.asmx/CommissionLedger?")
  Call<LedgerReportResponse> CommLefger(@Field("_UMobile") String _UMobile,@Field("_UPassword") String _UPassword,@Field ("_FromDate") String _FromDate ,@Field("_ToDate") String _ToDate,@Field("id") String id );

  /**
   * Needs only the credential pair.
   */
  @FormUrlEncoded @POST("/webservice/B2BSecureService.asmx/Offer?")
  Call<RechargeResponse> Offer(@Field("_UMobile") String _UMobile,@Field("_UPassword") String _UPassword );

  /**
   * _STDCode and _Key are sent as strings alongside the number, amount and operator id.
   */
  @FormUrlEncoded @POST("/webservice/B2BSecureService.asmx/Recharge?")
  Call<RechargeResponse> Recharge(@Field("_UMobile") String _UMobile,@Field("_UPassword") String _UPassword,@Field ("_Mobile") String _Mobile,@Field("_Amount") String _Amount,@Field("_OperatorID") String _OperatorID,@Field("_STDCode") String _STDCode,@Field("_Key") String _Key );

  /**
   * Lists operators for the app id given in _AppId.
   */
  @GET("/webservice/B2BSecureService.asmx/GetOperators")
  Call<GetOperatorResponse> GetOperators(@Query("_AppId") String _AppId );

  /**
   * Amount and WalletType are sent with no leading underscore.
   */
  @FormUrlEncoded @POST("/webservice/B2BSecureService.asmx/ReedemEarning?")
  Call<RechargeResponse> ReedemEarning(@Field("_UMobile") String _UMobile,@Field("_UPassword") String _UPassword,@Field ("Amount") String Amount,@Field("WalletType") String WalletType );

  /**
   * The method is named Banner but requests the VideoImageGallery endpoint.
   */
  @GET("/webservice/B2BSecureService.asmx/VideoImageGallery?")
  Call<VideoGalleryResponse> Banner(@Query("_AppId") String _AppId );

  /**
   * Needs only the credential pair.
   */
  @FormUrlEncoded @POST("/webservice/B2BSecureService.asmx/CommissionSlab?")
  Call<CommissionSlabResponse> CommissionSlab(@Field("_UMobile") String _UMobile,@Field("_UPassword") String _UPassword );

  //Dispute
  @FormUrlEncoded @POST("/webservice/B2BSecureService.asmx/DTH_Insert_Ticket?")
  Call<HelloWorldResponse> DTH_Insert_Ticket(@Field("_UMobile") String _UMobile,@Field("_UPassword") String _UPassword,@Field("_TransId") String _TransId,@Field("_RightRechargeId") String _RightRechargeId,@Field("_Remark") String _Remark );

  /**
   * Takes the same four fields as DTH_ApproveTicket and differs only in the path.
   */
  @FormUrlEncoded @POST("/webservice/B2BSecureService.asmx/DTH_RejectTicket?")
  Call<HelloWorldResponse> DTH_RejectTicket(@Field("_UMobile") String _UMobile,@Field("_UPassword") String _UPassword,@Field ("_TicketId") String _TicketId,@Field("_TransId") String _TransId );

  /**
   * Sends the ticket id together with the transaction id it belongs to.
   */
  @FormUrlEncoded @POST("/webservice/B2BSecureService.asmx/DTH_ApproveTicket?")
  Call<HelloWorldResponse> DTH_ApproveTicket(@Field("_UMobile") String _UMobile,@Field("_UPassword") String _UPassword,@Field ("_TicketId") String _TicketId,@Field("_TransId") String _TransId );

  /**
   * The reply lists the services offered for the given _AppId.
   */
  @GET("/webservice/B2BSecureService.asmx/App_Services_Provided")
  Call<ServicesResponse> App_Services_Provided(@Query("_AppId") String _AppId );

}
