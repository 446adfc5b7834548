/*
 * Robolectric tests of the incoming-SMS handling: a one-part GSM SMS is built by hand, broadcast
 * as SMS_RECEIVED, and whatever OTP the app posts on the GlobalBus event bus is captured by this
 * test object, which subscribes only for the length of one receive(). Only a login OTP message
 * from AD-SYSTEM must produce a value.
 */
package com.melvevia.bharatrecharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import com.android.internal.telephony.GsmAlphabet;
import com.melvevia.bharatrecharge.Util.ActivityActivityMessage;
import com.melvevia.bharatrecharge.Util.GlobalBus;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmsTest {
    /**
     * Last OTP taken from an "otp" event; null means none was posted.
     */
    String otp;

    @Subscribe
    public void onMessage(ActivityActivityMessage message) {
        // Events with any other message are ignored; the OTP itself travels in the from field.
        if (message.getMessage().equals("otp")) otp = message.getFrom();
    }

    /** A GSM SMS-DELIVER PDU from an alphanumeric sender, 7-bit text. */
    static byte[] pdu(String sender, String body) throws Exception {
        // The first byte of the packed array is taken as the septet count; it becomes the address
        // length in semi-octets, 9 septets for AD-SYSTEM giving (63 + 3) / 4 = 16, and is skipped
        // when the address bytes are copied.
        byte[] address = GsmAlphabet.stringToGsm7BitPacked(sender);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{0, 4, (byte) ((address[0] * 7 + 3) / 4), (byte) 0xD0});
        out.writeBytes(Arrays.copyOfRange(address, 1, address.length));
        out.writeBytes(new byte[]{0, 0, 0x62, 0x21, 0x61, 0x21, 0x43, 0, 0});
        out.writeBytes(GsmAlphabet.stringToGsm7BitPacked(body));
        return out.toByteArray();
    }

    String receive(String sender, String body) throws Exception {
        // Reset first, so a value left from an earlier call cannot pass as this message's OTP.
        otp = null;
        GlobalBus.getBus().register(this);
        Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED").putExtra("pdus", new Object[]{pdu(sender, body)});
        RuntimeEnvironment.getApplication().sendBroadcast(sms);
        // Idling the main looper runs the receiver and any posting it does before the test
        // unsubscribes.
        shadowOf(Looper.getMainLooper()).idle();
        GlobalBus.getBus().unregister(this);
        return otp;
    }

    @Test
    public void loginOtpFromSystemIsPosted() throws Exception {
        assertEquals("482913", receive("AD-SYSTEM", "Your Login OTP 482913 for app access"));
        // The OTP is found even when the text after it is shorter.
        assertEquals("482913", receive("AD-SYSTEM", "Your Login OTP 482913 for app"));
    }

    @Test
    public void otherSendersAndBodiesPostNothing() throws Exception {
        // The right text from another sender, or another text from the right sender, posts
        // nothing.
        assertNull(receive("AD-BANKIN", "Your Login OTP 482913 for app access"));
        assertNull(receive("AD-SYSTEM", "Your balance is low"));
    }
}
