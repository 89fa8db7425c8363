/*
 * Listens for incoming SMS broadcasts and rebuilds SmsMessage objects from the raw PDUs in the
 * intent. For each message with a body, it passes the first run of four digits to the ISMSListener
 * given at construction.
 */
package com.norvarel.open.biz.login.ui.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsMessage;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 短信监听
 */

public class LoginSmsReceiver extends BroadcastReceiver {

    private static final String SMS_RECEIVED = "android.provider.Telephony.SMS_RECEIVED";

    /**
     * May be null; onReceive then parses messages but reports nothing.
     */
    private ISMSListener listener;

    public LoginSmsReceiver(ISMSListener listener) {
        this.listener = listener;
    }

    /**
     * The "pdus" extra holds one byte array per PDU. A missing or empty extra yields an empty
     * array, so the loop in onReceive runs zero times.
     */
    public final SmsMessage[] getMessagesFromIntent(Intent intent) {
        Object[] messages = (Object[]) intent.getSerializableExtra("pdus");
        if (messages == null || (messages.length == 0)) {
            return new SmsMessage[0];
        }

        byte[][] pduObjs = new byte[messages.length][];

        for (int i = 0; i < messages.length; i++) {
            pduObjs[i] = (byte[]) messages[i];
        }
        byte[][] pdus = new byte[pduObjs.length][];
        int pduCount = pdus.length;
        SmsMessage[] msgs = new SmsMessage[pduCount];
        for (int i = 0; i < pduCount; i++) {
            pdus[i] = pduObjs[i];
            msgs[i] = SmsMessage.createFromPdu(pdus[i]);
        }
        return msgs;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction()
                .equals(SMS_RECEIVED)) {
            SmsMessage[] messages = getMessagesFromIntent(intent);

            // Each PDU is handled on its own, so a multi-part message gives one callback per part.
            for (SmsMessage message : messages) {
                String messageBody = message.getDisplayMessageBody();
                if (!TextUtils.isEmpty(messageBody)) {
                    String regEx = "\\d{4}";
                    Pattern p = Pattern.compile(regEx);
                    Matcher m = p.matcher(messageBody);
                    String code = null;
                    // find() takes the first four consecutive digits anywhere in the body, so
                    // "code 123456" yields "1234". With no match the listener still gets called,
                    // with null.
                    if (m.find()) {
                        code = m.group();
                    }
                    if (this.listener != null) {
                        this.listener.onCodeReceived(code);
                    }
                }
            }
        }
    }

    public interface ISMSListener {
        void onCodeReceived(String code);
    }
}
