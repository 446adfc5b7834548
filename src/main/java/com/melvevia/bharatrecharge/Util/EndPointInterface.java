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
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface EndPointInterface {

    @GET("/webservice/B2BSecureService.asmx/Login?")
    Call<LoginResponse> secureLogin(@Query("_UMobile") String umobile, @Query("_UPassword") String pass, @Query("_DeviceId") String deviceId);


    @GET("/webservice/B2BSecureService.asmx/ForgotPassword?")
    Call<LoginResponse> forgotPassword (@Query("_UMobile") String umobile);


    @GET("/webservice/B2BSecureService.asmx/BalanceCheck?")
    Call<BalanceCheckResponse> BalanceCheck(@Query("_UMobile") String umobile, @Query("_UPassword") String pass);

    @GET("/webservice/B2BSecureService.asmx/HelloWorld")
    Call<HelloWorldResponse> helloWorld ();

    @GET("/webservice/B2BSecureService.asmx/GetNumberList?")
    Call<NumberListResponse> GetNumberList(@Query("_AppInfo") String _AppInfo );

  @GET("/webservice/B2BSecureService.asmx/FundTransfer?")
    Call<RechargeResponse> FundTransfer(@Query("_UMobile") String _UMobile, @Query("_UPassword") String _UPassword, @Query("_Mobile") String _Mobile, @Query("_Amount") String _Amount, @Query("_FundType") String _FundType );

  @GET("/webservice/B2BSecureService.asmx/FundReceiveStatus?")
    Call<FundRecResponse> FundReceiveStatus(@Query("_UMobile") String _UMobile, @Query("_UPassword") String _UPassword, @Query("Fundtype") String Fundtype );


  @GET("/webservice/B2BSecureService.asmx/LastRechargeStatus?")
    Call<RechargeReportResponse> LastRechargeStatus(@Query("_UMobile") String _UMobile, @Query("_UPassword") String _UPassword, @Query("_RechargeMobile") String _RechargeMobile, @Query("_Child_Mobileno") String _Child_Mobileno
            ,@Query("_FromDate") String _FromDate,@Query("_ToDate") String _ToDate );

  @GET("/webservice/B2BSecureService.asmx/LastFiveRechargeStatus?")
    Call<RechargeReportResponse> LastFiveRechargeStatus(@Query("_UMobile") String _UMobile, @Query("_UPassword") String _UPassword, @Query("_RechargeMobile") String _RechargeMobile, @Query("_Child_Mobileno") String _Child_Mobileno
            ,@Query("_FromDate") String _FromDate,@Query("_ToDate") String _ToDate );

  @GET("/webservice/B2BSecureService.asmx/GetUserDayBook?")
    Call<UserDayBookResponse> GetUserDayBook (@Query("_UMobile") String _UMobile,@Query("_UPassword") String _UPassword,@Query("_Child_MobileNo") String _Child_MobileNo,@Query("_FromDate") String _FromDate );

  @GET("/webservice/B2BSecureService.asmx/UserList?")
    Call<UserListResponse> UserList(@Query("_UMobile") String _UMobile,@Query("_UPassword") String _UPassword,@Query("_Search") String _Search);

  @GET("/webservice/B2BSecureService.asmx/UserCreation?")
    Call<RegisterResponse> UserCreation (@Query("_UMobile") String umobile, @Query ("_UPassword") String pass, @Query("_Name") String name, @Query("_Email") String email, @Query("_Mobile") String mobile, @Query("_PIN") String pin);

    @GET("/webservice/B2BSecureService.asmx/CreateUser?")
    Call<RegisterResponse> CreateUser (@Query("_Appid") String umobile, @Query ("_Name") String pass, @Query("_Email") String name, @Query("_Mobile") String email, @Query("_PIN") String mobile);

    @GET("/webservice/B2BSecureService.asmx/otpservice?")
    Call<RegisterResponse> otpservice (@Query("mobile") String mobile);


  @GET("/webservice/B2BSecureService.asmx/MarkDispute?")
    Call<DisputeResponse> MarkDispute(@Query("_UMobile") String _UMobile,@Query("_UPassword") String _UPassword,@Query("_TransId") String _TransId,@Query ("_Remark") String _Remark );

  @GET("/webservice/B2BSecureService.asmx/DTH_Insert_Response?")
    Call<HelloWorldResponse> DTH_Insert_Response(@Query("_UMobile") String _UMobile, @Query("_UPassword") String _UPassword, @Query("_TicketId") String _TicketId, @Query ("_Reply") String _Reply );

  @GET("/webservice/B2BSecureService.asmx/ChangePassword?")
    Call<HelloWorldResponse> changePassword(@Query("_UMobile") String _UMobile, @Query("_OldPass") String _OldPass, @Query ("_NewPass") String _NewPass );

  @GET("/webservice/B2BSecureService.asmx/DisputeReport?")
    Call<DisputeResponse> DisputeReport(@Query("_UMobile") String _UMobile,@Query("_UPassword") String _UPassword);

  @GET("/webservice/B2BSecureService.asmx/PaymentRequest?")
    Call<RechargeResponse> PaymentRequest(@Query("_UMobile") String _UMobile,@Query("_UPassword") String _UPassword,@Query("_AccountNo") String _AccountNo,@Query ("_TransactionID") String _TransactionID,@Query ("_Amount") String _Amount,@Query ("_FundType") String _FundType );

  @GET("/webservice/B2BSecureService.asmx/KeyUpdate?")
    Call<KeyUpdateResponse> KeyUpdate(@Query("_UMobile") String _UMobile,@Query("_UPassword") String _UPassword,@Query("_DeviceId") String _DeviceId );

//  DMR***************************

  @GET("/webservice/B2BSecureService.asmx/DMRTransaction?")
  Call<DMRReportResponse> DMRTransaction (@Query("_UMobile") String _UMobile,@Query("_UPassword") String _UPassword,@Query("_FromDate") String _FromDate,@Query("_ToDate") String _ToDate,@Query("_AccontNo") String _AccontNo );

  @GET("/webservice/B2BSecureService.asmx/BankDetail?")
  Call<BankDetailResponse> BankDetail (@Query("_UMobile") String _UMobile,@Query("_UPassword") String _UPassword );

  @GET("/webservice/B2BSecureService.asmx/BankList?")
  Call<BankListResponse> BankList (@Query("_UMobile") String _UMobile,@Query("_UPassword") String _UPassword );

  @GET("/webservice/B2BSecureService.asmx/GetSender?")
  Call<LoginSenderResponse> GetSender (@Query("_UMobile") String _UMobile,@Query("_UPassword") String _UPassword,@Query("_SenderMobileNo") String _SenderMobileNo );

  @GET("/webservice/B2BSecureService.asmx/CreateSender?")
  Call<LoginSenderResponse> CreateSender (@Query("_UMobile") String _UMobile,@Query("_UPassword") String _UPassword,@Query("_SenderMobileNo") String _SenderMobileNo,@Query("_SenderName") String _SenderName );

  @GET("/webservice/B2BSecureService.asmx/VerifySender?")
  Call<LoginSenderResponse> VerifySender (@Query("_UMobile") String _UMobile,@Query("_UPassword") String _UPassword,@Query("_SenderMobileNo") String _SenderMobileNo,@Query("_SenderName") String _SenderName,@Query ("_OTP") String _OTP );

  @GET("/webservice/B2BSecureService.asmx/Refund?")
  Call<LoginSenderResponse> Refund (@Query("_UMobile") String _UMobile,@Query("_UPassword") String _UPassword,@Query("_SenderMobileNo") String _SenderMobileNo,@Query ("_VenderID") String _VenderID );

  @GET("/webservice/B2BSecureService.asmx/VerifyRefund?")
  Call<LoginSenderResponse> VerifyRefund (@Query("_UMobile") String _UMobile,@Query("_UPassword") String _UPassword,@Query("_SenderMobileNo") String _SenderMobileNo,@Query ("_VenderID") String _VenderID,@Query ("_OTP") String _OTP,@Query ("_TransactionID") String _TransactionID );

  @GET("/webservice/B2BSecureService.asmx/AddBeneficiary?")
  Call<LoginSenderResponse> AddBeneficiary (@Query("_UMobile") String _UMobile,@Query("_UPassword") String _UPassword,@Query("_SenderMobileNo") String _SenderMobileNo,@Query ("_BeneName") String _BeneName,@Query ("_BeneMobileNo") String _BeneMobileNo,@Query ("_BeneBankAccount") String _BeneBankAccount,@Query("_BeneBankCode_IFSC") String _BeneBankCode_IFSC,@Query("ValidateStatus") String ValidateStatus,@Query ("BankId") String BankId );

  @GET("/webservice/B2BSecureService.asmx/GetBeneficiary?")
  Call<LoginSenderResponse> GetBeneficiary (@Query("_UMobile") String _UMobile,@Query("_UPassword") String _UPassword,@Query("_SenderMobileNo") String _SenderMobileNo );


  @GET("/webservice/B2BSecureService.asmx/DeleteBeneficiary?")
  Call<LoginSenderResponse> DeleteBeneficiary (@Query("_UMobile") String _UMobile,@Query("_UPassword") String _UPassword,@Query("_SenderMobileNo") String _SenderMobileNo,@Query ("_RecipientId") String _RecipientId );

  @GET("/webservice/B2BSecureService.asmx/VerifyBeneficiary?")
  Call<LoginSenderResponse> VerifyBeneficiary (@Query("_UMobile") String _UMobile,@Query("_UPassword") String _UPassword,@Query("_SenderMobileNo") String _SenderMobileNo,@Query("_BankAccount") String _BankAccount,@Query ("_BackCode") String _BackCode );

  @GET("/webservice/B2BSecureService.asmx/SendMoney?")
  Call<SendMoneyResponse> SendMoney (@Query("_UMobile") String _UMobile,@Query("_UPassword") String _UPassword,@Query("_SenderMobileNo") String _SenderMobileNo,@Query("_BankAccount") String _BankAccount,@Query ("_Amount") String _Amount,@Query ("_Recipientid") String _Recipientid,@Query ("_Channel") String _Channel );


  @GET("/Webservice/B2BSecureService.asmx/Notification")
  Call<LoginResponse> Notification (@Query("_UMobile") String _UMobile,@Query("_UPassword") String _UPassword );


  @GET("/plansservices.asmx/RechargePlans?")
  Call<ResponsePlan> RechargePlans (@Query("UMobile") String _UMobile,@Query("Token") String _Token,@Query("OperatorID") String _OperatorID,@Query ("ZoneID") String _ZoneID );


  @GET("/plansservices.asmx/DTHPlans?")
  Call<ResponsePlan> DTHPlans (@Query("UMobile") String _UMobile,@Query("Token") String _Token,@Query("OperatorID") String _OperatorID,@Query ("ZoneID") String _ZoneID );

  @GET("/webservice/B2BSecureService.asmx/Roffer?")
  Call<ROfferResponse> RofferPlans (@Query("mobile") String _UMobile,@Query("OPCODE") String _Token );

  @GET("/webservice/B2BSecureService.asmx/DthOffer?")
  Call<ROfferResponse> DthOffer (@Query("mobile") String _UMobile,@Query("opcode") String _Token );

  @GET("/webservice/B2BSecureService.asmx/viewbill?")
  Call<ROfferResponse> viewbill (@Query("mobile") String _UMobile,@Query("opcode") String _Token );

  @GET("/webservice/B2BSecureService.asmx/ChangePinPassword?")
  Call<HelloWorldResponse> changePinPassword (@Query("_UMobile") String _UMobile,@Query("_OldPass") String _OldPass );

  @GET("/webservice/B2BSecureService.asmx/CheckBalanceDownline?")
  Call<BalanceCheckResponse> CheckBalanceDownline (@Query("_UMobile") String _UMobile,@Query("_UPassword") String _UPassword,@Query ("_Child_MobileNo") String _Child_MobileNo );

  @GET("/webservice/B2BSecureService.asmx/Ledger?")
  Call<LedgerReportResponse> Ledger(@Query("_UMobile") String _UMobile,@Query("_UPassword") String _UPassword,@Query ("_FromDate") String _FromDate ,@Query("_ToDate") String _ToDate,@Query("id") String id );

  @GET("/webservice/B2BSecureService.asmx/CommissionLedger?")
  Call<LedgerReportResponse> CommLefger(@Query("_UMobile") String _UMobile,@Query("_UPassword") String _UPassword,@Query ("_FromDate") String _FromDate ,@Query("_ToDate") String _ToDate,@Query("id") String id );

  @GET("/webservice/B2BSecureService.asmx/Offer?")
  Call<RechargeResponse> Offer(@Query("_UMobile") String _UMobile,@Query("_UPassword") String _UPassword );

  @GET("/webservice/B2BSecureService.asmx/Recharge?")
  Call<RechargeResponse> Recharge(@Query("_UMobile") String _UMobile,@Query("_UPassword") String _UPassword,@Query ("_Mobile") String _Mobile,@Query("_Amount") String _Amount,@Query("_OperatorID") String _OperatorID,@Query("_STDCode") String _STDCode,@Query("_Key") String _Key );

  @GET("/webservice/B2BSecureService.asmx/GetOperators")
  Call<GetOperatorResponse> GetOperators(@Query("_AppId") String _AppId );

  @GET("/webservice/B2BSecureService.asmx/ReedemEarning?")
  Call<RechargeResponse> ReedemEarning(@Query("_UMobile") String _UMobile,@Query("_UPassword") String _UPassword,@Query ("Amount") String Amount,@Query("WalletType") String WalletType );

  @GET("/webservice/B2BSecureService.asmx/VideoImageGallery?")
  Call<VideoGalleryResponse> Banner(@Query("_AppId") String _AppId );

  @GET("/webservice/B2BSecureService.asmx/CommissionSlab?")
  Call<CommissionSlabResponse> CommissionSlab(@Query("_UMobile") String _UMobile,@Query("_UPassword") String _UPassword );

  //Dispute
  @GET("/webservice/B2BSecureService.asmx/DTH_Insert_Ticket?")
  Call<HelloWorldResponse> DTH_Insert_Ticket(@Query("_UMobile") String _UMobile,@Query("_UPassword") String _UPassword,@Query("_TransId") String _TransId,@Query("_RightRechargeId") String _RightRechargeId,@Query("_Remark") String _Remark );

  @GET("/webservice/B2BSecureService.asmx/DTH_RejectTicket?")
  Call<HelloWorldResponse> DTH_RejectTicket(@Query("_UMobile") String _UMobile,@Query("_UPassword") String _UPassword,@Query ("_TicketId") String _TicketId,@Query("_TransId") String _TransId );

  @GET("/webservice/B2BSecureService.asmx/DTH_ApproveTicket?")
  Call<HelloWorldResponse> DTH_ApproveTicket(@Query("_UMobile") String _UMobile,@Query("_UPassword") String _UPassword,@Query ("_TicketId") String _TicketId,@Query("_TransId") String _TransId );

  @GET("/webservice/B2BSecureService.asmx/App_Services_Provided")
  Call<ServicesResponse> App_Services_Provided(@Query("_AppId") String _AppId );

}
