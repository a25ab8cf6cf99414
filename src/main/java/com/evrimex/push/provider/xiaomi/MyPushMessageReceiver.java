/*
 * Receives xiaomi push callbacks and records their results in instance fields. The message
 * callbacks keep c() and the first non-empty of g(), a() and h() as topic, alias or user account.
 * The command callbacks store the first one or two arguments into the field matching the command
 * name, but only when e() is 0. The provider gets its register id by polling, not from this
 * receiver.
 */
package com.evrimex.push.provider.xiaomi;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.mipush.sdk.PushMessageReceiver;
import com.xiaomi.mipush.sdk.n_2;
import com.xiaomi.mipush.sdk.o;

import java.util.List;

public class MyPushMessageReceiver extends PushMessageReceiver {
    private static String TAG = "xiaomi push:";

    private String mRegId;
    private long mResultCode = -1;
    private String mReason;
    private String mCommand;
    private String mMessage;
    private String mTopic;
    private String mAlias;
    private String mUserAccount;
    private String mStartTime;
    private String mEndTime;

    @Override
    public void onNotificationMessageArrived(Context context, o message) {
        mMessage = message.c();
        // Only one field changes per message. If g() is non-empty it goes to mTopic and a() and
        // h() are not examined, so a message with both g() and a() set updates mTopic only, and
        // the other fields keep their earlier values.
        if(!TextUtils.isEmpty(message.g())){
            mTopic = message.g();
        } else if(!TextUtils.isEmpty(message.a())){

            mAlias = message.a();
        } else if(!TextUtils.isEmpty(message.h())){
            mUserAccount = message.h();
        }
    }

    /**
     * A click uses the same selection and overwrites the values stored when the message arrived.
     */
    @Override
    public void onNotificationMessageClicked(Context context, o message) {
        mMessage = message.c();
        if(!TextUtils.isEmpty(message.g())){
            mTopic = message.g();
        } else if(!TextUtils.isEmpty(message.a())){
            mAlias = message.a();
        } else if(!TextUtils.isEmpty(message.h())){
            mUserAccount = message.h();
        }
    }

    /**
     * Pass-through messages use the same selection too, so mMessage holds the latest message of
     * any of the three kinds.
     */
    @Override
    public void onReceivePassThroughMessage(Context context, o message) {
        mMessage = message.c();
        if(!TextUtils.isEmpty(message.g())){
            mTopic = message.g();
        } else if(!TextUtils.isEmpty(message.a())) {
            mAlias = message.a();
        } else if(!TextUtils.isEmpty(message.h())){
            mUserAccount = message.h();
        }
    }

    @Override
    public void onCommandResult(Context context, n_2 message) {
        String command = message.b();
        List<String> arguments = message.c();
        // Guards against a null or short argument list: with one argument, cmdArg0 is that
        // argument and cmdArg1 is null.
        String cmdArg0 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg1 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        // Each branch stores only when e() is 0 and otherwise leaves the field unchanged; commands
        // matching none of these names are ignored.
        if ("register".equals(command)) {
            if (message.e() == 0L) {
                mRegId = cmdArg0;
            }
        } else if ("set-alias".equals(command)) {
            if (message.e() == 0L) {
                mAlias = cmdArg0;
            }
        } else if ("unset-alias".equals(command)) {
            if (message.e() == 0L) {
                mAlias = cmdArg0;
            }
        } else if ("subscribe-topic".equals(command)) {
            if (message.e() == 0L) {
                mTopic = cmdArg0;
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (message.e() == 0L) {
                mTopic = cmdArg0;
            }
        } else if ("accept-time".equals(command)) {
            // accept-time is the only command that uses the second argument: cmdArg0 goes to
            // mStartTime and cmdArg1 to mEndTime.
            if (message.e() == 0L) {
                mStartTime = cmdArg0;
                mEndTime = cmdArg1;
            }
        }
    }

    @Override
    public void onReceiveRegisterResult(Context context, n_2 message) {
        // Only the register command is handled here, with the same rule as in onCommandResult: the
        // first argument becomes mRegId when e() is 0.
        String command = message.b();
        List<String> arguments = message.c();
        String cmdArg0 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        if ("register".equals(command)) {
            if (message.e() == 0L) {
                mRegId = cmdArg0;
            }
        }

    }
}
