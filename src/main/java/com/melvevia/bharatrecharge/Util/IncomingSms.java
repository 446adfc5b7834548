/*
 * Watches incoming SMS broadcasts for messages whose sender address contains "SYSTEM". It pulls
 * the OTP text out of each such message and passes it to UtilMethods.INSTANCE.getOtpMessage.
 */
package com.melvevia.bharatrecharge.Util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.util.Log;

public class IncomingSms extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {

   // ---get the SMS message passed in---
    Bundle bundle = intent.getExtras();        //---retrieve the SMS message received---

    Object[] pdus;
    SmsMessage messages = null;
    // If the intent has no extras, nothing happens.
    if (bundle != null) {
      try {
      // The "pdus" extra holds one raw PDU per message part, and each part is parsed and checked
      // on its own, so both markers must fall in the same part.
      pdus = (Object[]) bundle.get("pdus");
      for (int i = 0; i < pdus.length; i++) {
       messages = SmsMessage.createFromPdu((byte[]) pdus[i]);
       String senderNum = messages.getDisplayOriginatingAddress();
       Log.e("senderNum",senderNum);
       try{
    // Messages from any other sender are logged and ignored.
    if(senderNum.contains("SYSTEM")) {
        String message1 = messages.getDisplayMessageBody();

        try {
         Log.e("In try","In try");
         // the OTP sits between "Login OTP" and "for app"
         String[] bodySMS=message1.split("Login OTP");
         // If "Login OTP" is missing, the split gives one element, this index throws, and the
         // catch below skips delivery.
         String indexArr=bodySMS[1];
         // Using -1 keeps trailing empty strings. For "Your Login OTP 1234 for app", the pieces
         // are " 1234 " and "", and trimming gives "1234".
         String [] arr=indexArr.split("for app", -1);
         message1=arr[0];
         // If "for app" is absent, arr has one element and this index throws before getOtpMessage
         // runs, so a code is passed on only when both markers are present.
         Log.e("message2",arr[1]);
         UtilMethods.INSTANCE.getOtpMessage(message1.trim());
        }catch (Exception e){
         Log.v("error","error in Verify");
        }
      }
       }catch (Exception e){
        Log.v("error","error in Broadcast");
       }
      }

        } catch (Exception e) {

        }

      }

     }
  }
